/*
 * Robolectric tests that drive the app's visit, cash and cheque collection screens through their
 * activities and then check the database with raw SQL. Before each test, setUp opens a
 * DatabaseHandler on the test application and sets salesperson S01. The helpers build each next
 * screen from the intent the previous one started, so every step depends on the one before it. tek
 * reads one value back and yaz types into a field.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alterex.ankamobile001.tablolar.Tahsilat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TahsilatTest {

	/**
	 * Opened fresh before each test; the same handler serves the seed calls and the tek queries.
	 */
	DatabaseHandler db;

	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// The queries below expect sls_kodu 'S01', the code given here.
		db.setSls("S01", "Ali");
	}

	/**
	 * Passes the customer name as musteri and the code as musteri_kodu, then runs the full
	 * create-start-resume setup.
	 */
	Form310 kart(String musteri, String kod) {
		return Robolectric.buildActivity(Form310.class, new Intent()
				.putExtra("musteri", musteri).putExtra("musteri_kodu", kod)).setup().get();
	}

	/** The screen a caller started, checked by class and built from that intent. */
	<T extends Activity> T ac(Activity caller, Class<T> c) {
		// Takes the next recorded intent. If the caller started nothing, i is null and the
		// following line throws.
		Intent i = shadowOf(caller).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Home button id and the screen it opens. */
	<T extends Activity> T ana(int buton, Class<T> c) {
		AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
		ana.findViewById(buton).performClick();
		return ac(ana, c);
	}

	String tek(String sql, String... args) {
		Cursor c = db.getReadableDatabase().rawQuery(sql, args);
		// Yields null when there is no row; a count(*) query always has one, so counts come back
		// as strings such as "0".
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}

	void yaz(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	@Test
	public void ziyaretVeNotuKaydedilir() {
		Form310 f310 = kart("METROPOL SUPERMARKET", "12TLM01");
		// Calls the menu handler directly with a fake item, with no inflated menu.
		f310.onOptionsItemSelected(new RoboMenuItem(R.id.ziyaret));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog click posted, so the row exists before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// A visit is stored as an stfis slip with tip 1 and amount 0.
		assertEquals("1", tek("select count(*) from stfis where tip = 1 and musteri_kodu = '12TLM01' and sls_kodu = 'S01' and tutar = 0"));
		assertTrue(f310.isFinishing());
		NotEkle not = ac(f310, NotEkle.class);
		yaz(not, R.id.NotEkleeditText, "kapali");
		not.findViewById(R.id.NotEkleButon).performClick();
		// The note text ends up in that slip's aciklama.
		assertEquals("kapali", tek("select aciklama from stfis where tip = 1"));
	}

	@Test
	public void nakitBosReddedilirDoluKaydedilir() {
		Form310 f310 = kart("METROPOL SUPERMARKET", "12TLM01");
		f310.onOptionsItemSelected(new RoboMenuItem(R.id.nakit));
		Nakit n = ac(f310, Nakit.class);
		yaz(n, R.id.nakittutar, "150");
		n.findViewById(R.id.nakitkaydet).performClick();
		// Amount alone is rejected: the description is required too, and no nakit row is written
		// (next line).
		assertEquals("Gerekli Yerleri Girin...", ShadowToast.getTextOfLatestToast());
		assertEquals("0", tek("select count(*) from nakit"));
		yaz(n, R.id.nakitaciklama, "pesin");
		n.findViewById(R.id.nakitkaydet).performClick();
		assertEquals("Kaydedildi", ShadowToast.getTextOfLatestToast());
		// Joining the columns with spaces lets one string check all of them at once.
		assertEquals("12TLM01 150 pesin 110 S01", tek("select musteri_kodu||' '||tutar||' '||aciklama||' '||firma||' '||sls_kodu from nakit where musteri_adi = 'METROPOL SUPERMARKET'"));
	}

	@Test
	public void cekVadesizReddedilirVadeliKaydedilir() {
		// blacklisted customer: Form310's order button leads to TahsilatAl
		Form310 f310 = kart("AKDENIZ MARKET", "12TLA01");
		f310.findViewById(R.id.f310siparis).performClick();
		TahsilatAl ta = ac(f310, TahsilatAl.class);
		ta.findViewById(R.id.tahsilatAlCek).performClick();
		Cek cek = ac(ta, Cek.class);
		yaz(cek, R.id.cekcekno, "C12");
		yaz(cek, R.id.cekbanka, "ZIRAAT");
		yaz(cek, R.id.cektutar, "500");
		yaz(cek, R.id.cekaciklama, "vadeli");
		cek.findViewById(R.id.cekkaydet).performClick();
		// Every text field is filled, but with no due date the save is still rejected.
		assertEquals("Gerekli Yerleri Girin...", ShadowToast.getTextOfLatestToast());
		assertEquals("0", tek("select count(*) from cek"));
		cek.findViewById(R.id.cekvade).performClick();
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so (2030, 4, 5) is stored as "2030-05-05", as the last
		// assertion shows.
		dp.updateDate(2030, 4, 5);
		dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Lets the date callback run before saving again.
		shadowOf(Looper.getMainLooper()).idle();
		cek.findViewById(R.id.cekkaydet).performClick();
		assertEquals("12TLA01 2030-05-05 C12 ZIRAAT 500 vadeli", tek("select musteri_kodu||' '||vade_tarihi||' '||cekno||' '||banka||' '||tutar||' '||aciklama from cek where musteri_adi = 'AKDENIZ MARKET'"));
	}

	@Test
	public void bekleyenTahsilatDegistirilir() {
		// This record is marked as sent by setAktarildi on the next line, so only the 150 cash and
		// the cheque stay pending.
		db.setNakit("12TLM01", "METROPOL SUPERMARKET", "99", "gonderildi", "110", "S01");
		db.setAktarildi();
		db.setNakit("12TLM01", "METROPOL SUPERMARKET", "150", "pesin", "110", "S01");
		db.setCek("12TLR01", "REIS SUPERMARKET", "2030-05-05", "C12", "ZIRAAT", "500", "vadeli", "210", "S01");
		Tahsilatlar t = ana(R.id.f1tahs, Tahsilatlar.class);
		// Only unsent records are listed, with their names prefixed (N) for cash and (C) for
		// cheque.
		assertEquals(2, t.getListAdapter().getCount());
		assertEquals("(N) METROPOL SUPERMARKET", ((Tahsilat) t.getListAdapter().getItem(0)).musteri_adi);
		assertEquals("(C) REIS SUPERMARKET", ((Tahsilat) t.getListAdapter().getItem(1)).musteri_adi);
		ListView lv = t.getListView();
		shadowOf(lv).performItemClick(0);
		Intent i = shadowOf(t).getNextStartedActivity();
		assertEquals(Nakit.class.getName(), i.getComponent().getClassName());
		// Edit mode is flagged with intenttochange 2, and fisid carries the pending row's _id.
		assertEquals(2, i.getIntExtra("intenttochange", 0));
		assertEquals(tek("select _id from nakit where aktarildi = 0"), String.valueOf(i.getIntExtra("fisid", 0)));
		// Built from i directly, because the intent has already been taken from the queue.
		Nakit n = Robolectric.buildActivity(Nakit.class, i).setup().get();
		assertEquals("150", ((EditText) n.findViewById(R.id.nakittutar)).getText().toString());
		yaz(n, R.id.nakittutar, "175");
		n.findViewById(R.id.nakitkaydet).performClick();
		assertEquals("Degistirildi", ShadowToast.getTextOfLatestToast());
		// A count of 1 shows that the row was updated in place rather than added.
		assertEquals("1 175 pesin 12TLM01", tek("select count(*)||' '||tutar||' '||aciklama||' '||musteri_kodu from nakit where aktarildi = 0"));

		shadowOf(lv).performItemClick(1);
		Cek cek = ac(t, Cek.class);
		yaz(cek, R.id.cektutar, "600");
		cek.findViewById(R.id.cekkaydet).performClick();
		assertEquals("1", tek("select count(*) from cek"));
		// Only the amount changes; the due date and customer are kept from the stored cheque.
		assertEquals("600 2030-05-05 12TLR01", tek("select tutar||' '||vade_tarihi||' '||musteri_kodu from cek"));
	}

	/**
	 * Fires the long-click listener for position 0 (the order slip, per the checks below) with a
	 * null view, then picks menu entry secenek; in these tests 1 deletes, 2 adds a note and 3
	 * emails.
	 */
	void uzunBas(SiparisDegistir sd, int secenek) {
		ListView lv = sd.getListView();
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secenek);
	}

	@Test
	public void bekleyenFisNotEmailVeSilme() {
		// Seeds one order slip with its line for METROPOL and a visit for REIS, which gives the
		// two pending entries.
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		int fis = db.setStFis("12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setStLine(fis, "12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setSiparisSil();
		db.setZiyaret("12TLR01", "REIS SUPERMARKET", "S01");
		SiparisDegistir sd = ana(R.id.f1b2, SiparisDegistir.class);
		assertEquals(2, sd.getListAdapter().getCount());

		uzunBas(sd, 2);
		NotEkle not = ac(sd, NotEkle.class);
		yaz(not, R.id.NotEkleeditText, "arka kapi");
		not.findViewById(R.id.NotEkleButon).performClick();
		assertEquals("arka kapi", tek("select aciklama from stfis where _id = " + fis));
		assertTrue(not.isFinishing());

		uzunBas(sd, 3);
		EmailYollaSiparis e = ac(sd, EmailYollaSiparis.class);
		// The expected body is the customer name, then code, name, quantity and unit separated by
		// tabs, each followed by the platform line separator.
		String satir = System.getProperty("line.separator");
		assertEquals("METROPOL SUPERMARKET" + satir + "001.00.001\tCOCA COLA 250 ml\t3\tKOLI" + satir,
				((EditText) e.findViewById(R.id.emailSiparisMesaj)).getText().toString());

		uzunBas(sd, 1);
		// Confirms the delete; the idle that follows runs the refresh before the count is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, sd.getListAdapter().getCount());
		assertEquals("0", tek("select count(*) from stfis where _id = " + fis));
		// Deleting the slip also removes its lines.
		assertEquals("0", tek("select count(*) from stline"));
	}
}
