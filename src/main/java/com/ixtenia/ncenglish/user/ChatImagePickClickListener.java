/*
 * Opens the image choice dialog for the publish screen. Preview and delete are offered only when a
 * non-empty first picked path exists. The item order must match the indexes handled in
 * ChatImageOptionListener.
 */
package com.ixtenia.ncenglish.user;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ChatImagePickClickListener  implements View.OnClickListener {

	final ChatInfoPublish activity;
	
	ChatImagePickClickListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		String[] items = null;
		String pUrl = activity.picPaths.size() >= 1 ? activity.picPaths.get(0) : "";
		if (CommonUtils.isNotEmpty((Object) pUrl)) {
			items = new String[] { "选择本地图片", "相机拍照", "预览照片", "删除照片" };
		} else {
			items = new String[] { "选择本地图片", "相机拍照" };
		}
		new AlertDialog.Builder(activity)
				.setTitle("图片选择")
				.setItems(items, new ChatImageOptionListener(this))
				.create().show();
	}
}
