/*
 * Mutable holder of three strings, faturano, malzeme_adi and miktar, all set by the constructor
 * and then read or replaced one at a time through getters and setters.
 */
package com.alterex.ankamobile001.tablolar;

public class SonSatislar {
    /**
     * miktar stays a String, so callers must parse it before doing arithmetic; no field is
     * validated.
     */
    String faturano,malzeme_adi,miktar;

    public SonSatislar(String faturano, String malzeme_adi,String miktar) {
        this.faturano = faturano;
        this.malzeme_adi = malzeme_adi;
        this.miktar = miktar;
    }

    public String getFaturano() {
        return faturano;
    }

    public void setFaturano(String faturano) {
        this.faturano = faturano;
    }

    public String getMalzeme_adi() {
        return malzeme_adi;
    }

    public void setMalzeme_adi(String malzeme_adi) {
        this.malzeme_adi = malzeme_adi;
    }

    public String getMiktar() {
        return miktar;
    }

    public void setMiktar(String miktar) {
        this.miktar = miktar;
    }
}
