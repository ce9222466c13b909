/*
 * Opens the current word in an external app's detail activity, named by fixed package and class
 * names. When that package is missing it shows dialog 2 instead.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.GameCenter;

class WordRememberDictDetailClickListener implements View.OnClickListener {

    private final WordRemember remember;

    WordRememberDictDetailClickListener(WordRemember r) {
        remember = r;
    }

    @Override
    public void onClick(View v) {
        try {
            // The word is read before the install check, so an empty list or a bad index fails
            // straight into the ignored catch.
            String tempWord = remember.wordList.get(remember.wordIndex).getWord();
            String appName = "com.ixtenia.ecdict";
            if (!GameCenter.isPackageInstalled(remember, appName)) {
                remember.showDialog(remember, 2);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK starts the other app's activity in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.ixtenia.ecdict", "com.ixtenia.ecdict.WordDetail"));
                intent.putExtra("word", remember.wordList.get(remember.wordIndex).getWord());
                // The dbName extra uses the word's first non-space character, so " apple" gives
                // dict_a. A blank word throws here and is ignored.
                intent.putExtra("dbName", "dict_" + tempWord.trim().charAt(0));
                remember.startActivity(intent);
            }
        } catch (Exception ignore) {
        }
    }
}
