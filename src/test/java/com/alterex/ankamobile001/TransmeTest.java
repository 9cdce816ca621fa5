package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import dropboxstub.DropboxStubServer;

@RunWith(RobolectricTestRunner.class)
public class TransmeTest {

	DropboxStubServer dropbox;
	File depo;

	/** In the test's environment, so its TLS comes from the same provider as the app's client. */
	@Before
	public void dropboxBaslat() throws Exception {
		// A new folder per test, so no uploads or head office file carry over between tests.
		depo = Files.createTempDirectory("dropbox").toFile();
		// The SDK reads trusted-certs.raw from target/test-classes, ahead of its jar.
		dropbox = DropboxStubServer.start(0, depo, new File("target/test-classes"));
		// An IPv4-mapped IPv6 literal with the port the server picked, since port 0 asks for any
		// free one.
		System.setProperty("dropbox.host", "[::ffff:127.0.0.1]:" + dropbox.getPort());
		// The app keeps one client per process; each test's stand-in has its own port.
		Field istemci = DropboxClientFactory.class.getDeclaredField("sDbxClient");
		istemci.setAccessible(true);
		// Clearing the static field makes the next transfer build a client for this test's port.
		istemci.set(null, null);
	}

	@After
	public void dropboxDurdur() {
		// Stops at once, freeing the port.
		dropbox.stop();
	}

	@Test
	public void kayitlarGonderilirMerkezDosyasiAlinir() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DatabaseHandler db = new DatabaseHandler(app);
		db.setSls("S01", "Ali");
		db.setStFis("12TLB01", "BELCA SUPERMARKET", "S01");
		db.setNakit("12TLB01", "BELCA SUPERMARKET", "150", "pesin", "110", "S01");
		// Named after salesperson S01, so the transfer finds it as this device's head office file.
		merkezDosyasi(new File(depo, "Uploads/S01.db"));

		iletisim();
		assertEquals("Iletisim Basariyla Gerceklesti...", ShadowToast.getTextOfLatestToast());

		// A successful transfer leaves one .txt and one .db in Siparisler.
		assertEquals(1, new File(depo, "Siparisler").listFiles((d, ad) -> ad.endsWith(".txt")).length);
		File[] gonderilen = new File(depo, "Siparisler").listFiles((d, ad) -> ad.endsWith(".db"));
		assertEquals(1, gonderilen.length);
		// Opens the uploaded copy read-only to check that the local slip and cash record went into
		// it.
		SQLiteDatabase yuklenen = SQLiteDatabase.openDatabase(gonderilen[0].getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals("12TLB01", DatabaseUtils.stringForQuery(yuklenen, "select musteri_kodu from stfis", null));
		assertEquals("150", DatabaseUtils.stringForQuery(yuklenen, "select tutar from nakit", null));
		yuklenen.close();

		// After the upload the slips are gone and the cash record is marked as sent.
		assertEquals(0, db.getStFisCount());
		assertEquals(0, DatabaseUtils.longForQuery(db.getReadableDatabase(),
				"select count(*) from nakit where aktarildi = ?", new String[] {"0"}));
		db.close();
		// Once imported, the head office file is deleted from the server.
		assertFalse(new File(depo, "Uploads/S01.db").exists());

		// gun "all" lists every customer; only the one from the head office file is left.
		Form3 liste = Robolectric.buildActivity(Form3.class,
				new Intent(app, Form3.class).putExtra("gun", "all")).setup().get();
		ListView lv = liste.findViewById(R.id.mylist);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("YENI MUSTERI", lv.getAdapter().getItem(0));
	}

	/** Dropbox takes no upload: the records stay unsent and the end message says so. */
	@Test
	public void yuklenemezseKayitlarGonderilmemisKalir() throws Exception {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setSls("S01", "Ali");
		db.setStFis("12TLB01", "BELCA SUPERMARKET", "S01");
		// a plain file where the stand-in keeps the uploads, so it can write none
		new File(depo, "Siparisler").createNewFile();

		iletisim();
		assertEquals("Iletisim Tamamlanamadi...", ShadowToast.getTextOfLatestToast());
		// The slip stays in place, ready for the next transfer.
		assertEquals(1, db.getStFisCount());
	}

	/** Head office's file lacks a table: nothing is imported and the file stays for the next transfer. */
	@Test
	public void merkezDosyasiOkunamazsaSilinmez() throws Exception {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setSls("S01", "Ali");
		File merkez = new File(depo, "Uploads/S01.db");
		merkezDosyasi(merkez);
		SQLiteDatabase m = SQLiteDatabase.openDatabase(merkez.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// With stok missing, the import fails partway.
		m.execSQL("drop table stok");
		m.close();

		iletisim();
		assertEquals("Iletisim Tamamlanamadi...", ShadowToast.getTextOfLatestToast());
		assertTrue(merkez.exists());
		// The customer list keeps its 11 entries instead of being replaced by the file's single
		// customer.
		assertEquals(11, db.getMusterilerAll().size());
	}

	@Test
	public void tokenYoksaSadeceGirisDugmesi() {
		Transme transme = Robolectric.buildActivity(Transme.class).setup().get();
		// No token is saved, so only the login button shows and the start button is hidden.
		assertEquals(View.VISIBLE, transme.findViewById(R.id.login_button).getVisibility());
		assertEquals(View.GONE, transme.findViewById(R.id.iletisimbaslat).getVisibility());
	}

	/** With a token, leaves the screen and comes back as the Dropbox login does, then transfers. */
	static void iletisim() {
		RuntimeEnvironment.getApplication().getSharedPreferences("dropbox-sample", Context.MODE_PRIVATE).edit()
				.putString("access-token", "deneme").commit();
		PausedExecutorService arkaPlan = new PausedExecutorService();
		// AsyncTasks now queue here and run only on runAll.
		ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
		ActivityController<Transme> c = Robolectric.buildActivity(Transme.class).setup();
		c.pause().stop().restart().start().resume();
		// The background part runs first, then idling the main looper delivers the results to the
		// UI.
		arkaPlan.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Hidden login confirms that the resumed screen picked up the token.
		assertEquals(View.GONE, c.get().findViewById(R.id.login_button).getVisibility());
		c.get().findViewById(R.id.iletisimbaslat).performClick();
		// Runs the transfer itself and its completion handling, which posts the toast the tests
		// read.
		arkaPlan.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Head office's file: the tables setBilgiAl reads, one new customer. */
	static void merkezDosyasi(File dosya) {
		// Creates Uploads when it does not exist yet.
		dosya.getParentFile().mkdirs();
		SQLiteDatabase m = SQLiteDatabase.openOrCreateDatabase(dosya, null);
		// Columns are left untyped, which SQLite accepts.
		String[] tablolar = {
				"musteri (musteri_kodu, musteri_adi, musteri_ozel_kodu, gun, firma, yonetici_notu, max_borc, max_kap, karaliste, gps, haric)",
				"kota (malzeme_adi, tutar)",
				"urungrup (urungrup_kodu, urungrup_adi, firma, masterGrup)",
				"malzeme (malzeme_kodu, malzeme_adi, birim, fiyat, kdv, grup, firma, sip_grubu, barkod)",
				"sonsatis (musteri_kodu, faturano, malzeme_adi, miktar, ay, grup_adi)",
				"sonfatura (musteri_kodu, tarih, faturano, tutar, ay)",
				"kapanmamislar (tarih, musteri_kodu, musteri_adi, fat_top, islemturu, borc, alacak, faturano, sls_kodu, ay, kirmizi, sari, yesil)",
				"riskdurumu (musteri_kodu, tah_edil_cek, mevcut_borc, toplam_risk)",
				"ekstre (tarih, musteri_kodu, islemturu, doviz, borc, alacak, aciklama, belgeno)",
				"fiyatlistesi (musteri_kodu, musteri_ozel_kodu, malzeme_kodu, fiyat, firma, baslangic_tarihi, bitis_tarihi)",
				"indirimlistesi (firma, malzeme_ozel_kodu, malzeme_kodu, musteri_ozel_kodu, musteri_kodu, indirim_orani, baslangic_tarihi, bitis_tarihi, haric_malzeme, haric_musteri)",
				"kampanyalistesi (firma, musteri_ozel_kodu, musteri_kodu, sart_malzeme, sart_miktar, free_malzeme, free_miktar, baslangic_tarihi, bitis_tarihi, haric_musteri, dahil_indirim)",
				"stok (malzeme_kodu, miktar)"};
		for (String t : tablolar) {
			m.execSQL("create table " + t);
		}
		// Only these columns are set and the rest stay null; numbers are given as strings.
		m.execSQL("insert into musteri (musteri_kodu, musteri_adi, gun, firma, max_borc, max_kap, karaliste) values (?, ?, ?, ?, ?, ?, ?)",
				new Object[] {"34YM01", "YENI MUSTERI", "SALI", "110", "5000", "5", "0"});
		m.close();
	}
}
