/*
 * Plain record of two ints and two strings in public fields, all set by the constructor without
 * checks.
 */
package com.alterex.ankamobile001.tablolar;

public class Tahsilat {
    public int id,tur;
    public String musteri_adi,tutar;

    public Tahsilat(int id, int tur, String musteri_adi, String tutar) {
        this.id = id;
        this.tur = tur;
        this.musteri_adi = musteri_adi;
        this.tutar = tutar;
    }
}
