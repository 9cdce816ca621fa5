package com.alterex.ankamobile001.tablolar;

public class KampanyaListesi {
    public String sart_malzeme;
    public int sart_miktar;
    public String free_malzeme;
    public int free_miktar;
    public int dahil_indirim;

    public KampanyaListesi(String sart_malzeme, int sart_miktar, String free_malzeme, int free_miktar, int dahil_indirim) {
        this.sart_malzeme = sart_malzeme;
        this.sart_miktar = sart_miktar;
        this.free_malzeme = free_malzeme;
        this.free_miktar = free_miktar;
        this.dahil_indirim = dahil_indirim;
    }
}
