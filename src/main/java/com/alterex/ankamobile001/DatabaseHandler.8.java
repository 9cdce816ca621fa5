package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alterex.ankamobile001.tablolar.Extr;
import com.alterex.ankamobile001.tablolar.Kapan;
import com.alterex.ankamobile001.tablolar.MusteriClass;
import com.alterex.ankamobile001.tablolar.Risk;
import com.alterex.ankamobile001.tablolar.SattigimMalzemeToplami;
import com.alterex.ankamobile001.tablolar.SonFaturalar;
import com.alterex.ankamobile001.tablolar.SonSatislar;
import com.alterex.ankamobile001.tablolar.Tahsilat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every method opens the database, runs its query or write, and closes it before returning, so no
 * cursor or connection is kept between calls.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Returns the dosya_adi of the last row the cursor visits and deletes only the rows with that
     * name. Other rows stay for later calls. An empty table gives an empty string.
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

    public ArrayList<SonSatislar> getSonSatislar(String musteriKodu) {
        ArrayList<SonSatislar> kapan = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"faturano", "malzeme_adi", "miktar"}, "faturano =?", new String[]{musteriKodu}, null, null, null);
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
     * Distinct product groups sold to one customer in the given month. No ORDER BY is given, so
     * the list order follows SQLite.
     */
    public ArrayList<String> getSonSatislarimStlineUrunGrubu(String slskodu, String buay) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "sonsatis", new String[]{"grup_adi"}, "ay =? and musteri_kodu =? ", new String[]{buay, slskodu}, "grup_adi", null, null, null);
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
     * 3 and 2 for one material give "5". The argument order (buay, slskodu, urunAdi) must follow
     * the placeholder order in the selection.
     */
    public ArrayList<SattigimMalzemeToplami> getSonSatislarimStlineUrunGrubuAyrintisi(String slskodu, String buay, String urunAdi) {
        ArrayList<SattigimMalzemeToplami> kapan = new ArrayList<SattigimMalzemeToplami>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"malzeme_adi", "sum(miktar)"}, "ay =? and musteri_kodu =? and grup_adi =?", new String[]{buay, slskodu, urunAdi}, "malzeme_adi", null, null);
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
     * Distinct product groups for the month across all customers.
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
     * Same totals as the per-customer version but across all customers for the month and group.
     */
    public ArrayList<SattigimMalzemeToplami> getSonSatislarimStlineUrunGrubuAyrintisiTumu(String buay, String urunAdi) {
        ArrayList<SattigimMalzemeToplami> kapan = new ArrayList<SattigimMalzemeToplami>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("sonsatis", new String[]{"malzeme_adi", "sum(miktar)"}, "ay =? and grup_adi =?", new String[]{buay, urunAdi}, "malzeme_adi", null, null);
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
     * Distinct material names ever recorded in sonsatis for this customer, regardless of month.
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
     * Distinct material names for this customer limited to the given month.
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
     * One entry per distinct musteri_kodu with kapanmamislar rows in the given month. Each code is
     * turned into a customer name by a separate lookup, so the list holds names, not codes.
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
        int cursor_number = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, "kapanmamislar", new String[]{"musteri_kodu"}, "yil = ? and ay =? and firma = ?", new String[]{firmaAdi}, "musteri_kodu", null, null, null);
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
     * Distinct customer names; duplicates in the musteri table are collapsed.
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
     * Returns the distinct malzeme_adi values found in siparis.
     */
    public ArrayList<String> getMusteriAdiFromSiparis() {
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
     * Each row maps column by column, in this order, onto the Kapan constructor; changing the
     * column list means changing the constructor call too.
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
     * Returns the last matching customer when several share the same musteri_adi, or null when
     * none match. Column order must match the MusteriClass constructor.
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



    public ArrayList<String> getKapanmamislarSls(String sls_kodu) {
        ArrayList<String> kapan = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kapanmamislar", new String[]{"sls_kodu", "sum(borc)", "sum(alacak)"}, "musteri_kodu =?", new String[]{sls_kodu}, "sls_kodu", null, null);
        if (cursor.moveToFirst()) {
            do {

                // Builds an HTML fragment for one sls_kodu group. For example, borc sum 100.5 and
                // alacak sum 20 give "A=<b>120.50</b><br>". "%.2f" uses the default locale, so the
                // decimal separator can be a comma.
                String kp = cursor.getString(0) + "=<b>" + String.format("%.2f", (cursor.getDouble(1) + cursor.getDouble(2))) + "</b><br>";

                kapan.add(kp);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return kapan;
    }

    /**
     * Always returns exactly one Risk. With no matching row it holds "0", "0", "0", so callers
     * never get an empty list. With several rows, only the first is used.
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

    /**
     * Column order must match the Extr constructor; an unknown customer gives an empty list.
     */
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
     * Returns one "name = amount" line per kota row, then a final "Toplam" line with the sum. An
     * empty table still yields that one line, "Toplam = 0.00". Rows are printed with
     * String.valueOf, so 12.5 shows as "12.5", while the total always has two decimals.
     */
    public ArrayList<String> getKota() {
        Double toplam = 0.0;
        ArrayList<String> kota = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("kota", new String[]{"malzeme_adi", "tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                String kp = cursor.getString(0) + " = " + String.valueOf(cursor.getDouble(1));

                // The total is summed from doubles, so it can show rounding error; only the final
                // format hides it.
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
     * Material names only, with no amounts and no total line, unlike getKota.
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
     * Stores a cash collection stamped with the current date and time. Columns not set here, such
     * as aktarildi and gps, take whatever default the table defines.
     */
    public void setNakit(String musteriKodu, String musteriAdi, String tutar, String aciklama, String firma, String slsKodu) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // "kk" is the 1–24 hour field, so a time just after midnight is written as "24-05", not
        // "00-05". Date and time both use the device's default time zone.
        SimpleDateFormat sdfH = new SimpleDateFormat("kk-mm");
        String date = sdf.format(dt).toString();
        String time = sdfH.format(dt).toString();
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
     * Stores a cheque collection with the same date and time stamp as setNakit, plus the due date,
     * cheque number and bank.
     */
    public void setCek(String musteriKodu, String musteriAdi, String vadeTarihi, String chekNo, String banka, String tutar, String aciklama, String firma, String slsKodu) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfH = new SimpleDateFormat("kk-mm");
        String date = sdf.format(dt).toString();
        String time = sdfH.format(dt).toString();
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
     * Lists collections not yet sent (aktarildi = 0), cash first, then cheques. Ids come from two
     * separate tables and can repeat, so the second argument (0 for nakit, 1 for cek) tells a
     * caller which table an id belongs to. The "(N) " and "(C) " prefixes show the same split in
     * the name text.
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
        // The same cursor variable is reused for the cheque query only after the first cursor has
        // been closed.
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
     * Only reads the row; nothing is changed. Returns three slots (musteri_adi, tutar, aciklama),
     * all left null when the id is not found.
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
     * The row's gps value is read before the delete because it cannot be read once the row is
     * gone. The id must exist: moveToFirst is not checked, so getString on an empty cursor throws.
     * A stored null gps comes back as "0.0 , 0.0".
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








}
