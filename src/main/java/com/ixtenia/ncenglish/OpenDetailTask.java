/*
 * Opens the ArticalDetail screen for a tapped course row. It first releases the shared audio
 * player instance if there is one, ignoring any failure. It then passes the row position and the
 * whole cachedRecords list in a Bundle and runs the list screen's start animation.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;

import com.simple.widget.media.AudioPlayerManager;

import java.io.Serializable;

class OpenDetailTask implements Runnable {

	final CourseItemClickListener parent;
	private final int position;

	OpenDetailTask(final CourseItemClickListener parent, final int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			AudioPlayerManager manager = AudioPlayerManager.getInstance();
			if (manager != null) {
				manager.release();
			}
		} catch (Exception e) {
		}
		Intent intent = new Intent();
		intent.setClass(parent.index, ArticalDetail.class);
		Bundle bundle = new Bundle();
		// position is an index into the list sent as data.
		bundle.putInt("position", position);
		// The whole list goes along with the tapped index, so cachedRecords must be a Serializable
		// list.
		bundle.putSerializable("data", (Serializable) parent.index.cachedRecords);
		intent.putExtras(bundle);
		parent.index.startActivity(intent);
		parent.index.onStartAnim();
	}
}
