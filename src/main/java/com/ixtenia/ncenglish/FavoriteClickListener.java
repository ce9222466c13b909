/*
 * Toggles the favourite state of the shown article. It writes the change through setFavorite, with
 * 1 to add or 2 to remove, then updates the isFavorite flag, the icon on btnPlay and a toast.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.RecordBean;

class FavoriteClickListener implements View.OnClickListener {

	final NewsContent content;

	FavoriteClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {  
		try {
				RecordBean item = null;
				// Falls back to the list entry at pendingIndex when no detail record has loaded
				// yet.
				if(content.currentRecord == null){
					item = content.records.get(content.pendingIndex);
				}else{
					item = content.currentRecord;
				}
				// The empty catch below means any failure passes without a toast.
				if (!content.isFavorite) {
					content.setFavorite(item,1);
					content.isFavorite = true;
					content.btnPlay.setImageResource(R.drawable.btn_favor);
					content.showToast("收藏成功");
				} else {
					content.isFavorite = false;
					content.setFavorite(item,2);
					content.btnPlay.setImageResource(R.drawable.btn_share);
					content.showToast("取消收藏成功");
				}
		} catch (Exception e) {
		}
	}
}
