package com.alterex.ankamobile001.tablolar;

public class Extr {
    String _tarih;
    String _islemturu;
    String _doviz;
    String _borc;
    String _alacak;
    String _aciklama;
    String _belgeno;

    public Extr(String tarih, String islemturu, String doviz, String borc, String alacak, String aciklama, String belgeno) {
        this._tarih = tarih;
        this._islemturu = islemturu;
        this._doviz = doviz;
        this._borc = borc;
        this._alacak = alacak;
        this._aciklama = aciklama;
        this._belgeno = belgeno;
    }

    public String get_tarih() {
        return _tarih;
    }

    public String get_islemturu() {
        return _islemturu;
    }

    public String get_doviz() {
        return _doviz;
    }

    public String get_borc() {
        return _borc;
    }

    public String get_alacak() {
        return _alacak;
    }

    public String get_aciklama() {
        return _aciklama;
    }

    public String get_belgeno() {
        return _belgeno;
    }
}
