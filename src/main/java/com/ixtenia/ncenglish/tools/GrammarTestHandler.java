/*
 * Applies loader results and other events to the owning GrammarTest, on the handler's own thread.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

class GrammarTestHandler extends Handler {
	final GrammarTest owner;

	GrammarTestHandler(GrammarTest test) {
		this.owner = test;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		// The view cache, seek bar maximum, counter and title are all set from questions.size()
		// before the adapter is attached, because the pager adapter reads questions and viewCache
		// as soon as it builds pages. With 12 questions the counter shows 1/12 and the seek bar
		// runs 0 to 12.
		case 1:
			this.owner.dismissDialog();
			this.owner.emptyLayout.showList();
			if ((this.owner.questions != null)
					&& (this.owner.questions.size() >= 1)) {
				 this.owner.submitButton.setText(new StringBuilder("1/")
				 .append(this.owner.questions.size()).toString());
				this.owner.titleView.setText(this.owner
						.tran2("拖动跳转题号,当前题号:1"));
				this.owner.viewCache = new SparseArray<>(
						this.owner.questions.size());
				this.owner.fontSeekBar.setMax(this.owner.questions.size());
				this.owner.viewPager.setAdapter(this.owner.pagerAdapter);
			} else{
				this.owner.emptyLayout.showEmpty();
			}
			break;
		// Codes 2 and 3 match GrammarTestLoader's no-questions and data-not-ready results; both
		// close the progress dialog.
		case 2:
			this.owner.emptyLayout.showEmpty();
			this.owner.dismissDialog();
			break;
		case 3:
			this.owner.dismissDialog();
			this.owner.onDataUnavailable();
			break;
		// 997 hides contentLayout; 10 moves on by clicking nextButton in code.
		case 997:
			this.owner.contentLayout.setVisibility(View.GONE);
			break;
		case 10:
			this.owner.nextButton.performClick();
			break;
		}	
		super.handleMessage(message);
	}
}
