/*
 * Lists the StFis records returned by DatabaseHandler.getStFis, read once when the adapter is
 * built. Rows reuse the activity_kap layout, with the customer in the kapMalzeme slot, the amount
 * in kapMiktar and a note marker in kapAciklama. A ViewHolder kept in the view's tag saves the
 * lookups on recycled rows.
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

public class CustomSiparisAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<StFis> notlar;

	public CustomSiparisAdapter(Context context) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		notlar = new ArrayList<StFis>();
		DatabaseHandler db =new DatabaseHandler(context);
		db.getWritableDatabase();
		notlar=db.getStFis();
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
		// tip 2 shows the amount negated, so 12.5 becomes "-12.50". tip 1 shows "Ziyaret" in place
		// of the amount, and any other tip shows the plain amount.
		holder.mTutar.setText((notlar.get(position).tip == 2  ? "-"+st : (notlar.get(position).tip == 1 ? "Ziyaret" : st)));
		holder.mMusteri.setText(notlar.get(position).musteri_adi);
		// Any non-empty note marks the row with "N".
		holder.mNot.setText(notlar.get(position).not.length() > 0 ? "N" :"");
		convertView.setTag(holder);
		
		return convertView;
	}
}
