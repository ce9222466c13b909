/*
 * Handler that runs the owner's initViewsAndEvents when it receives message code 5188; other codes
 * only reach the default handling.
 */
package com.ixtenia.ncenglish.base;

import android.os.Handler;
import android.os.Message;

class ViewsInitHandler extends Handler {
	final ThemedActivity owner;
	
	ViewsInitHandler(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5188:
            	owner.initViewsAndEvents();
                break;
        }
        super.handleMessage(msg);
    }
}
