package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.alterex.ankamobile001.tablolar.StFis;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Ankamobile001 DatabaseHandler Sınıfı. Sqlite ile çalışmak için kullanılıyor.
 */
public class DatabaseHandler extends SQLiteOpenHelper
{
    //Aktarılmamış kayıtları siparis ve pars veri tabanlarına kopyalar
    public void genSiparis(Context contex,String dbname)
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d_date = sdf.format(date).toString();
        SQLiteDatabase liveDB = this.getWritableDatabase();
        // The daily database is opened under the name the caller passes, while pars and archive
        // always use their fixed helpers.
        SQLiteDatabase dailyDB = new SiparisDB(contex,dbname).getWritableDatabase();
        SQLiteDatabase parsDB = new ParsDB(contex).getWritableDatabase();
        // Only rows with aktarildi 0 are copied, and nothing here changes that flag. If this runs
        // twice before setAktarildi, the same rows are copied twice.
        Cursor c = liveDB.query("stfis", new String[]{"_id", "tip", "tarih", "saat", "musteri_kodu", "musteri_adi", "tutar", "sls_kodu", "firma", "aciklama", "gps"}, "aktarildi = ?", new String[] { "0" }, null, null, null);
        if (c.moveToFirst() )
        {
            do {
                ContentValues cv1 = new ContentValues();
                // The live _id is kept so that the stline rows copied below, which carry fisid,
                // still point at their header in the daily and pars databases.
                cv1.put("_id",c.getString(0));
                cv1.put("tip",c.getString(1));
                // tarih is replaced with today's date in both target databases. The live row's own
                // tarih is left out of the copy, although the query reads it.
                cv1.put("tarih",d_date);
                cv1.put("saat",c.getString(3));
                cv1.put("musteri_kodu",c.getString(4));
                cv1.put("musteri_adi",c.getString(5));
                cv1.put("tutar",c.getString(6));
                cv1.put("sls_kodu",c.getString(7));
                cv1.put("firma",c.getString(8));
                cv1.put("aciklama",c.getString(9));
                cv1.put("gps",c.getString(10));
                // Each row goes to both the daily and the pars database with identical values.
                dailyDB.insert("stfis", null, cv1);
                parsDB.insert("stfis", null, cv1);
            } while (c.moveToNext());
        }
        c.close();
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
        // All three handles are closed only after the last cursor is closed. An exception on the
        // way leaves them open.
        liveDB.close();
        dailyDB.close();
        parsDB.close();
    }

    //Kaydedilen verileri aktardi flagını 1 yapar
    public void setAktarildi()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues stFisValues = new ContentValues();
        stFisValues.put("aktarildi","1");
        // A null where clause updates every row of the table. This means all records are marked as
        // transferred, not only the ones genSiparis has just read.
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
    public void genArchiveDB(Context cotext)
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dbn = sdf.format(date).toString();
        // Splitting "yyyy-MM-dd" on "-" gives year, month and day, and index 1 is the month.
        String[] monthCode = dbn.split("-");
        SQLiteDatabase liveDB = this.getWritableDatabase();
        SQLiteDatabase archiveDB = new ArchiveDB(cotext).getWritableDatabase();
        Cursor c = liveDB.query("stfis", new String[]{"_id", "tip", "tarih", "saat", "musteri_kodu", "musteri_adi", "tutar", "sls_kodu", "firma", "aciklama", "gps"}, "aktarildi = ?", new String[] { "0" }, null, null, null);
        if (c.moveToFirst() )
        {
            do {
                ContentValues cv1 = new ContentValues();
                cv1.put("_id",c.getString(0));
                cv1.put("tip",c.getString(1));
                // Unlike genSiparis, the record keeps its original tarih, and setSiparisKopyala
                // later matches on that value.
                cv1.put("tarih",c.getString(2));
                // ay is the month of the day the archive is built, not the month in the record's
                // tarih. The middle part of "yyyy-MM-dd" is parsed, so "07" becomes 7.
                cv1.put("ay",Integer.parseInt(monthCode[1]));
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
                cv1.put("ay",Integer.parseInt(monthCode[1]));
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
                cv1.put("ay",Integer.parseInt(monthCode[1]));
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
                cv1.put("ay",Integer.parseInt(monthCode[1]));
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
    public void setSiparisKopyala(Context cotext,int id)
    {
        SQLiteDatabase liveDB = this.getWritableDatabase();
        SQLiteDatabase archiveDB = new ArchiveDB(cotext).getWritableDatabase();
        Date date = new Date();
        SimpleDateFormat d_sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The pattern "kk" gives the hour as 1 to 24, not 0 to 23, so half past midnight is
        // written as "24-30". The saat and dakika columns take this form.
        SimpleDateFormat s_sdf = new SimpleDateFormat("kk-mm");
        SimpleDateFormat m_sdf = new SimpleDateFormat("kk-mm-ss");
        String d_str = d_sdf.format(date).toString();
        String s_str = s_sdf.format(date).toString();
        String m_str = m_sdf.format(date).toString();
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
                // If more than one archive row matches, each one is inserted, and firma_str keeps
                // the firma of the last one. That value is copied onto every line below.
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
                // The copy starts as not transferred, so getStFis lists it and the next genSiparis
                // picks it up.
                cv.put("aktarildi",0);
                cv.put("aciklama",c.getString(6));
                cv.put("gps",c.getString(7));
                cv.put("dakika",m_str);
                liveDB.insert("stfis",null,cv);
            }while(c.moveToNext());
        }
        c.close();
        // The copied lines take the highest _id in stfis as their fisid, so this read has to come
        // after the insert above, which leaves _id out and lets SQLite assign a new one.
        c = liveDB.query("stfis",new String[]{"max(_id)"},null,null,null,null,null);
        c.moveToFirst();
        int fis_id = c.getInt(0);
        c.close();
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
                // The copied lines always start in sip_grubu 0, whatever group the archived lines
                // were in.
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
        // This works on the siparis table, keyed by its own _id, not on stfis or stline.
        db.delete("siparis","_id = ?",new String[]{String.valueOf(siparis_id)});
        db.close();
    }

    // Kaydedilmiş bir sipariş satırını güncellemek için
    public void setUpdateMiktar(int siparisId,int miktar,double tutar)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("miktar", miktar);
        cv.put("tutar",tutar);
        // Both miktar and tutar are overwritten together. tutar is stored exactly as passed, with
        // nothing recomputed from miktar.
        db.update("siparis", cv, "_id = ?", new String[]{String.valueOf(siparisId)});
        db.close();
    }
    //Bu fonksiyon aktarilmamış anakayıtları yani seçilen tipe göre siparis fatura ....
    //listeler halinde döner
    public ArrayList<StFis> getStFis()
    {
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
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d_date = sdf.format(date).toString();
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
                // For example, two rows for customer A and one for B give "A = 2\r\nB =
                // 1\r\nToplam = 3". With no rows today the result is just "Toplam = 0".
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
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("stfis","_id = ?",new String[]{String.valueOf(siparisId)});
        // The header is matched on _id and the lines on fisid. Both tables have to be cleared so
        // that no lines are left pointing at a missing header.
        db.delete("stline","fisid = ?",new String[]{String.valueOf(siparisId)});
        db.close();
    }

    //Siparişin ve satırlarının aktarildi flagını 0 yapar
    public void setMoveSiparis(int siparis_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv1 = new ContentValues();
        // Setting the flag back to 0 puts the order and its lines back in the unsent set, so
        // getStFis lists them and genSiparis and genArchiveDB copy them again.
        cv1.put("aktarildi",0);
        db.update("stfis", cv1, "_id = ?", new String[]{String.valueOf(siparis_id)});
        ContentValues cv = new ContentValues();
        cv.put("aktarildi",0);
        db.update("stline", cv, "fisid = ?", new String[]{String.valueOf(siparis_id)});
        db.close();
    }

}
