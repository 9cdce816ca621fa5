/*
 * Shows the payment-type choice for a customer and forwards to the cheque or cash entry screen.
 * The "karaliste" extra of the launching intent decides two things. When it is 1, the text becomes
 * a blacklist notice and the forwarded screen gets kapansinmi 0 instead of 1. Both targets get
 * intenttochange 1 and the customer as "must". This screen then finishes, so Back from the entry
 * screen skips it.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class TahsilatAl extends Activity {
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tahsilat_al);
		// Kept in a field because cagir reads its extras again later; a missing "karaliste" counts
		// as 0.
		intent= getIntent();
		TextView tv = (TextView) findViewById(R.id.tahsilatAlText);
		if (intent.getIntExtra("karaliste", 0)==1) {
			tv.setText("Bu Musteri KaraListededir \nBu Yuzden Yalnizca Tahsilat Alabilirsiniz...");
		}
		
	}

	public void cagir(View v){
		switch (v.getId()) {
		case R.id.tahsilatAlCek:
			Intent cek = new Intent(this, Cek.class);
			cek.putExtra("intenttochange",1);
			cek.putExtra("must", intent.getStringExtra("musteri"));
			if (intent.getIntExtra("karaliste", 0)==1) {
				cek.putExtra("kapansinmi", 0);
			}else{
				cek.putExtra("kapansinmi", 1);
			}
			startActivity(cek);
			finish();
			break;
		case R.id.tahsilatAlNakit:
			Intent nakit = new Intent(this, Nakit.class);
			nakit.putExtra("intenttochange", 1);
			nakit.putExtra("must", intent.getStringExtra("musteri"));
			if (intent.getIntExtra("karaliste", 0)==1) {
				nakit.putExtra("kapansinmi", 0);
			}else{
				nakit.putExtra("kapansinmi", 1);
			}
			startActivity(nakit);
			finish();
			break;

		default:
			break;
		}
	}
}
