/*
 * Click listener that passes every click on its view straight to the comment screen's
 * submitComment.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class ChatInfoClickListener implements View.OnClickListener {
    final ChatInfoComment comment;

    ChatInfoClickListener(ChatInfoComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        comment.submitComment();
    }
}
