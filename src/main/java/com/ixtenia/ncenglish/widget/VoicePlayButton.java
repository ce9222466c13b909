/*
 * A compound view that inflates a media row and plays an audio URL. The URL is resolved to a
 * hashed file name in the app's audio cache, either when the play button is clicked or when
 * startPlay is called. If the cached file is big enough, it goes straight to playAudioLocal.
 * Otherwise the file is downloaded with xUtils HttpUtils to that same cache path and played once
 * the download succeeds. The URL last given to startPlay is kept in filePath, so later clicks
 * replay it.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.File;

public class VoicePlayButton extends RelativeLayout {
	private ProgressBar loadPb, pb;
	private ImageButton startMedia;
	private TextView mTextView, audioDur, audioTime, loadText;
	String filePath;

	/**
	 * Child views and the click handler are bound in this constructor; the one-argument
	 * constructor delegates to it.
	 */
	public VoicePlayButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated with no parent and then added with addView, so the inflated
		// root's own layout attributes are not applied and it gets this layout's default params.
		View view = LayoutInflater.from(context).inflate(
				R.layout.media_play_item, null);
		loadPb = (ProgressBar) view.findViewById(R.id.ProgressBar02);
		pb = (ProgressBar) view.findViewById(R.id.ProgressBar01);
		startMedia = ((ImageButton) view.findViewById(R.id.play_btn));
		mTextView = ((TextView) view.findViewById(R.id.textCount));
		loadText = (TextView) view.findViewById(R.id.loadTxt);
		audioTime = (TextView) view.findViewById(R.id.startTime);
		audioDur = (TextView) view.findViewById(R.id.endTime);
		startMedia.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read at click time, so a click before any startPlay passes null.
				// getCacheKey rejects null, and downloadAndPlay silently swallows that error.
				startPlay(filePath);
			}
		});
		addView(view);

	}

	public VoicePlayButton(Context context) {
		this(context, null);
	}

	private LayoutParams createLayoutParams() {
		return new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 根据全路径返回音频文件存储key
	 */
	private String getCacheKey(String url) {
		if (url != null) {
			String pattern = "[.:/,%?&=]";
			String replacement = "+";

			url = url.replaceAll(pattern, replacement);
			url = url.replaceAll("[" + replacement + "]+", replacement);
			return CommonUtils.digestToHex(url);
		} else {
			throw new RuntimeException("Null url passed in");
		}
	}

	public boolean checkFileAvab(String path) {
		boolean flag = false;
		try {
			File file = new File(path);

			// A missing file, a file under 500 bytes, or any error while checking counts as
			// unavailable, so an empty or partial file leads to a fresh download.
			if (file.exists() && file.length() >= 500) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	public void downloadAndPlay(String url, final boolean showTip) {
		// Any exception, including the null-URL error from getCacheKey, is caught and dropped, so
		// callers get no signal of failure.
		try {
			// No separator is inserted between directory and key, so the file lands inside the
			// cache directory only if audioCacheDir already ends with one.
			final String local = AppConfig.audioCacheDir + getCacheKey(url);
			if (checkFileAvab(local)) {
				this.playAudioLocal(local);
			} else {
				HttpUtils http = new HttpUtils();
				// The download writes to the same path the cache check used, so after a successful
				// download the next call finds the file and skips the network.
				http.download(url, local, false, false,
						new RequestCallBack<File>() {

							@Override
							public void onLoading(long count, long current,
									boolean isUploading) {

							}

							@Override
							public void onFailure(HttpException t, String strMsg) {
								// On failure only a toast is shown; nothing is played and no retry
								// is made.
								Toast.makeText(NCEnglishApp.getInstance(),
										"获取网络发音失败", Toast.LENGTH_SHORT)
										.show();
							}

							@Override
							public void onStart() {
								// startPlay always passes true, so fetches started by a click or
								// by startPlay are announced.
								if (showTip)
									Toast.makeText(NCEnglishApp.getInstance(),
											"正在获取网络发音..", Toast.LENGTH_SHORT)
											.show();
							}

							@Override
							public void onSuccess(ResponseInfo<File> t) {
								VoicePlayButton.this.playAudioLocal(local);
							}

						});
			}
		} catch (Exception e) {
		}
	}

	public void playAudioLocal(String path) {
	}

	public void setText(int resid) {
		this.mTextView.setText(resid);
	}

	public void setText(CharSequence text) {
		this.mTextView.setText(text, TextView.BufferType.NORMAL);
	}

	public void setText(String word) {
		this.mTextView.setText(word);
	}

	public void setTextColor(int id) {
		this.mTextView.setTextColor(id);
	}

	public void setTextSize(float size) {
		this.mTextView.setTextSize(size);
	}

	public void startPlay(String filePath) {
		// The URL is stored before downloading so that the play button replays this URL.
		this.filePath = filePath;
		this.downloadAndPlay(filePath, true);
	}
}
