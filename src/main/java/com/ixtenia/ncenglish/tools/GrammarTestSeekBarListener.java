/*
 * Lets the seek bar jump between questions: while the user drags, the title shows the target
 * number, and on release the pager moves to the bar's progress.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.SeekBar;

class GrammarTestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final GrammarTest owner;

	GrammarTestSeekBarListener(GrammarTest test) {
		this.owner = test;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			String str = this.owner
					.tran2(new StringBuilder("拖动跳转题号,当前题号:")
							.append(progress != this.owner.fontSeekBar.getMax() ? progress + 1
									: progress).toString());
			this.owner.titleView.setText(str);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The raw progress is used as the page index.
		this.owner.viewPager.setCurrentItem(this.owner.fontSeekBar
				.getProgress());
	}
}
