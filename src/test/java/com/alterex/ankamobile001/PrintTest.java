package com.alterex.ankamobile001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrintTest {

	/** The sent-orders menu's "Yazdir" prints the list on the paired device chosen in the device list. */
	@Test(timeout = 60000)
	public void listeSecilenCihazaGider() throws Exception {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setStFis("12TLM01", "METROPOL SUPERMARKET", "S01");
		db.setAktarildi();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice yazici = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(yazici).setName("YAZICI");
		shadowOf(adapter).setBondedDevices(Collections.singleton(yazici));

		GonderilmisSiparisler liste = Robolectric.buildActivity(GonderilmisSiparisler.class).setup().get();
		liste.onOptionsItemSelected(new RoboMenuItem(R.id.gonderilmisYazdir));
		Intent p = shadowOf(liste).getNextStartedActivity();
		assertEquals(PrintNewActivity.class.getName(), p.getComponent().getClassName());
		PrintNewActivity print = Robolectric.buildActivity(PrintNewActivity.class, p).setup().get();

		print.findViewById(R.id.mScan).performClick();
		ShadowActivity.IntentForResult istek = shadowOf(print).getNextStartedActivityForResult();
		PrintNewDeviceListActivity cihazlar = Robolectric.buildActivity(PrintNewDeviceListActivity.class, istek.intent).setup().get();
		ListView lv = cihazlar.getListView();
		assertEquals("YAZICI\n00:11:22:33:44:55", lv.getAdapter().getItem(0));
		shadowOf(lv).performItemClick(0);
		assertEquals(Activity.RESULT_OK, shadowOf(cihazlar).getResultCode());
		shadowOf(print).receiveResult(istek.intent, Activity.RESULT_OK, shadowOf(cihazlar).getResultIntent());

		View yazdir = print.findViewById(R.id.mPrint);
		while (yazdir.getVisibility() != View.VISIBLE) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		yazdir.performClick();
		byte[] gelen = new byte[30];
		new DataInputStream(shadowOf(yazici.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink()).readFully(gelen);
		assertEquals("METROPOL SUPERMARKET\n\n\n\n\u001dh\u00a2\u001dw\u0002", new String(gelen, "ISO-8859-1"));
	}

	/** The chosen printer is off: the connecting dialog closes with a message and scanning stays offered. */
	@Test(timeout = 60000)
	public void yaziciKapaliysaBildirilir() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// a closed socket can't connect
		ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
		PrintNewActivity print = Robolectric.buildActivity(PrintNewActivity.class).setup().get();
		print.findViewById(R.id.mScan).performClick();
		ShadowActivity.IntentForResult istek = shadowOf(print).getNextStartedActivityForResult();
		shadowOf(print).receiveResult(istek.intent, Activity.RESULT_OK,
				new Intent().putExtra("DeviceAddress", "00:11:22:33:44:55"));

		while (!"Baglanamadi".equals(ShadowToast.getTextOfLatestToast())) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, print.findViewById(R.id.mScan).getVisibility());
		assertTrue(print.findViewById(R.id.mPrint).getVisibility() != View.VISIBLE);
	}

	/** Printer on in settings: after a new start nothing is printed until PrintAna connects it; then an order saved in Form4 is printed. */
	@Test
	public void siparisYaziciyaGider() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.setSls("S01", "Ali");
		SlsManager ayarlar = Robolectric.buildActivity(SlsManager.class).setup().get();
		ayarlar.findViewById(R.id.togglebutton1).performClick();
		PrintAna.mBixolonPrinter = new printer.Printer();

		db.setSiparis("001.00.001", "COCA COLA 250 ml", "", 3, "KOLI", 2.45, 10, 8.09, "0", 0, "110");
		Form4 f4 = Robolectric.buildActivity(Form4.class, new Intent()
				.putExtra("musteri", "METROPOL SUPERMARKET").putExtra("fd", 1)).setup().get();
		f4.findViewById(R.id.form4Kaydet).performClick();
		Intent y = shadowOf(f4).getNextStartedActivity();
		while (!PrintTextActivity.class.getName().equals(y.getComponent().getClassName())) {
			y = shadowOf(f4).getNextStartedActivity();
		}
		PrintTextActivity pt = Robolectric.buildActivity(PrintTextActivity.class, y).setup().get();
		assertEquals("", yazdir(pt));

		ayarlar.findViewById(R.id.ayarlarEtiket).performClick();
		Intent a = shadowOf(ayarlar).getNextStartedActivity();
		assertEquals(PrintAna.class.getName(), a.getComponent().getClassName());
		PrintAna printAna = Robolectric.buildActivity(PrintAna.class, a).setup().get();
		assertEquals("Bagli Degil", ((TextView) printAna.findViewById(R.id.printAnaDurum)).getText().toString());
		printAna.findViewById(R.id.printAnaBaglan).performClick();
		assertEquals("Bagli", ((TextView) printAna.findViewById(R.id.printAnaDurum)).getText().toString());

		// each block is fed; the paper is cut and the drawer kicked once, at the end
		String basilan = yazdir(pt);
		assertTrue(basilan, basilan.startsWith("Ornek Dagitim A.S.\n[lineFeed 3]\n"
				+ "COCA COLA 250 ml  =  3 KOLI\n\n[lineFeed 3]\n"));
		assertTrue(basilan, basilan.endsWith("METROPOL SUPERMARKET\nOnay Veren:\n[lineFeed 3]\n"
				+ "\n[lineFeed 3]\n\n[lineFeed 3]\n[cutPaper]\n[kickOutDrawer 1]\n"));
	}

	private static String yazdir(PrintTextActivity pt) {
		PrintStream eski = System.out;
		ByteArrayOutputStream cikti = new ByteArrayOutputStream();
		System.setOut(new PrintStream(cikti, true));
		try {
			pt.findViewById(R.id.button1).performClick();
		} finally {
			System.setOut(eski);
		}
		return cikti.toString();
	}
}
