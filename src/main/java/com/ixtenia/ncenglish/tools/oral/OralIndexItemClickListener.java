/*
 * Opens the result screen for a tapped record, passing its id as classID and its Chinese text as
 * classText.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class OralIndexItemClickListener implements AdapterView.OnItemClickListener {
	final OralIndex index;

	OralIndexItemClickListener(OralIndex adapter) {
		this.index = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, final View view, final int position, long arg3) {
		Intent intent = new Intent();
		intent.setClass(index, OralEngResult.class);
		// position is used as the records index directly, with no header offset.
		intent.putExtra("classID", index.records.get(position).getId());
		intent.putExtra("classText", index.records.get(position).getZh());
		index.startActivity(intent);
		index.onStartAnim();
	}
}
