/*
 * Touch listener that, on each touch, passes false to CommonUtils.toggleSoftInput, resets the
 * emoji button icon and hides the emoji panel.
 */
package com.ixtenia.ncenglish.user;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class ChatInfoTouchListener implements View.OnTouchListener {
    final ChatInfoComment comment;

    ChatInfoTouchListener(ChatInfoComment comment) {
        this.comment = comment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.toggleSoftInput(comment, false);
        comment.emoIconView.setImageResource(R.drawable.ic_emo_icon);
        comment.emoView.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still handles it; this
        // runs for every event of a gesture, moves included.
        return false;
    }
}
