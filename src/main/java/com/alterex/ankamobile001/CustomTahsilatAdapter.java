/*
 * Lists the collection records returned by DatabaseHandler.getTahsilat, loaded once when the
 * adapter is constructed. Rows use the activity_siparis_degistir layout, with the customer name in
 * sip1 and the amount in sip2. A ViewHolder stored as the view's tag is read back when a row is
 * recycled.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.Tahsilat;

import java.util.ArrayList;

public class CustomTahsilatAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<Tahsilat> notlar;

	public CustomTahsilatAdapter(Context context) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		notlar = new ArrayList<Tahsilat>();
		DatabaseHandler db =new DatabaseHandler(context);
		db.getWritableDatabase();
		notlar=db.getTahsilat();
		db.close();
	}

	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	@Override
	public Tahsilat getItem(int position) 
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
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView==null)
		{
			// The holder is built only for a new view; recycled views bring back the one set by
			// the setTag call below.
			convertView=mInflater.inflate(R.layout.activity_siparis_degistir,null);
			holder=new ViewHolder();
			holder.mMusteri =(TextView)convertView.findViewById(R.id.sip1);
			holder.mTutar=(TextView)convertView.findViewById(R.id.sip2);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		holder.mTutar.setText(notlar.get(position).tutar);
		holder.mMusteri.setText(notlar.get(position).musteri_adi);
		convertView.setTag(holder);
		
		return convertView;
	}
}
