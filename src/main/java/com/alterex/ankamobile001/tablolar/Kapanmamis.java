package com.alterex.ankamobile001.tablolar;

public class Kapanmamis {
    String pazarlamaci;

    public String getPazarlamaci() {
        return pazarlamaci;
    }
}
