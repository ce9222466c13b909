/*
 * Pauses the owning activity's playback on each broadcast it gets, and ignores any exception so a
 * missing player or button cannot crash the receiver.
 */
package com.ixtenia.ncenglish.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NoisyReceiver extends BroadcastReceiver {
    final LrcPlayerActivity activity;

    NoisyReceiver(LrcPlayerActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            activity.pausePlayback();
        } catch (RuntimeException ignored) {
        } catch (Exception ignored) {
        }
    }
}
