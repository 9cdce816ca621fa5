/*
 * Expandable-list adapter over two parallel lists: groupItem holds one label per group, and
 * childItem holds one ArrayList<String> of child labels for each group at the same index. Rows are
 * inflated from grouprow and childrow and reused through convertView. setInflater must be called
 * before the list asks for any view. getGroup and getChild return null and every id is 0, so
 * callers should rely on positions rather than on objects or ids.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;

public class SonBesAdapter extends BaseExpandableListAdapter{
	
	public Activity activity;
	public ArrayList<String> groupItem, tempChild;
	public ArrayList<Object> childItem = new ArrayList<Object>();
	
	public LayoutInflater minflater;
	
	/**
	 * Stores the caller's lists by reference without copying them, so later additions by the
	 * caller are visible here.
	 */
	public  SonBesAdapter(ArrayList<String> grList,ArrayList<Object> childItem)
	{
		groupItem=grList;
		this.childItem=childItem;
		
	}

	/**
	 * Supplies the inflater used by both view methods; before this call, minflater is null.
	 */
	public void setInflater(LayoutInflater mInflater, Activity act)
	{
		this.minflater=mInflater;
		activity=act;
	}
	
	@Override
	public Object getChild(int groupposition, int childposition) {
		return null;
	} 
	
	@Override
	public long getChildId(int groupposition, int childposition) {
		return 0L;
	}
	
	@Override
	public View getChildView(int groupposition, int childposition,
			boolean islastchild, View convertView, ViewGroup parent) {
		
		// Every childItem entry must be an ArrayList<String>; anything else fails this unchecked
		// cast.
		tempChild=(ArrayList<String>) childItem.get(groupposition);
		if(convertView == null)
		{
			convertView= minflater.inflate(R.layout.childrow, null); 
		}
		
		// The child row layout must contain a TextView with id ctv1.
		TextView tv=(TextView) convertView.findViewById(R.id.ctv1);
		tv.setText(tempChild.get(childposition)); 
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupposition) {
		// Fails if childItem has fewer entries than groupItem or if an entry is not an
		// ArrayList<String>.
		return ((ArrayList<String>)childItem.get(groupposition)).size();
		 
	}
	
	@Override
	public Object getGroup(int groupposition) { 
		return null;
	}
	
	@Override
	public int getGroupCount() {
		return groupItem.size();
	}
	
	@Override
	public void onGroupCollapsed(int groupposition) {	
		super.onGroupCollapsed(groupposition);
	}


	@Override
	public void onGroupExpanded(int groupposition) {
		super.onGroupExpanded(groupposition);
	}
	
	@Override
	public long getGroupId(int groupposition) {
		return 0L;
	}
	 
	@Override
	public View getGroupView(int groupposition, boolean isexpanded,
			View convertview, ViewGroup parent) {
		if(convertview==null)
		{
			convertview=minflater.inflate(R.layout.grouprow, null);
		}
		
		// The root view of grouprow must itself be a CheckedTextView.
		CheckedTextView tv=(CheckedTextView) convertview;
		tv.setText(groupItem.get(groupposition));
		// The checked state follows expansion, so an expanded group shows as checked.
		tv.setChecked(isexpanded);
		return convertview;
	}


	@Override
	public boolean hasStableIds() {
		// This matches the constant 0 ids returned above.
		return false;
	}


	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Child rows report themselves as not selectable.
		return false;
	}

}
