/*
 * Drives the reports screens under Robolectric against a database that setUp fills through
 * DatabaseHandler: one sent order with a line note and an order note, a visit, a cash and a cheque
 * record, then archiving and the transferred mark. Each test opens the home screen through rapor,
 * taps a row of the Raporlar list, and follows each started intent with ac, which checks the
 * target class before building it. hareketler and sec reach the movement list for the stored
 * slip's day and press its long-press menus. tek reads single values straight from SQLite to check
 * what the screens wrote.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.hareketClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RaporlarTest {

	/**
	 * JUnit makes a new instance for each test, so setUp fills a fresh handler every time.
	 */
	DatabaseHandler db;
	/**
	 * Slip id returned by setStFis; the lines and the order note below are tied to this slip
	 * through it.
	 */
	int fis;

	/** An order with a line note and an order note, a visit, cash and a cheque, then the sync's archiving. */
	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setSls("S01", "Ali");
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		db.setSiparis("001.02.001", "SHARK ENERGY 250 ml", "", 2, "KOLI", 10.45, 10, 22.99, "0", 0, "110");
		// The line note is keyed by the basket row's _id, which is read back here by material
		// code.
		db.setMalzemeSatirNotEkle(Integer.parseInt(tek("select _id from siparis where malzeme_kodu = '001.00.001'")), "soguk");
		fis = db.setStFis("12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setStLine(fis, "12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setSiparisSil();
		db.setSipariseNotEkle(fis, "kapida");
		db.setZiyaret("12TLR01", "REIS SUPERMARKET", "S01");
		db.setNakit("12TLM01", "METROPOL SUPERMARKET", "150", "pesin", "110", "S01");
		db.setCek("12TLR01", "REIS SUPERMARKET", "2030-05-05", "C12", "ZIRAAT", "500", "vadeli", "210", "S01");
		db.genArchiveDB(RuntimeEnvironment.getApplication());
		db.setAktarildi();
	}

	/**
	 * Returns the first column of the first row as text, or null when the query yields no rows.
	 * The cursor is closed before returning. Count queries still yield one row, so they give "0"
	 * rather than null.
	 */
	String tek(String sql) {
		Cursor c = db.getReadableDatabase().rawQuery(sql, null);
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}

	<T extends Activity> T ac(Intent i, Class<T> c) {
		// Checking the component first makes a test fail at the wrong screen instead of building
		// the requested class from an unrelated intent.
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Home button f1raporlar, then row pos of Raporlar; the intent it starts (null if none). */
	Intent rapor(int pos) {
		// A fresh home activity on each call lets one test open several reports in turn.
		AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
		ana.findViewById(R.id.f1raporlar).performClick();
		Raporlar r = ac(shadowOf(ana).getNextStartedActivity(), Raporlar.class);
		shadowOf(r.getListView()).performItemClick(pos);
		// Null when the tapped row started nothing; row 4 does this without mounted external
		// storage.
		return shadowOf(r).getNextStartedActivity();
	}

	List<Object> satirlar(ListActivity a) {
		List<Object> l = new ArrayList<>();
		ListAdapter ad = a.getListAdapter();
		// Items are collected in adapter order, so the tests compare them with ordered lists.
		for (int i = 0; i < ad.getCount(); i++) l.add(ad.getItem(i));
		return l;
	}

	String yazi(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Raporlar row 4 -> HareketTarihi, the day of the records picked -> Hareketler, as with a mounted SD card. */
	Hareketler hareketler() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HareketTarihi ht = ac(rapor(4), HareketTarihi.class);
		// tarih is split on '-' as year, month, day. DatePicker months are zero-based, so a month
		// of 3 is passed as 2.
		String[] gun = tek("select tarih from stfis").split("-");
		((DatePicker) ht.findViewById(R.id.HareketdatePicker1)).updateDate(Integer.parseInt(gun[0]),
				Integer.parseInt(gun[1]) - 1, Integer.parseInt(gun[2]));
		ht.findViewById(R.id.HareketRaporuAlButton).performClick();
		return ac(shadowOf(ht).getNextStartedActivity(), Hareketler.class);
	}

	/** Long-press the movement of the given tip and pick an entry of its menu. */
	void sec(ListActivity a, int tip, int secenek) {
		int ps = 0;
		while (tip >= 0 && ((hareketClass) a.getListAdapter().getItem(ps)).getTip() != tip) ps++;
		ListView lv = a.getListView();
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, tip >= 0 ? ps : 0, 0);
		// secenek is the index of the entry in the dialog's item list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secenek);
	}

	@Test
	public void kotaVeSatilmayanUrunler() {
		// The last row sums the others: 123.33 + 900.99 + 1203.9 = 2228.22.
		assertEquals(Arrays.asList("COCA COLA 100 ml = 123.33", "COCA COLA 500 ml = 900.99",
				"SHARK ENERGY 250 ml = 1203.9", "Toplam = 2228.22"), satirlar(ac(rapor(0), SattigimTumUrunler.class)));
		assertEquals(Arrays.asList("COCA COLA 1 Lt", "COCA COLA 250 ml"), satirlar(ac(rapor(1), SatmadigimTumUrunler.class)));
	}

	@Test
	public void satmadigimMusteriKartiAcar() {
		// Calendar.MONTH is zero-based, so +1 gives the month number stored in ay. This
		// open-account row lists 12TLM01 among the customers sold to and keeps it out of the
		// unsold list.
		db.getWritableDatabase().execSQL("insert into kapanmamislar (musteri_kodu,ay) values ('12TLM01',?)",
				new Object[]{String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1)});
		assertTrue(satirlar(ac(rapor(2), SatisYaptigimMusteriler.class)).contains("METROPOL SUPERMARKET"));
		SatisYapmadigimMusteriler sy = ac(rapor(3), SatisYapmadigimMusteriler.class);
		List<Object> l = satirlar(sy);
		assertFalse(l.contains("METROPOL SUPERMARKET"));
		shadowOf(sy.getListView()).performItemClick(l.indexOf("REIS SUPERMARKET"));
		Intent i = shadowOf(sy).getNextStartedActivity();
		assertEquals("REIS SUPERMARKET", i.getStringExtra("musteri"));
		assertEquals("12TLR01", i.getStringExtra("musteri_kodu"));
		// The unsold customer's row passes its name and code to Form310, which shows the name.
		assertEquals("REIS SUPERMARKET", yazi(ac(i, Form310.class), R.id.f310musteri));
	}

	@Test
	public void hareketlerVeBugunkuSiparisKopyalanir() {
		assertEquals(null, rapor(4));
		assertEquals("SD CARD yok...", ShadowToast.getTextOfLatestToast());
		Hareketler h = hareketler();
		// The four movements of setUp: the order, the visit, the cash and the cheque.
		assertEquals(4, h.getListAdapter().getCount());
		// red debt: refused; none: copied as a new unsent slip with its lines
		db.getWritableDatabase().execSQL("insert into kapanmamislar (musteri_kodu,kirmizi) values ('12TLM01','50')");
		sec(h, 0, 2);
		assertEquals("Müşterinin ödemesi gereken borcu olduğundan kopyalanamadı...", ShadowToast.getTextOfLatestToast());
		assertEquals("0", tek("select count(*) from stfis where aktarildi = '0'"));
		db.getWritableDatabase().execSQL("delete from kapanmamislar where musteri_kodu = '12TLM01'");
		sec(h, 0, 2);
		assertEquals("Islem Tamamlandi", ShadowToast.getTextOfLatestToast());
		// The copy is a new unsent slip (aktarildi '0') that keeps the order note and both lines;
		// one joined query checks all three.
		assertEquals("METROPOL SUPERMARKET kapida 2", tek("select f.musteri_adi||' '||f.aciklama||' '||count(l._id) from stfis f join stline l on l.fisid = f._id where f.aktarildi = '0'"));
	}

	@Test
	public void arsivAyrintilari() {
		db.setSiparis("001.00.002", "COCA COLA 100 ml", "", 2, "KOLI", 2.0, 10, 4.4, "0", 0, "110");
		// Adds a return slip carrying this new basket line and archives again. Tip 2 below then
		// opens a detail whose total is this line's tutar of 4.4.
		db.setStLine(db.setStFisIade("12TLM01", "METROPOL SUPERMARKET", "S01"), "12TLM01", "METROPOL SUPERMARKET", "S01");
		db.genArchiveDB(RuntimeEnvironment.getApplication());
		Hareketler h = hareketler();
		sec(h, 0, 0);
		HareketSiparisAyrintisi hs = ac(shadowOf(h).getNextStartedActivity(), HareketSiparisAyrintisi.class);
		assertEquals(2, hs.getListAdapter().getCount());
		assertEquals("METROPOL SUPERMARKET", yazi(hs, R.id.musteriSiparisA));
		// -1 presses the first line of the detail list. Option 0 opens the material detail, and
		// option 1 opens the line note with nottipi 11.
		sec(hs, -1, 0);
		MalzemeAyrintisi ma = ac(shadowOf(hs).getNextStartedActivity(), MalzemeAyrintisi.class);
		assertEquals("COCA COLA 250 ml 3 KOLI", yazi(ma, R.id.satirMalzeme) + " " + yazi(ma, R.id.satirMiktar) + " " + yazi(ma, R.id.satirBirim));
		sec(hs, -1, 1);
		Intent n = shadowOf(hs).getNextStartedActivity();
		assertEquals(11, n.getIntExtra("nottipi", 0));
		assertEquals("soguk", ((EditText) ac(n, NotEkle.class).findViewById(R.id.NotEkleeditText)).getText().toString());

		sec(h, 0, 1);
		assertEquals("kapida", yazi(ac(shadowOf(h).getNextStartedActivity(), SiparisNotuIncele.class), R.id.SiparisNot));
		sec(h, 10, 0);
		NakitIncele ni = ac(shadowOf(h).getNextStartedActivity(), NakitIncele.class);
		assertEquals("Tutar : 150 Aciklama : pesin", yazi(ni, R.id.NakitInceleTutar) + " " + yazi(ni, R.id.NakitInceleAciklama));
		sec(h, 11, 0);
		CekIncele ci = ac(shadowOf(h).getNextStartedActivity(), CekIncele.class);
		// The due date is stored year first and shown day-month-year.
		assertEquals("Cek No : C12 Vade Tarihi : 05-05-2030 Tutar : 500", yazi(ci, R.id.CekInceleNo) + " "
				+ yazi(ci, R.id.CekInceleVade) + " " + yazi(ci, R.id.CekInceleTutari));
		sec(h, 2, 0);
		assertEquals("4.4", yazi(ac(shadowOf(h).getNextStartedActivity(), HareketSiparisAyrintisi.class), R.id.sipToplam));
	}

	@Test
	public void gelistiriciyeEmail() {
		// Row 5 opens the developer e-mail form. A subject without a body only toasts. With both
		// filled, a chooser starts whose EXTRA_INTENT carries recipient, subject and text, and the
		// form finishes.
		EmailYolla e = ac(rapor(5), EmailYolla.class);
		((EditText) e.findViewById(R.id.emailSubject)).setText("hata");
		e.findViewById(R.id.emailGonderButon).performClick();
		assertEquals("Gerekli Yerleri Doldurun", ShadowToast.getTextOfLatestToast());
		((EditText) e.findViewById(R.id.emailBody)).setText("liste bos");
		e.findViewById(R.id.emailGonderButon).performClick();
		Intent mail = shadowOf(e).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("orders@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("hata liste bos", mail.getStringExtra(Intent.EXTRA_SUBJECT) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(e.isFinishing());
	}
}
