/*
 * Plays a word's pronunciation through one shared instance. It tries a local .voc file first, then
 * a cached download, then a fresh download, and falls back to text-to-speech when the download
 * fails. The MediaPlayer is reset and given a prepared listener that starts it, so setting the
 * data source and calling prepare begins playback. A completion listener then posts message 1 to
 * the handler, which replays while repeatCount allows. The stopped flag is cleared by each play
 * request and set by stopAll, resetPlayer and release, so a late download result can skip playing.
 * The tts engine is assigned only in initTts and is cleared again if its initialization fails.
 */
package com.simple.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.lidroid.xutils.HttpUtils;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NoticeToastHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class PronunciationPlayer {

	/**
	 * Created lazily by getInstance on first use and then reused by every caller.
	 */
	private static PronunciationPlayer instance;
	MediaPlayer player = null;
	TextToSpeech tts = null;
	private HashMap<String, String> ttsParams = null;
	/**
	 * Counts the remaining plays for playWordWithRepeat. PlaybackHandler decrements it after each
	 * completion and replays while it stays at least 1, so 0 or 1 means a single play.
	 */
	int repeatCount = 0;
	public boolean stopped = false;

	Handler handler = new PlaybackHandler(this);

	public static PronunciationPlayer getInstance() {
		if (instance == null) {
			instance = new PronunciationPlayer();
		}
		return instance;
	}

	/**
	 * Turns a URL into a cache file name. Each of . : / , % ? & = becomes +, runs of + collapse
	 * into one, and the result is hashed to hex. For example, "a.b//c" becomes "a+b+c" before
	 * hashing.
	 */
	private String encodeUrl(String url) {
		if (url == null)
			throw new RuntimeException("Null url passed in");
		url = url.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
		return CommonUtils.digestToHex(url);
	}

	/**
	 * Plays a local file. preparePlayer resets the MediaPlayer and installs the listener that
	 * starts it, so prepare() here triggers playback. The file descriptor is handed to the player
	 * before the stream is closed in finally. Empty paths and any failure are silently ignored.
	 */
	public void playFile(String filePath) {
		FileInputStream fis = null;
		try {
			if (CommonUtils.isNotEmpty(filePath)) {
				preparePlayer(false);
				fis = new FileInputStream(new File(filePath));
				player.reset();
				player.setDataSource(fis.getFD());
				player.prepare();
				// Each play replaces the previous completion listener, and that listener drives
				// the repeat loop through the handler.
				player.setOnCompletionListener(new ReplayOnCompletionListener(this));
			}

		} catch (Exception e) {
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void downloadAndPlay(String audioUrl, String word,
			final boolean showMessage) {
		try {
			stopped = false;
			// The cache path is the audio cache directory plus the hashed URL. A file that fails
			// isCachedFileValid is downloaded again to the same path, and the callback plays it.
			final String path = AppConfig.audioCacheDir + encodeUrl(audioUrl);
			if (isCachedFileValid(path)) {
				playFile(path);
			} else {
				HttpUtils fileDownloader = new HttpUtils(5000);
				fileDownloader.download(audioUrl, path, false, false,
						new AudioDownloadCallback(this, showMessage, path, word));
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Must run before speakText can speak. It builds the params that route speech to the music
	 * stream, creates the engine once with pitch 0.9, and stops any speech in progress.
	 */
	public void initTts(final Context context, final String word) {
		try {
			ttsParams = new HashMap<String, String>();
			ttsParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
					String.valueOf(AudioManager.STREAM_MUSIC));
			if (tts == null) {
				tts = new TextToSpeech(context, new TtsInitListener(this));
				tts.setPitch((float) 0.9);
			}
			if (tts != null && tts.isSpeaking()) {
				tts.stop();
			}
		} catch (Exception e) {
			try {
				if (tts != null) {
					tts.shutdown();
					tts = null;
				}
			} catch (Exception e1) {
			}
		}
	}

	public void speakText(final String word) {
		try {
			if (ttsParams != null && tts != null) {
				// QUEUE_ADD appends to the engine's queue, so repeated calls are spoken in
				// sequence instead of interrupting each other.
				tts.speak(word, TextToSpeech.QUEUE_ADD, ttsParams);
			} else {
				NoticeToastHelper.showNotice(NCEnglishApp.getInstance(), R.string.no_engine);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reuses the single MediaPlayer. resetPlayer sets stopped, so it is cleared again right after.
	 * In silent mode a notice is shown, but setup continues.
	 */
	public void preparePlayer(boolean showMessage) {
		resetPlayer();
		stopped = false;
		try {
			if (CommonUtils.isSilent(NCEnglishApp.getInstance())) {
				NoticeToastHelper.showNotice(NCEnglishApp.getInstance(), R.string.silent_mode);
			} else {
				if (showMessage) {
					NoticeToastHelper.showNotice(NCEnglishApp.getInstance(),
							R.string.get_pronun);
				}
			}
			if (player == null) {
				player = new MediaPlayer();
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnPreparedListener(new StartOnPreparedListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isCachedFileValid(String filePath) {
		boolean result = false;
		try {
			File file = new File(filePath);
			// A cached file counts as valid only if it exists and is at least 500 bytes long;
			// smaller files are fetched again.
			if (file.exists() && file.length() >= 500) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * The local .voc lookup is tried only for a non-empty word. Otherwise the given URL is
	 * downloaded with notices enabled.
	 */
	public void playWord(String url, String word) {
		try {
			stopped = false;
			if (CommonUtils.isNotEmpty(word)) {
				String filePath = findLocalVoc(word);
				if (CommonUtils.isNotEmpty(filePath)) {
					playFile(filePath);
				} else {
					downloadAndPlay(url, word, true);
				}
			} else {
				downloadAndPlay(url, word, true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops everything first, then builds the online URL from the UTF-8 encoded word and a type
	 * equal to the media_type preference plus one, so the default 0 gives type 1. A null or empty
	 * word plays nothing.
	 */
	public void playWordOnline(String word, String word1, boolean showmsg) {
		stopAll();
		stopped = false;
		int randord = PrefsHelper.getIntPref("media_type", 0) + 1;
		String rand = randord + "";
		String url = "";
		try {
			if (CommonUtils.isNotEmpty(word)) {
				String filePath = findLocalVoc(word);
				if (CommonUtils.isNotEmpty(filePath)) {
					playFile(filePath);
				} else {
					url = "http://dict.youdao.com/dictvoice?audio="
							+ URLEncoder.encode(word, "UTF-8") + "&type=" + rand;
					downloadAndPlay(url, word, showmsg);
				}
			}
		} catch (Exception e) {
		}
	}

	public void playWordWithAccent(String word, int accent) {
		try {
			stopped = false;
			if (CommonUtils.isNotEmpty(word)) {
				String filePath = findLocalVoc(word);
				if (CommonUtils.isNotEmpty(filePath)) {
					playFile(filePath);
				} else {
					String url = null;
					// accent 1 selects the path with the uk segment; any other value selects the
					// plain path.
					if (accent == 1) {
						url = "http://tts.yeshj.com/uk/s/"
								+ URLEncoder.encode(word, "UTF-8");
					} else {
						url = "http://tts.yeshj.com/s/"
								+ URLEncoder.encode(word, "UTF-8");
					}
					downloadAndPlay(url, word, true);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets repeatCount before playing so the handler can replay after each completion. rand is
	 * passed through unchanged as the type parameter.
	 */
	public void playWordWithRepeat(String word, String rand,
			boolean needToastShow, int pRepeatCount) {
		stopped = false;
		this.repeatCount = pRepeatCount;
		String url = "";
		try {
			if (CommonUtils.isNotEmpty(word)) {
				String filePath = findLocalVoc(word);
				if (CommonUtils.isNotEmpty(filePath)) {
					playFile(filePath);
				} else {
					url = "http://dict.youdao.com/dictvoice?audio="
							+ URLEncoder.encode(word, "UTF-8") + "&type=" + rand;
					downloadAndPlay(url, word, needToastShow);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops and resets the existing player, or creates one if there is none. If any call throws,
	 * the old player is released and replaced with a new MediaPlayer.
	 */
	public void resetPlayer() {
		try {
			stopped = true;
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
				}
				player.reset();
			} else {
				player = new MediaPlayer();
			}
		} catch (Exception e) {
			if (player != null) {
				player.release();
			}
			player = null;
			player = new MediaPlayer();
			e.printStackTrace();
		}
	}

	/**
	 * Unlike release, this keeps the player and the engine for reuse. Removing message 1 and
	 * zeroing repeatCount cancels any pending replay.
	 */
	public void stopAll() {
		try {
			stopped = true;
			repeatCount = 0;
			handler.removeMessages(1);
			if (player != null && player.isPlaying()) {
				player.stop();
			}
			if (tts != null) {
				tts.stop();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Looks in vocDir, under a subfolder named after the word's lowercased first letter, for the
	 * lowercased word plus ".voc", also trying simple stems. For "runs" it tries runs and run; for
	 * "making" it tries making, mak and make. A phrase containing a space, or any error, gives an
	 * empty string.
	 */
	public String findLocalVoc(String word) {
		String fileName = "";
		try {
			if (word.trim().contains(" ")) {
				return fileName;
			}
			String dirPrefix = word.trim().substring(0, 1)
					.toLowerCase(Locale.US);
			String[] possibleWords = { word };
			if (word.endsWith("s") && word.length() >= 2) {
				possibleWords = new String[] { word,
						word.substring(0, word.length() - 1) };
			} else if (word.endsWith("ing") && word.length() >= 4) {
				possibleWords = new String[] { word,
						word.substring(0, word.length() - 3),
						word.substring(0, word.length() - 3) + "e" };
			}
			for (int i = 0; i < possibleWords.length; i++) {
				fileName = AppConfig.vocDir + dirPrefix + "/"
						+ possibleWords[i].toLowerCase(Locale.US) + ".voc";
				if (new File(fileName).exists()) {
					return fileName;
				}
			}
			// Reached when no candidate exists; clears the last tried path so callers see an empty
			// result.
			fileName = "";
		} catch (Exception e) {
			e.printStackTrace();
			fileName = "";
		}

		return fileName;
	}

	/**
	 * Frees both players. Afterwards preparePlayer creates a new MediaPlayer through resetPlayer,
	 * and initTts must run again to rebuild the engine.
	 */
	public void release() {
		try {
			stopped = true;
			repeatCount = 0;
			handler.removeMessages(1);
			if (tts != null) {
				tts.shutdown();
				tts = null;
			}
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
				}
				player.release();
				player = null;
			}
		} catch (Exception e) {
			try {
				if (player != null) {
					player.release();
				}
				player = null;
			} catch (Exception e1) {
			}
		}
	}

}
