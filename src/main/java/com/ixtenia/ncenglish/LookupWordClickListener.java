/*
 * Plays the pronunciation of the word at a fixed list position, creating the shared pronunciation
 * player on first use.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 点击发音，播放单词发音
 */
class LookupWordClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    private final int position;

    LookupWordClickListener(WordListAdapter wordListAdapter, int i) {
        this.adapter = wordListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            // The player is fetched and its TTS set up only once, then kept on the article screen
            // for later clicks.
            if (this.adapter.detail.mediaManager == null) {
                this.adapter.detail.mediaManager = PronunciationPlayer.getInstance();
                this.adapter.detail.mediaManager.initTts(this.adapter.detail, "");
            }
            // The word is trimmed before playing; the repeat count comes from the word_times
            // preference, default 1. Any failure, including a stale position, is swallowed.
            this.adapter.detail.mediaManager.playWordWithRepeat(this.adapter.detail.wordLearnList.get(this.position).getWord().trim(), "1", true, PrefsHelper.getIntPref("word_times", 1));
        } catch (NullPointerException e) {
        } catch (Exception e2) {
        }
    }
}
