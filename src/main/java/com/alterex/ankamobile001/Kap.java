/*
 * Returns RESULT_OK with an integer extra "ccc" of 1 to its caller and finishes inside onCreate.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Kap extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kap);
		Intent i= new Intent();
		i.putExtra("ccc", 1);
		setResult(RESULT_OK, i);
		finish();
	}

}
