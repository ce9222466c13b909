/*
 * Feeds an expandable list on the owning GrammarBasic screen. The groups are owner.groupTitles,
 * and each group's children come from one of the owner's sectionItems arrays, matched by index.
 * Group and child rows are inflated afresh on every call rather than reused from convertView. All
 * shown text passes through owner.tran2. Each child row is labelled with owner.groupSubtitles at
 * the child's position, so no sectionItems array may be longer than groupSubtitles.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class GrammarBasicAdapter extends BaseExpandableListAdapter {
	final GrammarBasic owner;

	public String[] groups;
	public Object[][] children;

	GrammarBasicAdapter(GrammarBasic basic) {
		this.owner = basic;
		this.groups = this.owner.groupTitles;
		// Entry i of this array serves group i. groupTitles must therefore have no more than these
		// 21 entries, or getChild and getChildrenCount run past the array for later groups.
		this.children = new Object[][] { owner.sectionItems1,
				owner.sectionItems2, owner.sectionItems3, owner.sectionItems4,
				owner.sectionItems5, owner.sectionItems6, owner.sectionItems7,
				owner.sectionItems8, owner.sectionItems9, owner.sectionItems10,
				owner.sectionItems11, owner.sectionItems12,
				owner.sectionItems13, owner.sectionItems14,
				owner.sectionItems15, owner.sectionItems16,
				owner.sectionItems17, owner.sectionItems18,
				owner.sectionItems19, owner.sectionItems20, owner.sectionItems21 };
	}

	public View newGroupView() {
		return LayoutInflater.from(this.owner).inflate(
				R.layout.item_grammar_basic_expand_group, null);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return this.children[groupPosition][childPosition];
	}

	/**
	 * The id is the child position, so it is unique only within one group.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(this.owner).inflate(
				R.layout.item_grammar_basic_expand_child, null);
		TextView textView = (TextView) v.findViewById(R.id.expand_text1);
		View divider = v.findViewById(R.id.expand_tv2);
		// The label is the subtitle at this child position, then ": ", then the child's text;
		// child 0 with subtitle S and item T shows "S: T" after tran2.
		String str = getChild(groupPosition, childPosition).toString();
		textView.setText(this.owner.tran2(new StringBuilder(String.valueOf(this.owner.groupSubtitles[childPosition]))
				.append(": ").append(str).toString()));
		// Only the last child of a group hides its divider, so a group's final row has no line
		// under it.
		if (isLastChild)
			divider.setVisibility(View.GONE);
		else
			divider.setVisibility(View.VISIBLE);
		return v;
	}

	public int getChildrenCount(int groupPosition) {
		return this.children[groupPosition].length;
	}

	public Object getGroup(int groupPosition) {
		return this.groups[groupPosition];
	}

	public int getGroupCount() {
		return this.groups.length;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Both branches build the same row and differ only in the arrow: arrow_down when the group is
	 * expanded, arrow_normal when it is collapsed.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (isExpanded) {
			convertView = newGroupView();
			TextView titleView1 = (TextView) convertView
					.findViewById(R.id.expand_text1);
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.expand_image1);
			iv.setBackgroundResource(R.drawable.arrow_down);
			titleView1.setText(this.owner.tran2(getGroup(groupPosition)
					.toString()));
		} else {
			convertView = newGroupView();
			TextView titleView2 = (TextView) convertView
					.findViewById(R.id.expand_text1);
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.expand_image1);
			iv.setBackgroundResource(R.drawable.arrow_normal);
			titleView2.setText(this.owner.tran2(getGroup(groupPosition)
					.toString()));
		}
		return convertView;
	}

	/**
	 * Ids are plain positions, so they stay stable only while the owner's arrays are unchanged.
	 */
	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
