/*
 * Single callback that a lyric line click hands its time and English text to.
 */
package com.ixtenia.ncenglish.widget;

/**
 * 点击歌词行：progress为该行时间(毫秒)，line为英文
 */
public interface PlayerClickListener {
    void onPlayerClick(float progress, String line);
}
