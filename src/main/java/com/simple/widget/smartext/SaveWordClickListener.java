/*
 * Click listener that saves service.currentWord as a WordUserLearn through LocalDbDao. It shows a
 * success toast, or a failure toast when any step throws.
 */
package com.simple.widget.smartext;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;

class SaveWordClickListener implements View.OnClickListener {

	final ClipbardService service;

	SaveWordClickListener(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		try {
			LocalDbDao dbDao = new LocalDbDao();

			WordUserLearn wordUserLearn = new WordUserLearn();
			wordUserLearn.setWord(service.currentWord);

			// Only after a 110 result has set pendingFlag is the title text stored as the
			// translation; otherwise an empty string is saved.
			if (service.pendingFlag) {
				wordUserLearn.setWordZh(service.titleView.getText().toString());
			} else {
				wordUserLearn.setWordZh("");
			}
			// After a 110 result with an example, detailView holds the bracketed example text.
			wordUserLearn.setYb(service.detailView.getText().toString());

			dbDao.saveNewWord(wordUserLearn);
			Toast.makeText(service, R.string.add_learn_success, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(service, R.string.add_learn_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
