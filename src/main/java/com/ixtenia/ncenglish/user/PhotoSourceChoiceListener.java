/*
 * Handles the avatar source dialog for ActivityUserInfo, starting either a gallery pick or a
 * camera shot whose result comes back to the activity under request code 0 or 1.
 */
package com.ixtenia.ncenglish.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.FileUtils;

import java.io.File;

/**
 * Item 0 picks from the gallery (request 0); item 1 shoots with the camera into avatarFileName at
 * the external storage root (request 1).
 */
class PhotoSourceChoiceListener implements DialogInterface.OnClickListener {

	final ActivityUserInfo activity;

	PhotoSourceChoiceListener(ActivityUserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 is treated as the camera.
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 0);
		} else if (FileUtils.isStorageAvailable()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
			// it in the result, so request 1 must read the file from there.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), activity.avatarFileName)));
			activity.startActivityForResult(intent, 1);
		} else {
			// Without external storage the camera is not started.
			activity.showToast(R.string.no_sdcard);
		}
	}
}
