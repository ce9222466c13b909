/*
 * Moves forward one step. In single-sentence loop mode (read_loop 2) it goes to the next lyric
 * line; otherwise it goes to the next article in the record list.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class NextSentenceClickListener2 implements View.OnClickListener {

	final NewsContent content;

	NextSentenceClickListener2(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		try {
			// 为2为单句循环模式
			if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
				// Stops at the last line; with 5 lines and currentIndex 4, nothing happens.
				if (content.lrcList == null || content.lrcList.size() <= 1 || content.currentIndex >= content.lrcList.size() - 1) {
					return;
				}
				content.currentIndex++;
				content.seekToSentence(content.currentIndex);
			}else{
				if(content.records == null || content.records.size() < 1){
					return;
				}
				
				// Article mode advances pendingIndex and reloads. Loop modes 2 and 4 are reset to
				// 1 first, so the new article plays in the default mode. At the last record a
				// toast is shown instead.
				if(content.pendingIndex < content.records.size()-1){
					content.pendingIndex ++;
					int loopMode = PrefsHelper.getIntPref("read_loop", 1);
				//恢复默认播放模式
					if(loopMode == 2 || loopMode == 4){
						PrefsHelper.putIntPref("read_loop", 1);
					}
					content.loadArticle();
				}else{
					content.showToast(R.string.last_page);
				}
			}
		} catch (Exception e) {
		}
	}
}
