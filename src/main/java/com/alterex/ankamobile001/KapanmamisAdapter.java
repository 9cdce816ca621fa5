package com.alterex.ankamobile001;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterex.ankamobile001.tablolar.Kapanmamis;

import java.util.ArrayList;

/**
 * Shows one line per Kapanmamis item, using getPazarlamaci() as its text.
 */
public class KapanmamisAdapter extends RecyclerView.Adapter<KapanmamisAdapter.ViewHolder>{
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ViewHolder(TextView v) {
            super(v);
            mTextView = v;
        }
    }

    private ArrayList<Kapanmamis> mDataset;

    // Provide a suitable constructor (depends on the kind of dataset)
    public KapanmamisAdapter(ArrayList<Kapanmamis> myDataset) {
        // Keeps the caller's list itself, so later changes to that list show only after the
        // adapter is notified.
        mDataset = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public KapanmamisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        TextView v = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.malzemelistesi, parent, false);
        // The root of R.layout.malzemelistesi must be a TextView for the cast above to succeed.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mTextView.setText(mDataset.get(position).getPazarlamaci());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return mDataset.size();
    }
}
