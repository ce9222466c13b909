package com.ixtenia.ncenglish.speak;

import android.os.AsyncTask;
import android.widget.TextView;

import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.LookupResult;

/**
 * Looks a word up (local dictionary first, then online; results kept in the screen's cache) and
 * fills a row, if the row still shows that word (the explanation view's tag).
 */
class WordInfoTask extends AsyncTask<String, Void, LookupResult> {
	final SpeakWordList owner;
	final TextView exp, pron, gra;

	WordInfoTask(SpeakWordList owner, TextView exp, TextView pron, TextView gra) {
		this.owner = owner;
		this.exp = exp;
		this.pron = pron;
		this.gra = gra;
	}

	@Override
	protected LookupResult doInBackground(String... params) {
		String word = params[0];
		if (owner.thumbCache == null) {
			owner.thumbCache = new android.support.v4.util.LruCache<String, LookupResult>(100);
		}
		LookupResult result = owner.thumbCache.get(word);
		if (result == null) {
			result = DictionaryLookup.queryLocalWord(word);
			if (result == null) {
				result = DictionaryLookup.lookupWord(word);
			}
			if (result != null) {
				owner.thumbCache.put(word, result);
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(LookupResult result) {
		if (result != null && result.getWord() != null && result.getWord().equalsIgnoreCase((String) exp.getTag())) {
			exp.setText(result.getTranslation());
			pron.setText(result.getExample());
			gra.setText(result.getExampleZh());
		}
	}
}
