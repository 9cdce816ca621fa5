package com.alterex.ankamobile001;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper opens the file by this name. A different name creates a new empty database
	 * and leaves the rows in the old file.
	 */
	private static final String database_adi = "anka.db";
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the database file. Raising
	 * it runs onUpgrade on existing installs, and setting it below the stored value runs
	 * onDowngrade, which throws by default.
	 */
	private static final int database_version= 147;
	
	/**
	 * VARCHAR gives these columns TEXT affinity, so max_borc and max_kap compare as text unless
	 * cast. For example, '5000' sorts after '15000'. Columns with DEFAULT '' get '' when an insert
	 * omits them; the others get NULL.
	 */
	private static final String musteri_tablo_olustur = "create table musteri (_id INTEGER PRIMARY KEY AUTOINCREMENT,musteri_kodu VARCHAR,musteri_adi VARCHAR,gun VARCHAR,firma VARCHAR,musteri_ozel_kodu VARCHAR DEFAULT '',yonetici_notu VARCHAR DEFAULT '',max_borc VARCHAR,max_kap VARCHAR,karaliste VARCHAR,gps VARCHAR DEFAULT '',haric VARCHAR DEFAULT '')";
	private static final String Sirketlistesi = "create table sirketlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,sirket_no VARCHAR,sirket_adi VARCHAR)";
	/**
	 * Dates are INTEGER yyyymmdd, so numeric comparison follows the calendar: 20140101 < 20141231.
	 * firma has TEXT affinity, so the unquoted 109 in the seed rows is stored as '109'.
	 */
	private static final String fiyatlistesi = "create table fiyatlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT ,musteri_kodu VARCHAR DEFAULT '',musteri_ozel_kodu VARCHAR DEFAULT '',malzeme_kodu VARCHAR DEFAULT '',fiyat DOUBLE,firma VARCHAR DEFAULT '',baslangic_tarihi INTEGER,bitis_tarihi INTEGER,dahil_indirim INTEGER DEFAULT 0)";
	/**
	 * The date columns are VARCHAR, so the integer dates in the seed rows are stored as text.
	 * Eight-digit yyyymmdd strings still sort in date order. haric_malzeme and haric_musteri hold
	 * comma-separated codes.
	 */
	private static final String indirimlistesi = "create table indirimlistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT ,firma VARCHAR,malzeme_ozel_kodu VARCHAR DEFAULT '',malzeme_kodu VARCHAR DEFAULT '',musteri_ozel_kodu VARCHAR DEFAULT '',musteri_kodu VARCHAR DEFAULT '',indirim_orani VARCHAR DEFAULT '',baslangic_tarihi VARCHAR DEFAULT '',bitis_tarihi VARCHAR DEFAULT '',haric_malzeme VARCHAR DEFAULT '',haric_musteri VARCHAR DEFAULT '')";
	/**
	 * free_miktar is INTEGER here but VARCHAR in kampanyalistesi.
	 */
	private static final String freelistesi = "create table freelistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,free_malzeme VARCHAR,free_miktar INTEGER)";
	/**
	 * sart_malzeme and free_malzeme hold comma-separated material codes. sart_miktar and
	 * free_miktar are text, so '10' sorts before '5' unless cast.
	 */
	private static final String kampanyalistesi = "create table kampanyalistesi (_id INTEGER PRIMARY KEY AUTOINCREMENT,firma VARCHAR,musteri_ozel_kodu VARCHAR,musteri_kodu VARCHAR,sart_malzeme VARCHAR,sart_miktar VARCHAR,free_malzeme VARCHAR,free_miktar VARCHAR,baslangic_tarihi VARCHAR,bitis_tarihi VARCHAR,haric_musteri VARCHAR,dahil_indirim VARCHAR)";
	private static final String printerAyarlari = "create table printer (_id INTEGER PRIMARY KEY AUTOINCREMENT,printervar INTEGER DEFAULT 0)";
	/**
	 * tarih is text; the seed row uses yyyy-mm-dd.
	 */
	private static final String manager = "create table manager (_id INTEGER PRIMARY KEY AUTOINCREMENT ,aktarildi INTEGER,tarih VARCHAR)";
	private static final String riskdurumu = "create table riskdurumu (_id INTEGER PRIMARY KEY AUTOINCREMENT ,musteri_kodu VARCHAR,tah_edil_cek VARCHAR,mevcut_borc VARCHAR,toplam_risk VARCHAR)";
	/**
	 * DOUBLE gives tutar REAL affinity, so the seeded amounts stay numeric.
	 */
	private static final String kota = "create table kota (_id INTEGER PRIMARY KEY AUTOINCREMENT ,malzeme_adi VARCHAR,tutar DOUBLE)";
	/**
	 * aktarildi defaults to 0, so a row inserted without it starts at 0. Amounts are kept as text.
	 */
	private static final String cek = "create table cek (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,vade_tarihi VARCHAR,cekno VARCHAR,banka VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR,aktarildi INTEGER DEFAULT 0)";
	/**
	 * Same layout as cek without the cheque fields. aktarildi also starts at 0.
	 */
	private static final String nakit = "create table nakit (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR,aktarildi INTEGER DEFAULT 0)";
	private static final String ekstre = "create table ekstre (_id INTEGER PRIMARY KEY AUTOINCREMENT ,tarih VARCHAR,musteri_kodu VARCHAR,islemturu VARCHAR,doviz VARCHAR,borc VARCHAR,alacak VARCHAR,aciklama VARCHAR,belgeno VARCHAR)";
	/**
	 * yil is the only numeric column. The amounts and ay are text, so arithmetic on them needs a
	 * cast.
	 */
	private static final String kapanmamislar = "create table kapanmamislar (_id INTEGER PRIMARY KEY AUTOINCREMENT ,tarih VARCHAR ,musteri_kodu VARCHAR,musteri_adi VARCHAR,fat_top VARCHAR,islemturu VARCHAR,borc VARCHAR,alacak VARCHAR,faturano VARCHAR,sls_kodu VARCHAR,ay VARCHAR,yil INTEGER,firma VARCHAR,kirmizi VARCHAR,sari VARCHAR,yesil VARCHAR)";
	/**
	 * These inserts need the malzeme table to exist when they run; otherwise SQLite fails with "no
	 * such table".
	 */
	private static final String malzeme_ekle1= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.001','COCA COLA 250 ml','KOLI',2.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle2= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.002','COCA COLA 100 ml','KOLI',3.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle3= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.003','COCA COLA 500 ml','KOLI',4.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle4= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.00.004','COCA COLA 1 Lt','KOLI',5.45,10,'100','110','0','8681057474840')";
	private static final String malzeme_ekle5= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.001','PEPSI COLA 250 ml','KOLI',6.45,10,'101','210','0','8681057474840')";
	private static final String malzeme_ekle6= "insert into malzeme (malzeme_kodu,malzeme_adi,birim,fiyat,kdv,grup,firma,sip_grubu,barkod) values ('001.01.002','PEPSI COLA 100 ml','KOLI',7.45,10,'101','210','0','8681057474840')";
	/**
	 * This insert lists no sip_grubu, so that row gets whatever default the malzeme table declares
	 * for it, or NULL if none.
	 */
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
	 * gps keeps latitude and longitude in one text value separated by a comma; splitting on the
	 * comma gives the two numbers.
	 */
	private static final String deneme_ekle1= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLA01','AKDENIZ MARKET','PAZARTESI','110','300','Borcu cok artti odeme almadan siparis yazma','5000','5','1','14.55269985,-90.7314791')";
	private static final String deneme_ekle2= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLB01','BELCA SUPERMARKET','PAZARTESI','110','101','Satinalmadan murat bey ile gorus enerji iceceklerine yakin zamanda zam gelecek alimi arttirsin','15000','10','0','22.316438,114.191927')";
	private static final String deneme_ekle3= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLM01','METROPOL SUPERMARKET','PAZARTESI','110','109','','10000','7','0','1.278374,103.848438')";
	private static final String deneme_ekle4= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLL01','LEMAR SUPERMARKET ORTAKÖY','PAZARTESI','110','103','','25000','15','0','41.326734,19.826368')";
	/**
	 * The rows from here on omit gps and haric, so they get ''. The last row also omits max_borc,
	 * max_kap and karaliste, which have no default and become NULL.
	 */
	private static final String deneme_ekle5= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLR01','REIS SUPERMARKET','PAZARTESI','210','105','','10000','7','0')";
	private static final String deneme_ekle6= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS01','SUPREME MARKET','SALI','210','202','','5000','5','0')";
	private static final String deneme_ekle7= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS02','STARLING SUPERMARKET','PAZARTESI','210','108','','15000','10','0')";
	private static final String deneme_ekle8= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLO01','ONDER SUPERMARKET','PAZARTESI','210','111','','9000','9','0')";
	private static final String deneme_ekle9= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLL02','LEMAR SUPERMARKET ALSANCAK','CARSAMBA','110','103','','25000','15','0')";
	private static final String deneme_ekle10= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLI01','IZMIR MARKET','SALI','210','309','','3000','3','1')";
	private static final String deneme_ekle11= "insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu) values ('12TLS03','7ELEVEN MARKET','PERSEMBE','210','321','')";
	/**
	 * The seeded toplam_risk equals tah_edil_cek minus mevcut_borc: 600.12 - 180.80 = 419.32 and
	 * 400.12 - 180.80 = 219.32. It is stored, not computed, so changing one figure does not update
	 * the others.
	 */
	private static final String risk1="insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLA01','600.12','180.80','419.32')";
	private static final String risk2="insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLB01','400.12','180.80','219.32')";
	private static final String kota1="insert into kota (malzeme_adi,tutar) values ('COCA COLA 100 ml',123.33)";
	private static final String kota2="insert into kota (malzeme_adi,tutar) values ('COCA COLA 500 ml',900.99)";
	private static final String kota3="insert into kota (malzeme_adi,tutar) values ('SHARK ENERGY 250 ml',1203.90)";
	/**
	 * Dates here are unpadded d.m.yyyy text, so they do not sort in date order; '12.3.2013' sorts
	 * before '5.1.2013'. ay repeats the month of tarih, e.g. '5.1.2013' has ay '1'.
	 */
	private static final String fatura1="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','5.1.2013','00340123','300.15','1')";
	private static final String fatura2="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','12.3.2013','00340125','900.45','3')";
	private static final String fatura3="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','23.3.2013','00340127','1400.65','3')";
	private static final String fatura4="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','29.4.2013','00340128','80.15','4')";
	private static final String fatura5="insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','30.4.2013','00340132','560.30','4')";
	/**
	 * The return invoice puts its amount in alacak with borc '0'.
	 */
	private static final String eks1="insert into ekstre (tarih,musteri_kodu,islemturu,doviz,borc,alacak,aciklama,belgeno) values ('18.9.2012','12TLA01','Iade Satış Faturası','TL','0','123.33','iade','00074711')";
	/**
	 * This row writes 0 explicitly, which equals the column default.
	 */
	private static final String printerayar1="insert into printer (printervar) values (0)";
	/**
	 * yil is left out, and with no default it stays NULL in these rows. Amounts are text, and
	 * return invoices carry negative values such as '-80.80'.
	 */
	private static final String kap1="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('01.07.2016','12TLB01','BELCA SUPERMARKET','120.45','TOPTAN SATIS FATURASI','80.15','0','00340128','210','3')";
	private static final String kap2="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('05.07.2016','12TLB01','BELCA SUPERMARKET','30.45','TOPTAN SATIS FATURASI','15.15','0','00340199','190','4')";
	private static final String kap3="insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('12.07.2016','12TLB01','BELCA SUPERMARKET','-80.80','TOPTAN IADE FATURASI','0','-60.60','00340127','210','4')";
	private static final String fiyatlist1="insert into fiyatlistesi (musteri_ozel_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('103','001.00.002',50.50,109,20140101,20131231,1)";
	private static final String fiyatlist2="insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',20.80,109,20140520,20131231,0)";
	private static final String fiyatlist3="insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi,dahil_indirim) values ('12TLM01','001.00.003',120.80,109,20140101,20140920,0)";
	private static final String indirimlist1="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','101','','25',20140101,20141231,'','')";
	private static final String indirimlist2="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','100','','103','','35',20140101,20141231,'001.00.003,001.00.004','12TLL02')";
	private static final String indirimlist3="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.003','','12TLM01','45',20140101,20141231,'','')";
	private static final String indirimlist4="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('110','','001.00.001','000','','55',20140418,20141231,'','')";
	private static final String indirimlist5="insert into indirimlistesi (firma,malzeme_ozel_kodu,malzeme_kodu,musteri_ozel_kodu,musteri_kodu,indirim_orani,baslangic_tarihi,bitis_tarihi,haric_malzeme,haric_musteri) values ('210','','002.01.005','','12TLR01','33',20140918,20141231,'','')";
	/**
	 * Integer literals such as 10 and 1 are stored as text because these columns are VARCHAR.
	 */
	private static final String kampanyalist1="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.001,001.01.003',10,'001.01.001',1,20140418,20141231,'',0)";
	private static final String kampanyalist2="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','001.01.002,001.01.004',5,'001.01.002,001.01.004',1,20140418,20141231,'',0)";
	private static final String kampanyalist3="insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','','002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',10,'002.01.001,002.01.002,002.01.003,002.01.004,002.01.005,002.01.006',1,20140418,20141231,'',0)";
	/**
	 * ISO yyyy-mm-dd text sorts lexically in date order.
	 */
	private static final String manager1 = "insert into manager (aktarildi,tarih) values (0,'2013-06-04')";
	
}
