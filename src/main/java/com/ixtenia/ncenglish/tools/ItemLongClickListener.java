/*
 * A long press on a chat row opens the operation dialog for that position. Returning true consumes
 * the event, so no ordinary click follows.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RabotsChat chat;

    ItemLongClickListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        chat.showOperationDialog(position);
        return true;
    }
}
