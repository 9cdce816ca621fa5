package com.alterex.ankamobile001;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.alterex.ankamobile001.tablolar.Siparis;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Local SQLite access for orders (siparis), order headers and lines (stfis, stline), visits and
 * cleanup. Each method opens the writable database and closes it before returning.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Reprices the siparis row with this _id for the customer's current price list and writes the
     * line total with VAT. It returns {price, included-discount count}. The customer must have a
     * musteri row and the material a malzeme row for its firma; otherwise reading the empty cursor
     * throws.
     */
    public double[] setFiyatGuncelle(int id, String malzemeKodu, String musteriAdi, int miktar, int malzemeKdv) {
        double[] fiyatdahilIndirim = new double[2];
        SQLiteDatabase db = this.getWritableDatabase();
        double dahilindirim = 0;
        int dahilindirim1 = 0;
        Cursor cursor = db.query("musteri", new String[]{"musteri_ozel_kodu", "musteri_kodu", "firma"}, "musteri_adi = ?", new String[]{musteriAdi}, null, null, null);
        cursor.moveToFirst();
        String musterikodu = cursor.getString(0);
        String musteriKodu = cursor.getString(1);
        String firma = cursor.getString(2);
        cursor.close();

        Cursor cursor1 = db.query("malzeme", new String[]{"fiyat"}, "malzeme_kodu =? and firma = ?", new String[]{malzemeKodu, firma}, null, null, null);
        cursor1.moveToFirst();
        double fiyat = cursor1.getDouble(0);
        cursor1.close();
        // Fatura Tarihini alıyoruz iskontolar için.
        Date date = new Date();
        DateFormat timeFormat = new SimpleDateFormat("yyyyMMdd");
        String tarih = timeFormat.format(date).toString();

        //Müşteri fiyatını kontrol eder
        Cursor cursor2 = db.query("fiyatlistesi", new String[]{"fiyat", "dahil_indirim"}, "malzeme_kodu = ? and firma = ? and musteri_ozel_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?", new String[]{malzemeKodu, firma, musterikodu, tarih, tarih}, null, null, null);
        if (cursor2.moveToFirst()) {
            do {
                fiyat = cursor2.getDouble(0);
                if (cursor2.getInt(1) == 1) {
                    dahilindirim1++;
                }
                dahilindirim++;
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        //Müşteri fiyatını kontrol eder
        Cursor cursor5 = db.query("fiyatlistesi", new String[]{"fiyat", "dahil_indirim"}, "malzeme_kodu = ? and firma = ? and musteri_kodu = ? and baslangic_tarihi <= ? and bitis_tarihi >= ?", new String[]{malzemeKodu, firma, musteriKodu, tarih, tarih}, null, null, null);
        if (cursor5.moveToFirst()) {
            do {
                fiyat = cursor5.getDouble(0);
                if (cursor5.getInt(1) == 1) {
                    dahilindirim1++;
                }
                dahilindirim++;
            } while (cursor5.moveToNext());
        }
        cursor5.close();
        ContentValues values = new ContentValues();
        values.put("fiyat", fiyat);
        values.put("indirim", 0);
        values.put("dahil_indirim", dahilindirim);
        // The cast keeps the VAT rate fractional; malzemeKdv / 100 in int would be 0 for any rate
        // under 100. Example: miktar 3, fiyat 10.0, kdv 18 gives 3 * 10.0 * 1.18 = 35.4.
        values.put("tutar", (miktar * fiyat * ((double) malzemeKdv / 100 + 1)));
        values.put("aciklama", "");
        db.update("siparis", values, "_id = ?", new String[]{String.valueOf(id)});
        db.close();
        // The stored dahil_indirim is the raw match count; only the returned value is reset. With
        // exactly one matching row that has dahil_indirim = 1, the caller gets 0, while the
        // siparis row still holds 1.
        if (dahilindirim == 1 && dahilindirim1 == 1)
            dahilindirim = 0;
        fiyatdahilIndirim[0] = fiyat;
        fiyatdahilIndirim[1] = dahilindirim;
        return fiyatdahilIndirim;

    }

    public void setSiparis(String malzemekodu, String malzemeadı, String malzemeozelkodu, int miktar, String birim, double fiyat, int kdv, double tutar, String siparisgrubu, int indirim, String firma) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Siparis de aynı malzemeden var mı ??
        Cursor cursor = db.query("siparis", new String[]{"miktar", "_id"}, "malzeme_kodu = ? and firma = ? and indirim <> 100 ", new String[]{malzemekodu, firma}, null, null, null);
        int sayac = 0;
        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                // Every matching row is updated. Each gets the new miktar added to its own, while
                // tutar is overwritten with the passed value, not summed.
                values.put("miktar", miktar + cursor.getInt(0));
                values.put("tutar", tutar);
                db.update("siparis", values, "_id = ?", new String[]{String.valueOf(cursor.getInt(1))});
                sayac++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Malzeme daha önceden yoksa
        if (sayac == 0) {
            ContentValues values = new ContentValues();
            values.put("malzeme_kodu", malzemekodu);
            values.put("malzeme_adi", malzemeadı);
            values.put("malzeme_ozel_kodu", malzemeozelkodu);
            values.put("miktar", miktar);
            values.put("birim", birim);
            values.put("fiyat", fiyat);
            values.put("kdv", kdv);
            values.put("tutar", tutar);
            values.put("sip_grubu", siparisgrubu);
            values.put("dahil_indirim", indirim);
            values.put("firma", firma);

            db.insert("siparis", null, values);
        }
        db.close();
    }

    public ArrayList<Integer> getSiparisGrubu() {
        int temp;
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> siparis = new ArrayList<Integer>();
        // The query uses distinct and groups by sip_grubu, so each group number appears once. A
        // value that getInt cannot read is skipped, not added.
        Cursor cursor = db.query(true, "siparis", new String[]{"sip_grubu"}, null, null, "sip_grubu", null, null, null);
        if (cursor.moveToFirst()) {
            do {
                try {
                    temp = cursor.getInt(0);
                    siparis.add(temp);
                } catch (Exception e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return siparis;
    }

    public ArrayList<Siparis> getSiparis(String musteriadı) {
        ArrayList<Siparis> siparisler = new ArrayList<Siparis>();
        SQLiteDatabase db = this.getWritableDatabase();

        String firma = "";
        Cursor cursor0 = db.query("musteri", new String[]{"firma"}, "musteri_adi = ?", new String[]{musteriadı}, null, null, null);
        cursor0.moveToFirst();
        firma = cursor0.getString(0);
        cursor0.close();

        //başka firmadan sipariş varsa sil
        db.delete("siparis", "firma <> ? ", new String[]{firma});

        Cursor cursor = db.query("siparis", new String[]{"_id", "malzeme_adi", "miktar", "tutar", "indirim", "aciklama", "kdv", "fiyat", "dahil_indirim", "malzeme_kodu", "malzeme_ozel_kodu", "birim"}, null, null, null, null, "malzeme_kodu");
        if (cursor.moveToFirst()) {
            do {
                siparisler.add(new Siparis(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getDouble(3), cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getDouble(7), cursor.getInt(8), cursor.getString(9), cursor.getString(10), cursor.getString(11)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return siparisler;
    }

    public void setSiparisSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        // This clears the whole order table for every firma and sip_grubu.
        db.delete("siparis", null, null);
        db.close();
    }




    public void setFreeSiparisSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Lines with indirim 100 are the free lines. The free list is cleared together with them.
        db.delete("siparis", "indirim = ? ", new String[]{String.valueOf(100)});
        db.delete("freelistesi", null, null);
        db.close();
    }

    public void setFreeListesiSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("freelistesi", null, null);
        db.close();
    }

    public int setStFis(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // kk gives hours 1 to 24, so midnight is written as 24, not 00.
        DateFormat timeFormat = new SimpleDateFormat("kk-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("kk-mm-ss");
        String tarih = dateFormat.format(date).toString();
        String saat = timeFormat.format(date).toString();
        String dakika = timeFormat1.format(date).toString();
        double tutar1 = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        // The header total is the sum of every siparis row, across all sip_grubu values.
        Cursor cursor = db.query("siparis", new String[]{"tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                tutar1 += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma = "";
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", tutar1);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    public int setStFisWithSipGru(String musteriKodu, String musteriAdi, String slsKodu, int sipgru) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("kk-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("kk-mm-ss");
        String tarih = dateFormat.format(date).toString();
        String saat = timeFormat.format(date).toString();
        String dakika = timeFormat1.format(date).toString();
        double tutar1 = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        // Only lines of the given sip_grubu are summed, so each group gets its own header and
        // total.
        Cursor cursor = db.query("siparis", new String[]{"tutar"}, "sip_grubu =?", new String[]{String.valueOf(sipgru)}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                tutar1 += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma;
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", tutar1);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    public int getSonStFisId() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();
        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    public String getStLineforPrint(int siparisno) {
        StringBuilder satirlar = new StringBuilder();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor1 = db.query("stline", new String[]{"malzeme_adi", "miktar", "birim"}, "fisid = ?  ", new String[]{String.valueOf(siparisno)}, null, null, null);
        if (cursor1.moveToFirst()) {
            do {
                // One line per item, for example "name  =  3 KG". It returns an empty string when
                // the order has no lines.
                satirlar.append(cursor1.getString(0) + "  =  " + cursor1.getString(1) + " " + cursor1.getString(2) + "\n");

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();

        return satirlar.toString();
    }

    // Malzemenin barkodu yazdırmak için
    public String getBarkod(String malzemeKodu) {
        String barkod = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor1 = db.query("malzeme", new String[]{"barkod"}, "malzeme_kodu = ?  ", new String[]{malzemeKodu}, null, null, null);
        if (cursor1.moveToFirst()) {
            do {
                // The barcode is looked up by material code alone, without firma. If several rows
                // match, the last one wins, and it is an empty string when none match.
                barkod = cursor1.getString(0);

            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();

        return barkod;
    }

    // şirket numarasından şirket adını yazdırmak için
    public String getSirketAdiForPrint(String musteriKodu) {
        SQLiteDatabase db = this.getWritableDatabase();
        String musteriAdi = "";

        try {
            // Any failure, including no matching sirket_no, leaves the result as an empty string.
            // The code is trimmed before matching.
            Cursor c = db.query("sirketlistesi", new String[]{"sirket_adi"}, "sirket_no = ? ", new String[]{musteriKodu.trim()}, null, null, null);
            c.moveToFirst();
            musteriAdi = c.getString(0);
            c.close();
        } catch (Exception ex1) {
            db.close();
        }
        db.close();
        return musteriAdi;
    }

    public int setStFisIade(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("kk-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("kk-mm-ss");
        String tarih = dateFormat.format(date).toString();
        String saat = timeFormat.format(date).toString();
        String dakika = timeFormat1.format(date).toString();
        double tutar1 = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query("siparis", new String[]{"tutar"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                tutar1 += cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        String firma = "";
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        // tip 2 marks this header as a return. setZiyaret writes 1, and setStFis leaves tip to the
        // column default.
        values.put("tip", 2);
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        values.put("tutar", tutar1);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        // Sipariş Id
        Cursor cursor2 = db.query("stfis", new String[]{"max(_id)"}, null, null, null, null, null);
        cursor2.moveToFirst();
        int siparisno = cursor2.getInt(0);
        cursor2.close();

        db.close();

        // Satır eklemek için sipariş numarası
        return siparisno;
    }

    public void setStLine(int siparisno, String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tarih = dateFormat.format(date).toString();
        SQLiteDatabase db = this.getWritableDatabase();

        // Every siparis row is copied under fisid. The siparis table is left as it is.
        Cursor cursor = db.query("siparis", new String[]{"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim", "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("tarih", tarih);
                values.put("fisid", siparisno);
                values.put("musteri_kodu", musteriKodu);
                values.put("musteri_adi", musteriAdi);
                values.put("malzeme_kodu", cursor.getString(0));
                values.put("malzeme_adi", cursor.getString(1));
                values.put("miktar", cursor.getString(2));
                values.put("birim", cursor.getString(3));
                values.put("fiyat", cursor.getString(4));
                values.put("kdv", cursor.getString(5));
                values.put("tutar", cursor.getString(6));
                values.put("sls_kodu", slsKodu);
                values.put("indirim", cursor.getString(7));
                values.put("aciklama", cursor.getString(8));
                values.put("firma", cursor.getString(9));
                values.put("malzeme_ozel_kodu", cursor.getString(10));
                values.put("sip_grubu", cursor.getString(11));
                db.insert("stline", null, values);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    public void setStLineWithSipGru(int siparisno, String musteriKodu, String musteriAdi, String slsKodu, int sipgru) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tarih = dateFormat.format(date).toString();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            // Like setStLine, but only lines of the given sip_grubu are copied, matching the total
            // in setStFisWithSipGru.
            cursor = db.query("siparis", new String[]{"malzeme_kodu", "malzeme_adi", "miktar", "birim", "fiyat", "kdv", "tutar", "indirim", "aciklama", "firma", "malzeme_ozel_kodu", "sip_grubu"}, "sip_grubu = ?", new String[]{String.valueOf(sipgru)}, null, null, null);
        } catch (Exception ex) {
            cursor = null;
        }

        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("tarih", tarih);
                values.put("fisid", siparisno);
                values.put("musteri_kodu", musteriKodu);
                values.put("musteri_adi", musteriAdi);
                values.put("malzeme_kodu", cursor.getString(0));
                values.put("malzeme_adi", cursor.getString(1));
                values.put("miktar", cursor.getString(2));
                values.put("birim", cursor.getString(3));
                values.put("fiyat", cursor.getString(4));
                values.put("kdv", cursor.getString(5));
                values.put("tutar", cursor.getString(6));
                values.put("sls_kodu", slsKodu);
                values.put("indirim", cursor.getString(7));
                values.put("aciklama", cursor.getString(8));
                values.put("firma", cursor.getString(9));
                values.put("malzeme_ozel_kodu", cursor.getString(10));
                values.put("sip_grubu", cursor.getString(11));
                db.insert("stline", null, values);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

    }

    public void setZiyaret(String musteriKodu, String musteriAdi, String slsKodu) {

        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("kk-mm");
        DateFormat timeFormat1 = new SimpleDateFormat("kk-mm-ss");
        String tarih = dateFormat.format(date).toString();
        String saat = timeFormat.format(date).toString();
        String dakika = timeFormat1.format(date).toString();
        SQLiteDatabase db = this.getWritableDatabase();

        String firma = "";
        Cursor cursor1 = db.query("musteri", new String[]{"firma"}, "musteri_adi =?", new String[]{musteriAdi}, null, null, null);
        cursor1.moveToFirst();
        firma = cursor1.getString(0);
        cursor1.close();

        ContentValues values = new ContentValues();
        values.put("tip", 1);
        values.put("tarih", tarih);
        values.put("saat", saat);
        values.put("musteri_kodu", musteriKodu);
        values.put("musteri_adi", musteriAdi);
        // A visit carries no goods, so its total is fixed at 0 and no stline rows go with it.
        values.put("tutar", 0);
        values.put("sls_kodu", slsKodu);
        values.put("firma", firma);
        values.put("dakika", dakika);

        db.insert("stfis", null, values);

        db.close();
    }

    public void setEskiSiparisleriSil() {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tarih = dateFormat.format(date).toString();
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows that are both transferred (aktarildi = 1) and dated other than today are
        // removed. Today's rows and untransferred rows stay, and so do rows with a later date. The
        // match is on exact yyyy-MM-dd text, so islem_tarihi in nakit and cek must use the same
        // format.
        db.delete("stfis", "tarih <> ? and aktarildi = ?", new String[]{tarih, "1"});
        db.delete("stline", "tarih <> ? and aktarildi = ?", new String[]{tarih, "1"});
        db.delete("nakit", "islem_tarihi <> ? and aktarildi = ?", new String[]{tarih, String.valueOf(1)});
        db.delete("cek", "islem_tarihi <> ? and aktarildi = ?", new String[]{tarih, String.valueOf(1)});
        db.close();
    }

}
