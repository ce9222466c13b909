/*
 * Deletes the diary open in DiaryAddNew, found by the editor's position field, from the
 * diary_record table and from the shared diaries list, then closes the screen.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

class DiaryDeleteConfirmListener implements DialogInterface.OnClickListener {

	final DiaryColorDialogListener owner;
	
	DiaryDeleteConfirmListener(DiaryColorDialogListener o){
		this.owner = o;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// An exception anywhere in these steps skips the rest and shows a failure toast
			// instead.
			owner.activity.db.deleteById("diary_record", owner.activity.diaries.get(owner.activity.position).getId());
			owner.activity.diaries.remove(owner.activity.position);
			owner.activity.closed = true;
			owner.activity.finish();
		} catch (Exception e) {
			owner.activity.showToast("删除失败");
		}
		
	}

}
