/*
 * Opens the tapped article in a CommonWeb screen, passing its title and either its file URL or,
 * when it has no file, its inline content.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.util.CommonUtils;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

	final EnglishWriteInfo info;

	ArticleItemClickListener(EnglishWriteInfo info) {
		this.info = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position counts the list's header views, so subtract them to get the index
		// into info.articles; with one header, a tap at position 3 maps to article 2.
		position = position - info.listView.getHeaderViewsCount();
		Intent intent = new Intent();
		intent.setClass(info, CommonWeb.class);
		intent.putExtra("title", info.articles.get(position).getTitle());
		// Only one of "url" and "content" is sent, and the file URL wins when the article has one.
		if (CommonUtils.isNotEmpty(info.articles.get(position).getFileUrl())) {
			intent.putExtra("url",
					info.articles.get(position).getFileUrl()
							.getFileUrl(info));
		} else {
			intent.putExtra("content", info.articles.get(position).getContent());
		}

		info.startActivity(intent);
		info.onStartAnim();
	}
}
