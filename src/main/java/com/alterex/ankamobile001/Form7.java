/*
 * Shows one material's name, unit, tax, price, stock and barcode, and lets the user order a
 * quantity of it. The "degistir" extra picks the action: 1 adds a new order line, and 2 changes
 * the quantity and total of the existing line whose id comes in "sipid". The customer is read from
 * shared preferences rather than the intent. The barcode text is also drawn as a Code 128 image.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.MalzemeAyrinti;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class Form7 extends Activity {

	Intent intent;
	String sipGrubu = "";
	String malzemekodu = "";
	MalzemeAyrinti malzemeayrinti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form7);
		TextView name = (TextView) findViewById(R.id.textView1);
		TextView unit = (TextView) findViewById(R.id.textView5);
		TextView tax = (TextView) findViewById(R.id.textView6);
		TextView price = (TextView) findViewById(R.id.textView7);
		TextView gstok = (TextView) findViewById(R.id.tv7Stok);
		TextView barkod = (TextView)findViewById(R.id.barkodtext);
		intent = getIntent();
		malzemekodu = intent.getStringExtra("malzemekodu");
		SharedPreferences mPrefs1 = getSharedPreferences("musteri", MODE_PRIVATE);
		// Returns null when no customer has been stored, and that null is then passed to
		// getMalzemeAyrinti.
		String musteri = mPrefs1.getString("musteri", null);
		DatabaseHandler db = new DatabaseHandler(this);
		// MalzemeOneri and KatalogImg pass the material's name instead of its code.
		if (malzemekodu == null) {
			malzemekodu = db.getMalzemeKodu(intent.getStringExtra("malzemeadi"));
		}
		malzemeayrinti = db.getMalzemeAyrinti(malzemekodu, musteri,intent.getStringExtra("firma"));
		db.close();
		name.setText(malzemeayrinti.getMalzeme_adi());
		unit.setText(malzemeayrinti.getBirim());
		tax.setText(String.valueOf(malzemeayrinti.getKdv()));
		price.setText((String.valueOf(malzemeayrinti.getFiyat()) + " " + malzemeayrinti.getOzelmi()));
		gstok.setText(String.valueOf(malzemeayrinti.getStok()));
		// Kept as text because setSiparis takes the order group as a String.
		sipGrubu = String.valueOf(malzemeayrinti.getSip_grubu());
		barkod.setText(malzemeayrinti.getBarkod());
		ImageView imageView = (ImageView) findViewById(R.id.qrCode);
		try {
			final Bitmap bitmap = encodeAsBitmap(malzemeayrinti.getBarkod());
			imageView.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	public void cagir(View view){
		switch (view.getId()) {
			case R.id.form7UrunEkle:
				EditText miktar = (EditText) findViewById(R.id.editText1);
				// An explicit zero is rejected and the screen stays open; an empty field passes
				// this check.
				if (miktar.getText().length() != 0 && Integer.parseInt(miktar.getText().toString()) == 0) {
					Toast.makeText(Form7.this, "Miktari 0 olamaz !", Toast.LENGTH_SHORT).show();
					break;
				}
				int intmiktar = 0;
				double tutar = 0;
				try {
					// An empty field makes parseInt throw and the catch closes the screen; both
					// writes below are then skipped because the field length is zero.
					intmiktar = Integer.parseInt(miktar.getText().toString());
					tutar = intmiktar * malzemeayrinti.getFiyat();
					// The total includes tax: 2 units at 5.0 with kdv 8 give 10.0 × 1.08 = 10.8.
					// Dividing by 100.0 keeps the rate from being cut to an integer.
					tutar = tutar * (1 + malzemeayrinti.getKdv() / 100.0);
				} catch (Exception e) {
					finish();
				}

				if (miktar.getText().length() != 0 && intent.getIntExtra("degistir", 0) == 1) {
					DatabaseHandler db = new DatabaseHandler(Form7.this);
					db.setSiparis(malzemeayrinti.getMalzeme_kodu(), malzemeayrinti.getMalzeme_adi(), malzemeayrinti.getMalzeme_ozel_kodu(), intmiktar, malzemeayrinti.getBirim(), malzemeayrinti.getFiyat(), malzemeayrinti.getKdv(), tutar, sipGrubu,malzemeayrinti.getDahil_indirim(),malzemeayrinti.getFirma());
					db.close();
					Toast.makeText(Form7.this, "Urun eklendi", Toast.LENGTH_SHORT).show();
				}
				if (miktar.getText().length() != 0 && intent.getIntExtra("degistir", 0) == 2) {
					DatabaseHandler db = new DatabaseHandler(Form7.this);
					// Without a "sipid" extra, the default 0 is used as the order line id.
					db.setUpdateMiktar(intent.getIntExtra("sipid", 0), intmiktar, tutar);
					db.close();
					Toast.makeText(Form7.this, "Miktari Degisti", Toast.LENGTH_SHORT).show();
				}
				// Any degistir value other than 1 or 2 closes the screen without writing.
				finish();
				break;
			case R.id.form7Vazgec:
				finish();
				break;
			default:
				break;
		}
	}

	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;
	/**
	 * Requested size for both sides of the barcode image; the encoder may widen it, so the bitmap
	 * takes its size from the result.
	 */
	int WIDTH = 35;
	Bitmap encodeAsBitmap(String str) throws WriterException {
		BitMatrix result;
		try {
			result = new MultiFormatWriter().encode(str,
					BarcodeFormat.CODE_128, WIDTH, WIDTH, null);
		} catch (IllegalArgumentException iae) {
			// Text the encoder cannot take yields no bitmap, which leaves the image view empty.
			return null;
		}
		int w = result.getWidth();
		int h = result.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			// Pixels are stored row by row, so row y begins at index y × width.
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

}
