package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.ixtenia.ncenglish.R;

/**
 * 1 shows the loaded article (title, body indented through htmlPrefix) from the top; 2 reports a
 * failed load. Both close the loading dialog.
 */
class DailyMeiwenHandler extends Handler {
	final DailyMeiwen activity;

	DailyMeiwenHandler(DailyMeiwen activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissDialog();
		switch (msg.what) {
		case 1:
			activity.titleView.setText(activity.meiwen.getTitle());
			activity.contentView.setText(Html.fromHtml(activity.htmlPrefix
					+ activity.meiwen.getContent() + "</div>"));
			activity.scrollView.scrollTo(0, 0);
			break;
		case 2:
			activity.showToast(R.string.loadingerror);
			break;
		default:
			break;
		}
	}
}
