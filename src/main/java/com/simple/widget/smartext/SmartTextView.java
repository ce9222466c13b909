/*
 * TextView that looks up a word the user holds a finger on. On release after at least longPress
 * ms, it maps the touch point to a text offset and grows a word range around it by character type.
 * It then colours that range and opens a PopupWindow just above or below the touched line. Opening
 * the popup starts a LookupTask thread, and results return through uiHandler. openDictionary
 * launches an external dictionary app for the selection, or shows showDictDialog when that app is
 * missing. Detaching from the window dismisses the popup and calls release.
 */
package com.simple.widget.smartext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EnglishTextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class SmartTextView extends EnglishTextView implements View.OnLongClickListener {

	/**
	 * Last touch point in view coordinates, saved by selectWordAt so showPopupAt can place the
	 * popup there.
	 */
	private float touchX = 0;

	private float touchY = 0;

	/**
	 * Names returned by charType, compared by index: 0 digit, 1 Chinese, 2 letter, 3 delimiter, 4
	 * other.
	 */
	private String[] charTypes = { "NUM", "CHINESE", "LETTER", "DELIMITER", "OTHER" };

	/**
	 * Last highlighted range, or the single character in Chinese mode. It becomes the popup label
	 * and the word openDictionary sends.
	 */
	String selectedWord = null;

	private boolean touchDown;

	/**
	 * Set on ACTION_DOWN; onTouchEvent compares upTime minus this value against longPress.
	 */
	long downTime;

	long upTime;

	/** Press time (ms) from which a touch looks the word up. */
	long longPress = 360;

	/**
	 * Text copy that carries the highlight. It is copied from SpannedString content on each
	 * selection; otherwise highlightWord builds it from the plain string.
	 */
	private SpannableString spannable;

	private PopupWindow popup;

	TextView wordView;

	TextView titleView;

	ProgressBar progressBar;

	ImageButton soundButton;

	Context context;

	boolean loaded = false;

	/**
	 * The only highlight span. It is removed before a new one is added, so just one word is
	 * coloured at a time.
	 */
	private Object colorSpan = null;

	String lastWord = null;

	MessageDialog confirmDialog = null;

	/**
	 * Type of the previous character seen by isWordBoundary. It persists across calls and is reset
	 * to "" only when a type change ends a scan.
	 */
	private String lastCharType = "";

	/**
	 * Rewritten by every isWordBoundary call: 2 for a Chinese character, 1 for a digit, 0
	 * otherwise. findWordRange reads the value left by the last call.
	 */
	private int wordType;

	PronunciationPlayer player;

	/**
	 * release removes any queued 110, 112 and 113 messages from this handler.
	 */
	Handler uiHandler = new LookupHandler(this);

	/**
	 * Sets the hold time onTouchEvent requires; 0 makes every tap select a word.
	 */
	public void setLong(long longPress) {
		this.longPress = longPress;
	}

	public SmartTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SmartTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private int getOffsetAt(TextView layout, int line, float x) {
		x = clampX(layout, x);
		return layout.getLayout().getOffsetForHorizontal(line, x);
	}

	private Drawable createTransparentOval() {
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.getPaint().setColor(
				getResources().getColor(android.R.color.transparent));
		return circle;
	}

	/**
	 * Moves x into the text's content box, then into layout coordinates. Example: padding 20 on
	 * both sides and width 300 turn x = 10 into 0 and x = 400 into 279, before scrollX is added.
	 */
	private float clampX(TextView layout, float x) {
		x = Math.max(0, x - layout.getTotalPaddingLeft());
		x = Math.min(layout.getWidth() - layout.getTotalPaddingRight() - 1, x);
		x += layout.getScrollX();
		return x;
	}

	/**
	 * Clamps y the same way, then asks the Layout for the line. It returns 0 when the view is null
	 * or any call throws.
	 */
	private int getLineForY(TextView layout, float y) {
		int line = 0;
		try {
			if (layout != null) {
				float calcu = Math.max(0, (y - layout.getTotalPaddingTop()));
				calcu = Math.min(layout.getHeight() - layout.getTotalPaddingBottom() - 1, calcu);
				calcu += layout.getScrollY();
				line = layout.getLayout().getLineForVertical((int) calcu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return line;
	}

	/**
	 * Repeats the clamping of getLineForY; getLineTopAt and getLineBottomAt use this one.
	 */
	private int getLineIndexForY(TextView layout, float y) {
		int line = 0;
		try {
			if (layout != null) {
				float calcu = Math.max(0, (y - layout.getTotalPaddingTop()));
				calcu = Math.min(layout.getHeight() - layout.getTotalPaddingBottom() - 1, calcu);
				calcu += layout.getScrollY();
				line = layout.getLayout().getLineForVertical((int) calcu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return line;
	}

	/**
	 * Bottom pixel of the line under y, in layout coordinates, or 0 if the lookup throws;
	 * showPopupAt places the popup below it.
	 */
	public int getLineBottomAt(TextView textView, float y) {
		int lineBottom = 0;
		try {
			int line = getLineIndexForY(textView, y);
			lineBottom = textView.getLayout().getLineBottom(line);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lineBottom;
	}

	/**
	 * Returns -1 while the view has no Layout yet. Otherwise y picks the line and x the offset on
	 * it.
	 */
	public int getOffsetForPoint(TextView layout, float x, float y) {
		if (layout.getLayout() == null) return -1;
		final int line = getLineForY(layout, y);
		return getOffsetAt(layout, line, x);
	}

	/**
	 * Classifies one char purely by code ranges. 19968–40891 is Chinese. In 65280–65519,
	 * 65313–65338 and 65345–65370 are letters, 65296–65305 are digits and the rest are delimiters.
	 * Printable ASCII splits the same way into digit, letter and delimiter. 0x00C0–0x00FF are
	 * letters and 0x00A1–0x00BF are delimiters. Everything else, including space, is OTHER.
	 */
	public String charType(char ch) {
		if ((ch >= 19968) && (ch <= 40891)) {
			return charTypes[1];
		}
		if ((ch >= 65280) && (ch <= 65519)) {
			if (((ch >= 65313) && (ch <= 65338)) || ((ch >= 65345) && (ch <= 65370)))
				return charTypes[2];
			if ((ch < 65296) || (ch > 65305)) return charTypes[3];
			return charTypes[0];
		}
		if ((ch >= '!') && (ch <= '~')) {
			if ((ch >= '0') && (ch <= '9')) return charTypes[0];
			if (((ch >= 'A') && (ch <= 'Z')) || ((ch >= 'a') && (ch <= 'z')))
				return charTypes[2];
			return charTypes[3];
		}
		if ((ch >= '\u00a1') && (ch <= '\u00ff')) {
			if ((ch >= '\u00c0') && (ch <= '\u00ff'))
				return charTypes[2];
			else {
				return charTypes[3];
			}
		}
		return charTypes[4];
	}

	/**
	 * release resources
	 * */
	public void release() {
		try {
			if (player != null) {
				player.release();
				player = null;
			}
			// Removes result messages still queued, so none of them is handled after the views
			// below are nulled.
			uiHandler.removeMessages(110);
			uiHandler.removeMessages(112);
			uiHandler.removeMessages(113);
			clearFocus();
			titleView = null;
			wordView = null;
		} catch (Exception e) {

		}
	}

	/**
	 * Rebuilds the popup on every call. Any open popup is dismissed and nulled first, so the popup
	 * == null branch below always runs. dictType comes from highlightWord's span mode.
	 */
	public void showPopup(int dictType) {

		if (popup != null) {
			popup.dismiss();
			popup = null;
		}

		lastWord = null;

		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_lookup_content, null);

		// Each new popup fetches the player instance again and initialises its TTS with this
		// view's context.
		player = PronunciationPlayer.getInstance();
		player.initTts(getContext(), "");

		if (popup == null) {
			TextView wordLabel = (TextView) contentView.findViewById(R.id.close_btn);
			titleView = (TextView) contentView.findViewById(R.id.txt_detail);
			TextView dictButton = (TextView) contentView.findViewById(R.id.dict_btn);
			progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar1);
			soundButton = (ImageButton) contentView.findViewById(R.id.sound_btn);
			ImageButton favButton = (ImageButton) contentView.findViewById(R.id.add_btn);
			wordView = (TextView) contentView.findViewById(R.id.txt_word);

			wordLabel.setText(selectedWord);
			titleView.setText(R.string.translate_to_chinese_hint);
			progressBar.setVisibility(View.GONE);

			dictButton.setOnClickListener(new DictClickListener(this, dictType));
			soundButton.setOnClickListener(new PronounceClickListener(this));
			favButton.setOnClickListener(new AddToLearnClickListener(this));

			popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

			popup.setBackgroundDrawable(createTransparentOval());
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setOnDismissListener(new PopupDismissListener(this));
			// Starts the lookup only after titleView and progressBar have been bound for the new
			// popup.
			getNetExplain();
		}
		showPopupAt(contentView);
	}
	
	/**
	 * Lower-cases selectedWord, then opens a detail screen of one installed app for dictType 1,
	 * and of the other app for any other value. Both receive the word as the "word" extra, and
	 * showDictDialog runs instead when the app is missing.
	 */
	public void openDictionary(Context context, int dictType) {
		selectedWord = selectedWord.toLowerCase(Locale.getDefault());
		try {
			if (dictType == 1) {
				if (!GameCenter.isPackageInstalled(context, "com.ixtenia.lotsdict")) {
					showDictDialog(context, 1);
				}
				else {
					Intent intent = new Intent();
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(new ComponentName("com.ixtenia.lotsdict",
							"com.ixtenia.lotsdict.word.NewXinHuaDetail"));
					intent.putExtra("word", selectedWord);
					context.startActivity(intent);
					// This needs an Activity context; with any other context the cast throws and
					// the error is ignored.
					try {
						((Activity) context).overridePendingTransition(R.anim.fade, R.anim.hold);
					}
					catch (Exception e) {

					}
				}
			}
			else {
				if (!GameCenter.isPackageInstalled(context, "com.ixtenia.ecdict")) {
					showDictDialog(context, 2);
				}
				else {
					Intent intent = new Intent();
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(new ComponentName("com.ixtenia.ecdict",
							"com.ixtenia.ecdict.WordDetail"));
					intent.putExtra("word", selectedWord);
					// The database name comes from the first character of the trimmed, lower-cased
					// word, so "Apple" gives dict_a. An empty trimmed word throws and ends in the
					// error toast.
					intent.putExtra("dbName", "dict_" + String.valueOf(selectedWord.trim().charAt(0)));
					context.startActivity(intent);
					try {
						((Activity) context).overridePendingTransition(R.anim.fade, R.anim.hold);
					}
					catch (Exception e) {

					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.app_open_error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * select one word
	 * 
	 * @param event
	 * */
	public void selectWordAt(MotionEvent event) {
		try {
			CharSequence contents = this.getText();
			// A SpannedString is copied so its existing spans survive; for other text
			// highlightWord builds a plain SpannableString.
			spannable = null;
			if (contents instanceof SpannedString) {
				spannable = new SpannableString(contents);
			}
			String srcText = contents.toString();
			int textLength = srcText.length();
			if (srcText == null || textLength < 1) return;

			touchX = event.getX();
			touchY = event.getY();

			int offset = getOffsetForPoint(this, touchX, touchY);
			// Both scans start at the touched offset: findWordRange grows the range right from the
			// second argument and left from the third.
			int[] bounds = findWordRange(srcText, offset, offset);

			int startPos = bounds[0];
			int endPos = bounds[1];

			// A non-empty range is highlighted as a word. An empty range on a Chinese character
			// highlights that one character in mode 1. Other empty ranges, such as a space or
			// punctuation, select nothing.
			if (startPos != endPos) {
				highlightWord(srcText, startPos, endPos, 0);
			} else if (startPos == endPos && startPos < textLength) {
				String type = charType(srcText.charAt(startPos));
				if (type.equals(charTypes[1])) highlightWord(srcText, startPos, endPos, 1);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Measures the content with no limits to get its height. Then it offsets the drop-down from
	 * the view's bottom edge, by the touch x and a computed y.
	 */
	public void showPopupAt(View contentView) {
		try {
			contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			// how tall the popup is going to be
			int mHeight = contentView.getMeasuredHeight();
			int x = Float.valueOf(touchX).intValue();
			int y = Float.valueOf(touchY).intValue();
			// Example: view height 800, popup 200, touch y 500 on a line with top 480. The offset
			// is -(200 + 320) = -520, so the popup spans 280 to 480 and ends on the line top. With
			// touch y 150 and line bottom 180, the offset is -620 and the popup starts at that
			// line bottom.
			if (y > mHeight) {
				int lineTop = getLineTopAt(this, y);
				int distanceToTop = getHeight() - lineTop;
				y = -(mHeight + distanceToTop);
				popup.showAsDropDown(this, x, y);
			} else {
				int lineBottom = getLineBottomAt(this, y);
				int distanceToBottom = getHeight() - lineBottom;
				y = -distanceToBottom;
				popup.showAsDropDown(this, x, y);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the previous highlight with a new span over start..end in mode 0, or over the
	 * single character at start in mode 1. It records selectedWord, sets the spanned text back on
	 * the view, and opens the popup with the mode as dictType. A null or empty text does nothing.
	 */
	public void highlightWord(String contentText, int start, int end, int spanMode) {
		try {
			if (CommonUtils.isNotEmpty(contentText)) {
				if (spannable == null) {
					spannable = new SpannableString(contentText);
				}
				if (colorSpan != null) {
					spannable.removeSpan(colorSpan);
				} else {
					colorSpan = null;
				}

				colorSpan = new ForegroundColorSpan(Color.parseColor("#de8f1e"));

				// Caps end at the text length and raises a negative start to 0 before the span is
				// set.
				if (end > contentText.length()) {
					end = contentText.length();
				}

				if (start <= 0) {
					start = 0;
				}

				try {
					if (spanMode == 1) {
						spannable.setSpan(colorSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
						selectedWord = String.valueOf(contentText.charAt(start));
					} else {
						spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
						selectedWord = contentText.substring(start, end);
					}
					setText(spannable);
					showPopup(spanMode);
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Returns true when ch may extend the current word: a letter, or an apostrophe, while its type
	 * matches lastCharType. A type change at offset 1 or more returns false and clears
	 * lastCharType, but at offset 0 it is accepted. Chinese and digit characters always return
	 * false and set wordType to 2 or 1.
	 */
	public boolean isWordBoundary(String ch, int offset) {
		wordType = 0;
		String type = charType(ch.toLowerCase(Locale.US).charAt(0));
		if (CommonUtils.isNotEmpty(lastCharType)) {
			if (!lastCharType.equals(type)) {
				if (offset >= 1) {
					lastCharType = "";
					return false;
				}
			}
		}
		lastCharType = type;
		if ((type.equals(charTypes[2])) || (ch.equals("'"))) {
			return " ".equals(ch) ? false : true;
		} else {
			if (type.equals(charTypes[1])) {
				wordType = 2;
				return false;
			}
			if (type.equals(charTypes[0])) {
				wordType = 1;
				return false;
			}
		}
		return false;
	}

	/**
	 * Uses find, so the pattern may match anywhere; callers anchor it with ^ and $ for a
	 * whole-string test. The pattern is compiled on each call.
	 */
	public boolean matches(String pattern, String input) {
		Pattern regular = Pattern.compile(pattern);
		Matcher matcher = regular.matcher(input);
		return matcher.find();
	}

	/**
	 * Scans right from touchOffset and left from relOffset while isWordBoundary accepts each
	 * character, and returns {start, end}. Example: in "hi there" touched at 4, the right scan
	 * takes "here" (is = 8). The left scan takes 't' (ie = 3) and stops at the space, giving {3,
	 * 8}, which is "there".
	 */
	public int[] findWordRange(String txt, int touchOffset, int relOffset) {
		int is = touchOffset;
		int ie = relOffset;
		int txtLength = txt.length();
		for (int i = is; i < txtLength; i++) {
			String s = txt.substring(i, i + 1);
			int offset = i - relOffset;
			if (!isWordBoundary(s, offset)) break;
			is = i + 1;
		}
		for (int i = ie; i >= 1; i--) {
			String s = txt.substring(i - 1, i);
			int offset = relOffset - i;
			if (!isWordBoundary(s, offset)) break;
			ie = i - 1;
		}
		int[] bounds = { ie, is };
		// A value of 2 means the last character examined was Chinese. The range then collapses to
		// the two start offsets, which selectWordAt treats as a single-character pick.
		if (wordType == 2) {
			bounds[0] = relOffset;
			bounds[1] = touchOffset;
		} else {
			bounds[0] = ie;
			bounds[1] = is;
		}
		return bounds;
	}

	/**
	 * Top pixel of the line under y, or 0 if the lookup throws; showPopupAt places the popup above
	 * it.
	 */
	public int getLineTopAt(TextView textView, float y) {
		int lineTop = 0;
		try {
			int line = getLineIndexForY(textView, y);
			lineTop = textView.getLayout().getLineTop(line);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lineTop;
	}
	
	/**
	 * Builds a MessageDialog naming the Chinese or English dictionary for type 1 or 2, then shows
	 * it. The confirm button is wired to OpenDictClickListener with the same type and context, and
	 * the cancel button to CancelLookupClickListener.
	 */
	public void showDictDialog(Context context, int type) {
		try {
			if (type == 1) {
				confirmDialog = new MessageDialog(context,
						ResourceHelper.getString(R.string.hint_title),
						ResourceHelper.getString(R.string.open_app_title),
						ResourceHelper.getString(R.string.open_app_message),
						ResourceHelper.getString(R.string.dict_china));
			}
			else if (type == 2) {
				confirmDialog = new MessageDialog(context,
						ResourceHelper.getString(R.string.hint_title),
						ResourceHelper.getString(R.string.open_app_title),
						ResourceHelper.getString(R.string.open_app_message),
						ResourceHelper.getString(R.string.dict_english));
			}

			confirmDialog.show();
			confirmDialog.setCanceledOnTouchOutside(true);
			confirmDialog.getCancelButton().setOnClickListener(new CancelLookupClickListener(this));
			confirmDialog.getConfirmButton().setOnClickListener(new OpenDictClickListener(this, type, context));
		} catch (WindowManager.BadTokenException e) {

		} catch (Exception e) {

		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Times each press. On ACTION_UP after a down, a press of at least longPress ms selects the
	 * word under the finger. Example: down at 1000 ms and up at 1400 ms gives 400 ≥ 360, so
	 * selectWordAt runs; a 200 ms tap does not. The event always goes on to the superclass.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downTime = System.currentTimeMillis();
			touchDown = true;
			break;

		case MotionEvent.ACTION_UP:
			upTime = System.currentTimeMillis();
			if (touchDown && ((upTime - downTime) >= longPress)) {
				selectWordAt(event);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Returns false, so a long click is never consumed here.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	/**
	 * Each call starts its own thread, so the lookup runs off the UI thread.
	 */
	public void getNetExplain() {
		new Thread(new LookupTask(this)).start();
	}

	/**
	 * Leaving the window dismisses any popup, then release frees the player and clears queued
	 * result messages.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (popup != null) {
			popup.dismiss();
			popup = null;
		}
		release();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
