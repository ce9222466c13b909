/*
 * Applies the outcome of a background lookup to the service's popup views, on the thread of this
 * Handler. Code 110 carries a LookupResult in msg.obj. Codes 112 and 113 carry nothing and only
 * show an error hint. Each of the three first hides the progress bar, and other codes go straight
 * to the superclass.
 */
package com.simple.widget.smartext;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

class LookupResultHandler extends Handler {

	final ClipbardService service;

	LookupResultHandler(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 110:
				try {

					service.progressBar.setVisibility(View.GONE);
					// Marks the title as holding a translation, which SaveWordClickListener checks
					// before saving the title text.
					service.pendingFlag = true;
					LookupResult result = (LookupResult) msg.obj;
					service.titleView.setText(CommonUtils.localizeText(result.getTranslation()));

					String exampleText = "";

					// A media_type of 1 (also the default) picks the UK audio with exampleZh. Any
					// other value picks the US audio with example.
					if (PrefsHelper.getIntPref("media_type", 1) == 1) {
						service.pendingText = result.getAudioUk();
						exampleText = result.getExampleZh();
					} else {
						service.pendingText = result.getAudioUs();
						exampleText = result.getExample();
					}

					if (CommonUtils.isNotEmpty(exampleText)) {
						service.detailView.setVisibility(View.VISIBLE);
						service.detailView.setText("[" + exampleText.trim() + "]");
					} else {
						service.detailView.setVisibility(View.GONE);
					}

					// With notice on (default true), the word is spoken as soon as its result
					// shows.
					if (PrefsHelper.getBooleanPref("notice", true)) {
						service.speakButton.performClick();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			break;

			case 112:
				try {
					service.progressBar.setVisibility(View.GONE);
					service.titleView.setText(R.string.lookup_error_hint);

				} catch (Exception e) {

				}
			break;

			case 113:
				try {					
					service.progressBar.setVisibility(View.GONE);					
					service.titleView.setText(R.string.network_error_hint);
				} catch (Exception e) {
					
				}
			break;
		}
		super.handleMessage(msg);
	}

}
