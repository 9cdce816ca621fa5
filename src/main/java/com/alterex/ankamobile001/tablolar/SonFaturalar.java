/*
 * Mutable holder of three strings, tarih, faturano and tutar, all set by the constructor and then
 * read or replaced one at a time through getters and setters.
 */
package com.alterex.ankamobile001.tablolar;

public class SonFaturalar {
    /**
     * Nothing is checked, so null or any text is stored exactly as given.
     */
    String tarih, faturano,tutar;

    public SonFaturalar(String tarih, String faturano,String tutar) {
        this.tarih = tarih;
        this.faturano = faturano;
        this.tutar = tutar;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public String getFaturano() {
        return faturano;
    }

    public void setFaturano(String faturano) {
        this.faturano = faturano;
    }

    public String getTutar() {
        return tutar;
    }

    public void setTutar(String tutar) {
        this.tutar = tutar;
    }
}
