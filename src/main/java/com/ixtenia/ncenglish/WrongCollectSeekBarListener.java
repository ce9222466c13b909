/*
 * Lets the user drag a seek bar to pick a wrong-answer page. The target is labelled while
 * dragging, and the pager moves when the bar is released.
 */
package com.ixtenia.ncenglish;

import android.widget.SeekBar;

class WrongCollectSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ActivityWrongCollect wrongCollect;

	WrongCollectSeekBarListener(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Only user drags update the label. It shows progress + 1 except at the bar's maximum;
			// for example, with max 7, progress 3 shows 4, while progress 6 and progress 7 both
			// show 7.
			int mProgress = (progress != wrongCollect.fontSeekBar.getMax()) ? progress + 1 : progress;
			String str = wrongCollect.tran2("拖动跳转页数,当前页码:" + mProgress);
			wrongCollect.pageText.setText(str);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// On release the pager goes to the raw progress. At the maximum this is one past the last
		// index, and ViewPager clamps it to the last page.
		wrongCollect.viewPager.setCurrentItem(wrongCollect.fontSeekBar.getProgress());
	}

}
