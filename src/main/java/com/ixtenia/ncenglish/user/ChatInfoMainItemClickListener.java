/*
 * Opens ChatInfoComment for a tapped post, passing the item index, the item from main.chatList and
 * main.group.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 每条目事件
 * 
 */
class ChatInfoMainItemClickListener implements AdapterView.OnItemClickListener {

    ChatInfoMainItemClickListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // Header rows are subtracted, so taps on headers give a negative index and are ignored.
        // Example: with one header, position 3 maps to chatList index 2.
        int index = position - main.listView.getHeaderViewsCount();
        if (index >= 0) {
            Intent intent = new Intent(main, ChatInfoComment.class);
            intent.putExtra("position", index);
            intent.putExtra("comment", (Serializable) main.chatList.get(index));
            intent.putExtra("group", main.group);
            main.startActivity(intent);
            main.onStartAnim();
        }

    }

}
