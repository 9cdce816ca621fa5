/*
 * Creates and upgrades a local SQLite database holding four tables: order headers (stfis), order
 * lines (stline), cash entries (nakit) and cheque entries (cek). onCreate builds all four, and any
 * version change drops and rebuilds them, so existing rows do not survive an upgrade.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SiparisDB extends SQLiteOpenHelper{ // veritabanı olusturmak isimlendirmek vs için gerekli class.
	
	private static final String database_adi = "yenianka.db";
	/**
	 * Raising this number makes every existing installation run onUpgrade, which empties all four
	 * tables.
	 */
	private static final int database_version = 10;
	
	/**
	 * _id here is a plain INTEGER with no primary key or autoincrement, so the inserting code must
	 * supply header ids and duplicates are not rejected.
	 */
	private static final String siparisfis_tablo_olustur =
			"create table stfis (_id INTEGER,tip INTEGER DEFAULT 0,tarih VARCHAR,saat VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar DOUBLE,sls_kodu VARCHAR,firma VARCHAR,aciklama VARCHAR,gps VARCHAR)";
	private static final String siparisler_tablo_olustur =
			"create table stline (_id INTEGER PRIMARY KEY AUTOINCREMENT,tarih VARCHAR,fisid INTEGER,musteri_kodu VARCHAR,musteri_adi VARCHAR,malzeme_kodu VARCHAR,malzeme_adi VARCHAR,miktar INTEGER,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,tutar DOUBLE,sls_kodu VARCHAR,indirim int DEFAULT 0,aciklama VARCHAR DEFAULT '')";
	private static final String nakit =
			"create table nakit (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR)";
	private static final String cek =
			"create table cek (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,vade_tarihi VARCHAR,cekno VARCHAR,banka VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR)";
	
	/**
	 * The name, factory and version arguments are ignored; this always opens database_adi at
	 * database_version.
	 */
	public SiparisDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version)
	{
		super(context, database_adi, null, database_version);
	}
	
	/**
	 * Uses the caller's file name but still forces database_version.
	 */
	public SiparisDB(Context context,String database_name) {
		super(context, database_name, null, database_version);
	}

	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(siparisler_tablo_olustur);
		db.execSQL(siparisfis_tablo_olustur);
		db.execSQL(nakit);
		db.execSQL(cek);
	}
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// oldVersion and newVersion are not checked, so an upgrade from any version wipes the same
		// tables.
		db.execSQL("drop table IF EXISTS stline");
		db.execSQL("drop table IF EXISTS stfis");
		db.execSQL("drop table IF EXISTS nakit");
		db.execSQL("drop table IF EXISTS cek");
		onCreate(db);
	}

}
