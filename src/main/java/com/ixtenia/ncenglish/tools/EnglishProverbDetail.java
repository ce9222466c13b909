/*
 * Pages through the proverbs one per ViewPager page, starting at the "Position" intent extra. It
 * does not receive the words itself: it reuses the static EnglishProverb.wordList, so that list
 * must still be filled when this screen opens. a() binds the dots, counter, seek bar, pager and
 * buttons and attaches their listeners. initViewsAndEvents sends message 1 to the handler when a
 * position was given. fillPage fills one page view with the word, its translation and its play and
 * example buttons.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

import java.util.List;

public class EnglishProverbDetail extends ThemedActivity {

	ViewPager viewPager = null;
	LinearLayout dotsLayout;
	TextView counterText;
	SeekBar seekBar;
	SparseArray<View> viewCache;
	Button backButton;
	private Button nextButton;
	Button prevButton;
	EmptyLayout emptyLayout;
	/**
	 * Defaults to 0 when the extra is absent. A value of -1 leaves words unset and takes the b()
	 * path in initViewsAndEvents.
	 */
	int startPosition = 0;
	List<WordUserLearn> words;
	@SuppressLint("HandlerLeak")
	Handler handler = new ProverbDetailHandler(this);
	PronunciationPlayer mediaManager;
	/**
	 * Created with the field, so it holds this activity from construction on.
	 */
	android.support.v4.view.PagerAdapter pageListener = new ProverbDetailPagerAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_viewpager_listenlearn);
		initTitleBar(R.string.title_activity_proverb);
		startPosition = getIntent().getIntExtra("Position", 0);
		if (startPosition != -1) {
			// This is the same list object as EnglishProverb.wordList, so clearing that list in
			// EnglishProverb.onDestroy empties this one too.
			words = EnglishProverb.wordList;
		}
		a();
	}

	public void a() {
		dotsLayout = (LinearLayout) findViewById(R.id.view_pager_dots);
		counterText = (TextView) findViewById(R.id.view_pager_counter);
		seekBar = (SeekBar) findViewById(R.id.seek_pager_word);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		emptyLayout.setInfoView(viewPager);
		prevButton = (Button) findViewById(R.id.prev_word_button);
		nextButton = (Button) findViewById(R.id.next_word_button);
		backButton = (Button) findViewById(R.id.back_button);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.addOnPageChangeListener(new ProverbDetailPageListener(this));
		nextButton.setOnClickListener(new ProverbDetailPrevClickListener(this));
		prevButton.setOnClickListener(new ProverbDetailNextClickListener(this));
		viewPager.setOnTouchListener(new ProverbDetailTouchListener(this));
		backButton.setOnClickListener(new ProverbDetailBarToggleListener(this));
		seekBar.setOnSeekBarChangeListener(new ProverbDetailSeekListener(this));

	}

	/**
	 * foucsIdx must be a valid index into words, and words must be non-null, which is not the case
	 * when startPosition was -1. The play listener captures foucsIdx, so each page plays its own
	 * word.
	 */
	public void fillPage(View childView, int foucsIdx) {
		SmartTextView wordText = (SmartTextView) childView
				.findViewById(R.id.word_content);
		SmartTextView tranText = (SmartTextView) childView
				.findViewById(R.id.word_content_tran);
		Button playBtn = (Button) childView
				.findViewById(R.id.prop_translation_pronounce);
		Button exampleBtn = (Button) childView
				.findViewById(R.id.prop_example_end);
		wordText.setText(words.get(foucsIdx).getWord());
		// The translation passes through tran2 before it is shown.
		tranText.setText(tran2(words.get(foucsIdx).getWordZh()));
		wordText.setClickable(true);
		tranText.setClickable(true);
		playBtn.setOnClickListener(new ProverbDetailPlayClickListener(this,
				foucsIdx));
		exampleBtn
				.setOnClickListener(new ProverbDetailEmptyClickListener(this));
	}

	public void b() {

	}

	@Override
	protected void initViewsAndEvents() {
		if (startPosition != -1) {
			// Message 1 is handled by ProverbDetailHandler, created with the field above.
			handler.sendEmptyMessage(1);
		} else {
			b();
		}
		mediaManager = PronunciationPlayer.getInstance();
		mediaManager.initTts(this, "");
	}

	@Override
	public void onDestroy() {
		// The player is released before super.onDestroy runs.
		if (mediaManager != null) {
			mediaManager.release();
			mediaManager = null;
		}
		super.onDestroy();
	}

}
