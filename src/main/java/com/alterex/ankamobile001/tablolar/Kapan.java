package com.alterex.ankamobile001.tablolar;

/** An unclosed invoice; an absent red, yellow or green amount reads as "0". */
public class Kapan {
    String tarih;
    String musteri_kodu;
    String musteri_adi;
    String fat_top;
    String islemturu;
    String borc;
    String alacak;
    String faturano;
    String sls_kodu;
    String kirmizi;
    String sari;
    String yesil;

    public Kapan(String tarih, String musteri_kodu, String musteri_adi, String fat_top, String islemturu, String borc, String alacak, String faturano, String sls_kodu, String kirmizi, String sari, String yesil) {
        this.tarih = tarih;
        this.musteri_kodu = musteri_kodu;
        this.musteri_adi = musteri_adi;
        this.fat_top = fat_top;
        this.islemturu = islemturu;
        this.borc = borc;
        this.alacak = alacak;
        this.faturano = faturano;
        this.sls_kodu = sls_kodu;
        this.kirmizi = kirmizi;
        this.sari = sari;
        this.yesil = yesil;
    }

    public String getTarih() {
        return tarih;
    }

    public String getFat_top() {
        return fat_top;
    }

    public String getIslemturu() {
        return islemturu;
    }

    public String getBorc() {
        return borc;
    }

    public String getAlacak() {
        return alacak;
    }

    public String getFaturano() {
        return faturano;
    }

    public String getSls_kodu() {
        return sls_kodu;
    }

    public String getKirmizi() {
        return kirmizi == null ? "0" : kirmizi;
    }

    public String getSari() {
        return sari == null ? "0" : sari;
    }

    public String getYesil() {
        return yesil == null ? "0" : yesil;
    }
}
