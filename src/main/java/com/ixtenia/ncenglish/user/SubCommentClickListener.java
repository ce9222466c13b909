/*
 * Opens the reply screen for the clicked comment, passing the comment, its floor label and a
 * creation time, then runs the screen's start animation.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 评论
 */
class SubCommentClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    private final int position;

    SubCommentClickListener(CommentAdapter commentAdapter, int i) {
        owner = commentAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.owner, ChatInfoSubComment.class);
        intent.putExtra("comment", owner.owner.comments.get(position));
        // The label matches the adapter's numbered floors; for example, position 2 gives "2楼"
        // passed through tran2.
        intent.putExtra("floor",
                owner.owner.tran2(new StringBuilder().append(position).append("楼").toString()));
        // Falls back to the topic's creation time when the comment has none, which matches the
        // time shown in its row.
        intent.putExtra("createTime",
                CommonUtils.isNotEmpty((Object) owner.owner.comments
                        .get(position).getCreatedAt()) ? owner.owner.comments
                        .get(position).getCreatedAt() : owner.owner.comment
                        .getCreatedAt());
        owner.owner.startActivity(intent);
        owner.owner.onStartAnim();

    }
}
