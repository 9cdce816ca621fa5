/*
 * Holds three values as strings, set once through the constructor and read back through getters.
 * Nothing is parsed, so any numeric formatting or arithmetic is left to the caller.
 */
package com.alterex.ankamobile001.tablolar;

public class Risk {
    String tahsiledilmemiscek;
    String mevcutrisk;
    String toplamrisk;

    public Risk(String tahsiledilmemiscek, String mevcutrisk, String toplamrisk) {
        this.tahsiledilmemiscek = tahsiledilmemiscek;
        this.mevcutrisk = mevcutrisk;
        this.toplamrisk = toplamrisk;
    }

    public String getTahsiledilmemiscek() {
        return tahsiledilmemiscek;
    }

    public String getMevcutrisk() {
        return mevcutrisk;
    }

    public String getToplamrisk() {
        return toplamrisk;
    }
}
