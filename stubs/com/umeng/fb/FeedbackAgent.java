// Stand-in for Umeng feedback: there is no feedback server, so sync fetches no replies.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }
}
