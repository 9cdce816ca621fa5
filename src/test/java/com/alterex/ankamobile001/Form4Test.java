/*
 * Tests the basket screen Form4. Each test opens it from a Form310 card, adds lines through Form7
 * outside Form4, then pauses and resumes Form4 so it rereads the basket. Saves are checked with
 * raw SQL against stfis slips, stline lines and the siparis basket, which must be empty
 * afterwards. The cases cover an order split into slips, a printed return, editing a saved order
 * through SiparisDegistir, and campaign free goods, either added directly or chosen in FreeList
 * and handed back as an activity result.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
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

@RunWith(RobolectricTestRunner.class)
public class Form4Test {

	DatabaseHandler db;

	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// The code S01 is saved before every test, because the slip counts below filter on
		// sls_kodu = 'S01'.
		db.setSls("S01", "Ali");
	}

	/** Form310's order button or row 9 ("Satis Iadesi") and the Form4 it opens. */
	ActivityController<Form4> sepet(String musteri, String kod, boolean iade) {
		Form310 f310 = Robolectric.buildActivity(Form310.class, new Intent()
				.putExtra("musteri", musteri).putExtra("musteri_kodu", kod)).setup().get();
		// For a return, row 9 of the card's list is clicked instead of the order button; either
		// way, Form4 must be started or the assertion fails.
		if (iade) {
			ListView lv = f310.getListView();
			lv.performItemClick(null, 9, 9);
		} else {
			f310.findViewById(R.id.f310siparis).performClick();
		}
		Intent i = shadowOf(f310).getNextStartedActivity();
		assertEquals(Form4.class.getName(), i.getComponent().getClassName());
		// The controller is returned rather than the activity, so tests can pause and resume Form4
		// after adding lines.
		return Robolectric.buildActivity(Form4.class, i).setup();
	}

	/** A line added in Form7 as Form6 opens it; the customer comes from Form4's preferences. */
	void ekle(String kod, String firma, String miktar) {
		// degistir 1, together with malzemekodu and firma, opens Form7 for a new line. Pressing
		// form7UrunEkle writes the line into the siparis table, and Form4 shows it after a resume.
		Form7 f7 = Robolectric.buildActivity(Form7.class, new Intent().putExtra("degistir", 1)
				.putExtra("malzemekodu", kod).putExtra("firma", firma)).setup().get();
		((EditText) f7.findViewById(R.id.editText1)).setText(miktar);
		f7.findViewById(R.id.form7UrunEkle).performClick();
	}

	/**
	 * Returns column 0 of the first row, with arguments bound to the ? placeholders in order. The
	 * query must yield a row, since getInt on an empty cursor throws.
	 */
	int sayi(String sql, String... args) {
		Cursor c = db.getReadableDatabase().rawQuery(sql, args);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void siparisKaydedilir() {
		ActivityController<Form4> c = sepet("METROPOL SUPERMARKET", "12TLM01", false);
		c.get().findViewById(R.id.form4UrunEkle).performClick();
		Intent u = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(Form410.class.getName(), u.getComponent().getClassName());
		// For this customer the product picker opens with firma 110, the same code the added lines
		// use.
		assertEquals("110", u.getStringExtra("firma"));
		ekle("001.00.001", "110", "4");
		ekle("001.02.001", "110", "2");
		c.pause().resume();
		assertEquals(2, ((ListView) c.get().findViewById(R.id.form4Liste)).getAdapter().getCount());
		// Expected total, traced: 4 × 2.45 = 9.8, × 1.1 = 10.78; 2 × 10.45 = 20.9, × 1.1 = 22.99;
		// the sum is 33.77. String.format uses the default locale, so the decimal separator of the
		// expected text follows that locale.
		assertEquals(String.format("%.2f", 4 * 2.45 * 1.1 + 2 * 10.45 * 1.1),
				((TextView) c.get().findViewById(R.id.form4Toplam)).getText().toString());
		c.get().findViewById(R.id.form4Kaydet).performClick();
		// two order groups, two slips
		assertEquals(2, sayi("select count(*) from stfis where musteri_adi = ? and tip = 0 and sls_kodu = 'S01'", "METROPOL SUPERMARKET"));
		// Each of the two slips has its own stline rows under its own fisid.
		assertEquals(2, sayi("select count(distinct fisid) from stline where musteri_kodu = '12TLM01'"));
		// The basket is emptied once the slips are written.
		assertEquals(0, sayi("select count(*) from siparis"));
		Intent n = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(NotEkle.class.getName(), n.getComponent().getClassName());
		// After the save, NotEkle opens with nottipi 0.
		assertEquals(0, n.getIntExtra("nottipi", -1));
	}

	@Test
	public void iadeKaydedilirVeYazdirilir() {
		// The printer flag is on, so saving the return also starts PrintTextActivity.
		db.setPrinterVar(1);
		ActivityController<Form4> c = sepet("METROPOL SUPERMARKET", "12TLM01", true);
		ekle("001.00.002", "110", "3");
		ekle("001.02.001", "110", "1");
		c.pause().resume();
		c.get().findViewById(R.id.form4Kaydet).performClick();
		assertEquals(1, sayi("select count(*) from stfis where tip = 2"));
		// Both basket lines go onto the single tip 2 slip.
		assertEquals(2, sayi("select count(*) from stline where fisid = (select _id from stfis where tip = 2)"));
		// the print screen is started last, over the note screen
		Intent p = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(PrintTextActivity.class.getName(), p.getComponent().getClassName());
		assertEquals(1, p.getIntExtra("iade", 0));
		// The print text carries the line's name, quantity 3 and unit.
		assertTrue(p.getStringExtra("siparis").contains("COCA COLA 100 ml  =  3 KOLI"));
	}

	@Test
	public void kayitliSiparisDegistirilir() {
		ActivityController<Form4> c = sepet("METROPOL SUPERMARKET", "12TLM01", false);
		ekle("001.00.001", "110", "4");
		c.pause().resume();
		c.get().findViewById(R.id.form4Kaydet).performClick();
		// getSonStFisId is read right after the save, giving the slip the edit is expected to
		// replace.
		int eski = db.getSonStFisId();
		NotEkle not = Robolectric.buildActivity(NotEkle.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
		((EditText) not.findViewById(R.id.NotEkleeditText)).setText("kapida birak");
		// The note typed here must survive the edit as the new slip's aciklama.
		not.findViewById(R.id.NotEkleButon).performClick();

		SiparisDegistir sd = Robolectric.buildActivity(SiparisDegistir.class).setup().get();
		sd.getListView().getOnItemLongClickListener().onItemLongClick(sd.getListView(), null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent i = shadowOf(sd).getNextStartedActivity();
		// Long-pressing the first saved order and choosing option 0 opens Form4 with fd 2.
		assertEquals(2, i.getIntExtra("fd", 0));
		Form4 f4 = Robolectric.buildActivity(Form4.class, i).setup().get();

		// change the quantity through the line's long-press menu
		ListView lv = (ListView) f4.findViewById(R.id.form4Liste);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent m = shadowOf(f4).getNextStartedActivity();
		// Option 0 of a basket line's long-press menu opens Form7 with degistir 2, which changes
		// that line.
		assertEquals(2, m.getIntExtra("degistir", 0));
		Form7 f7 = Robolectric.buildActivity(Form7.class, m).setup().get();
		((EditText) f7.findViewById(R.id.editText1)).setText("6");
		f7.findViewById(R.id.form7UrunEkle).performClick();

		f4.findViewById(R.id.form4Kaydet).performClick();
		// The old slip id is gone and a new tip 0 slip holds the note, so saving an edit rewrites
		// the slip rather than updating it in place.
		assertEquals(0, sayi("select count(*) from stfis where _id = " + eski));
		assertEquals(1, sayi("select count(*) from stfis where aciklama = 'kapida birak' and tip = 0"));
		// max(_id) picks the newest slip, and its line carries the changed quantity of 6.
		assertEquals(6, sayi("select miktar from stline where fisid = (select max(_id) from stfis)"));
		assertEquals(0, sayi("select count(*) from siparis"));
		assertTrue(f4.isFinishing());
		// Kaydet on an empty basket changes nothing
		int yeni = db.getSonStFisId();
		// A fresh Form4 is built from the same intent, with fisid set to the new slip; its basket
		// is empty because the save emptied siparis.
		Form4 bos = Robolectric.buildActivity(Form4.class, new Intent(i).putExtra("fisid", yeni)).setup().get();
		// Earlier starts are cleared so that the null check after saving sees only what this save
		// starts.
		shadowOf(bos).clearNextStartedActivities();
		bos.findViewById(R.id.form4Kaydet).performClick();
		// The slip still exists and nothing is started, so saving an empty basket neither deletes
		// the slip nor opens NotEkle.
		assertEquals(1, sayi("select count(*) from stfis where _id = " + yeni));
		assertNull(shadowOf(bos).getNextStartedActivity());
	}

	@Test
	public void kampanyaFreeListIleEklenir() {
		SQLiteDatabase w = db.getWritableDatabase();
		// Both campaign rows are for firma 210 and musteri_ozel_kodu 105, with a date range wide
		// enough to include today; sart_malzeme and free_malzeme take comma-separated codes.
		String sql = "insert into kampanyalistesi (firma,musteri_ozel_kodu,musteri_kodu,sart_malzeme,sart_miktar,free_malzeme,free_miktar,baslangic_tarihi,bitis_tarihi,haric_musteri,dahil_indirim) values ('210','105','',?,?,?,1,'20000101','29991231','',0)";
		w.execSQL(sql, new Object[]{"001.01.002,001.01.004", 5, "002.01.001,002.01.002"});
		w.execSQL(sql, new Object[]{"001.01.001", 3, "001.01.001"});
		w.close();
		ActivityController<Form4> c = sepet("REIS SUPERMARKET", "12TLR01", false);
		ekle("001.01.002", "210", "7");
		ekle("001.01.004", "210", "4");
		ekle("001.01.001", "210", "3");
		c.pause().resume();
		Form4 f4 = c.get();
		// Running the campaign menu item applies both offers in one step.
		f4.onOptionsItemSelected(new RoboMenuItem(R.id.form4Kampanya));
		// one free line of the single-code campaign at once: 3 / 3 = 1
		assertEquals(1, sayi("select miktar from siparis where indirim = 100 and malzeme_kodu = '001.01.001'"));

		// 11 / 5 = 2 free goods to share out in FreeList
		Intent i = shadowOf(f4).getNextStartedActivityForResult().intent;
		assertEquals("210", i.getStringExtra("firma"));
		FreeList fl = Robolectric.buildActivity(FreeList.class, i).setup().get();
		// Both free goods go into the second quantity box; the assertion after the result shows
		// that this box maps to 002.01.002.
		fl.miktarEditTexts[1].setText("2");
		fl.findViewById(R.id.FreeListkaydet).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(fl).getResultCode());
		shadowOf(f4).clearNextStartedActivities();
		// FreeList's result is handed to Form4 by receiveResult. Clearing the started activities
		// first lets the following null check see only what the result itself starts.
		shadowOf(f4).receiveResult(i, Activity.RESULT_OK, null);
		// the only offer is taken: no further FreeList
		assertNull(shadowOf(f4).getNextStartedActivity());
		c.pause().resume();
		assertEquals(2, sayi("select miktar from siparis where indirim = 100 and malzeme_kodu = '002.01.002'"));
		// Five rows: the three bought lines, the free 001.01.001 and the free 002.01.002.
		assertEquals(5, ((ListView) f4.findViewById(R.id.form4Liste)).getAdapter().getCount());
	}
}
