/*
 * Handles a pick from the owner's video options list: position 0 opens the URL in the MX player
 * pro app, position 1 hands it to any app that views video/mp4, and other positions show a toast
 * saying it was added to the download list; mdialog is dismissed afterwards.
 */
package com.ixtenia.ncenglish.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.util.CommonUtils;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final ThemedActivity owner;
	
	private final String url;
	
	VideoItemClickListener(ThemedActivity activity,String url) {
		this.owner = activity;
		this.url = url;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		   try {
			   // If that package is missing or starting its screen throws, the owner's
			   // showMxPlayer is called instead.
			   if (pos == 0) {
				   if (CommonUtils.isPackageInstalled(owner, "com.mxtech.videoplayer.pro")) {
					   try {
						   Intent i = new Intent();
								i.setAction(Intent.ACTION_VIEW);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.setClassName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen");
								i.setDataAndType(Uri.parse(url), "video/mp4");
								owner.startActivity(i);
					    } catch (Exception e) {
						    owner.mdialog.dismiss();
						    owner.showMxPlayer();
					    }	
					 } else {
					    owner.mdialog.dismiss();
					    owner.showMxPlayer();
				   }
			   } 
			   else if (pos == 1) {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.setDataAndType(Uri.parse(url), "video/mp4");
				owner.startActivity(i);
			   } 
			   else {
				owner.showToast("已经加入下载列表");
			   }
			   owner.mdialog.dismiss();
		   } catch (Exception e) {
			e.printStackTrace();
			if (pos == 1) {
				owner.showMxPlayer();
			}
		   } finally {
			// Runs on every path, so the dialog still closes after an exception.
			owner.mdialog.dismiss();
		  }
	}
}
