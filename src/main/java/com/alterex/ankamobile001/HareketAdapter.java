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
 * Adapter over the movements of one date from getGenelHareketler, sorted with CustomComparator as
 * Hareketler sorts its own list, so row N is Hareketler's toplam.get(N). The musteri and int
 * arguments are not used.
 */
public class HareketAdapter extends BaseAdapter 
{
	private LayoutInflater mInflater;
	ArrayList<hareketClass> notlar;

	public HareketAdapter(Context context, String musteri, String tarih, int tur) 
	{
		this(context, new ArchiveDB(context).getGenelHareketler(tarih));
		Collections.sort(notlar, new CustomComparator());
	}

	HareketAdapter(Context context, ArrayList<hareketClass> notlar) 
	{
		super();
		mInflater = LayoutInflater.from(context);
		this.notlar = notlar;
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
		holder.mTutar.setText(tutarYazisi(h));
		convertView.setTag(holder);
		
		return convertView;
	}

	/**
	 * The kind of the movement and its amount; a visit shows "Ziyaret" alone.
	 */
	static String tutarYazisi(hareketClass h)
	{
		String st = String.format("%.2f",h.getTutar());
		switch (h.getTip())
		{
			case 0:
				return "Siparis "+st;
			case 1:
				return "Ziyaret";
			case 2:
				return "Iade -"+st;
			case 10:
				return "Nakit "+st;
			case 11:
				return "Cek "+st;
			default:
				return st;
		}
	}
}
