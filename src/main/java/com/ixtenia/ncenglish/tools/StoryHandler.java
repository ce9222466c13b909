/*
 * Runs the lyric-then-audio flow of a TEDSturyContent story, with all state kept on the owner:
 * recordList at pendingIndex, elyPath, mp3Path, lrcList and playerController. Message 0 downloads
 * the lyric file, or goes straight to 1 when a copy of at least 500 bytes exists; 1 parses the
 * file into lrcList and shows it. Message 3 does the same for the audio and goes to 2, which
 * starts playback. downloadAudio gets kind 1 for lyric and 2 for audio, and message 62 carries
 * that kind in msg.obj to try the alternate url, falling back to 61 to report failure.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.KeyedTextDecoder;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

import com.simple.widget.media.AudioPlayerManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class StoryHandler extends Handler {
	final TEDSturyContent owner;

	StoryHandler(TEDSturyContent l) {
		owner = l;
	}

	@Override
	public void handleMessage(Message msg) {
		String lrcUrl;
		String lrcUrl2;
		switch (msg.what) {
		case 0:
			// download the lyric file unless a usable copy exists
			File downloadDir = new File(AppConfig.downloadDir);
			// The download directory must exist before any file is written into it.
			if (!downloadDir.exists()) {
				downloadDir.mkdirs();
			}
			File tempFile = new File(owner.elyPath);
			// A file under 500 bytes is treated as incomplete and fetched again.
			if (!tempFile.exists() || tempFile.length() < 500) {
				// A url starting with http: is used as is; any other is treated as relative and
				// gets a fixed host prefix.
				if (owner.recordList.get(owner.pendingIndex)
						.getNetLrcurl().startsWith("http:")) {
					owner.downloadAudio(
							owner.recordList
									.get(owner.pendingIndex).getNetLrcurl(), 1);
				} else {
					owner.downloadAudio("http://lrcmp.kekenet.com/"
							+ owner.recordList
									.get(owner.pendingIndex).getNetLrcurl(), 1);
				}
			} else {
				owner.uiHandler.sendEmptyMessage(1);
			}
			break;
		case 1:
			try {
				// Stops if the activity is closing, since the rest of this case touches its views.
				if (owner.isFinishing()) {
					return;
				}
				owner.showLoading(false);
				owner.updateFavoriteIcon();
				lrcUrl = owner.recordList
						.get(owner.pendingIndex).getNetLrcurl();
				lrcUrl2 = owner.recordList
						.get(owner.pendingIndex).getNetLrcurl1();
				// With neither lyric url set, lrcList is expected to be filled already, and equal
				// times at indexes 1 and 2 set skipCurrent. A list with fewer than three entries
				// throws into the outer catch.
				if (!CommonUtils.isNotEmpty(lrcUrl)
						&& !CommonUtils.isNotEmpty(lrcUrl2)) {
					if (owner.lrcList.get(1).getTime() == owner.lrcList.get(2)
							.getTime()) {
						owner.skipCurrent = true;
					} else {
						owner.skipCurrent = false;
					}
				} else if (!owner.isLoading && lrcUrl.contains("file.bmob.cn")) {
					try {
						String jsonStr = KeyedTextDecoder
								.decode(NetApi.readFile(owner.elyPath));
						JSONArray array = new JSONObject(jsonStr)
								.getJSONArray("list");
						// Replaces lrcList wholesale; 10 is only an initial capacity.
						owner.lrcList = new ArrayList<LrcBean>(10);
						for (int i = 0; i < array.length(); i++) {
							JSONObject j = array.getJSONObject(i);
							LrcBean lb = new LrcBean();
							lb.setEn(j.getString("en"));
							lb.setZh(j.getString("zh"));
							lb.setTime(owner.parseTime(j.getString("ts")));
							lb.setEndTime(owner.parseTime(j.getString("te")));
							owner.lrcList.add(lb);
						}
					} catch (Exception e) {
						owner.parseSrtContent(owner.elyPath);
					}
				} else if (owner.isLoading
						&& lrcUrl2.contains("cdn.iwordnet.com")) {
					owner.parseSrtContent(owner.elyPath);
				} else {
					// retry with GBK when UTF-8 parsing fails
					int code = owner.parseLrcFile(owner.elyPath, "UTF-8");
					if (code == 1) {
						owner.parseLrcFile(owner.elyPath, "GBK");
					}
					// A first line whose English text trims to under three characters is dropped.
					// An empty list throws into the outer catch.
					if (owner.lrcList != null
							&& owner.lrcList.get(0).getEn().trim().length() < 3) {
						owner.lrcList.remove(0);
					}
				}
				owner.emptyLayout.showList();
				owner.scrollToLine(0);
				try {
					// Releases any earlier player so the previous story's audio does not keep
					// running. Release errors are ignored.
					if (owner.playerController != null) {
						owner.playerController.release();
						owner.playerController = null;
					}
				} catch (Exception exception) {
				}
				// Audio is fetched automatically through message 3 only when the notice preference
				// is on (default true) and the network type is 1. Otherwise the play button shows
				// and waits for a tap.
				if (PrefsHelper.getBooleanPref("notice", true)
						&& NetworkUtil.getNetworkType(owner) == 1) {
					owner.uiHandler.sendEmptyMessage(3);
				} else {
					owner.playPauseButton.setImageResource(R.drawable.ic_bar_play);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			if (owner.isFinishing()) {
				return;
			}
			owner.showLoading(false);
			// Rebuilds the same dirPath + fileName + .eng path that case 3 checked or downloaded
			// into.
			owner.mp3Path = owner.dirPath + owner.fileName + ".eng";
			try {
				// Releases the instance from getInstance, then fetches it again and registers the
				// owner as listener before playing.
				owner.playerController = AudioPlayerManager.getInstance();
				if (owner.playerController != null) {
					owner.playerController.release();
					owner.playerController = null;
				}
			} catch (Exception e) {
			}
			owner.playerController = AudioPlayerManager.getInstance();
			owner.playerController.setListener(owner);
			owner.playerController.play(owner.mp3Path);
			owner.playPauseButton.setImageResource(R.drawable.ic_media_pause);
			break;
		case 3:
			owner.showLoading(true);
			File downDir = new File(AppConfig.downloadDir);
			if (!downDir.exists()) {
				downDir.mkdirs();
			}
			owner.mp3Path = owner.dirPath + owner.fileName + ".eng";
			// Picks the audio url: an http: url as is, a non-empty relative one with a fixed host
			// prefix, and otherwise the empty or null value unchanged.
			String netMp3Url = CommonUtils.isNotEmpty(owner.recordList
					.get(owner.pendingIndex).getNetMp3Url())
					&& owner.recordList.get(owner.pendingIndex)
							.getNetMp3Url().startsWith("http:") ? owner.recordList
					.get(owner.pendingIndex).getNetMp3Url()
					: CommonUtils.isNotEmpty(owner.recordList
							.get(owner.pendingIndex).getNetMp3Url()) ? "http://mp1.kekenet.com/"
							+ owner.recordList
									.get(owner.pendingIndex).getNetMp3Url()
							: owner.recordList
									.get(owner.pendingIndex).getNetMp3Url();
			File tempFile1 = new File(owner.mp3Path);
			// Uses the same 500-byte completeness rule as the lyric file.
			if (!tempFile1.exists() || tempFile1.length() < 500) {
				owner.downloadAudio(netMp3Url, 2);
			} else {
				owner.uiHandler.sendEmptyMessage(2);
			}
			break;
		case 18:
			// The first call creates and attaches the TedStoryAdapter; later calls only refresh
			// it.
			if (owner.lrcAdapter == null) {
				owner.lrcAdapter = new TedStoryAdapter(owner);
				owner.lrcListView.setAdapter(owner.lrcAdapter);
			} else {
				owner.lrcAdapter.notifyDataSetChanged();
			}
			break;
		case 52:
			try {
				// Losing the network cancels the download and hides loading, but the progress bar
				// is still updated.
				if (!NetworkUtil.isNetworkAvailable(owner)) {
					owner.cancelDownload();
					owner.showLoading(false);
				}
				if (!owner.isFinishing()) {
					// playIndex is raised to at least 1, so 0 or -1 shows as 1.
					if (owner.playIndex <= 0) {
						owner.playIndex = 1;
					}
					owner.loadProgress.setProgress(owner.playIndex);
				}
			} catch (Exception e) {

			}
			break;
		case 53:
			owner.showBigTips(R.drawable.icon_action_error,
					R.string.loadingerror);
			break;
		case 61:
			owner.showLoading(false);
			// Picks the tip by network state, then shows a confirm dialog in both cases.
			if (NetworkUtil.isNetworkAvailable(owner)) {
				owner.showBigTips(R.drawable.forbid, R.string.tcurl3_test);
			} else {
				owner.showBigTips(R.drawable.icon_action_error,
						R.string.net_disable);
			}
			CommonUtils.showConfirmDialog(owner, R.string.demo_info_save_fail);
			break;
		case 62:
			// try the alternate url, else report the failure
			int what = (Integer) msg.obj;
			if (what == 1) {
				if (CommonUtils.isNotEmpty(owner.recordList
						.get(owner.pendingIndex).getNetLrcurl1())) {
					owner.isLoading = true;
					owner.downloadAudio(owner.recordList
							.get(owner.pendingIndex).getNetLrcurl1(), what);
				} else {
					owner.uiHandler.sendEmptyMessage(61);
				}
			} else {
				if (CommonUtils.isNotEmpty(owner.recordList
						.get(owner.pendingIndex).getNetMp3Url1())) {
					owner.downloadAudio(owner.recordList
							.get(owner.pendingIndex).getNetMp3Url1(), what);
				} else {
					owner.uiHandler.sendEmptyMessage(61);
				}
			}
			break;
		case 88:
			owner.showLoading(false);
			owner.showBigTips(R.drawable.icon_action_error,
					R.string.loadingerror2);
			break;
		case 799:
			try {
				// Releases the player and ignores any error.
				if (owner.playerController != null) {
					owner.playerController.release();
					owner.playerController = null;
				}
			} catch (Exception e) {

			}
			break;
		case 990:
			// The play button posts 990 when no controller is ready, and startPlayback handles it.
			owner.startPlayback();
			break;
		case 997:
			// Hides the control bar.
			owner.controlLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
