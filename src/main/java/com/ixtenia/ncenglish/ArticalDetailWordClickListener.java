/*
 * Looks up a tapped word from the article's word list in an external dictionary app, or shows a
 * dialog when that app is not installed.
 */
package com.ixtenia.ncenglish;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.more.GameCenter;

class ArticalDetailWordClickListener implements AdapterView.OnItemClickListener {

	final ArticalDetail articalDetail;

	ArticalDetailWordClickListener(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 查词

		String mWord = articalDetail.wordLearnList.get(position).getWord();
		// When the dictionary package is missing, dialog 2 is shown and no activity is started.
		if (!GameCenter.isPackageInstalled(articalDetail, "com.ixtenia.ecdict")) {
			articalDetail.showDialog(articalDetail, 2);
		} else {
			Intent intent = new Intent();
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// NEW_TASK together with an explicit component opens the other app's WordDetail screen
			// directly.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(new ComponentName("com.ixtenia.ecdict", "com.ixtenia.ecdict.WordDetail"));
			intent.putExtra("word", articalDetail.wordLearnList.get(position).getWord());
			// The database name is dict_ plus the first character of the trimmed word; for
			// example, "apple" gives dict_a. A word that is all whitespace throws
			// StringIndexOutOfBoundsException here.
			intent.putExtra("dbName", "dict_" + String.valueOf(mWord.trim().charAt(0)));
			articalDetail.startActivity(intent);
			articalDetail.onStartAnim();
		}

	}

}
