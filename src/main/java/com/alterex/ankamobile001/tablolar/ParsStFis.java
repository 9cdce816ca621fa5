package com.alterex.ankamobile001.tablolar;

public class ParsStFis {
    public int id;
    public int tip;
    public String tarih;
    public String saat;
    public String musteri_kodu;
    public String musteri_adi;
    public double tutar;
    public String sls_kodu;
    public String firma;
    public String aciklama;
    public String gps;

    public ParsStFis(int id, int tip, String tarih, String saat, String musteri_kodu, String musteri_adi, double tutar, String sls_kodu, String firma, String aciklama, String gps) {
        this.id = id;
        this.tip = tip;
        this.tarih = tarih;
        this.saat = saat;
        this.musteri_kodu = musteri_kodu;
        this.musteri_adi = musteri_adi;
        this.tutar = tutar;
        this.sls_kodu = sls_kodu;
        this.firma = firma;
        this.aciklama = aciklama;
        this.gps = gps;
    }
}
