/*
 * Main-thread handler for EnglishWriteContent. Message 1 shows the list and either creates the
 * LrcAdapter or notifies the existing one; message 2 shows the empty view.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class WriteContentHandler extends Handler {
	final EnglishWriteContent content;

	WriteContentHandler(EnglishWriteContent content) {
		this.content = content;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.content.emptyLayout.showList();
			// The adapter is created only once; later updates just notify it that the lines
			// changed.
			if (this.content.adapter == null) {
				this.content.adapter = new LrcAdapter(
						this.content);
				this.content.listView
						.setAdapter(this.content.adapter);
			} else {
				this.content.adapter.notifyDataSetChanged();
			}

			break;
		case 2:
			this.content.emptyLayout.showEmpty();
		}

		super.handleMessage(msg);
	}
}
