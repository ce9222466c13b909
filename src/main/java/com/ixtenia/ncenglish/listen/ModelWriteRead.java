/*
 * Runs a listen-and-write exercise over a list of sentences and one audio file, both passed in the
 * launching intent. For each sentence, loadSentence hides a share of its words, set by the
 * "write_blank" preference, as input boxes in blankLayout and shows the other words as fixed text.
 * In mode 0 it also lays the hidden words out, shuffled, as tappable cards in wordBankLayout.
 * startPlayback and the player callbacks play the sentence a preferred number of times. Meanwhile
 * updateBlankState, moveToNextBlank and checkAllFilled grade each box, move focus and reveal the
 * translation and the replay and answer buttons once every box is solved. The boxes share state
 * through their tags (a blank number, or -1 once fixed or solved), blankIndexMap and
 * activeBlankIndex, and a handler queues delayed steps by message code.
 */
package com.ixtenia.ncenglish.listen;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.Selection;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import com.ixtenia.framework.widget.FlowLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseListenActivity;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ModelWriteRead extends BaseListenActivity implements
		View.OnClickListener, OnSeekBarHintProgressChangeListener {

	private TextView progressText, prevTab, nextTab;
	TextView hintText;
	TextView tipText, chineseText, modeText;
	ImageButton playButton, replayButton, answerButton;
	FlowLayout blankLayout, wordBankLayout;

	ImageButton submitButton;
	String[] writeBlankOptions,followTimesOptions;
	TextView followTimesText,writeBlankText;
	private TextView playSpeedText;

	/**
	 * Padding for word-bank cards in pixels, converted from 10dp and 3dp in initData before
	 * loadSentence builds any card.
	 */
	private int horizontalPadding, verticalPadding;
	/**
	 * Remaining plays of the current sentence. startPlayback reloads it from "follow_times", and
	 * onProgress counts it down at each sentence end.
	 */
	int followTimes = 2;

	int currentIndex = 0;
	int wordIndex = 0;

	/**
	 * Blank number (a key of blankIndexMap, not a child position) that the focus-moving methods
	 * are aiming at.
	 */
	int activeBlankIndex = 0;

	/**
	 * Last blank number moveToNextBlank tried to focus. It is reset to -1 after a successful
	 * focus, and a repeated target is skipped.
	 */
	private int lastFocusIndex = 0;

	/**
	 * Set to 2 when notices are off and the tap-to-start tip is shown.
	 */
	int practiceState = 1;

	PopupWindow popupWindow;
	String[] modeNames = null;
	int modeIndex = 0;

	int[] levels = {1, 2, 3, 4, 5};

	/**
	 * Delayed work is driven by message codes 100, 990, 108 and 89, which this class posts or
	 * removes and ModelWriteReadHandler handles.
	 */
	Handler handler = new ModelWriteReadHandler(this);

	 /**
	  * Builds the settings popup once and caches it in popupWindow. Later calls only refresh the
	  * speed label, which other code may have changed, and show it again.
	  */
	 final void showSettingsPopup()
	  {
	    if (this.popupWindow == null)
	    {
	      prepareMenu();
	      View popupView = getLayoutInflater().inflate(R.layout.pop_filters, null);
	      RelativeLayout cancelLayout = (RelativeLayout)popupView.findViewById(R.id.pop_cancle);
	      RelativeLayout noticeLayout = (RelativeLayout)popupView.findViewById(R.id.pop_ai);
	      RelativeLayout followTimesLayout = (RelativeLayout)popupView.findViewById(R.id.pop_talk);
	      RelativeLayout speedLayout = (RelativeLayout)popupView.findViewById(R.id.pop_speed);
	      RelativeLayout writeBlankLayout = (RelativeLayout)popupView.findViewById(R.id.pop_play);
	      ImageView noticeImage = (ImageView)popupView.findViewById(R.id.pop_ai_image);
	      // The play-speed row is shown only on API 16 and above.
	      if (Build.VERSION.SDK_INT >= 16)
	        speedLayout.setVisibility(View.VISIBLE);
	      else
	        speedLayout.setVisibility(View.GONE);
	      this.followTimesText = ((TextView)popupView.findViewById(R.id.pop_talk_num));
	      this.playSpeedText = ((TextView)popupView.findViewById(R.id.pop_speed_num));
	      this.writeBlankText = ((TextView)popupView.findViewById(R.id.pop_play_num));
	      // "follow_times" is 1-based and the option array is 0-based, so a stored 1 selects
	      // followTimesOptions[0].
	      this.followTimesText.setText(this.followTimesOptions[(-1 + Prefs.getInt("follow_times", 1))]);
	      this.playSpeedText.setText(String.valueOf(Prefs.getFloat("play_speed", 1.0F)) + "X");
	      this.writeBlankText.setText(String.valueOf(Prefs.getInt("write_blank", 30)) + "%");
	      if (Prefs.getBoolean("notice", true))
	        noticeImage.setImageResource(R.drawable.icon_switch_on);
	      else
	        noticeImage.setImageResource(R.drawable.icon_switch_off);
	      writeBlankLayout.setOnClickListener(new WriteBlankItemClickListener(this));
	      noticeLayout.setOnClickListener(new NoticeSwitchClickListener(this, noticeImage));
	      speedLayout.setOnClickListener(new PlaySpeedItemClickListener(this));
	      followTimesLayout.setOnClickListener(new FollowTimesItemClickListener(this));
	      cancelLayout.setOnTouchListener(new PopupCancelTouchListener(this));
	      this.popupWindow= new PopupWindow(popupView, -2, -2, false);
	      // PopupWindow needs a background drawable for outside touches to dismiss it.
	      this.popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
	      this.popupWindow.setFocusable(true);
	      this.popupWindow.setOutsideTouchable(true);
	    }
	    if (this.playSpeedText != null)
	      this.playSpeedText.setText(String.valueOf(Prefs.getFloat("play_speed", 1.0F)) + "X");
	    this.popupWindow.showAtLocation((RelativeLayout)findViewById(R.id.rela_listen_result), 53, ModelWriteRead.this.popupY, ModelWriteRead.this.popupX);
	  }

	/**
	 * Lists the follow-times options. FollowTimesSelectListener handles the choice.
	 */
	final void showFollowTimesDialog() {

		new AlertDialog.Builder(this)
				.setTitle(R.string.follow_sentence_time)
				.setItems(followTimesOptions,
						new FollowTimesSelectListener(this)).create().show();

	}
	/**
	 * Lists the blank-percentage options. WriteBlankSelectListener handles the choice.
	 */
	final void showWriteBlankDialog() {

		new AlertDialog.Builder(this)
				.setTitle(R.string.write_blank_text)
				.setItems(writeBlankOptions,
						new WriteBlankSelectListener(this)).create().show();

	}

	/**
	 * load sentence data
	 */
	final void loadSentence() {
		// Rebuilds the whole exercise for sentences[currentIndex]. Any exception is swallowed,
		// which leaves the views as far as they got.
		try {
			if (currentIndex > sentences.size() || currentIndex < 0) {
				return;
			}
			// Pending notice (100) and seek (990) messages belong to the previous sentence, so
			// they are dropped first.
			handler.removeMessages(100);
			handler.removeMessages(990);
			resetPlayback();
			hintText.setVisibility(View.INVISIBLE);
			replayButton.setVisibility(View.INVISIBLE);
			answerButton.setVisibility(View.INVISIBLE);

			progressText.setText(new StringBuilder()
					.append(currentIndex + 1).append("/")
					.append(sentences.size()).toString());

			activeBlankIndex = 0;
			wordIndex = 0;
			blankLayout.removeAllViews();
			wordBankLayout.removeAllViews();

			chineseText.setVisibility(View.GONE);
			wordBankLayout.setVisibility(View.INVISIBLE);
			tipText.setVisibility(View.GONE);

			chineseText.setText(sentences.get(currentIndex)
					.getZh().trim());
			String[] words = sentences.get(currentIndex)
					.getEn().trim().split("\\ ");

			blankWords = new ArrayList<String>(words.length);
			List<String> wordBank = new ArrayList<String>(words.length);

			blankIndexMap = new HashMap<Integer, Integer>(
					words.length);
			// Blank count is the percentage of the word count, truncated: 30% of 7 words is 2.1,
			// giving 2. For 3 words it is 0.9, giving 0, which the next line raises to 1.
			int blankSize = (int) (Prefs.getInt("write_blank",
					30) * words.length * 0.01f);

			blankSize = blankSize > 1 ? blankSize : 1;
			int index = 0;
			// 生成一个空的map
			Map<Integer, Integer> indexMap = new HashMap<Integer, Integer>();

			// A repeated index is drawn once more and that draw is stored even if it was already
			// present, so indexMap can end up with fewer than blankSize keys.
			for (int i = 0; i < blankSize; i++) {
				int rIndex = new Random().nextInt(words.length);
				if (indexMap.containsKey(rIndex)) {
					// 重复时再随机一次
					rIndex = new Random().nextInt(words.length);
					indexMap.put(rIndex, rIndex);
				} else {
					// 加入这个key
					indexMap.put(rIndex, rIndex);
				}
			}
			// Words that CommonUtils.isNotEmpty rejects, such as the empty pieces from double
			// spaces, get no view. That is why blank numbers come from the separate counter index.
			for (int i = 0; i < words.length; i++) {
				if (!CommonUtils.isNotEmpty(words[i])) {
					continue;
				}
				// Blanks are numbered 0..n-1 in sentence order. blankIndexMap maps that number to
				// the box's child position in blankLayout. Fixed words are still created with i, but they take tag -1.
				if (indexMap.get(i) != null) {
					// 如果随机到了就将这个随机数保存下来
					blankIndexMap.put(index, blankLayout.getChildCount());
					// blankWords and wordBank keep the raw word, while the box receives the
					// cleaned word as its expected answer.
					blankWords.add(words[i]);
					wordBank.add(words[i]);
					blankLayout.addView(createBlankView(
							cleanWord(words[i]), false, index));
					++index;
				} else {
					blankLayout.addView(createBlankView(words[i],
							true, i));
				}
			}
			// The last child gets the Done action so the keyboard does not offer Next past the
			// end. If that child is not an AppCompatEditText, the cast fails and the exception is
			// ignored.
			try {
				((AppCompatEditText) blankLayout
						.getChildAt(blankLayout.getChildCount() - 1))
						.setImeOptions(EditorInfo.IME_ACTION_DONE);
			} catch (Exception e) {
			}
			// 词卡库
			if (modeIndex == 0) {
				// Only mode 0 (pick from cards) has a word bank. It gets one card per blank in
				// shuffled order.
				Collections.shuffle(wordBank);
				for (int i = 0; i < wordBank.size(); i++) {
					wordBankLayout.addView(createWordView(wordBank
							.get(i)));
				}
			}
			submitButton.setVisibility(View.VISIBLE);

			// With notices on, message 100 is posted after 888 ms. With notices off, the tip waits
			// for a tap and practiceState becomes 2.
			if (Prefs.getBoolean("notice", true)) {
				tipText.setText(showModeDialog2("\n建议多听几遍\n听懂句子后再开始临摹效果更佳"));
				wordBankLayout.setVisibility(View.GONE);
				handler.sendEmptyMessageDelayed(100, 888);
			} else {
				tipText.setText(showModeDialog2("点击屏幕开始听写\n\n建议多听几遍\n听懂句子后再开始临摹效果更佳"));
				practiceState = 2;
				wordBankLayout.setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Restores every word-bank card to its default background and black text. A child that is not
	 * a TextView ends the loop through the swallowed exception.
	 */
	final void resetWordColors() {
		try {
			for (int i = 0; i < wordBankLayout.getChildCount(); i++) {
				TextView view = (TextView) wordBankLayout
						.getChildAt(i);
				view.setBackgroundResource(R.drawable.shape_item_sentence);
				view.setTextColor(getResources().getColor(
						R.color.black));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * play sound
	 */
	final void startPlayback() {
		// Starts the current sentence from a reset player. It shows a toast first when
		// CommonUtils.isMobileNetwork reports a mobile connection.
		try {
			resetPlayback();
			if(CommonUtils.isMobileNetwork(this)){
				   showToast(R.string.net_note);
				  }
			tipText.setVisibility(View.VISIBLE);
			wordBankLayout.setVisibility(View.INVISIBLE);
			playButton.setImageResource(R.drawable.icon_pause_btn);

			// 初始化
			playIndex = currentIndex;
			highlightSentence(currentIndex);

			// 临摹次数
			followTimes = Prefs
					.getInt("follow_times", 1);
			// AudioPlayerManager.active is set here and cleared in stopPlayback.
			AudioPlayerManager.active = true;
			player = AudioPlayerManager.getInstance();
			// 设置播放速度
			player.setSpeed(Prefs.getFloat("play_speed",
					1f));
			// 监听音频进度
			player.setListener(this);
			player.setNotifyProgress(true);
			player.play(mp3Path, followDuration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Full teardown used by onDestroy: stops audio, drops the notice and seek messages and lets
	 * the screen turn off again.
	 */
	private void releasePlayback() {
		stopPlayback();
		try {
			handler.removeMessages(100);
			handler.removeMessages(990);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}

	}

	/**
	 * Wraps the drawable with DrawableCompat so a tint list applies on older API levels too.
	 */
	private static Drawable tintDrawable(Drawable drawable,
			ColorStateList colors) {
		final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTintList(wrappedDrawable, colors);
		return wrappedDrawable;
	}

	/**
	 * Builds a word-bank card that shows the cleaned word. Its listener receives the raw word and
	 * the card view.
	 */
	private View createWordView(String text) {
		final TextView view = new TextView(this);
		view.setBackgroundResource(R.drawable.shape_item_sentence);
		view.setTextColor(getResources().getColor(R.color.black));
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResUtil.getDimension(R.dimen.text_size_large));
		view.setMinWidth(CommonUtils.dp2px(this, 28));
		view.setPadding(horizontalPadding, verticalPadding,
				horizontalPadding, verticalPadding);
		view.setGravity(Gravity.CENTER);
		// Display drops punctuation, so "don't," shows as "dont".
		view.setText(cleanWord(text));

		view.setOnClickListener(new WordCardClickListener(this, text, view));
		return view;
	}

	/**
	 * create the blank view
	 */
	private View createBlankView(String text, boolean blank, final int index) {
		// A blank parameter of true makes a fixed, non-editable word, and false makes an answer
		// box tagged with its blank number. In both cases text is the cleaned word the box shows
		// or expects.
		final AppCompatEditText editText = new AppCompatEditText(this);
		editText.setMinWidth(CommonUtils.dp2px(this, 25));
		editText.setTextColor(Color.BLACK);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimension(R.dimen.text_size_middle));
		editText.setSingleLine(true);
		// A fully transparent hint colour, so no hint text shows in empty boxes.
		editText.setHintTextColor(0x00000000);
		editText.setGravity(Gravity.CENTER);

		if (blank) {
			editText.setTag(-1);
			editText.setText(cleanWord(text));
			editText.setBackgroundResource(R.drawable.blank_text2);
			editText.setPadding(0, 0, 0, 2);
			editText.setFocusable(false);
			editText.setClickable(false);
		} else {
			editText.setTag(index);
			editText.setPadding(0, 0, 0, 0);
			editText.setBackgroundResource(R.drawable.blank_text);
			editText.setBackgroundDrawable(tintDrawable(editText.getBackground(),
					ColorStateList.valueOf(Color.parseColor("#333333"))));
			editText.setTextColor(Color.parseColor("#333333"));
		}
		// Width is pinned to the expected word's measured width plus 5dp, so each box's size
		// reveals the length of its answer.
		float desiredWidth = editText.getPaint().measureText(text)
				+ CommonUtils.dp2px(this, 5);
		editText.setMinWidth((int) desiredWidth);
		editText.setMaxWidth((int) desiredWidth);

		// Mode 1 uses the keyboard with a Next action. Other modes use TYPE_NULL so no keyboard
		// opens and boxes are filled from the word cards.
		if (modeIndex == 1) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
			editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		} else {
			editText.setInputType(InputType.TYPE_NULL);
		}
		if (modeIndex == 1) {
			editText.addTextChangedListener(new BlankTextWatcher(this, editText, text));
			editText.setOnFocusChangeListener(new BlankFocusChangeListener(this, editText, text));
			editText.setOnKeyListener(new BlankKeyListener(this, editText));
			editText.setOnEditorActionListener(new BlankEditorActionListener(this, editText, text));
		} else {
			editText.setOnFocusChangeListener(new ReadOnlyBlankFocusListener(this, editText, text));
		}
		return editText;
	}

	/**
	 * Grades one box against its expected word text. A box tagged -1 (fixed or already solved) is
	 * skipped unless forceCheck is set. checkMoveNext asks for focus to advance after a correct
	 * answer, and isInputing asks for a completion check.
	 */
	final void updateBlankState(AppCompatEditText editText, String text,
			boolean checkMoveNext, boolean isInputing, boolean forceCheck) {
		String word = editText.getText().toString();

		if (!forceCheck && (Integer) editText.getTag() == -1) {
			return;
		}

		int index = (Integer) editText.getTag();

		final int BLANK_STATE_INPUT_OK = 0;
		final int BLANK_STATE_INPUT_ERROR = 1;
		final int BLANK_STATE_NONE = 2;

		boolean result = false;
		int state = BLANK_STATE_INPUT_ERROR;

		// Case is ignored and the input is trimmed, so " hello " matches "Hello". Any other
		// non-empty text is an error, and empty text resets the box to neutral grey.
		if (CommonUtils.isNotEmpty(word)
				&& text.equalsIgnoreCase(word.trim())) {
			state = BLANK_STATE_INPUT_OK;
		} else if (CommonUtils.isNotEmpty(word)) {
			state = BLANK_STATE_INPUT_ERROR;
		} else {
			state = BLANK_STATE_NONE;
		}

		switch (state) {
		case BLANK_STATE_INPUT_OK:
			// Tag -1 marks the box as solved. checkAllFilled and the focus methods rely on this to
			// skip it.
			editText.setTag(-1);

			if (isInputing) {
				try {
					result = checkAllFilled(editText, false);
				} catch (Exception e) {
				}
			}

			editText.setBackgroundDrawable(tintDrawable(editText.getBackground(),
					ColorStateList.valueOf(getThemeColor(this, 1))));
			editText.setBackgroundResource(R.drawable.blank_text2);
			editText.setTextColor(getThemeColor(this,
					1));
			editText.setInputType(InputType.TYPE_NULL);
			editText.setFocusable(false);
			editText.setClickable(false);
			// Focus advances only if the completion check did not already finish the sentence, so
			// a finished sentence does not refocus a box.
			if (!result && checkMoveNext) {
				activeBlankIndex = index + 1;
				moveToNextBlank(editText, true);
			}
			break;
		case BLANK_STATE_INPUT_ERROR:
			// A wrong answer keeps this box as the active one.
			activeBlankIndex = (Integer) editText.getTag();
			editText.setBackgroundDrawable(tintDrawable(editText.getBackground(),
					ColorStateList.valueOf(Color.parseColor("#FF6A6A"))));
			editText.setTextColor(Color.parseColor("#FF6A6A"));
			break;
		case BLANK_STATE_NONE:
			editText.setBackgroundDrawable(tintDrawable(editText.getBackground(),
					ColorStateList.valueOf(Color.parseColor("#333333"))));
			editText.setTextColor(Color.parseColor("#333333"));
			break;
		}
	}

	/**
	 * Handles delete on an empty box by focusing the previous unsolved blank, wrapping from blank
	 * 0 to the last one. The cursor is placed at the end of that box's text. It returns false in
	 * every case, so the key event is not consumed.
	 */
	private boolean moveToPreviousBlank(final AppCompatEditText editText) {
		if (editText.getText().toString().length() > 0) {
			return false;
		}

		activeBlankIndex = (Integer) editText.getTag() - 1;
		if (!(activeBlankIndex >= 0)) {
			activeBlankIndex = blankIndexMap.size() - 1;
			// focus the previous
			EditText blankEditText = (EditText) blankLayout
					.getChildAt(blankIndexMap.get(activeBlankIndex));
			if ((Integer) blankEditText.getTag() != -1) {
				blankEditText.requestFocus();
				String value = blankEditText.getText().toString();
				if (CommonUtils.isNotEmpty(value)) {
					Selection.setSelection(blankEditText.getText(),
							value.length());
				}
			} else {
				focusPreviousBlank(activeBlankIndex);
			}
		} else {
			// focus the previous
			EditText blankEditText = (EditText) blankLayout
					.getChildAt(blankIndexMap.get(activeBlankIndex));
			if ((Integer) blankEditText.getTag() != -1) {
				blankEditText.requestFocus();
				String value = blankEditText.getText().toString();
				if (CommonUtils.isNotEmpty(value)) {
					Selection.setSelection(blankEditText.getText(),
							value.length());
				}
			} else {
				focusPreviousBlank(activeBlankIndex);
			}
		}
		return false;
	}

	/**
	 * Steps back from blank number from, wrapping below 0 to the last blank. It recurses past
	 * blanks tagged -1 and focuses the first unsolved one it finds.
	 */
	private void focusPreviousBlank(int from) {
		activeBlankIndex = from - 1;
		if (!(activeBlankIndex >= 0)) {
			activeBlankIndex = blankIndexMap.size() - 1;
		}
		EditText blankEditText = (EditText) blankLayout
				.getChildAt(blankIndexMap.get(activeBlankIndex));
		if ((Integer) blankEditText.getTag() != -1) {
			blankEditText.requestFocus();
			String value = blankEditText.getText().toString();
			if (CommonUtils.isNotEmpty(value)) {
				Selection.setSelection(blankEditText.getText(),
						value.length());
			}
		} else {
			focusPreviousBlank(activeBlankIndex);
		}
	}

	/**
	 * A sentence counts as finished when every blank box is tagged -1. Then the keyboard closes,
	 * submit hides, and the translation, replay and answer buttons appear. Otherwise it optionally
	 * moves focus forward.
	 */
	private boolean checkAllFilled(final AppCompatEditText editText,
			boolean moveNext) {
		boolean result = true;

		for (int i = 0; i < blankIndexMap.size(); i++) {
			EditText blankEditText = (EditText) blankLayout
					.getChildAt(blankIndexMap.get(i));
			if ((Integer) blankEditText.getTag() != -1) {
				result = false;
				break;
			}
		}

		if (result) {
			editText.requestFocus();
			CommonUtils.showSoftInput(this, false);
			submitButton.setVisibility(View.GONE);
			chineseText.setVisibility(View.VISIBLE);
			replayButton.setVisibility(View.VISIBLE);
			answerButton.setVisibility(View.VISIBLE);

		} else {
			if (moveNext) {
				moveToNextBlank(editText, false);
			}
		}
		return result;
	}

	/**
	 * Static bridge so BlankKeyListener can reach the private moveToPreviousBlank.
	 */
	static boolean onDeleteKey(ModelWriteRead activity, AppCompatEditText editText) {
		return activity.moveToPreviousBlank(editText);
	}

	/**
	 * passOne false means the move starts from editText: the target becomes its tag plus one and
	 * spaces are stripped from its text. passOne true means activeBlankIndex was already set by
	 * the caller.
	 */
	private void moveToNextBlank(final AppCompatEditText editText,
			boolean passOne) {
		if (!passOne) {
			activeBlankIndex = (Integer) editText.getTag() + 1;
			String value = editText.getText()
					.toString().trim();
			value = value.replace(" ", "");
			editText.setText(value);
		}

		// Solved blanks are skipped by recursion. With blanks 0 to 2 and blank 1 solved, solving
		// blank 0 sets active to 1. Blank 1 is tagged -1, so active becomes 2 and the method
		// recurses. Blank 2 is focused and lastFocusIndex returns to -1.
		if (lastFocusIndex != activeBlankIndex) {
			lastFocusIndex = activeBlankIndex;

			if (activeBlankIndex < blankIndexMap.size()) {
				// focus the next
				EditText blankEditText = (EditText) blankLayout
						.getChildAt(blankIndexMap.get(activeBlankIndex));
				if ((Integer) blankEditText.getTag() != -1) {
					activeBlankIndex = (Integer) blankEditText.getTag();
					blankEditText.requestFocus();
					String value = blankEditText.getText().toString();
					if (CommonUtils.isNotEmpty(value)) {
						// Unlike the previous-blank path, the cursor goes one character before the
						// end.
						Selection.setSelection(blankEditText.getText(),
								value.length() - 1);
					}
					lastFocusIndex = -1;
				} else {
					++activeBlankIndex;
					moveToNextBlank((AppCompatEditText) blankEditText, true);
				}
			} else {
				// check all can it be closed?
				if (checkAllFilled(editText, false)) {
					return;
				}
				activeBlankIndex = 0;
				EditText blankEditText = (EditText) blankLayout
						.getChildAt(blankIndexMap.get(activeBlankIndex));
				if ((Integer) blankEditText.getTag() != -1) {
					activeBlankIndex = (Integer) blankEditText.getTag();
					blankEditText.requestFocus();
					String value = blankEditText.getText().toString();
					if (CommonUtils.isNotEmpty(value)) {
						Selection.setSelection(blankEditText.getText(),
								value.length() - 1);
					}
					lastFocusIndex = -1;
				} else {
					++activeBlankIndex;
					moveToNextBlank((AppCompatEditText) blankEditText, true);
				}

			}
			submitButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks up the views and attaches listeners. It reads modeNames[modeIndex], so onCreate must
	 * load both of those first.
	 */
	private void bindViews() {
		progressText = (TextView) findViewById(R.id.text_progress);

		prevTab = (TextView) findViewById(R.id.text_tab_previous);
		nextTab = (TextView) findViewById(R.id.text_tab_next);

		hintText = (TextView) findViewById(R.id.text_tips);
		modeText = (TextView) findViewById(R.id.text_mode);

		replayButton = (ImageButton) findViewById(R.id.btn_record);
		answerButton = (ImageButton) findViewById(R.id.btn_ans);
		chineseText = (TextView) findViewById(R.id.text_chinese);

		tipText = (TextView) findViewById(R.id.text_space);

		blankLayout = (FlowLayout) findViewById(R.id.flow_english);
		wordBankLayout = (FlowLayout) findViewById(R.id.flow_word_bank);
		playButton = (ImageButton) findViewById(R.id.btn_model_play);

		submitButton = (ImageButton) findViewById(R.id.btn_only_tick);

		modeText.setText(modeNames[modeIndex]);

		ViewUtil.applyClickEffect(replayButton);
		ViewUtil.applyClickEffect(answerButton);

		submitButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		nextTab.setOnClickListener(new NextSentenceClickListener(this));

		prevTab.setOnClickListener(new PreviousSentenceClickListener(this));

		playButton.setImageResource(R.drawable.icon_play_btn);
		playButton.setOnClickListener(new PlayClickListener(this));

		replayButton.setOnClickListener(new ReplayClickListener(this));

		answerButton.setOnClickListener(new AnswerClickListener(this));

		tipText.setOnClickListener(new TipClickListener(this));

		hintText.setOnClickListener(new HintClickListener(this));

		modeText.setOnClickListener(new ModeClickListener(this));
	}

	/**
	 * The preselected item comes from "model_write", with the current modeIndex as default.
	 * ModeSelectListener applies the choice.
	 */
	public void showModeDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.listen_model_select)
				.setSingleChoiceItems(modeNames,
						Prefs.getInt("model_write",
								modeIndex),
						new ModeSelectListener(this)).create().show();
	}

	// strip punctuation, leaving the bare word
	private String cleanWord(String word) {
		// Input that CommonUtils.isNotEmpty rejects returns an empty string. After
		// CommonUtils.cleanText, each listed punctuation character is removed, so "(well)!"
		// becomes "well". If an exception occurs, the original word is returned unchanged.
		String temp = "";
		if (!CommonUtils.isNotEmpty(word)) {
			return temp;
		}
		try {
			temp = CommonUtils.cleanText(word);
			temp = temp.replace(";", "");
			temp = temp.replace(",", "");
			temp = temp.replace("\"", "");
			temp = temp.replace("[", "");
			temp = temp.replace("]", "");
			temp = temp.replace("!", "");
			temp = temp.replace(":", "");
			temp = temp.replace("?", "");
			temp = temp.replace("(", "");
			temp = temp.replace(")", "");
			temp = temp.replace("#", "");
			temp = temp.replace("@", "");
			temp = temp.replace("%", "");
			temp = temp.replace("~", "");
			temp = temp.replace("&", "");
			temp = temp.replace("$", "");
			temp = temp.replace("*", "");
			temp = temp.replace(".", "");
			temp = temp.replace("-", "");
			temp = temp.replace("_", "");
			temp = temp.replace("}", "");
			temp = temp.replace("{", "");
			temp = temp.replace("'", "");
		} catch (Exception e) {
			temp = word;
		}
		return temp;
	}

	@Override
	public void onStatusChanged(int status) {
	}

	/**
	 * Runs on each progress tick while audio plays, and only acts once reachedEnd reports the
	 * sentence end. With follow_times 2, the first end leaves followTimes at 1 and replays the
	 * sentence. The second end reaches 0, stops the player and posts message 89.
	 */
	@Override
	public synchronized void onProgress(int progress, int max) {
		try {
			if (isPlaying()) {
				playPosition =player.getCurrentPosition();
				playEnd = player.getEndPosition();

				if (!reachedEnd((long) playPosition, (long) playEnd)) {
					return;
				}
				handler.removeMessages(108);
				// Rewinds the stored position to the sentence start so a later resume begins
				// there.
				playPosition = (int) sentences.get(playIndex)
						.getTime();
				--followTimes;
				if (followTimes <= 0) {
					player.stop();
					handler.sendEmptyMessage(89);
				} else {
					// 重播
					playSentence(playIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStateChanged(int state, boolean isPlaying) {
	}

	/**
	 * When the player reports ready, it is prepared to play up to the start time of the last
	 * sentence. When it reports not ready, playback is reset to position 0.
	 */
	@Override
	public synchronized void onReady(boolean ready) {
		if (ready) {
			try {
				followDuration = sentences.get(
						sentences.size() - 1).getTime();
				player = AudioPlayerManager.getCurrentPlayer();
				// 监听音频进度
				player.setListener(this);
				player.setNotifyProgress(true);
				player.prepare(mp3Path, followDuration);
			} catch (Exception e) {
			}
		} else {
			try {
				resetPlayback();
				playPosition = 0;
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onError(int error) {
	}

	/**
	 * Clears AudioPlayerManager.active so the player stays stopped, then resets it. onStop calls
	 * it when the screen is left.
	 */
	public void stopPlayback() {
		AudioPlayerManager.active = false;
		resetPlayback();
	}

	/**
	 * The card padding must be computed before loadSentence creates any word card.
	 */
	@Override
	protected void initData() {
		horizontalPadding = CommonUtils.dp2px(this, 10);
		verticalPadding = CommonUtils.dp2px(this, 3);
		loadSentence();
		trackPage("listen_play_write");
	}

	@Override
	public void playSentence(int index) {
		try {
			handler.removeMessages(108);
			highlightSentence(index);
			// For a sentence starting at 12000, a paused player gets seekPosition 11970.
			playPosition = (int) sentences.get(index)
					.getTime();
			// While playing, seek directly. Otherwise store a position 30 below the sentence start
			// and leave the seek to message 990.
			if (isPlaying()) {
				player.seekTo(playPosition);
			} else {
				seekPosition = (int) (playPosition - 30.0F);
				handler.sendEmptyMessage(990);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onComplete() {
	}

	/**
	 * Toggles playback for the one handled view id: it starts when there is no player or the
	 * player is idle, and pauses otherwise.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131428370:
			if (player == null || !player.isPlaying()) {
				startPlayback();
			} else {
				player.pause();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.activity_model_writeread);
		setHeaderTitle(R.string.mode_write_read);

		// The "list" extra must hold at least two sentences and "mp3path" must be non-empty, or
		// the activity shows a message and finishes before any view is bound.
		Bundle bundle = getIntent().getExtras();
		sentences = (List) bundle.getSerializable("list");
		bundle.getString("title");
		mp3Path = bundle.getString("mp3path");
		articleType = bundle.getInt("artype",0);

		if (sentences == null || sentences.size() <= 1
				|| !CommonUtils.isNotEmpty(mp3Path)) {
			showMessage("此文章无法进行临摹!");
			finish();
			return;
		}
		writeBlankOptions=ResUtil.getStringArray(R.array.write_blank_options);
		followTimesOptions=ResUtil.getStringArray(R.array.repeat_time_options);

		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(new MoreClickListener(this));
		// The mode must be read before bindViews, which shows modeNames[modeIndex], and before
		// loadSentence, which branches on it.
		modeIndex = Prefs.getInt("model_write",
				0);
		modeNames = getResources().getStringArray(R.array.listen_model_array);

		bindViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayback();
		// Removes all remaining handler messages so none run against the destroyed activity.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopPlayback();
	}

	/* 挖空的单词 */
	List<String> blankWords;
	/* 空格序号 -> 该空格在 blankLayout 中的位置 */
	Map<Integer, Integer> blankIndexMap;

}
