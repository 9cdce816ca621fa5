/*
 * Tests the sent-orders list opened from the home button f1sent, using one sent order that setUp
 * prepares. Long-press option 1 moves that order back to the unsent slips. Long-press option 0,
 * and the gonderilmisEmail menu item, each open EmailYollaSiparis with message text built from the
 * order.
 */
package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GonderilmisSiparislerTest {

	DatabaseHandler db;
	int fisId;

	/** An order saved as Form4 saves it, then marked sent as Transme's sync does. */
	@Before
	public void setUp() {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		// setStFis returns the new slip's id and setStLine then files the basket lines under it,
		// so setSiparis must run before them and setSiparisSil only after.
		fisId = db.setStFis("12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setStLine(fisId, "12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setSiparisSil();
		db.setAktarildi();
	}

	/** Home button f1sent and the sent-orders screen it opens. */
	GonderilmisSiparisler ac() {
		AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
		ana.findViewById(R.id.f1sent).performClick();
		Intent i = shadowOf(ana).getNextStartedActivity();
		assertEquals(GonderilmisSiparisler.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(GonderilmisSiparisler.class, i).setup().get();
	}

	void uzunBas(GonderilmisSiparisler ekran, int secenek) {
		ListView lv = ekran.getListView();
		// The listener is called directly with a null view and id 0, so the first row is picked by
		// position alone.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(secenek);
	}

	String mesaj(Intent i) {
		assertEquals(EmailYollaSiparis.class.getName(), i.getComponent().getClassName());
		EmailYollaSiparis e = Robolectric.buildActivity(EmailYollaSiparis.class, i).setup().get();
		return ((EditText) e.findViewById(R.id.emailSiparisMesaj)).getText().toString();
	}

	@Test
	public void siparisGonderilmemislereGeriAlinir() {
		GonderilmisSiparisler ekran = ac();
		assertEquals(1, ekran.getListAdapter().getCount());
		uzunBas(ekran, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work posted by the confirm before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ekran.getListAdapter().getCount());
		assertEquals(fisId, db.getStFis().get(0).id);
		// The slip is back in getStFis, and setSiparisGonder for it returns its one line.
		assertEquals(1, db.setSiparisGonder(fisId).size());
	}

	@Test
	public void siparisVeListeEmailIleGider() {
		GonderilmisSiparisler ekran = ac();
		// Expected messages are joined with the platform line separator.
		String satir = System.getProperty("line.separator");
		uzunBas(ekran, 0);
		// A single order's message is the customer name, then the code, name, quantity and unit
		// separated by tabs, each line ending in a separator.
		assertEquals("METROPOL SUPERMARKET" + satir + "001.00.001\tCOCA COLA 250 ml\t3\tKOLI" + satir,
				mesaj(shadowOf(ekran).getNextStartedActivity()));
		ekran.onOptionsItemSelected(new RoboMenuItem(R.id.gonderilmisEmail));
		// The list message holds only the customer-name line.
		assertEquals("METROPOL SUPERMARKET" + satir, mesaj(shadowOf(ekran).getNextStartedActivity()));
	}
}
