/*
 * Date picker screen that turns the picked day into a yyyy-MM-dd string and opens Hareketler with
 * it. The "hareket" extra of the starting intent chooses the mode. With 0, which is also the
 * default when the extra is missing, the customer from "must" is forwarded. With 1, only the date
 * is sent.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;

public class HareketTarihi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hareket_tarihi);
	}
	public void cagir(View v)
	{
        if (v.getId() == R.id.HareketRaporuAlButton)
        {
            DatePicker dp= (DatePicker)findViewById(R.id.HareketdatePicker1);
            String tarih;
            String yil=String.valueOf(dp.getYear());
            // DatePicker months are zero-based, so one is added and single digits are zero-padded;
            // getMonth() 8 gives "09" and 10 gives "11", and the day is padded the same way.
            String ay= dp.getMonth() + 1 > 9 ? String.valueOf(dp.getMonth() + 1) : "0" + String.valueOf(dp.getMonth() +1);
            String gun=dp.getDayOfMonth() > 9 ? String.valueOf(dp.getDayOfMonth()) : "0" + String.valueOf(dp.getDayOfMonth());

            tarih=yil+"-"+ay+"-"+gun;
            Intent iden=getIntent();
            // The two checks are independent ifs; a value other than 0 or 1 starts no activity.
            if (iden.getIntExtra("hareket",0) == 0)
            {
                Intent i= new Intent(HareketTarihi.this,Hareketler.class);
                i.putExtra("musteri",iden.getStringExtra("must"));
                i.putExtra("tarih",tarih);
                i.putExtra("hareket", 0);
                startActivity(i);

            }
            if (iden.getIntExtra("hareket",0) == 1)
            {
                Intent i= new Intent(HareketTarihi.this,Hareketler.class);
                i.putExtra("tarih",tarih);
                i.putExtra("hareket", 1);
                startActivity(i);
            }

        }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflates the hareket_tarihi menu resource, and returning true makes the menu visible.
		getMenuInflater().inflate(R.menu.hareket_tarihi, menu);
		return true;
	}

}
