package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Each method opens the database, runs its queries, and closes the database itself. Reads also go
 * through getWritableDatabase.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Copies every stline row with fisid = siparisId into siparis as new rows. siparis is not
     * cleared first, so calling this twice for the same order adds the lines twice. _id is not
     * copied, so siparis assigns its own ids.
     */
    public void setSiparisDegistir(int siparisId) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("stline",
                new String[] {"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim",
                        "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"},
                "fisid = ?",
                new String[] {String.valueOf(siparisId)},
                null, null, null);

        if (cS.moveToFirst()) {
            do {
                // All values are copied as strings, whatever type the source column holds.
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

    /**
     * Builds one tab-separated line per order line, in the order malzeme_kodu, malzeme_adi,
     * miktar, birim. For example, code A1, name X, quantity 5, unit AD gives "A1\tX\t5\tAD".
     * String concatenation turns a null column into the text "null". If the order has no lines,
     * the list is empty.
     */
    public ArrayList<String> setSiparisGonder(int siparisId) {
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

    /**
     * Returns the order-level note from stfis. Compare getMalzemeSatirNotu, which reads a line
     * note from siparis.
     */
    public String getSiparisNotu(int siparisId) {
        SQLiteDatabase db = this.getWritableDatabase();

        String sipAciklama = "";
        Cursor cursorAciklama = db.query("stfis",
                new String[] {"aciklama"},
                "_id = ?",
                new String[] {String.valueOf(siparisId)}, null, null, null);
        // If no stfis row has this id, the cursor is empty and getString throws. The exception is
        // caught, so the method returns "". A row whose aciklama is NULL returns null.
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

        String sipAciklama = "";
        Cursor cursorAciklama = db.query("siparis",
                new String[] {"aciklama"},
                "_id = ?",
                new String[] {String.valueOf(satirId)}, null, null, null);
        // Same empty-result rule as getSiparisNotu: no row gives "", and a NULL note gives null.
        cursorAciklama.moveToFirst();
        try {
            sipAciklama = cursorAciklama.getString(0);
        } catch (Exception e) {
        }
        cursorAciklama.close();
        db.close();
        return sipAciklama;
    }

    /**
     * Overwrites the order note. If no stfis row has this id, nothing changes and no row is
     * created.
     */
    public void setSipariseNotEkle(int siparisId, String altNot) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("aciklama", altNot);

        db.update("stfis",
                degerler,
                "_id = ?",
                new String[] {String.valueOf(siparisId)});
        db.close();
    }

    /**
     * Overwrites the note of one siparis line. If the id does not exist, nothing is updated.
     */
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

    /**
     * tutar is stored exactly as the caller passes it and is not recomputed from indirim here. The
     * caller must supply a total that is consistent with the discount.
     */
    public void setMalzemeSatirIndirim(int satirId, int indirim, Double tutar) {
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

    /**
     * Applies one discount percentage to every row of siparis, with no filter, and recomputes each
     * row's tutar from miktar, fiyat and kdv. Any per-line discount set earlier is overwritten.
     */
    public void setMalzemeGenelIndirim(int indirim) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("siparis",
                new String[] {"_id", "miktar", "fiyat", "kdv"}, null, null, null, null, null);

        if (cS.moveToFirst()) {
            do {

                // miktar and kdv are read as ints, so fractional values stored in these columns
                // lose their fractional part before the total is computed.
                int miktar = cS.getInt(1);
                double fiyat = cS.getDouble(2);
                int kdv = cS.getInt(3);

                ContentValues values = new ContentValues();
                values.put("indirim", indirim);
                // The casts to double matter: indirim/100 in integer math is 0 for any discount
                // under 100, which would drop the discount entirely. Example: miktar 3, fiyat
                // 10.0, indirim 10, kdv 18 gives 3 x 10.0 x 0.9 x 1.18 = 31.86.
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

    /**
     * Deletes an order header and its lines, and returns {gps, aciklama} taken from the deleted
     * header.
     */
    public String[] setSilStFisveStLine(int id) {
        String[] gps_aciklama = new String[2];
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cS = db.query("stfis",
                new String[] {"gps", "aciklama"},
                "_id = ?",
                new String[] {String.valueOf(id)},
                null, null, null);
        // Requires an stfis row with this id. On an empty cursor the getString calls throw and
        // nothing is deleted.
        cS.moveToFirst();
        gps_aciklama[0] = cS.getString(0);
        gps_aciklama[1] = cS.getString(1);
        cS.close();

        // gps and aciklama are read before the delete because the row is gone afterwards. The
        // header row is removed first, then all of its lines in stline.
        db.delete("stfis", "_id = ?",
                new String[] {String.valueOf(id)});
        db.delete("stline", "fisid = ?",
                new String[] {String.valueOf(id)});
        db.close();

        // A missing gps value is returned as the text "0.0 , 0.0", but a null aciklama is returned
        // as null.
        if (gps_aciklama[0] == null) {
            gps_aciklama[0] = "0.0 , 0.0";
        }

        return gps_aciklama;
    }

    /**
     * Counts stfis rows whose aktarildi equals "0". count() always yields exactly one row, so
     * moveToFirst cannot find an empty cursor.
     */
    public int getStFisCount() {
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

    /**
     * Same rule as getStFisCount, applied to stline.
     */
    public int getStLineCount() {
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

    /**
     * Counts every row in nakit, with no aktarildi filter.
     */
    public int getNakitCount(){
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

    /**
     * Counts every row in cek, with no filter.
     */
    public int getCekCount(){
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
     * Replaces the local reference tables with the contents of the database file at subeDosyaAdi.
     * Columns are copied by name in the listed order, so the index passed to each getString must
     * match its position in the projection.
     */
    public void setBilgiAl(String subeDosyaAdi) {

        File communityDatabase = new File(subeDosyaAdi);
        // Files of 0 or 1 byte are skipped entirely, and no local table is touched.
        if (communityDatabase.length() > 1) { //dosyada bilgi var ise aktar.

            SQLiteDatabase db = this.getWritableDatabase();
            SQLiteDatabase importDB = SQLiteDatabase.openDatabase(subeDosyaAdi,
                    null, SQLiteDatabase.OPEN_READWRITE);

            // All deletes and inserts below run in a single transaction on the local database and
            // are committed together at setTransactionSuccessful. importDB is only read from.
            db.beginTransaction();

            Cursor cMusteri = importDB.query("musteri", new String[]{
                            "musteri_kodu", "musteri_adi", "musteri_ozel_kodu", "gun", "firma", "yonetici_notu", "max_borc", "max_kap", "karaliste", "gps", "haric"},
                    null, null, null, null, null);

            // A local table is cleared and refilled only when the matching import table has at
            // least one row. An empty import table leaves the existing local rows in place rather
            // than emptying them. The same rule applies to every table below.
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
                    // Unlike the other tables, stok quantity is copied as a double rather than as
                    // a string.
                    values.put("miktar", cStok.getDouble(1));

                    db.insert("stok", null, values);
                } while (cStok.moveToNext());
            }
            cStok.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            importDB.close();
            db.close();
        }
    }


    /**
     * Records a file name in sillist. Each call inserts a new row, so the same name can appear
     * more than once.
     */
    public void setSilList(String dosyaAdi){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put("dosya_adi", dosyaAdi);

        db.insert("sillist", null, degerler);
    }

}
