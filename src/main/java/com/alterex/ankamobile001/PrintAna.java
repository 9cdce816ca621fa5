package com.alterex.ankamobile001;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import printer.Printer;

/**
 * Printer set-up screen: the printer is there from the start, not connected, and "Baglan"
 * connects it. PrintTextActivity prints through mBixolonPrinter.
 */
public class PrintAna extends Activity {

	public static Printer mBixolonPrinter = new Printer();
	TextView durum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print_ana);
		durum = (TextView) findViewById(R.id.printAnaDurum);
		durumGoster();
	}

	public void cagir(View v) {
		switch (v.getId()) {
		case R.id.printAnaBaglan:
			mBixolonPrinter.connect();
			durumGoster();
			break;
		}
	}

	private void durumGoster() {
		durum.setText(mBixolonPrinter.isConnected() ? "Bagli" : "Bagli Degil");
	}
}
