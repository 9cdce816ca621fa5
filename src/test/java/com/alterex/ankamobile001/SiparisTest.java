/*
 * Walks the order-taking screens under Robolectric: basket Form4, group pick Form410, Form5, the
 * material list Form6 and the quantity screen Form7, plus discounts, notes, free goods,
 * suggestions, the image catalog and the price e-mail. setUp stores a price-list price of 3.00 for
 * 001.00.002 and customer 12TLM01, valid only today. ac takes the intent the previous activity
 * started last, checks its target and builds it, and form4, form5 and form6 chain these steps.
 * Tests check the siparis table through sepet and read the latest toast through bas.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SiparisTest {

	DatabaseHandler db;

	/** A price-list price of 3.00 for COCA COLA 100 ml, valid today for METROPOL SUPERMARKET. */
	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// Start and end of the price window are both today's yyyyMMdd, so the special price holds
		// only on the day the test runs.
		String bugun = new SimpleDateFormat("yyyyMMdd").format(new Date());
		db.getWritableDatabase().execSQL("insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi) values ('12TLM01','001.00.002',3.00,'110',?,?)",
				new Object[]{bugun, bugun});
		// SQLiteOpenHelper reopens the database on the next getReadableDatabase or
		// getWritableDatabase call, so closing here does not stop later reads.
		db.close();
	}

	<T extends Activity> T ac(Activity onceki, Class<T> ekran) {
		// getNextStartedActivity removes the intent it returns, so each call advances one screen.
		Intent i = shadowOf(onceki).getNextStartedActivity();
		assertEquals(ekran.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(ekran, i).setup().get();
	}

	void yaz(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	String oku(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * If the click shows no toast, this returns the text of an earlier one.
	 */
	String bas(Activity a, int id) {
		a.findViewById(id).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** An order basket, as Form310 opens it. */
	Form4 form4() {
		// Extras musteri and fd are the ones Form310 sends.
		return Robolectric.buildActivity(Form4.class, new Intent().putExtra("musteri", "METROPOL SUPERMARKET").putExtra("fd", 1)).setup().get();
	}

	/** Form4's "Urun Ekle", then Form410's first master group "COLA". */
	Form5 form5() {
		Form4 f4 = form4();
		f4.findViewById(R.id.form4UrunEkle).performClick();
		Form410 f410 = ac(f4, Form410.class);
		// The first group must be the expected one before it is tapped, since later code and price
		// checks depend on it.
		assertEquals("COLA", oku(f410, R.id.malzemeGrubu));
		f410.findViewById(R.id.malzemeGrubu).performClick();
		return ac(f410, Form5.class);
	}

	/** Form5's group "COCA COLA": 250 ml, 100 ml, 500 ml, 1 Lt. */
	Form6 form6() {
		Form5 f5 = form5();
		((ListView) f5.findViewById(R.id.mymalzemelist)).performItemClick(null, 0, 0);
		return ac(f5, Form6.class);
	}

	/** A finger on a row of Form6's list, from x1 to x2. */
	void dokun(Form6 f6, int satir, float x1, float x2) {
		// Idling lets the list lay out its rows before getChildAt. The idle after the gesture lets
		// delayed handlers run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView lv = (ListView) f6.findViewById(R.id.adelante);
		View v = lv.getChildAt(satir);
		// The gesture runs through the row's vertical middle with down, move and up at 0, 10 and
		// 20 ms. Equal x1 and x2 make a tap; x going from 20 to 250 or back makes a sideways
		// swipe.
		float y = v.getTop() + v.getHeight() / 2f;
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The basket's lines by material code, the given columns each. */
	String sepet(String... kolonlar) {
		// Each row's columns are joined with spaces, and rows are joined with ", " in
		// material-code order. group_concat over an empty basket gives NULL, so s is null, which
		// assertNull uses for an empty basket. The handler is closed after each read.
		Cursor c = db.getReadableDatabase().rawQuery("select group_concat(" + String.join(" || ' ' || ", kolonlar)
				+ ", ', ') from (select * from siparis order by malzeme_kodu)", null);
		c.moveToFirst();
		String s = c.getString(0);
		c.close();
		db.close();
		return s;
	}

	@Test
	public void form410danSepeteOzelFiyatla() {
		Form6 f6 = form6();
		// Row 1 is 001.00.002, so Form7 shows the special price from setUp instead of the list
		// price.
		dokun(f6, 1, 50, 50);
		Form7 f7 = ac(f6, Form7.class);
		assertEquals("3.0 (Ozel Fiyat)", oku(f7, R.id.textView7));
		yaz(f7, R.id.editText1, "0");
		// A quantity of 0 is refused and nothing is stored.
		assertEquals("Miktari 0 olamaz !", bas(f7, R.id.form7UrunEkle));
		assertNull(sepet("malzeme_kodu"));
		yaz(f7, R.id.editText1, "5");
		assertEquals("Urun eklendi", bas(f7, R.id.form7UrunEkle));
		assertEquals("001.00.002 5 3.0", sepet("malzeme_kodu", "miktar", "fiyat"));
	}

	@Test
	public void kaydirilanSatirlaraTekMiktar() {
		Form6 f6 = form6();
		dokun(f6, 0, 20, 250);
		dokun(f6, 1, 20, 250);
		dokun(f6, 2, 20, 250);
		// Swiping row 2 back unmarks it, so the hint counts 2 marked rows and only 001.00.001 and
		// 001.00.002 are added.
		dokun(f6, 2, 250, 20);
		assertEquals("2", ((EditText) f6.findViewById(R.id.form6MiktarGir)).getHint().toString());
		// Swipes mark rows without opening any screen.
		assertNull(shadowOf(f6).getNextStartedActivity());
		assertEquals("Miktar Girin", bas(f6, R.id.form6MiktarUygula));
		yaz(f6, R.id.form6MiktarGir, "3");
		assertEquals("Malzeme Eklendi", bas(f6, R.id.form6MiktarUygula));
		// Both marked rows get the same quantity at their own price: list 2.45 and special 3.0.
		assertEquals("001.00.001 3 2.45, 001.00.002 3 3.0", sepet("malzeme_kodu", "miktar", "fiyat"));
		// the same materials again: summed quantities, totals of the sums
		dokun(f6, 0, 20, 250);
		dokun(f6, 1, 20, 250);
		yaz(f6, R.id.form6MiktarGir, "2");
		assertEquals("Malzeme Eklendi", bas(f6, R.id.form6MiktarUygula));
		// Adding 2 more sums each quantity to 5. The totals fit 5 × 2.45 × 1.1 = 13.475 and 5 ×
		// 3.0 × 1.1 = 16.5, the same 1.1 factor as in the discount test.
		assertEquals("001.00.001 5 13.5, 001.00.002 5 16.5", sepet("malzeme_kodu", "miktar", "round(tutar, 1)"));
	}

	@Test
	public void form6Arama() {
		Form6 f6 = form6();
		SearchView ara = (SearchView) shadowOf(f6).getOptionsMenu().findItem(R.id.action_search6).getActionView();
		// The query "500" leaves one row, and tapping it opens material 001.00.003.
		ara.setQuery("500", false);
		dokun(f6, 0, 50, 50);
		assertEquals(1, ((ListView) f6.findViewById(R.id.adelante)).getAdapter().getCount());
		assertEquals("001.00.003", shadowOf(f6).getNextStartedActivity().getStringExtra("malzemekodu"));
	}

	/** Form4 with two lines and its long-press menu on the first. */
	Form4 sepetli(int secenek) {
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		db.setSiparis("001.00.004", "COCA COLA 1 Lt", "", 2, "KOLI", 5.45, 10, 11.99, "0", 0, "110");
		Form4 f4 = form4();
		ListView lv = (ListView) f4.findViewById(R.id.form4Liste);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secenek);
		return f4;
	}

	@Test
	public void indirimSatiraVeSepete() {
		Form4 f4 = sepetli(2);
		Indirim ind = ac(f4, Indirim.class);
		yaz(ind, R.id.indirimOrani, "150");
		// A rate over 100 is refused and both totals stay unchanged.
		assertEquals("Indirim Orani %100 den fazla olamaz!!!", bas(ind, R.id.indirimUygula));
		assertEquals("0 8.09, 0 11.99", sepet("indirim", "round(tutar, 2)"));
		yaz(ind, R.id.indirimOrani, "20");
		bas(ind, R.id.indirimUygula);
		// 3 x 2.45 x 0.8 x 1.1
		assertEquals("20 6.47, 0 11.99", sepet("indirim", "round(tutar, 2)"));

		f4.onOptionsItemSelected(new RoboMenuItem(R.id.form4GenelIndirim));
		ind = ac(f4, Indirim.class);
		yaz(ind, R.id.indirimOrani, "40");
		assertEquals("Indirim Uygulandi", bas(ind, R.id.indirimUygula));
		// The general 40 replaces the line's 20 rather than compounding it. 3 × 2.45 × 0.6 × 1.1 =
		// 4.85 and 2 × 5.45 × 0.6 × 1.1 = 7.19.
		assertEquals("40 4.85, 40 7.19", sepet("indirim", "round(tutar, 2)"));
	}

	@Test
	public void satirNotuEklenir() {
		NotEkle not = ac(sepetli(3), NotEkle.class);
		yaz(not, R.id.NotEkleeditText, "soguk olsun");
		assertEquals("Not Eklendi", bas(not, R.id.NotEkleButon));
		// Only the first line gets the note. The second line's empty aciklama leaves the trailing
		// ", ".
		assertEquals("soguk olsun, ", sepet("aciklama"));
	}

	@Test
	public void freeToplamiTutmali() {
		// Two free codes with an allowed total of 2. Saving only 1 unit toasts the limit and
		// stores nothing. Saving 1 of each stores both lines at indirim 100.
		db.setFreeListesi("002.01.001,002.01.002", 2);
		FreeList fl = Robolectric.buildActivity(FreeList.class, new Intent().putExtra("firma", "210")).setup().get();
		fl.miktarEditTexts[0].setText("1");
		assertEquals("Toplam 2 urun kaydedebilirsiniz", bas(fl, R.id.FreeListkaydet));
		assertNull(sepet("malzeme_kodu"));
		fl.miktarEditTexts[1].setText("1");
		bas(fl, R.id.FreeListkaydet);
		assertEquals("002.01.001 1 100, 002.01.002 1 100", sepet("malzeme_kodu", "miktar", "indirim"));
	}

	/** A suggestion picked in MalzemeOneri adds that material. */
	@Test
	public void oneriSecilenMalzemeyiEkler() {
		int ay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		SQLiteDatabase w = db.getWritableDatabase();
		String sql = "insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLM01','1',?,'5',?,'COCA COLA')";
		// ay % 12 + 1 is next month's number, wrapping 12 to 1. The list shows one row, and
		// picking it adds 001.00.003.
		w.execSQL(sql, new Object[]{"COCA COLA 500 ml", String.valueOf(ay % 12 + 1)});
		w.execSQL(sql, new Object[]{"COCA COLA 1 Lt", String.valueOf(ay)});
		db.close();
		Form5 f5 = form5();
		// Leaving Form5 with back starts MalzemeOneri.
		f5.onBackPressed();
		ActivityController<MalzemeOneri> c = Robolectric.buildActivity(MalzemeOneri.class, shadowOf(f5).getNextStartedActivity()).setup();
		ListView lv = c.get().getListView();
		assertEquals(1, lv.getAdapter().getCount());
		shadowOf(lv).performItemClick(0);
		Form7 f7 = ac(c.get(), Form7.class);
		yaz(f7, R.id.editText1, "2");
		bas(f7, R.id.form7UrunEkle);
		assertEquals("001.00.003 2", sepet("malzeme_kodu", "miktar"));
		// Once a suggested material has been added, resuming the suggestion screen finishes it.
		c.pause().resume();
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void katalogResmiForm7Acar() throws Exception {
		Form5 f5 = form5();
		f5.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		// Without mounted external storage, the catalog menu only toasts.
		assertEquals("SD CARD bulunmamaktadir", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// <external storage>/ankamobile/<firma>/<group folder>/<material code>.jpg
		File grup = new File(Environment.getExternalStorageDirectory(), "ankamobile/110/COCA COLA");
		assertTrue(grup.mkdirs());
		assertTrue(new File(grup, "001.00.003.jpg").createNewFile());
		// A plain file at the firma level checks that only folders are counted as groups.
		assertTrue(new File(grup.getParentFile(), "okubeni.txt").createNewFile());
		f5.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		KatalogUrunG kg = ac(f5, KatalogUrunG.class);
		// only folders are groups
		assertEquals(1, ((ListView) kg.findViewById(R.id.katalogurungrubu)).getCount());
		((ListView) kg.findViewById(R.id.katalogurungrubu)).performItemClick(null, 0, 0);
		KatalogImg ki = ac(kg, KatalogImg.class);
		((Gallery) ki.findViewById(R.id.kataloggallery)).performItemClick(null, 0, 0);
		Form7 f7 = ac(ki, Form7.class);
		// The image 001.00.003.jpg opens Form7 for that material code.
		assertEquals("COCA COLA 500 ml", oku(f7, R.id.textView1));
	}

	@Test
	public void fiyatListesiEmaili() {
		Form6 f6 = form6();
		f6.onOptionsItemSelected(new RoboMenuItem(R.id.action_email));
		EmailYollaMalzemeFiyat e = ac(f6, EmailYollaMalzemeFiyat.class);
		String s = System.getProperty("line.separator");
		// The body holds the group, the firma 110, then each material and its price separated by a
		// tab, each line ended by the platform line separator.
		assertEquals(String.join(s, "COCA COLA", "110", "COCA COLA 250 ml\t = 2.45", "COCA COLA 100 ml\t = 3.45",
				"COCA COLA 500 ml\t = 4.45", "COCA COLA 1 Lt\t = 5.45", ""), oku(e, R.id.emailSiparisMesaj));
		yaz(e, R.id.emailSiparisKonu, "Fiyatlar");
		yaz(e, R.id.emailSiparisKime, "ali@ornek");
		// An address without a dotted domain is refused. A valid one starts an ACTION_CHOOSER.
		assertEquals("Email adresi dogrulanamadi !!!", bas(e, R.id.emailSiparisGonder));
		yaz(e, R.id.emailSiparisKime, "ali@ornek.com");
		bas(e, R.id.emailSiparisGonder);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(e).getNextStartedActivity().getAction());
	}
}
