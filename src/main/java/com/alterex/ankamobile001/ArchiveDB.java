/*
 * Local SQLite archive of past orders and collections in archive.db. It holds four tables: stfis
 * (one row per order header), stline (order lines linked to a header through fisid), nakit and
 * cek. Each table keeps an integer ay column that silEskiArchive uses to purge rows by month.
 * Every query method opens the database, reads through a cursor, then closes both before
 * returning, so calls are independent and need no set-up order. The hareketClass lists merge the
 * three tables, with cash rows given tip 10 and cheque rows tip 11, apart from the stored tip of
 * stfis rows.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alterex.ankamobile001.tablolar.SatirAciklamasi;
import com.alterex.ankamobile001.tablolar.SiparisArchive;
import com.alterex.ankamobile001.tablolar.hareketClass;

import java.util.ArrayList;

public class ArchiveDB extends SQLiteOpenHelper {

    private static final String database_adi="archive.db";
    /**
     * Raising this number makes onUpgrade drop and recreate every table, so all archived rows are
     * lost.
     */
    private static final int database_version=5;
    private static final String siparisfis_tablo_olustur="create table stfis (_id INTEGER,tip INTEGER DEFAULT 0,tarih VARCHAR,ay INTEGER,saat VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar DOUBLE,sls_kodu VARCHAR," +
            "firma VARCHAR,aciklama VARCHAR,gps VARCHAR)";

    /**
     * fisid holds the stfis _id of the parent order; getStline filters on it.
     */
    private static final String siparisler_tablo_olustur="create table stline (_id INTEGER PRIMARY KEY AUTOINCREMENT,tarih VARCHAR,ay INTEGER,fisid INTEGER,musteri_kodu VARCHAR," +
            "musteri_adi VARCHAR,malzeme_kodu VARCHAR,malzeme_adi VARCHAR,malzeme_ozel_kodu VARCHAR,miktar INTEGER,birim VARCHAR,fiyat DOUBLE,kdv INTEGER,tutar DOUBLE,sls_kodu VARCHAR,indirim INTEGER DEFAULT 0" +
            ",aciklama VARCHAR DEFAULT '' )";
    /**
     * tutar is stored as text in nakit and cek, and getDouble relies on SQLite converting it when
     * the movement lists are read.
     */
    private static final String nakit="create table nakit (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,ay INTEGER,islem_saati VARCHAR," +
            "musteri_kodu VARCHAR,musteri_adi VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR)";
    private  static final String cek="create table cek (_id INTEGER PRIMARY KEY AUTOINCREMENT ,islem_tarihi VARCHAR,ay INTEGER," +
            "islem_saati VARCHAR,musteri_kodu VARCHAR,musteri_adi VARCHAR,vade_tarihi VARCHAR,cekno VARCHAR," +
            "banka VARCHAR,tutar VARCHAR,aciklama VARCHAR,firma VARCHAR,sls_kodu VARCHAR,gps VARCHAR)";

    /**
     * The name, factory and version arguments are ignored; the fixed file name and version are
     * always used.
     */
    public ArchiveDB(Context context,String name,SQLiteDatabase.CursorFactory factory,int version)
    {
        super(context,database_adi,null,database_version);
    }
    public ArchiveDB(Context context)
    {
        super(context,database_adi,null,database_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(siparisler_tablo_olustur);
        db.execSQL(siparisfis_tablo_olustur);
        db.execSQL(nakit);
        db.execSQL(cek);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All four tables are dropped whatever oldVersion and newVersion are, then rebuilt empty.
        db.execSQL("drop table IF EXISTS stline");
        db.execSQL("drop table IF EXISTS stfis");
        db.execSQL("drop table IF EXISTS nakit");
        db.execSQL("drop table IF EXISTS cek");
        onCreate(db);
    }

    /**
     * Matches musteri_adi exactly in all three tables with no ordering. The result holds stfis
     * rows first, then nakit, then cek. The fourth field is the date column of each table.
     */
    public  ArrayList<hareketClass>  getMusteriHareketler(String musteri_adi)
    {
        ArrayList<hareketClass> list=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor c;
        String [] columns=new String []{"_id","musteri_adi","tutar","tarih","tip","aciklama"};
        String [] col2=new String[]{"_id","musteri_adi","tutar","islem_tarihi"};
        String where="musteri_adi = ?";
        String [] value={musteri_adi};
        c=db.query("stfis",columns,where,value,null,null,null);
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3),c.getInt(4),c.getString(5)));
            }while(c.moveToNext());
        }
        c.close();
        c=db.query("nakit",col2,where,value,null,null,null);
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3),10,""));
            }while(c.moveToNext());
        }
        c.close();
        c=db.query("cek",col2,where,value,null,null,null);
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3),11,""));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Each table is sorted by its own time column, but the three blocks are only appended, so the
     * whole list is not in time order. A time stored as 14-30 is returned as 14:30.
     */
    public ArrayList<hareketClass> getGenelHareketler(String tarih)
    {
        ArrayList<hareketClass> list=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor c;
        String [] columns=new String []{"_id","musteri_adi","tutar","saat","tip","aciklama"};
        String [] col2=new String[]{"_id","musteri_adi","tutar","islem_saati"};
        String where="tarih = ?";
        String [] value={tarih};
        c=db.query("stfis",columns,where,value,null,null,"saat");
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3).replace("-",":"),c.getInt(4),c.getString(5)));
            }while(c.moveToNext());
        }
        c.close();
        c=db.query("nakit",col2,"islem_tarihi = ?",value,null,null,"islem_saati");
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3).replace("-",":"),10,""));
            }while(c.moveToNext());
        }
        c.close();
        c=db.query("cek",col2,"islem_tarihi = ?",value,null,null,"islem_saati");
        if(c.moveToFirst())
        {
            do{
                list.add(new hareketClass(c.getInt(0),c.getString(1),c.getDouble(2),c.getString(3).replace("-",":"),11,""));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }


    /**
     * All three values must match, so a line whose fisid points to another order of the same
     * customer and day is excluded. Rows are ordered by malzeme_kodu.
     */
    public ArrayList<SiparisArchive> getStline(String tarih, String musteri_adi, int id)
    {

        ArrayList<SiparisArchive> ret=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        String where="tarih = ? and musteri_adi = ? and fisid = ?";
        String [] value={tarih,musteri_adi,String.valueOf(id)};
        Cursor c=db.query("stline",new String []{"_id","malzeme_adi","miktar","tutar","indirim","aciklama","kdv","fiyat"},where,value,null,null,"malzeme_kodu");
        if(c.moveToFirst())
        {
            do{
                ret.add(new SiparisArchive(c.getInt(0),c.getString(1),c.getInt(2),c.getDouble(3),c.getInt(4),c.getString(5),c.getInt(6),c.getDouble(7)));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return ret;
    }
    public ArrayList<String> getMalzemeList(String musteri_adi)
    {
        ArrayList<String> ret=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        // Grouping by malzeme_adi gives one entry per distinct name the customer has ordered.
        Cursor c=db.query("stline",new String[]{"malzeme_adi"},"musteri_adi = ?",new String []{musteri_adi},"malzeme_adi",null,"malzeme_kodu");
        if(c.moveToFirst())
        {
            do{
                ret.add(c.getString(0));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return ret;
    }
    public  ArrayList<String> getMalzemeListAyrinti(String malzeme_adi)
    {
        ArrayList<String> ret=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        // Sums miktar per tarih and sorts tarih as text, newest first, which follows date order
        // only when the stored text puts the year first.
        Cursor c=db.query("stline",new String[]{"tarih","sum(miktar)"},"malzeme_adi = ?",new String []{malzeme_adi},"tarih",null,"tarih DESC");
        if(c.moveToFirst())
        {
            do{
                // Expects three dash-separated parts and prints them in reverse order, followed by
                // a tab and the summed quantity.
                String a[]=c.getString(0).split("-");
                ret.add(a[2]+"-"+a[1]+"-"+a[0]+"\tToplam: "+c.getString(1));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return ret;
    }

    /**
     * Returns the fallback text both when no header matches and when its aciklama is null.
     */
    public String getSiparisNotu(String tarih, String musteri,int id)
    {
        String ret;
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.query("stfis",new String[]{"aciklama"},"tarih = ? and musteri_adi = ? and _id = ?",new String []{tarih,musteri,String.valueOf(id)},
                null,null,null);
        if(c.moveToFirst() && c.getString(0)!=null)
            ret=c.getString(0);
        else
            ret="Not Yok...";
        c.close();
        db.close();
        return ret;
    }
    /**
     * Both elements stay null when no cash row matches.
     */
    public String []  getNakit(String tarih,String musteri,int id)
    {
        String [] ret=new String[2];
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.query("nakit",new String[]{"tutar","aciklama"},"islem_tarihi = ? and musteri_adi = ? and _id = ?",new String []{tarih,musteri,String.valueOf(id)},
                null,null,null);
        if(c.moveToFirst())
            {
                ret[0]=c.getString(0);
                ret[1]=c.getString(1);
            }
        c.close();
        db.close();
        return ret;
    }
    /**
     * The result order is cekno, banka, vade_tarihi, tutar, aciklama.
     */
    public String [] getCek(String tarih,String musteri,int id)
    {
        String [] ret=new String[5];
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.query("cek",new String[]{"cekno","banka","vade_tarihi","tutar","aciklama"},"islem_tarihi = ? and musteri_adi = ? and _id = ?",
                new String []{tarih,musteri,String.valueOf(id)},
                null,null,null);
        c.moveToFirst();
            {
                ret[0]=c.getString(0);
                ret[1]=c.getString(1);
                ret[2]=c.getString(2);
                ret[3]=c.getString(3);
                ret[4]=c.getString(4);
            }
        c.close();
        db.close();
        return ret;
    }

    /**
     * Deletes rows from three months before the given month, wrapping over the year. For example,
     * ay 1 gives 10, ay 3 gives 12 and ay 5 gives 2. Only the month is compared, so matching rows
     * from any year are removed from all four tables.
     */
    public void silEskiArchive(int ay)
    {
        int silinecekAy;
        switch(ay)
        {
            case 1:
                silinecekAy=10;
                break;
            case 2:
                silinecekAy=11;
                break;
            case 3:
                silinecekAy=12;
                break;
            default:
                silinecekAy=ay-3;
                break;
        }

        SQLiteDatabase db=getWritableDatabase();
        db.delete("stfis","ay = ? ",new String[]{String.valueOf(silinecekAy)});
        db.delete("stline","ay = ?",new String[]{String.valueOf(silinecekAy)});
        db.delete("nakit","ay = ?",new String[]{String.valueOf(silinecekAy)});
        db.delete("cek","ay = ?",new String[]{String.valueOf(silinecekAy)});
        db.close();
    }
    public String getMalzemeSatirNotu(int id)
    {
        // Stays empty when getString throws, for example when no row has this _id.
        String ret="";
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.query("stline",new String[]{"aciklama"},"_id = ?",new String[]{String.valueOf(id)},null,null,null);
        c.moveToFirst();
            try {
                ret=c.getString(0);
            }catch (Exception e)
            {

            }
        c.close();
        db.close();
        return ret;
    }
    /**
     * _id is the stline primary key, so at most one row can match; malzeme_adi only narrows that
     * further.
     */
    public ArrayList<SatirAciklamasi> getSatirAyrintisi(String malzemeAdi,int id)
    {
        ArrayList<SatirAciklamasi> ret=new ArrayList<>();
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.query("stline",new String []{"miktar","birim","fiyat","indirim","kdv"},"malzeme_adi = ? and _id = ?",new String[]{malzemeAdi,String.valueOf(id)}
                ,null,null,null);
        c.moveToFirst();
            if(c.moveToFirst())
            {
                do {
                    ret.add(new SatirAciklamasi(c.getInt(0),c.getString(1),c.getDouble(2),c.getInt(3),c.getInt(4)));
                }while (c.moveToNext());
            }
        c.close();
        db.close();
        return ret;
    }

}
