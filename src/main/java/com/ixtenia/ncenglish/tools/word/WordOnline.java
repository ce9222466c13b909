/*
 * Word lookup screen with two paths. The local search hands the word to loadDefinition, which
 * hides the keyboard and posts a WordLookupTask to the handler; showLearn then renders the word,
 * its phonetic, its meaning and example sentences from DictionaryLookup. The online path loads a
 * dictionary search page in a JavaScript-enabled WebView that exposes a bridge object to the page.
 * The word, translation and phonetic fields hold the current result for saveWord, and currentLearn
 * feeds openDictionary. onCreate chooses between the content layout and the empty layout from
 * ImageFileHelper.isWordInfoComplete.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.CommonSearch;
import com.ixtenia.ncenglish.widget.EXListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WordOnline extends ThemedActivity {
	/**
	 * Bound to the search box in the WebView part, which initWebView makes visible.
	 */
	CommonSearch wordSearch;
	CommonSearch localSearch;
	private Button retryButton;
	private TextView emptyText;
	private ImageView speakerView;
	private TextView wordText;
	private TextView phoneticText;
	private TextView meaningText;
	private SmartTextView chineseText;
	private EXListView sentenceList;
	private RelativeLayout emptyLayout;
	RelativeLayout contentLayout;
	/**
	 * Shared PronunciationPlayer instance, also handed to each SentenceAdapter.
	 */
	PronunciationPlayer mediaPlayer;
	ProgressBar loadingBar;
	WebView webView;
	/**
	 * If this is still null, openDictionary throws inside its try, and the catch silently ignores
	 * the tap.
	 */
	WordUserLearn currentLearn;
	/**
	 * Read by saveWord; if any of these three is null there, the save fails and the not_save toast
	 * is shown.
	 */
	String word;
	String translation;
	String phonetic;
	String extraText;
	WordDao wordDb;

	/**
	 * The query parameter comes last, so searchOnline appends the encoded word directly.
	 */
	private String searchUrl = "https://dict.youdao.com/m/search?keyfrom=dict.mindex&le=eng&vendor=&q=";
	private WebViewClient webClient = new WordOnlineWebClient(this);
	Handler handler = new WordOnlineHandler(this);

	public void initViews() {
		localSearch = (CommonSearch) findViewById(R.id.word_online_search);
		speakerView = (ImageView) findViewById(R.id.online_speaker);
		emptyText = (TextView) findViewById(R.id.online_empty);
		wordText = (TextView) findViewById(R.id.online_word);
		phoneticText = (TextView) findViewById(R.id.online_phonetic);
		meaningText = (TextView) findViewById(R.id.online_chinese);
		chineseText = (SmartTextView) findViewById(R.id.online_smart_sentence);
		sentenceList = (EXListView) findViewById(R.id.online_sentences);
		chineseText.setClickable(true);
		findViewById(R.id.online_smart_label).setVisibility(View.GONE);
		emptyText.setTextColor(getColor(this, 1));
		emptyText.setVisibility(View.GONE);
		localSearch.setOnSearchListener(new WordOnlineQueryListener(this));
		speakerView.setOnClickListener(new WordOnlineSaveListener(this));
		phoneticText.setOnClickListener(new WordOnlinePlayListener(this));
		findViewById(R.id.online_error_reload).setOnClickListener(
				new WordOnlineRetryListener(this));
	}

	/**
	 * 显示单词详情
	 * 
	 * @param learn
	 */
	public void showLearn(WordUserLearn learn) {
		// Starts true, so a null result or any exception from the lookup leads to the empty
		// message.
		boolean isEmpty = true;
		wordText.setText(learn.getWord());
		chineseText.setText(tran2(learn.getWordZh()));
		// Any brackets already in the stored phonetic are removed before it is wrapped, so "[ab]"
		// is shown as "[ ab ]".
		phoneticText.setText("[ "
				+ learn.getYb().replace("[", "").replace("]", "") + " ]");
		try {
			List<SentenceBean> lines = DictionaryLookup.querySentences(learn
					.getWord().trim(), 3);
			// Old rows are removed before the new adapter is set, so sentences from the previous
			// word do not stay on screen.
			if (sentenceList.getChildCount() >= 1)
				sentenceList.removeAllViews();
			// An empty list and a null list both leave isEmpty true; the inner null check is
			// redundant after the outer one.
			if (lines != null) {
				if ((lines != null) && (lines.size() >= 1)) {
					sentenceList.setAdapter(new SentenceAdapter(this, lines,
							mediaPlayer, learn.getWord()));
					isEmpty = false;
				} else {
					isEmpty = true;
				}
			}
		} catch (Exception e) {
		}
		if (isEmpty) {
			sentenceList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
			sentenceList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 开始查询单词翻译
	 * 
	 * @param word
	 */
	public void loadDefinition(String word) {
		CommonUtils.toggleSoftInput(this, false);
		// The lookup runs as a posted task on the handler rather than inside this call.
		handler.post(new WordLookupTask(this, word));
	}

	public void writeFile(String fileName, String write_str)
			throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(),
				fileName);
		// The file goes in the external storage root and is overwritten if it exists; its bytes
		// use the platform default charset.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			byte bytes[] = write_str.getBytes();
			fos.write(bytes);
		} finally {
			// Closing in finally releases the stream even when write throws.
			fos.close();
		}
	}

	/**
	 * 显示内容为空的界面
	 * 
	 * @param isOffLine
	 */
	public void setEmptyState(boolean isOffLine) {
		// true shows the empty layout and hides the content; false does the reverse.
		if (isOffLine) {
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化WebView
	 */
	public void initWebView() {
		wordSearch = (CommonSearch) findViewById(R.id.word_online_search_gone);
		webView = (WebView) findViewById(R.id.online_webview);
		retryButton = (Button) findViewById(R.id.online_webview_retry);
		loadingBar = (ProgressBar) findViewById(R.id.online_webview_loading);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(webClient);
		// Scripts in the loaded page can call WordOnlineJsBridge under the name "local_obj", which
		// needs the JavaScript setting above.
		webView.addJavascriptInterface(new WordOnlineJsBridge(this),
				"local_obj");
		// Retry and the loading bar stay hidden until a search starts.
		retryButton.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		wordSearch.setVisibility(View.VISIBLE);
		wordSearch.setOnSearchListener(new WordOnlineAltSearchListener(this));
		retryButton.setOnClickListener(new WordOnlineSubmitListener(this));
	}

	public void searchOnline(String word) {
		CommonUtils.toggleSoftInput(this, false);
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Uri.encode escapes the word, so "ice cream" is sent as "ice%20cream".
			webView.loadUrl(searchUrl + Uri.encode(word));
			retryButton.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.VISIBLE);
		} else {
			retryButton.setVisibility(View.GONE);
			// When offline, a bundled asset page is shown instead of a network request.
			webView.loadUrl("file:///android_asset/404.html");
		}
	}

	/**
	 * 保存单词
	 */
	public void saveWord() {
		try {
			LocalDbDao localDb = new LocalDbDao();
			WordUserLearn learn = new WordUserLearn();
			learn.setWord(word.trim());
			// Tabs and spaces are removed from the translation before saving, and the word itself
			// is trimmed.
			learn
					.setWordZh(translation.replace("\t", "").replace(" ",
							""));
			learn.setYb(phonetic);
			localDb.saveNewWord(learn);
			showToast(R.string.save_success);
		} catch (Exception e) {
			showToast(R.string.not_save);
		}
	}

	/**
	 * 用词典打开当前单词
	 */
	public void openDictionary() {
		try {
			String word = currentLearn.getWord();
			// If the external dictionary app is missing, dialog id 2 is shown; otherwise the app
			// is launched through an explicit component.
			if (!GameCenter.isPackageInstalled(this, "com.example.ecdict")) {
				this.showDialog(this, 2);
			} else {
				Intent intent = new Intent();
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(new ComponentName("com.example.ecdict",
						"com.example.ecdict.WordDetail"));
				intent.putExtra("word", currentLearn.getWord());
				// The database name comes from the first character of the trimmed word, so "apple"
				// gives "dict_a"; an empty word makes charAt throw, and the catch swallows it.
				intent.putExtra("dbName", "dict_"
						+ String.valueOf(word.trim().charAt(0)));
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history and leaves the screen only when there is no page to
		// go back to.
		if ((KeyEvent.KEYCODE_BACK == keyCode) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initViewsAndEvents() {
		wordDb = new WordDao();
	}

	/**
	 * The lint suppression covers setJavaScriptEnabled, which runs in initWebView called from
	 * here.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_word_online);
		initTitleBar(R.string.action_online_dic);
		contentLayout = (RelativeLayout) findViewById(R.id.word_online_content_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.word_online_null_layout);
		mediaPlayer = PronunciationPlayer.getInstance();
		// The player's TTS is set up before initViews, which hands mediaPlayer on to sentence
		// adapters.
		mediaPlayer.initTts(this, "");
		initViews();
		initWebView();
		this.btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new WordOnlineToggleListener(this));
		// Without complete word data, the empty layout replaces the content.
		boolean isSDExists = ImageFileHelper.isWordInfoComplete();
		if (isSDExists) {
			setEmptyState(false);
		} else {
			setEmptyState(true);
		}
	}
}
