package com.alterex.ankamobile001.tablolar;

public class MalzemeAyrinti {
    String malzeme_kodu;
    String malzeme_adi;
    String birim;
    double fiyat;
    int kdv;
    int sip_grubu;
    String ozelmi;
    int dahil_indirim;
    String malzeme_ozel_kodu;
    String firma;
    double stok;
    String barkod;

    public MalzemeAyrinti(String malzeme_kodu, String malzeme_adi, String birim, double fiyat, int kdv, int sip_grubu, String ozelmi, int dahil_indirim, String malzeme_ozel_kodu, String firma, double stok, String barkod) {
        this.malzeme_kodu = malzeme_kodu;
        this.malzeme_adi = malzeme_adi;
        this.birim = birim;
        this.fiyat = fiyat;
        this.kdv = kdv;
        this.sip_grubu = sip_grubu;
        this.ozelmi = ozelmi;
        this.dahil_indirim = dahil_indirim;
        this.malzeme_ozel_kodu = malzeme_ozel_kodu;
        this.firma = firma;
        this.stok = stok;
        this.barkod = barkod;
    }

    public String getMalzeme_kodu() {
        return malzeme_kodu;
    }

    public String getMalzeme_adi() {
        return malzeme_adi;
    }

    public String getBirim() {
        return birim;
    }

    public double getFiyat() {
        return fiyat;
    }

    public int getKdv() {
        return kdv;
    }

    public int getSip_grubu() {
        return sip_grubu;
    }

    public String getOzelmi() {
        return ozelmi;
    }

    public int getDahil_indirim() {
        return dahil_indirim;
    }

    public String getMalzeme_ozel_kodu() {
        return malzeme_ozel_kodu;
    }

    public String getFirma() {
        return firma;
    }

    public double getStok() {
        return stok;
    }

    public String getBarkod() {
        return barkod;
    }
}
