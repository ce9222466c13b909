/*
 * Calls the SmartTextView's release method whenever its popup window is dismissed.
 */
package com.simple.widget.smartext;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{

    final SmartTextView textView;
    PopupDismissListener(SmartTextView textView){
        this.textView = textView;
    }

    @Override
    public void onDismiss() {
        this.textView.release();
    }
}
