/*
 * Screen that lists downloadable offline resources read from a Bmob table and lets the user
 * download them. onCreate builds the list with a text header and shows the loading view, then
 * initViewsAndEvents queries up to 100 WordBean rows ordered by rank. The cache policy for that
 * query is chosen from the cache state, a saved refresh marker and connectivity. Results go to
 * WordListListener, and list redraws go through resultHandler. checkNetworkAndDownload starts a
 * download depending on the network type, and onResume recomputes each item's downloaded flag from
 * local files.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WordNetDownload extends ThemedActivity {
	EmptyLayout emptyLayout;
	/**
	 * Set from GameInstaller.getInstance() on each call to downloadItem.
	 */
	private GameInstaller downloadManager;
	private ListView listView = null;
	WordNetAdapter wordAdapter;
	/**
	 * Items shown in the list; the index passed to downloadItem is an index into this list.
	 */
	List<WordBean> wordBeans = new ArrayList<WordBean>();
	/**
	 * Source URL of the last started download: getFilePath2 when that is non-empty, otherwise
	 * getFilePath.
	 */
	String filePath = "";
	/**
	 * Receives 1 after updateDownloadStatus finishes its scan, and 2 when loadWordList throws.
	 */
	Handler resultHandler = new ListHandler(this);
	Handler downloadHandler = new DownloadUrlHandler(this);

	@Override
	protected void initViewsAndEvents() {
		this.loadWordList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_list_layout);
		initTitleBar(R.string.app_other_word);
		AppConfig.init();
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		listView = (ListView) findViewById(R.id.listview);
		emptyLayout.setInfoView(listView);
		// Margins are converted from dp to pixels: 8 dp on each side and 5 dp at the bottom, with
		// a 7 dp gap between rows.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		params.leftMargin = CommonUtils.dpToPx(this, 8);
		params.rightMargin = CommonUtils.dpToPx(this, 8);
		params.bottomMargin = CommonUtils.dpToPx(this, 5);
		listView.setDividerHeight(CommonUtils.dpToPx(this, 7));
		listView.setLayoutParams(params);
		// The header is added before setAdapter, because older Android versions reject headers
		// added to a ListView after its adapter is set.
		listView.addHeaderView(this.createHeaderView());
		wordAdapter = new WordNetAdapter(this);
		listView.setAdapter(wordAdapter);
		emptyLayout.showLoading();
		emptyLayout.setonEmptyListener(new EmptyRetryListener(this));
	}

	public View createHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.item_conetnt_text, null);
		TextView resultWord = (TextView) headerView.findViewById(R.id.info_tip_text);
		resultWord.setText(tran2("下载离线资源可以帮您在无网络环境下提供查词释义和单词发音等功能,不需要单独打开"));
		resultWord.setTextColor(getColor(this, 1));
		resultWord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		return headerView;
	}

	public void checkNetworkAndDownload(int position) {
		// Network type 1 downloads at once. Type 2 first shows a dialog warning about non-Wi-Fi
		// data use, whose listener receives the position. Any other value shows the no-network
		// tip.
		int netType = NetworkUtil.getNetworkType(this);
		if (netType == 1) {
			this.downloadItem(position);
		} else if (netType == 2) {
			IOSDialog.showSelectDialog(this, "您在非WIFI网络环境下载下载,可能会消耗大量的网络流量,建议wifi环境下载!",
					new DeleteConfirmListener(this, position));
		} else {
			this.showBigTips(R.drawable.icon_no_network, R.string.setting_no_network);
		}
	}

	public void loadWordList() {
		try {
			// The SDK is initialized on every call, before the query is built.
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			BmobQuery<WordBean> query = new BmobQuery<WordBean>();
			query.order("rank");
			// Returns at most 100 rows ordered by rank; cached results stay valid for 365 days.
			query.setLimit(100);
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(365));
			boolean isCache = query.hasCachedResult(this, WordBean.class);
			// The marker defaults to "1-0"; only a value ending in "#0-0" turns off the preference
			// for network reads.
			String refleshTime = PrefsHelper.getStringPref("reflesh_down", "1-0");
			boolean needRefresh = true;
			if (refleshTime.endsWith("#0-0")) {
				needRefresh = false;
			} else {
				needRefresh = true;
			}
			boolean flag = NetworkUtil.isNetworkAvailable(this);
			// 先判断是否有缓存
			if (isCache) {
				// With a cache present, the cache is read first when no refresh is needed or the
				// device is offline; otherwise, and when there is no cache, the network is tried
				// first with the cache as fallback. For example, cached with marker "a#0-0" and
				// online gives CACHE_ELSE_NETWORK, while cached with marker "1-0" and online gives
				// NETWORK_ELSE_CACHE.
				if (!needRefresh || !flag) {
					query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				} else {
					query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				}
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			// WordListListener also receives the connectivity flag read above.
			query.findObjects(this, new WordListListener(this, flag));
		} catch (Exception e) {
			// Any exception while setting up or sending the query posts 2 to resultHandler.
			resultHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * 下载单个文件
	 */
	public void downloadItem(int postion) {
		// postion indexes wordBeans directly; a value out of range throws
		// IndexOutOfBoundsException.
		WordBean wordBean = wordBeans.get(postion);
		downloadManager = GameInstaller.getInstance();
		filePath = wordBean.getFilePath2();
		// Falls back to getFilePath when CommonUtils.isNotEmpty rejects getFilePath2.
		if (!CommonUtils.isNotEmpty(filePath)) {
			filePath = wordBean.getFilePath();
		}
		downloadManager.startDownloadWithOptions(this, filePath, wordBean.getWordLocalPath(),
				wordBean.getFilePath2(), wordBean.getFilePath(), wordBean.getBookName(), wordBean.getFileSize(),
				wordBean.getWordSizeLong());
		downloadManager.setListener(new DialogChoiceListener(this));
	}

	public void updateDownloadStatus() {
		// Items already marked as downloaded are skipped, so this scan never resets a true flag to
		// false.
		for (int i = 0; i < wordBeans.size(); i++) {
			if (wordBeans.get(i).isDownload()) {
				continue;
			} else {
				// The file URL decides which local check applies: a path containing "yb.eng", for
				// example, is checked with hasCompleteAudioCache and mapped to AUDIO_PATH. The
				// first match wins, and a path matching none of the names keeps its flag and local
				// path.
				if (this.wordBeans.get(i).getFilePath().contains("yb.eng")) {
					this.wordBeans.get(i).setDownload(ImageFileHelper.hasCompleteAudioCache());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.AUDIO_PATH);
				} else if (this.wordBeans.get(i).getFilePath().contains("oralvoice.eng")) {
					this.wordBeans.get(i).setDownload(ImageFileHelper.hasCompleteOralCache());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.BASE_PATH + "oral/");
				} else if (this.wordBeans.get(i).getFilePath().contains("offlineVoice.eng")) {
					this.wordBeans.get(i).setDownload(ImageFileHelper.hasCompleteAlphabetCache());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.OFFLINE_VOICE_PATH);
				} else if (wordBeans.get(i).getFilePath().contains("nceWord.eng")) {
					// The three data files share WORD_DATA_PATH, but each has its own completeness
					// check.
					this.wordBeans.get(i).setDownload(ImageFileHelper.isDictionaryComplete());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.WORD_DATA_PATH);
				} else if (wordBeans.get(i).getFilePath().contains("wordinfo.eng")) {
					this.wordBeans.get(i).setDownload(ImageFileHelper.isWordInfoComplete());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.WORD_DATA_PATH);
				} else if (wordBeans.get(i).getFilePath().contains("sentence.eng")) {
					this.wordBeans.get(i).setDownload(ImageFileHelper.isSentenceDataComplete());
					this.wordBeans.get(i).setWordLocalPath(AppConfig.WORD_DATA_PATH);

				}

			}
		}
		// Posts 1 after the scan so the list redraws with the new flags.
		resultHandler.sendEmptyMessage(1);
	}

	/**
	 * 显示下载提示对话框
	 */
	public void showDownloadDialog() {

		// The displayed size is fixed: "5M" fills the format placeholder of download_content_size.
		String sizeStr = ResourceHelper.getString(R.string.download_content_size);
		String result = String.format(sizeStr, "5M");
		MessageDialog dialog = new MessageDialog(this, ResourceHelper.getString(R.string.download_title),
				ResourceHelper.getString(R.string.download_highTimeUse), ResourceHelper
						.getString(R.string.download_content_tips), result);
		dialog.show();
		// Both button listeners are attached after show() and receive the dialog.
		dialog.getCancelButton().setOnClickListener(new CancelClickListener(this, dialog));
		dialog.getConfirmButton().setOnClickListener(new CancelStartClickListener(this, dialog));
	}

	@Override
	protected void onResume() {
		try {
			// Runs only once the list has items, so a resume before the query returns does
			// nothing; exceptions during the check are ignored.
			if (wordBeans != null && wordBeans.size() >= 1) {
				updateDownloadStatus();
			}
		} catch (Exception e) {
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
