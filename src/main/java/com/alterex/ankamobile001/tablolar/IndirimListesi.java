package com.alterex.ankamobile001.tablolar;

public class IndirimListesi {
    public String malzeme_ozel_kodu;
    public String malzeme_kodu;
    public String indirim_orani;
    public String haric_malzeme;

    public IndirimListesi(String malzeme_ozel_kodu, String malzeme_kodu, String indirim_orani, String haric_malzeme) {
        this.malzeme_ozel_kodu = malzeme_ozel_kodu;
        this.malzeme_kodu = malzeme_kodu;
        this.indirim_orani = indirim_orani;
        this.haric_malzeme = haric_malzeme;
    }
}
