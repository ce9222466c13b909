/*
 * Plays the note field of the item at the captured position through the fragment's pronunciation
 * player, passing an empty string as the second argument.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final ArticleListFragment fragment;
    private final int position;

    PlayClickListener(ArticleListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.mediaPlayer.playWord(
                fragment.articles.get(position).getNote(), "");
    }

}
