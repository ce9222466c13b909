/*
 * Receives progress and loop callbacks from the audio player and drives the article screen from
 * them. On each tick while playing it copies position and duration into the screen, updates the
 * clock labels and progress bar, finds the current sentence, and then either pauses for a recite
 * gap or scrolls the lists. When looping is switched on it restarts playback from the last
 * sentence with a fresh listener; otherwise it hands the end of playback to the screen.
 */
package com.ixtenia.ncenglish;

import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 播放进度监听
 */
class PlayerProgressListener implements ProgressListener {
    final ArticalDetail detail;

    PlayerProgressListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void onProgress(int i, int i2) {
        try {
            // Ticks are ignored unless a player exists and is playing, so a paused player leaves
            // the bar where it is.
            if (this.detail.playerController != null && this.detail.playerController.mediaPlayer != null && this.detail.playerController.mediaPlayer.isPlaying()) {
                if (this.detail.isLooping) {
                    this.detail.playerController.startProgressTimer();
                }
                this.detail.currentPosition = this.detail.playerController.mediaPlayer.getCurrentPosition();
                this.detail.duration = this.detail.playerController.mediaPlayer.getDuration();
                this.detail.currentTimeText.setText(CommonUtils.formatClock(this.detail.currentPosition));
                this.detail.totalTimeText.setText(CommonUtils.formatClock(this.detail.duration));
                this.detail.progressBar.setMax(this.detail.duration);
                this.detail.progressBar.setProgress(this.detail.currentPosition);
                int loopMode = PrefsHelper.getIntPref("read_loop", 1);
                int findCurrentSentence = this.detail.updateLrcIndex();
                // In read_loop mode 2, once a sentence is found and the position leaves the loop
                // range, playback pauses and message 108 is scheduled after recite_gaps seconds,
                // e.g. 3 gives 3000 ms; removing pending 108s first keeps a single restart queued.
                if (loopMode == 2 && findCurrentSentence >= 0 && this.detail.isOutOfLoopRange()) {
                    this.detail.playing = true;
                    this.detail.autoRead = true;
                    this.detail.playerController.pause();
                    this.detail.playHandler.removeMessages(108);
                    this.detail.playHandler.sendEmptyMessageDelayed(108, ((long) PrefsHelper.getIntPref("recite_gaps", 0)) * 1000);
                    return;
                }
                // The lists scroll only when the sentence index changes, not on every tick.
                if (this.detail.previousIndex != findCurrentSentence) {
                    this.detail.scrollListsTo(findCurrentSentence);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoopChanged(boolean z) {
        if (z) {
            try {
                // loopEnd is the time of the last sentence. An empty lrcList throws here, and
                // the exception is silently skipped.
                this.detail.loopEnd = this.detail.lrcList.get(this.detail.lrcList.size() - 1).getTime();
                this.detail.playerController = AudioPlayerManager.getInstance();
                this.detail.playerController.setListener(new PlayerProgressListener(this.detail));
                // Playback restarts for the current title at loopEnd.
                this.detail.playerController.playFromPosition(this.detail.currentTitle, this.detail.loopEnd);
                this.detail.playPauseButton.setImageResource(R.drawable.player_pause_selector);
                return;
            } catch (Exception e) {
                return;
            }
        }
        this.detail.handlePlaybackEnd();
    }
}
