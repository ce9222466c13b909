/*
 * Toggles playback on the ArticalDetail screen from its play/pause button. It combines the
 * screen's playing and autoRead flags with the media player's own isPlaying state. Each tap first
 * cancels any pending message 108. Without a controller, or in a state the first three branches do
 * not match, it posts message 990 to the play handler. If anything throws, it clears autoRead and
 * releases and drops the controller.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final ArticalDetail detail;

    PlayPauseListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        try {
            if (detail.playerController != null) {
                detail.playHandler.removeMessages(108);
                // A player that reports playing while the playing flag is false gets paused. The
                // flag is then set to true, so in this code true marks the paused state.
                if (!detail.playing && detail.playerController.mediaPlayer.isPlaying()) {
                    detail.playing = true;
                    detail.autoRead = false;
                    detail.playerController.pause();
                    detail.currentPosition = detail.playerController.mediaPlayer.getCurrentPosition();
                    detail.playPauseButton.setImageResource(R.drawable.ic_controller_play_pause);
                } else if (detail.playing && detail.autoRead) {
                    detail.playing = true;
                    detail.autoRead = false;
                    detail.playerController.pause();
                    detail.currentPosition = detail.playerController.mediaPlayer.getCurrentPosition();
                    detail.playPauseButton.setImageResource(R.drawable.ic_controller_play_pause);
                } else if (detail.playing && detail.playerController != null
                        && detail.playerController.mediaPlayer != null) {
                    detail.playing = false;
                    detail.autoRead = false;
                    detail.playPauseButton.setImageResource(R.drawable.ic_controller_pause);
                    detail.playerController.setListener(new PlayerProgressListener(detail));
                    detail.playerController.resume();
                } else {
                    detail.autoRead = false;
                    detail.playing = false;
                    detail.playHandler.sendEmptyMessage(990);
                }
            } else {
                detail.playHandler.sendEmptyMessage(990);
            }
        } catch (Exception e) {
            // The cleanup has its own try because it can throw as well, for example when
            // mediaPlayer is already null. A failure here is ignored.
            try {
                detail.autoRead = false;
                detail.playerController.release();
                detail.playerController.mediaPlayer = null;
                detail.playerController = null;
            } catch (Exception e1) {

            }
        }
    }
}
