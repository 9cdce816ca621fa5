/*
 * Shows one archived cheque from ArchiveDB, with the customer name from the intent as the header.
 * The record is found by the "tarih" and "fisid" extras plus the customer name with any "(C) "
 * prefix removed, and each of its fields is written into a labelled TextView. The close button
 * finishes the activity.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CekIncele extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cek_incele);
		
		Intent intt=getIntent();
		TextView musteri=(TextView) findViewById(R.id.CekInceleMusteri);
		musteri.setText(intt.getStringExtra("musteri"));
		
		ArchiveDB db=new ArchiveDB(this);
		
		// cekBilgileri holds cheque number, bank, due date, amount and description in that order.
		// The due date is in year-month-day order and is shown reversed.
		String cekBilgileri[]=db.getCek(intt.getStringExtra("tarih"), intt.getStringExtra("musteri").replace("(C) ","") , intt.getIntExtra("fisid", 0));
		db.close();
		
		String[] d=cekBilgileri[2].split("-");
		
		TextView cekno=(TextView) findViewById(R.id.CekInceleNo);
		TextView cekbanka=(TextView) findViewById(R.id.CekInceleBanka);
		TextView cekvade=(TextView) findViewById(R.id.CekInceleVade);
		TextView cektutar=(TextView) findViewById(R.id.CekInceleTutari);
		TextView cekaciklama=(TextView) findViewById(R.id.CekInceleAciklama);
		
		cekno.setText("Cek No : "+cekBilgileri[0]);
		cekbanka.setText("Banka : "+cekBilgileri[1]);
		cekvade.setText("Vade Tarihi : "+d[2]+"-"+d[1]+"-"+d[0]);
		cektutar.setText("Tutar : "+cekBilgileri[3]);
		cekaciklama.setText("Aciklama : "+cekBilgileri[4]);
		
		
		
		
	}

	

	public void cagir(View v)
	{
		switch(v.getId())
		{
		case R.id.CekInceleKapat:
			finish();
			break;
		}
	}
}
