/*
 * Lets the user split a fixed number of free items among the materials that getFreeList returns
 * for the firm. One row with a name and a numeric field is built per material. Saving works only
 * when the entered amounts add up exactly to the total; the name-to-amount map then goes to
 * setMalzemeKampanya, and RESULT_OK is returned to the caller.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.Siparis;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeList extends Activity {

	TextView[] nameTextViews;
	EditText[] miktarEditTexts;
	int freemiktar;
	int idno;
	LinearLayout[] rowLayouts;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_list);
		intent=getIntent();
		DatabaseHandler db = new DatabaseHandler(FreeList.this);
		ArrayList<Siparis> freeList =db.getFreeList(intent.getStringExtra("firma"));
		db.close();
		// The first row supplies both the total to distribute and the id passed on save.
		setTitle("Toplam " + freeList.get(0).miktar + " Free Urun Secin");
		freemiktar = freeList.get(0).miktar;
		idno = freeList.get(0).id;


		LinearLayout myLinear = (LinearLayout) findViewById(R.id.mylinear);
		rowLayouts = new LinearLayout[freeList.size()];
		nameTextViews = new TextView[freeList.size()];
		miktarEditTexts = new EditText[freeList.size()];


		for (int i = 0; i < freeList.size(); i++) {
			this.rowLayouts[i] = new LinearLayout(this);
			nameTextViews[i] = new TextView(this);
			miktarEditTexts[i] = new EditText(this);

			// Zero width with weights 0.8 and 0.2 splits each row's width four to one between name
			// and amount.
			nameTextViews[i].setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f));
			miktarEditTexts[i].setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f));

			nameTextViews[i].setText(freeList.get(i).malzeme_adi);
			miktarEditTexts[i].setInputType(InputType.TYPE_CLASS_NUMBER);
			this.rowLayouts[i].addView(nameTextViews[i]);
			this.rowLayouts[i].addView(miktarEditTexts[i]);
			myLinear.addView(this.rowLayouts[i]);
		}
	}

	public void cagir(View view) {
		HashMap<String, Integer> freelist;
		switch (view.getId()) {
			case R.id.FreeListkaydet:

				int topla = 0;
				for (int j = 0; j < miktarEditTexts.length; j++) {
					// Empty fields count as zero. Input is digits only; a number too long for int
					// makes the sum -1, so it is rejected below.
					if (!miktarEditTexts[j].getText().toString().equals("")) {
						try {
							topla += Integer.parseInt(miktarEditTexts[j].getText().toString());
						} catch (NumberFormatException e) {
							topla = -1;
							break;
						}
					}
				}
				// The sum must match exactly: with a total of 5, entries 2 and 3 save, while 2 and
				// 2, or 6, show the toast.
				if (topla != freemiktar) {
					Toast t=Toast.makeText(FreeList.this, "Toplam " + String.valueOf(freemiktar) + " urun kaydedebilirsiniz", Toast.LENGTH_LONG);
					t.show();
				}else {
					freelist = new HashMap<>();
					// Empty fields are left out of the map. It is keyed by the row's name text, so
					// if two rows share a name, the later amount is kept.
					for (int i = 0; i < miktarEditTexts.length; i++) {
						if (!miktarEditTexts[i].getText().toString().equals("")) {
							Integer.parseInt(miktarEditTexts[i].getText().toString());
							freelist.put(nameTextViews[i].getText().toString(), Integer.parseInt(miktarEditTexts[i].getText().toString()));
						}
					}
					DatabaseHandler db = new DatabaseHandler(FreeList.this);
					db.setMalzemeKampanya(freelist, intent.getStringExtra("firma"), idno);
					db.close();
					// The caller gets RESULT_OK only after a successful save; Vazgec closes
					// without setting a result.
					setResult(RESULT_OK);
					finish();
				}
				break;
			case R.id.FreeListvazgec:
				finish();
				break;
		}
	}
}
