/*
 * Opens EnglishProverbDetail for the tapped row, passing the row index in a Bundle, then runs the
 * list screen's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ProverbItemClickListener implements AdapterView.OnItemClickListener {
	final EnglishProverb proverb;

	ProverbItemClickListener(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 传递到详情页面
		Intent intent = new Intent(this.proverb, EnglishProverbDetail.class);
		Bundle bundle = new Bundle();

		// The key "Position" must match the key the detail screen reads for its starting page.
		bundle.putInt("Position", position);
		intent.putExtras(bundle);
		this.proverb.startActivity(intent);
		this.proverb.onStartAnim();
	}
}
