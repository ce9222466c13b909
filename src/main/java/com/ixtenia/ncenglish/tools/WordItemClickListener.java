/*
 * Opens EnglishWriteContent for one item of a level's nested list, passing the item as the "bean"
 * extra and the adapter's level name as "level", then runs the start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class WordItemClickListener implements View.OnClickListener {

    final WordListAdapter adapter;

    private final int position;

    WordItemClickListener(WordListAdapter wordlistadapter, int i) {
        super();
        adapter = wordlistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        Intent intent;
        intent = new Intent();
        intent.setClass(adapter.writeMain, EnglishWriteContent.class);
        // The cast throws ClassCastException at click time if the list element is not
        // Serializable.
        intent.putExtra("bean", (Serializable) adapter.words.get(position));
        intent.putExtra("level", adapter.levelName);
        adapter.writeMain.startActivity(intent);
        adapter.writeMain.onStartAnim();
    }
}
