/*
 * Seek bar listener for the detail screen. While the user drags, it previews a page number in
 * counterText; on release it moves the pager to the bar's progress.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.SeekBar;

class ProverbDetailSeekListener implements SeekBar.OnSeekBarChangeListener {
	final EnglishProverbDetail detail;

	ProverbDetailSeekListener(EnglishProverbDetail detail) {
		this.detail = detail;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			int page;
			// Progress is shown plus one, except at the maximum, which is shown as is. With max
			// 20, progress 5 shows 6 and progress 20 shows 20.
			if (progress != this.detail.seekBar.getMax()) {
				page = progress + 1;
			} else {
				page = progress;
			}
			String text = this.detail.tran2(new StringBuilder(
					"拖动跳转页数,当前页码:").append(page).toString());

			this.detail.counterText.setText(text);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		this.detail.viewPager.setCurrentItem(this.detail.seekBar
				.getProgress());
	}
}
