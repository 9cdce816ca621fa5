/*
 * Plain holder for one order line; all twelve fields are public, so any code can change them after
 * construction.
 */
package com.alterex.ankamobile001.tablolar;

public class Siparis {
    public int id;
    public String malzeme_adi;
    public int miktar;
    public double tutar;
    public int indirim;
    public String aciklama;
    public int kdv;
    public double fiyat;
    public int dahil_indirim;
    public String malzeme_kodu;
    public String malzeme_ozel_kodu;
    public String birim;

    /**
     * Parameters map one-to-one, in order, onto the fields. Several neighbours share a type, so a
     * swapped pair of String or int arguments still compiles and lands in the wrong field.
     */
    public Siparis(int id, String malzeme_adi, int miktar, double tutar, int indirim, String aciklama, int kdv, double fiyat, int dahil_indirim, String malzeme_kodu, String malzeme_ozel_kodu, String birim) {
        this.id = id;
        this.malzeme_adi = malzeme_adi;
        this.miktar = miktar;
        this.tutar = tutar;
        this.indirim = indirim;
        this.aciklama = aciklama;
        this.kdv = kdv;
        this.fiyat = fiyat;
        this.dahil_indirim = dahil_indirim;
        this.malzeme_kodu = malzeme_kodu;
        this.malzeme_ozel_kodu = malzeme_ozel_kodu;
        this.birim = birim;
    }
}
