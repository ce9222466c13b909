package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the chapter list of the tapped book, passed under the extra "bean".
 */
class MeiwenPageItemClickListener implements AdapterView.OnItemClickListener {
	final MeiwenPage page;

	MeiwenPageItemClickListener(MeiwenPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.startActivity(new Intent(page, MeiwenIndex.class).putExtra("bean", page.beanList.get(position)));
		page.onStartAnim();
	}
}
