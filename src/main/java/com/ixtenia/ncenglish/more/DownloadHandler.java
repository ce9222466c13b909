/*
 * Turns the integer codes posted by GameInstaller.downloadFile and UnzipRunnable into UI work on
 * the installer's shared fields, so background threads never touch views directly. It is bound to
 * the looper of the thread that constructs the installer. Codes that end a run dismiss the dialog
 * and show a toast. Code 2 goes on to install the APK, and code 3 switches the dialog to its size
 * text and starts unzipping. Code 5 also reports result 2 to the listener.
 */
package com.ixtenia.ncenglish.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.NewDataToast;

/**
 * 下载更新用的的Handler,解决子线程不能更新UI界面问题
 * 
 */
class DownloadHandler extends Handler {

	DownloadHandler(GameInstaller owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Codes 53 to 4 swallow any exception, for example views that were never bound because
		// building the dialog failed; codes 5 to 7 do not.
		case 53:
		case 0:
			try {
				owner.dismissDialog();
				NewDataToast.makeText(
						owner.context,
						ResourceHelper.getString(R.string.download_error)).show();
			} catch (Exception e) {
			}

			break;
		case 1:
			try {
				// progress, currentSize and totalSize must be set before code 1 is posted; this
				// only copies them onto the bound views.
				owner.progressBar.setProgress(owner.progress);
				owner.progressText.setText(owner.currentSize + "/"
						+ owner.totalSize);
			} catch (Exception e) {
			}

			break;
		case 2:
			try {
				owner.dismissDialog();
				owner.installApk();
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				owner.sizeText.setVisibility(View.VISIBLE);
				owner.progressLayout.setVisibility(View.GONE);
				owner.unpackInBackground();
			} catch (Exception e) {
			}

			break;
		case 4:
			try {
				owner.dismissDialog();
				NewDataToast.makeText(
						owner.context,
						ResourceHelper.getString(R.string.updater_error)).show();
			} catch (Exception e) {
			}
			break;
		case 5:
			owner.dismissDialog();
			if (owner.listener != null) {
				owner.listener.notifyCheckResult(2);
			}
			NewDataToast.makeText(owner.context, ResourceHelper
					.getString(R.string.game_msg_success)).show();
			break;
		case 6:
			owner.dismissDialog();
			NewDataToast.makeText(owner.context, ResourceHelper
					.getString(R.string.game_msg_failure)).show();
			break;
		case 7:
			owner.dismissDialog();
			NewDataToast.makeText(owner.context, ResourceHelper
					.getString(R.string.game_msg_canceled)).show();
			break;
		default:
			break;

		}
	}

	final GameInstaller owner;
}
