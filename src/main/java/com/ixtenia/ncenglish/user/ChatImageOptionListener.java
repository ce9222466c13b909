/*
 * Acts on the choice made in the dialog built by ChatImagePickClickListener, whose item order
 * fixes the meaning of which: 0 picks a local image, 1 takes a photo, 2 previews and any higher
 * index deletes. The gallery result comes back to the publish screen under request code 2 and the
 * camera result under 1.
 */
package com.ixtenia.ncenglish.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class ChatImageOptionListener  implements DialogInterface.OnClickListener {

	final ChatImagePickClickListener picker;

	ChatImageOptionListener(ChatImagePickClickListener picker){
		this.picker = picker;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// 本地选择
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			picker.activity
					.startActivityForResult(intent, 2);
		} else if (which == 1) {
			// 相机拍照
			Intent intent = new Intent();
			// The capture target is stored on the activity as photoFile, and the camera is told to
			// write its output there.
			picker.activity.photoFile = ImageFileHelper
					.createCacheFile("tempcap.kxg",
							1);
			if (FileUtils.isStorageAvailable()) {
				// 指定开启系统相机的Action
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(picker.activity.photoFile));
				picker.activity
						.startActivityForResult(intent, 1);
			} else {
				// Without available storage the camera is not started; only a toast is shown.
				picker.activity.showToast("请检测SD卡是否存在");
			}
		} else if (which == 2) {
			// 预览照片
			String pUrl = picker.activity.picPaths.size() >= 1 ? picker.activity.picPaths
					.get(0) : "";
			picker.activity
					.startActivity(new Intent(picker.activity, PictureBroser.class)
							.putExtra("url", pUrl));
			picker.activity.overridePendingTransition(R.anim.slide_right_in,
					R.anim.fade_out);
		} else {
			// 删除照片
			picker.activity.picPaths.clear();
			picker.activity.pickedImageView.setImageResource(R.drawable.imagepub);
		}
	}
}
