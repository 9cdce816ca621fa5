package com.alterex.ankamobile001.tablolar;

public class StFis {

    public int id;
    public String musteri_adi;
    /**
     * tutar is a double here, unlike the string tutar in Tahsilat and SonFaturalar.
     */
    public double tutar;
    public int tip;
    public String not;

    public StFis(int id, String musteri_adi, double tutar, int tip, String not) {
        this.id = id;
        this.musteri_adi = musteri_adi;
        this.tutar = tutar;
        this.tip = tip;
        this.not = not;
    }
}
