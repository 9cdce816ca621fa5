package com.alterex.ankamobile001;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper calls this only when the database file does not exist yet, and runs it
	 * inside a transaction, so one failing statement rolls back every table and row created here.
	 * Edits to this method never reach a database that already exists on a device.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Each statement is built by string concatenation, so every fragment must keep its
		// trailing comma or space; without it two column names fuse into one. VARCHAR columns get
		// SQLite text affinity, so numbers written into them are stored and compared as text:
		// '10000' sorts before '5000' unless the query casts.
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
		
		// AUTOINCREMENT keeps _id values from being reused after deletes. SQLite tracks the
		// highest value per table in sqlite_sequence to do this.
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
		
		db.execSQL("create table manager " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"aktarildi INTEGER," +
				"tarih VARCHAR" +
				")");
		
		// The date columns are INTEGER, and the rows below write them as eight-digit yyyymmdd
		// numbers, which order correctly under numeric comparison.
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
		
		// The date columns here have text affinity, so the unquoted eight-digit numbers inserted
		// below are stored as text. They still order correctly because every value has the same
		// width. haric_malzeme holds a comma-separated list of material codes with no spaces.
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
		
		// sart_malzeme and free_malzeme hold comma-separated lists of material codes with no
		// spaces. A single row can therefore name several qualifying or free items.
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
		// Values are SQL literals inside the Java string. A single quote in new sample text must
		// be doubled (''), or the statement fails and, with it, the whole database creation.
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLB01','BELCA SUPERMARKET','PAZARTESI','110','101','Satinalmadan Kemal bey ile gorus enerji iceceklerine yakin zamanda zam gelecek alimi arttirsin','15000','10','0','22.316438,114.191927')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLM01','METROPOL SUPERMARKET','PAZARTESI','110','109','','10000','7','0','1.278374,103.848438')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste,gps) values ('12TLL01','LEMAR SUPERMARKET ORTAK\u00d6Y','PAZARTESI','110','103','','25000','15','0','41.326734,19.826368')");
		// From this row on gps is omitted, so it takes its default ''. It is not NULL.
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLR01','REIS SUPERMARKET','PAZARTESI','210','105','','10000','7','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS01','SUPREME MARKET','SALI','210','202','','5000','5','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLS02','STARLING SUPERMARKET','PAZARTESI','210','108','','15000','10','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLO01','ONDER SUPERMARKET','PAZARTESI','210','111','','9000','9','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLL02','LEMAR SUPERMARKET ALSANCAK','CARSAMBA','110','103','','25000','15','0')");
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu,max_borc,max_kap,karaliste) values ('12TLI01','IZMIR MARKET','SALI','210','309','','3000','3','1')");
		// This row omits max_borc, max_kap and karaliste. Those columns have no default, so they
		// are NULL rather than empty strings.
		db.execSQL("insert into musteri (musteri_kodu,musteri_adi,gun,firma,musteri_ozel_kodu,yonetici_notu) values ('12TLS03','7ELEVEN MARKET','PERSEMBE','210','321','')");
		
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
		// sip_grubu is omitted here and takes its default 0. The other rows pass '0', which
		// INTEGER affinity also stores as 0, so all rows match.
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
		
		// tarih here is d.m.yyyy text without zero padding, so sorting on it is not chronological.
		// A day starting with 1 sorts before one starting with 5, whatever the month.
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','5.1.2013','00340123','300.15','1')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','12.3.2013','00340125','900.45','3')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLB01','23.3.2013','00340127','1400.65','3')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','29.4.2013','00340128','80.15','4')");
		db.execSQL("insert into sonfatura (musteri_kodu,tarih,faturano,tutar,ay) values ('12TLA01','30.4.2013','00340132','560.30','4')");
		
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('01.07.2016','12TLB01','BELCA SUPERMARKET','120.45','TOPTAN SATIS FATURASI','80.15','0','00340128','210','3')");
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('05.07.2016','12TLB01','BELCA SUPERMARKET','30.45','TOPTAN SATIS FATURASI','15.15','0','00340199','190','4')");
		// The return row carries negative amounts in fat_top and alacak. Both are text columns, so
		// arithmetic on them depends on SQLite's numeric conversion of the strings.
		db.execSQL("insert into kapanmamislar (tarih,musteri_kodu,musteri_adi,fat_top,islemturu,borc,alacak,faturano,sls_kodu,ay) values ('12.07.2016','12TLB01','BELCA SUPERMARKET','-80.80','TOPTAN IADE FATURASI','0','-60.60','00340127','210','4')");

		// In these sample rows toplam_risk equals tah_edil_cek minus mevcut_borc, e.g. 600.12 −
		// 180.80 = 419.32 and 400.12 − 180.80 = 219.32.
		db.execSQL("insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLA01','600.12','180.80','419.32')");
		db.execSQL("insert into riskdurumu (musteri_kodu,tah_edil_cek,mevcut_borc,toplam_risk) values ('12TLB01','400.12','180.80','219.32')");
		
		db.execSQL("insert into ekstre (tarih,musteri_kodu,islemturu,doviz,borc,alacak,aciklama,belgeno) values ('18.9.2012','12TLA01','Iade Sat\u0131\u015f Faturas\u0131','TL','0','123.33','iade','00074711')");
		
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('COCA COLA 100 ml',123.33)");
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('COCA COLA 500 ml',900.99)");
		db.execSQL("insert into kota (malzeme_adi,tutar) values ('SHARK ENERGY 250 ml',1203.90)");
		
		// manager is seeded with a single row, so an aktarildi flag exists from the first launch.
		db.execSQL("insert into manager (aktarildi,tarih) values (0,'2013-06-04')");
		
		// firma is written unquoted as 109 into a VARCHAR column, so it is stored as the text
		// '109' and matches firma = '109'.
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
		
		// printer is seeded with a single row whose printervar starts at 0.
		db.execSQL("insert into printer (printervar) values (0)");
		
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.001',10)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.002',20)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.003',30)");
		db.execSQL("insert into stok (malzeme_kodu,miktar) values ('001.00.004',40)");

	}

}
