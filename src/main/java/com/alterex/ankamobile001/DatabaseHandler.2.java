package com.alterex.ankamobile001;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// SQL statements for creating and seeding the local tables, and the constructors that open the database.
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * sip_grubu is an integer here but VARCHAR in siparis and stline.
     */
    private static final String urun_tablo_olustur="create table malzeme (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,grup TEXT,firma VARCHAR,sip_grubu INTEGER DEFAULT 0,barkod VARCHAR)";

    /**
     * AUTOINCREMENT keeps _id values from being reused after deletes, in this and every table
     * below.
     */
    private static final String urun_grup_tablo_olustur="create table urungrup (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "urungrup_kodu VARCHAR,urungrup_adi VARCHAR,firma VARCHAR,masterGrup VARCHAR)";

    private static final String siparis_tablo_olustur="create table siparis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,malzeme_ozel_kodu VARCHAR,miktar VARCHAR,birim VARCHAR," +
            "fiyat DOUBLE,kdv int,tutar DOUBLE,sip_grubu VARCHAR,indirim int DEFAULT 0," +
            "aciklama VARCHAR DEFAULT '',dahil_indirim INTEGER DEFAULT 0,firma VARCHAR)";

    /**
     * aktarildi is text with default '0', so filters must compare against the string '0', not the
     * number 0.
     */
    private static final String siparisfis_tablo_olustur="create table stfis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "tip INTEGER DEFAULT 0," +
            "tarih VARCHAR,saat VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar DOUBLE,sls_kodu VARCHAR,firma VARCHAR" +
            ",aktarildi VARCHAR DEFAULT '0',aciklama VARCHAR DEFAULT '',gps VARCHAR DEFAULT '',dakika VARCHAR)";

    /**
     * fisid has no foreign key constraint, so deleting a stfis row leaves its lines in place.
     * miktar has INTEGER affinity here, while siparis stores it as text; a value of '3' copied
     * across becomes the integer 3. malzeme_ozel_kodu has no declared type, so it keeps whatever
     * storage class is written.
     */
    private static final String siparisler_tablo_olustur="create table stline (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "tarih VARCHAR,fisid INTEGER,musteri_kodu VARCHAR,musteri_adi VARCHAR," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,malzeme_ozel_kodu," +
            "miktar INTEGER,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,tutar DOUBLE,sls_kodu VARCHAR,aktarildi VARCHAR DEFAULT '0',indirim int DEFAULT 0," +
            "aciklama VARCHAR DEFAULT '',firma VARCHAR," + "sip_grubu VARCHAR DEFAULT '0')";

    /**
     * miktar and ay are text, so ordering by them compares strings: '12' sorts before '9'.
     */
    private static final String sonsatis_olustur="create table sonsatis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "musteri_kodu VARCHAR,faturano VARCHAR,malzeme_adi VARCHAR,miktar VARCHAR,ay VARCHAR,grup_adi VARCHAR)";

    private static final String sonfatura_olustur="create table sonfatura (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "musteri_kodu VARCHAR,tarih VARCHAR,faturano VARCHAR,tutar VARCHAR,ay VARCHAR)";

    private static final String sillist="create table sillist (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "dosya_adi VARCHAR) ";

    private static final String sls_olustor="create table sls (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "sls_kodu VARCHAR,sls_adi VARCHAR) ";

    private static final String stok_tablosu="create table stok (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,miktar DOUBLE)";

    /**
     * The firma codes '110' and '210' are the same values seeded as sirket_no below.
     */
    private static final String urungrup_ekle1="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('100','COCA COLA','110','COLA')";
    private static final String urungrup_ekle2="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('101','PEPSI COLA','210','COLA')";
    private static final String urungrup_ekle3="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('102','SHARK ENERGY','110','ENERJI ICECEGI')";
    private static final String urungrup_ekle4="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('103','REDBULL ENERGY','210','ENERJI ICECEGI')";
    private static final String urungrup_ekle5="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('104','MEYSU','210','MEYVE SUYU')";

    /**
     * grup_adi repeats urungrup_adi exactly, such as 'COCA COLA', so rows can be matched to groups
     * by name.
     */
    private static final String saislar_ekle1="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 250 ml','5','1','COCA COLA')";
    private static final String saislar_ekle2="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 100 ml','9','1','COCA COLA')";
    private static final String saislar_ekle3="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 500 ml','8','3','COCA COLA')";
    private static final String saislar_ekle4="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 1 Lt','12','3','COCA COLA')";
    private static final String saislar_ekle5="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340127','SHARK ENERGY 250 ml','120','3','SHARK ENERGY')";
    private static final String saislar_ekle6="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 100 ml','6','4','COCA COLA')";
    private static final String saislar_ekle7="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 500 ml','12','4','COCA COLA')";
    private static final String saislar_ekle8="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340132','SHARK ENERGY 250 ml','12','4','SHARK ENERGY')";

    private static final String sirket_ekle1="insert into sirketlistesi (sirket_no,sirket_adi) values ('210','Example Trading Co.')";
    private static final String sirket_ekle2="insert into sirketlistesi (sirket_no,sirket_adi) values ('110','Sample Foods Co.')";

    private static final String stok_ekle1="insert into stok (malzeme_kodu,miktar) values ('001.00.001',10)";
    private static final String stok_ekle2="insert into stok (malzeme_kodu,miktar) values ('001.00.002',20)";
    private static final String stok_ekle3="insert into stok (malzeme_kodu,miktar) values ('001.00.003',30)";
    private static final String stok_ekle4="insert into stok (malzeme_kodu,miktar) values ('001.00.004',40)";

    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Every instance opens the same file at version 147, whatever name, factory or version the
        // caller passes. Raising 147 makes SQLiteOpenHelper run onUpgrade on existing installs. A
        // stored version above it fails to open, because onDowngrade throws by default.
        super(context, "anka.db", null, 147);
    }
    public DatabaseHandler(Context context) {
        super(context, "anka.db", null, 147);
    }

}
