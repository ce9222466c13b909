/*
 * Dialog whose seek bar sets the music-stream volume directly through AudioManager. onCreate sizes
 * the layout to the screen and sets the bar's range and position from the stream's maximum and
 * current volume, so each bar step is one stream volume step. Drags reach setVolume through
 * VolumeSeekListener, which applies the value and notifies volumeListener if it is set.
 * VolumeShowListener reveals the layout and plays the entry effect.
 */
package com.ixtenia.ncenglish.base;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

public class VolumeDialog extends Dialog {
	protected int maxVolume = 0;
	protected int currentVolume=0;
	protected AudioManager audioManager = null;
	private Context context;
	private SeekBar volumeSeekBar;
	RelativeLayout rootLayout;
	private VolumeChangeListener volumeListener;
	Effectstype showEffect = null;
	private int animDuration = -1;

	public VolumeDialog(Context context, int flag) {
		super(context, R.style.BaseDialog);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_set_volume);
		volumeSeekBar = (SeekBar) findViewById(R.id.volumeSeekBar);
		rootLayout = (RelativeLayout)findViewById(R.id.volumeRootLayout);
		int screenWidth = CommonUtils.getScreenWidth(context);
		// Screens at least 1000 px wide get 79% of the width, narrower ones 88%.
		if (screenWidth >= 1000) {
			rootLayout.setMinimumWidth((int)(screenWidth * 0.79));//设置Layout的宽度
		} else {
			rootLayout.setMinimumWidth((int)(screenWidth * 0.88));//设置Layout的宽度
		}

		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		//最大音量读取
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//当前音量读取
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeSeekBar.setMax(maxVolume);
		volumeSeekBar.setProgress(currentVolume);

		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		setOnShowListener(new VolumeShowListener(this));
	}

	void setVolume(int progress) {
		// Flags of 0 change the volume without showing the system volume panel.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		if (volumeListener != null) {
			volumeListener.onVolumeChanged(progress);
		}
	}

	/**
	 * animDuration stays -1 within this class, so the effect runs for 700 ms on the root layout.
	 */
	void playEffect(Effectstype effecttype) {
		final BaseEffects animator = effecttype.getAnimator();
		if (animDuration != -1) {
			animator.setDuration(Math.abs(animDuration));
		} else{
			animator.setDuration(Math.abs(700));
		}
		animator.start(rootLayout);
	}
}
