package com.alterex.ankamobile001.tablolar;

import java.util.Comparator;

public class CustomComparator implements Comparator<hareketClass> {
    /**
     * Orders by the saat text as a plain string comparison.
     */
    @Override
    public int compare(hareketClass o1, hareketClass o2) {
        return o1.getSaat().compareTo(o2.getSaat());
    }
}
