/*
 * Records the tapped position as the selected book and refreshes the book adapter, so the list
 * redraws its selection.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.AdapterView;

class WordSelectDbBookItemClickListener implements AdapterView.OnItemClickListener {

    private final WordSelectDb db;

    WordSelectDbBookItemClickListener(WordSelectDb d) {
        db = d;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        db.selectedBook = position;
        db.bookAdapter.notifyDataSetChanged();
    }
}
