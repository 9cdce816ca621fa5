/*
 * Binds a list of group names to clickable text rows. Tapping a row starts Form5 with the firm and
 * customer copied from the intent given at construction, plus the tapped name as "masterGrup".
 * Rows keep no state besides their TextView, and each bind replaces the click listener.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Form410Adapter extends RecyclerView.Adapter<Form410Adapter.ProductViewHolder> {

	private ArrayList<String> products;
	private Context context;
	private Intent intent;
	Form410Adapter(Context context, ArrayList<String> list, Intent intent) {
		this.products = list;
		this.context=context;
		this.intent=intent;
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new ProductViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(ProductViewHolder holder, int position) {

		holder.bind(products.get(position));
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	public class ProductViewHolder extends RecyclerView.ViewHolder {

		private final TextView markaAdi;

		/**
		 * Inflates the row layout without attaching it, since RecyclerView attaches the view
		 * itself.
		 */
		ProductViewHolder(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.malzeme_grubu, parent, false));

			markaAdi = itemView.findViewById(R.id.malzemeGrubu);
		}

		void bind(final String product) {

			markaAdi.setText(product);
			// The listener is set again on every bind, so a recycled row opens the group it now
			// shows rather than the one it was first bound to.
			markaAdi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intentx = new Intent(context, Form5.class);
					intentx.putExtra("firma",intent.getStringExtra("firma"));
					intentx.putExtra("musteri",intent.getStringExtra("musteri"));
					intentx.putExtra("masterGrup",product);
					context.startActivity(intentx);
				}
			});
		}
	}

}
