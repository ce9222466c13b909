/*
 * Deletes the long-pressed diary, found by the position captured at construction, from the
 * diary_record table and the diaries list, then sends message 18 so DiaryHandler refreshes the
 * adapter.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

class DiaryDeleteListener implements DialogInterface.OnClickListener {

	final DiaryItemLongClickListener owner;
	private final int position;
	
	DiaryDeleteListener(DiaryItemLongClickListener o,int position){
		this.owner = o;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			owner.activity.db.deleteById("diary_record", owner.activity.diaries.get(position).getId());
			owner.activity.diaries.remove(position);
			owner.activity.handler.sendEmptyMessage(18);
		} catch (Exception e) {
		}
		
	}

}
