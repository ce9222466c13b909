/*
 * Opens the screen matching the tapped entry's desc code, then runs the store's start animation.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.ActivityDailyStore;
import com.ixtenia.ncenglish.RecordActivity;
import com.ixtenia.ncenglish.tools.EnglishProverbDetail;
import com.ixtenia.ncenglish.tools.EnglishWrite;
import com.ixtenia.ncenglish.tools.oral.OralEngResult;

class EnglishStoreItemClickListener implements AdapterView.OnItemClickListener {
	final EnglishStore store;

	EnglishStoreItemClickListener(EnglishStore store) {
		this.store = store;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Five codes open RecordActivity in personal mode with resType nce 1, ted 2, voa 3,
		// profession 4 and music 5. The codes dw, yanyu, write and oral open their own screens,
		// the last two with fixed extras ("写作收藏" means writing favourites, "口语收藏" oral
		// favourites). A code not listed leaves the intent without a target class.
		switch (store.games.get(position).getDesc()) {
		case "nce":
			intent.setClass(store, RecordActivity.class);
			intent.putExtra("personal", true);
			intent.putExtra("resType", 1);
			break;
		case "ted":
			intent.setClass(store, RecordActivity.class);
			intent.putExtra("personal", true);
			intent.putExtra("resType", 2);
			break;
		case "voa":
			intent.setClass(store, RecordActivity.class);
			intent.putExtra("personal", true);
			intent.putExtra("resType", 3);
			break;
		case "dw":
			intent.setClass(store, ActivityDailyStore.class);
			break;
		case "yanyu":
			intent.setClass(store, EnglishProverbDetail.class);
			break;
		case "write":
			intent.setClass(store, EnglishWrite.class);
			intent.putExtra("level", "-2");
			intent.putExtra("title", "写作收藏");
			break;
		case "oral":
			intent.setClass(store, OralEngResult.class);
			intent.putExtra("classText", "口语收藏");
			intent.putExtra("classID", 9180);
			break;
		case "profession":
			intent.setClass(store, RecordActivity.class);
			intent.putExtra("personal", true);
			intent.putExtra("resType", 4);
			break;
		case "music":
			intent.setClass(store, RecordActivity.class);
			intent.putExtra("personal", true);
			intent.putExtra("resType", 5);
			break;
		}
		store.startActivity(intent);
		store.onStartAnim();
	}
}
