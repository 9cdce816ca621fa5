package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SiparisTest {

	static final String MUSTERI = "METROPOL SUPERMARKET";
	DatabaseHandler db;

	/** A price-list price of 3.00 for COCA COLA 100 ml, valid today for this customer. */
	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		String bugun = new SimpleDateFormat("yyyyMMdd").format(new Date());
		SQLiteDatabase w = db.getWritableDatabase();
		w.execSQL("insert into fiyatlistesi (musteri_kodu,malzeme_kodu,fiyat,firma,baslangic_tarihi,bitis_tarihi) values ('12TLM01','001.00.002',3.00,'110',?,?)",
				new Object[]{bugun, bugun});
		w.close();
	}

	<T extends Activity> T ac(Activity onceki, Class<T> ekran) {
		Intent i = shadowOf(onceki).getNextStartedActivity();
		assertEquals(ekran.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(ekran, i).setup().get();
	}

	/** Form4's "Urun Ekle" (order, as Form310 opens it), Form410's first master group "COLA". */
	Form5 form5() {
		Form4 f4 = Robolectric.buildActivity(Form4.class, new Intent().putExtra("musteri", MUSTERI).putExtra("fd", 1)).setup().get();
		f4.findViewById(R.id.form4UrunEkle).performClick();
		Form410 f410 = ac(f4, Form410.class);
		TextView grup = (TextView) f410.findViewById(R.id.malzemeGrubu);
		assertEquals("COLA", grup.getText().toString());
		grup.performClick();
		return ac(f410, Form5.class);
	}

	/** Form5's group "COCA COLA" and its material list. */
	Form6 form6() {
		Form5 f5 = form5();
		((ListView) f5.findViewById(R.id.mymalzemelist)).performItemClick(null, 0, 0);
		return ac(f5, Form6.class);
	}

	/** A finger on a row of Form6's list, from x1 to x2. */
	void dokun(Form6 f6, int satir, float x1, float x2) {
		ListView lv = (ListView) f6.findViewById(R.id.adelante);
		View v = lv.getChildAt(satir);
		float y = v.getTop() + v.getHeight() / 2f;
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The basket's lines by material code, the given columns each. */
	String sepet(String kolonlar) {
		Cursor c = db.getReadableDatabase().rawQuery("select group_concat(" + kolonlar + ", ', ') from (select * from siparis order by malzeme_kodu)", null);
		c.moveToFirst();
		String s = c.getString(0);
		c.close();
		return s;
	}

	double tutar() {
		Cursor c = db.getReadableDatabase().rawQuery("select total(tutar) from siparis", null);
		c.moveToFirst();
		double t = c.getDouble(0);
		c.close();
		return t;
	}

	@Test
	public void form410danSepeteOzelFiyatla() {
		Form6 f6 = form6();
		dokun(f6, 1, 50, 50);
		Form7 f7 = ac(f6, Form7.class);
		assertEquals("3.0 (Ozel Fiyat)", ((TextView) f7.findViewById(R.id.textView7)).getText().toString());
		((EditText) f7.findViewById(R.id.editText1)).setText("5");
		f7.findViewById(R.id.form7UrunEkle).performClick();
		assertEquals("Urun eklendi", ShadowToast.getTextOfLatestToast());
		assertEquals("001.00.002 5 3.0", sepet("malzeme_kodu || ' ' || miktar || ' ' || fiyat"));
		assertEquals(5 * 3.0 * 1.1, tutar(), 0.001);
	}

	@Test
	public void form7SifirMiktarReddedilir() {
		Form6 f6 = form6();
		dokun(f6, 0, 50, 50);
		Form7 f7 = ac(f6, Form7.class);
		((EditText) f7.findViewById(R.id.editText1)).setText("0");
		f7.findViewById(R.id.form7UrunEkle).performClick();
		assertEquals("Miktari 0 olamaz !", ShadowToast.getTextOfLatestToast());
		assertNull(sepet("malzeme_kodu"));
		assertFalse(f7.isFinishing());
	}

	@Test
	public void kaydirilanSatirlaraTekMiktar() {
		Form6 f6 = form6();
		dokun(f6, 0, 20, 250);
		dokun(f6, 1, 20, 250);
		dokun(f6, 2, 20, 250);
		dokun(f6, 2, 250, 20);
		EditText miktar = (EditText) f6.findViewById(R.id.form6MiktarGir);
		assertEquals("2", miktar.getHint().toString());
		assertNull(shadowOf(f6).getNextStartedActivity());
		f6.findViewById(R.id.form6MiktarUygula).performClick();
		assertEquals("Miktar Girin", ShadowToast.getTextOfLatestToast());
		miktar.setText("3");
		f6.findViewById(R.id.form6MiktarUygula).performClick();
		assertEquals("Malzeme Eklendi", ShadowToast.getTextOfLatestToast());
		assertEquals("001.00.001 3 2.45, 001.00.002 3 3.0", sepet("malzeme_kodu || ' ' || miktar || ' ' || fiyat"));
		assertEquals(View.GONE, f6.findViewById(R.id.form6MiktarLayout).getVisibility());
	}

	@Test
	public void form6Arama() {
		Form6 f6 = form6();
		SearchView ara = (SearchView) shadowOf(f6).getOptionsMenu().findItem(R.id.action_search6).getActionView();
		ara.setQuery("500", false);
		ListView lv = (ListView) f6.findViewById(R.id.adelante);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		assertEquals("001.00.003", shadowOf(f6).getNextStartedActivity().getStringExtra("malzemekodu"));
	}

	Form4 sepetli() {
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		db.setSiparis("001.00.004", "COCA COLA 1 Lt", "", 2, "KOLI", 5.45, 10, 11.99, "0", 0, "110");
		return Robolectric.buildActivity(Form4.class, new Intent().putExtra("musteri", MUSTERI).putExtra("fd", 1)).setup().get();
	}

	void satirMenusu(Form4 f4, int secenek) {
		ListView lv = (ListView) f4.findViewById(R.id.form4Liste);
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secenek);
	}

	@Test
	public void satirIndirimi100uGecemez() {
		Form4 f4 = sepetli();
		satirMenusu(f4, 2);
		Indirim ind = ac(f4, Indirim.class);
		EditText oran = (EditText) ind.findViewById(R.id.indirimOrani);
		oran.setText("150");
		ind.findViewById(R.id.indirimUygula).performClick();
		assertEquals("Indirim Orani %100 den fazla olamaz!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("0, 0", sepet("indirim"));
		oran.setText("20");
		ind.findViewById(R.id.indirimUygula).performClick();
		assertEquals("20, 0", sepet("indirim"));
		assertEquals(3 * 2.45 * 0.8 * 1.1 + 11.99, tutar(), 0.001);
	}

	@Test
	public void genelIndirimTumSepete() {
		Form4 f4 = sepetli();
		f4.onOptionsItemSelected(new RoboMenuItem(R.id.form4GenelIndirim));
		Indirim ind = ac(f4, Indirim.class);
		((EditText) ind.findViewById(R.id.indirimOrani)).setText("10");
		ind.findViewById(R.id.indirimUygula).performClick();
		assertEquals("Indirim Uygulandi", ShadowToast.getTextOfLatestToast());
		assertEquals("10, 10", sepet("indirim"));
		assertEquals((3 * 2.45 + 2 * 5.45) * 0.9 * 1.1, tutar(), 0.001);
	}

	@Test
	public void satirNotuEklenir() {
		Form4 f4 = sepetli();
		satirMenusu(f4, 3);
		NotEkle not = ac(f4, NotEkle.class);
		((EditText) not.findViewById(R.id.NotEkleeditText)).setText("soguk olsun");
		not.findViewById(R.id.NotEkleButon).performClick();
		assertEquals("Not Eklendi", ShadowToast.getTextOfLatestToast());
		assertEquals("soguk olsun, ", sepet("aciklama"));
	}

	@Test
	public void freeToplamiTutmali() {
		db.setFreeListesi("002.01.001,002.01.002", 2);
		FreeList fl = Robolectric.buildActivity(FreeList.class, new Intent().putExtra("firma", "210")).setup().get();
		fl.miktarEditTexts[0].setText("1");
		fl.findViewById(R.id.FreeListkaydet).performClick();
		assertEquals("Toplam 2 urun kaydedebilirsiniz", ShadowToast.getTextOfLatestToast());
		assertNull(sepet("malzeme_kodu"));
		fl.miktarEditTexts[1].setText("1");
		fl.findViewById(R.id.FreeListkaydet).performClick();
		assertEquals("002.01.001 1 100, 002.01.002 1 100", sepet("malzeme_kodu || ' ' || miktar || ' ' || indirim"));
	}

	/** Issue 8: a suggestion picked in MalzemeOneri adds that material. */
	@Test
	public void oneriSecilenMalzemeyiEkler() {
		int ay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		SQLiteDatabase w = db.getWritableDatabase();
		String sql = "insert into sonsatis (musteri_kodu,faturano,malzeme_adi,miktar,ay,grup_adi) values ('12TLM01','1',?,'5',?,'COCA COLA')";
		w.execSQL(sql, new Object[]{"COCA COLA 500 ml", String.valueOf(ay % 12 + 1)});
		w.execSQL(sql, new Object[]{"COCA COLA 1 Lt", String.valueOf(ay)});
		w.close();
		Form5 f5 = form5();
		f5.onBackPressed();
		Intent i = shadowOf(f5).getNextStartedActivity();
		ActivityController<MalzemeOneri> c = Robolectric.buildActivity(MalzemeOneri.class, i).setup();
		ListView lv = c.get().getListView();
		assertEquals(1, lv.getAdapter().getCount());
		shadowOf(lv).performItemClick(0);
		Form7 f7 = ac(c.get(), Form7.class);
		((EditText) f7.findViewById(R.id.editText1)).setText("2");
		f7.findViewById(R.id.form7UrunEkle).performClick();
		assertEquals("001.00.003 2", sepet("malzeme_kodu || ' ' || miktar"));
		c.pause().resume();
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void katalogResmiForm7Acar() throws Exception {
		Form5 f5 = form5();
		f5.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		Intent k = shadowOf(f5).getNextStartedActivity();
		Robolectric.buildActivity(KatalogUrunG.class, k).setup();
		assertEquals("SD CARD Icerisinde ankamobile Klasoru Yok..", ShadowToast.getTextOfLatestToast());
		// <external storage>/ankamobile/<firma>/<group folder>/<material code>.jpg
		File grup = new File(Environment.getExternalStorageDirectory(), "ankamobile/110/COCA COLA");
		assertTrue(grup.mkdirs());
		assertTrue(new File(grup, "001.00.003.jpg").createNewFile());
		KatalogUrunG kg = Robolectric.buildActivity(KatalogUrunG.class, k).setup().get();
		((ListView) kg.findViewById(R.id.katalogurungrubu)).performItemClick(null, 0, 0);
		KatalogImg ki = ac(kg, KatalogImg.class);
		((Gallery) ki.findViewById(R.id.kataloggallery)).performItemClick(null, 0, 0);
		Form7 f7 = ac(ki, Form7.class);
		assertEquals("COCA COLA 500 ml", ((TextView) f7.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void fiyatListesiEmaili() {
		Form6 f6 = form6();
		f6.onOptionsItemSelected(new RoboMenuItem(R.id.action_email));
		EmailYollaMalzemeFiyat e = ac(f6, EmailYollaMalzemeFiyat.class);
		String s = System.getProperty("line.separator");
		assertEquals("COCA COLA" + s + "110" + s + "COCA COLA 250 ml\t = 2.45" + s + "COCA COLA 100 ml\t = 3.45" + s
				+ "COCA COLA 500 ml\t = 4.45" + s + "COCA COLA 1 Lt\t = 5.45" + s,
				((EditText) e.findViewById(R.id.emailSiparisMesaj)).getText().toString());
		EditText kime = (EditText) e.findViewById(R.id.emailSiparisKime);
		((EditText) e.findViewById(R.id.emailSiparisKonu)).setText("Fiyatlar");
		kime.setText("ali@ornek");
		e.findViewById(R.id.emailSiparisGonder).performClick();
		assertEquals("Email adresi dogrulanamadi !!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(e).getNextStartedActivity());
		kime.setText("ali@ornek.com");
		e.findViewById(R.id.emailSiparisGonder).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(e).getNextStartedActivity().getAction());
	}
}
