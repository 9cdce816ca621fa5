/*
 * Drives the settings screen SlsManager as the home menu opens it, checking that the sls code is
 * saved, that the printer toggle works, and that the company list can be edited. The helpers chain
 * together: ayarlar catches the intent AnaActivity starts and builds SlsManager from it, and giris
 * fills that screen and presses save. Assertions read back through a DatabaseHandler on the same
 * application, so they see what the screens wrote. JUnit makes a new test instance for each test,
 * so db and ana are built fresh every time.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {

	DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
	/**
	 * setup() takes AnaActivity through create, start and resume. Tests call pause().resume()
	 * later so it rereads state written by other screens, which the header and f1b1 assertions
	 * depend on.
	 */
	ActivityController<AnaActivity> ana = Robolectric.buildActivity(AnaActivity.class).setup();

	/** Home menu "settings" and the SlsManager screen it opens. */
	SlsManager ayarlar() {
		ana.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		Intent i = shadowOf(ana.get()).getNextStartedActivity();
		// Checking the target first makes a wrong menu mapping fail here, rather than inside
		// buildActivity.
		assertEquals(SlsManager.class.getName(), i.getComponent().getClassName());
		// Building from the captured intent passes along any extras AnaActivity put on it.
		return Robolectric.buildActivity(SlsManager.class, i).setup().get();
	}

	void yaz(View ekran, int id, String deger) {
		((EditText) ekran.findViewById(id)).setText(deger);
	}

	/**
	 * Only the code and password vary; the name is always ALI and the user field always unipass,
	 * so in these tests a password of unipass is the one that saves.
	 */
	SlsManager giris(String kod, String sifre) {
		SlsManager s = ayarlar();
		View e = s.getWindow().getDecorView();
		yaz(e, R.id.slse1, kod);
		yaz(e, R.id.slse2, "ALI");
		yaz(e, R.id.slsedituser, "unipass");
		yaz(e, R.id.slseditpass, sifre);
		s.findViewById(R.id.slsb1).performClick();
		return s;
	}

	@Test
	public void saticiKaydedilirAnaEkranAcilir() {
		assertFalse(ana.get().findViewById(R.id.f1b1).isClickable());
		// The code is typed with surrounding spaces; the header check below expects no leading
		// space.
		giris(" S01 ", "unipass");
		assertEquals("Kaydedildi", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming makes the home screen reload the saved values; without it, the
		// header and f1b1 would keep their state from setup.
		ana.pause().resume();
		assertEquals("S01  ALI", ((TextView) ana.get().findViewById(R.id.f1t2)).getText().toString());
		assertTrue(ana.get().findViewById(R.id.f1b1).isClickable());
		ana.get().findViewById(R.id.f1b1).performClick();
		assertEquals(Form2.class.getName(), shadowOf(ana.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void yanlisGirisVeBosKodKaydetmez() {
		giris("", "unipass");
		// An empty code leaves getSlsAdi()[0] null, meaning nothing was stored.
		assertNull(db.getSlsAdi()[0]);
		giris("S01", "yanlis");
		// The wrong password gets the mismatch toast and still stores nothing.
		assertEquals("Kayit Yapilamadi \nGirilen Degerler Eslesmedi...", ShadowToast.getTextOfLatestToast());
		assertNull(db.getSlsAdi()[0]);
		ana.pause().resume();
		// After a resume with nothing saved, f1b1 stays unclickable, so Form2 cannot be reached.
		assertFalse(ana.get().findViewById(R.id.f1b1).isClickable());
	}

	@Test
	public void yaziciAcilirKapanir() {
		SlsManager s = ayarlar();
		// While the printer flag is off, ayarlarSirket starts invisible, so the company list
		// cannot be reached until the toggle is on.
		assertEquals(View.INVISIBLE, s.findViewById(R.id.ayarlarSirket).getVisibility());
		s.findViewById(R.id.togglebutton1).performClick();
		assertEquals(1, db.getPrinterVar());
		assertEquals(View.VISIBLE, s.findViewById(R.id.ayarlarSirket).getVisibility());
		assertEquals(View.VISIBLE, s.findViewById(R.id.ayarlarEtiket).getVisibility());
		// Reopening SlsManager checks that the toggle and ayarlarEtiket are restored from the
		// stored flag, not only set by the click.
		s = ayarlar();
		assertTrue(((ToggleButton) s.findViewById(R.id.togglebutton1)).isChecked());
		assertEquals(View.VISIBLE, s.findViewById(R.id.ayarlarEtiket).getVisibility());
		s.findViewById(R.id.togglebutton1).performClick();
		assertEquals(0, db.getPrinterVar());
		assertEquals(View.INVISIBLE, s.findViewById(R.id.ayarlarSirket).getVisibility());
		assertEquals(View.INVISIBLE, s.findViewById(R.id.ayarlarEtiket).getVisibility());
	}

	/**
	 * Builds the row view at pos through the adapter, passing no recycled view, and reads its
	 * kapMalzeme text, which shows the code and the name joined by a space.
	 */
	String satir(SirketActivity s, int pos) {
		ListView lv = s.getListView();
		return ((TextView) s.getListAdapter().getView(pos, null, lv).findViewById(R.id.kapMalzeme)).getText().toString();
	}

	@Test
	public void sirketEklenirSilinir() {
		SlsManager ayar = ayarlar();
		// The toggle is switched on first because ayarlarSirket stays invisible while the flag is
		// 0.
		ayar.findViewById(R.id.togglebutton1).performClick();
		ayar.findViewById(R.id.ayarlarSirket).performClick();
		ActivityController<SirketActivity> sc = Robolectric.buildActivity(SirketActivity.class,
				shadowOf(ayar).getNextStartedActivity()).setup();
		SirketActivity sirket = sc.get();
		assertEquals(2, sirket.getListAdapter().getCount());
		assertEquals("210 Deneme Ticaret A.S.", satir(sirket, 0));

		sirket.findViewById(R.id.slsEkleButton).performClick();
		SirketEkle ekle = Robolectric.buildActivity(SirketEkle.class, shadowOf(sirket).getNextStartedActivity()).setup().get();
		View e = ekle.getWindow().getDecorView();
		yaz(e, R.id.sirketadi, "Yeni A.S.");
		// A name without a code is refused with the empty-record toast; the next attempt, a code
		// without a name, is refused the same way.
		ekle.findViewById(R.id.sirketKayitEkle).performClick();
		assertEquals("Bos kayit Yapilamaz...", ShadowToast.getTextOfLatestToast());
		yaz(e, R.id.sirketadi, "");
		yaz(e, R.id.sirketkodu, "310");
		ekle.findViewById(R.id.sirketKayitEkle).performClick();
		assertEquals("Bos kayit Yapilamaz...", ShadowToast.getTextOfLatestToast());
		// Both refused attempts leave the stored list at two companies.
		assertEquals(2, db.getSirketListesi().size());
		yaz(e, R.id.sirketadi, "Yeni A.S.");
		ekle.findViewById(R.id.sirketKayitEkle).performClick();
		assertTrue(ekle.isFinishing());

		// Resuming reloads the list from the database, and the new company shows as the third row.
		sc.pause().resume();
		assertEquals(3, sirket.getListAdapter().getCount());
		assertEquals("310 Yeni A.S.", satir(sirket, 2));
		ListView lv = sirket.getListView();
		// The listener is called directly with a null view and id 0, so only position 0 selects
		// the row; option 0 followed by the positive button confirms the delete.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work posted by the dialog click before the count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, sirket.getListAdapter().getCount());
		// Row 0 now shows the 110 company, so the 210 row is the one that was removed.
		assertEquals("110 Ornek Dagitim A.S.", satir(sirket, 0));
	}
}
