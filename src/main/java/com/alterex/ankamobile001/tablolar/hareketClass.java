/*
 * Holds id, musteri_adi, tutar, saat, tip and not as the constructor sets them. saat stays a
 * string and tip an int, so any time parsing or mapping of tip values happens in the code that
 * reads them.
 */
package com.alterex.ankamobile001.tablolar;

public class hareketClass {
    int id;
    String musteri_adi;
    double tutar;
    String saat;
    int tip;
    String not;

    public hareketClass(int id, String musteri_adi, double tutar, String saat, int tip, String not) {
        this.id = id;
        this.musteri_adi = musteri_adi;
        this.tutar = tutar;
        this.saat = saat;
        this.tip = tip;
        this.not = not;
    }

    public int getId() {
        return id;
    }

    public String getMusteri_adi() {
        return musteri_adi;
    }

    public double getTutar() {
        return tutar;
    }

    public String getSaat() {
        return saat;
    }

    public int getTip() {
        return tip;
    }

    public String getNot() {
        return not;
    }
}
