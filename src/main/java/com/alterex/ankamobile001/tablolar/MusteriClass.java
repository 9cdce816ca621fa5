package com.alterex.ankamobile001.tablolar;

public class MusteriClass {
    String id;
    String musteri_kodu;
    String musteri_adi;
    String gun;
    String firma;
    String musteri_ozel_kodu;
    String yonetici_notu;
    String max_borc;
    String max_kap;
    String karaliste;
    String gps;
    String haric;

    public MusteriClass(String id, String musteri_kodu, String musteri_adi, String gun, String firma, String musteri_ozel_kodu, String yonetici_notu, String max_borc, String max_kap, String karaliste, String gps, String haric) {
        this.id = id;
        this.musteri_kodu = musteri_kodu;
        this.musteri_adi = musteri_adi;
        this.gun = gun;
        this.firma = firma;
        this.musteri_ozel_kodu = musteri_ozel_kodu;
        this.yonetici_notu = yonetici_notu;
        this.max_borc = max_borc;
        this.max_kap = max_kap;
        this.karaliste = karaliste;
        this.gps = gps;
        this.haric = haric;
    }

    public String getHaric() {
        return haric;
    }
}
