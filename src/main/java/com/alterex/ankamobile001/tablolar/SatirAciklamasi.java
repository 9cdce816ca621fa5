/*
 * Carries five values for one line, set by the constructor and exposed by getters. miktar, indirim
 * and kdv are ints while fiyat is a double, so only fiyat can hold a fractional value.
 */
package com.alterex.ankamobile001.tablolar;

public class SatirAciklamasi {
    int miktar;
    String birim;
    double fiyat;
    int indirim;
    int kdv;

    public SatirAciklamasi(int miktar, String birim, double fiyat, int indirim, int kdv) {
        this.miktar = miktar;
        this.birim = birim;
        this.fiyat = fiyat;
        this.indirim = indirim;
        this.kdv = kdv;
    }

    public int getMiktar() {
        return miktar;
    }

    public String getBirim() {
        return birim;
    }

    public double getFiyat() {
        return fiyat;
    }

    public int getIndirim() {
        return indirim;
    }

    public int getKdv() {
        return kdv;
    }
}
