/*
 * Routes a long press on a book list item to the book screen's selection handler, passing the item
 * position.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.AdapterView;

class WordBookItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final WordBook book;

    WordBookItemLongClickListener(WordBook b) {
        book = b;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        book.onBookItemSelected(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
