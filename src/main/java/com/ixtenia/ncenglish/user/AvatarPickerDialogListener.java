/*
 * Handles the choice made in an image-source dialog by acting on the activity held in
 * picker.comment. Item 0 opens a gallery picker for any image type, and item 1 launches the camera
 * with its output sent to a cache file. Item 2 opens the first selected image in PictureBroser,
 * and any other item clears the selection and restores the placeholder image. Results of the two
 * started activities return to that activity under request codes 2 and 1.
 */
package com.ixtenia.ncenglish.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class AvatarPickerDialogListener implements DialogInterface.OnClickListener {

	final ChatInfoImagePickListener picker;

	AvatarPickerDialogListener(ChatInfoImagePickListener chat_imagePickListener) {
		picker = chat_imagePickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {

			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			picker.comment.startActivityForResult(intent, 2);

		} else if (which == 1) {
			Intent intent = new Intent();
			// The file is stored on the activity and not just passed on, because the camera writes
			// the photo to this file's URI instead of returning it. The activity therefore needs
			// the same path later.
			picker.comment.cameraFile = ImageFileHelper.createCacheFile(
					"tempcap.kxg", 1);
			if (FileUtils.isStorageAvailable()) {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(picker.comment.cameraFile));
				picker.comment.startActivityForResult(intent, 1);
			} else {
				picker.comment.showToast("请检测SD卡是否存在");
			}
		} else if (which == 2) {
			String path = null;
			// With nothing selected, an empty path is sent, and PictureBroser finishes itself when
			// its url extra is empty.
			if (picker.comment.imagePaths.size() >= 1) {
				path = picker.comment.imagePaths.get(0);
			} else
				path = "";
			// 预览图片
			picker.comment.startActivity(new Intent(picker.comment,
					PictureBroser.class).putExtra("url", path));
			picker.comment.overridePendingTransition(R.anim.shake,
					R.anim.zoom_out);
		} else {
			// 清空集合
			picker.comment.imagePaths.clear();
			picker.comment.photoPreview.setImageResource(R.drawable.image_add);
		}

	}
}
