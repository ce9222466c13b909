/*
 * Opens the public profile screen for the author of the comment at a fixed row position, passing
 * the author object as the "bean" extra, then runs the owning screen's start animation.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

class AuthorClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    private final int position;

    AuthorClickListener(CommentAdapter commentAdapter,
                        int i) {
        owner = commentAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        owner.owner.startActivity(new Intent(owner.owner, UserPubInfo.class)
                .putExtra("bean", owner.owner.comments.get(position)
                        .getAuthor()));
        owner.owner.onStartAnim();
    }
}
