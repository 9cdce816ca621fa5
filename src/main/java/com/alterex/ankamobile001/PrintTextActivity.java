/*
 * Prints an order slip on the printer held by PrintAna.mBixolonPrinter. onCreate takes the order
 * text, customer, company key and return flag from the intent, looks up the company name to print,
 * and replaces Turkish letters in all three texts. The button then prints the blocks in a fixed
 * order through yazdir and ends with a cut and a drawer kick. printText is a second path that
 * reads alignment, style and size from the screen's radio groups, checkboxes and seek bars.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintTextActivity extends Activity {

	TextView Tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pint_text);
		Date dateCurrent = new Date();
		// Day and month are zero-padded and the year has four digits, separated by dots.
		final String tarih = new SimpleDateFormat("dd.MM.yyyy").format(dateCurrent);
		DatabaseHandler db = new DatabaseHandler(this);

		Intent i = getIntent();
		// A missing extra reads as 0, so only an explicit 1 adds the IADE line.
		final int iade = i.getIntExtra("iade", 0);
		final String musteri = i.getStringExtra("musteri");
		final String firma = i.getStringExtra("firma");
		final String siparis = i.getStringExtra("siparis");

		final String sirketAdi = db.getSirketAdiForPrint(firma);
		db.close();

		// All three texts pass through yaziDuzelt, where a null value throws, so siparis, musteri
		// and the looked-up company name must be present.
		final String yazilar = yaziDuzelt(siparis);
		final String firmaAd = yaziDuzelt(sirketAdi);
		final String musteriAd = yaziDuzelt(musteri);

		Tv = (TextView) findViewById(R.id.printTextView1);
		// The screen shows the order text unconverted, with its Turkish letters intact.
		Tv.setText(siparis);

		Button print;
		print = (Button) findViewById(R.id.button1);
		print.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Every yazdir call ends with three line feeds; the paper is cut and the drawer
				// kicked once, after the last block.
				if (iade == 1) yazdir("IADE", 0); //1 ise iade
				yazdir(firmaAd, 0);
				yazdir(yazilar, 1);
				// Empty strings still trigger the feeds in yazdir.
				yazdir("",2);
				// Date, a blank line, the customer name, then the approval label.
				yazdir(tarih + "\n\n" + musteriAd + "\nOnay Veren:", 2);
				yazdir("",2);
				yazdir("",2);
				PrintAna.mBixolonPrinter.cutPaper(true);
				PrintAna.mBixolonPrinter.kickOutDrawer(1);
			}
		});
	}

	/**
	 * Replaces each of twelve Turkish letters with the nearest ASCII letter, e.g. "Şişli" becomes
	 * "Sisli"; all other characters pass through unchanged.
	 */
	private String yaziDuzelt(String yazi) {

		return yazi.replace("Ü", "U").replace("İ", "I").replace("Ş", "S")
				.replace("Ğ", "G").replace("Ç", "C").replace("Ö", "O")
				.replace("ü", "u").replace("ı", "i").replace("ş", "s")
				.replace("ğ", "g").replace("ç", "c").replace("ö", "o");

	}

	private void printText(String yazi) {

		RadioGroup radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		// radio1 maps to 1 and radio2 to 2; any other choice, including none, gives 0.
		int align = 0;
		switch (radioGroup1.getCheckedRadioButtonId()) {
		case R.id.radio1:
			align = 1;
			break;
		case R.id.radio2:
			align = 2;
			break;
		default:
			align = 0;
			break;
		}

		// Style bits are ORed together: 1 or 2 from the second group, 4 or 8 from the third, plus
		// 0x10 and 0x20 from the checkboxes, e.g. radio5 with checkBox1 gives 0x12.
		int attribute = 0;
		RadioGroup radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
		switch (radioGroup2.getCheckedRadioButtonId()) {
		case R.id.radio4:
			attribute |= 1;
			break;
		case R.id.radio5:
			attribute |= 2;
			break;
		default:
			break;
		}

		RadioGroup radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
		switch (radioGroup3.getCheckedRadioButtonId()) {
		case R.id.radio7:
			attribute |= 4;
			break;
		case R.id.radio8:
			attribute |= 8;
			break;
		default:
			break;
		}

		CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		if (checkBox1.isChecked()) {
			attribute |= 0x10;
		}

		CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
		if (checkBox2.isChecked()) {
			attribute |= 0x20;
		}

		// width multiple in the high nibble
		int widthMul = 0;
		SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		// Width progress n from 1 to 7 maps to n * 16; any other progress leaves 0.
		switch (seekBar1.getProgress()) {
		case 1:
			widthMul = 16;
			break;
		case 2:
			widthMul = 32;
			break;
		case 3:
			widthMul = 48;
			break;
		case 4:
			widthMul = 64;
			break;
		case 5:
			widthMul = 80;
			break;
		case 6:
			widthMul = 96;
			break;
		case 7:
			widthMul = 112;
			break;
		default:
			widthMul = 0;
			break;
		}

		// height multiple in the low nibble
		int heightMul = 0;
		SeekBar seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
		// Progress 0 to 7 is copied as is; with width progress 2 and height 3 the size passed on
		// is 32 | 3 = 35 (0x23).
		switch (seekBar2.getProgress()) {
		case 0:
			heightMul |= 0;
			break;
		case 1:
			heightMul |= 1;
			break;
		case 2:
			heightMul |= 2;
			break;
		case 3:
			heightMul |= 3;
			break;
		case 4:
			heightMul |= 4;
			break;
		case 5:
			heightMul |= 5;
			break;
		case 6:
			heightMul |= 6;
			break;
		case 7:
			heightMul |= 7;
			break;
		}

		boolean formFeed = false;
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
		if (checkBox3.isChecked()) {
			formFeed = true;
		}

		boolean doubleWall = false;
		CheckBox checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
		if (checkBox4.isChecked()) {
			doubleWall = true;
		}

		// When both boxes are checked, dot-matrix output wins and no form feed is sent.
		if (doubleWall) {
			PrintAna.mBixolonPrinter.printDotMatrixText(yazi, align, attribute, widthMul
					| heightMul, false);
		} else {
			if (formFeed) {
				PrintAna.mBixolonPrinter.printText(yazi, align, attribute, widthMul
						| heightMul, false);
				PrintAna.mBixolonPrinter.formFeed(false);
			} else {
				PrintAna.mBixolonPrinter.printText(yazi, align, attribute, widthMul
						| heightMul, false);
			}
		}
		// Every path ends with three line feeds, a cut and a drawer kick.
		PrintAna.mBixolonPrinter.lineFeed(3, false);
		PrintAna.mBixolonPrinter.cutPaper(true);
		PrintAna.mBixolonPrinter.kickOutDrawer(1);
		

	}

	/**
	 * tur 0 uses align 1 and size 16 (width multiple 1 in the high nibble). Types 1 and 2 print
	 * plainly. An unknown tur prints nothing but still feeds.
	 */
	private void yazdir(String yazi, int tur){
		switch (tur) {
		case 0://Header
			PrintAna.mBixolonPrinter.printText(yazi,
										1,
										0, 
										16, false);
			
			break;
		
		case 1://Icerik
			PrintAna.mBixolonPrinter.printText(yazi,
										0,
										0, 
										0, false);
			
			break;
			
		case 2://Footer
			PrintAna.mBixolonPrinter.printText(yazi,
										0,
										0, 
										0, false);
			break;			

		}
		
		PrintAna.mBixolonPrinter.lineFeed(3, false);

	}
	
}
