package com.ixtenia.ncenglish.reword;

import com.ixtenia.ncenglish.widget.CommonSearch;

/**
 * Search: only the groups holding the keyword are listed; clearing lists all again.
 */
class PayListenerFour implements CommonSearch.onSearchListener {
	final WordMainGroup owner;

	PayListenerFour(WordMainGroup owner) {
		this.owner = owner;
	}

	@Override
	public void searchSuccess(String key) {
		owner.adapter.keyword = key.trim();
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void searchEmpty() {
		owner.showToast("请输入搜索内容");
	}

	@Override
	public void searchClear() {
		owner.adapter.keyword = "";
		owner.adapter.notifyDataSetChanged();
	}
}
