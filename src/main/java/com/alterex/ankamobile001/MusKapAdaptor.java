/*
 * Shows an expandable list with one row per group label and, under each group, one row per string
 * in the ArrayList<String> stored at the same index in childItem. setInflater must be called
 * before the list asks for any view, because getGroupView and getChildView use it to inflate the
 * grouprow and childrow layouts when no recycled view is passed in. A group row is checked exactly
 * while its group is expanded, and each child row shows one string.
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

/**
 * Adapter for an expandable list. groupItem holds one label per group. childItem holds, at the same
 * index, an ArrayList<String> of that group's child labels.
 */
public class MusKapAdaptor extends BaseExpandableListAdapter{
	/**
	 * tempChild is reassigned on each getChildView call, so it only holds the list of the group
	 * drawn last.
	 */
	public ArrayList<String> groupItem,tempChild;
	public ArrayList<Object> childItem=new ArrayList<Object>();
	public  LayoutInflater minflater;
	public Activity activity;
	public  MusKapAdaptor(ArrayList<String> grList, ArrayList<Object> childItem ) {
		 groupItem= grList;
		 this.childItem=childItem;
	}
	 public void setInflater(LayoutInflater mInflater, Activity act ) {
		 this. minflater= mInflater;
	      activity = act;
	     }
	 public Object getChild(int groupPosition, int childPosition) {
	     return null;
	    }
	 public long getChildId(int groupPosition, int childPosition) {
	      return 0;
	    }
	 public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
     	    View convertView, ViewGroup parent) {
	     
	      // Every childItem entry must be an ArrayList<String>. The unchecked cast fails here, or
	      // at the get below, otherwise.
	      tempChild = (ArrayList<String>) childItem.get(groupPosition);

	      // A recycled view is reused without inflating again, so its text view is always filled
	      // in again below.
	      if (convertView == null) {

	    	  convertView = minflater.inflate(R.layout.childrow, null);

	     }
	     
	      
	     TextView text = (TextView) convertView.findViewById(R.id.ctv1);
	     text.setText(tempChild.get(childPosition));
	     
	     return convertView;

	    }
	 public int getChildrenCount(int groupPosition) {


	     // The child count is the size of the group's list, so childItem needs an entry for each
	     // group index; for example, three group labels need childItem entries 0, 1 and 2.
	     return ((ArrayList) childItem.get(groupPosition)).size();

	    }
	 public Object getGroup(int groupPosition) {
		return null;
	}

	 public int getGroupCount() {
	     return groupItem.size();
	    }
	 public void onGroupCollapsed(int groupPosition) {
	      super.onGroupCollapsed(groupPosition);
	    }

	 public void onGroupExpanded(int groupPosition) {
	      super.onGroupExpanded(groupPosition);
	    }

	 public long getGroupId(int groupPosition) {
	     return 0;
	    }
	 public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
     	    ViewGroup parent) {
     	    
     	       if (convertView == null) {
     	           convertView = minflater.inflate(R.layout.grouprow, null);
     	        }
     	      // The root view of the grouprow layout must itself be a CheckedTextView, since the
     	      // whole row is cast to one.
     	      CheckedTextView text = (CheckedTextView) convertView;
     	     text.setText(groupItem.get(groupPosition));
     	    // Because the check state follows expansion, collapsing a group clears its check mark.
     	    text.setChecked(isExpanded);

     	       return convertView;
     	    }
	 public boolean hasStableIds() {
	      return false;
	    }
	 public boolean isChildSelectable(int groupPosition, int childPosition) {
	      return false;
	    }
}
