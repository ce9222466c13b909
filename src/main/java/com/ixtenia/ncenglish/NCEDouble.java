/*
 * An activity that shows one lesson's text, scraped from a web page, next to a local audio file
 * that it plays with a seek bar and time label. onCreate reads the place, bookNum and title
 * extras, binds the views, builds the audio path from bookNum and calls initWebView;
 * initViewsAndEvents then starts fetchContent on a worker thread. startPlayback creates a player
 * controller whose progress callbacks reach onProgress. pausePlayer and onLoopChanged release that
 * controller, and the lifecycle methods switch the static AudioPlayerManager.progressEnabled flag.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.ProgressListener;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;

public class NCEDouble extends LrcPlayerActivity implements ProgressListener {

	/**
	 * Template address; fetchContent swaps the "hello" placeholder for the place value.
	 */
	private String url = "http://www.tingclass.net/show-5043-hello-1.html";
	String place = "30092";
	WebView webView;
	LinearLayout contentLayout;
	String contentHtml,bookNum;
	boolean loading = false;
	private WebViewClient webViewClient = new NCEDoubleWebViewClient(this);
	private TextView progressLabel;
	private SeekBar seekBar;
	Handler handler = new NCEDoubleHandler(this);
	private HttpHandler<File> downloadTask;

	public void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setAppCachePath(AppConfig.webCachePath);
		webView.setWebViewClient(webViewClient);
		btnRight.setVisibility(View.INVISIBLE);
		playPauseButton.setOnClickListener(new DownloadPlayClickListener(this));
		seekBar.setOnSeekBarChangeListener(new NoOpSeekBarListener(this));
	}

	@Override
	public void onProgress(int progress, int duration) {
		// The callback's arguments are ignored; position and duration are read from the
		// MediaPlayer itself, and nothing changes while it is paused.
		if (playerController != null && playerController.mediaPlayer != null) {
			if (playerController.mediaPlayer.isPlaying()) {
				this.currentPosition = playerController.mediaPlayer.getCurrentPosition();
				this.duration = playerController.mediaPlayer.getDuration();
				// The seek bar works in the player's milliseconds, so a position of 42000 in a
				// 180000 track sets max 180000 and progress 42000.
				this.seekBar.setMax(this.duration);
				this.seekBar.setProgress(currentPosition);
				this.progressLabel.setText(new StringBuilder(String.valueOf(CommonUtils.formatClock(currentPosition))).append("/").append(CommonUtils.formatClock(this.duration)).toString());
			}
		}
	}

	public void downloadAudio(String url, int doneMessage) {
		// Without storage the handler gets message 53 and no download starts.
		if (!FileUtils.isStorageAvailable()) {
			handler.sendEmptyMessage(53);
			return;
		}
		// The file is saved at currentTitle, the path startPlayback later plays. The task is kept
		// so onDestroy can cancel it.
		downloadTask = new HttpUtils().download(url, this.currentTitle, false, false, new Mp3DownloadCallback(this, doneMessage));
	}

	@Override
	public void onLoopChanged(boolean paramBoolean) {
		try {
			// Setting the position to zero and dropping the controller makes the next
			// startPlayback begin at the start.
			this.currentPosition = 0;
			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception e) {

		}
	}

	public void loadContentInBackground() {
		new Thread(new LoadDataTask(this)).start();
	}

	public void fetchContent() {
		try {
			url = url.replace("hello", place);
			// HTTP errors are ignored so an error page is still parsed. A 5 second timeout or any
			// failure lands in the catch and leaves contentHtml unchanged.
			Document doc = Jsoup.connect(url).data("query", "Java").ignoreHttpErrors(true)
					.userAgent("Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0; BIDUBrowser 2.x)").timeout(5000).get();
			// If no such div exists, first() gives null and the next line throws into the catch.
			Element li = doc.select("div[id=arti_tab_1]").first();
			li.select("div[class=fl]").remove();
			li.select("div[class=mp3-player-con]").remove();
			li.select("a").remove();
			// A fixed site caption is cut out, then the relaxed whitelist keeps basic formatting
			// tags and drops scripts.
			this.contentHtml = Jsoup.clean(li.toString().replace("内容来自 听力课堂网：", ""), Whitelist.relaxed());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSpeedIndexChanged(int arg0) {

	}

	public void startPlayback() {
		try {
			stopPlayback();
			this.loading = false;
			playerController = AudioPlayerManager.createInstance();
			playerController.setListener(this);
			playerController.play(currentTitle);
			playPauseButton.setImageResource(R.drawable.btn_pause);
			// A nonzero seekOffset wins over the saved position and is reset below so it applies
			// once. With offset 0 and position 42000, playback resumes at 42000.
			if (seekOffset == 0)
				playerController.mediaPlayer.seekTo(currentPosition);
			else {
				playerController.mediaPlayer.seekTo(seekOffset);
			}
			seekOffset = 0;
		} catch (Exception e) {

		}
	}

	public void stopAndReleaseScreen() {
		try {
			pausePlayer();
			// 128 is the platform's keep-screen-on window flag.
			getWindow().clearFlags(128);
		} catch (Exception e) {

		}
	}

	@Override
	public void onPositionChanged(int position) {

	}

	public void pausePlayer() {
		try {
			// Turns progress reporting off for every player, not only this one.
			AudioPlayerManager.progressEnabled = false;
			if (playerController != null) {
				playerController.cancelTimers();
				this.playPauseButton.setImageResource(R.drawable.btn_play);
				// Released whether or not it is playing, and the reference is dropped.
				playerController.release();
				playerController = null;
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void initViewsAndEvents() {
		loadContentInBackground();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_mp3);
		Intent i = getIntent();
		this.place = i.getStringExtra("place");
		this.bookNum = i.getStringExtra("bookNum");
		this.initTitleBar(i.getStringExtra("title"));
		this.webView = (WebView) findViewById(R.id.common_webview);
		this.contentLayout = (LinearLayout) findViewById(R.id.common_content);
		this.playPauseButton = (ImageButton) findViewById(R.id.media_play);// 播放、暂停、STOP按钮
		this.progressLabel = (TextView) findViewById(R.id.progress_label);
		this.seekBar = (SeekBar) findViewById(R.id.bottom_seek);
		currentTitle = AppConfig.audioPath + "nce" + bookNum + ".eng";
		initWebView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The pending download is cancelled before the player is stopped.
		if (downloadTask != null) {
			downloadTask.cancel();
			downloadTask = null;
		}
		this.stopAndReleaseScreen();
	}

	@Override
	protected void onResume() {
		try {
			AudioPlayerManager.progressEnabled = true;
			// The progress timer restarts only for audio still playing and not looping.
			if ((playerController != null) && (playerController.mediaPlayer != null) && (playerController.mediaPlayer.isPlaying()) && (!this.isLooping)) {
				playerController.startProgressTimer();
			}
		} catch (Exception e) {

		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Timers stop but the controller is kept, so onResume can restart them.
			AudioPlayerManager.progressEnabled = false;
			if (playerController != null) {
				playerController.cancelTimers();
			}
		} catch (Exception e) {

		}
	}

}
