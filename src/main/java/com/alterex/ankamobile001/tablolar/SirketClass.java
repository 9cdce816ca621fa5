/*
 * Holds an int id with sirketno and sirketadi strings, assigned once in the constructor and read
 * only through getters.
 */
package com.alterex.ankamobile001.tablolar;

public class SirketClass {
    int id;
    String sirketno;
    String sirketadi;

    public SirketClass(int id, String sirketno, String sirketadi) {
        this.id = id;
        this.sirketno = sirketno;
        this.sirketadi = sirketadi;
    }

    public int getId() {
        return id;
    }

    public String getSirketno() {
        return sirketno;
    }

    public String getSirketadi() {
        return sirketadi;
    }
}
