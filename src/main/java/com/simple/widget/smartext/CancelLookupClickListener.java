/*
 * Closes the SmartTextView's confirm dialog when clicked; if no dialog exists yet, the click does
 * nothing.
 */
package com.simple.widget.smartext;

import android.view.View;

class CancelLookupClickListener implements View.OnClickListener {
    final SmartTextView textView;
    CancelLookupClickListener(SmartTextView textView){
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        if (this.textView.confirmDialog != null){
            this.textView.confirmDialog.cancel();
        }
    }
}
