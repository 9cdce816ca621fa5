/*
 * Checks smaller screens and helpers one at a time: Kapanmamislar opening empty, Kap returning a
 * result at once, the error texts from LocationServiceErrorMessages, the sync copy that ParsDB
 * reads back, and month-based pruning in ArchiveDB. Every test uses the test application's context
 * for its databases and activities.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.alterex.ankamobile001.tablolar.ParsCek;
import com.alterex.ankamobile001.tablolar.ParsStFis;
import com.alterex.ankamobile001.tablolar.ParsStLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class KutuphaneTest {

	Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void kapanmamislarBosAcilir() {
		Kapanmamislar k = Robolectric.buildActivity(Kapanmamislar.class).setup().get();
		// With nothing seeded, the recycler view has no child rows.
		assertEquals(0, ((ViewGroup) k.findViewById(R.id.recyclerView)).getChildCount());
	}

	@Test
	public void kapSonucDoner() {
		Kap k = Robolectric.buildActivity(Kap.class).setup().get();
		// Kap finishes during setup, with no user input, and returns RESULT_OK with ccc set to 1.
		assertTrue(k.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(k).getResultCode());
		assertEquals(1, shadowOf(k).getResultIntent().getIntExtra("ccc", 0));
	}

	@Test
	public void hataMesajlari() {
		String[] beklenen = {"An unknown error occurred.", "Google Play services is missing.",
				"Google Play services is out of date.", "Google Play services is disabled.",
				"Sign-in is required.", "The account is invalid.", "The connection needs a resolution.",
				"A network error occurred.", "An internal error occurred.", "Google Play services is invalid.",
				"The app is misconfigured.", "The license check failed.", "An unknown error occurred."};
		// The array index is the code, so codes 0 through 12 are checked, and both 0 and 12 map to
		// the unknown-error text; the code is included in the failure message.
		for (int kod = 0; kod < beklenen.length; kod++) {
			assertEquals("kod " + kod, beklenen[kod], LocationServiceErrorMessages.getErrorString(ctx, kod));
		}
	}

	/** The sync's copy step (Transme: genSiparis) fills parse.db; ParsDB reads it back. */
	@Test
	public void parsSenkronKayitlariniOkur() {
		DatabaseHandler db = new DatabaseHandler(ctx);
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		int fisId = db.setStFis("12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setStLine(fisId, "12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setNakit("12TLM01", "METROPOL SUPERMARKET", "150", "nakit", "110", "S01");
		db.setCek("12TLM01", "METROPOL SUPERMARKET", "2030-01-31", "C123", "BANKA", "200", "cek", "110", "S01");
		// genSiparis receives the context and a file name; ParsDB then reads back the slip, line,
		// cash and cheque records written above.
		db.genSiparis(ctx, "S01_gun.db");

		ParsDB pars = new ParsDB(ctx);
		ParsStFis fis = pars.getStFis().get(0);
		assertEquals(fisId, fis.id);
		assertEquals("METROPOL SUPERMARKET", fis.musteri_adi);
		// The slip's tarih is today's date in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), fis.tarih);
		ParsStLine satir = pars.getStLine().get(0);
		assertEquals(fisId, satir.fisid);
		assertEquals("001.00.001", satir.malzeme_kodu);
		assertEquals(3, satir.miktar);
		// Amounts entered as strings come back as doubles and are compared within 0.001.
		assertEquals(150.0, pars.getNakit().get(0).tutar, 0.001);
		ParsCek cek = pars.getCek().get(0);
		assertEquals("C123", cek.cekno);
		assertEquals("2030-01-31", cek.vade_tarihi);
		assertEquals(200.0, cek.tutar, 0.001);
	}

	/**
	 * Lists each table's ay values in ascending order, separated by spaces, with "| " after every
	 * table, then closes the database.
	 */
	String aylar(ArchiveDB arsiv) {
		SQLiteDatabase d = arsiv.getWritableDatabase();
		StringBuilder s = new StringBuilder();
		for (String t : new String[]{"stfis", "stline", "nakit", "cek"}) {
			Cursor c = d.rawQuery("select ay from " + t + " order by ay", null);
			while (c.moveToNext()) {
				s.append(c.getInt(0)).append(' ');
			}
			c.close();
			s.append("| ");
		}
		d.close();
		return s.toString();
	}

	/** silEskiArchive(ay) prunes the month three before ay; in January that is October of last year. */
	@Test
	public void arsivUcAyOncesiSilinir() {
		ArchiveDB arsiv = new ArchiveDB(ctx);
		SQLiteDatabase d = arsiv.getWritableDatabase();
		for (String t : new String[]{"stfis", "stline", "nakit", "cek"}) {
			// Each table gets one row per month 1, 2, 10 and 11, with only ay set.
			for (int ay : new int[]{1, 2, 10, 11}) {
				d.execSQL("insert into " + t + " (ay) values (?)", new Object[]{ay});
			}
		}
		d.close();
		arsiv.silEskiArchive(1);
		assertEquals("1 2 11 | 1 2 11 | 1 2 11 | 1 2 11 | ", aylar(arsiv));
		// For ay 5 the month removed is 2 (5 − 3); month 10 is already gone, and 1 and 11 stay.
		arsiv.silEskiArchive(5);
		assertEquals("1 11 | 1 11 | 1 11 | 1 11 | ", aylar(arsiv));
	}
}
