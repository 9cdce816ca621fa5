/*
 * Lists the companies returned by DatabaseHandler.getSirketListesi, read once in the constructor.
 * Each row is the activity_kap layout with only its kapMalzeme text filled. A ViewHolder kept in
 * the view's tag lets recycled rows skip the lookup.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.SirketClass;

import java.util.ArrayList;

public class CustomSirketAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<SirketClass> notlar;

	public CustomSirketAdapter(Context context) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		notlar = new ArrayList<SirketClass>();
		DatabaseHandler db =new DatabaseHandler(context);
		db.getWritableDatabase();
		notlar=db.getSirketListesi();
		db.close();
	}

	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	@Override
	public SirketClass getItem(int position) 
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
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=mInflater.inflate(R.layout.activity_kap,null);
			holder=new ViewHolder();
			holder.malzeme =(TextView)convertView.findViewById(R.id.kapMalzeme);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		// The row text is the company number, a space, then the company name.
		holder.malzeme.setText(notlar.get(position).getSirketno()+" "+notlar.get(position).getSirketadi());
		
		convertView.setTag(holder);
		
		return convertView;
	}
}
