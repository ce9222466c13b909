/*
 * Applies the loaded wrong-answer list to the screen on message 2. On message 997, sent 330 ms
 * after a slide-out, it hides the bottom control bar.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

class WrongCollectHandler extends Handler {

	final ActivityWrongCollect wrongCollect;

	WrongCollectHandler(ActivityWrongCollect wrongCollect) {
		this.wrongCollect = wrongCollect;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// With exercises, the seek bar's maximum becomes the exercise count and the counter
			// starts at 1/count; for example, 7 exercises show 1/7. A null or empty list shows the
			// empty state instead.
			if (wrongCollect.exercises != null && wrongCollect.exercises.size() >= 1) {
				wrongCollect.pageViews = new SparseArray<>(5);
				wrongCollect.fontSeekBar.setMax(wrongCollect.exercises.size());
				wrongCollect.answerButton.setText("1/" + wrongCollect.exercises.size());
				wrongCollect.viewPager.setAdapter(wrongCollect.pageListener);
				wrongCollect.emptyLayout.showList();
			} else {
				wrongCollect.emptyLayout.showEmpty();
			}
			break;
		case 997: {
			wrongCollect.controlLayout.setVisibility(View.GONE);
			break;
		}
		}
		super.handleMessage(msg);
	}

}
