/*
 * Shows a list of price entries supplied by the caller as rows of the malzemelistesi layout. The
 * same list is passed to ArrayAdapter and kept in notlar, and the count and item overrides read
 * notlar. Each row shows the name, the price with " TL", the ordered quantity, the stock, a stock
 * warning, and a note view that is visible only for selected entries. Row views are reused through
 * a ViewHolder kept in the view's tag.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.Fiyat;

import java.util.ArrayList;

public class CustomMalzemeAdapter extends ArrayAdapter<Fiyat>
{
	private LayoutInflater mInflater;
	private ArrayList<Fiyat> notlar;
	Context context;
	public CustomMalzemeAdapter(Context context,ArrayList<Fiyat> notlar) 
	{
		super(context, R.layout.malzemelistesi,notlar);
		mInflater = LayoutInflater.from(context);
		this.context=context;
		this.notlar=notlar;
	}
	
	@Override
	public int getCount() 
	{
		return notlar.size();
	}

	

	@Override
	public Fiyat getItem(int position) 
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
		TextView mMalzeme;
		TextView mFiyat;
		TextView mMiktar;
		TextView mStok;
		TextView mNot;
		TextView mEksi;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=mInflater.inflate(R.layout.malzemelistesi,null);
			holder=new ViewHolder();
			
			holder.mMalzeme =(TextView) convertView.findViewById(R.id.malzemelistMalzeme);
			holder.mFiyat=(TextView) convertView.findViewById(R.id.malzemelistFiyat);
			holder.mMiktar=(TextView) convertView.findViewById(R.id.malzemelistAlinanMiktar);
			holder.mStok=(TextView) convertView.findViewById(R.id.malzemelistStokMiktari);
			holder.mNot=(TextView) convertView.findViewById(R.id.malzemelistAciklama);
			holder.mEksi=(TextView) convertView.findViewById(R.id.malzemestokeksi);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		// The row view's tag holds the position only until the holder replaces it at the end of
		// this method. The note view keeps its row position as its own tag.
		convertView.setTag(position);
		holder.mNot.setTag(position);
		// INVISIBLE rather than GONE keeps the note's space, so selected and unselected rows have
		// the same layout.
		if(notlar.get(position).isSecili())
		{
			holder.mNot.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.mNot.setVisibility(View.INVISIBLE);
		}
		holder.mMalzeme.setText(notlar.get(position).getMalzeme_adi());
		holder.mFiyat.setText(String.valueOf(notlar.get(position).getFiyat())+" TL");
		// A quantity of 0 is shown as an empty field rather than "0".
		holder.mMiktar.setText(String.valueOf(notlar.get(position).getMiktar() == 0 ? "" : notlar.get(position).getMiktar()));
		holder.mStok.setText(String.valueOf(notlar.get(position).getStok()));
		// A stock of zero or less shows the out-of-stock message; any positive stock leaves the
		// warning empty.
		holder.mEksi.setText(notlar.get(position).getStok() > 0  ? "" : "STOK BULUNMAMAKTADIR !!!");
		
		convertView.setTag(holder);
		
		return convertView;
	}
}
