/*
 * Stores a field-sales data set in one SQLite file and runs the order, visit and collection
 * workflow on top of it. onCreate builds 24 tables and fills them with seed rows, onUpgrade drops
 * and rebuilds them, and setBilgiAl replaces the reference tables (customers, materials, groups,
 * prices, discounts, campaigns, stock, balances) from an imported database file. Order lines are
 * staged in siparis, priced from malzeme and fiyatlistesi, then written out as one stfis header
 * plus stline rows whose fisid is that header's id. Visits and returns are stfis rows with tip 1
 * and 2, and cash and cheque collections go to nakit and cek. New rows carry aktarildi 0:
 * genSiparis and genArchiveDB copy them into other databases, setAktarildi marks them 1, and
 * setEskiSiparisleriSil later deletes marked rows from other days.
 */
package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alterex.ankamobile001.tablolar.Extr;
import com.alterex.ankamobile001.tablolar.Fiyat;
import com.alterex.ankamobile001.tablolar.IndirimListesi;
import com.alterex.ankamobile001.tablolar.KampanyaListesi;
import com.alterex.ankamobile001.tablolar.Kapan;
import com.alterex.ankamobile001.tablolar.MalzemeAyrinti;
import com.alterex.ankamobile001.tablolar.MusteriClass;
import com.alterex.ankamobile001.tablolar.Risk;
import com.alterex.ankamobile001.tablolar.SattigimMalzemeToplami;
import com.alterex.ankamobile001.tablolar.Siparis;
import com.alterex.ankamobile001.tablolar.SirketClass;
import com.alterex.ankamobile001.tablolar.SonFaturalar;
import com.alterex.ankamobile001.tablolar.SonSatislar;
import com.alterex.ankamobile001.tablolar.StFis;
import com.alterex.ankamobile001.tablolar.Tahsilat;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Ankamobile001 DatabaseHandler Sınıfı. Sqlite ile çalışmak için kullanılıyor.
 *
 * Local SQLite access for orders (siparis), order headers and lines (stfis, stline), visits and
 * cleanup. Each method opens the database, runs its queries, and closes it before returning, so
 * callers never hold a connection between calls. Reads also go through getWritableDatabase.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * File name handed to SQLiteOpenHelper; both constructors open this one file, so every
	 * DatabaseHandler instance in the app shares the same tables.
	 */
	private static final String database_adi = "anka.db";
	/**
	 * Schema version. When the file on the device holds a lower version, onUpgrade runs, and it
	 * drops every table and reruns onCreate. Raising this number therefore wipes unsent orders,
	 * collections and imported lists on the next open and puts the seed rows back.
	 */
	private static final int database_version= 147;
	
	/**
	 * Create-table text for musteri with the same columns and defaults as the musteri statement
	 * onCreate runs inline. Numeric fields such as max_borc, max_kap and karaliste are VARCHAR;
	 * the getters read them with getDouble or getInt and rely on SQLite converting the text.
	 */
	private static final String musteri_tablo_olustur = "create table musteri (_id INTEGER PRIMARY KEY AUTOINCREMENT,musteri_kodu VARCHAR,musteri_adi VARCHAR,gun VARCHAR,firma VARCHAR,musteri_ozel_kodu VARCHAR DEFAULT '',yonetici_notu VARCHAR DEFAULT '',max_borc VARCHAR,max_kap VARCHAR,karaliste VARCHAR,gps VARCHAR DEFAULT '',haric VARCHAR DEFAULT '')";
	private static final String Sirketlistesi = "create table sirketlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,sirket_no VARCHAR,sirket_adi VARCHAR)";
	/**
	 * fiyatlistesi keeps its validity dates as INTEGER, while indirimlistesi and kampanyalistesi
	 * keep theirs as VARCHAR. Both work against a yyyyMMdd string because that format has fixed
	 * width, so numeric order and text order are both calendar order.
	 */
	private static final String fiyatlistesi = "create table fiyatlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT ,musteri_kodu VARCHAR DEFAULT '',musteri_ozel_kodu VARCHAR DEFAULT '',malzeme_kodu VARCHAR DEFAULT '',fiyat DOUBLE,firma VARCHAR DEFAULT '',baslangic_tarihi INTEGER,bitis_tarihi INTEGER,dahil_indirim INTEGER DEFAULT 0)";
	private static final String indirimlistesi = "create table indirimlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT ,firma VARCHAR,malzeme_ozel_kodu VARCHAR DEFAULT '',malzeme_kodu VARCHAR DEFAULT '',musteri_ozel_kodu VARCHAR DEFAULT '',musteri_kodu VARCHAR DEFAULT '',indirim_orani VARCHAR DEFAULT '',baslangic_tarihi VARCHAR DEFAULT '',bitis_tarihi VARCHAR DEFAULT '',haric_malzeme VARCHAR DEFAULT '',haric_musteri VARCHAR DEFAULT '')";
	private static final String freelistesi = "create table freelistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,free_malzeme VARCHAR,free_miktar INTEGER)";
	private static final String kampanyalistesi = "create table kampanyalistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,firma VARCHAR,musteri_ozel_kodu VARCHAR,musteri_kodu VARCHAR,sart_malzeme VARCHAR,sart_miktar VARCHAR,free_malzeme VARCHAR,free_miktar VARCHAR,baslangic_tarihi VARCHAR,bitis_tarihi VARCHAR,haric_musteri VARCHAR,dahil_indirim VARCHAR)";
	/**
	 * printer and manager each get exactly one row in onCreate. Their setters update with no where
	 * clause and their getters read the first row, so each table acts as one stored setting.
	 */
	private static final String printerAyarlari = "create table printer (_id INTEGER PRIMARY KEY AUTOINCREMENT,printervar INTEGER DEFAULT 0)";
	private static final String manager = "create table manager (_id INTEGER PRIMARY KEY AUTOINCREMENT ,aktarildi INTEGER,tarih VARCHAR)";
	private static final String riskdurumu = "create table riskdurumu (_id INTEGER PRIMARY KEY AUTOINCREMENT ,musteri_kodu VARCHAR,tah_edil_cek VARCHAR,mevcut_borc VARCHAR,toplam_risk VARCHAR)";
	private static final String kota = "create table kota (_id INTEGER PRIMARY KEY AUTOINCREMENT ,malzeme_adi VARCHAR,tutar DOUBLE)";
	/**
	 * aktarildi is INTEGER default 0 in cek and nakit but VARCHAR default '0' in stfis and stline.
	 * Queries pass "0" or "1" as strings, and SQLite converts them to numbers when comparing
	 * against the INTEGER column.
	 */
	private static final String cek = "create table cek (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,vade_tarihi VARCHAR,cekno VARCHAR,banka VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR,aktarildi INTEGER DEFAULT 0)";
	private static final String nakit = "create table nakit (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR,aktarildi INTEGER DEFAULT 0)";
	private static final String ekstre = "create table ekstre (_id INTEGER PRIMARY KEY AUTOINCREMENT ,tarih VARCHAR,musteri_kodu VARCHAR,islemturu VARCHAR,doviz VARCHAR,borc VARCHAR,alacak VARCHAR,aciklama VARCHAR,belgeno VARCHAR)";
	private static final String kapanmamislar = "create table kapanmamislar (_id INTEGER PRIMARY KEY AUTOINCREMENT ,tarih VARCHAR ,musteri_kodu VARCHAR,musteri_adi VARCHAR,fat_top VARCHAR,islemturu VARCHAR,borc VARCHAR,alacak VARCHAR,faturano VARCHAR,sls_kodu VARCHAR,ay VARCHAR,yil INTEGER,firma VARCHAR,kirmizi VARCHAR,sari VARCHAR,yesil VARCHAR)";
	/**
	 * Material insert statements. malzeme_ekle7 leaves out sip_grubu, so that row would take the
	 * column default 0.
	 */
	private static final String malzeme_ekle1= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.001','COCA COLA 250 ml','KOLI',2.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle2= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.002','COCA COLA 100 ml','KOLI',3.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle3= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.003','COCA COLA 500 ml','KOLI',4.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle4= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.004','COCA COLA 1 Lt','KOLI',5.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle5= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.001','PEPSI COLA 250 ml','KOLI',6.45,10,'101','210','0','8681057474840')";
	private static final String malzeme_ekle6= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.002','PEPSI COLA 100 ml','KOLI',7.45,10,'101','210','0','8681057474840')";
	private static final String malzeme_ekle7= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,barkod) values ('001.01.003','PEPSI COLA 500 ml','KOLI',8.45,10,'101','210','8681057474840')";
	private static final String malzeme_ekle8= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.004','PEPSI COLA 1 Lt','KOLI',9.45,10,'101','210','0','8681057474840')";
	private static final String malzeme_ekle9= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.02.001','SHARK ENERGY 250 ml','KOLI',10.45,10,'102','110','1','8681057474840')";
	private static final String malzeme_ekle10= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.03.001','REDBULL ENERGY 250 ml','KOLI',11.45,10,'103','210','1','8681057474840')";
	private static final String malzeme_ekle11= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.001','MEYSU SEFTALI 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	private static final String malzeme_ekle12= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.002','MEYSU PORTAKAL 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	private static final String malzeme_ekle13= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.003','MEYSU VISNE 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	private static final String malzeme_ekle14= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.004','MEYSU ELMA 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	private static final String malzeme_ekle15= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.005','MEYSU ANANAS 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	private static final String malzeme_ekle16= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.006','MEYSU KAYISI 1LT','KOLI',11.45,10,'104','210','0','8681057474840')";
	/**
	 * Customer insert statements. From deneme_ekle5 on, gps is left out and takes the '' default.
	 * deneme_ekle11 also leaves out max_borc, max_kap and karaliste, which would stay null.
	 */
	private static final String deneme_ekle1= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLA01','AKDENIZ MARKET','PAZARTESI','110','300','Borcu cok artti odeme almadan siparis yazma','5000','5','1','14.55269985,-90.7314791')";
	private static final String deneme_ekle2= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLB01','BELCA SUPERMARKET','PAZARTESI','110','101','Satinalmadan murat bey ile gorus enerji iceceklerine yakin zamanda zam gelecek alimi arttirsin','15000','10','0','22.316438,114.191927')";
	private static final String deneme_ekle3= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLM01','METROPOL SUPERMARKET','PAZARTESI','110','109','','10000','7','0','1.278374,103.848438')";
	private static final String deneme_ekle4= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLL01','LEMAR SUPERMARKET ORTAKÖY','PAZARTESI','110','103','','25000','15','0','41.326734,19.826368')";
	private static final String deneme_ekle5= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLR01','REIS SUPERMARKET','PAZARTESI','210','105','','10000','7','0')";
	private static final String deneme_ekle6= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS01','SUPREME MARKET','SALI','210','202','','5000','5','0')";
	private static final String deneme_ekle7= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS02','STARLING SUPERMARKET','PAZARTESI','210','108','','15000','10','0')";
	private static final String deneme_ekle8= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLO01','ONDER SUPERMARKET','PAZARTESI','210','111','','9000','9','0')";
	private static final String deneme_ekle9= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLL02','LEMAR SUPERMARKET ALSANCAK','CARSAMBA','110','103','','25000','15','0')";
	private static final String deneme_ekle10= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLI01','IZMIR MARKET','SALI','210','309','','3000','3','1')";
	private static final String deneme_ekle11= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu) values ('12TLS03','7ELEVEN MARKET','PERSEMBE','210','321','')";
	/**
	 * In both risk rows toplam_risk is tah_edil_cek minus mevcut_borc, for example 600.12 - 180.80
	 * = 419.32.
	 */
	private static final String risk1="insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLA01','600.12','180.80','419.32')";
	private static final String risk2="insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLB01','400.12','180.80','219.32')";
	private static final String kota1="insert into kota (malzeme_adi,tutar) values ('COCA COLA 100 ml',123.33)";
	private static final String kota2="insert into kota (malzeme_adi,tutar) values ('COCA COLA 500 ml',900.99)";
	private static final String kota3="insert into kota (malzeme_adi,tutar) values ('SHARK ENERGY 250 ml',1203.90)";
	/**
	 * ay holds the month part of tarih as text, the same form the sonsatis rows use.
	 */
	private static final String fatura1="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','5.1.2013','00340123','300.15','1')";
	private static final String fatura2="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','12.3.2013','00340125','900.45','3')";
	private static final String fatura3="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','23.3.2013','00340127','1400.65','3')";
	private static final String fatura4="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','29.4.2013','00340128','80.15','4')";
	private static final String fatura5="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','30.4.2013','00340132','560.30','4')";
	private static final String eks1="insert into ekstre (tarih,musteri_kodu,islemturu,doviz,borc,alacak,aciklama,belgeno) values ('18.9.2012','12TLA01','Iade Satış Faturası','TL','0','123.33','iade','00074711')";
	private static final String printerayar1="insert into printer (printervar) values (0)";
	/**
	 * Return rows carry negative fat_top and alacak. getMusteriBorcu and getKapanmamislarSls add
	 * sum(borc) to sum(alacak), so these negative values net off the positive amounts.
	 */
	private static final String kap1="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('01.07.2016','12TLB01','BELCA SUPERMARKET','120.45','TOPTAN SATIS FATURASI','80.15','0','00340128','210','3')";
	private static final String kap2="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('05.07.2016','12TLB01','BELCA SUPERMARKET','30.45','TOPTAN SATIS FATURASI','15.15','0','00340199','190','4')";
	private static final String kap3="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('12.07.2016','12TLB01','BELCA SUPERMARKET','-80.80','TOPTAN IADE FATURASI','0','-60.60','00340127','210','4')";
	/**
	 * Price-list rows are keyed either by musteri_ozel_kodu or by musteri_kodu. A row applies only
	 * while baslangic_tarihi <= today <= bitis_tarihi, both in yyyyMMdd form.
	 */
	private static final String fiyatlist1="insert into fiyatlistesi (musteri_ozel_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('103','001.00.002',50.50,109,20140101,20131231,1)";
	private static final String fiyatlist2="insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',20.80,109,20140520,20131231,0)";
	private static final String fiyatlist3="insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',120.80,109,20140101,20140920,0)";
	/**
	 * Discount rows target a material group through malzeme_ozel_kodu or one material through
	 * malzeme_kodu, and a customer special code or one customer code. haric_malzeme and
	 * haric_musteri hold comma-separated codes.
	 */
	private static final String indirimlist1="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','101','','25',20140101,20141231,'','')";
	private static final String indirimlist2="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','103','','35',20140101,20141231,'001.00.003,001.00.004','12TLL02')";
	private static final String indirimlist3="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.003','','12TLM01','45',20140101,20141231,'','')";
	/**
	 * A musteri_ozel_kodu of '000' is matched by getIndirimListesi and getKampanyaListesi for
	 * every customer of the firma, whatever that customer's own special code is.
	 */
	private static final String indirimlist4="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.001','000','','55',20140418,20141231,'','')";
	private static final String indirimlist5="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('210','','002.01.005','','12TLR01','33',20140918,20141231,'','')";
	/**
	 * Campaign rows: sart_malzeme lists the qualifying material codes and free_malzeme the codes
	 * that can be given, both comma-separated. sart_miktar, free_miktar and dahil_indirim are read
	 * back with getInt.
	 */
	private static final String kampanyalist1="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.001,001.01.003',10,'001.01.001',1,20140418,20141231,'',0)";
	private static final String kampanyalist2="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.002,001.01.004',5,'001.01.002,001.01.004',1,20140418,20141231,'',0)";
	private static final String kampanyalist3="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',10,'002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',1,20140418,20141231,'',0)";
	/**
	 * Seed for the single manager row that setManager, setManagerForOnce and getManager all read
	 * or update.
	 */
	private static final String manager1 = "insert into manager (aktarildi,tarih) values (0,'2013-06-04')";
	

    /**
     * Create-table text for malzeme. grup holds the urungrup_kodu of the material's group, which
     * getMalzemeListesi filters on after turning a group name into its code.
     */
    private static final String urun_tablo_olustur="create table malzeme (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,grup TEXT,firma VARCHAR,sip_grubu INTEGER DEFAULT 0,barkod VARCHAR)";

    /**
     * masterGrup gathers several urungrup rows under one heading. getUrunMasterGrupListesi lists
     * its distinct values per firma, and getUrunGrupListesi lists the group names under one of
     * them.
     */
    private static final String urun_grup_tablo_olustur="create table urungrup (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "urungrup_kodu VARCHAR,urungrup_adi VARCHAR,firma VARCHAR,masterGrup VARCHAR)";

    /**
     * siparis is the order being built. miktar is VARCHAR here but INTEGER in stline. indirim 100
     * marks free lines added by setMalzemeFree and setMalzemeKampanya.
     */
    private static final String siparis_tablo_olustur="create table siparis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,malzeme_ozel_kodu VARCHAR,miktar VARCHAR,birim VARCHAR," +
            "fiyat DOUBLE,kdv int,tutar DOUBLE,sip_grubu VARCHAR,indirim int DEFAULT 0," +
            "aciklama VARCHAR DEFAULT '',dahil_indirim INTEGER DEFAULT 0,firma VARCHAR)";

    /**
     * stfis header: tip defaults to 0 and aktarildi is the text '0' until setAktarildi writes '1'.
     * dakika keeps the time to the second, which setGps and setGpstoNewStfis compare to find two
     * headers written in the same second.
     */
    private static final String siparisfis_tablo_olustur="create table stfis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "tip INTEGER DEFAULT 0," +
            "tarih VARCHAR,saat VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar DOUBLE,sls_kodu VARCHAR,firma VARCHAR" +
            ",aktarildi VARCHAR DEFAULT '0',aciklama VARCHAR DEFAULT '',gps VARCHAR DEFAULT '',dakika VARCHAR)";

    /**
     * stline rows point to their header through fisid. malzeme_ozel_kodu has no declared type, so
     * the column keeps whatever type of value is stored.
     */
    private static final String siparisler_tablo_olustur="create table stline (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "tarih VARCHAR,fisid INTEGER,musteri_kodu VARCHAR,musteri_adi VARCHAR," +
            "malzeme_kodu VARCHAR,malzeme_adi VARCHAR,malzeme_ozel_kodu," +
            "miktar INTEGER,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,tutar DOUBLE,sls_kodu VARCHAR,aktarildi VARCHAR DEFAULT '0',indirim int DEFAULT 0," +
            "aciklama VARCHAR DEFAULT '',firma VARCHAR," + "sip_grubu VARCHAR DEFAULT '0')";

    /**
     * sonsatis holds one row per invoice line, with the month in ay and the product group name in
     * grup_adi. The getSonSatis... methods filter, group and sum it.
     */
    private static final String sonsatis_olustur="create table sonsatis (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "musteri_kodu VARCHAR,faturano VARCHAR,malzeme_adi VARCHAR,miktar VARCHAR,ay VARCHAR,grup_adi VARCHAR)";

    private static final String sonfatura_olustur="create table sonfatura (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "musteri_kodu VARCHAR,tarih VARCHAR,faturano VARCHAR,tutar VARCHAR,ay VARCHAR)";

    /**
     * sillist holds file names queued by setSilList; getSilList takes the last one out.
     */
    private static final String sillist="create table sillist (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "dosya_adi VARCHAR) ";

    /**
     * setSls keeps this table to a single row.
     */
    private static final String sls_olustor="create table sls (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "sls_kodu VARCHAR,sls_adi VARCHAR) ";

    /**
     * Stock on hand per material code. Material lists left-join it, so materials without a row
     * here still appear.
     */
    private static final String stok_tablosu="create table stok (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "malzeme_kodu VARCHAR,miktar DOUBLE)";

    /**
     * Group seeds. Their codes are the values malzeme.grup uses, and their firma must match the
     * materials' firma for getMalzemeListesi to find the group.
     */
    private static final String urungrup_ekle1="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('100','COCA COLA','110','COLA')";
    private static final String urungrup_ekle2="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('101','PEPSI COLA','210','COLA')";
    private static final String urungrup_ekle3="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('102','SHARK ENERGY','110','ENERJI ICECEGI')";
    private static final String urungrup_ekle4="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('103','REDBULL ENERGY','210','ENERJI ICECEGI')";
    private static final String urungrup_ekle5="insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('104','MEYSU','210','MEYVE SUYU')";

    private static final String saislar_ekle1="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 250 ml','5','1','COCA COLA')";
    private static final String saislar_ekle2="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 100 ml','9','1','COCA COLA')";
    private static final String saislar_ekle3="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 500 ml','8','3','COCA COLA')";
    private static final String saislar_ekle4="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 1 Lt','12','3','COCA COLA')";
    private static final String saislar_ekle5="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340127','SHARK ENERGY 250 ml','120','3','SHARK ENERGY')";
    private static final String saislar_ekle6="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 100 ml','6','4','COCA COLA')";
    private static final String saislar_ekle7="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 500 ml','12','4','COCA COLA')";
    private static final String saislar_ekle8="insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340132','SHARK ENERGY 250 ml','12','4','SHARK ENERGY')";

    /**
     * Company seeds. sirket_no uses the same values as the firma columns of musteri and malzeme.
     */
    private static final String sirket_ekle1="insert into sirketlistesi (sirket_no,sirket_adi) values ('210','Example Trading Co.')";
    private static final String sirket_ekle2="insert into sirketlistesi (sirket_no,sirket_adi) values ('110','Sample Foods Co.')";

    /**
     * Stock seeds cover only the first four material codes, so the other materials would show no
     * stock.
     */
    private static final String stok_ekle1="insert into stok (malzeme_kodu,miktar) values ('001.00.001',10)";
    private static final String stok_ekle2="insert into stok (malzeme_kodu,miktar) values ('001.00.002',20)";
    private static final String stok_ekle3="insert into stok (malzeme_kodu,miktar) values ('001.00.003',30)";
    private static final String stok_ekle4="insert into stok (malzeme_kodu,miktar) values ('001.00.004',40)";

    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Every instance opens database_adi at database_version, whatever name, factory or version
        // the caller passes.
        super(context, database_adi, null, database_version);
    }
    /**
     * Usual constructor. It opens the same file at the same version as the four-argument one.
     */
    public DatabaseHandler(Context context) {
        super(context, database_adi, null, database_version);
    }

	/**
	 * Runs when the file has no schema yet, and again from onUpgrade. It creates the 24 tables
	 * first, because the inserts that follow need them to exist, and then adds the seed rows.
	 * SQLiteOpenHelper runs onCreate inside a transaction, so an exception here leaves no partial
	 * schema.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Most lookups in this class select customers by musteri_adi, not musteri_kodu. Two rows
		// with the same name make those lookups read only the first or the last match.
		db.execSQL("create table musteri " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"gun VARCHAR," +
				"firma VARCHAR," +
				"musteri_ozel_kodu VARCHAR DEFAULT ''," +
				"yonetici_notu VARCHAR DEFAULT ''," +
				"max_borc VARCHAR," +
				"max_kap VARCHAR," +
				"karaliste VARCHAR," +
				"gps VARCHAR DEFAULT ''," +
				"haric VARCHAR DEFAULT ''" +
				")");
		
		db.execSQL("create table urungrup " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"urungrup_kodu VARCHAR," +
				"urungrup_adi VARCHAR," +
				"firma VARCHAR," +
				"masterGrup VARCHAR" +
				")");
		
		// malzeme_kodu alone is not unique across companies. Most material lookups pair it with
		// firma.
		db.execSQL("create table malzeme " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"malzeme_kodu VARCHAR," +
				"malzeme_adi VARCHAR," +
				"birim VARCHAR," +
				"fiyat DOUBLE," +
				"kdv INTEGER," +
				"grup TEXT," +
				"firma VARCHAR," +
				"sip_grubu INTEGER DEFAULT 0," +
				"barkod VARCHAR" +
				")");
		
		// The working order table. Rows are added by setSiparis and the free-line methods,
		// repriced by setFiyatGuncelle, and copied to stline by setStLine.
		db.execSQL("create table siparis " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"malzeme_kodu VARCHAR," +
				"malzeme_adi VARCHAR," +
				"malzeme_ozel_kodu VARCHAR," +
				"miktar VARCHAR," +
				"birim VARCHAR," +
				"fiyat DOUBLE," +
				"kdv int," +
				"tutar DOUBLE," +
				"sip_grubu VARCHAR," +
				"indirim int DEFAULT 0," +
				"aciklama VARCHAR DEFAULT ''," +
				"dahil_indirim INTEGER DEFAULT 0," +
				"firma VARCHAR" +
				")");
		
		db.execSQL("create table stline " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"tarih VARCHAR," +
				"fisid INTEGER," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"malzeme_kodu VARCHAR," +
				"malzeme_adi VARCHAR," +
				"malzeme_ozel_kodu," +
				"miktar INTEGER," +
				"birim VARCHAR," +
				"fiyat DOUBLE," +
				"kdv INTEGER," +
				"tutar DOUBLE," +
				"sls_kodu VARCHAR," +
				"aktarildi VARCHAR DEFAULT '0'," +
				"indirim int DEFAULT 0," +
				"aciklama VARCHAR DEFAULT ''," +
				"firma VARCHAR," +
				"sip_grubu VARCHAR DEFAULT '0'" +
				")");
		
		// tip stays 0 for orders from setStFis. setZiyaret writes 1 and setStFisIade writes 2.
		db.execSQL("create table stfis " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"tip INTEGER DEFAULT 0," +
				"tarih VARCHAR," +
				"saat VARCHAR," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"tutar DOUBLE," +
				"sls_kodu VARCHAR," +
				"firma VARCHAR," +
				"aktarildi VARCHAR DEFAULT '0'," +
				"aciklama VARCHAR DEFAULT ''," +
				"gps VARCHAR DEFAULT ''," +
				"dakika VARCHAR" +
				")");
		
		db.execSQL("create table sillist " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"dosya_adi VARCHAR" +
				") ");
		
		db.execSQL("create table sls " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"sls_kodu VARCHAR," +
				"sls_adi VARCHAR" +
				") ");
		
		db.execSQL("create table sonsatis " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"musteri_kodu VARCHAR," +
				"faturano VARCHAR," +
				"malzeme_adi VARCHAR," +
				"miktar VARCHAR," +
				"ay VARCHAR," +
				"grup_adi VARCHAR" +
				")");
		
		db.execSQL("create table sonfatura " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"musteri_kodu VARCHAR," +
				"tarih VARCHAR," +
				"faturano VARCHAR," +
				"tutar VARCHAR," +
				"ay VARCHAR" +
				")");
		
		// yil is the only INTEGER in this table. getKapanmamislarIkiAyEski filters on it together
		// with ay and firma.
		db.execSQL("create table kapanmamislar " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"tarih VARCHAR ," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"fat_top VARCHAR," +
				"islemturu VARCHAR," +
				"borc VARCHAR," +
				"alacak VARCHAR," +
				"faturano VARCHAR," +
				"sls_kodu VARCHAR," +
				"ay VARCHAR," +
				"yil INTEGER," +
				"firma VARCHAR," +
				"kirmizi VARCHAR," +
				"sari VARCHAR," +
				"yesil VARCHAR" +
				")");
		
		db.execSQL("create table riskdurumu " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"musteri_kodu VARCHAR," +
				"tah_edil_cek VARCHAR," +
				"mevcut_borc VARCHAR," +
				"toplam_risk VARCHAR" +
				")");
		
		db.execSQL("create table ekstre " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"tarih VARCHAR," +
				"musteri_kodu VARCHAR," +
				"islemturu VARCHAR," +
				"doviz VARCHAR," +
				"borc VARCHAR," +
				"alacak VARCHAR," +
				"aciklama VARCHAR," +
				"belgeno VARCHAR" +
				")");
		
		db.execSQL("create table kota " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"malzeme_adi VARCHAR," +
				"tutar DOUBLE" +
				")");
		
		db.execSQL("create table nakit " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"islem_tarihi VARCHAR," +
				"islem_saati VARCHAR," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"tutar VARCHAR," +
				"aciklama VARCHAR," +
				"firma VARCHAR," +
				"sls_kodu VARCHAR," +
				"gps VARCHAR," +
				"aktarildi INTEGER DEFAULT 0" +
				")");
		
		db.execSQL("create table cek " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"islem_tarihi VARCHAR," +
				"islem_saati VARCHAR," +
				"musteri_kodu VARCHAR," +
				"musteri_adi VARCHAR," +
				"vade_tarihi VARCHAR," +
				"cekno VARCHAR," +
				"banka VARCHAR," +
				"tutar VARCHAR," +
				"aciklama VARCHAR," +
				"firma VARCHAR," +
				"sls_kodu VARCHAR," +
				"gps VARCHAR," +
				"aktarildi INTEGER DEFAULT 0" +
				")");
		
		// One row, seeded below, holds a date and a flag. setManager resets the flag when the date
		// changes.
		db.execSQL("create table manager " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"aktarildi INTEGER," +
				"tarih VARCHAR" +
				")");
		
		db.execSQL("create table fiyatlistesi " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"musteri_kodu VARCHAR DEFAULT ''," +
				"musteri_ozel_kodu VARCHAR DEFAULT ''," +
				"malzeme_kodu VARCHAR DEFAULT ''," +
				"fiyat DOUBLE," +
				"firma VARCHAR DEFAULT ''," +
				"baslangic_tarihi INTEGER," +
				"bitis_tarihi INTEGER," +
				"dahil_indirim INTEGER DEFAULT 0" +
				")");
		
		db.execSQL("create table indirimlistesi " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"firma VARCHAR," +
				"malzeme_ozel_kodu VARCHAR DEFAULT ''," +
				"malzeme_kodu VARCHAR DEFAULT ''," +
				"musteri_ozel_kodu VARCHAR DEFAULT ''," +
				"musteri_kodu VARCHAR DEFAULT ''," +
				"indirim_orani VARCHAR DEFAULT ''," +
				"baslangic_tarihi VARCHAR DEFAULT ''," +
				"bitis_tarihi VARCHAR DEFAULT ''," +
				"haric_malzeme VARCHAR DEFAULT ''," +
				"haric_musteri VARCHAR DEFAULT ''" +
				")");
		
		db.execSQL("create table kampanyalistesi " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"firma VARCHAR," +
				"musteri_ozel_kodu VARCHAR," +
				"musteri_kodu VARCHAR," +
				"sart_malzeme VARCHAR," +
				"sart_miktar VARCHAR," +
				"free_malzeme VARCHAR," +
				"free_miktar VARCHAR," +
				"baslangic_tarihi VARCHAR," +
				"bitis_tarihi VARCHAR," +
				"haric_musteri VARCHAR," +
				"dahil_indirim VARCHAR" +
				")");
		
		db.execSQL("create table freelistesi " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"free_malzeme VARCHAR," +
				"free_miktar INTEGER" +
				")");
		
		db.execSQL("create table sirketlistesi " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"sirket_no VARCHAR," +
				"sirket_adi VARCHAR" +
				")");
		
		// Created empty. The seed insert further down adds the one row that getPrinterVar needs.
		db.execSQL("create table printer " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"printervar INTEGER DEFAULT 0" +
				")");
		
		db.execSQL("create table stok " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"malzeme_kodu VARCHAR," +
				"miktar DOUBLE" +
				")");
		
		// Sample data
		
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLA01','AKDENIZ MARKET','PAZARTESI','110','300','Borcu cok artti odeme almadan siparis yazma','5000','5','1','14.55269985,-90.7314791')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLB01','BELCA SUPERMARKET','PAZARTESI','110','101','Satinalmadan Kemal bey ile gorus enerji iceceklerine yakin zamanda zam gelecek alimi arttirsin','15000','10','0','22.316438,114.191927')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLM01','METROPOL SUPERMARKET','PAZARTESI','110','109','','10000','7','0','1.278374,103.848438')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLL01','LEMAR SUPERMARKET ORTAK\u00d6Y','PAZARTESI','110','103','','25000','15','0','41.326734,19.826368')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLR01','REIS SUPERMARKET','PAZARTESI','210','105','','10000','7','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS01','SUPREME MARKET','SALI','210','202','','5000','5','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS02','STARLING SUPERMARKET','PAZARTESI','210','108','','15000','10','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLO01','ONDER SUPERMARKET','PAZARTESI','210','111','','9000','9','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLL02','LEMAR SUPERMARKET ALSANCAK','CARSAMBA','110','103','','25000','15','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLI01','IZMIR MARKET','SALI','210','309','','3000','3','1')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu) values ('12TLS03','7ELEVEN MARKET','PERSEMBE','210','321','')");
		
		// Group codes here match the malzeme.grup values inserted next, each with the same firma.
		db.execSQL("insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('100','COCA COLA','110','COLA')");
		db.execSQL("insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('101','PEPSI COLA','210','COLA')");
		db.execSQL("insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('102','SHARK ENERGY','110','ENERJI ICECEGI')");
		db.execSQL("insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('103','REDBULL ENERGY','210','ENERJI ICECEGI')");
		db.execSQL("insert into urungrup (urungrup_kodu,urungrup_adi,firma,masterGrup) values ('104','MEYSU','210','MEYVE SUYU')");
		
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.001','COCA COLA 250 ml','KOLI',2.45,10,'100','110','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.002','COCA COLA 100 ml','KOLI',3.45,10,'100','110','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.003','COCA COLA 500 ml','KOLI',4.45,10,'100','110','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.004','COCA COLA 1 Lt','KOLI',5.45,10,'100','110','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.001','PEPSI COLA 250 ml','KOLI',6.45,10,'101','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.002','PEPSI COLA 100 ml','KOLI',7.45,10,'101','210','0','8681057474840')");
		// This material insert leaves out sip_grubu, so the row gets the default 0.
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,barkod) values ('001.01.003','PEPSI COLA 500 ml','KOLI',8.45,10,'101','210','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.004','PEPSI COLA 1 Lt','KOLI',9.45,10,'101','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.02.001','SHARK ENERGY 250 ml','KOLI',10.45,10,'102','110','1','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.03.001','REDBULL ENERGY 250 ml','KOLI',11.45,10,'103','210','1','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.001','MEYSU SEFTALI 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.002','MEYSU PORTAKAL 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.003','MEYSU VISNE 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.004','MEYSU ELMA 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.005','MEYSU ANANAS 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		db.execSQL("insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('002.01.006','MEYSU KAYISI 1LT','KOLI',11.45,10,'104','210','0','8681057474840')");
		
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 250 ml','5','1','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340123','COCA COLA 100 ml','9','1','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 500 ml','8','3','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340125','COCA COLA 1 Lt','12','3','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLB01','00340127','SHARK ENERGY 250 ml','120','3','SHARK ENERGY')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 100 ml','6','4','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340128','COCA COLA 500 ml','12','4','COCA COLA')");
		db.execSQL("insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLA01','00340132','SHARK ENERGY 250 ml','12','4','SHARK ENERGY')");
		
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','5.1.2013','00340123','300.15','1')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','12.3.2013','00340125','900.45','3')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','23.3.2013','00340127','1400.65','3')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','29.4.2013','00340128','80.15','4')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','30.4.2013','00340132','560.30','4')");
		
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('01.07.2016','12TLB01','BELCA SUPERMARKET','120.45','TOPTAN SATIS FATURASI','80.15','0','00340128','210','3')");
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('05.07.2016','12TLB01','BELCA SUPERMARKET','30.45','TOPTAN SATIS FATURASI','15.15','0','00340199','190','4')");
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('12.07.2016','12TLB01','BELCA SUPERMARKET','-80.80','TOPTAN IADE FATURASI','0','-60.60','00340127','210','4')");

		db.execSQL("insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLA01','600.12','180.80','419.32')");
		db.execSQL("insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLB01','400.12','180.80','219.32')");
		
		db.execSQL("insert into ekstre (tarih,musteri_kodu,islemturu,doviz,borc,alacak,aciklama,belgeno) values ('18.9.2012','12TLA01','Iade Sat\u0131\u015f Faturas\u0131','TL','0','123.33','iade','00074711')");
		
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('COCA COLA 100 ml',123.33)");
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('COCA COLA 500 ml',900.99)");
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('SHARK ENERGY 250 ml',1203.90)");
		
		// Seeds the single manager row. setManager calls equals on its tarih and getManager reads
		// its aktarildi, so both need this row.
		db.execSQL("insert into manager (aktarildi,tarih) values (0,'2013-06-04')");
		
		// The first two price rows have bitis_tarihi earlier than baslangic_tarihi, so the
		// baslangic_tarihi <= today <= bitis_tarihi filter never selects them.
		db.execSQL("insert into fiyatlistesi (musteri_ozel_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('103','001.00.002',50.50,109,20140101,20131231,1)");
		db.execSQL("insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',20.80,109,20140520,20131231,0)");
		db.execSQL("insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',120.80,109,20140101,20140920,0)");
		
		db.execSQL("insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','101','','25',20140101,20141231,'','')");
		db.execSQL("insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','103','','35',20140101,20141231,'001.00.003,001.00.004','12TLL02')");
		db.execSQL("insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.003','','12TLM01','45',20140101,20141231,'','')");
		db.execSQL("insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.001','000','','55',20140418,20141231,'','')");
		db.execSQL("insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('210','','002.01.005','','12TLR01','33',20140918,20141231,'','')");
		
		db.execSQL("insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.001,001.01.003',10,'001.01.001',1,20140418,20141231,'',0)");
		db.execSQL("insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.002,001.01.004',5,'001.01.002,001.01.004',1,20140418,20141231,'',0)");
		db.execSQL("insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',10,'002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',1,20140418,20141231,'',0)");
		
		db.execSQL("insert into sirketlistesi (sirket_no,sirket_adi) values ('210','Deneme Ticaret A.S.')");
		db.execSQL("insert into sirketlistesi (sirket_no,sirket_adi) values ('110','Ornek Dagitim A.S.')");
		
		// Seeds the only printer row. setPrinterVar updates it and getPrinterVar reads it.
		db.execSQL("insert into printer (printervar) values (0)");
		
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.001',10)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.002',20)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.003',30)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.004',40)");

	}

	/**
	 * oldVersion and newVersion are ignored. Every version change drops all 24 tables and rebuilds
	 * them through onCreate, so local data, unsent orders included, is replaced by the seed rows.
	 * A table added to onCreate needs a matching drop here, or the rebuild fails on create table
	 * for a name that already exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("drop table IF EXISTS musteri");
		db.execSQL("drop table IF EXISTS urungrup");
		db.execSQL("drop table IF EXISTS malzeme");
		db.execSQL("drop table IF EXISTS siparis");
		db.execSQL("drop table IF EXISTS stline");
		db.execSQL("drop table IF EXISTS stfis");
		db.execSQL("drop table IF EXISTS sls");
		db.execSQL("drop table IF EXISTS sillist");
		db.execSQL("drop table IF EXISTS sonsatis");
		db.execSQL("drop table IF EXISTS sonfatura");
		db.execSQL("drop table IF EXISTS kapanmamislar");
		db.execSQL("drop table IF EXISTS riskdurumu");
		db.execSQL("drop table IF EXISTS ekstre");
		db.execSQL("drop table IF EXISTS kota");
		db.execSQL("drop table IF EXISTS nakit");
		db.execSQL("drop table IF EXISTS cek");
		db.execSQL("drop table IF EXISTS manager");
		db.execSQL("drop table IF EXISTS fiyatlistesi");
		db.execSQL("drop table IF EXISTS indirimlistesi");
		db.execSQL("drop table IF EXISTS kampanyalistesi");
		db.execSQL("drop table IF EXISTS freelistesi");
		db.execSQL("drop table IF EXISTS sirketlistesi");
		db.execSQL("drop table IF EXISTS printer");
		db.execSQL("drop table IF EXISTS stok");
		onCreate(db);
	
	}
	//Pazarlamaci tablosu
		public void setSls(String kodu,String adi)
		{
			// Deletes every row before inserting, so the table holds exactly one row afterwards.
			// getSlsAdi and getSlsKodu read that row.
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete("sls",null,null);
			ContentValues values = new ContentValues();
			values.put("sls_kodu",kodu);
			values.put("sls_adi",adi);
			db.insert("sls",null,values);
			db.close();
		}	
		/**
		 * Returns {sls_kodu, sls_adi}. The loop keeps the values of the last row read. With an
		 * empty table both slots stay null; only an exception while reading gives the empty code
		 * plus the prompt text.
		 */
		public String[] getSlsAdi()
		{
			SQLiteDatabase db = this.getWritableDatabase();
			String[] columns = {"sls_kodu","sls_adi"}; 
			Cursor cursor = db.query("sls",columns,null,null,null,null,null);
			String[] sls = new String[2]; 
			try 
			{
				if(cursor.moveToFirst())
				{
					do 
					{
						sls[0]=cursor.getString(0);
						sls[1]=cursor.getString(1);		
					} 
					while(cursor.moveToNext());
				}
			}catch(Exception e) 
				{
					sls[0]="";
					sls[1]="Pazarlamaci kodu girin !!!!!!!!!";
				}finally {
					cursor.close();
					db.close();
				}
			return sls;
		}

    //	SIRKET tablosu
	public void setSirketListesi(String sirket_no,String sirket_adi)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("sirket_no",sirket_no);
		values.put("sirket_adi",sirket_adi);
		db.insert("sirketlistesi",null,values);
		db.close();
	}
	/**
	 * One SirketClass per row, built from _id, number and name. The _id is the value silSirket
	 * expects.
	 */
	public ArrayList<SirketClass> getSirketListesi()
	{
		ArrayList<SirketClass> sirket_listesi = new ArrayList<SirketClass>(); 
		SQLiteDatabase db = this.getWritableDatabase();
		String[] columns = {"_id","sirket_no","sirket_adi"};
		Cursor cursor = db.query("sirketlistesi", columns,null, null, null, null, null);
		if(cursor.moveToFirst())

		
		{
			do
			{
				SirketClass sirket = new SirketClass(cursor.getInt(0), cursor.getString(1), cursor.getString(2));

				sirket_listesi.add(sirket); 
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return sirket_listesi;
	}
	public void silSirket(int id)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("sirketlistesi", "_id = ? ",new String[] {String.valueOf(id)});
		db.close();
	}
	
	/**
	 * Updates every row of printer with no where clause. With the single seeded row this changes
	 * the one stored value.
	 */
	public void setPrinterVar(int index)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("printervar",index);
		db.update("printer",values,null,null);
		db.close();
	}
	
	/**
	 * Reads the first printer row. The row seeded in onCreate must exist, because getInt on an
	 * empty cursor throws.
	 */
	public int getPrinterVar()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String[] columns = {"printervar"};
		Cursor cursor = db.query("printer", columns,null,null,null,null,null);
		cursor.moveToFirst();
		int index = cursor.getInt(0);
		cursor.close();
		db.close();
		return index;
	}
		
	 
	 //MUSTERI TABLOSU
	 
	 public int getMusteriRiskDurumu(String musteriAdi) 
	 {

		 // Returns karaliste of the customer with this exact name, as an int. When no row matches,
		 // getInt throws, the catch swallows it and 0 is returned, so 0 stands for both an
		 // unflagged customer and an unknown name.
		 SQLiteDatabase db = this.getWritableDatabase();
		 String[] columns = {"karaliste"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 cursor.moveToFirst();
		 int riskdurumu = 0;
		 try
		 {
			 riskdurumu = cursor.getInt(0);
			
		 }
		 catch(Exception e)
		 {
			
		 }
		 finally
		 {
			 cursor.close();
			 db.close();
		 }

		 return riskdurumu;
	 }

	 /**
	  * Returns customer names containing musteriAdi anywhere. In SQLite, LIKE with %..% is a
	  * substring match that ignores case for ASCII letters. Grouping by name removes duplicates,
	  * and the results are sorted by name. The gun value "all" drops the day filter; any other
	  * value must equal musteri.gun exactly.
	  */
	 public List<String> getMusteriAdi(String gun,String musteriAdi) 
	 {
		
		 List<String> musteriAdiList = new ArrayList<String>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 String musteriAdiSorgu = null;
		 Cursor cursor = null;
		 if (gun.equals("all")) 
		 {
			 cursor = db.query("musteri",new String[] {"musteri_adi"},"musteri_adi" + " LIKE ?",new String[]{"%"+musteriAdi+"%"},"musteri_adi",null,"musteri_adi");
		 }
		 else
		 {
			 cursor = db.query("musteri",new String[] {"musteri_adi"},"gun =? AND musteri_adi LIKE ?",new String[]{gun,"%"+musteriAdi+"%"},"musteri_adi",null,"musteri_adi");
		 }
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 musteriAdiSorgu = cursor.getString(0);
				 musteriAdiList.add(musteriAdiSorgu);
			 }
			 while (cursor.moveToNext());
		 }
		 cursor.close();
		
		 db.close();
		 return musteriAdiList;
	 }

	 /**
	  * Reads the first customer whose name equals musteriAdi. When no row matches, getString
	  * throws on the empty cursor, so callers pass names taken from musteri.
	  */
	 public String getMusteriKodu(String musteriAdi) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String musteriKodu = null;
		 String[] columns = {"musteri_kodu"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 cursor.moveToFirst();
		 musteriKodu = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return musteriKodu;
	 }	
	 
	 /**
	  * Name of the first material with this code, searched across every firma.
	  */
	 public String getMalzemeAdi(String MalzemeKodu) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String malzemeAdi = null;
		 String[] columns = {"malzeme_adi"};
		 Cursor cursor = db.query("malzeme", columns,"malzeme_kodu =?",new String[]{MalzemeKodu},null,null,null);
		 cursor.moveToFirst();
		 malzemeAdi = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return malzemeAdi;
	 }

	 /**
	  * Returns {musteri_kodu, firma} from the last row with this name. Both slots are null when
	  * nothing matches, and "" only when reading throws.
	  */
	 public String[] getMusteriKoduWithFirma(String musteriAdi) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String[] sonuc = new String[2];
		 String[] columns = {"musteri_kodu","firma"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 try
		 {
			 if(cursor.moveToFirst())
			 {
				 do 
				 {
					 sonuc[0]=cursor.getString(0);
					 sonuc[1]=cursor.getString(1);		
				 } 
				 while(cursor.moveToNext());
			 }
		 }catch(Exception e) 
		 {
			 sonuc[0]="";
			 sonuc[1]="";
		 }finally {
			 cursor.close();
			 db.close();
		 }
		 return sonuc;
	 }	

	 /**
	  * Reverse of getMusteriKodu: name from code. It needs a matching row, and
	  * getKapanmamislarBuAySatilanGenel calls it once for each code it reads.
	  */
	 public String getMusteriAdiWithKod(String musteriKodu) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String musteriAdi = null;
		 String[] columns = {"musteri_adi"};
		 Cursor cursor = db.query("musteri", columns,"musteri_kodu =?",new String[]{musteriKodu},null,null,null);
		 cursor.moveToFirst();
		 musteriAdi = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return musteriAdi;
	 }	

	 /**
	  * firma of the first customer with this name. The name must exist in musteri.
	  */
	 public String getMusteriFirmaKodu(String musteriAdi) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String firmaKodu= null;
		 String[] columns = {"firma"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 cursor.moveToFirst();
		 firmaKodu = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return firmaKodu;
	 }	

	 /**
	  * yonetici_notu of the first customer with this name. The column defaults to '', so customers
	  * inserted without a note give an empty string, not null.
	  */
	 public String getYoneticiNotu(String musteriAdi) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String yoneticiNotu= null;
		 String[] columns = {"yonetici_notu"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 cursor.moveToFirst();
		 yoneticiNotu = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return yoneticiNotu;
	 }	
	 
	 /**
	  * Group names for one firma and master group, sorted by name. There is no grouping, so
	  * duplicate names stay in the list.
	  */
	 public List<String> getUrunGrupListesi(String firma,String masterGrup) 
	 {
		
		 List<String> urunGrupListesi = new ArrayList<String>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = null;
		 cursor = db.query("urungrup",new String[] {"urungrup_adi"},"firma = ? AND masterGrup = ?",new String[]{firma,masterGrup},null,null,"urungrup_adi");
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 urunGrupListesi.add(cursor.getString(0));
			 }
			 while (cursor.moveToNext());
		 }
		 cursor.close();
		
		 db.close();
		 return urunGrupListesi;
	 }

	 /**
	  * Distinct master groups for a firma, sorted. This method opens the database through
	  * getReadableDatabase.
	  */
	 public ArrayList<String> getUrunMasterGrupListesi(String firma)
	 {
		 ArrayList<String> urunMasterGrupListesi = new ArrayList<String>();
		 SQLiteDatabase db = this.getReadableDatabase();
		 Cursor cursor = db.query("urungrup",new String[] {"masterGrup"},"firma =?",new String[]{firma},"masterGrup",null,"masterGrup");
		 if (cursor.moveToFirst()) 
		 {
			 do 
			 {
				 urunMasterGrupListesi.add(cursor.getString(0));

			 } 
			 while (cursor.moveToNext());
		 
		 
		 }
		 cursor.close();
		 db.close();
		 return urunMasterGrupListesi;
	 }
	 
	 /**
	  * Builds the material list for one product group. It first turns the group name into
	  * urungrup_kodu; the first match must exist or getString throws. It then reads, once, which
	  * codes are already in siparis and with what miktar. Finally it lists the group's materials
	  * with their stock. A material already in the order gets a mark before its name and its
	  * ordered quantity; any other material gets 0.
	  */
	 public ArrayList<Fiyat> getMalzemeListesi(String grupAdi,String firma) 
	 {
		
		 ArrayList<Fiyat> urunAdiListesi = new ArrayList<Fiyat>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = null;
		 Cursor cursor2 = null;
		 Cursor cursor3 = null;
	
		 String grupKodu = null;
		 cursor2 = db.query("urungrup",new String[] {"urungrup_kodu"},"urungrup_adi =? AND firma = ? ",
				 new String[]{grupAdi,firma},null,null,null);
		 cursor2.moveToFirst();
		 grupKodu = cursor2.getString(0);
		 cursor2.close();
		
		 Map<String, Integer> siparisListesi = new HashMap<String, Integer>();
		 // distinct plus grouping by malzeme_kodu yields one (code, miktar) pair per code. When a
		 // code sits on several siparis rows, for example a paid line and a free line, only one
		 // row's miktar reaches the map.
		 cursor3 = db.query(true,"siparis",new String[]{"malzeme_kodu","miktar"},null,null,
				 "malzeme_kodu",null,null,null);
	
		 if(cursor3.moveToFirst())
		 {
			 do
			 {			 
				 siparisListesi.put(cursor3.getString(0), cursor3.getInt(1));
			 }
			 while(cursor3.moveToNext());		 
		 }	
		 cursor3.close();
		 // The LEFT OUTER JOIN keeps materials that have no stok row. Their s.miktar is null, and
		 // getDouble reads a null as 0. Alias S and the later s name the same table because SQLite
		 // identifiers ignore case.
		 String sqlSorgu = "SELECT m.malzeme_kodu,m" +
		 		".malzeme_adi,m.fiyat,s.miktar FROM malzeme m LEFT OUTER JOIN stok S ON m.malzeme_kodu=s" +
		 		".malzeme_kodu WHERE m.grup=? AND m.firma = ?";
		 cursor = db.rawQuery(sqlSorgu, new String[]{grupKodu,firma});
		 if(cursor.moveToFirst())	
		 {
			 do
			 {	
				 // A null from the map means the code is not in the working order.
				 if (siparisListesi.get(cursor.getString(0)) == null)
				 {
					 Fiyat fiyat = new Fiyat(cursor.getString(0),cursor.getString(1),
							 cursor.getDouble(2),0,cursor.getDouble(3),false);
					 urunAdiListesi.add(fiyat);
				 }
				 else
				 {
					 Fiyat fiyat = new Fiyat(cursor.getString(0),"\u2714 "+cursor.getString(1),
							 cursor.getDouble(2),siparisListesi.get(cursor.getString(0)),cursor.getDouble(3),false );
					 urunAdiListesi.add(fiyat);
				 }
			 }
			 while(cursor.moveToNext());
		 }	

		 cursor.close();
		 
		 db.close();
		 return urunAdiListesi;
	 }

	 /**
	  * Same as getMalzemeListesi, with one more filter: the material name must contain urunAdi. As
	  * with any LIKE in SQLite, ASCII letters match regardless of case.
	  */
	 public ArrayList<Fiyat> getMalzemeListesiSearch(String grupAdi, String firma, String urunAdi)
	 {
		 ArrayList<Fiyat> urunAdiListesi = new ArrayList<Fiyat>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor1 = null;
		 Cursor cursor2 = null;
		 Cursor cursor3 = null;
		
		 String grupKodu = null;
		 cursor2 = db.query("urungrup", new String[]{"urungrup_kodu"},"urungrup_adi =? AND firma = ?", new String[]{grupAdi,firma}, null,null,null);
		
		 cursor2.moveToFirst();
		 grupKodu = cursor2.getString(0);
		 cursor2.close();
		

		 Map<String, Integer> siparisListesi = new HashMap<String, Integer>();
		 cursor3 = db.query(true, "siparis", new String[]{"malzeme_kodu", "miktar"}, null,
				 null,"malzeme_kodu",null,null,null);
		
		 if (cursor3.moveToFirst())
		 {
			 do 
			 {
				 siparisListesi.put(cursor3.getString(0), cursor3.getInt(1));
			 } 
			 while (cursor3.moveToNext());
		 }
		 cursor3.close();
		
		 String sqlSorgu = "SELECT m.malzeme_kodu,m" +
		 		".malzeme_adi,m.fiyat,s.miktar FROM malzeme m LEFT OUTER JOIN stok S ON m.malzeme_kodu=s" +
		 		".malzeme_kodu WHERE m.grup=? AND m.firma = ? AND malzeme_adi LIKE ?";
		 cursor1 = db.rawQuery(sqlSorgu, new String[]{grupKodu,firma,"%"+urunAdi+"%"});
		 if (cursor1.moveToFirst())
		 {
			 do
			 {
				
				 if (siparisListesi.get(cursor1.getString(0)) == null) 
				 {
					 Fiyat fiyat = new Fiyat(cursor1.getString(0),cursor1.getString(1),
							 cursor1.getDouble(2),0,cursor1.getDouble(3),false);
					 urunAdiListesi.add(fiyat);
					 
				 }
				 else
				 {
					 Fiyat fiyat = new Fiyat(cursor1.getString(0), "\u2714 "+cursor1.getString(1),
							 cursor1.getDouble(2),siparisListesi.get(cursor1.getString(0)),cursor1.getDouble(3),false);
					 urunAdiListesi.add(fiyat);
				 }
			 }
			 while (cursor1.moveToNext());
		 }
		 cursor1.close();
		 db.close();
		 return urunAdiListesi;
	 }

	 /**
	  * Distinct material codes in the working order, paid and free lines alike.
	  */
	 public ArrayList<String> getMalzemeKoduFromSiparis()
	 {
		
		 ArrayList<String> malzemeKoduListesi = new ArrayList<String>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = null;
		 cursor = db.query(true, "siparis",new String[]{"malzeme_kodu"},null,null,
				 "malzeme_kodu",null,null,null);
		 if (cursor.moveToFirst()) 
		 {
			 do
			 {
				 malzemeKoduListesi.add(cursor.getString(0));
			 }
			 while(cursor.moveToNext());
		 }
		 cursor.close();
		
		 db.close();
		 return malzemeKoduListesi;
	 }

	 /**
	  * Code of the last material with this exact name, across every firma. Returns "" when none
	  * matches, so callers can test for that instead of null.
	  */
	 public String getMalzemeKodu(String malzemeAdi)
	 {
		
		 String malzemeKodu = null;
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = db.query(true, "malzeme", new String[]{"malzeme_kodu"},
				 "malzeme_adi = ? ",new String[]{malzemeAdi},null,null,null,null);
		 if (cursor.moveToFirst()) 
		 {
			 do
			 {
				 malzemeKodu = cursor.getString(0);
			 } while (cursor.moveToNext());
		}
		 else
		 {
			 malzemeKodu = "";
		 }

		 cursor.close();
		 db.close();
		 return malzemeKodu;
	 }

	 /**
	  * Gathers what a detail view needs for one material and one customer. The base price comes
	  * from malzeme, where code and firma must match a row. Stock comes from stok and is 0 when
	  * missing. Today's price-list rows then override the price: first a row for the customer's
	  * special code, then a row for the customer code, so a customer-specific price beats a
	  * special-code price. Any override sets aciklama to "(Ozel Fiyat)" and ozelFiyatVarmi to 1.
	  */
	 public MalzemeAyrinti getMalzemeAyrinti(String malzemeKodu, String musteriAdi, String firma)
	 {
	
		 SQLiteDatabase db = this.getWritableDatabase();
		 String malzemeAdi = null;
		 String aciklama = "";		
		 int ozelFiyatVarmi = 0;
		 String[] columns = {"malzeme_kodu",
				 					 "malzeme_adi",
				 					 "birim",
				 					 "fiyat",
				 					 "kdv",
				 					 "sip_grubu",
				 					 "grup",
		 						     "barkod"};
		 Cursor cursor = db.query("malzeme", columns,"malzeme_kodu =? and firma = ?",
				 									new String[]{malzemeKodu,firma},null,null,null);
		 cursor.moveToFirst();
		 malzemeAdi = cursor.getString(1);
		 String birim = cursor.getString(2);
		 double fiyat = cursor.getDouble(3);
		 int kdv =  cursor.getInt(4);
		 int sipGrup = cursor.getInt(5); 
		 String malzemeGrup = cursor.getString(6);
		 String barkod = cursor.getString(7);
		 cursor.close();
		
	
		 String[] columns1 = {"miktar"};
		 // The stok lookup does not filter by firma, so the first stok row for the code is used
		 // whichever company the material belongs to.
		 Cursor cursor1 = db.query("stok",columns1,"malzeme_kodu =? ",new String[]{malzemeKodu},null,null,null);
		 double stokmiktar= 0;	
		 if(cursor1!=null && cursor1.moveToFirst()) 
		 {
			 stokmiktar =  cursor1.getDouble(0);
		 }
		 cursor1.close();
		 
		 
		 // The customer must exist by name. Its special code and its code feed the two price-list
		 // queries below.
		 Cursor cursor2 = db.query("musteri",new String[]{"musteri_ozel_kodu","musteri_kodu"},
				 "musteri_adi = ?",new String[]{musteriAdi},null,null,null);	
		 cursor2.moveToFirst();
		 String musteriOzelKodu = cursor2.getString(0);
		 String musteriKodu = cursor2.getString(1);
		 cursor2.close();
		
		 //TARIH YARAT
		 Date dt = new Date();
		 // yyyyMMdd in the device's default time zone. The same string fills both bounds, so a
		 // price row applies on its first and its last day as well.
		 SimpleDateFormat formatBugun = new SimpleDateFormat("yyyyMMdd");
		 String bugun = formatBugun.format(dt);
	
		 Cursor cursor3 = db.query("fiyatlistesi",new String[]{"fiyat"},
				 "malzeme_kodu = ? and firma = ? and musteri_ozel_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?",
				 new	String[]{malzemeKodu,firma,musteriOzelKodu,bugun ,bugun},null,null,null);
	
		 // When several price rows match, the loop keeps the last one read.
		 if (cursor3.moveToFirst())
		 {
			 do
			 {
				 fiyat = cursor3.getDouble(0);
				 aciklama = "(Ozel Fiyat)";
				 ozelFiyatVarmi = 1;
			 } while (cursor3.moveToNext());
				 
		 }
		 cursor3.close();
		
		 Cursor cursor4 = db.query("fiyatlistesi", new String[]{"fiyat"}, 
				 "malzeme_kodu = ? and firma = ? and musteri_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?", 
				 new String[]{malzemeKodu,firma,musteriKodu,bugun,bugun}, null, null, null);

		 if(cursor4.moveToFirst())
		 {
			 do
			 {
				 fiyat = cursor4.getDouble(0);
				 aciklama = "(Ozel Fiyat)";
				 ozelFiyatVarmi = 1;
			 }
			 while (cursor4.moveToNext());

		 }
		 cursor4.close();
		
		 MalzemeAyrinti ayrinti = new MalzemeAyrinti(malzemeKodu, malzemeAdi,
				 									birim, fiyat, kdv,
				 									sipGrup, aciklama,
				 									ozelFiyatVarmi,malzemeGrup,
				 									firma,stokmiktar,barkod); 
		 db.close();
		 return  ayrinti; 
	 }

    /**
     * Reprices one siparis row after a change and returns {price, flag}. The price starts at the
     * malzeme price for the customer's firma and is overridden by today's price-list rows,
     * special-code rows first and customer-code rows second, so the last matching row wins.
     * dahilindirim counts all matching rows and dahilindirim1 counts those whose dahil_indirim is
     * 1. The row's indirim is reset to 0 and tutar is recomputed with KDV.
     */
    public double[] setFiyatGuncelle(int id, String malzemeKodu, String musteriAdi, int miktar, int malzemeKdv) {
        double[] fiyatdahilIndirim = new double[2];
        SQLiteDatabase db = this.getWritableDatabase();
        double dahilindirim = 0;
        int dahilindirim1 = 0;
        Cursor cursor = db.query("musteri", new String[]{"musteri_ozel_kodu", "musteri_kodu", "firma"}, "musteri_adi = ?", new String[]{musteriAdi}, null, null, null);
        cursor.moveToFirst();
        String musteriOzelKodu = cursor.getString(0);
        String musteriKodu = cursor.getString(1);
        String firma = cursor.getString(2);
        cursor.close();

        // Material price for the customer's firma. A code that does not exist for that firma makes
        // getDouble throw on the empty cursor.
        Cursor cursor1 = db.query("malzeme", new String[]{"fiyat"}, "malzeme_kodu =? and firma = ?", new String[]{malzemeKodu, firma}, null, null, null);
        cursor1.moveToFirst();
        double fiyat = cursor1.getDouble(0);
        cursor1.close();
        // Fatura Tarihini alıyoruz iskontolar için.
        Date date = new Date();
        DateFormat timeFormat = new SimpleDateFormat("yyyyMMdd");
        String tarih = timeFormat.format(date);

        //Müşteri fiyatını kontrol eder
        Cursor cursor2 = db.query("fiyatlistesi", new String[]{"fiyat", "dahil_indirim"}, "malzeme_kodu = ? and firma = ? and musteri_ozel_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?", new String[]{malzemeKodu, firma, musteriOzelKodu, tarih, tarih}, null, null, null);
        if (cursor2.moveToFirst()) {
            do {
                fiyat = cursor2.getDouble(0);
                if (cursor2.getInt(1) == 1) {
                    dahilindirim1++;
                }
                dahilindirim++;
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        //Müşteri fiyatını kontrol eder
        Cursor cursor5 = db.query("fiyatlistesi", new String[]{"fiyat", "dahil_indirim"}, "malzeme_kodu = ? and firma = ? and musteri_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?", new String[]{malzemeKodu, firma, musteriKodu, tarih, tarih}, null, null, null);
        if (cursor5.moveToFirst()) {
            do {
                fiyat = cursor5.getDouble(0);
                if (cursor5.getInt(1) == 1) {
                    dahilindirim1++;
                }
                dahilindirim++;
            } while (cursor5.moveToNext());
        }
        cursor5.close();
        ContentValues values = new ContentValues();
        values.put("fiyat", fiyat);
        values.put("indirim", 0);
        // The stored dahil_indirim is the raw count of matching price rows, written before the
        // adjustment below.
        values.put("dahil_indirim", dahilindirim);
        // Gross amount with VAT and no discount. For example miktar 4, fiyat 2.5 and kdv 18 give 4
        // * 2.5 * 1.18 = 11.8. Casting malzemeKdv to double keeps 18 / 100 from becoming 0 in
        // integer division.
        values.put("tutar", (miktar * fiyat * ((double) malzemeKdv / 100 + 1)));
        values.put("aciklama", "");
        db.update("siparis", values, "_id = ?", new String[]{String.valueOf(id)});
        db.close();
        // Only the returned flag is adjusted. With a single matching row flagged 1, the row stores
        // 1 but the caller gets 0. With one row flagged 0, both are 1. With two matching rows,
        // both are 2.
        if (dahilindirim == 1 && dahilindirim1 == 1)
            dahilindirim = 0;
        fiyatdahilIndirim[0] = fiyat;
        fiyatdahilIndirim[1] = dahilindirim;
        return fiyatdahilIndirim;

    }

    /**
     * Adds a material to the working order. Free lines (indirim 100) are never merged into. When
     * no paid line for the code and firma exists, a new row is inserted with the caller's tutar.
     * The indirim argument is stored in dahil_indirim, and the indirim column keeps its default 0.
     */
    public void setSiparis(String malzemekodu, String malzemeadı, String malzemeozelkodu, int miktar, String birim, double fiyat, int kdv, double tutar, String siparisgrubu, int indirim, String firma) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Siparis de aynı malzemeden var mı ??
        Cursor cursor = db.query("siparis", new String[]{"miktar", "_id"}, "malzeme_kodu = ? and firma = ? and indirim <> 100 ", new String[]{malzemekodu, firma}, null, null, null);
        int sayac = 0;
        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                // Every matching row is updated. Each gets the new miktar added to its own, and
                // tutar is that of the summed miktar, worked out as the callers do.
                values.put("miktar", miktar + cursor.getInt(0));
                // For example, an existing miktar of 3 plus 2 more at fiyat 10 and kdv 18 gives 5
                // * 10 * 1.18 = 59.0. Dividing by 100.0 keeps the VAT fraction from being
                // truncated to 0.
                values.put("tutar", (miktar + cursor.getInt(0)) * fiyat * (1 + kdv / 100.0));
                db.update("siparis", values, "_id = ?", new String[]{String.valueOf(cursor.getInt(1))});
                sayac++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Malzeme daha önceden yoksa
        if (sayac == 0) {
            ContentValues values = new ContentValues();
            values.put("malzeme_kodu", malzemekodu);
            values.put("malzeme_adi", malzemeadı);
            values.put("malzeme_ozel_kodu", malzemeozelkodu);
            values.put("miktar", miktar);
            values.put("birim", birim);
            values.put("fiyat", fiyat);
            values.put("kdv", kdv);
            values.put("tutar", tutar);
            values.put("sip_grubu", siparisgrubu);
            values.put("dahil_indirim", indirim);
            values.put("firma", firma);

            db.insert("siparis", null, values);
        }
        db.close();
    }

    /**
     * Distinct sip_grubu values in the working order, as ints. Each value can be passed to
     * setStFisWithSipGru and setStLineWithSipGru to write one header per group.
     */
    public ArrayList<Integer> getSiparisGrubu() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> siparis = new ArrayList<Integer>();
        Cursor cursor = db.query(true, "siparis", new String[]{"sip_grubu"}, null, null, "sip_grubu", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                try {
                    siparis.add(cursor.getInt(0));
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return siparis;
    }

    /**
     * Before listing, deletes every siparis row whose firma differs from this customer's, so this
     * read also drops lines entered for another company. The remaining rows come back sorted by
     * malzeme_kodu.
     */
    public ArrayList<Siparis> getSiparis(String musteriadı) {
        ArrayList<Siparis> siparisler = new ArrayList<Siparis>();
        SQLiteDatabase db = this.getWritableDatabase();

        String firma = "";
        Cursor cursor0 = db.query("musteri", new String[]{"firma"}, "musteri_adi = ?", new String[]{musteriadı}, null, null, null);
        cursor0.moveToFirst();
        firma = cursor0.getString(0);
        cursor0.close();

        //başka firmadan sipariş varsa sil
        db.delete("siparis", "firma <> ? ", new String[]{firma});

        Cursor cursor = db.query("siparis", new String[]{"_id", "malzeme_adi", "miktar", "tutar", "indirim", "aciklama", "kdv", "fiyat", "dahil_indirim", "malzeme_kodu", "malzeme_ozel_kodu", "birim"}, null, null, null, null, "malzeme_kodu");
        if (cursor.moveToFirst()) {
            do {
                siparisler.add(new Siparis(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getDouble(3), cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getDouble(7), cursor.getInt(8), cursor.getString(9), cursor.getString(10), cursor.getString(11)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return siparisler;
    }

    /**
     * Empties the whole working order, free lines included. freelistesi is left as it is.
     */
    public void setSiparisSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("siparis", null, null);
        db.close();
    }




    /**
     * Removes only the free lines (indirim 100) and every pending free-goods choice in
     * freelistesi. Paid lines stay.
     */
    public void setFreeSiparisSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("siparis", "indirim = ? ", new String[]{String.valueOf(100)});
        db.delete("freelistesi", null, null);
        db.close();
    }

    public void setFreeListesiSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("freelistesi", null, null);
        db.close();
    }

    /**
     * Writes one header for the whole working order. tutar is the sum of every siparis row's
     * tutar, with free lines adding 0. tip keeps its default 0 and aktarildi its default '0'. With
     * AUTOINCREMENT, max(_id) is the id just inserted, provided nothing else inserts into stfis in
     * between. setStLine takes that id as siparisno.
     */
    public int setStFis(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // HH gives hours 00 to 23.
        DateFormat timeFormat = new SimpleDateFormat("HH-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("HH-mm-ss");
        String tarih = dateFormat.format(date);
        String saat = timeFormat.format(date);
        // dakika keeps the seconds, so two headers written in the same second share it. setGps and
        // setGpstoNewStfis rely on that when updating both.
        String dakika = timeFormat1.format(date);
        double toplamTutar = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("siparis", new String[]{"tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                toplamTutar += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma = "";
        // The customer must exist by name. The header's firma comes from musteri, not from the
        // siparis rows.
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", toplamTutar);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    /**
     * Like setStFis, but the total covers only the lines whose sip_grubu equals sipgru. The number
     * is compared as text, for example 1 becomes "1", which matches the text sip_grubu stores.
     */
    public int setStFisWithSipGru(String musteriKodu, String musteriAdi, String slsKodu, int sipgru) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("HH-mm-ss");
        String tarih = dateFormat.format(date);
        String saat = timeFormat.format(date);
        String dakika = timeFormat1.format(date);
        double toplamTutar = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("siparis", new String[]{"tutar"}, "sip_grubu =?", new String[]{String.valueOf(sipgru)}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                toplamTutar += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma;
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", toplamTutar);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    /**
     * Newest header id. max returns null on an empty stfis, and getInt reads that as 0.
     */
    public int getSonStFisId() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();
        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    /**
     * One text line per stline row of the header, in the form name, two spaces, "=", two spaces,
     * quantity, a space, unit, newline, for example "NAME  =  5 BOX\n". Returns an empty string
     * when the header has no lines.
     */
    public String getStLineforPrint(int siparisno) {
        StringBuilder satirlar = new StringBuilder();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor1 = db.query("stline", new String[]{"malzeme_adi", "miktar", "birim"}, "fisid = ?  ", new String[]{String.valueOf(siparisno)}, null, null, null);
        if (cursor1.moveToFirst()) {
            do {
                satirlar.append(cursor1.getString(0) + "  =  " + cursor1.getString(1) + " " + cursor1.getString(2) + "\n");

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();

        return satirlar.toString();
    }

    // Malzemenin barkodu yazdırmak için
    public String getBarkod(String malzemeKodu) {
        String barkod = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor1 = db.query("malzeme", new String[]{"barkod"}, "malzeme_kodu = ?  ", new String[]{malzemeKodu}, null, null, null);
        if (cursor1.moveToFirst()) {
            do {
                barkod = cursor1.getString(0);

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();

        return barkod;
    }

    // şirket numarasından şirket adını yazdırmak için
    public String getSirketAdiForPrint(String sirketNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sirketAdi = "";

        try {
            Cursor c = db.query("sirketlistesi", new String[]{"sirket_adi"}, "sirket_no = ? ", new String[]{sirketNo.trim()}, null, null, null);
            if (c.moveToFirst()) sirketAdi = c.getString(0);
            c.close();
        } catch (Exception ex1) {
            db.close();
        }
        db.close();
        return sirketAdi;
    }

    /**
     * Same as setStFis but the header is written with tip 2. The total still covers every siparis
     * row.
     */
    public int setStFisIade(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("HH-mm-ss");
        String tarih = dateFormat.format(date);
        String saat = timeFormat.format(date);
        String dakika = timeFormat1.format(date);
        double toplamTutar = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("siparis", new String[]{"tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                toplamTutar += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma = "";
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tip", 2);
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", toplamTutar);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    /**
     * Copies every siparis row into stline under header siparisno, adding today's date, the
     * customer and the sls code. Values are read as strings and stored back by column affinity, so
     * fiyat "2.45" becomes a REAL again. dahil_indirim is not carried over, and the working order
     * is left as it is.
     */
    public void setStLine(int siparisno, String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tarih = dateFormat.format(date);
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("siparis", new String[]{"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim", "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("tarih", tarih);
                values.put("fisid", siparisno);
                values.put("musteri_kodu", musteriKodu);
                values.put("musteri_adi", musteriAdi);
                values.put("malzeme_kodu", cursor.getString(0));
                values.put("malzeme_adi", cursor.getString(1));
                values.put("miktar", cursor.getString(2));
                values.put("birim", cursor.getString(3));
                values.put("fiyat", cursor.getString(4));
                values.put("kdv", cursor.getString(5));
                values.put("tutar", cursor.getString(6));
                values.put("sls_kodu", slsKodu);
                values.put("indirim", cursor.getString(7));
                values.put("aciklama", cursor.getString(8));
                values.put("firma", cursor.getString(9));
                values.put("malzeme_ozel_kodu", cursor.getString(10));
                values.put("sip_grubu", cursor.getString(11));
                db.insert("stline", null, values);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    /**
     * Same copy as setStLine, restricted to the lines whose sip_grubu equals sipgru. The value is
     * compared as text.
     */
    public void setStLineWithSipGru(int siparisno, String musteriKodu, String musteriAdi, String slsKodu, int sipgru) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tarih = dateFormat.format(date);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query("siparis", new String[]{"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim", "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"}, "sip_grubu = ?", new String[]{String.valueOf(sipgru)}, null, null, null);
        } catch (Exception ex) {
            cursor = null;
        }

        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("tarih", tarih);
                values.put("fisid", siparisno);
                values.put("musteri_kodu", musteriKodu);
                values.put("musteri_adi", musteriAdi);
                values.put("malzeme_kodu", cursor.getString(0));
                values.put("malzeme_adi", cursor.getString(1));
                values.put("miktar", cursor.getString(2));
                values.put("birim", cursor.getString(3));
                values.put("fiyat", cursor.getString(4));
                values.put("kdv", cursor.getString(5));
                values.put("tutar", cursor.getString(6));
                values.put("sls_kodu", slsKodu);
                values.put("indirim", cursor.getString(7));
                values.put("aciklama", cursor.getString(8));
                values.put("firma", cursor.getString(9));
                values.put("malzeme_ozel_kodu", cursor.getString(10));
                values.put("sip_grubu", cursor.getString(11));
                db.insert("stline", null, values);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

    }

    /**
     * Records a visit as a tip 1 header with tutar 0 and no stline rows. It does not return the
     * new id, so setGps or setGpstoNewStfis locate it as the newest header.
     */
    public void setZiyaret(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("HH-mm-ss");
        String tarih = dateFormat.format(date);
        String saat = timeFormat.format(date);
        String dakika = timeFormat1.format(date);
        SQLiteDatabase db = this.getWritableDatabase();

        String firma = "";
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tip", 1);
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", 0);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        db.close();
    }

    public void setEskiSiparisleriSil() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the same yyyy-MM-dd form that setStFis, setStLine, setNakit and setCek
        // write, which the text comparison below depends on.
        String tarih = dateFormat.format(date);
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows that are both transferred (aktarildi = 1) and dated other than today are
        // removed. Today's rows and untransferred rows stay. The
        // match is on exact yyyy-MM-dd text, so islem_tarihi in nakit and cek must use the same
        // format.
        db.delete("stfis", "tarih <> ? and aktarildi = ?", new String[]{tarih, "1"});
        db.delete("stline", "tarih <> ? and aktarildi = ?", new String[]{tarih, "1"});
        db.delete("nakit", "islem_tarihi <> ? and aktarildi = ?", new String[]{tarih, String.valueOf(1)});
        db.delete("cek", "islem_tarihi <> ? and aktarildi = ?", new String[]{tarih, String.valueOf(1)});
        db.close();
    }

    //Aktarılmamış kayıtları siparis ve pars veri tabanlarına kopyalar
    public void genSiparis(Context context,String dbname)
    {
        // Copies every untransferred row of stfis, stline, nakit and cek into two other databases
        // using the same ContentValues for both. Nothing here changes aktarildi, so a second call
        // copies the same rows again until setAktarildi marks them.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d_date = sdf.format(date);
        SQLiteDatabase liveDB = this.getWritableDatabase();
        // The daily database is opened under the name the caller passes, while pars always uses
        // its fixed helper.
        SQLiteDatabase dailyDB = new SiparisDB(context,dbname).getWritableDatabase();
        SQLiteDatabase parsDB = new ParsDB(context).getWritableDatabase();
        Cursor c = liveDB.query("stfis", new String[]{"_id", "tip", "tarih", "saat", "musteri_kodu", "musteri_adi", "tutar", "sls_kodu", "firma", "aciklama", "gps"}, "aktarildi = ?", new String[] { "0" }, null, null, null);
        if (c.moveToFirst() )
        {
            do {
                ContentValues cv1 = new ContentValues();
                // The header keeps its local _id in both targets, so copied stline fisid values
                // still point to it. If a target already holds that _id, SQLiteDatabase.insert
                // returns -1 for that row rather than throwing.
                cv1.put("_id",c.getString(0));
                cv1.put("tip",c.getString(1));
                // tarih is replaced by today's date rather than copied, while saat keeps the
                // original time.
                cv1.put("tarih",d_date);
                cv1.put("saat",c.getString(3));
                cv1.put("musteri_kodu",c.getString(4));
                cv1.put("musteri_adi",c.getString(5));
                cv1.put("tutar",c.getString(6));
                cv1.put("sls_kodu",c.getString(7));
                cv1.put("firma",c.getString(8));
                cv1.put("aciklama",c.getString(9));
                cv1.put("gps",c.getString(10));
                dailyDB.insert("stfis", null, cv1);
                parsDB.insert("stfis", null, cv1);
            } while (c.moveToNext());
        }
        c.close();
        // Lines are copied without malzeme_ozel_kodu, firma and sip_grubu. tarih is again today's
        // date.
        c = liveDB.query("stline", new String[]{"fisid","musteri_kodu", "musteri_adi","malzeme_kodu",
                "malzeme_adi","miktar","birim","fiyat","kdv","tutar",
                "sls_kodu","indirim","aciklama"}, "aktarildi = ?", new String[]{"0"}, null, null, null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("tarih",d_date);
                cv1.put("fisid",c.getString(0));
                cv1.put("musteri_kodu",c.getString(1));
                cv1.put("musteri_adi",c.getString(2));
                cv1.put("malzeme_kodu",c.getString(3));
                cv1.put("malzeme_adi",c.getString(4));
                cv1.put("miktar",c.getString(5));
                cv1.put("birim",c.getString(6));
                cv1.put("fiyat",c.getString(7));
                cv1.put("kdv",c.getString(8));
                cv1.put("tutar",c.getString(9));
                cv1.put("sls_kodu",c.getString(10));
                cv1.put("indirim",c.getString(11));
                cv1.put("aciklama",c.getString(12));
                dailyDB.insert("stline",null,cv1);
                parsDB.insert("stline",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        // Collections are copied without _id or aktarildi, so each target assigns its own ids.
        c = liveDB.query("nakit", new String[]{"islem_tarihi","islem_saati", "musteri_kodu",
                "musteri_adi","tutar","aciklama","firma",
                "sls_kodu","gps"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null,null,null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("islem_tarihi",c.getString(0));
                cv1.put("islem_saati",c.getString(1));
                cv1.put("musteri_kodu",c.getString(2));
                cv1.put("musteri_adi",c.getString(3));
                cv1.put("tutar",c.getString(4));
                cv1.put("aciklama",c.getString(5));
                cv1.put("firma",c.getString(6));
                cv1.put("sls_kodu",c.getString(7));
                cv1.put("gps",c.getString(8));
                dailyDB.insert("nakit",null,cv1);
                parsDB.insert("nakit",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        c = liveDB.query("cek", new String[]{"islem_tarihi","islem_saati","musteri_kodu","musteri_adi","vade_tarihi","cekno","banka","tutar","aciklama","firma","sls_kodu","gps"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null,null,null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("islem_tarihi",c.getString(0));
                cv1.put("islem_saati",c.getString(1));
                cv1.put("musteri_kodu",c.getString(2));
                cv1.put("musteri_adi",c.getString(3));
                cv1.put("vade_tarihi",c.getString(4));
                cv1.put("cekno",c.getString(5));
                cv1.put("banka",c.getString(6));
                cv1.put("tutar",c.getString(7));
                cv1.put("aciklama",c.getString(8));
                cv1.put("firma",c.getString(9));
                cv1.put("sls_kodu",c.getString(10));
                cv1.put("gps",c.getString(11));
                dailyDB.insert("cek",null,cv1);
                parsDB.insert("cek",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        liveDB.close();
        dailyDB.close();
        parsDB.close();
    }

    //Kaydedilen verileri aktardi flagını 1 yapar
    public void setAktarildi()
    {
        // Marks every row of the four tables, with no where clause. stfis and stline get the text
        // "1" and nakit and cek the integer 1, matching how each table's queries compare the flag.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues stFisValues = new ContentValues();
        stFisValues.put("aktarildi","1");
        db.update("stfis", stFisValues, null, null);

        ContentValues stLineValues = new ContentValues();
        stLineValues.put("aktarildi","1");
        db.update("stline", stLineValues, null, null);

        ContentValues nakitValues = new ContentValues();
        nakitValues.put("aktarildi",1);
        db.update("nakit",nakitValues,null,null);

        ContentValues cekValues = new ContentValues();
        cekValues.put("aktarildi",1);
        db.update("cek",cekValues,null,null);
        db.close();
    }
    //Aktarılmamış kayıtlar bugünün ay bilgisiyle archive veritabanına kaydedilir
    public void genArchiveDB(Context context)
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String bugun = sdf.format(date);
        // split gives [yyyy, MM, dd]. parseInt of the month part drops a leading zero, so "03"
        // becomes ay 3 on every copied row.
        String[] tarihParcalari = bugun.split("-");
        SQLiteDatabase liveDB = this.getWritableDatabase();
        SQLiteDatabase archiveDB = new ArchiveDB(context).getWritableDatabase();
        Cursor c = liveDB.query("stfis", new String[]{"_id", "tip", "tarih", "saat", "musteri_kodu", "musteri_adi", "tutar", "sls_kodu", "firma", "aciklama", "gps"}, "aktarildi = ?", new String[] { "0" }, null, null, null);
        if (c.moveToFirst() )
        {
            do {
                ContentValues cv1 = new ContentValues();
                // Unlike genSiparis, tarih keeps the row's own date here, and ay is always the
                // current month, not the month of tarih.
                cv1.put("_id",c.getString(0));
                cv1.put("tip",c.getString(1));
                cv1.put("tarih",c.getString(2));
                cv1.put("ay",Integer.parseInt(tarihParcalari[1]));
                cv1.put("saat",c.getString(3));
                cv1.put("musteri_kodu",c.getString(4));
                cv1.put("musteri_adi",c.getString(5));
                cv1.put("tutar",c.getString(6));
                cv1.put("sls_kodu",c.getString(7));
                cv1.put("firma",c.getString(8));
                cv1.put("aciklama",c.getString(9));
                cv1.put("gps",c.getString(10));
                archiveDB.insert("stfis", null, cv1);
            } while (c.moveToNext());
        }
        c.close();
        // The archive copy of a line includes malzeme_ozel_kodu, which genSiparis leaves out, but
        // still leaves out firma and sip_grubu.
        c = liveDB.query("stline", new String[]{"fisid",
                "tarih",
                "musteri_kodu",
                "musteri_adi",
                "malzeme_kodu",
                "malzeme_adi",
                "malzeme_ozel_kodu",
                "miktar",
                "birim",
                "fiyat",
                "kdv",
                "tutar",
                "sls_kodu",
                "indirim",
                "aciklama"}, "aktarildi = ?", new String[]{"0"}, null, null, null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("fisid",c.getString(0));
                cv1.put("ay",Integer.parseInt(tarihParcalari[1]));
                cv1.put("tarih",c.getString(1));
                cv1.put("musteri_kodu",c.getString(2));
                cv1.put("musteri_adi",c.getString(3));
                cv1.put("malzeme_kodu",c.getString(4));
                cv1.put("malzeme_adi",c.getString(5));
                cv1.put("malzeme_ozel_kodu",c.getString(6));
                cv1.put("miktar",c.getString(7));
                cv1.put("birim",c.getString(8));
                cv1.put("fiyat",c.getString(9));
                cv1.put("kdv",c.getString(10));
                cv1.put("tutar",c.getString(11));
                cv1.put("sls_kodu",c.getString(12));
                cv1.put("indirim",c.getString(13));
                cv1.put("aciklama",c.getString(14));
                archiveDB.insert("stline",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        c = liveDB.query("nakit", new String[]{"islem_tarihi",
                "islem_saati",
                "musteri_kodu",
                "musteri_adi",
                "tutar",
                "aciklama",
                "firma",
                "sls_kodu",
                "gps"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null, null, null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("islem_tarihi",c.getString(0));
                cv1.put("ay",Integer.parseInt(tarihParcalari[1]));
                cv1.put("islem_saati",c.getString(1));
                cv1.put("musteri_kodu",c.getString(2));
                cv1.put("musteri_adi",c.getString(3));
                cv1.put("tutar",c.getString(4));
                cv1.put("aciklama",c.getString(5));
                cv1.put("firma",c.getString(6));
                cv1.put("sls_kodu",c.getString(7));
                cv1.put("gps",c.getString(8));
                archiveDB.insert("nakit",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        c = liveDB.query("cek", new String[]{"islem_tarihi",
                "islem_saati",
                "musteri_kodu",
                "musteri_adi",
                "vade_tarihi",
                "cekno",
                "banka",
                "tutar",
                "aciklama",
                "firma",
                "sls_kodu",
                "gps"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null, null, null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv1 = new ContentValues();
                cv1.put("islem_tarihi",c.getString(0));
                cv1.put("ay",Integer.parseInt(tarihParcalari[1]));
                cv1.put("islem_saati",c.getString(1));
                cv1.put("musteri_kodu",c.getString(2));
                cv1.put("musteri_adi",c.getString(3));
                cv1.put("vade_tarihi",c.getString(4));
                cv1.put("cekno",c.getString(5));
                cv1.put("banka",c.getString(6));
                cv1.put("tutar",c.getString(7));
                cv1.put("aciklama",c.getString(8));
                cv1.put("firma",c.getString(9));
                cv1.put("sls_kodu",c.getString(10));
                cv1.put("gps",c.getString(11));
                archiveDB.insert("cek",null,cv1);
            }while(c.moveToNext());
        }
        c.close();
        liveDB.close();
        archiveDB.close();
    }

    //Arşivdeki bugünkü bir siparişi satırlarıyla birlikte yeni bir aktarılmamış sipariş olarak kopyalar
    public void setSiparisKopyala(Context context,int id)
    {
        // Copies one archived header and its lines back as a new local order. The archive header
        // must have this _id and today's tarih. The copy gets a fresh local id, the current time
        // and aktarildi 0, so the next export picks it up again.
        SQLiteDatabase liveDB = this.getWritableDatabase();
        SQLiteDatabase archiveDB = new ArchiveDB(context).getWritableDatabase();
        Date date = new Date();
        SimpleDateFormat d_sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The hour is 00 to 23, so half past midnight is written as "00-30".
        SimpleDateFormat s_sdf = new SimpleDateFormat("HH-mm");
        SimpleDateFormat m_sdf = new SimpleDateFormat("HH-mm-ss");
        String d_str = d_sdf.format(date);
        String s_str = s_sdf.format(date);
        String m_str = m_sdf.format(date);
        String firma_str = "";
        Cursor c = archiveDB.query("stfis", new String[]{"tip",
                "musteri_kodu",
                "musteri_adi",
                "tutar",
                "sls_kodu",
                "firma",
                "aciklama",
                "gps"}, "_id = ? AND tarih = ?",new String[]{String.valueOf(id),d_str}, null, null, null);
        if ( c.moveToFirst() )
        {
            do
            {
                // firma is kept from the archived header so the copied lines can carry it; the
                // archived lines do not supply it.
                firma_str = c.getString(5);
                ContentValues cv = new ContentValues();
                cv.put("tip",c.getString(0));
                cv.put("tarih",d_str);
                cv.put("saat",s_str);
                cv.put("musteri_kodu",c.getString(1));
                cv.put("musteri_adi",c.getString(2));
                cv.put("tutar",c.getString(3));
                cv.put("sls_kodu",c.getString(4));
                cv.put("firma",c.getString(5));
                cv.put("aktarildi",0);
                cv.put("aciklama",c.getString(6));
                cv.put("gps",c.getString(7));
                cv.put("dakika",m_str);
                liveDB.insert("stfis",null,cv);
            }while(c.moveToNext());
        }
        c.close();
        // max(_id) after the insert is the new header's id. If no archived header matched, nothing
        // was inserted and this is simply the newest existing header.
        c = liveDB.query("stfis",new String[]{"max(_id)"},null,null,null,null,null);
        c.moveToFirst();
        int fis_id = c.getInt(0);
        c.close();
        // Lines are matched on the archived id and today's date, then attached to the new local id
        // with aktarildi 0 and sip_grubu 0.
        c = archiveDB.query("stline", new String[]{
                "musteri_kodu",
                "musteri_adi",
                "malzeme_kodu",
                "malzeme_adi",
                "malzeme_ozel_kodu",
                "miktar",
                "birim",
                "fiyat",
                "kdv",
                "tutar",
                "sls_kodu",
                "indirim",
                "aciklama"}, "fisid = ? AND tarih = ?", new String[]{String.valueOf(id),d_str}, null, null, null);
        if(c.moveToFirst())
        {
            do
            {
                ContentValues cv = new ContentValues();
                cv.put("tarih",d_str);
                cv.put("fisid",fis_id);
                cv.put("musteri_kodu",c.getString(0));
                cv.put("musteri_adi",c.getString(1));
                cv.put("malzeme_kodu",c.getString(2));
                cv.put("malzeme_adi",c.getString(3));
                cv.put("malzeme_ozel_kodu",c.getString(4));
                cv.put("miktar",c.getString(5));
                cv.put("birim",c.getString(6));
                cv.put("fiyat",c.getString(7));
                cv.put("kdv",c.getString(8));
                cv.put("tutar",c.getString(9));
                cv.put("sls_kodu",c.getString(10));
                cv.put("aktarildi",0);
                cv.put("indirim",c.getString(11));
                cv.put("aciklama",c.getString(12));
                cv.put("firma",firma_str);
                cv.put("sip_grubu",0);
                liveDB.insert("stline",null,cv);
            }while(c.moveToNext());
        }
        c.close();
        archiveDB.close();
        liveDB.close();
    }
    //Kaydedilmiş bir sipariş satırını siler
    public void setSatirSil(int siparis_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("siparis","_id = ?",new String[]{String.valueOf(siparis_id)});
        db.close();
    }

    // Kaydedilmiş bir sipariş satırını güncellemek için
    public void setUpdateMiktar(int siparisId,int miktar,double tutar)
    {
        // tutar is written as given; the caller must recompute it for the new miktar, since fiyat
        // and kdv are not read here.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("miktar", miktar);
        cv.put("tutar",tutar);
        db.update("siparis", cv, "_id = ?", new String[]{String.valueOf(siparisId)});
        db.close();
    }
    //Bu fonksiyon aktarilmamış anakayıtları yani seçilen tipe göre siparis fatura ....
    //listeler halinde döner
    public ArrayList<StFis> getStFis()
    {
        // Untransferred headers of every tip (orders, visits, returns), each mapped to a StFis
        // with id, customer name, total, tip and note.
        ArrayList<StFis> siparis = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query("stfis",new String[]{
                "_id",
                "musteri_adi",
                "tutar",
                "tip",
                "aciklama"
        },"aktarildi = ?",new String[]{"0"},null,null,null);
        if(c.moveToFirst() )
        {
            do
            {
                StFis stFis = new StFis(c.getInt(0),c.getString(1),c.getDouble(2),c.getInt(3),c.getString(4));
                siparis.add(stFis);
            }while ( c.moveToNext() );
        }
        c.close();
        db.close();
        return siparis;
    }
    //Bu fonksiyon aktarilmiş, tipi 0 olan anakayıtları
    //listeler halinde döner
    public ArrayList<StFis> getGonderilmisSiparisler()
    {
        // Transferred headers of tip 0 only, so visits (1) and returns (2) are left out.
        ArrayList<StFis> siparis = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query("stfis",new String[]{
                "_id",
                "musteri_adi",
                "tutar",
                "tip",
                "aciklama"
        },"aktarildi = ? and tip = ? ",new String[]{"1","0"},null,null,null);
        if(c.moveToFirst() )
        {
            do
            {
                StFis stFis = new StFis(c.getInt(0),c.getString(1),c.getDouble(2),c.getInt(3),c.getString(4));
                siparis.add(stFis);
            }while ( c.moveToNext() );
        }
        c.close();
        db.close();
        return siparis;
    }

    //Bugünkü Müşteri Listesi.
    public String getStFisToday()
    {
        // Counts today's headers per customer, one line each, followed by a total. For example,
        // two headers for A and one for B give "A = 2\r\nB = 1\r\nToplam = 3". With none, only
        // "Toplam = 0" is returned.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d_date = sdf.format(date);
        StringBuilder msg_str = new StringBuilder();
        int toplam = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query("stfis",new String[]{
                "musteri_adi",
                "count(musteri_adi)"
        },"tarih = ?",new String[]{d_date},"musteri_adi",null,null);
        if(c.moveToFirst() )
        {
            do
            {
                msg_str.append(c.getString(0)+ " = "+ String.valueOf(c.getInt(1))+"\r\n");
                toplam += c.getInt(1);
            }while ( c.moveToNext() );
        }
        c.close();
        db.close();
        return msg_str.append("Toplam = "+ String.valueOf(toplam)).toString();
    }

    //Siparişi ve satırlarını siler
    public void setSiparisSil(int siparisId)
    {
        // Removes the header and every line whose fisid equals the same id.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("stfis","_id = ?",new String[]{String.valueOf(siparisId)});
        db.delete("stline","fisid = ?",new String[]{String.valueOf(siparisId)});
        db.close();
    }

    //Siparişin ve satırlarının aktarildi flagını 0 yapar
    public void setMoveSiparis(int siparis_id)
    {
        // Resets aktarildi on the header and its lines, so genSiparis, genArchiveDB, getStFis and
        // the count methods treat them as unsent again.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("aktarildi",0);
        db.update("stfis", cv1, "_id = ?", new String[]{String.valueOf(siparis_id)});
        ContentValues cv = new ContentValues();
        cv.put("aktarildi",0);
        db.update("stline", cv, "fisid = ?", new String[]{String.valueOf(siparis_id)});
        db.close();
    }

    public void setSiparisDegistir(int siparisId) {

        // Appends the header's stline rows into siparis so they can be edited. Rows already in
        // siparis stay. dahil_indirim is not copied and falls back to 0. The stline rows
        // themselves are not removed here.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("stline",
                new String[] {"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim",
                        "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"},
                "fisid = ?",
                new String[] {String.valueOf(siparisId)},
                null, null, null);

        if (cS.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("malzeme_kodu", cS.getString(0));
                values.put("malzeme_adi", cS.getString(1));
                values.put("miktar", cS.getString(2));
                values.put("birim", cS.getString(3));
                values.put("fiyat", cS.getString(4));
                values.put("kdv", cS.getString(5));
                values.put("tutar", cS.getString(6));
                values.put("indirim", cS.getString(7));
                values.put("aciklama", cS.getString(8));
                values.put("firma", cS.getString(9));
                values.put("malzeme_ozel_kodu", cS.getString(10));
                values.put("sip_grubu", cS.getString(11));

                db.insert("siparis", null, values);
            } while (cS.moveToNext());
        }
        cS.close();
        db.close();
    }

    public ArrayList<String> setSiparisGonder(int siparisId) {
        // One string per line of the header: code, name, quantity and unit joined by tab
        // characters.
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<String> values = new ArrayList<String>();

        Cursor cS2 = db.query("stline",
                new String[] {"malzeme_kodu", "malzeme_adi", "miktar", "birim"},
                "fisid = ?",
                new String[] {String.valueOf(siparisId)},
                null, null, null);
        if (cS2.moveToFirst()) {
            do {
                String bir_satir = cS2.getString(0) + "\t" + cS2.getString(1) + "\t" + cS2.getString(2) + "\t" + cS2.getString(3);
                values.add(bir_satir);
            } while (cS2.moveToNext());
        }
        cS2.close();
        db.close();
        return values;
    }

    public String getSiparisNotu(int siparisId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Returns "" when no header has this id, because the exception from getString on an empty
        // cursor is caught.
        String sipAciklama = "";
        Cursor cursorAciklama = db.query("stfis",
                new String[] {"aciklama"},
                "_id = ?",
                new String[] {String.valueOf(siparisId)}, null, null, null);
        cursorAciklama.moveToFirst();
        try {
            sipAciklama = cursorAciklama.getString(0);
        } catch (Exception e) {
        }
        cursorAciklama.close();
        db.close();
        return sipAciklama;
    }

    public String getMalzemeSatirNotu(int satirId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Same as getSiparisNotu but for one working-order line.
        String sipAciklama = "";
        Cursor cursorAciklama = db.query("siparis",
                new String[] {"aciklama"},
                "_id = ?",
                new String[] {String.valueOf(satirId)}, null, null, null);
        cursorAciklama.moveToFirst();
        try {
            sipAciklama = cursorAciklama.getString(0);
        } catch (Exception e) {
        }
        cursorAciklama.close();
        db.close();
        return sipAciklama;
    }

    public void setSipariseNotEkle(int siparisId, String altNot) {
        // Replaces the header's note. stfis.aciklama is also what setGpstoNewStfis writes.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("aciklama", altNot);

        db.update("stfis",
                degerler,
                "_id = ?",
                new String[] {String.valueOf(siparisId)});
        db.close();
    }

    public void setMalzemeSatirNotEkle(int satirId, String altNot) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("aciklama", altNot);

        db.update("siparis",
                degerler,
                "_id = ?",
                new String[] {String.valueOf(satirId)});
        db.close();
    }

    public void setMalzemeSatirIndirim(int satirId, int indirim, Double tutar) {
        // tutar is stored as given; the caller works out the discounted amount.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("indirim", indirim);
        degerler.put("tutar", tutar);

        db.update("siparis",
                degerler,
                "_id = ?",
                new String[] {String.valueOf(satirId)});
        db.close();
    }

    public void setMalzemeGenelIndirim(int indirim) {
        // Applies one discount rate to every working-order line, free lines with indirim 100
        // included. tutar = miktar * fiyat * (1 - rate/100) * (1 + kdv/100); for example miktar 2,
        // fiyat 10, rate 20 and kdv 10 give 2 * 10 * 0.8 * 1.1 = 17.6.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("siparis",
                new String[] {"_id", "miktar", "fiyat", "kdv"}, null, null, null, null, null);

        if (cS.moveToFirst()) {
            do {

                int miktar = cS.getInt(1);
                double fiyat = cS.getDouble(2);
                int kdv = cS.getInt(3);

                ContentValues values = new ContentValues();
                values.put("indirim", indirim);
                values.put("tutar",
                        miktar * fiyat * (1-(double)indirim/100) * ((double)kdv/100 + 1)
                        //miktar x fiyat x (1-%indirim) x (1+%kdv)
                );

                db.update("siparis",
                        values,
                        "_id = ?",
                        new String[] {String.valueOf(cS.getInt(0))});

            } while (cS.moveToNext());
        }
        cS.close();
        db.close();
    }

    public String[] setSilStFisveStLine(int id) {
        // Reads the header's gps and note, then deletes the header and its lines. The header must
        // exist, because getString on an empty cursor throws. A null gps is returned as "0.0 ,
        // 0.0".
        String[] gps_aciklama = new String[2];
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("stfis",
                new String[] {"gps", "aciklama"},
                "_id = ?",
                new String[] {String.valueOf(id)},
                null, null, null);
        cS.moveToFirst();
        gps_aciklama[0] = cS.getString(0);
        gps_aciklama[1] = cS.getString(1);
        cS.close();

        db.delete("stfis", "_id = ?",
                new String[] {String.valueOf(id)});
        db.delete("stline", "fisid = ?",
                new String[] {String.valueOf(id)});
        db.close();

        if (gps_aciklama[0] == null) {
            gps_aciklama[0] = "0.0 , 0.0";
        }

        return gps_aciklama;
    }

    public int getStFisCount() {
        // Number of untransferred headers of every tip.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("stfis",
                new String[] {"count(_id)"},
                "aktarildi = ?",
                new String[] {"0"},
                null, null, null);
        cursor.moveToFirst();
        int cik= cursor.getInt(0);
        cursor.close();
        db.close();

        return cik;
    }

    public int getStLineCount() {
        // Number of untransferred stline rows.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("stline",
                new String[] {"count(_id)"},
                "aktarildi = ?",
                new String[] {"0"},
                null, null, null);
        cursor.moveToFirst();
        int cik2 = cursor.getInt(0);
        cursor.close();
        db.close();

        return cik2;
    }

    public int getNakitCount(){
        // Counts every nakit row, transferred or not, unlike the stfis and stline counts.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("nakit",
                new String[] {"count(_id)"},
                null, null, null, null, null);
        cursor.moveToFirst();
        int cik = cursor.getInt(0);
        cursor.close();
        db.close();

        return cik;
    }

    public int getCekCount(){
        // Counts every cek row, transferred or not.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("cek",
                new String[] {"count(_id)"},
                null, null, null, null, null);
        cursor.moveToFirst();
        int cik = cursor.getInt(0);
        cursor.close();
        db.close();

        return cik;
    }

    /**
     * Loads reference data from another SQLite file into this database. A missing file has
     * File.length 0, so only files longer than one byte are read.
     */
    public void setBilgiAl(String subeDosyaAdi) {

        File communityDatabase = new File(subeDosyaAdi);
        if (communityDatabase.length() > 1) { //dosyada bilgi var ise aktar.

            SQLiteDatabase db = this.getWritableDatabase();
            SQLiteDatabase importDB = SQLiteDatabase.openDatabase(subeDosyaAdi,
                    null, SQLiteDatabase.OPEN_READWRITE);

            // One transaction for all the tables. Any exception skips setTransactionSuccessful, so
            // endTransaction rolls everything back and the local tables stay as they were.
            db.beginTransaction();
            // Ended in finally: a failed import is rolled back and both databases are closed.
            try {
            // Every listed column must exist in the imported table, or query throws and the import
            // is rolled back.
            Cursor cMusteri = importDB.query("musteri", new String[]{
                            "musteri_kodu", "musteri_adi", "musteri_ozel_kodu", "gun", "firma", "yonetici_notu", "max_borc", "max_kap", "karaliste", "gps", "haric"},
                    null, null, null, null, null);

            // A local table is cleared only when the imported one has at least one row. An empty
            // table in the file therefore leaves the local rows in place rather than emptying
            // them.
            if (cMusteri.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("musteri", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("musteri_kodu", cMusteri.getString(0));
                    values.put("musteri_adi", cMusteri.getString(1));
                    values.put("musteri_ozel_kodu", cMusteri.getString(2));
                    values.put("gun", cMusteri.getString(3));
                    values.put("firma", cMusteri.getString(4));
                    values.put("yonetici_notu", cMusteri.getString(5));
                    values.put("max_borc", cMusteri.getString(6));
                    values.put("max_kap", cMusteri.getString(7));
                    values.put("karaliste", cMusteri.getString(8));
                    values.put("gps", cMusteri.getString(9));
                    values.put("haric", cMusteri.getString(10));

                    db.insert("musteri", null, values);
                } while (cMusteri.moveToNext());
            }
            cMusteri.close();


            Cursor cKota = importDB.query("kota", new String[]{
                            "malzeme_adi", "tutar"},
                    null, null, null, null, null);

            if (cKota.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("kota", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("malzeme_adi", cKota.getString(0));
                    // tutar is read as a string and stored into the DOUBLE column, where SQLite
                    // converts it back to a number.
                    values.put("tutar", cKota.getString(1));

                    db.insert("kota", null, values);
                } while (cKota.moveToNext());
            }
            cKota.close();


            Cursor cUrunGrup = importDB.query("urungrup", new String[]{
                            "urungrup_kodu", "urungrup_adi", "firma", "masterGrup"},
                    null, null, null, null, null);

            if (cUrunGrup.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("urungrup", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("urungrup_kodu", cUrunGrup.getString(0));
                    values.put("urungrup_adi", cUrunGrup.getString(1));
                    values.put("firma", cUrunGrup.getString(2));
                    values.put("masterGrup", cUrunGrup.getString(3));

                    db.insert("urungrup", null, values);
                } while (cUrunGrup.moveToNext());
            }
            cUrunGrup.close();

            Cursor cMalzeme = importDB.query("malzeme", new String[]{
                            "malzeme_kodu", "malzeme_adi", "birim", "fiyat", "kdv", "grup", "firma", "sip_grubu", "barkod"},
                    null, null, null, null, null);

            if (cMalzeme.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("malzeme", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("malzeme_kodu", cMalzeme.getString(0));
                    values.put("malzeme_adi", cMalzeme.getString(1));
                    values.put("birim", cMalzeme.getString(2));
                    values.put("fiyat", cMalzeme.getString(3));
                    values.put("kdv", cMalzeme.getString(4));
                    values.put("grup", cMalzeme.getString(5));
                    values.put("firma", cMalzeme.getString(6));
                    values.put("sip_grubu", cMalzeme.getString(7));
                    values.put("barkod", cMalzeme.getString(8));

                    db.insert("malzeme", null, values);
                } while (cMalzeme.moveToNext());
            }
            cMalzeme.close();

            Cursor cSonSatis = importDB.query("sonsatis",
                    new String[]{"musteri_kodu", "faturano", "malzeme_adi", "miktar", "ay", "grup_adi"},
                    null, null, null, null, null);

            if (cSonSatis.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("sonsatis", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("musteri_kodu", cSonSatis.getString(0));
                    values.put("faturano", cSonSatis.getString(1));
                    values.put("malzeme_adi", cSonSatis.getString(2));
                    values.put("miktar", cSonSatis.getString(3));
                    values.put("ay", cSonSatis.getString(4));
                    values.put("grup_adi", cSonSatis.getString(5));

                    db.insert("sonsatis", null, values);
                } while (cSonSatis.moveToNext());
            }
            cSonSatis.close();

            Cursor cSonFatura = importDB.query("sonfatura",
                    new String[]{"musteri_kodu", "tarih", "faturano", "tutar", "ay"},
                    null, null, null, null, null);

            if (cSonFatura.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("sonfatura", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("musteri_kodu", cSonFatura.getString(0));
                    values.put("tarih", cSonFatura.getString(1));
                    values.put("faturano", cSonFatura.getString(2));
                    values.put("tutar", cSonFatura.getString(3));
                    values.put("ay", cSonFatura.getString(4));

                    db.insert("sonfatura", null, values);
                } while (cSonFatura.moveToNext());
            }
            cSonFatura.close();

            // yil and firma are not among the imported columns, so imported kapanmamislar rows
            // leave them null.
            Cursor cKapanmamis = importDB.query("kapanmamislar",
                    new String[]{"tarih", "musteri_kodu", "musteri_adi", "fat_top", "islemturu", "borc", "alacak", "faturano", "sls_kodu", "ay", "kirmizi", "sari", "yesil"},
                    null, null, null, null, null);

            if (cKapanmamis.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("kapanmamislar", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("tarih", cKapanmamis.getString(0));
                    values.put("musteri_kodu", cKapanmamis.getString(1));
                    values.put("musteri_adi", cKapanmamis.getString(2));
                    values.put("fat_top", cKapanmamis.getString(3));
                    values.put("islemturu", cKapanmamis.getString(4));
                    values.put("borc", cKapanmamis.getString(5));
                    values.put("alacak", cKapanmamis.getString(6));
                    values.put("faturano", cKapanmamis.getString(7));
                    values.put("sls_kodu", cKapanmamis.getString(8));
                    values.put("ay", cKapanmamis.getString(9));
                    values.put("kirmizi", cKapanmamis.getString(10));
                    values.put("sari", cKapanmamis.getString(11));
                    values.put("yesil", cKapanmamis.getString(12));

                    db.insert("kapanmamislar", null, values);
                } while (cKapanmamis.moveToNext());
            }
            cKapanmamis.close();


            Cursor cRisk = importDB.query("riskdurumu",
                    new String[]{"musteri_kodu", "tah_edil_cek", "mevcut_borc", "toplam_risk"},
                    null, null, null, null, null);

            if (cRisk.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("riskdurumu", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("musteri_kodu", cRisk.getString(0));
                    values.put("tah_edil_cek", cRisk.getString(1));
                    values.put("mevcut_borc", cRisk.getString(2));
                    values.put("toplam_risk", cRisk.getString(3));

                    db.insert("riskdurumu", null, values);
                } while (cRisk.moveToNext());
            }
            cRisk.close();

            Cursor cEkstre = importDB.query("ekstre",
                    new String[]{"tarih", "musteri_kodu", "islemturu", "doviz", "borc", "alacak", "aciklama", "belgeno"},
                    null, null, null, null, null);

            if (cEkstre.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("ekstre", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("tarih", cEkstre.getString(0));
                    values.put("musteri_kodu", cEkstre.getString(1));
                    values.put("islemturu", cEkstre.getString(2));
                    values.put("doviz", cEkstre.getString(3));
                    values.put("borc", cEkstre.getString(4));
                    values.put("alacak", cEkstre.getString(5));
                    values.put("aciklama", cEkstre.getString(6));
                    values.put("belgeno", cEkstre.getString(7));

                    db.insert("ekstre", null, values);
                } while (cEkstre.moveToNext());
            }
            cEkstre.close();

            // dahil_indirim is not imported, so every imported price row takes the default 0.
            Cursor cFiyatListesi = importDB.query("fiyatlistesi",
                    new String[]{"musteri_kodu", "musteri_ozel_kodu", "malzeme_kodu", "fiyat", "firma", "baslangic_tarihi", "bitis_tarihi"},
                    null, null, null, null, null);

            if (cFiyatListesi.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("fiyatlistesi", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("musteri_kodu", cFiyatListesi.getString(0));
                    values.put("musteri_ozel_kodu", cFiyatListesi.getString(1));
                    values.put("malzeme_kodu", cFiyatListesi.getString(2));
                    values.put("fiyat", cFiyatListesi.getString(3));
                    values.put("firma", cFiyatListesi.getString(4));
                    values.put("baslangic_tarihi", cFiyatListesi.getString(5));
                    values.put("bitis_tarihi", cFiyatListesi.getString(6));

                    db.insert("fiyatlistesi", null, values);
                } while (cFiyatListesi.moveToNext());
            }
            cFiyatListesi.close();

            Cursor cIndirimListesi = importDB.query("indirimlistesi",
                    new String[]{"firma", "malzeme_ozel_kodu", "malzeme_kodu", "musteri_ozel_kodu", "musteri_kodu", "indirim_orani", "baslangic_tarihi", "bitis_tarihi", "haric_malzeme", "haric_musteri"},
                    null, null, null, null, null);

            if (cIndirimListesi.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("indirimlistesi", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("firma", cIndirimListesi.getString(0));
                    values.put("malzeme_ozel_kodu", cIndirimListesi.getString(1));
                    values.put("malzeme_kodu", cIndirimListesi.getString(2));
                    values.put("musteri_ozel_kodu", cIndirimListesi.getString(3));
                    values.put("musteri_kodu", cIndirimListesi.getString(4));
                    values.put("indirim_orani", cIndirimListesi.getString(5));
                    values.put("baslangic_tarihi", cIndirimListesi.getString(6));
                    values.put("bitis_tarihi", cIndirimListesi.getString(7));
                    values.put("haric_malzeme", cIndirimListesi.getString(8));
                    values.put("haric_musteri", cIndirimListesi.getString(9));

                    db.insert("indirimlistesi", null, values);
                } while (cIndirimListesi.moveToNext());
            }
            cIndirimListesi.close();

            Cursor cKampanyaListesi = importDB.query("kampanyalistesi",
                    new String[]{"firma", "musteri_ozel_kodu", "musteri_kodu", "sart_malzeme", "sart_miktar", "free_malzeme", "free_miktar", "baslangic_tarihi", "bitis_tarihi", "haric_musteri", "dahil_indirim"},
                    null, null, null, null, null);

            if (cKampanyaListesi.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("kampanyalistesi", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("firma", cKampanyaListesi.getString(0));
                    values.put("musteri_ozel_kodu", cKampanyaListesi.getString(1));
                    values.put("musteri_kodu", cKampanyaListesi.getString(2));
                    values.put("sart_malzeme", cKampanyaListesi.getString(3));
                    values.put("sart_miktar", cKampanyaListesi.getString(4));
                    values.put("free_malzeme", cKampanyaListesi.getString(5));
                    values.put("free_miktar", cKampanyaListesi.getString(6));

                    values.put("baslangic_tarihi", cKampanyaListesi.getString(7));
                    values.put("bitis_tarihi", cKampanyaListesi.getString(8));
                    values.put("haric_musteri", cKampanyaListesi.getString(9));
                    values.put("dahil_indirim", cKampanyaListesi.getString(10));

                    db.insert("kampanyalistesi", null, values);
                } while (cKampanyaListesi.moveToNext());
            }
            cKampanyaListesi.close();

            Cursor cStok = importDB.query("stok",
                    new String[]{"malzeme_kodu", "miktar"},
                    null, null, null, null, null);

            if (cStok.moveToFirst()) {
                //bir daha eklenmesin
                db.delete("stok", null, null);
                do {
                    ContentValues values = new ContentValues();
                    values.put("malzeme_kodu", cStok.getString(0));
                    // stok quantities are the one value read with getDouble rather than as a
                    // string.
                    values.put("miktar", cStok.getDouble(1));

                    db.insert("stok", null, values);
                } while (cStok.moveToNext());
            }
            cStok.close();

            db.setTransactionSuccessful();
            } finally {
            db.endTransaction();
            importDB.close();
            db.close();
            }
        }
    }


    public void setSilList(String dosyaAdi){
        // Queues a file name. getSilList returns names from the end of the queue.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("dosya_adi", dosyaAdi);

        db.insert("sillist", null, degerler);
    }

    /**
     * Returns the dosya_adi of the last row read, then deletes every row holding that name,
     * duplicates included. Returns "" when the table is empty.
     */
    public String getSilList() {
        String silListDosyaAdi = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sillist", new String[]{"dosya_adi"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                silListDosyaAdi = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.delete("sillist", "dosya_adi = ?",
                new String[]{silListDosyaAdi});
        db.close();
        return silListDosyaAdi;
    }

    /**
     * Lines of one invoice from sonsatis: invoice number, material name and quantity text.
     */
    public ArrayList<SonSatislar> getSonSatislar(String faturaNo) {
        ArrayList<SonSatislar> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"faturano", "malzeme_adi", "miktar"}, "faturano =?", new String[]{faturaNo}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                SonSatislar kp = new SonSatislar(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct product group names sold to one customer in one month. buay is compared as text
     * with ay, so it must use the same form, for example "3" and not "03".
     */
    public ArrayList<String> getSonSatislarimStlineUrunGrubu(String musteriKodu, String buay) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"grup_adi"}, "ay =? and musteri_kodu =? ", new String[]{buay, musteriKodu}, "grup_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Per-material quantity totals for one customer, month and product group. For example, rows of
     * 3 and 2 for one material give "5". The argument order (buay, musteriKodu, grupAdi) must follow
     * the placeholder order in the selection.
     */
    public ArrayList<SattigimMalzemeToplami> getSonSatislarimStlineUrunGrubuAyrintisi(String musteriKodu, String buay, String grupAdi) {
        ArrayList<SattigimMalzemeToplami> kapan = new ArrayList<SattigimMalzemeToplami>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"malzeme_adi", "sum(miktar)"}, "ay =? and musteri_kodu =? and grup_adi =?", new String[]{buay, musteriKodu, grupAdi}, "malzeme_adi", null, null);
        if (cursor.moveToFirst()) {
            do {
                SattigimMalzemeToplami kp = new SattigimMalzemeToplami(cursor.getString(0), cursor.getString(1));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct product group names sold in one month across every customer.
     */
    public ArrayList<String> getSonSatislarimStlineUrunGrubuTumu(String buay) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"grup_adi"}, "ay =? ", new String[]{buay}, "grup_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Per-material totals for one month and group across every customer. For example, rows of 5
     * and 9 for one material from two customers give "14".
     */
    public ArrayList<SattigimMalzemeToplami> getSonSatislarimStlineUrunGrubuAyrintisiTumu(String buay, String grupAdi) {
        ArrayList<SattigimMalzemeToplami> kapan = new ArrayList<SattigimMalzemeToplami>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"malzeme_adi", "sum(miktar)"}, "ay =? and grup_adi =?", new String[]{buay, grupAdi}, "malzeme_adi", null, null);
        if (cursor.moveToFirst()) {
            do {
                SattigimMalzemeToplami kp = new SattigimMalzemeToplami(cursor.getString(0), cursor.getString(1));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct material names ever sold to one customer, any month.
     */
    public ArrayList<String> getSonBesSatisAll(String musteriKodu) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"malzeme_adi"}, "musteri_kodu =? ", new String[]{musteriKodu}, "malzeme_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct material names sold to one customer in one month; buay must match the text in ay.
     */
    public ArrayList<String> getSonBesSatisBuAySatilan(String musteriKodu, String buay) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"malzeme_adi"}, "ay =? and musteri_kodu =? ", new String[]{buay, musteriKodu}, "malzeme_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct material names across all of sonsatis.
     */
    public ArrayList<String> getSonBesSatisAllGenel() {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"malzeme_adi"}, null, null, "malzeme_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct customer codes with open items in the given month, each turned into a name through
     * getMusteriAdiWithKod, which needs a musteri row for every code.
     */
    public ArrayList<String> getKapanmamislarBuAySatilanGenel(String buay) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "kapanmamislar", new String[]{"musteri_kodu"}, "ay =? ", new String[]{buay}, "musteri_kodu", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = getMusteriAdiWithKod(cursor.getString(0));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    public int getKapanmamislarIkiAyEski(String firmaAdi, int ay) {
        // Returns 0 when nothing matches; otherwise getInt of the last distinct musteri_kodu read.
        // ay is compared as text, so 4 becomes "4".
        int cursor_number = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // yil is the current year.
        Cursor cursor = db.query(true, "kapanmamislar", new String[]{"musteri_kodu"}, "yil = ? and ay =? and firma = ?", new String[]{new SimpleDateFormat("yyyy").format(new Date()), String.valueOf(ay), firmaAdi}, "musteri_kodu", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                cursor_number = cursor.getInt(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return cursor_number;
    }

    /**
     * Distinct customer names from musteri, with no day or company filter.
     */
    public ArrayList<String> getMusterilerAll() {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "musteri", new String[]{"musteri_adi"}, null, null, "musteri_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct material names from malzeme across every firma.
     */
    public ArrayList<String> getMalzemelerAll() {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "malzeme", new String[]{"malzeme_adi"}, null, null, "malzeme_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Distinct material names in the working order.
     */
    public ArrayList<String> getMalzemeAdiFromSiparis() {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "siparis", new String[]{"malzeme_adi"}, null, null, "malzeme_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String kp = cursor.getString(0);
                kapan.add(kp);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;

    }

    /**
     * Invoice date, number and amount for one customer, all as text.
     */
    public ArrayList<SonFaturalar> getSonFaturalar(String musteriKodu) {
        ArrayList<SonFaturalar> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonfatura", new String[]{"tarih", "faturano", "tutar"}, "musteri_kodu =?", new String[]{musteriKodu}, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                SonFaturalar kp = new SonFaturalar(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                kapan.add(kp);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Every open item of one customer, mapped field by field into Kapan.
     */
    public ArrayList<Kapan> getKapanmamislar(String musteriKodu) {
        ArrayList<Kapan> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kapanmamislar", new String[]{"tarih", "musteri_kodu", "musteri_adi", "fat_top", "islemturu", "borc", "alacak", "faturano", "sls_kodu", "kirmizi", "sari", "yesil"}, "musteri_kodu =?", new String[]{musteriKodu}, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                Kapan kp = new Kapan(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Same query and mapping as getKapanmamislar.
     */
    public ArrayList<Kapan> getKapanmamislarForLimit(String musteriKodu) {
        ArrayList<Kapan> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kapanmamislar", new String[]{"tarih", "musteri_kodu", "musteri_adi", "fat_top", "islemturu", "borc", "alacak", "faturano", "sls_kodu", "kirmizi", "sari", "yesil"}, "musteri_kodu =?", new String[]{musteriKodu}, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                Kapan kp = new Kapan(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));
                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Returns the last customer with this name as a MusteriClass built from text values, or null
     * when none exists. The customer code is also written to the debug log.
     */
    public MusteriClass getMusteriClass (String musteriAdi) {
        MusteriClass musteri = null;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("musteri", new String[]{"_id", "musteri_kodu", "musteri_adi", "gun", "firma", "musteri_ozel_kodu", "yonetici_notu", "max_borc", "max_kap", "karaliste", "gps", "haric"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                Log.d("deneme", cursor.getString(1));
                musteri = new MusteriClass(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return musteri;
    }



    public ArrayList<String> getKapanmamislarSls(String musteriKodu) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Open balance per sls code for one customer, one line per code as the code, "=<b>", the
        // amount and "</b><br>". The amount is sum(borc) + sum(alacak); for example borc 80.15
        // with a return alacak of -60.60 gives 19.55. String.format uses the device's default
        // locale, so the decimal separator can be a comma.
        Cursor cursor = db.query("kapanmamislar", new String[]{"sls_kodu", "sum(borc)", "sum(alacak)"}, "musteri_kodu =?", new String[]{musteriKodu}, "sls_kodu", null, null);
        if (cursor.moveToFirst()) {
            do {

                String kp = cursor.getString(0) + "=<b>" + String.format("%.2f", (cursor.getDouble(1) + cursor.getDouble(2))) + "</b><br>";

                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Returns one Risk from the first matching row. With no row, the list holds one Risk of "0",
     * "0", "0", so the list is never empty.
     */
    public ArrayList<Risk> getRiskDurumu(String musteriKodu) {
        ArrayList<Risk> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("riskdurumu", new String[]{"tah_edil_cek", "mevcut_borc", "toplam_risk"}, "musteri_kodu =?", new String[]{musteriKodu}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    Risk kp = new Risk(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    kapan.add(kp);
                }
            } else {
                Risk kp = new Risk("0", "0", "0");
                kapan.add(kp);
            }
        } finally {
            cursor.close();
            db.close();
        }
        return kapan;
    }

    public ArrayList<Extr> getEkstre(String musteriKodu) {
        ArrayList<Extr> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("ekstre", new String[]{"tarih", "islemturu", "doviz", "borc", "alacak", "aciklama", "belgeno"}, "musteri_kodu =?", new String[]{musteriKodu}, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                Extr kp = new Extr(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
                kapan.add(kp);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * One "name = amount" line per kota row, then a total line. For example, amounts 123.33 and
     * 900.99 end with "Toplam = 1024.32". The total uses String.format with two decimals and the
     * default locale.
     */
    public ArrayList<String> getKota() {
        Double toplam = 0.0;
        ArrayList<String> kota = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kota", new String[]{"malzeme_adi", "tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                String kp = cursor.getString(0) + " = " + String.valueOf(cursor.getDouble(1));

                toplam = (toplam + cursor.getDouble(1));

                kota.add(kp);


            } while (cursor.moveToNext());

        }
        kota.add("Toplam = " + String.format("%.2f", toplam));
        cursor.close();
        db.close();
        return kota;
    }

    /**
     * Material names from kota only, without amounts or a total line.
     */
    public ArrayList<String> getMalzemeKota () {
        ArrayList<String> kota = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kota", new String[]{"malzeme_adi"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                String kp = cursor.getString(0);

                kota.add(kp);


            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return kota;
    }

    /**
     * Adds one cash collection with today's date and time. aktarildi takes its default 0 and gps
     * stays null until setGpsNakit fills the newest nakit row.
     */
    public void setNakit(String musteriKodu, String musteriAdi, String tutar, String aciklama, String firma, String slsKodu) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The hour is 00 to 23. Date and time both use the device's default time zone.
        SimpleDateFormat sdfH = new SimpleDateFormat("HH-mm");
        String date = sdf.format(dt);
        String time = sdfH.format(dt);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("islem_tarihi", date);
        values.put("islem_saati", time);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", tutar);
        values.put("aciklama", aciklama);
        values.put("firma", firma);
        values.put("sls_kodu", slsKodu);
        // Inserting Row
        db.insert("nakit", null, values);

        db.close(); // Closing database connection
    }

    /**
     * Adds one cheque collection. The key "Vade_tarihi" still lands in vade_tarihi because SQLite
     * column names ignore case. gps stays null until setGpsCek runs.
     */
    public void setCek(String musteriKodu, String musteriAdi, String vadeTarihi, String chekNo, String banka, String tutar, String aciklama, String firma, String slsKodu) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfH = new SimpleDateFormat("HH-mm");
        String date = sdf.format(dt);
        String time = sdfH.format(dt);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("islem_tarihi", date);
        values.put("islem_saati", time);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("Vade_tarihi", vadeTarihi);
        values.put("cekno", chekNo);
        values.put("banka", banka);
        values.put("tutar", tutar);
        values.put("aciklama", aciklama);
        values.put("firma", firma);
        values.put("sls_kodu", slsKodu);
        // Inserting Row
        db.insert("cek", null, values);
        db.close(); // Closing database connection
    }

    /**
     * Lists untransferred cash collections first, then cheques. The second Tahsilat argument is 0
     * for nakit and 1 for cek, and names are prefixed with "(N) " or "(C) ". Each row's own _id is
     * kept, so the id together with that number identifies the table.
     */
    public ArrayList<Tahsilat> getTahsilat () {
        ArrayList<Tahsilat> kpm = new ArrayList<Tahsilat>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("nakit", new String[]{"_id", "musteri_adi", "tutar"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Tahsilat kp = new Tahsilat(cursor.getInt(0), 0, "(N) " + cursor.getString(1), cursor.getString(2));
                kpm.add(kp);
            } while (cursor.moveToNext());
        }
        cursor.close();
        cursor = db.query("cek", new String[]{"_id", "musteri_adi", "tutar"}, "aktarildi = ?", new String[]{String.valueOf(0)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Tahsilat kpc = new Tahsilat(cursor.getInt(0), 1, "(C) " + cursor.getString(1), cursor.getString(2));
                kpm.add(kpc);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return kpm;
    }

    /**
     * Returns {musteri_adi, tutar, aciklama} of one cash row; all three stay null when the id does
     * not exist.
     */
    public String[] setNakitDegistir (int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] bilgiler = new String[3];
        Cursor cursor = db.query("nakit", new String[]{"musteri_adi", "tutar", "aciklama"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);

        if (cursor.moveToFirst()) {

            do {

                bilgiler[0] = cursor.getString(0);
                bilgiler[1] = cursor.getString(1);
                bilgiler[2] = cursor.getString(2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return bilgiler;
    }

    /**
     * Reads the gps of one cash row, then deletes the row. The row must exist, because getString
     * on an empty cursor throws. A null gps is returned as "0.0 , 0.0".
     */
    public String silNakitDegistir (int id) {
        String gps = null;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("nakit", new String[]{"gps"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        gps = cursor.getString(0);
        cursor.close();
        db.delete("nakit", "_id = ?",
                new String[]{String.valueOf(id)});
        db.close();
        return gps==null?"0.0 , 0.0":gps;

    }

    /**
     * Returns {musteri_adi, vade_tarihi, cekno, banka, tutar, aciklama} of one cheque row; all
     * stay null for an unknown id.
     */
    public String[] setCekDegistir(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] cekBilgi = new String[6];

        Cursor cursor = db.query("cek", new String[]{"musteri_adi", "vade_tarihi", "cekno", "banka", "tutar", "aciklama"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                cekBilgi[0] = cursor.getString(0);
                cekBilgi[1] = cursor.getString(1);
                cekBilgi[2] = cursor.getString(2);
                cekBilgi[3] = cursor.getString(3);
                cekBilgi[4] = cursor.getString(4);
                cekBilgi[5] = cursor.getString(5);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return cekBilgi;
    }

    /**
     * Cheque counterpart of silNakitDegistir: reads gps, deletes the row, and returns "0.0 , 0.0"
     * for a null gps. The row must exist.
     */
    public String silCekDegistir(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("cek", new String[]{"gps"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        String gps = cursor.getString(0);
        cursor.close();

        db.delete("cek", "_id = ?", new String[]{String.valueOf(id)});
        db.close();

        if (gps == null)
            return "0.0 , 0.0";
        else
            return gps;
    }

    /**
     * Stamps gps and note on the newest header. In SQLite a bare column next to max() takes its
     * value from the row holding the maximum, so dakika belongs to that newest header. When the
     * previous id has the same dakika, as with two headers written in the same second by
     * setStFisWithSipGru, it gets the same values.
     */
    public void setGpstoNewStfis(String[] deger) {
        // deger[0] -> gps bilgisi
        // deger[1] -> açıklama bilgisi

        SQLiteDatabase db = this.getWritableDatabase();

        // On an empty stfis, max(_id) is null and id reads as 0, so the update matches no row.
        Cursor cursor = db.query("stfis", new String[]{"max(_id)", "dakika"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        String dakika = cursor.getString(1);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", deger[0]);
        kvp.put("aciklama", deger[1]);

        db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id)});

        if (id > 1) {
            try {
                String[] iptalStfis = new String[1];

                cursor = db.query("stfis", new String[]{"gps"}, "_id = ? and dakika = ?", new String[]{String.valueOf(id - 1), dakika}, null, null, null);

                if (cursor.moveToFirst()) {
                    do {

                        iptalStfis[0] = cursor.getString(0);
                    } while (cursor.moveToNext());
                    kvp = new ContentValues();
                    kvp.put("gps", deger[0]);
                    kvp.put("aciklama", deger[1]);
                    db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id - 1)});
                }
                cursor.close();
            } finally {
                db.close();
            }
        }

        db.close();

        return;
    }

    /**
     * Same as setGpstoNewStfis but writes only gps: the newest header, plus the one before it when
     * both share the same dakika.
     */
    public void setGps(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("stfis", new String[]{"max(_id)", "dakika"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        String dakika = cursor.getString(1);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", gps);

        db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id)});

        if (id > 1) {
            try {
                String[] iptalStfis = new String[1];

                cursor = db.query("stfis", new String[]{"gps"}, "_id = ? and dakika = ?", new String[]{String.valueOf(id - 1), dakika}, null, null, null);

                if (cursor.moveToFirst()) {
                    do {

                        iptalStfis[0] = cursor.getString(0);
                    } while (cursor.moveToNext());
                    kvp = new ContentValues();
                    kvp.put("gps", gps);
                    db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id - 1)});
                }
                cursor.close();
            } finally {
                db.close();
            }
        }

        db.close();

        return;
    }

    /**
     * Writes gps onto the newest nakit row, the one setNakit inserted last.
     */
    public void setGpsNakit(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("nakit", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", gps);

        db.update("nakit", kvp, "_id = ?", new String[]{String.valueOf(id)});
        db.close();

        return;
    }

    /**
     * Writes gps onto the newest cek row, the one setCek inserted last.
     */
    public void setGpsCek(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("cek", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", gps);

        db.update("cek", kvp, "_id = ?", new String[]{String.valueOf(id)});
        db.close();

        return;
    }

    /**
     * Names of customers with any header, cash row or cheque row, of any date and any aktarildi.
     * The result has no duplicates, and its order is whatever the HashSet gives.
     */
    public List<String> getGidilenMusteriler() {
        List<String> musteriler = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "stfis", new String[]{"musteri_adi"}, null, null, "musteri_adi", null, null, null);

        if (cursor.moveToFirst()) {
            do {
                musteriler.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();

        cursor = db.query(true, "nakit", new String[]{"musteri_adi"}, null, null, "musteri_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                musteriler.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();

        cursor = db.query(true, "cek", new String[]{"musteri_adi"}, null, null, "musteri_adi", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                musteriler.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // remove duplicates across the three tables
        HashSet<String> musteriSet = new HashSet<>();
        musteriSet.addAll(musteriler);

        musteriler.clear();
        musteriler.addAll(musteriSet);


        return musteriler;
    }

    /**
     * gps of the first customer with this name; the name must exist. Customers inserted without
     * gps give '' from the default.
     */
    public String getMusteriAdresiGps(String musteriAdi) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("musteri", new String[]{"gps"}, "musteri_adi = ?", new String[]{String.valueOf(musteriAdi)}, null, null, null);
        cursor.moveToFirst();
        String gps = cursor.getString(0);
        cursor.close();
        db.close();

        return gps;
    }

    /**
     * Resets the flag to 0 whenever the stored date differs from tarih, and leaves everything
     * untouched when they are equal. The comparison is exact text, so tarih must use the form
     * already stored, such as yyyy-MM-dd. It needs the seeded manager row.
     */
    public void setManager(String tarih) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("manager", new String[]{"tarih"}, null, null, null, null, null);
        cursor.moveToFirst();

        if (!cursor.getString(0).equals(tarih)) {
            ContentValues kvp = new ContentValues();

            kvp.put("aktarildi", 0);
            kvp.put("tarih", tarih);

            db.update("manager", kvp, null, null);
        }

        cursor.close();
        db.close();

        return;
    }

    /**
     * Sets the manager flag to 1. It stays 1 until setManager sees a new date.
     */
    public void setManagerForOnce() {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues kvp = new ContentValues();

        kvp.put("aktarildi", 1);

        db.update("manager", kvp, null, null);

        db.close();
    }

    /**
     * Reads the manager flag from the first row; the seeded row must exist.
     */
    public int getManager() {
        SQLiteDatabase db = this.getWritableDatabase();

        int aktarildi;

        Cursor cursor = db.query("manager", new String[]{"aktarildi"}, null, null, null, null, null);
        cursor.moveToFirst();
        aktarildi = cursor.getInt(0);

        cursor.close();
        db.close();

        return aktarildi;
    }

    /**
     * Returns the text "null" when the stored code is null. The sls table must hold a row, since
     * getString on an empty cursor throws.
     */
    public String getSlsKodu() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("sls", new String[]{"sls_kodu"}, null, null, null, null, null);
        cursor.moveToFirst();

        String sls_kodu;

        if (cursor.getString(0) == null)
            sls_kodu = "null";
        else
            sls_kodu = cursor.getString(0);

        cursor.close();
        db.close();

        return sls_kodu;
    }

    /**
     * Open balance of one customer by name: sum(borc) + sum(alacak) over kapanmamislar. For
     * example borc 80.15 and 15.15 with alacak -60.60 give 34.70. Returns 0.0 when the customer
     * has no rows.
     */
    public Double getMusteriBorcu(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Double borc = 0.0;

        Cursor cursor = db.query("kapanmamislar", new String[]{"sum(borc)", "sum(alacak)"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, "musteri_adi", null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    borc = cursor.getDouble(0) + cursor.getDouble(1);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return borc;
    }

    /**
     * max_borc of the customer as a double. An unknown name gives 0.0, and a null max_borc also
     * reads as 0.
     */
    public Double getMusteriRiskLimiti(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Double limit = 0.0;
        Cursor cursor = db.query("musteri", new String[]{"max_borc"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    limit = cursor.getDouble(0);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return limit;
    }

    /**
     * count(fat_top) counts the customer's open items whose fat_top is not null; 0 when there are
     * none.
     */
    public int getKapanmamisSayisi(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        int sayi = 0;
        Cursor cursor = db.query("kapanmamislar", new String[]{"count(fat_top)"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    sayi = cursor.getInt(0);

                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return sayi;
    }

    /**
     * max_kap as an int; 0 for an unknown name or a null value.
     */
    public int getMusteriMaxKap(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        int maxKap = 0;
        Cursor cursor = db.query("musteri", new String[]{"max_kap"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    maxKap = cursor.getInt(0);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return maxKap;
    }

    /**
     * Total of every cash row for the customer name, transferred or not. sum over the text tutar
     * column converts each value; with no rows sum is null and reads as 0.
     */
    public double getNakitToplamMusteri(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("nakit", new String[]{"sum(tutar)"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);
        double nakit = 0;

        if (cursor.moveToFirst()) {
            do {
                try {
                    nakit = cursor.getDouble(0);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return nakit;
    }

    /**
     * Total of every cheque row for the customer name, transferred or not, read the same way as
     * getNakitToplamMusteri.
     */
    public double getCekToplamMusteri(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("cek", new String[]{"sum(tutar)"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);
        double cek = 0;

        if (cursor.moveToFirst()) {
            do {
                try {
                    cek = cursor.getDouble(0);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return cek;
    }

    /**
     * Returns today's discount rules for one customer. The customer must exist by name, because
     * its firma, special code and code all feed the filter.
     */
    public ArrayList<IndirimListesi> getIndirimListesi(String musteriAdi) {

        Date farkliTarihFormati = new Date();
        String bugun = new SimpleDateFormat("yyyyMMdd").format(farkliTarihFormati);

        ArrayList<IndirimListesi> indirimList = new ArrayList<IndirimListesi>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma", "musteri_ozel_kodu", "musteri_kodu"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        cursor.moveToFirst();
        String firma = cursor.getString(0);
        String musteri_ozel_kodu = cursor.getString(1);
        String musteri_kodu = cursor.getString(2);

        cursor.close();

        // A rule matches when its firma is the customer's and today lies in its date range, and
        // either its musteri_kodu is the customer's code, or its special code is the customer's or
        // '000' and haric_musteri does not contain the code. That containment is a substring test:
        // haric_musteri "A1,B2" excludes A1 and B2. The dates are VARCHAR here and compare
        // correctly as yyyyMMdd text.
        cursor = db.query("indirimlistesi", new String[]{"malzeme_ozel_kodu", "malzeme_kodu",
                        "indirim_orani", "haric_malzeme"}, "firma = ?"
                        + " and (((musteri_ozel_kodu = ? OR musteri_ozel_kodu = '000')"
                        + " and haric_musteri not like ? )"
                        + " OR musteri_kodu = ? )"
                        + " and  baslangic_tarihi <= ?"
                        + " and bitis_tarihi >= ? "
                , new String[]{firma, musteri_ozel_kodu, "%" + musteri_kodu + "%", musteri_kodu, bugun, bugun}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                IndirimListesi indirimVeren = new IndirimListesi(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3)
                );

                indirimList.add(indirimVeren);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return indirimList;
    }

    /**
     * Same selection rules as getIndirimListesi applied to kampanyalistesi. Each match becomes a
     * KampanyaListesi with the qualifying list, its quantity, the free list, the free quantity and
     * dahil_indirim, with the numbers read through getInt.
     */
    public ArrayList<KampanyaListesi> getKampanyaListesi(String musteriAdi) {
        //KampanyaMalzemeleri

        Date farkliTarihFormati = new Date();
        String bugun = new SimpleDateFormat("yyyyMMdd").format(farkliTarihFormati);

        ArrayList<KampanyaListesi> indirimList = new ArrayList<KampanyaListesi>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma", "musteri_ozel_kodu", "musteri_kodu"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        cursor.moveToFirst();
        String firma = cursor.getString(0);
        String musteri_ozel_kodu = cursor.getString(1);
        String musteri_kodu = cursor.getString(2);

        cursor.close();

        cursor = db.query("kampanyalistesi", new String[]{"sart_malzeme", "sart_miktar",
                        "free_malzeme",  "free_miktar", "dahil_indirim"}, "firma = ?"
                        + " and (((musteri_ozel_kodu = ? OR musteri_ozel_kodu = '000')"
                        + " and haric_musteri not like ? )"
                        + " OR musteri_kodu = ? )"
                        + " and  baslangic_tarihi <= ?"
                        + " and bitis_tarihi >= ? "
                , new String[]{firma, musteri_ozel_kodu, "%" + musteri_kodu + "%", musteri_kodu, bugun, bugun}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                KampanyaListesi indirimVeren = new KampanyaListesi(
                        cursor.getString(0),
                        cursor.getInt(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4)
                );

                indirimList.add(indirimVeren);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return indirimList;
    }

    /**
     * Inserts a free line for one material code of the customer's firma: tutar 0, indirim 100,
     * dahil_indirim 1, and malzeme_ozel_kodu taken from the material's grup. If the code does not
     * exist for that firma, nothing is inserted.
     */
    public void setMalzemeFree(String sart_malzeme, int sartMiktar,  String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        cursor.moveToFirst();
        String firma = cursor.getString(0);
        cursor.close();

        cursor = db.query("malzeme", new String[]{"malzeme_adi", "grup", "birim", "fiyat",
                        "kdv", "sip_grubu"}, "malzeme_kodu =? and firma = ?",
                new String[]{sart_malzeme, firma}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                ContentValues kvp = new ContentValues();
                kvp.put("malzeme_kodu", sart_malzeme);
                kvp.put("malzeme_adi", cursor.getString(0));
                kvp.put("malzeme_ozel_kodu", cursor.getString(1));
                kvp.put("miktar", sartMiktar);
                kvp.put("birim", cursor.getString(2));
                kvp.put("fiyat", cursor.getString(3));
                kvp.put("kdv", cursor.getString(4));
                kvp.put("tutar", 0);
                kvp.put("sip_grubu", cursor.getString(5));
                kvp.put("indirim", 100);
                kvp.put("aciklama", "");
                kvp.put("dahil_indirim", 1);
                kvp.put("firma", firma);

                db.insert("siparis", null, kvp);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
    }

    /**
     * Queues one free-goods choice. freeMalzeme can hold several comma-separated codes, which
     * getFreeList splits.
     */
    public void setFreeListesi(String freeMalzeme, int miktar) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues kvp = new ContentValues();
        kvp.put("free_malzeme", freeMalzeme);
        kvp.put("free_miktar", miktar);
        db.insert("freelistesi", null, kvp);

        db.close();
    }

    /**
     * Reads only the first freelistesi row, because the query limit is "1". Its comma-separated
     * codes are split, and each code found in malzeme for the firma becomes a Siparis in the
     * argument positions getSiparis uses: the freelistesi _id as id, free_miktar as quantity,
     * tutar 0.0, indirim 100 and dahil_indirim 1.
     */
    public ArrayList<Siparis> getFreeList(String firma) {
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<Siparis> freeList = new ArrayList<Siparis>();


        Cursor cursor = db.query("freelistesi", new String[]{"free_malzeme", "free_miktar", "_id"}, null, null, null, null, null, "1");
        if (cursor.moveToFirst()) {
            do {
                String[] freeListe = cursor.getString(0).split(",");
                for (String malzemeKodu : freeListe) {
                    Cursor malzemeCursor = db.query("malzeme", new String[]{"malzeme_adi", "grup",
                                    "birim", "fiyat", "kdv", "sip_grubu", "firma", "birim"},
                            "firma = ? and malzeme_kodu = ? ", new String[]{firma, malzemeKodu},
                            null, null, "malzeme_kodu");

                    if (malzemeCursor.moveToFirst()) {
                        do {
                            Siparis malzeme = new Siparis(cursor.getInt(2),
                                    malzemeCursor.getString(0), cursor.getInt(1), 0.0,
                                    100, malzemeCursor.getString(2),
                                    malzemeCursor.getInt(4), malzemeCursor.getDouble(3),
                                    1, malzemeKodu, malzemeCursor.getString(1),
                                    malzemeCursor.getString(7));

                            freeList.add(malzeme);

                        } while (malzemeCursor.moveToNext());
                    }
                    malzemeCursor.close();
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return freeList;
    }

    /**
     * Keys of kampanyaMalzeme are material names and values are quantities. Each name found for
     * the firma is inserted as a free line, with tutar 0, indirim 100 and dahil_indirim 1.
     * Afterwards the freelistesi row listeId is deleted, so getFreeList moves on to the next
     * pending choice.
     */
    public void setMalzemeKampanya(HashMap<String, Integer> kampanyaMalzeme, String firma,
                                   int listeId) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (String malzeme : kampanyaMalzeme.keySet()) {

            Cursor cursor = db.query("malzeme", new String[]{"malzeme_kodu", "grup", "birim", "fiyat",
                            "kdv", "sip_grubu"}, "malzeme_adi =? and firma = ?",
                    new String[]{malzeme, firma}, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    ContentValues kvp = new ContentValues();
                    kvp.put("malzeme_kodu", cursor.getString(0));
                    kvp.put("malzeme_adi", malzeme);
                    kvp.put("malzeme_ozel_kodu", cursor.getString(1));
                    kvp.put("miktar", kampanyaMalzeme.get(malzeme));
                    kvp.put("birim", cursor.getString(2));
                    kvp.put("fiyat", cursor.getString(3));
                    kvp.put("kdv", cursor.getString(4));
                    kvp.put("tutar", 0);
                    kvp.put("sip_grubu", cursor.getString(5));
                    kvp.put("indirim", 100);
                    kvp.put("aciklama", "");
                    kvp.put("dahil_indirim", 1);
                    kvp.put("firma", firma);
                    db.insert("siparis", null, kvp);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        db.delete("freelistesi", "_id = ? ", new String[]{String.valueOf(listeId)});


        db.close();
    }

    /**
     * Drops one pending free-goods choice without adding any lines, so getFreeList moves on to the
     * next one.
     */
    public void setMalzemeKampanyaFreeIstemiyorum(int listeId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("freelistesi", "_id = ? ", new String[]{String.valueOf(listeId)});
        db.close();

    }

}
