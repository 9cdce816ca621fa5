package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.alterex.ankamobile001.tablolar.Fiyat;
import com.alterex.ankamobile001.tablolar.MalzemeAyrinti;
import com.alterex.ankamobile001.tablolar.SirketClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHandler extends SQLiteOpenHelper
{

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Every local table is dropped and rebuilt on any version change, so all stored data is
		// lost. The drops must come before onCreate so that it can create the tables again without
		// a name clash.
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
			SQLiteDatabase db = this.getWritableDatabase();
			// Clears the table before inserting, so sls holds at most one row and getSlsAdi reads
			// that row.
			db.delete("sls",null,null);
			ContentValues values = new ContentValues();
			values.put("sls_kodu",kodu);
			values.put("sls_adi",adi);
			db.insert("sls",null,values);
			db.close();
		}	
		public String[] getSlsAdi()
		{
			SQLiteDatabase db = this.getWritableDatabase();
			String[] columns = {"sls_kodu","sls_adi"}; 
			Cursor cursor = db.query("sls",columns,null,null,null,null,null);
			String[] sls = new String[2]; 
			try 
			{
				// If several rows exist, the last one read wins. On an empty table both entries
				// stay null, because only an exception leads to the fallback text.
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
	 * Updates every row of printer and inserts none, so it has no effect until the table already
	 * holds a row.
	 */
	public void setPrinterVar(int index)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("printervar",index);
		db.update("printer",values,null,null);
		db.close();
	}
	
	public int getPrinterVar()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String[] columns = {"printervar"};
		Cursor cursor = db.query("printer", columns,null,null,null,null,null);
		// Assumes printer has at least one row. On an empty table getInt throws.
		cursor.moveToFirst();
		int index = cursor.getInt(0);
		cursor.close();
		db.close();
		return index;
	}
		
	 
	 //MUSTERI TABLOSU
	 
	 public int getMusteriRiskDurumu(String musteriAdi) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String[] columns = {"karaliste"};
		 // When no customer matches, getInt on the unpositioned cursor throws, the catch swallows
		 // it, and the method returns 0.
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

	 public List<String> getMusteriAdi(String gun,String musteriAdi) 
	 {
		
		 List<String> musteriAdiList = new ArrayList<String>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 String musteriAdiSorgu = null;
		 Cursor cursor = null;
		 // The value "all" skips the day filter. The name is a substring match, so an empty name
		 // matches every non-null name, and any % or _ in the input acts as a wildcard.
		 if (gun.equals("all")) 
		 {
			 // Grouping by musteri_adi returns each name once, in name order.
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

	 public String getMusteriKodu(String musteriAdi) 
	 {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String musteriKodu = null;
		 String[] columns = {"musteri_kodu"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 // Takes the first matching row. With no match, getString throws. The getters below that
		 // have the same shape behave the same way.
		 cursor.moveToFirst();
		 musteriKodu = cursor.getString(0);
		 cursor.close();
		 db.close();
		 return musteriKodu;
	 }	
	 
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

	 public String[] getMusteriKoduWithFirma(String musteriAdi) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 String[] sonuc = new String[2];
		 String[] columns = {"musteri_kodu","firma"};
		 Cursor cursor = db.query("musteri", columns,"musteri_adi =?",new String[]{musteriAdi},null,null,null);
		 try
		 {
			 // With several matches the last row wins. With none, both entries stay null.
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

	 public ArrayList<String> getUrunMasterGrupListesi(String firma)
	 {
		 ArrayList<String> urunMasterGrupListesi = new ArrayList<String>();
		 SQLiteDatabase db = this.getReadableDatabase();
		 // Grouping on masterGrup returns each master group once, sorted.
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
	 
	 public ArrayList<Fiyat> getMalzemeListesi(String grupAdi,String firma) 
	 {
		
		 ArrayList<Fiyat> urunAdiListesi = new ArrayList<Fiyat>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = null;
		 Cursor cursor2 = null;
		 Cursor cursor3 = null;
	
		 String grupKodu = null;
		 // The group code must be resolved first because the product query filters on the code,
		 // not the name. An unknown group name or firm makes getString throw.
		 cursor2 = db.query("urungrup",new String[] {"urungrup_kodu"},"urungrup_adi =? AND firma = ? ",
				 new String[]{grupAdi,firma},null,null,null);
		 cursor2.moveToFirst();
		 grupKodu = cursor2.getString(0);
		 cursor2.close();
		
		 Map<String, Integer> siparisListesi = new HashMap<String, Integer>();
		 // Produces one row per malzeme_kodu. For a code that appears more than once, miktar comes
		 // from one of its rows and is not a sum.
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
		 // The LEFT OUTER JOIN keeps products that have no stok row. Their s.miktar is null, and
		 // getDouble reads that as 0.
		 String sqlSorgu = "SELECT m.malzeme_kodu,m" +
		 		".malzeme_adi,m.fiyat,s.miktar FROM malzeme m LEFT OUTER JOIN stok S ON m.malzeme_kodu=s" +
		 		".malzeme_kodu WHERE m.grup=? AND m.firma = ?";
		 cursor = db.rawQuery(sqlSorgu, new String[]{grupKodu,firma});
		 if(cursor.moveToFirst())	
		 {
			 do
			 {	
				 // Products already in siparis get a check-mark prefix and their ordered quantity.
				 // All others get quantity 0.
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
		 // The user text matches anywhere in malzeme_adi. An empty search lists the whole group.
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

	 public ArrayList<String> getMalzemeKoduFromSiparis()
	 {
		
		 ArrayList<String> malzemeKoduListesi = new ArrayList<String>();
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = null;
		 // Returns each ordered product code once.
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

	 public String getMalzemeKodu(String malzemeAdi)
	 {
		
		 String malzemeKodu = null;
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = db.query(true, "malzeme", new String[]{"malzeme_kodu"},
				 "malzeme_adi = ? ",new String[]{malzemeAdi},null,null,null,null);
		 // With duplicate names the last code read wins. With no match the result is "" rather
		 // than null.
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
		 // Assumes the product exists for this firm, otherwise getString throws. The price read
		 // here is the default, which the price-list lookups below may replace.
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
		 Cursor cursor1 = db.query("stok",columns1,"malzeme_kodu =? ",new String[]{malzemeKodu},null,null,null);
		 // Stays 0 when the product has no stok row.
		 double stokmiktar= 0;	
		 if(cursor1!=null && cursor1.moveToFirst()) 
		 {
			 stokmiktar =  cursor1.getDouble(0);
			 cursor1.close();
		 }
		 
		 
		 Cursor cursor2 = db.query("musteri",new String[]{"musteri_ozel_kodu","musteri_kodu"},
				 "musteri_adi = ?",new String[]{musteriAdi},null,null,null);	
		 // Assumes the customer exists. Both codes are needed for the two price-list lookups.
		 cursor2.moveToFirst();
		 String musteriOzelKodu = cursor2.getString(0);
		 String musteriKodu = cursor2.getString(1);
		 cursor2.close();
		
		 //TARIH YARAT
		 Date dt = new Date();
		 // yyyyMMdd strings have a fixed width of 8 digits, so the text comparisons against
		 // baslangic_tarihi and bitis_tarihi follow day order. Both bounds are inclusive. The day
		 // follows the device's default time zone.
		 SimpleDateFormat formatBugun = new SimpleDateFormat("yyyyMMdd");
		 String bugun = formatBugun.format(dt).toString();
	
		 // A price-list row keyed by the customer's special code replaces the default price. If
		 // several rows are valid today, the last one read wins.
		 Cursor cursor3 = db.query("fiyatlistesi",new String[]{"fiyat"},
				 "malzeme_kodu = ? and firma = ? and musteri_ozel_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?",
				 new	String[]{malzemeKodu,firma,musteriOzelKodu,bugun ,bugun},null,null,null);
	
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
		
		 // This runs after the special-code lookup, so a price keyed by the customer's own code
		 // wins over a special-code price when both exist.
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
		
		 // ozelFiyatVarmi is 1 and aciklama is set only when a price-list row was applied.
		 // Otherwise they are 0 and "".
		 MalzemeAyrinti ayrinti = new MalzemeAyrinti(malzemeKodu, malzemeAdi,
				 									birim, fiyat, kdv,
				 									sipGrup, aciklama,
				 									ozelFiyatVarmi,malzemeGrup,
				 									firma,stokmiktar,barkod); 
		 db.close();
		 return  ayrinti; 
	 }

}
