package com.alterex.ankamobile001.tablolar;

public class ParsCek {
    public String islem_tarihi;
    public String islem_saati;
    public String musteri_kodu;
    public String musteri_adi;
    public String vade_tarihi;
    public String cekno;
    public String banka;
    public double tutar;
    public String aciklama;
    public String firma;
    public String sls_kodu;
    public String gps;

    public ParsCek(String islem_tarihi, String islem_saati, String musteri_kodu, String musteri_adi, String vade_tarihi, String cekno, String banka, double tutar, String aciklama, String firma, String sls_kodu, String gps) {
        this.islem_tarihi = islem_tarihi;
        this.islem_saati = islem_saati;
        this.musteri_kodu = musteri_kodu;
        this.musteri_adi = musteri_adi;
        this.vade_tarihi = vade_tarihi;
        this.cekno = cekno;
        this.banka = banka;
        this.tutar = tutar;
        this.aciklama = aciklama;
        this.firma = firma;
        this.sls_kodu = sls_kodu;
        this.gps = gps;
    }
}
