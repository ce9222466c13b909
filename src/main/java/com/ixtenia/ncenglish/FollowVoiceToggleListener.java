/*
 * Flips the "follow_voice" preference, which defaults to true, and switches the given icon to
 * match the new value. Any exception is swallowed, so a failed toggle leaves no trace.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

class FollowVoiceToggleListener implements View.OnClickListener {
	final ModelFollowRead host;
	private final ImageView voiceIcon;

	FollowVoiceToggleListener(ModelFollowRead owner, ImageView icon) {
		this.host = owner;
		this.voiceIcon = icon;
	}

	public void onClick(View paramView) {
		try {
			// The current value is read and its opposite is written. Example: when the preference
			// is unset it reads true, so the first click stores false and shows the closed icon.
			if (PrefsHelper.getBooleanPref("follow_voice", true)) {
				this.voiceIcon.setImageResource(R.drawable.icon_voice_close);
				PrefsHelper.putBooleanPref("follow_voice", false);
			} else {
				this.voiceIcon.setImageResource(R.drawable.icon_voice_open);
				PrefsHelper.putBooleanPref("follow_voice", true);
			}
		} catch (Exception localException) {
		}
	}
}
