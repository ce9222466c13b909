/*
 * Opens GrammerDetail for a tapped child in GrammarBasic's expandable list, then runs the start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class GrammarBasicChildClickListener implements ExpandableListView.OnChildClickListener {

	final GrammarBasic basic;

	GrammarBasicChildClickListener(GrammarBasic pThis) {
		basic = pThis;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		intent.setClass(basic, GrammerDetail.class);

		intent.putExtra("type", "1");
		intent.putExtra("Group", groupPosition);
		intent.putExtra("GroupName", basic.basicAdapter.getGroup(groupPosition).toString());
		// Child is sent 1-based, so the first child, at position 0, arrives as 1, while Group
		// stays 0-based.
		intent.putExtra("Child", childPosition + 1);
		basic.startActivity(intent);
		basic.onStartAnim();
		return false;
	}

}
