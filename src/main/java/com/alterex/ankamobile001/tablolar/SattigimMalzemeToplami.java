/*
 * Pairs malzeme_adi with toplam_miktar, both kept as strings exactly as passed in, and offers only
 * getters for them.
 */
package com.alterex.ankamobile001.tablolar;

public class SattigimMalzemeToplami {
    String malzeme_adi;
    String toplam_miktar;

    public SattigimMalzemeToplami(String malzeme_adi, String toplam_miktar) {
        this.malzeme_adi = malzeme_adi;
        this.toplam_miktar = toplam_miktar;
    }

    public String getMalzeme_adi() {
        return malzeme_adi;
    }

    public String getToplam_miktar() {
        return toplam_miktar;
    }
}
