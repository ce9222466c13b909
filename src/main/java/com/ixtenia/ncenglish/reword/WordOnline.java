/*
 * Online word lookup: searching calls loadWord, which shows a loading indicator and runs
 * WordLoadTask on a background thread. showWord fills the word, translation, image, UK and US
 * phonetics, and three sentence groups from a WordUserLearn. Each group is hidden when its source
 * returns nothing. initData creates the PronunciationPlayer, PlanLoader and SentenceFetcher that
 * showWord and the phonetic click listeners rely on. onDestroy releases the player and drops
 * pending handler messages.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.data.SentenceFetcher;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.CommonSearch;
import com.ixtenia.ncenglish.widget.ExplainGroup;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.util.List;

/**
 * 在线查询单词
 * 
 */
public class WordOnline extends BaseActivity {

	private SentenceFetcher sentenceFetcher;

	private TextView usPhoneticText, ukPhoneticText;

	WordUserLearn learnRecord;
	CommonSearch searchView;
	String currentWord;
	PlanLoader dataHelper;
	private TextView wordText;
	private SmartTextView translationText;
	private SmartRoundImageView wordImage;

	private ExplainGroup phraseGroup, synonymGroup, exampleGroup;
	PronunciationPlayer player;

	/**
	 * WordOnlineHandler receives messages from this activity; pending ones are removed on destroy.
	 */
	Handler handler = new WordOnlineHandler(this);

	private void clearPendingMessages() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Touches views, so it must run on the main thread rather than inside the thread that loadWord
	 * starts; it also needs initData to have created sentenceFetcher and player.
	 */
	public void showWord(WordUserLearn word) {
		wordText.setText(word.getWord());
		translationText.setText(formatExplain(word.getWordZh()));
		// The image address is the word plus a fixed suffix appended to a fixed base.
		wordImage.setImageUrl("http://www.youdict.com/images/words/"
				+ word.getWord() + "1.jpg");
		// Brackets are stripped and then re-added with spaces; for example, "[abc]" becomes "英 [
		// abc ]", and an unbracketed value gets the same wrapping.
		ukPhoneticText.setText("英 "
				+ "[ "
				+ word.getYb().replace("[", "").replace("]", "")
				+ " ]");
		usPhoneticText.setText("美 "
				+ "[ "
				+ word.getYbEn().replace("[", "").replace("]", "")
				+ " ]");
		// Only the example lookup is wrapped, so a failure there hides that group; exceptions from
		// the two sentenceFetcher queries below are not caught here.
		try {
		List<SentenceBean> list = DictionaryLookup.querySentences(word.getWord().trim(), 3);
		if (list != null && list.size() >= 1) {
			exampleGroup.showSentences("单词例句", list, word.getWord(), player, true);
			exampleGroup.setVisibility(View.VISIBLE);
		} else {
			exampleGroup.setVisibility(View.GONE);
		}
		}catch (Exception e) {
			exampleGroup.setVisibility(View.GONE);
		}
		
		// Filled the same way as the example group: hidden on null or empty.
		List<SentenceBean> list = sentenceFetcher.query(word.getWord()
				.trim(), 1, 5);
		if (list != null && list.size() >= 1) {
			phraseGroup.showSentences("常用短语", list, word.getWord(), player, true);
			phraseGroup.setVisibility(View.VISIBLE);
		} else {
			phraseGroup.setVisibility(View.GONE);
		}

		List<SentenceBean> words = sentenceFetcher.query(word.getWord()
				.trim(), 2, 2);
		if (words != null && words.size() >= 1) {
			synonymGroup.showSentences("同反义词", words, word.getWord(), player, false);
			synonymGroup.setVisibility(View.VISIBLE);
		} else {
			synonymGroup.setVisibility(View.GONE);
		}
	}
	
	public void loadWord(final String word) {
		CommonUtils.showLoading(this, false);
		// Each search starts its own thread; the word is passed to WordLoadTask unchanged.
		new Thread(new WordLoadTask(this, word)).start();
	}

	public void initViews() {
		searchView = (CommonSearch) findViewById(R.id.word_search);
		wordImage = (SmartRoundImageView) findViewById(R.id.word_image);
		wordText = (TextView) findViewById(R.id.word);
		usPhoneticText = (TextView) findViewById(R.id.word_ph);
		ukPhoneticText = (TextView) findViewById(R.id.word_ph2);
		translationText = (SmartTextView) findViewById(R.id.word_tl);
		exampleGroup = (ExplainGroup) findViewById(R.id.word_list_example);
		phraseGroup = (ExplainGroup) findViewById(R.id.word_list_phrase);
		synonymGroup = (ExplainGroup) findViewById(R.id.word_list_synonym);

		searchView.setOnSearchListener(new WordSearchListener(this));

		usPhoneticText.setOnClickListener(new UsPhoneticClickListener(this));
		ukPhoneticText.setOnClickListener(new UkPhoneticClickListener(this));
	}

	@Override
	protected void initData() {
		// The shared player is initialised here; onDestroy releases it and clears the field so the
		// listeners see null afterwards.
		this.player = PronunciationPlayer.getInstance();
		player.init(this, "");
		dataHelper = new PlanLoader();
		sentenceFetcher = new SentenceFetcher();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_layout);
		setTitleText(R.string.str_word_query_title);
		initViews();
		// titleImageButton comes from BaseActivity; here it is shown with a play icon, and taps go
		// to TitleButtonClickListener.
		titleImageButton.setVisibility(View.VISIBLE);
		titleImageButton.setImageResource(R.drawable.ic_play_song);
		titleImageButton.setOnClickListener(new TitleButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.release();
			player = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		clearPendingMessages();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
