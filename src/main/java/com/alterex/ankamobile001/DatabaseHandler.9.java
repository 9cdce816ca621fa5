package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.alterex.ankamobile001.tablolar.IndirimListesi;
import com.alterex.ankamobile001.tablolar.KampanyaListesi;
import com.alterex.ankamobile001.tablolar.Siparis;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Each method opens the database itself and closes it before returning, so callers never hold a
 * connection between calls.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public String[] setCekDegistir(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] cekBilgi = new String[6];

        // The loop keeps only the last matching row. If no row has this _id, all six entries stay
        // null. Index order follows the column list: 0 musteri_adi, 1 vade_tarihi, 2 cekno, 3
        // banka, 4 tutar, 5 aciklama.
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

    public String silCekDegistir(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The gps value has to be read before the delete, because the row is gone afterwards. This
        // expects a row with this _id to exist.
        Cursor cursor = db.query("cek", new String[]{"gps"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        String gps = cursor.getString(0);
        cursor.close();

        db.delete("cek", "_id = ?", new String[]{String.valueOf(id)});
        db.close();

        // A null gps is returned as "0.0 , 0.0", so callers always get a string.
        if (gps == null)
            return "0.0 , 0.0";
        else
            return gps;
    }

    public void setGpstoNewStfis(String[] deger) {
        // deger[0] -> gps bilgisi
        // deger[1] -> açıklama bilgisi

        SQLiteDatabase db = this.getWritableDatabase();

        // In SQLite, a plain column next to max() takes its value from the row that holds the
        // maximum. So dakika here belongs to the newest stfis row.
        Cursor cursor = db.query("stfis", new String[]{"max(_id)", "dakika"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        String dakika = cursor.getString(1);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", deger[0]);
        kvp.put("aciklama", deger[1]);

        db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id)});

        // When the row just before the newest one has the same dakika, it gets the same gps and
        // aciklama too. Only _id one below is checked, so this relies on consecutive ids for
        // records saved in the same minute.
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

    public void setGps(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Same newest-row lookup as setGpstoNewStfis, but only gps is written.
        Cursor cursor = db.query("stfis", new String[]{"max(_id)", "dakika"}, null, null, null, null, null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        String dakika = cursor.getString(1);
        cursor.close();

        ContentValues kvp = new ContentValues();
        kvp.put("gps", gps);

        db.update("stfis", kvp, "_id = ?", new String[]{String.valueOf(id)});

        // As in setGpstoNewStfis, the row one _id below with the same dakika also gets this gps.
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

    public void setGpsNakit(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The gps goes to the nakit row with the highest _id, which is taken to be the one just
        // saved.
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

    public void setGpsCek(String gps) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The gps goes to the cek row with the highest _id, which is taken to be the one just
        // saved.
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

    public List<String> getGidilenMusteriler() {
        List<String> musteriler = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Names are distinct within each table only. The same name can still come from stfis,
        // nakit and cek, and the set below merges those.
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
        // Going through a HashSet drops duplicates but loses order, so the returned list has no
        // defined order.
        musteriSet.addAll(musteriler);

        musteriler.clear();
        musteriler.addAll(musteriSet);


        return musteriler;
    }

    public String getMusteriAdresiGps(String musteriId) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The argument is matched against musteri_adi. A matching musteri row is expected to
        // exist.
        Cursor cursor = db.query("musteri", new String[]{"gps"}, "musteri_adi = ?", new String[]{String.valueOf(musteriId)}, null, null, null);
        cursor.moveToFirst();
        String gps = cursor.getString(0);
        cursor.close();
        db.close();

        return gps;
    }

    public void setManager(String tarih) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the first manager row is compared. The update below has no where clause and changes
        // every row.
        Cursor cursor = db.query("manager", new String[]{"tarih"}, null, null, null, null, null);
        cursor.moveToFirst();

        // aktarildi is set back to 0 only when the stored tarih differs from the given one.
        // Calling again with the same tarih changes nothing.
        if (!cursor.getString(0).equals((tarih))) {
            ContentValues kvp = new ContentValues();

            kvp.put("aktarildi", 0);
            kvp.put("tarih", tarih);

            db.update("manager", kvp, null, null);
        }

        cursor.close();
        db.close();

        return;
    }

    public void setManagerForOnce() {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues kvp = new ContentValues();

        kvp.put("aktarildi", 1);

        // No where clause, so every manager row gets aktarildi = 1.
        db.update("manager", kvp, null, null);

        db.close();
    }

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

    public String getSlsKodu() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("sls", new String[]{"sls_kodu"}, null, null, null, null, null);
        cursor.moveToFirst();

        String sls_kodu;

        // A null sls_kodu is returned as the literal text "null", not as a Java null.
        if (cursor.getString(0) == null)
            sls_kodu = "null";
        else
            sls_kodu = cursor.getString(0);

        cursor.close();
        db.close();

        return sls_kodu;
    }

    public Double getMusteriBorcu(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Double borc = 0.0;

        // The result is grouped by musteri_adi and filtered to one name, so there is at most one
        // row. The return value is the two sums added: sums of 150.0 and 40.0 return 190.0. With
        // no rows it stays 0.0.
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

    public Double getMusteriRiskLimiti(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Double limit = 0.0;
        // If several musteri rows share the name, the last row's max_borc wins. With no row the
        // limit is 0.0.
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

    public int getKapanmamisSayisi(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        int i = 0;
        // count(fat_top) counts only rows whose fat_top is not null.
        Cursor cursor = db.query("kapanmamislar", new String[]{"count(fat_top)"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    i = cursor.getInt(0);

                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return i;
    }

    public int getMusteriMaxKap(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        int i = 0;
        // With no matching customer row this returns 0.
        Cursor cursor = db.query("musteri", new String[]{"max_kap"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                try {
                    i = cursor.getInt(0);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return i;
    }

    public double getNakitCountMusteri(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        // An aggregate with no GROUP BY always gives exactly one row, even when the customer has
        // no nakit records.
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

    public double getCekCountMusteri(String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        // An aggregate with no GROUP BY always gives exactly one row, even when the customer has
        // no cek records.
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

    public ArrayList<IndirimListesi> getIndirimListesi(String musteriAdi) {

        Date farkliTarihFormati = new Date();
        // yyyyMMdd has a fixed width and puts the largest unit first, so comparing as text gives
        // the same result as comparing dates. baslangic_tarihi and bitis_tarihi must be stored in
        // the same format.
        String bugun = new SimpleDateFormat("yyyyMMdd").format(farkliTarihFormati).toString();

        ArrayList<IndirimListesi> indirimList = new ArrayList<IndirimListesi>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma", "musteri_ozel_kodu", "musteri_kodu"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        // A musteri row for this name is expected to exist. Its firma and codes filter the
        // discount rows below.
        cursor.moveToFirst();
        String firma = cursor.getString(0);
        String musteri_ozel_kodu = cursor.getString(1);
        String musteri_kodu = cursor.getString(2);

        cursor.close();

        // A row applies for the same firma within its date range in two cases. Either
        // musteri_ozel_kodu matches or is '000' and the customer's code is not inside
        // haric_musteri, or musteri_kodu matches exactly. An exact musteri_kodu match skips the
        // exclusion check. The exclusion is a substring test: code 12 is also excluded by a
        // haric_musteri containing 123.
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

    public ArrayList<KampanyaListesi> getKampanyaListesi(String musteriAdi) {
        //KampanyaMalzemeleri

        Date farkliTarihFormati = new Date();
        String bugun = new SimpleDateFormat("yyyyMMdd").format(farkliTarihFormati).toString();

        ArrayList<KampanyaListesi> indirimList = new ArrayList<KampanyaListesi>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma", "musteri_ozel_kodu", "musteri_kodu"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        cursor.moveToFirst();
        String firma = cursor.getString(0);
        String musteri_ozel_kodu = cursor.getString(1);
        String musteri_kodu = cursor.getString(2);

        cursor.close();

        // Uses the same customer and date rules as getIndirimListesi.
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
                // sart_miktar, free_miktar and dahil_indirim are read as ints, in the same order
                // as the column list.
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

    public void setMalzemeFree(String sart_malzeme, int sartMiktar,  String musteriAdi) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("musteri", new String[]{"firma"}, "musteri_adi = ?"
                , new String[]{musteriAdi}, null, null, null);

        cursor.moveToFirst();
        String firma = cursor.getString(0);
        cursor.close();

        // The material is looked up by malzeme_kodu within the customer's firma.
        cursor = db.query("malzeme", new String[]{"malzeme_adi", "grup", "birim", "fiyat",
                        "kdv", "sip_grubu"}, "malzeme_kodu =? and firma = ?",
                new String[]{sart_malzeme, firma}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                // This adds an order line with indirim 100 and tutar 0, so the line is fully
                // discounted. The material's grup is stored as malzeme_ozel_kodu.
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

    public void setFreeListesi(String freeMalzeme, int miktar) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues kvp = new ContentValues();
        kvp.put("free_malzeme", freeMalzeme);
        kvp.put("free_miktar", miktar);
        // Each call adds a new freelistesi row. Nothing here checks for an existing entry with the
        // same material.
        db.insert("freelistesi", null, kvp);

        db.close();
    }

    public ArrayList<Siparis> getFreeList(String firma) {
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<Siparis> freeList = new ArrayList<Siparis>();


        // The limit "1" means only one freelistesi row is handled per call. free_malzeme holds
        // material codes split on commas with no trimming, so the codes must not contain spaces.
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
                            // The freelistesi _id and free_miktar come from the outer cursor.
                            // Index 7 is birim again, the same column as index 2.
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

    public void setMalzemeKampanya(HashMap<String, Integer> kampanyaMalzeme, String firma,
                                   int listeId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Keys are material names matched against malzeme_adi, and values are quantities. Each
        // match adds a fully discounted order line.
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

        // The freelistesi entry is removed even when none of the names matched a material, so the
        // same offer cannot be applied twice.
        db.delete("freelistesi", "_id = ? ", new String[]{String.valueOf(listeId)});


        db.close();
    }

    public void setMalzemeKampanyaFreeIstemiyorum(int listeId){
        SQLiteDatabase db = this.getWritableDatabase();
        // This removes the offer without adding any order lines.
        db.delete("freelistesi", "_id = ? ", new String[]{String.valueOf(listeId)});
        db.close();

    }

}
