/*
 * On a long change from the book view, unless the reader is loading, calls showTokenError with the
 * reader's second unit name, hyphens replaced by underscores.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.BookView.OnLongChangeListener;

class BookLongChangeListener implements OnLongChangeListener {

    final BookFragment reader;
    
    BookLongChangeListener(BookFragment reader) {
        this.reader = reader;
    }
    @Override
    public void OnLongChange(int paramInt) {
        if (!this.reader.loading)
          this.reader.showTokenError(this.reader.currentUnitNames[1].
            replace("-", "_"));
      }

}
