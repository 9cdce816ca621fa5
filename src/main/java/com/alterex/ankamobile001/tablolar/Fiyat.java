package com.alterex.ankamobile001.tablolar;

public class Fiyat {
    String malzeme_kodu;
    String malzeme_adi;
    double fiyat;
    int miktar;
    double stok;
    boolean secili;

    public Fiyat(String malzeme_kodu, String malzeme_adi, double fiyat, int miktar, double stok, boolean secili) {
        this.malzeme_kodu = malzeme_kodu;
        this.malzeme_adi = malzeme_adi;
        this.fiyat = fiyat;
        this.miktar = miktar;
        this.stok = stok;
        this.secili = secili;
    }

    public String getMalzeme_kodu() {
        return malzeme_kodu;
    }

    public String getMalzeme_adi() {
        return malzeme_adi;
    }

    public double getFiyat() {
        return fiyat;
    }

    public int getMiktar() {
        return miktar;
    }

    public double getStok() {
        return stok;
    }

    public boolean isSecili() {
        return secili;
    }

    public void setSecili(boolean secili) {
        this.secili = secili;
    }
}
