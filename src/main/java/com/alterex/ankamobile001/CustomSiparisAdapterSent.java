/*
 * Lists the StFis records returned by DatabaseHandler.getGonderilmisSiparisler, in the same
 * activity_kap row layout and slot mapping as CustomSiparisAdapter. Unlike that adapter, each
 * construction first runs setEskiSiparisleriSil on the database, then loads the list once.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.StFis;

import java.util.ArrayList;

public class CustomSiparisAdapterSent extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<StFis> notlar;

	public CustomSiparisAdapterSent(Context context) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		notlar = new ArrayList<StFis>();
		DatabaseHandler db =new DatabaseHandler(context);
		db.getWritableDatabase();
		// Runs before the query, so the loaded list reflects whatever this call removed.
		db.setEskiSiparisleriSil();
		notlar=db.getGonderilmisSiparisler();
		
		db.close();
	}

	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	@Override
	public StFis getItem(int position) 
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
		TextView mMusteri;
		TextView mTutar;
		TextView mNot;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=mInflater.inflate(R.layout.activity_kap,null);
			holder=new ViewHolder();
			holder.mMusteri =(TextView)convertView.findViewById(R.id.kapMalzeme);
			holder.mTutar=(TextView)convertView.findViewById(R.id.kapMiktar);
			holder.mNot=(TextView)convertView.findViewById(R.id.kapAciklama);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		String st = String.format("%.2f",notlar.get(position).tutar);
		// Only tip 2 is treated specially here, with a leading minus. Every other tip, including
		// 1, shows the amount formatted to two decimals.
		holder.mTutar.setText(notlar.get(position).tip == 2  ? "-"+st : st);
		holder.mMusteri.setText(notlar.get(position).musteri_adi);
		holder.mNot.setText(notlar.get(position).not.length() > 0 ? "N" :"");
		convertView.setTag(holder);
		
		return convertView;
	}
}
