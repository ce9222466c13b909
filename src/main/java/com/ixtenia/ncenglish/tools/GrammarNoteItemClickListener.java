/*
 * Opens GrammarTest for the tapped note, passing typeId "2" and the type of the entry at that
 * position in owner.noteList, then runs owner.onStartAnim().
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.GrmmarExBean;

/**
 * 点击列表项后打开该类型的语法练习
 */
class GrammarNoteItemClickListener implements AdapterView.OnItemClickListener {
	final GrammarNote owner;
	GrammarNoteItemClickListener(GrammarNote note) {
		this.owner = note;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this.owner, GrammarTest.class);
		intent.putExtra("typeId", "2");
		// The tapped position indexes noteList directly, so this relies on the adapter showing
		// noteList in the same order.
		intent.putExtra("type", this.owner.noteList.get(position)
				.getType());
		this.owner.startActivity(intent);
		this.owner.onStartAnim();
	}
}
