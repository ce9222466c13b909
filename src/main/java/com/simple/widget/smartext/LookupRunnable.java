/*
 * Background task that looks up service.currentWord in lower case and reports back through
 * service.uiHandler. It sends 110 with the result, 112 when no translation came back, or 113 when
 * there is no network. Exceptions are printed and send nothing.
 */
package com.simple.widget.smartext;

import android.os.Message;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.util.Locale;

class LookupRunnable implements Runnable {
	final ClipbardService service;

	LookupRunnable(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			LookupResult result = null;
			// Words made only of ASCII letters go to lookupWord without a network check. Any other
			// text needs the network for lookupHujiang.
			if (service.matchesPattern("^[A-Za-z]+$", service.currentWord)) {
				result = DictionaryLookup.lookupWord(service.currentWord.toLowerCase(Locale.getDefault()));
			} else {
				if (NetworkUtil.isNetworkAvailable(service)) {
					result = DictionaryLookup.lookupHujiang(service.currentWord.toLowerCase(Locale.getDefault()));
				} else {
					// Only 113 is sent here; the lookup-error message is skipped.
					service.uiHandler.sendEmptyMessage(113);
					return;
				}
			}

			// A result with an empty translation counts as a failed lookup.
			if (result != null && CommonUtils.isNotEmpty(result.getTranslation())) {
				Message msg = service.uiHandler.obtainMessage();
				msg.what = 110;
				msg.obj = result;
				service.uiHandler.sendMessage(msg);

			} else {
				service.uiHandler.sendEmptyMessage(112);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
