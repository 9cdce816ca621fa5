/*
 * Lets the user enter or edit a cheque for one customer, and lists that customer's open entries in
 * an expandable list. onCreate reads the launching intent. In mode 1 the customer name comes from
 * the "must" extra. In mode 2 an existing record is loaded by "fisid" and its values fill the
 * fields. The due-date button opens a date picker whose listener writes the shared tarih field
 * through updateLabel, and the save button in cagir writes through DatabaseHandler only after
 * tarih and all four text fields are set.
 */
package com.alterex.ankamobile001;

import android.app.DatePickerDialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.Kapan;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Cek extends ExpandableListActivity implements OnChildClickListener
{
	EditText tutar ;
	EditText banka;
	EditText cekno;
	EditText aciklama;
	Intent al;
	Button bvade;
	ArrayList<String> groupItem = new ArrayList<String>();
	ArrayList<Object> childItem = new ArrayList<Object>();
	/**
	 * Due date in year-month-day order, with month and day padded to two digits. It stays null
	 * until the picker sets it or mode 2 loads it, and saving is refused while it is null.
	 */
	String tarih;
	/**
	 * Created once with the activity and never changed, so the picker always opens on the date
	 * this screen was created.
	 */
	Calendar dateTime = Calendar.getInstance();
	DateFormat formatDateTime;
	/**
	 * Customer name. It stays empty unless the intent mode is 1 or 2, and in that case the empty
	 * name is what gets looked up for the open-entry list.
	 */
	String musteriad="";
	/**
	 * Last picked day, month (1 to 12) and year, set by dateSetListener just before updateLabel
	 * formats them.
	 */
	int gun,ay,yil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cek);
		 al=getIntent();
		 formatDateTime = android.text.format.DateFormat.getDateFormat(this);
		bvade=(Button) findViewById(R.id.cekvade);
		cekno=(EditText)findViewById(R.id.cekcekno);
		banka=(EditText)findViewById(R.id.cekbanka);
		tutar=(EditText)findViewById(R.id.cektutar);
		aciklama=(EditText)findViewById(R.id.cekaciklama);
		
		
		ExpandableListView listv=getExpandableListView();
		listv.setDividerHeight(2);
		listv.setGroupIndicator(null);
		listv.setClickable(true);
		// groupItem and childItem are handed to the adapter here while still empty. They are
		// filled further down, with one child list per group at the same index.
		MusKapAdaptor mla = new MusKapAdaptor(groupItem, childItem);
	    mla.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
	    listv.setAdapter(mla);
	    listv.setOnChildClickListener(this);
		
		DatabaseHandler db =new DatabaseHandler(this);
		// Mode 1 is a new cheque: the customer name is taken straight from the "must" extra and
		// becomes the title.
		if(al.getIntExtra("intenttochange",0) == 1)
		{
			musteriad=al.getStringExtra("must");
			
			setTitle(musteriad);
			
			
			Toast.makeText(this,musteriad,Toast.LENGTH_LONG).show();
			
		}
		if(al.getIntExtra("intenttochange",0) == 2)
		{
			
			
			// In mode 2, vals holds customer name, due date, cheque number, bank, amount and
			// description, in that order, for the record with this fisid.
			String[] vals=db.setCekDegistir(al.getIntExtra("fisid",0));
			Toast.makeText(this,vals[0],Toast.LENGTH_LONG).show();
			musteriad=vals[0];
			setTitle(musteriad);
			tarih=vals[1];
			cekno.setText(vals[2]);
			banka.setText(vals[3]);
			tutar.setText(vals[4]);
			aciklama.setText(vals[5]);
			
			
			// The stored date splits into year, month and day, and is shown reversed as
			// day-month-year, the same order updateLabel uses.
			String[] d=tarih.split("-");
			bvade.setText(d[2]+"-"+d[1]+"-"+d[0]);
			
			
			
		}
		
		
		// Each open entry becomes a group row of date, invoice number, debt and credit separated
		// by tabs, with a debt or credit of "0" shown blank. It also gets a one-line child with
		// the invoice total, salesperson code and transaction type.
		ArrayList<Kapan> kps=db.getKapanmamislar(db.getMusteriKodu(musteriad));
		for(Kapan k:kps)
		{
			this.groupItem.add(k.getTarih() +"\t"+ k.getFaturano()+"\t" + (k.getBorc().equalsIgnoreCase("0")?"":k.getBorc())  +"\t" +(k.getAlacak().equalsIgnoreCase("0")?"":k.getAlacak()));
			ArrayList<String> child = new ArrayList<String>();
	        child.add("Fat. Topl.: "+k.getFat_top()+"\t Paz. Kod = "+k.getSls_kodu()+"\t "+k.getIslemturu());
	        childItem.add(child);
		}
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cek, menu);
		return true;
	}
	/**
	 * Click handler shared by the save and due-date buttons, which it tells apart by view id.
	 */
	public void cagir(View view)
	{
		final DatabaseHandler db =new DatabaseHandler(Cek.this);
		switch(view.getId())
		{
		case R.id.cekkaydet:
		{
			// Saving needs all four text fields non-empty and a due date. Otherwise only a short
			// toast is shown and nothing is written.
			if((cekno.getText().length()==0)||(banka.getText().length()==0)||(tutar.getText().length()==0)||(aciklama.getText().length()==0)||(tarih==null))
			{
				Toast.makeText(this, "Gerekli Yerleri Girin...", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// mustBilgi gives the customer code as [0] and the firm as [1] for the named
				// customer, and slsBilgi[0] goes to setCek as its last argument.
				String[] slsBilgi =db.getSlsAdi();
				if(al.getIntExtra("intenttochange",0) == 1)
				{
					// A new cheque is inserted and this screen closes.
					String[] mustBilgi =db.getMusteriKoduWithFirma(al.getStringExtra("must"));
					db.setCek(mustBilgi[0],al.getStringExtra("must"),tarih,cekno.getText().toString(),banka.getText().toString(),tutar.getText().toString(),aciklama.getText().toString(),mustBilgi[1],slsBilgi[0]);
					Toast.makeText(this, "Kaydedildi", Toast.LENGTH_SHORT).show();
					finish();
				}
				
				if(al.getIntExtra("intenttochange",0) == 2)
				{
					// An edit deletes the old record first and inserts a new one with the edited
					// values. It then goes back to AnaActivity, where CLEAR_TOP removes the
					// screens stacked above it.
					db.silCekDegistir(al.getIntExtra("fisid",0));
					String[] mustBilgi =db.getMusteriKoduWithFirma(musteriad);
					db.setCek(mustBilgi[0],musteriad,tarih,cekno.getText().toString(),banka.getText().toString(),tutar.getText().toString(),aciklama.getText().toString(),mustBilgi[1],slsBilgi[0]);
					Toast.makeText(this, "Degistirildi", Toast.LENGTH_SHORT).show();
					Intent in =new Intent(this,AnaActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}
			}
			break;
		}
		case R.id.cekvade:
		{
			// Calendar's month is 0-based, which is also what DatePickerDialog expects.
			new DatePickerDialog(Cek.this, dateSetListener, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH)).show();
			break;
		}
		}
	}
	/**
	 * Builds tarih and the button label from gun, ay and yil, padding month and day to two digits.
	 * For example, month 3 and day 5 become "03" and "05"; tarih is in year-month-day order and
	 * the label in day-month-year order.
	 */
	private void updateLabel()
	{
		String ayYazi =String.valueOf(ay);
		String gunYazi=String.valueOf(gun);
		String yilYazi=String.valueOf(yil);
		if(ayYazi.length()<2)
		ayYazi="0"+ayYazi;
		if(gunYazi.length()<2)
			gunYazi="0"+gunYazi;
		tarih=yilYazi+"-"+ayYazi+"-"+gunYazi;
		
		bvade.setText(gunYazi+"-"+ayYazi+"-"+yilYazi);
		
	}
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() 
	{
		public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth) 
		{
			gun=dayOfMonth;
			// The picker reports months 0 to 11, so 1 is added to store the calendar month.
			ay=monthOfYear+1;
			yil=year;
			updateLabel(); 
		}
	};
}
