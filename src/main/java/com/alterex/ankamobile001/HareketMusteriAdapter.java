package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.CustomComparator;
import com.alterex.ankamobile001.tablolar.hareketClass;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter over one customer's movements from getMusteriHareketler, sorted with the reverse of
 * CustomComparator as HareketlerMusteri sorts its own list, so row N is its toplam.get(N).
 */
public class HareketMusteriAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	private ArrayList<hareketClass> notlar;

	public HareketMusteriAdapter(Context context, String musteri) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		ArchiveDB db = new ArchiveDB(context);
		notlar = db.getMusteriHareketler(musteri);
		db.close();
		Collections.sort(notlar, Collections.reverseOrder(new CustomComparator()));
	}

	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	@Override
	public hareketClass getItem(int position) 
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
			convertView=mInflater.inflate(R.layout.activity_siparis_degistir,null);
			holder=new ViewHolder();
			holder.mMusteri =(TextView)convertView.findViewById(R.id.sip1);
			holder.mTutar=(TextView)convertView.findViewById(R.id.sip2);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		hareketClass h = notlar.get(position);
		holder.mMusteri.setText(h.getSaat()+"  "+h.getMusteri_adi());
		holder.mTutar.setText(HareketAdapter.tutarYazisi(h));
		convertView.setTag(holder);
		
		return convertView;
	}
}
