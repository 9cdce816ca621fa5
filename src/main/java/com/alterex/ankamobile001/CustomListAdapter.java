/*
 * Feeds a list with the order lines that DatabaseHandler.getSiparis returns for the key passed in.
 * They are loaded once in the constructor and not reloaded afterwards. getView inflates the
 * activity_kap row only when no recycled view is given, keeps its TextViews in a ViewHolder stored
 * as the view's tag, and fills them from the line at that position. Item ids are just positions.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.Siparis;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<Siparis> notlar;

	public CustomListAdapter(Context context,String u) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		notlar = new ArrayList<Siparis>();
		DatabaseHandler db =new DatabaseHandler(context);
		// The database is opened writable before the query and closed right after it, so the
		// adapter works from the list read at construction.
		db.getWritableDatabase();
		notlar=db.getSiparis(u);
		db.close();
	}

	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	@Override
	public Siparis getItem(int position) 
	{
		return notlar.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	public class ViewHolder
	{
		TextView malzeme;
		TextView tutar;
		TextView miktar;
		TextView aciklama;
		TextView indirim;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A recycled view already carries its ViewHolder from the setTag at the end of an earlier
		// call, so the view lookups are skipped.
		if(convertView==null)
		{
			convertView=mInflater.inflate(R.layout.activity_kap,null);
			holder=new ViewHolder();
			
			holder.malzeme =(TextView)convertView.findViewById(R.id.kapMalzeme);
			holder.tutar=(TextView)convertView.findViewById(R.id.kapTutar);
			holder.miktar=(TextView)convertView.findViewById(R.id.kapMiktar);
			holder.indirim=(TextView)convertView.findViewById(R.id.kapIndirim);
			holder.aciklama=(TextView)convertView.findViewById(R.id.kapAciklama);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		// The amount is formatted with two decimals in the default locale, so 12.5 becomes
		// "12.50", or "12,50" where the locale uses a decimal comma.
		String st = String.format("%.2f",notlar.get(position).tutar);
		holder.tutar.setText(st);
		holder.miktar.setText(String.valueOf(notlar.get(position).miktar));
		holder.malzeme.setText(notlar.get(position).malzeme_adi);
		// The discount shows only when positive, with a leading percent sign: 10 gives "%10". A
		// note of any length marks the row with "N".
		holder.indirim.setText(notlar.get(position).indirim > 0 ? "%"+String.valueOf(notlar.get(position).indirim) : "");
		holder.aciklama.setText(notlar.get(position).aciklama.length() > 0 ? "N" : "");
		
		convertView.setTag(holder);
		
		return convertView;
	}
}
