/*
 * Moves back one step. In single-sentence loop mode (read_loop 2) it goes to the previous lyric
 * line; otherwise it goes to the previous article in the record list.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class PrevSentenceClickListener implements View.OnClickListener {

	final NewsContent content;

	PrevSentenceClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		try {
		//为2为单句循环模式
		if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
			if(content.lrcList == null || content.lrcList.size() <= 1 || content.currentIndex <1){
				return;
			}
			content.currentIndex--;
			content.seekToSentence(content.currentIndex);
		}else{
			if(content.records == null || content.records.size() < 1){
				return;
			}
			
			// Article mode resets loop modes 2 and 4 to 1 before loadArticle. At index 0 a
			// top-of-list toast is shown instead.
			if(content.pendingIndex >= 1) {
				content.pendingIndex --;
				int loopMode = PrefsHelper.getIntPref("read_loop", 1);
			     //恢复默认播放模式
				if(loopMode == 2 || loopMode == 4){
					PrefsHelper.putIntPref("read_loop", 1);
				}
				content.loadArticle();
			}else{
				content.showToast(R.string.list_was_top);
			}
		}
		} catch (Exception e) {
		}

	}
}
