/*
 * Turns GrammarNoteLoader's result codes into screen state on the owning GrammarNote, on the
 * handler's own thread.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class GrammarNoteHandler extends Handler {
	final GrammarNote owner;

	GrammarNoteHandler(GrammarNote note) {
		this.owner = note;
	}

	public void handleMessage(Message message) {
		// Code 1 shows the list and refreshes the adapter, 2 shows the empty view, 3 calls
		// owner.onDataUnavailable(); other codes change nothing.
		switch (message.what) {
		default:
			break;
		case 1:
			this.owner.emptyLayout.showList();
			this.owner.noteAdapter.notifyDataSetChanged();
			break;
		case 2:
			this.owner.emptyLayout.showEmpty();
			break;
		case 3:
			this.owner.onDataUnavailable();
			break;

		}
		super.handleMessage(message);
	}

}
