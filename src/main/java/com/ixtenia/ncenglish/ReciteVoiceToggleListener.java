package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Flips the "write_voice" preference, default true, and sets the icon to the new state.
 */
class ReciteVoiceToggleListener implements View.OnClickListener {
	final ModelReciteRead host;
	private final ImageView voiceIcon;

	ReciteVoiceToggleListener(ModelReciteRead owner, ImageView icon) {
		this.host = owner;
		this.voiceIcon = icon;
	}

	public void onClick(View paramView) {
		try {
			if (PrefsHelper.getBooleanPref("write_voice", true)) {
				this.voiceIcon.setImageResource(R.drawable.icon_voice_close);
				PrefsHelper.putBooleanPref("write_voice", false);
			} else {
				this.voiceIcon.setImageResource(R.drawable.icon_voice_open);
				PrefsHelper.putBooleanPref("write_voice", true);
			}
		} catch (Exception localException) {
		}
	}
}
