/*
 * Handles the recording pop's buttons. Cancel hides and resets the pop; publish uploads the
 * recorded file to Bmob, and UploadListener posts the comment once the upload succeeds.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.widget.PopRecordView.onPoPSendListener;

import java.io.File;

class PopSendListener implements onPoPSendListener {

	final CommentFragment f;

	PopSendListener(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void onCancel() {
		f.popRecord.setVisibility(View.GONE);
		f.popRecord.stopAndReset();
	}

	@Override
	public void onPublish(String path, String comment, int duration) {
		Bmob.initialize(f.getActivity(), "YOUR_BMOB_APP_ID");
		File file = new File(path);
		// The BmobFile is handed to UploadListener so the uploaded file can be attached to the
		// comment.
		BmobFile bmobFile = new BmobFile(file);
		bmobFile.upload(f.getActivity(),
				new UploadListener(this, bmobFile, comment, duration));
	}

}
