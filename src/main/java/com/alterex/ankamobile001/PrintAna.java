package com.alterex.ankamobile001;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import printer.Printer;

/**
 * Printer set-up screen: creates the printer and connects it on "Baglan". PrintTextActivity
 * prints through mBixolonPrinter.
 */
public class PrintAna extends Activity {

	public static Printer mBixolonPrinter;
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
			mBixolonPrinter = new Printer();
			mBixolonPrinter.connect();
			durumGoster();
			break;
		}
	}

	private void durumGoster() {
		durum.setText(mBixolonPrinter != null && mBixolonPrinter.isConnected() ? "Bagli" : "Bagli Degil");
	}
}
