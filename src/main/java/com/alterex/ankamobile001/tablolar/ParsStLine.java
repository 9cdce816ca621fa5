package com.alterex.ankamobile001.tablolar;

public class ParsStLine {
    public String tarih;
    public int fisid;
    public String musteri_kodu;
    public String musteri_adi;
    public String malzeme_kodu;
    public String malzeme_adi;
    public int miktar;
    public String birim;
    public double fiyat;
    public int kdv;
    public double tutar;
    public String sls_kodu;
    public int indirim;
    public String aciklama;

    public ParsStLine(String tarih, int fisid, String musteri_kodu, String musteri_adi, String malzeme_kodu, String malzeme_adi, int miktar, String birim, double fiyat, int kdv, double tutar, String sls_kodu, int indirim, String aciklama) {
        this.tarih = tarih;
        this.fisid = fisid;
        this.musteri_kodu = musteri_kodu;
        this.musteri_adi = musteri_adi;
        this.malzeme_kodu = malzeme_kodu;
        this.malzeme_adi = malzeme_adi;
        this.miktar = miktar;
        this.birim = birim;
        this.fiyat = fiyat;
        this.kdv = kdv;
        this.tutar = tutar;
        this.sls_kodu = sls_kodu;
        this.indirim = indirim;
        this.aciklama = aciklama;
    }
}
