/*
 * Opens the EnglishWrite screen for one level row, passing that level's code as "level" and its
 * label from parseTypeLabel as "title", then runs the screen's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.bean.WriteMainBean;

class LevelItemClickListener implements View.OnClickListener {

    final LevelListAdapter adapter;

    /**
     * Fixed at construction; LevelListAdapter creates a new listener on every bind, so a recycled
     * row never keeps a stale position.
     */
    private final int position;

    LevelItemClickListener(LevelListAdapter levellistadapter, int i) {
        super();
        adapter = levellistadapter;
        position = i;
    }

    public void onClick(View view) {
        Intent intent;

        intent = new Intent();
        intent.setClass(adapter.writeMain, EnglishWrite.class);
        intent.putExtra("level", adapter.writeMain.writeMainList.get(position).getLevel());
        intent.putExtra("title", adapter.writeMain.parseTypeLabel(adapter.writeMain.writeMainList.get(position).getLevel()));
        adapter.writeMain.startActivity(intent);
        // onStartAnim runs after startActivity, once the transition has been requested.
        adapter.writeMain.onStartAnim();
    }
}
