/*
 * Follows a customer from the home screen to the customer card and the screens behind it. gun
 * opens Form2 and then Form3 for a day row, kart finds a customer in the row-0 list and opens
 * Form310, and siparis presses the card's order button and checks where it leads. Depending on
 * blacklist, debt and open-invoice count, that button goes either to Form4 or to TahsilatAl. acik
 * inserts open-invoice rows directly into the database.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MusteriTest {

	Context ctx = RuntimeEnvironment.getApplication();
	DatabaseHandler db;

	@Before
	public void setUp() {
		db = new DatabaseHandler(ctx);
		// With no sls code saved, f1b1 on the home screen stays unclickable, and gun could not
		// reach Form2.
		db.setSls("S01", "ALI");
	}

	/**
	 * Takes the next intent the activity started and checks its target.
	 */
	Intent sonraki(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Home f1b1 -> Form2 row -> Form3. */
	Form3 gun(int satir) {
		AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
		ana.findViewById(R.id.f1b1).performClick();
		Form2 f2 = Robolectric.buildActivity(Form2.class, sonraki(ana, Form2.class)).setup().get();
		// Row 1 gives the PAZARTESI list of 7 customers; row 0 gives a list of 11, which kart
		// searches.
		shadowOf(f2.getListView()).performItemClick(satir);
		return Robolectric.buildActivity(Form3.class, sonraki(f2, Form3.class)).setup().get();
	}

	/** The customer's card, opened from the all-customers list. */
	ActivityController<Form310> kart(String musteri) {
		Form3 f3 = gun(0);
		ListView lv = f3.findViewById(R.id.mylist);
		int p = 0;
		while (!lv.getItemAtPosition(p).toString().replace("✔ ", "").equals(musteri)) p++;
		shadowOf(lv).performItemClick(p);
		return Robolectric.buildActivity(Form310.class, sonraki(f3, Form310.class)).setup();
	}

	/** An open-invoice row as head office's import writes it. */
	void acik(String kod, String ad, String borc, String kirmizi, String sari, String yesil) {
		// fat_top and borc both take borc, alacak is 0, and the three colour columns may be null
		// when a test needs only the debt.
		ContentValues v = new ContentValues();
		v.put("musteri_kodu", kod);
		v.put("musteri_adi", ad);
		v.put("fat_top", borc);
		v.put("borc", borc);
		v.put("alacak", "0");
		v.put("kirmizi", kirmizi);
		v.put("sari", sari);
		v.put("yesil", yesil);
		db.getWritableDatabase().insert("kapanmamislar", null, v);
		db.close();
	}

	Intent siparis(Form310 kart, Class<?> c) {
		kart.findViewById(R.id.f310siparis).performClick();
		return sonraki(kart, c);
	}

	@Test
	public void gunAramaVeZiyaretliSonda() {
		// Visiting AKDENIZ moves it to the end of its day's list, with a tick.
		db.setZiyaret("12TLA01", "AKDENIZ MARKET", "S01");
		Form3 f3 = gun(1);
		assertEquals("PAZARTESI", f3.getTitle().toString());
		ListView lv = f3.findViewById(R.id.mylist);
		assertEquals(7, lv.getCount());
		assertEquals("BELCA SUPERMARKET", lv.getItemAtPosition(0));
		assertEquals("✔ AKDENIZ MARKET", lv.getItemAtPosition(6));
		assertEquals(11, ((ListView) gun(0).findViewById(R.id.mylist)).getCount());

		// The options menu is built on a RoboMenu so the SearchView exists; setQuery with submit
		// true filters the list down to one name.
		Menu menu = new RoboMenu(f3);
		f3.onCreateOptionsMenu(menu);
		((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("AKD", true);
		assertEquals(1, lv.getCount());
		shadowOf(lv).performItemClick(0);
		Intent i = sonraki(f3, Form310.class);
		assertEquals("AKDENIZ MARKET", i.getStringExtra("musteri"));
		assertEquals("12TLA01", i.getStringExtra("musteri_kodu"));
	}

	@Test
	public void kartNotToplamlarVeSiparisDugmesi() {
		// The two rows add up on the card: red 100.25 + 0.25 = 100.50, yellow 20 + 0 = 20.00,
		// green 1000 + 234.5 = 1,234.50, shown with a grouping comma.
		acik("12TLB01", "BELCA SUPERMARKET", "0", "100.25", "20", "1000");
		acik("12TLB01", "BELCA SUPERMARKET", "0", "0.25", "0", "234.5");
		ActivityController<Form310> c = kart("BELCA SUPERMARKET");
		Form310 kart = c.get();
		assertEquals("Satinalmadan Kemal bey ile gorus enerji iceceklerine yakin zamanda zam gelecek alimi arttirsin\n"
				+ "Kırmızı: 100.50\nSarı: 20.00\nYesil: 1,234.50",
				((TextView) kart.findViewById(R.id.f3t99)).getText().toString());
		// The order button starts hidden for this customer.
		assertEquals(View.INVISIBLE, kart.findViewById(R.id.f310siparis).getVisibility());

		// a collection taken from the menu screens shows it again when the card resumes
		db.setNakit("12TLB01", "BELCA SUPERMARKET", "150", "pesin", "110", "S01");
		c.pause().resume();
		assertEquals(View.VISIBLE, kart.findViewById(R.id.f310siparis).getVisibility());
	}

	@Test
	public void raporSatirlariAcilir() {
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		db.setStLine(db.setStFis("12TLB01", "BELCA SUPERMARKET", "S01"), "12TLB01", "BELCA SUPERMARKET", "S01");
		// genArchiveDB runs after the order is saved, so the order is in the archive before the
		// report screens open.
		db.genArchiveDB(ctx);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		Form310 kart = kart("BELCA SUPERMARKET").get();
		ListView lv = kart.getListView();
		shadowOf(lv).performItemClick(0);
		Intent harita = shadowOf(kart).getNextStartedActivity();
		// Row 0 starts an ACTION_VIEW intent carrying a maps URL.
		assertEquals(Intent.ACTION_VIEW, harita.getAction());
		assertEquals("http://maps.google.com.gt/maps?q=22.316438+,114.191927", harita.getDataString());

		Class<?>[] ekranlar = {RiskDurum.class, MusteriKapanmamislar.class, Ekstre.class, SonBes.class,
				SattigimUrunler.class, SatmadigimUrunler.class, HareketlerMusteri.class, HareketlerMalzeme.class};
		Activity[] acilan = new Activity[ekranlar.length];
		// Rows 1 to 8 open the screens in the order of ekranlar, each built from the intent the
		// card started.
		for (int s = 1; s <= 8; s++) {
			shadowOf(lv).performItemClick(s);
			acilan[s - 1] = Robolectric.buildActivity((Class<? extends Activity>) ekranlar[s - 1],
					sonraki(kart, ekranlar[s - 1])).setup().get();
		}
		assertEquals("Musteri Risk Limiti : 400.12",
				((TextView) acilan[0].findViewById(R.id.riskt1)).getText().toString());
		assertEquals(1, ((HareketlerMusteri) acilan[6]).getListAdapter().getCount());
		HareketlerMalzeme malzeme = (HareketlerMalzeme) acilan[7];
		assertEquals("COCA COLA 250 ml", malzeme.getListAdapter().getItem(0));
		shadowOf(malzeme.getListView()).performItemClick(0);
		HareketlerMalzemeMiktar miktar = Robolectric.buildActivity(HareketlerMalzemeMiktar.class,
				sonraki(malzeme, HareketlerMalzemeMiktar.class)).setup().get();
		// The quantity row begins with today's date in dd-MM-yyyy form and ends with the total of
		// 3 from the saved line.
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "\tToplam: 3",
				miktar.getListAdapter().getItem(0));

		kart = kart("REIS SUPERMARKET").get();
		shadowOf(kart.getListView()).performItemClick(0);
		// REIS SUPERMARKET has no address, so row 0 starts nothing and only shows a toast.
		assertNull(shadowOf(kart).getNextStartedActivity());
		assertEquals("Bu Musterinin Adresi Kayitli Degil...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void karalisteTahsilattanSonraDaTahsilataGider() {
		// A cash collection of 500 does not lift the block for AKDENIZ: the order button still
		// leads to TahsilatAl with karaliste 1.
		db.setNakit("12TLA01", "AKDENIZ MARKET", "500", "pesin", "110", "S01");
		Form310 kart = kart("AKDENIZ MARKET").get();
		Intent t = siparis(kart, TahsilatAl.class);
		assertEquals(1, t.getIntExtra("karaliste", 0));
		assertEquals("Bu Musteri Karaliste dedir!!!!", ShadowToast.getTextOfLatestToast());
		TahsilatAl tahsilat = Robolectric.buildActivity(TahsilatAl.class, t).setup().get();
		assertEquals("Bu Musteri KaraListededir \nBu Yuzden Yalnizca Tahsilat Alabilirsiniz...",
				((TextView) tahsilat.findViewById(R.id.tahsilatAlText)).getText().toString());
	}

	@Test
	public void riskLimitiAsilincaTahsilataGider() {
		// A debt of 10000 still lets the order through, and Form4 opens with fd 1.
		acik("12TLM01", "METROPOL SUPERMARKET", "10000", null, null, null);
		Form310 kart = kart("METROPOL SUPERMARKET").get();
		assertEquals(1, siparis(kart, Form4.class).getIntExtra("fd", 0));

		// Adding 0.5 brings the two rows to 10000.5; the button now leads to TahsilatAl with
		// karaliste 0 and shows the risk toast.
		acik("12TLM01", "METROPOL SUPERMARKET", "0.5", null, null, null);
		assertEquals(0, siparis(kart, TahsilatAl.class).getIntExtra("karaliste", 1));
		assertEquals("Bu Musterinin Risk Limiti yeterli değil !!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void acikFaturaSayisiAsilincaTahsilataGider() {
		// Seven open invoices still allow an order; an eighth sends the button to TahsilatAl with
		// the invoice-count toast.
		for (int k = 0; k < 7; k++) acik("12TLB01", "BELCA SUPERMARKET", "0", null, null, null);
		Form310 kart = kart("BELCA SUPERMARKET").get();
		siparis(kart, Form4.class);

		acik("12TLB01", "BELCA SUPERMARKET", "0", null, null, null);
		assertEquals(0, siparis(kart, TahsilatAl.class).getIntExtra("karaliste", 1));
		assertEquals("Bu Musterinin Açık faturalarının sayısı çok fazla !!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nakitTahsilattanSonraSiparisAlinir() {
		// A debt of 20000 plus nine open rows exceeds both limits, and the latest toast is the
		// risk one.
		acik("12TLM01", "METROPOL SUPERMARKET", "20000", null, null, null);
		for (int k = 0; k < 8; k++) acik("12TLM01", "METROPOL SUPERMARKET", "0", null, null, null);
		ActivityController<Form310> kart = kart("METROPOL SUPERMARKET");
		TahsilatAl tahsilat = Robolectric.buildActivity(TahsilatAl.class, siparis(kart.get(), TahsilatAl.class)).setup().get();
		assertEquals("Bu Musterinin Risk Limiti yeterli değil !!!!", ShadowToast.getTextOfLatestToast());

		tahsilat.findViewById(R.id.tahsilatAlNakit).performClick();
		Nakit nakit = Robolectric.buildActivity(Nakit.class, sonraki(tahsilat, Nakit.class)).setup().get();
		((EditText) nakit.findViewById(R.id.nakittutar)).setText("500");
		((EditText) nakit.findViewById(R.id.nakitaciklama)).setText("pesin");
		nakit.findViewById(R.id.nakitkaydet).performClick();
		assertEquals("Kaydedildi", ShadowToast.getTextOfLatestToast());

		// The full stop-and-restart cycle mirrors returning to the card from other screens; after
		// the cash collection, the order button opens Form4 again.
		kart.pause().stop().restart().start().resume();
		siparis(kart.get(), Form4.class);
	}
}
