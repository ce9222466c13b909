/*
 * Runs the news screen's load-and-play sequence as a message state machine on the screen's
 * handler. Message 0 checks for a cached lyric file or downloads it, 1 parses and fills the lyric
 * lines, 3 checks for a cached audio file or downloads it, and 2 builds a new player and starts
 * it. Download progress and failures arrive as 52 and 61. Each step reads and writes the screen's
 * fields directly, so the screen's paths, current record and player fields must be set before the
 * first message is sent.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.adapter.LrcAdapter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;

class NewsContentHandler extends Handler {

	final NewsContent content;

	NewsContentHandler(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Creates the cache directory before any download writes into it.
			File destDir = new File(content.baseDir);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			File lrcFile = new File(content.lyricPath);

			// A lyric file of at least 500 bytes counts as already downloaded and goes straight to
			// parsing. A shorter file is fetched again, and with no record to take a URL from, the
			// load fails as 61.
			if (lrcFile.exists() && lrcFile.length() >= 500) {
				content.handler.sendEmptyMessage(1);
			} else if (content.currentRecord != null) {
				content.downloadFile(content.currentRecord.getNetLrcurl(), 1);
				 
			} else {
				content.handler.sendEmptyMessage(61);
			}
			break;
		 
		case 1:
			// Skipped when the screen is closing, since the steps below touch its views.
			if (!content.isFinishing()) {
				// 先停止刷新进度
				content.setLoading(false);
				content.refreshFavoriteIcon();
				if (!content.isFinishing()) {
					content.parseLrcFile(content.lyricPath);

					// Drops a first line whose English text is shorter than three characters after
					// trimming, for example a blank line.
					if (null != content.lrcList && content.lrcList.size() >= 1
							&& content.lrcList.get(0).getEn().trim().length() < 3) {
						content.lrcList.remove(0);
					}

					// The record's English and Chinese texts replace the parsed lyric texts line
					// by line. Each text is split where a quote is followed by a comma, then
					// stripped of backslashes, quotes and brackets, so ["Hi","Bye"] becomes Hi and
					// Bye. Only indexes present in both the split array and lrcList are written,
					// and Chinese text is written only where a piece exists for that index.
					if (content.currentRecord != null) {
						// 用网络返回的中英文文本覆盖字幕内容
						String[] texts = content.currentRecord.getNetLrcTextEn()
								.split("\\\",");
						String[] textZhs = content.currentRecord.getNetLrcTextZh()
								.split("\\\",");
						for (int i = 0; i < texts.length; i++) {
							if (i < content.lrcList.size()) {
								content.lrcList.get(i)
										.setEn(texts[i].replace("\\", "")
												.replace("\"", "")
												.replace("[", "")
												.replace("]", ""));
								if (i < textZhs.length)
								content.lrcList
										.get(i)
										.setZh(textZhs[i].replace("\\", "")
												.replace("\"", "")
												.replace("[", "")
												.replace("]", ""));
							}
						}

						// Saves the merged lines to the lyric path through saveLrcFile.
						content.saveLrcFile(content.lrcList, content.lyricPath);
					}
 
					content.emptyLayout.showList();
					// firstLoad makes the next message 18 reload all lines into the adapter rather
					// than only move the highlight.
					content.firstLoad = true;
					content.scrollToSentence(0);
					 
					// Any player left from a previous article is released before audio is
					// prepared.
					try {
						if (content.playerController != null ) {
							    content.playerController.release();
								content.playerController = null;
						}
					} catch (Exception e) {
					}
					// With the notice preference on (the default is true) and a network type of 1,
					// audio loading starts at once through message 3; otherwise the play icon is
					// shown and waits for a tap.
					if (PrefsHelper.getBooleanPref("notice", true)
							&& NetworkUtil.getNetworkType(content) == 1) {
						content.handler.sendEmptyMessage(3);
					} else {
						content.playPauseButton
								.setImageResource(R.drawable.btn_play);
					}
				}
			}
			break;
		case 2:
			if (!content.isFinishing()) {
				content.setLoading(false);
				content.emptyLayout.showList();
				// The audio is cached under the base directory as bookPrefix plus .eng, the same
				// path that message 3 checks.
				content.mp3Path = content.baseDir + content.bookPrefix + ".eng";
				try {
					// Stops a running player and releases its MediaPlayer before dropping it, so
					// the old player does not keep playing.
					if (content.playerController != null) {
					     if(content.playerController.mediaPlayer != null && content.playerController.mediaPlayer.isPlaying()){
							content.playerController.mediaPlayer.stop();
							content.playerController.mediaPlayer.release();
						 }else if(content.playerController.mediaPlayer != null){
							 content.playerController.mediaPlayer.release();
						 }
						content.playerController = null;
					}
				} catch (Exception e) {
				}
				// A new AudioPlayerManager instance gets this screen as its listener before play is
				// called.
				if (content.playerController == null) {
					content.playerController = AudioPlayerManager
							.getInstance();
					content.playerController.setListener(content);
				}

				content.playerController.play(content.mp3Path);
 
				content.playPauseButton
						.setImageResource(R.drawable.btn_pause);
			}
			break;
		case 3:
			if (!content.isFinishing()) {
				// Shows the loading state while the audio is checked or downloaded.
				content.setLoading(true);
				content.emptyLayout.showList();
				File destDir2 = new File(content.baseDir);
				if (!destDir2.exists()) {
					destDir2.mkdirs();
				}
 
				content.mp3Path = content.baseDir + content.bookPrefix + ".eng";
				File targetFile2 = new File(content.mp3Path);
				// An audio file of at least 100 bytes is treated as complete and played through
				// message 2. Otherwise it is downloaded as type 2, which also ends at message 2.
				if (targetFile2.exists() && targetFile2.length() >= 100) {
					content.handler.sendEmptyMessage(2);
				} else if (content.currentRecord != null) {
					content.downloadFile(content.currentRecord.getNetMp3Url(), 2);
					 
				} else {
					content.handler.sendEmptyMessage(61);
				}
			}
			break;
		case 18:
			try {
				// The first call creates and binds the adapter. Later calls reload all lines after
				// a new article or when the adapter has none, and otherwise only move the
				// highlight to the current sentence.
				if (content.lrcAdapter == null) {
					content.lrcAdapter = new LrcAdapter(content, content.lrcList);
					content.lrcListView.setAdapter(content.lrcAdapter);
				}else{
					if(content.firstLoad || !content.lrcAdapter.hasLrc()){
						content.lrcAdapter.setLrcLines(content.lrcList,0);
						content.firstLoad = false;
					}else{
						content.lrcAdapter.setCurrentPosition(content.getCurrentSentenceIndex());
					}
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 52:
			// 显示百分比
			try {
				// If the network drops during a download, the transfer is cancelled and the
				// loading state is cleared.
				if (!NetworkUtil.isNetworkAvailable(content)) {
					content.cancelDownload();
					content.setLoading(false);
				}
				if (!content.isFinishing()) {
					// A reading of 0 percent is shown as 1, so the bar shows some progress from
					// the start.
					if (content.downloadProgress <= 0) {
						content.downloadProgress = 1;
					}
					content.loadProgress.setProgress( content.downloadProgress);
				}
			} catch (Exception e) {
			}

			break;  
			
		case 53:
			content.showBigTips(R.drawable.status_warn,R.string.download_succ);
			break;
		case 61:
			content.setLoading(false);
			// The tip separates network loss from other failures; in both cases a feedback
			// confirmation dialog follows.
			if (NetworkUtil.isNetworkAvailable(content)) { 
				content.showBigTips(R.drawable.status_sad,R.string.load_error);
			} else {
				content.showBigTips(R.drawable.status_warn,R.string.network_not_connected);
			}
			 CommonUtils.showConfirmDialog(content, R.string.feed_back_tip);
			break;
		case 88:

			// Sent by ContentLoadRunnable2 when the detail lookup throws or returns no record or
			// no mp3 URL.
			content.setLoading(false);
			content.showBigTips(R.drawable.status_warn, R.string.get_detail_failed);

			break;
		// Releases and drops the player the same way message 2 does, without starting a new one.
		case 799:
			try {
				if (content.playerController != null) {
					if(content.playerController.mediaPlayer != null && content.playerController.mediaPlayer.isPlaying()){
						content.playerController.mediaPlayer.stop();
						content.playerController.mediaPlayer.release();
					}else if(content.playerController.mediaPlayer != null){
						content.playerController.mediaPlayer.release();
					}
					content.playerController = null;
				}
			} catch (Exception e) {
			}
			break;
		case 990:
			content.startPlayback();
			break;
		// Sent 330 ms after the panel starts sliding out, so the panel is removed from layout only
		// after the 300 ms animation.
		case 997:
			content.controlLayout.setVisibility(View.GONE);
			break;
		}
		// Passes every message, including unknown codes, to the base Handler after the switch.
		super.handleMessage(msg);
	}

}
