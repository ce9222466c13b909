/*
 * Switches ChatInfoMain between two list presentations: ChatIndexAdapter when circleMode is true,
 * and ChatCommentAdapter when it is false. Each click flips circleMode, saves it under
 * "circle_pic", swaps the button drawable, and creates the target adapter on first use only. The
 * adapter is then wrapped in right and bottom swing-in animation adapters. The first visible
 * position is read before the swap and restored afterwards.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

/**
 * 切换显示模式监听
 * 
 */
class ChatInfoModeToggleListener implements View.OnClickListener {

    ChatInfoModeToggleListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onClick(View view) {
        // This is captured before setAdapter, because installing a new adapter moves the list back
        // to its start.
        int position = main.listView.getFirstVisiblePosition();
        AnimationAdapter adapter = null;

        if (main.circleMode) {
            main.circleMode = false;

            // The saved flag always matches the new circleMode value.
            PrefsHelper.putBooleanPref("circle_pic", main.circleMode);

            main.btnPlay.setImageResource(R.drawable.bg_topic_mode_comment);
            if (null == main.commentAdapter) {
                main.commentAdapter = new ChatCommentAdapter(main,
                        main.getApplicationContext());
            }
            // The comment adapter is wrapped twice, with the right swing inner and the bottom
            // swing outer. Only the outer wrapper goes on the list. The animation lasts 900 ms
            // after a 200 ms delay.
            adapter = new SwingBottomInAnimationAdapter(
                    new SwingRightInAnimationAdapter(main.commentAdapter));
            adapter.setAnimationDurationMillis(900);
            adapter.setInitialDelayMillis(200);
        } else {
            main.circleMode = true;
            PrefsHelper.putBooleanPref("circle_pic", main.circleMode);

            main.btnPlay.setImageResource(R.drawable.bg_topic_mode_circle);

            if (null == main.indexAdapter) {
                main.indexAdapter = new ChatIndexAdapter(main,
                        main.getApplicationContext());
            }
            // The index adapter gets the same wrapping and timing as the comment adapter.
            adapter = new SwingBottomInAnimationAdapter(
                    new SwingRightInAnimationAdapter(main.indexAdapter));
            adapter.setAnimationDurationMillis(900);
            adapter.setInitialDelayMillis(200);
        }

        // This gives the animation wrapper its list view before it is attached.
        adapter.setAbsListView(main.listView);
        main.listView.setAdapter(adapter);
        // The old row index is reused with the other adapter, so it may point at a different item.
        main.listView.setSelection(position);
    }

}
