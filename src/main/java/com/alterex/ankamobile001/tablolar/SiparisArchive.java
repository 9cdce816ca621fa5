/*
 * Public, mutable holder whose eight fields have the same names, types and order as the first
 * eight fields of Siparis, so those values can be passed straight into this constructor in
 * sequence.
 */
package com.alterex.ankamobile001.tablolar;

public class SiparisArchive {
    public int id;
    public String malzeme_adi;
    public int miktar;
    public double tutar;
    public int indirim;
    public String aciklama;
    public int kdv;
    public double fiyat;

    public SiparisArchive(int id, String malzeme_adi, int miktar, double tutar, int indirim, String aciklama, int kdv, double fiyat) {
        this.id = id;
        this.malzeme_adi = malzeme_adi;
        this.miktar = miktar;
        this.tutar = tutar;
        this.indirim = indirim;
        this.aciklama = aciklama;
        this.kdv = kdv;
        this.fiyat = fiyat;
    }
}
