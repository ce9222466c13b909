/*
 * Drives a timed word-recitation screen: a list of learner words is shown one at a time, each with
 * its meanings, phonetics, mnemonic, picture and example sentences, and optionally pronounced
 * aloud. Background threads fetch the word list and fill each entry's dictionary details, then
 * post message 4 to mainHandler, which shows the word at nowPosition. Showing a word posts message
 * 3 after a delay, and message 3 advances nowPosition and shows the next entry, so the screen
 * steps forward by itself. Settings such as voice, auto-advance, gap and repeat count live in
 * PrefsHelper keys that the popup, the dialogs and the playback code all read. The destroyed flag,
 * set in onDestroy, stops the threads and the handler from touching views after the screen closes.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.tools.word.WordRecite;
import com.ixtenia.ncenglish.user.PictureBroser;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EXListView;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class WordRecitePlayNew extends ThemedActivity implements View.OnClickListener {
	LinearLayout                 contentLayout, answerLayout;
	private RelativeLayout       rootLayout;
	private TextView             backButton, htxtLabel;
	TextView                     replayButton, timesValueView, gapsValueView;
	private TextView             wordTextView, chineseMeaningView, englishMeaningView, monicView, monicLabel,htxtView;
	TextView                     pauseButton;
	private TextView             ukPhoneticView,usPhoneticView;
	private ImageView            actionButton;
	ImageView                    autoNextButton;
	private EXListView           sentenceListView;
	private SmartRoundImageView  wordImageView;
	PopupWindow                  settingsPopup;
	private SentenceAdapter      sentenceAdapter;
	private PronunciationPlayer     speechPlayer;
	/**
	 * Empty until showWord builds a picture address from the current word; a tap on the picture
	 * opens the browser only once this is non-empty.
	 */
	private String imageUrl="";
	private String[] gapItems;

	/**
	 * Written by the background loaders and read by mainHandler on the UI thread; loadWordsAsync
	 * replaces it with a freshly fetched page.
	 */
	List<WordUserLearn> wordList =null;
	/**
	 * Index of the entry on screen; message 3 moves it forward, and the loaders reset it to 0 or,
	 * in random mode, to a random index.
	 */
	int nowPosition =0;
	/**
	 * Auto-advance gap used while word_delay is off; onCreate overwrites this initial value with
	 * word_gaps times 1000.
	 */
	int gapMillis = 3000;

	/**
	 * Auto-advance gap in milliseconds used while word_delay is on.
	 */
	private int delayMillis = 1600;
	/**
	 * Checked by the loader threads and by mainHandler, so that work arriving after onDestroy does
	 * not touch released views or the released player.
	 */
	boolean destroyed =false;

	/**
	 * Created in onCreate; loadWordsInBackground draws a random position only when this is set and
	 * word_random is on.
	 */
	Random random = null;
	WordDao dataHelper =null;
	WordMainBean currentWord;
	WordBookBean wordBook=null;
	/**
	 * Word passed in the launch intent; while it is non-empty, loadWordsInBackground fills details
	 * for the whole list, then clears it and starts a fresh fetch.
	 */
	String targetWord;

	/**
	 * Builds the settings popup on the first call and reuses it afterwards, so listeners and
	 * switch icons are set up once. Each toggle row flips its boolean preference and redraws its
	 * icon from the stored value, while the gap and times rows open dialogs.
	 */
	final void showSettingsPopup() {
		if (settingsPopup==null) {
			operateXY();
			View contentView=getLayoutInflater().inflate(R.layout.popup_plan_setting_new, null);
			RelativeLayout upLayout  = (RelativeLayout) contentView.findViewById(R.id.top);
			RelativeLayout voiceLayout = (RelativeLayout) contentView.findViewById(R.id.toggle_btns);
			RelativeLayout randomLayout = (RelativeLayout) contentView.findViewById(R.id.random);
			RelativeLayout delayLayout = (RelativeLayout) contentView.findViewById(R.id.delay);
			RelativeLayout circleLayout = (RelativeLayout) contentView.findViewById(R.id.circle);
			RelativeLayout gapLayout = (RelativeLayout) contentView.findViewById(R.id.gap_btns);
			RelativeLayout timesLayout = (RelativeLayout) contentView.findViewById(R.id.times_btns);
			final ImageView voiceSwitch = (ImageView) contentView.findViewById(R.id.toggle_btn);
			final ImageView randomSwitch = (ImageView) contentView.findViewById(R.id.radom_btn);
			final ImageView circleSwitch = (ImageView) contentView.findViewById(R.id.circle_btn);
			final ImageView delaySwitch = (ImageView) contentView.findViewById(R.id.delay_btn);
			gapsValueView=(TextView)contentView.findViewById(R.id.gaps);
			timesValueView=(TextView)contentView.findViewById(R.id.times);

			// The defaults read here for word_voice, word_random and word_delay match those used
			// elsewhere on this screen, so an unset preference shows the state playback actually
			// uses.
			if(PrefsHelper.getBooleanPref("word_voice", true)) {
				voiceSwitch.setImageResource(R.drawable.is_open);
			} else {
				voiceSwitch.setImageResource(R.drawable.is_close);
			}

			if(PrefsHelper.getBooleanPref("word_random", false)) {
				randomSwitch.setImageResource(R.drawable.is_open);
			} else {
				randomSwitch.setImageResource(R.drawable.is_close);
			}

			if(PrefsHelper.getBooleanPref("word_delay", true)) {
				delaySwitch.setImageResource(R.drawable.is_open);
			} else {
				delaySwitch.setImageResource(R.drawable.is_close);
			}

			if(PrefsHelper.getBooleanPref("word_circle", true)) {
				circleSwitch.setImageResource(R.drawable.is_open);
			} else {
				circleSwitch.setImageResource(R.drawable.is_close);
			}

			gapsValueView.setText(String.format(ResourceHelper.getString(R.string.plan_setting_gap_value_new),PrefsHelper.getIntPref("word_gaps", 5)));
			timesValueView.setText(String.format(ResourceHelper.getString(R.string.plan_setting_times_value_new),PrefsHelper.getIntPref("word_times", 1)));

			timesLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showTimesDialog();
				}
			});

			voiceLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrefsHelper.putBooleanPref("word_voice", !PrefsHelper.getBooleanPref("word_voice", true));
					if(PrefsHelper.getBooleanPref("word_voice", true)) {
						voiceSwitch.setImageResource(R.drawable.is_open);
					} else {
						voiceSwitch.setImageResource(R.drawable.is_close);
					}
				}

			});

			randomLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrefsHelper.putBooleanPref("word_random", !PrefsHelper.getBooleanPref("word_random", false));
					if(PrefsHelper.getBooleanPref("word_random", false)) {
						randomSwitch.setImageResource(R.drawable.is_open);
					} else {
						randomSwitch.setImageResource(R.drawable.is_close);
					}
				}
			});

			circleLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrefsHelper.putBooleanPref("word_circle", !PrefsHelper.getBooleanPref("word_circle", true));
					if(PrefsHelper.getBooleanPref("word_circle", true)) {
						circleSwitch.setImageResource(R.drawable.is_open);
					} else {
						circleSwitch.setImageResource(R.drawable.is_close);
					}
				}
			});

			delayLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrefsHelper.putBooleanPref("word_delay", !PrefsHelper.getBooleanPref("word_delay", true));
					if(PrefsHelper.getBooleanPref("word_delay", true)) {
						delaySwitch.setImageResource(R.drawable.is_open);
					} else {
						delaySwitch.setImageResource(R.drawable.is_close);
					}
				}
			});

			gapLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showGapDialog();
				}
			});

			// A touch that reaches the popup's background closes it
			upLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP && settingsPopup != null
							&& settingsPopup.isShowing()) {
						settingsPopup.dismiss();
					}

					// Returning false leaves the event to the view's normal handling after the
					// dismiss check.
					return false;
				}

			});
			
			// Together with the non-null background drawable, setFocusable and setOutsideTouchable
			// below let a touch outside the popup dismiss it.
			settingsPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			settingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			settingsPopup.setFocusable(true);
			settingsPopup.setOutsideTouchable(true);
		}
		
		// Anchored to the top right of the root layout, using offsets computed by operateXY on the
		// first call only.
		settingsPopup.showAtLocation(rootLayout, Gravity.RIGHT | Gravity.TOP, yOffset, xOffset);


	}
	
	
	/**
	 * Fetches a page of words for the current book on a new thread. It first stores the target
	 * word and the book id with its count as the last-used values, then replaces wordList and
	 * resets nowPosition to 0. Unless the screen was destroyed meanwhile, it fills the first
	 * entry's details, starts loadWordsInBackground for the rest and posts message 4 to show
	 * position 0. dataHelper and wordBook must already be set.
	 */
	public void loadWordsAsync() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				PrefsHelper.putStringPref("last_word", targetWord);
				PrefsHelper.putStringPref("last_word_book", wordBook.getBookId()+":"+wordBook.getBookCount2());
				wordList = dataHelper.fetchWordsByPage("recite_word_" + wordBook.getBookId(), 1,20,wordBook.getBookCount2(), 0, "");
				nowPosition=0;
				if (destroyed) {
					return;
				}
				if (wordList!=null && !wordList.isEmpty()) {
					WordUserLearn firstWord = wordList.get(0);
					firstWord.setWordMainBean(dataHelper.findWord(0, firstWord.getWord()));
				}
				loadWordsInBackground();
				// The first entry's details are set above, before message 4 is sent.
				mainHandler.sendEmptyMessage(4);
			}
		}).start();	
	}

	/**
	 * Creates the pronunciation player and the data access object, then picks a start path. An
	 * empty list with a target word runs loadWordsInBackground with the content hidden; that run
	 * clears the target word, shows the content again and calls loadWordsAsync. An empty list
	 * without one goes straight to loadWordsAsync. A list handed over in onCreate is shown at once
	 * with message 4 while loadWordsInBackground fills details.
	 */
	@Override
	protected void initViewsAndEvents() {
		speechPlayer =PronunciationPlayer.getInstance();
		speechPlayer.initTts(this,"");
		dataHelper=new WordDao();

		if(wordList==null||wordList.size()<1) {
			if(CommonUtils.isNotEmpty(targetWord)){
				loadWordsInBackground();
				contentLayout.setVisibility(View.GONE);
			} else {
				loadWordsAsync();
			}

		} else {
			loadWordsInBackground();
			mainHandler.sendEmptyMessage(4);
		}
	}

	/**
	 * Fills dictionary details for list entries on a new thread, in one of two modes. When
	 * nowPosition is on the last entry, or a target word is pending, it looks up every entry and
	 * resets nowPosition to 0; otherwise it looks up only the entry after nowPosition, ready for
	 * message 3. Example: with 20 entries, nowPosition 5 loads only entry 6, while nowPosition 19
	 * loads all 20. Any exception, including one from a null list, is printed and the thread ends.
	 */
	public void loadWordsInBackground() {
		new Thread(new Runnable(){

			@Override
			public void run() {
				WordMainBean word = null;
				if (random !=null && PrefsHelper.getBooleanPref("word_random", false)) {
					if (wordList!=null) {
						// Drawn before the branch below, so the random position decides both which
						// entry is preloaded and where the next message 3 moves from.
						nowPosition = random.nextInt(wordList.size());	
					}
				} 

				try {

					// With an empty list the size minus one is -1, so at position 0 this branch
					// runs and the loop below does nothing.
					if (nowPosition>= (wordList.size()-1) || CommonUtils.isNotEmpty(targetWord)) {
						int loadIndex =0;
						// A local counter tracks this loop, so the handler's position does not
						// change while this loop runs.
						for(WordUserLearn wordUserLearn :wordList) {
							word = dataHelper.findWord(0, wordUserLearn.getWord());
							wordUserLearn.setWordMainBean(word);
							// Messages 1 and 2 go out after the first and fourth lookups;
							// mainHandler's cases for them do nothing.
							if (loadIndex<=3) {
								if (loadIndex==0) {
									mainHandler.sendEmptyMessage(1);
								} else if (loadIndex==3) {
									mainHandler.sendEmptyMessage(2);
								}
							}
							loadIndex++;
						}
						// The target word is cleared before loadWordsAsync runs, so the call back
						// into this method from that fetch takes the normal path instead of
						// starting another fetch.
						if(CommonUtils.isNotEmpty(targetWord)) {
							targetWord="";
							// View changes must happen on the UI thread, so the content is shown
							// through runOnUiThread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									contentLayout.setVisibility(View.VISIBLE);
								}
							});
							loadWordsAsync();
						}
						nowPosition =0;
					} else {
						if (destroyed) {
							return;
						}
						// Only the entry after the one on screen is looked up, since that is the
						// one message 3 shows next.
						WordUserLearn wordUserLearn=wordList.get(nowPosition+1);
						word = dataHelper.findWord(0, wordUserLearn.getWord());
						wordUserLearn.setWordMainBean(word);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Looks up the views and routes taps on the play button, both phonetic labels, the picture and
	 * the title's left button to this activity's onClick.
	 */
	public void bindViews() {
		contentLayout        = (LinearLayout) findViewById(R.id.contents);
		rootLayout           = (RelativeLayout) findViewById(R.id.root);
		backButton           = (TextView) findViewById(R.id.back);
		pauseButton          = (TextView) findViewById(R.id.switch_btn);
		replayButton         = (TextView) findViewById(R.id.loop_btn);
		answerLayout         = (LinearLayout) findViewById(R.id.word_info);

		wordTextView         = (TextView) findViewById(R.id.wordTextView);
		usPhoneticView       = (TextView) findViewById(R.id.us_phonetic);
		ukPhoneticView       = (TextView) findViewById(R.id.uk_phonetic);
		monicView            = (TextView) findViewById(R.id.wordMnemonicTextView);
		monicLabel           = (TextView) findViewById(R.id.wordMnemonicLabelView);
		htxtView             = (TextView) findViewById(R.id.wordHtxtTextView);
		htxtLabel            = (TextView) findViewById(R.id.wordHtxtLabelView);
		chineseMeaningView   = (TextView) findViewById(R.id.wordChineseMeaningView);
		englishMeaningView   = (TextView) findViewById(R.id.wordEnglidhMeaningView);
		actionButton         = (ImageView) findViewById(R.id.play_btn);
		wordImageView        = (SmartRoundImageView) findViewById(R.id.word_image);
		autoNextButton       = (ImageView) findViewById(R.id.delaywork);	
		sentenceListView     = (EXListView) findViewById(R.id.examples);
		
		actionButton.setOnClickListener(this);
		usPhoneticView.setOnClickListener(this);
		ukPhoneticView.setOnClickListener(this);
		wordImageView.setOnClickListener(this);
		findViewById(R.id.title_left_button).setOnClickListener(this);

		if (getThemeMode()==2) {
			sentenceAdapter    = new SentenceAdapter(this, null, speechPlayer, "hi");
		} else {
			sentenceAdapter    = new SentenceAdapter(this, null, speechPlayer, "hi");
		}


	}


	/**
	 * Wires the title bar's right button to the settings popup, plus the screen's own buttons; it
	 * must run after bindViews, whose view fields it uses.
	 */
	public void bindListeners() {
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSettingsPopup();
			}
		});

		// showNext runs message 3 at once, and showWord inside it posts a new delayed message 3;
		// clearing the queue right after removes that message, so after this tap the screen waits
		// for the next manual step.
		autoNextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showNext();
				mainHandler.removeCallbacksAndMessages(null);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Flips word_delay, the same preference as the popup's delay row, and shows the sentence
		// list only while it is on; the new value takes effect when showWord next schedules
		// message 3.
		pauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrefsHelper.putBooleanPref("word_delay", !PrefsHelper.getBooleanPref("word_delay", true));
				if(PrefsHelper.getBooleanPref("word_delay", true)) {
					pauseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.model_auto_snow), null, null, null);
					sentenceListView.setVisibility(View.VISIBLE);
				} else {
					pauseButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.model_auto_rain), null, null, null);
					sentenceListView.setVisibility(View.GONE);
				}
			}
			
		});
		
		replayButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showNext();
			}
			
			
		});
	}

	int[] indexTable = new int[] {
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9
	};

	int[] gapChoices = new int[] {1,2,3,4,5,6,7,8,9};

	private String[] timesItems;
	/**
	 * Shows currentWord in every view and then schedules the next step. It stops any pronunciation
	 * still playing and hides each optional section whose text is empty. A phonetic is wrapped in
	 * brackets only when it has none, so a stored bracketed value is kept as is and a plain one
	 * gets a pair added after the label prefix. An exception is printed, and it also ends the
	 * method before the next step is scheduled.
	 */
	public void showWord() {
		try {
			speechPlayer.stopAll();
			wordTextView.setText(currentWord.getWord());
			chineseMeaningView.setText(currentWord.getMean_zh());
			if(CommonUtils.isNotEmpty(currentWord.getMean_en())){
				englishMeaningView.setVisibility(View.VISIBLE);
				// The English meaning shows as the word, an equals sign and the definition, with
				// matches of the word highlighted by highlightMatches.
				englishMeaningView.setText(CommonUtils.highlightMatches(currentWord.getWord()+"="+currentWord.getMean_en(),currentWord.getWord(),3));
			}else {
				englishMeaningView.setVisibility(View.GONE);
			}
			// The picture address is the word followed by 1.jpg under a fixed path, so each word
			// maps to one picture.
			imageUrl="http://www.youdict.com/images/words/"+currentWord.getWord()+"1.jpg";
			wordImageView.setImageUrl(imageUrl);

			if(CommonUtils.isNotEmpty(currentWord.getPhon_us())){
				usPhoneticView.setVisibility(View.VISIBLE);
				if(currentWord.getPhon_us().contains("[")){
					usPhoneticView.setText("美:"+ currentWord.getPhon_us());
				}else{
					usPhoneticView.setText("美:["+ currentWord.getPhon_us()+"]");
				}
			}else{
				usPhoneticView.setVisibility(View.GONE);
			}
			if(CommonUtils.isNotEmpty(currentWord.getPhon_uk())){
				ukPhoneticView.setVisibility(View.VISIBLE);
				if(currentWord.getPhon_uk().contains("[")){
					ukPhoneticView.setText("英:"+ currentWord.getPhon_uk());
				}else{
					ukPhoneticView.setText("英:["+ currentWord.getPhon_uk()+"]");
				}
			}else{
				ukPhoneticView.setVisibility(View.GONE);
			}
			if(CommonUtils.isNotEmpty(currentWord.getMonic())){
				monicView.setText(currentWord.getMonic());
				monicLabel.setVisibility(View.VISIBLE);
				monicView.setVisibility(View.VISIBLE);
			}else{
				monicLabel.setVisibility(View.GONE);
				monicView.setVisibility(View.GONE);
			}
			if(CommonUtils.isNotEmpty(currentWord.getHtxt())){
				htxtView.setText(currentWord.getHtxt());
				htxtLabel.setVisibility(View.VISIBLE);
				htxtView.setVisibility(View.VISIBLE);
			}else{
				htxtLabel.setVisibility(View.GONE);
				htxtView.setVisibility(View.GONE);
			}
			try {

				List<SentenceBean> sentenceList =DictionaryLookup.querySentences(currentWord.getWord().trim(), 2);
				if(sentenceListView.getChildCount()>=1){
					sentenceListView.removeAllViews();
				}	
				// Looked-up sentences are used only when at least two come back; zero or one
				// result falls through to the stored pair below.
				if(sentenceList!=null &&sentenceList.size()>1){

					sentenceAdapter.setSentences(sentenceList,currentWord.getWord());
					sentenceListView.setAdapter(sentenceAdapter);
				}else{
					// Fall back to the example sentence stored with the word
					List<SentenceBean> beanList = new ArrayList<SentenceBean>();
					SentenceBean bean = new SentenceBean();
					bean.setChinese(currentWord.getSent_zh());
					bean.setEnglish(currentWord.getSent_en());
					beanList.add(bean);

					sentenceAdapter.setSentences(beanList,currentWord.getWord());
					sentenceListView.setAdapter(sentenceAdapter);	
				}

			} catch (Exception e) {
				e.printStackTrace();

			}

			// Each shown word posts message 3, which shows the next word and posts again. This
			// chains through the list until the end. With word_delay on, the steps are delayMillis
			// (1600 ms) apart; with it off, they are gapMillis (the word_gaps setting) apart.
			if(PrefsHelper.getBooleanPref("word_delay",true)){
				autoNextButton.setVisibility(View.VISIBLE);
				answerLayout.setVisibility(View.GONE);
				mainHandler.sendEmptyMessageDelayed(3, delayMillis);
			}else{
				mainHandler.sendEmptyMessageDelayed(3, gapMillis);
			}
			// Pronunciation goes through performClick, the same path as tapping a phonetic label:
			// media_type 1 picks the US label, and any other value picks the UK one.
			if(PrefsHelper.getBooleanPref("word_voice", true)){
				if(PrefsHelper.getIntPref("media_type", 0)==1){
					usPhoneticView.performClick();
				}else{
					ukPhoneticView.performClick();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 3 moves on to the next word, 4 shows the word at the current position
	Handler mainHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			// A message still queued when the screen closes is ignored, since the player may
			// already be released and set to null.
			if (destroyed) {
				return;
			}
			switch(msg.what) {
			// Case 0 reveals the answer section, hides the next button and plays the pronunciation
			// again, reversing what showWord does while word_delay is on.
			case 0:
				answerLayout.setVisibility(View.VISIBLE);
				autoNextButton.setVisibility(View.GONE);
				if (PrefsHelper.getBooleanPref("word_voice", true)) {
					if(PrefsHelper.getIntPref("media_type", 0)==1){
						usPhoneticView.performClick();
					}else{
						ukPhoneticView.performClick();
					}
				}

				break;
			case 1:
				break;
			case 2:

				break;
			case 3:
				// This needs an entry after the current one. With 20 words, positions 1 to 19 are
				// shown after the starting word, and position 19 ends the chain.
				if (wordList!=null && wordList.size()>nowPosition+1) {
					// The position moves forward before the word is shown, so each message 3
					// shows the entry after the one already on screen.
					if(nowPosition<wordList.size()-1)nowPosition++;
					currentWord = wordList.get((nowPosition)).getWordMainBean();
					if (currentWord !=null) {
						showWord();
						PrefsHelper.putStringPref("last_word", currentWord.getWord());
					}
				}
				break;
			// Case 4 shows the current entry without moving; an entry whose details are not yet
			// filled leaves the screen unchanged.
			case 4:
				if (wordList!=null && wordList.size()>nowPosition) {
					currentWord = wordList.get((nowPosition)).getWordMainBean();
					if (currentWord !=null) {
						showWord();
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * The phonetic labels play the text in wordTextView, passing "2" for the US label and "1" for
	 * the UK label, with word_times as the last argument. They do nothing once the player has been
	 * released or before any word has been shown.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.word_image:
			if(CommonUtils.isNotEmpty(imageUrl)){
				Intent intent = new Intent(this,PictureBroser.class).putExtra("url", imageUrl);
				startActivity(intent);
				this.overridePendingTransition(R.anim.base_push_bottom_in, R.anim.base_push_bottom_out);
			}
			break;
		case R.id.us_phonetic:
			if(speechPlayer!=null&&currentWord!=null){
				speechPlayer.playWordWithRepeat(wordTextView.getText().toString(),"2",true,PrefsHelper.getIntPref("word_times",1));
			}
			break;
		case R.id.uk_phonetic:
			if(speechPlayer!=null&&currentWord!=null){
				speechPlayer.playWordWithRepeat(wordTextView.getText().toString(),"1",true,PrefsHelper.getIntPref("word_times", 1));	
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Reads the launch data and preferences, then binds views and listeners. word_random is turned
	 * off on every launch, so each session starts in order. The list in WordRecite.learnList is
	 * copied and the static reference cleared, so a later launch does not pick up the same list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_recite_play_new);
		initTitleBar(R.string.play_fk);
		PrefsHelper.putBooleanPref("word_random", false);
		Intent intent = getIntent();

		wordList = new ArrayList<WordUserLearn>();
		if (WordRecite.learnList!=null) {
			wordList.addAll(WordRecite.learnList);
			WordRecite.learnList=null;
		}
		nowPosition = intent.getIntExtra("nowPosition", 0);
		wordBook=(WordBookBean)intent.getSerializableExtra("bean");
		targetWord = intent.getStringExtra("word");


		gapItems = ResourceHelper.getStringArray(R.array.listmode_values);
		timesItems = ResourceHelper.getStringArray(R.array.speakmode_values);
		// Example: word_gaps 5 gives 5000 ms. Since gapMillis is computed only here, a gap chosen
		// in the dialog applies from the next time the screen is created.
		gapMillis = PrefsHelper.getIntPref("word_gaps", 5)*1000;

		random = new Random();

		bindViews();
		bindListeners();


	}



	/**
	 * destroyed is set first, so background threads and mainHandler stop touching the screen
	 * before the player is released; exceptions are swallowed so super.onDestroy still runs.
	 */
	@Override
	public void onDestroy() {
		try {
			destroyed = true;


			if (speechPlayer !=null) {

				speechPlayer.release();
				speechPlayer=null;
			}

			if (mainHandler !=null) {
				mainHandler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
		}

		super.onDestroy();
	}



	@Override
	public void onStop() {
		super.onStop();

	}

	/** Moves on to the next word at once (the handler's step 3). */
	void showNext() {
		// handleMessage is called directly rather than sent, so the step runs at once on the
		// caller's thread and does not wait in the queue.
		mainHandler.handleMessage(mainHandler.obtainMessage(3));
	}

	/**
	 * The checked row is word_gaps clamped: 0 or less checks row 0, and 9 or more checks row 10.
	 * The chosen row index is stored as word_gaps itself, and the summary label is rewritten as
	 * plain text.
	 */
	public void showGapDialog() {
		int gapsValue =  PrefsHelper.getIntPref("word_gaps", 0);
		if (gapsValue>=9) {
			gapsValue=10;
		} else if (gapsValue<=0) {
			gapsValue=0;
		}
		new AlertDialog.Builder(this).setTitle(R.string.play_model).setSingleChoiceItems(gapItems, gapsValue, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						PrefsHelper.putIntPref("word_gaps", which);
						gapsValueView.setText("间隔: "+ PrefsHelper.getIntPref("word_gaps", 5));

						dialog.dismiss();
					}
				}
				).create().show();
	}

	/**
	 * word_times is stored one-based while dialog rows are zero-based: the default 1 checks row 0,
	 * and picking row 2 stores 3, which the phonetic taps then pass to playWordWithRepeat.
	 */
	public void showTimesDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.speak_model).setSingleChoiceItems(timesItems, PrefsHelper.getIntPref("word_times", 1)-1, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PrefsHelper.putIntPref("word_times", which+1);
						timesValueView.setText("播放次数: "+ PrefsHelper.getIntPref("word_times", 1));
						dialog.dismiss();
					}
				}).create().show();
	
	}
}
