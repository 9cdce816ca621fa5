package com.alterex.ankamobile001;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alterex.ankamobile001.tablolar.ParsCek;
import com.alterex.ankamobile001.tablolar.ParsNakit;
import com.alterex.ankamobile001.tablolar.ParsStFis;
import com.alterex.ankamobile001.tablolar.ParsStLine;

import java.util.ArrayList;

/**
 * Local SQLite store "parse.db" holding order headers (stfis), order lines (stline), cash (nakit)
 * and cheques (cek).
 */
public class ParsDB extends SQLiteOpenHelper {

	// parse veritabanı
	private static final int database_version = 2;
	private static final String database_adi = "parse.db";

	// stfis ve stline tablolarının oluşturulması
	private static final String siparisler_tablo_olustur = "create table stline ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "tarih VARCHAR,"
			+ "fisid INTEGER,"
			+ "musteri_kodu VARCHAR,"
			+ "musteri_adi VARCHAR,"
			+ "malzeme_kodu VARCHAR,"
			+ "malzeme_adi VARCHAR,"
			+ "miktar INTEGER,"
			+ "birim VARCHAR,"
			+ "fiyat DOUBLE,"
			+ "kdv INTEGER,"
			+ "tutar DOUBLE,"
			+ "sls_kodu VARCHAR,"
			+ "indirim INTEGER DEFAULT 0,"
			+ "aciklama VARCHAR DEFAULT ''" + ")";

	// fis tablosunu oluşturuyoruz.
	private static final String siparisfis_tablo_olustur = "create table stfis ("
			+ "_id INTEGER,"
			+ "tip INTEGER DEFAULT 0,"
			+ "tarih VARCHAR,"
			+ "saat VARCHAR,"
			+ "musteri_kodu VARCHAR,"
			+ "musteri_adi VARCHAR,"
			+ "tutar DOUBLE,"
			+ "sls_kodu VARCHAR,"
			+ "firma VARCHAR,"
			+ "aciklama VARCHAR,"
			+ "gps VARCHAR"
			+ ")";
	
	//nakit ve cek tabloları için
	private static final String nakit = "create table nakit ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT ,"
			+ "islem_tarihi VARCHAR,"
			+ "islem_saati VARCHAR,"
			+ "musteri_kodu VARCHAR,"
			+ "musteri_adi VARCHAR,"
			+ "tutar VARCHAR,"
			+ "aciklama VARCHAR,"
			+ "firma VARCHAR,"
			+ "sls_kodu VARCHAR,"
			+ "gps VARCHAR"
			+ ")";
	/**
	 * tutar is VARCHAR here, as in nakit. getNakit and getCek read it with getDouble, so SQLite
	 * converts the text, and non-numeric text reads as 0.
	 */
	private static final String cek = "create table cek ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT ,"
			+ "islem_tarihi VARCHAR,"
			+ "islem_saati VARCHAR,"
			+ "musteri_kodu VARCHAR,"
			+ "musteri_adi VARCHAR,"
			+ "vade_tarihi VARCHAR,"
			+ "cekno VARCHAR,"
			+ "banka VARCHAR,"
			+ "tutar VARCHAR,"
			+ "aciklama VARCHAR,"
			+ "firma VARCHAR,"
			+ "sls_kodu VARCHAR,"
			+ "gps VARCHAR"
			+ ")";
	
	/**
	 * Database constructor. The name, factory and version arguments are
	 * ignored; the fixed database name and version are used.
	 */
	public ParsDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, database_adi, null, database_version);
	}

	public ParsDB(Context context) {
		super(context, database_adi, null, database_version);
	}

	/**
	 * create tables when the database is created
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(siparisler_tablo_olustur);
		// stfis._id is a plain integer with no key, so ids come from the caller and duplicate ids
		// are not rejected.
		db.execSQL(siparisfis_tablo_olustur);
		db.execSQL(nakit);
		db.execSQL(cek);
	}

	/**
	 * On a newer database version, drops the old tables and creates them
	 * again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops every table, so raising database_version loses all stored rows.
		db.execSQL("drop table IF EXISTS stline");
		db.execSQL("drop table IF EXISTS stfis");
		db.execSQL("drop table IF EXISTS nakit");
		db.execSQL("drop table IF EXISTS cek");
		onCreate(db);
	}

	/**
	 * stfis tablosundaki tum kayitlari nesnelere koyup ArrayList icinde
	 * donduruyoruz
	 */
	public ArrayList<ParsStFis> getStFis() {
		ArrayList<ParsStFis> stFis = new ArrayList<ParsStFis>();
		// 1. sorgulama için sorgumuzun cursor degeri
		SQLiteDatabase db = this.getWritableDatabase();
		// The constructor arguments follow this projection order, indexes 0 to 10. Adding or
		// moving a column means changing both.
		Cursor cursor = db.query("stfis", new String[] { "_id", "tip", "tarih",
				"saat", "musteri_kodu", "musteri_adi", "tutar", "sls_kodu",
				"firma", "aciklama", "gps" }, null, null, null, null, null);
		// Eğer cursor boş değil ise sorgudaki bilgileri nesnemize atıyoruz.
		if (cursor.moveToFirst()) {
			do {
				stFis.add(new ParsStFis(cursor.getInt(0), cursor.getInt(1),
						cursor.getString(2), cursor.getString(3), cursor
								.getString(4), cursor.getString(5), cursor
								.getDouble(6), cursor.getString(7), cursor
								.getString(8), cursor.getString(9), cursor
								.getString(10)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Each getter opens and closes the database itself. A caller must not hold a database from
		// this helper across these calls.
		db.close();
		// Liste dolu olarak gönderiliyor.
		return stFis;
	}

	/**
	 * stline tablosundaki tum kayitlari nesnelere koyup ArrayList icinde
	 * donduruyoruz
	 */
	public ArrayList<ParsStLine> getStLine() {
		ArrayList<ParsStLine> stline = new ArrayList<ParsStLine>();
		// 1. sorgulama için sorgumuzun cursor degeri
		SQLiteDatabase db = this.getWritableDatabase();
		// _id is not selected, so ParsStLine rows carry no row id. The indexes 0 to 13 follow this
		// projection.
		Cursor cursor = db.query("stline", new String[] { "tarih", "fisid",
				"musteri_kodu", "musteri_adi", "malzeme_kodu", "malzeme_adi",
				"miktar", "birim", "fiyat", "kdv", "tutar", "sls_kodu",
				"indirim", "aciklama" }, null, null, null, null, null);
		// Eğer cursor boş değil ise sorgudaki bilgileri nesnemize atıyoruz.
		if (cursor.moveToFirst()) {
			do {
				stline.add(new ParsStLine(cursor.getString(0), cursor.getInt(1),
						cursor.getString(2), cursor.getString(3), cursor
								.getString(4), cursor.getString(5), cursor
								.getInt(6), cursor.getString(7), cursor
								.getDouble(8), cursor.getInt(9), cursor
								.getDouble(10), cursor.getString(11), cursor
								.getInt(12), cursor.getString(13)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// Liste dolu olarak gönderiliyor.
		return stline;
	}

	/**
	 * nakit sorgusu
	 */
	public ArrayList<ParsNakit> getNakit() {
		ArrayList<ParsNakit> nakit = new ArrayList<ParsNakit>();
		// 1. sorgulama için sorgumuzun cursor degeri
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query("nakit",
				new String[] { "islem_tarihi", "islem_saati", "musteri_kodu",
						"musteri_adi", "tutar", "aciklama", "firma",
						"sls_kodu", "gps" }, null, null, null, null, null);
		// Eğer cursor boş değil ise sorgudaki bilgileri nesnemize atıyoruz.
		if (cursor.moveToFirst()) {
			do {
				// The amount at index 4 is read as a double from the VARCHAR tutar column.
				nakit.add(new ParsNakit(cursor.getString(0), cursor.getString(1),
						cursor.getString(2), cursor.getString(3), cursor
								.getDouble(4), cursor.getString(5), cursor
								.getString(6), cursor.getString(7), cursor
								.getString(8)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// Liste dolu olarak gönderiliyor.
		return nakit;
	}

	/**
	 * cek sorgusu
	 */
	public ArrayList<ParsCek> getCek() {
		ArrayList<ParsCek> cek = new ArrayList<ParsCek>();
		// 1. sorgulama için sorgumuzun cursor degeri
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query("cek", new String[] { "islem_tarihi",
				"islem_saati", "musteri_kodu", "musteri_adi", "vade_tarihi",
				"cekno", "banka", "tutar", "aciklama", "firma", "sls_kodu",
				"gps" }, null, null, null, null, null);
		// Eğer cursor boş değil ise sorgudaki bilgileri nesnemize atıyoruz.
		if (cursor.moveToFirst()) {
			do {
				// The amount at index 7 is read as a double from the VARCHAR tutar column.
				cek.add(new ParsCek(cursor.getString(0), cursor.getString(1),
						cursor.getString(2), cursor.getString(3), cursor
								.getString(4), cursor.getString(5), cursor
								.getString(6), cursor.getDouble(7), cursor
								.getString(8), cursor.getString(9), cursor
								.getString(10), cursor.getString(11)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// Liste dolu olarak gönderiliyor.
		return cek;
	}

	// clear tables
	public void silAll() {
		// Deleting rows keeps the tables, and AUTOINCREMENT counters are not reset, so new nakit,
		// cek and stline ids continue from the old highest value.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("stfis", null, null);
		db.delete("stline", null, null);
		db.delete("nakit", null, null);
		db.delete("cek", null, null);
		db.close();
	}
}
