/*
 * Click handler that asks its SmartTextView to open a dictionary, passing the view's context and
 * the dictionary type fixed at construction.
 */
package com.simple.widget.smartext;

import android.view.View;

class DictClickListener implements View.OnClickListener {

    final SmartTextView textView;
    private final int dictType;

    DictClickListener(SmartTextView textView,int dictType) {
        this.textView = textView;
        this.dictType = dictType;
    }

    @Override
    public void onClick(View v) {
        this.textView.openDictionary(this.textView.context,this.dictType);
    }
}
