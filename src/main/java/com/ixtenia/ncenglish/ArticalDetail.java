/*
 * Shows one lesson picked from a list passed in the launching intent: it decrypts and parses the
 * lesson's ".dat" file into timed sentences, vocabulary, passage text and multiple-choice
 * exercises, then plays the matching audio file and keeps the sentence and word lists scrolled to
 * the current line. onCreate reads the record list and position, binds the header and player
 * views, and calls prepareMedia. prepareMedia builds the file paths from the book id and the
 * "media_type" preference, parses the file, rebuilds the five pager pages through refreshControls,
 * and hands start-up to playHandler. Fields such as recordList with pendingIndex, lrcList,
 * exerciseList with exerciseIndex, and the lazily created recordStore are shared by these methods
 * and by the listener classes given this activity. Several preferences steer behaviour:
 * "read_loop" sets what happens after a sentence or track ends, "background" keeps audio alive
 * when the screen goes away, and "notice" decides auto-start.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.simple.widget.media.AudioPlayerManager;
import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.Exercise;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.CryptoUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.HintSeekBar;
import com.ixtenia.ncenglish.widget.HintSeekBar.OnSeekBarHintProgressChangeListener;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Covers lint's handler-leak warning for the two Handler fields below, each of which is
 * constructed with a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class ArticalDetail extends LrcPlayerActivity implements OnSeekBarHintProgressChangeListener {
	/**
	 * Static, so the value outlives any one instance; openReadMode copies the "read_loop"
	 * preference into it before starting a read mode, and onCreate resets it to 0.
	 */
	public static int playSpeed2 = 0;
	/**
	 * Static like playSpeed2; openReadMode copies the "play_speed" preference into it, and
	 * onCreate resets it to 1.0.
	 */
	public static float readSpeed = 1.0F;
	ViewPager viewPager;
	private ShanxueFloatTab tabStrip;
	String[] tabTitles;
	private String netMp3Url;
	private String titleEn;
	ScrollView exerciseScroll;
	/**
	 * Lessons received through the "data" intent extra; pendingIndex selects the one shown, and
	 * handlePlaybackEnd moves it to change lessons.
	 */
	List<RecordBean> recordList;
	/**
	 * Built on the first showSettingsPopup call and reused afterwards.
	 */
	PopupWindow settingsPopup;
	PronunciationPlayer mediaManager;
	String lastPath;
	/**
	 * bookId and pageId are stored by loadBookPage before ContentLoadRunnable starts, so that
	 * thread can read them from the activity.
	 */
	String bookId;
	String pageId;
	private RelativeLayout rootLayout;

	private TextView bookInfoView;
	private TextView titleView;
	private ImageButton backButton2;
	private ImageButton menuButton;
	List<Exercise> exerciseList;
	List<WordUserLearn> wordLearnList;
	TextView questionNumText;
	TextView explainText;
	TextView longPopText;
	private TextView optionAText;
	private TextView optionBText;
	private TextView optionCText;
	private TextView optionDText;
	/**
	 * Zero-based index into exerciseList of the question showShowExercise renders; prepareMedia
	 * resets it to 0 after each parse.
	 */
	int exerciseIndex = 0;
	/**
	 * Passage text joined by parseLyricFile from section 3 of the lesson file.
	 */
	String textContent = "";
	/**
	 * Created in initViewsAndEvents; each save method also creates it if it is still null.
	 */
	private LocalDbDao recordStore;
	ListView exerciseListView;
	ListView wordListView;
	private RelativeLayout optionALayout;
	private RelativeLayout optionBLayout;
	private RelativeLayout optionCLayout;
	private RelativeLayout optionDLayout;
	private TextView titleText;
	ImageView optionAIcon;
	ImageView optionBIcon;
	ImageView optionCIcon;
	ImageView optionDIcon;
	/**
	 * Path of the encrypted lesson file, set in prepareMedia as the shared path plus ".dat".
	 */
	private String datPath = "";
	boolean playing = false;
	MessageDialog tipDialog;
	SentenceAdapter sentenceAdapter;
	SentenceAdapter wordAdapter;
	/**
	 * Starts true, so prepareMedia can run; prepareMedia clears it while it works and sets it
	 * again on success or when the file is missing.
	 */
	boolean autoRead = true;
	/**
	 * While true, the next onPositionChanged call shows the bilingual-display hint and clears it,
	 * so the hint appears at most once per instance.
	 */
	private boolean toastShown = true;
	boolean loading = true;
	/**
	 * Receives the message codes 990, 996, 101 and 108 sent from this class.
	 */
	Handler playHandler = new ArticalDetailHandler(this);
	Handler loadHandler = new ArticalDetailHandler2(this);

	/**
	 * Builds the popup on first use only, so operateXY computes its offsets once and the two
	 * switch images get their initial on or off state only then; the toggle listeners receive
	 * those image views so they can update them later.
	 */
	final void showSettingsPopup() {
		if (settingsPopup == null) {
			operateXY();
			View contentView = getLayoutInflater().inflate(R.layout.popup_player_settings, null);
			RelativeLayout playLayout = (RelativeLayout) contentView.findViewById(R.id.play_layout);
			RelativeLayout historyLayout = (RelativeLayout) contentView.findViewById(R.id.history_layout);
			RelativeLayout shareLayout = (RelativeLayout) contentView.findViewById(R.id.share_layout);
			RelativeLayout commentLayout = (RelativeLayout) contentView.findViewById(R.id.comment_layout);
			RelativeLayout settingsLayout = (RelativeLayout) contentView.findViewById(R.id.settings_layout);
			ImageView backgroundImg = (ImageView) contentView.findViewById(R.id.other_status_img);
			RelativeLayout statusLayout = (RelativeLayout) contentView.findViewById(R.id.status_layout);
			ImageView statusImg = (ImageView) contentView.findViewById(R.id.status_img);
			// The "notice" switch shown here also decides, in prepareMedia, whether playback
			// starts by itself one second after a lesson loads.
			boolean showList = PrefsHelper.getBooleanPref("notice", true);
			if (showList) {
				backgroundImg.setImageResource(R.drawable.switch_o);
			} else {
				backgroundImg.setImageResource(R.drawable.switch_c);
			}
			// The "background" switch shown here is what pausePlayback2 reads to decide whether to
			// keep the player alive.
			boolean toolbarStatus = PrefsHelper.getBooleanPref("background", true);
			if (toolbarStatus) {
				statusImg.setImageResource(R.drawable.switch_o);
			} else {
				statusImg.setImageResource(R.drawable.switch_c);
			}
			historyLayout.setOnClickListener(new NoticeToggleListener(this, backgroundImg));
			statusLayout.setOnClickListener(new BackgroundToggleListener(this, statusImg));
			shareLayout.setOnClickListener(new ShareClickListener(this));
			commentLayout.setOnClickListener(new CommentClickListener(this));
			settingsLayout.setOnClickListener(new SaveRecordClickListener(this));
			playLayout.setOnTouchListener(new TouchDismissListener(this));
			settingsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			// A non-null background drawable lets the popup close on outside touches and the back
			// key on older platform versions; a drawable with no bitmap keeps it visually empty.
			settingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			settingsPopup.setFocusable(true);
			settingsPopup.setOutsideTouchable(true);
		}
		settingsPopup.showAtLocation(rootLayout, Gravity.TOP | Gravity.RIGHT, yOffset, xOffset);
	}

	/**
	 * 选择播放源
	 */
	public void MediaSelect() {
		// The currently checked choice is the stored "media_type" preference, 0 by default;
		// prepareMedia treats 1 as the "am_" file prefix and any other value as the plain prefix.
		final String[] items = ResourceHelper.getStringArray(R.array.media_type);
		new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.pick_media_type)
				.setSingleChoiceItems(items, PrefsHelper.getIntPref("media_type", 0), new ArticalDetailMediaDialogListener(this)).create()
				.show();
	}

	/**
	 * 刷新ui控件状态
	 */
	public void refreshControls() {
		// initTabs must come first: it creates the three list views that bindListeners attaches
		// item-click handlers to.
		initTabs();
		bindListeners();
		// Speed changes are offered only on API level 16 and above; on older versions the button
		// is left unclickable.
		if (CommonUtils.isSdkAtLeast(16)) {
			speedButton.setClickable(true);
		} else {
			speedButton.setClickable(false);
		}
		// The label is the stored speed followed by "X", for example 1.25 gives "1.25X".
		speedButton.gridText(PrefsHelper.getFloatPref("play_speed", 1.0F) + "X");
		// Labels the source button to match the prefix prepareMedia chose: "am" for media type 1,
		// "en" for anything else.
		if (PrefsHelper.getIntPref("media_type", 0) == 1) {
			sleepButton.setText(R.string.am);
		} else {
			sleepButton.setText(R.string.en);
		}
	}

	/**
	 * Releases the current player before opening a read mode. It copies the speed and loop
	 * preferences into the static fields, and sets isLooping so onResume will not restart the
	 * progress timer when this screen comes back. Mode 0 opens follow-read, 1 opens write-read,
	 * and any other value opens recite.
	 */
	public void openReadMode(int mode) {
		try {
			if (playerController != null) {
				playerController.release();
				playerController = null;
			}
		} catch (Exception e) {
		}
		readSpeed = PrefsHelper.getFloatPref("play_speed", 1.0F);
		playSpeed2 = PrefsHelper.getIntPref("read_loop", 1);
		isLooping = true;
		playPauseButton.setImageResource(R.drawable.play_btn);
		Intent intent = new Intent();
		if (mode == 0) {
			intent.setClass(this, ModelFollowRead.class);
		} else if (mode == 1) {
			intent.setClass(this, ModelWriteRead.class);
		} else {
			intent.setClass(this, ModelReciteRead.class);
		}
		Bundle bundle = new Bundle();
		// Both titles come from the current record; "list" carries the parsed sentences and
		// "mp3path" the ".eng" audio path prepareMedia stored in currentTitle.
		bundle.putString("title", recordList.get(pendingIndex).getTitleEn());
		bundle.putString("title_zh", recordList.get(pendingIndex).getTitleZh());
		bundle.putSerializable("list", (Serializable) lrcList);
		bundle.putString("mp3path", currentTitle);
		intent.putExtras(bundle);
		startActivity(intent);
		onStartAnim();
	}

	/**
	 * Tags the exercise with the current lesson's book id before saving; a non-numeric id throws
	 * inside the try, and the exercise is then not saved.
	 */
	public void saveExercise(Exercise entity) {
		try {
			entity.setBookId(Integer.parseInt(recordList.get(pendingIndex).getBookId().trim()));
			if (recordStore == null) {
				recordStore = new LocalDbDao();
			}
			recordStore.saveWrongExercise(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the record into the "record_all" store; prepareMedia calls this each time a lesson
	 * file loads.
	 */
	public void saveRecord(RecordBean entity) {
		try {
			if (recordStore == null) {
				recordStore = new LocalDbDao();
			}
			recordStore.saveRecord("record_all", entity, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveWordLearn(WordUserLearn entity) {
		try {
			if (recordStore == null) {
				recordStore = new LocalDbDao();
			}
			recordStore.saveNewWord(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the file line by line and decrypts each line as DES hex text. Lines that fail to
	 * decrypt, and lines that are empty after trimming, are skipped. Each "*" line moves to the
	 * next section. It fills lrcList, wordLearnList and exerciseList, and finally textContent.
	 * After an IOException the lists keep whatever had been parsed up to that point.
	 */
	public void parseLyricFile(String s) {
		lrcList = new ArrayList<LrcBean>(10);
		wordLearnList = new ArrayList<WordUserLearn>(10);
		exerciseList = new ArrayList<Exercise>(20);
		Exercise exercise = null;
		// section of the file, advanced by each "*" line: 1 lyrics, 2 words, 3 text, 4 exercises
		int i = 1;
		// position inside the current word or exercise entry
		int step = 1;
		StringBuffer sb = new StringBuffer();
		File file = new File(s);
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			String tmp;
			WordUserLearn tmpWord = null;
			while ((tmp = reader.readLine()) != null) {
				String str;
				try {
					str = CryptoUtils.decryptDesHex(tmp, "YOUR_DES_KEY").trim();
				} catch (Exception ex) {
					ex.printStackTrace();
					continue;
				}
				if (str.equals("")) {
					continue;
				}
				// The section counter moves before the section checks run; section 1 ignores the
				// "*" line because it does not start with '[', and sections 2 to 4 skip it
				// explicitly.
				if (str.equals("*")) {
					i += 1;
				}
				if (i == 1) {
					try {
						if (str.charAt(0) == '[') {
							LrcBean data = new LrcBean();
							// The last bracket pair is taken as the timestamp, so a line carrying
							// several tags uses the final one.
							int start = str.lastIndexOf("[");
							int end = str.lastIndexOf("]");
							int l = str.indexOf("^");
							String lastTime = str.substring(start, end + 1);
							// With a '^' separator, for example "[00:05.20]Hello.^你好", the text is
							// split at the caret: English "Hello." and translation "你好".
							if (l != -1) {
								data.setTime(parseTime(lastTime));
								data.setEn(str.substring(end + 1, l));
								data.setZh(tran2(str.substring(l + 1, str.length())));
							} else {
								// Without '^', a '.' after index 6 (the timestamp's own dot)
								// separates the two parts. For example, in "[00:05.20]Hi.你好" l2 is
								// 12, giving English "Hi" and translation "你好"; if that split
								// throws, the whole remainder becomes English.
								int l2 = str.lastIndexOf(".");
								if (l2 > 6) {
									try {
										data.setTime(parseTime(lastTime));
										data.setEn(str.substring(end + 1, l2));
										data.setZh(tran2(str.substring(l2 + 1, str.length())));
									} catch (Exception e2) {
										data.setTime(parseTime(lastTime));
										data.setZh("");
										data.setEn(str.substring(end + 1));
									}
								} else {
									// With no such dot, the translation is the remainder with
									// every non-CJK character removed, and the English stops one
									// character before it. For "[00:05.20]Hi 你好" (15 chars) tempZh
									// is "你好", and the English is substring(10, 12), which is
									// "Hi".
									try {
										// keep only the Chinese characters as the translation
										String tempZh = str.substring(end + 1).replaceAll("[^\\u4e00-\\u9fa5]", "");
										data.setTime(parseTime(lastTime));
										data.setZh(tran2(tempZh));
										data.setEn(str.substring(end + 1, str.length() - tempZh.length() - 1));
									} catch (Exception e2) {
										data.setTime(parseTime(lastTime));
										data.setZh("");
										data.setEn(str.substring(end + 1));
									}
								}
							}
							lrcList.add(data);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// Vocabulary comes in pairs of lines: a word line such as "apple [ˈæpl]" (step 1),
				// then its meaning (step 2), which completes the entry.
				if (i == 2) {
					try {
						if (str.equals("*")) {
							continue;
						}
						if (step == 1) {
							char c = str.charAt(0);
							// A word line must start with a character between 'A' and 'z'; other
							// lines are ignored, and the parser keeps waiting for a word line.
							if ((c < 'A') || (c > 'z')) {
								continue;
							}
							// Everything before the first '[' is the word, and the rest is the
							// phonetic text. A word line without '[' makes substring throw, so it
							// is dropped and step stays 1.
							int codeStart = str.indexOf("[");
							tmpWord = new WordUserLearn();
							tmpWord.setWord(str.substring(0, codeStart).trim());
							tmpWord.setYb(str.substring(codeStart, str.length()).trim());
							step = 2;
							continue;
						}
						// Any non-"*" line reached in step 2 is taken as the meaning of the
						// pending word, and parsing returns to expecting a word line.
						step = 1;
						tmpWord.setWordZh(tran2(str.trim()));
						wordLearnList.add(tmpWord);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				if (i == 3) {
					try {
						if (str.equals("*")) {
							continue;
						}
						// A line whose first character is a digit starts a new paragraph, preceded
						// by a blank line; other lines start on the next line, so textContent
						// always begins with one or two newlines.
						if (CommonUtils.isDigitsOnly(String.valueOf(str.charAt(0)))) {
							sb.append("\n\n" + str);
						} else {
							sb.append("\n" + str);
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				// Each exercise is four logical lines: an "@" question, options separated by '|',
				// the 1-based answer number, and the explanation. The exercise is added to the
				// list only when the explanation line arrives.
				if (i == 4) {
					if (str.equals("*")) {
						continue;
					}
					// An "@" line always restarts a block, so a question whose block was left
					// unfinished is dropped.
					if (str.startsWith("@")) {
						step = 1;
					}
					if (step == 1) {
						try {
							if (str.trim().charAt(0) == '@') {
								exercise = new Exercise();
								// Every '@' is replaced by the running number, so the third
								// question "@What…" becomes "3. What…".
								exercise.setTitle(str.replace("@", exerciseList.size() + 1 + ". "));
								step = 2;
							}
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					} else if (step == 2) {
						try {
							step = 3;
							// "/;" is expanded to "not a " before the split; the regex escapes '|'
							// because a bare pipe would match between every character.
							exercise.setOption(Arrays.asList(str.replace("/;", "not a ").split("\\|")));
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					} else if (step == 3) {
						try {
							// Lines that are not all digits are ignored in this step, so extra
							// option or comment lines cannot take the answer's place.
							if (CommonUtils.isDigitsOnly(str)) {
								step = 4;
								exercise.setOptionNum(Integer.parseInt(str));
							}
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					} else if (step == 4) {
						try {
							step = 1;
							exercise.setExplain(tran2(str));
							exerciseList.add(exercise);
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				}
			}
			reader.close();
		} catch (IOException ex3) {
			ex3.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		textContent = sb.toString();
	}

	/**
	 * Queries Bmob for the single row matching bookId and pageId. When online it tries the network
	 * first and falls back to the cache; when offline it tries the cache first. Cached results
	 * count for up to 365 days. The result goes to VideoQueryListener together with pageId. A
	 * failure thrown while building or sending the query closes the dialog and shows the server
	 * tip.
	 */
	public void loadPageFromBmob(String bookId, String pageId) {
		try {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				showBigTips(R.drawable.ic_tips_fail, R.string.exception_no_network);
			}
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			BmobQuery query = new BmobQuery();
			query.addWhereEqualTo("bookId", bookId);
			query.addWhereEqualTo("pageId", pageId);
			query.setLimit(1);
			if (NetworkUtil.isNetworkAvailable(this)) {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			} else {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			}
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(365L));
			query.findObjects(this, new VideoQueryListener(this, pageId));
		} catch (Exception e) {
			dismissDialog();
			showBigTips(R.drawable.ic_tips_fail, R.string.server_unconnected);
		}
	}

	/**
	 * Must run before initTabs, which writes to titleView and bookInfoView; onCreate calls it
	 * first. The translation tip bar is shown only when "tran_bar" is true, and it is false by
	 * default.
	 */
	public void bindTopViews() {
		titleView = (TextView) findViewById(R.id.tv_artical_title);
		bookInfoView = (TextView) findViewById(R.id.tv_book_info);
		backButton2 = (ImageButton) findViewById(R.id.iv_artical_back);
		menuButton = (ImageButton) findViewById(R.id.iv_artical_menu);
		rootLayout = (RelativeLayout) findViewById(R.id.ll_record_header);
		menuButton.setVisibility(View.VISIBLE);
		TextView tranBar = (TextView) findViewById(R.id.tran_tip_line);
		boolean showTranbar = PrefsHelper.getBooleanPref("tran_bar", false);
		if (showTranbar) {
			tranBar.setVisibility(View.VISIBLE);
		} else {
			tranBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Moves the sentence list and the word list to the same index. The adapters are created on the
	 * first call, with modes 2 and 1; later calls only refresh them. Any exception, such as lists
	 * that do not exist yet, is swallowed.
	 */
	public void scrollListsTo(int s) {
		try {
			lrcListView.setSelection(s);
			lrcListView.smoothScrollToPosition(s);
			if (sentenceAdapter == null) {
				sentenceAdapter = new SentenceAdapter(this, 2);
				lrcListView.setAdapter(sentenceAdapter);
			} else {
				sentenceAdapter.notifyDataSetChanged();
			}
			wordListView.setSelection(s);
			wordListView.smoothScrollToPosition(s);
			if (wordAdapter == null) {
				wordAdapter = new SentenceAdapter(this, 1);
				wordListView.setAdapter(wordAdapter);
			} else {
				wordAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same as saveRecord, but into the "personal_all" store.
	 */
	public void savePersonalRecord(RecordBean entity) {
		try {
			if (recordStore == null) {
				recordStore = new LocalDbDao();
			}
			recordStore.saveRecord("personal_all", entity, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadBookPage(String bookId, String pageId) {
		this.bookId = bookId;
		this.pageId = pageId;
		// The ids are stored in fields before the thread starts, because the runnable reads them
		// from this activity.
		new Thread(new ContentLoadRunnable(this)).start();
	}

	/**
	 * Builds five pages in tab order: sentence list, word list, a third list, the long-text page
	 * and the multiple-choice page. It also sets the header from the current record, for example
	 * book 2, lesson place 15.
	 */
	public void initTabs() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		// A limit of 5 keeps all five pages alive while the user swipes, so their views and
		// listeners are not recreated.
		viewPager.setOffscreenPageLimit(5);
		bookInfoView.setText(tran2("新概念第" + recordList.get(pendingIndex).getBookId() + "册第"
				+ recordList.get(pendingIndex).getBookIndexPlace() + "课"));
		titleView.setText(recordList.get(pendingIndex).getTitleEn().trim());
		tabStrip = (ShanxueFloatTab) findViewById(R.id.tabs);
		tabStrip.setTextSize(17);
		tabStrip.setShouldExpand(true);
		tabStrip.setBackgroundColor(getTabColor(this));
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setTabTextColors(getColor(this, 4), getColor(this, 1));
		LayoutInflater inflater = LayoutInflater.from(this);
		View pageView = inflater.inflate(R.layout.common_listview, null);
		View pageView2 = inflater.inflate(R.layout.common_listview, null);
		View pageView3 = inflater.inflate(R.layout.common_listview, null);
		View pageView4 = inflater.inflate(R.layout.layout_long_pop, null);
		View pageView5 = inflater.inflate(R.layout.layout_multiple_choice, null);
		ArrayList<View> pageViewList = new ArrayList<View>();
		pageViewList.add(pageView);
		pageViewList.add(pageView2);
		pageViewList.add(pageView3);
		pageViewList.add(pageView4);
		pageViewList.add(pageView5);
		try {
			// A failure while wiring the exercise page is swallowed, so the other four pages are
			// still set up.
			initExercise(pageView5);
		} catch (Exception e) {
		}
		longPopText = (TextView) pageView4.findViewById(R.id.tv_word);
		lrcListView = (ListView) pageView.findViewById(R.id.listview);
		wordListView = (ListView) pageView2.findViewById(R.id.listview);
		exerciseListView = (ListView) pageView3.findViewById(R.id.listview);
		if (PrefsHelper.getBooleanPref("long_pop", true)) {
			longPopText.setClickable(true);
		}
		longPopText.setTextSize(fontSize);
		tabTitles = ResourceHelper.getStringArray(R.array.tabs2);
		TitledPagerAdapter adapter = new TitledPagerAdapter(this, pageViewList);
		viewPager.setAdapter(adapter);
		tabStrip.setViewPager(viewPager);
	}

	/**
	 * Jumps to the start time of sentence pos. Any queued 108 message is dropped first, so it
	 * cannot act after the jump. If the player is playing it seeks directly; otherwise the
	 * position is stored in seekOffset and message 990 is sent.
	 */
	public void seekToLine(int pos) {
		try {
			playHandler.removeMessages(108);
			currentPosition = (int) lrcList.get(pos).getTime();
			// With "read_loop" 2, a loop window is computed around the sentence. For a middle
			// sentence at 10000 ms followed by one at 14000 ms, loopStart is 9500 and loopEnd is
			// 13740. The first sentence starts 1000 ms early. For the last sentence, loopStart is
			// 300 ms early and loopEnd is 0.
			if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
				try {
					if (pos >= lrcList.size() - 1) {
						loopStart = lrcList.get(pos).getTime() - 300;
						loopEnd = 0F;
					} else {
						if (pos == 0) {
							loopStart = lrcList.get(pos).getTime() - 1000;
							loopEnd = lrcList.get(pos + 1).getTime() - 300;
						} else {
							loopStart = lrcList.get(pos).getTime() - 500;
							loopEnd = lrcList.get(pos + 1).getTime() - 260;
						}
					}
				} catch (Exception e2) {
				}
			}
			if (playerController != null && playerController.mediaPlayer.isPlaying()) {
				playerController.mediaPlayer.seekTo(currentPosition);
			} else {
				seekOffset = currentPosition;
				playHandler.sendEmptyMessage(990);
			}
			scrollListsTo(pos);
		} catch (Exception e) {
		}
	}

	/**
	 * Only looks up views by id; the field names do not always match the ids or the role each
	 * button is given in bindControlListeners.
	 */
	public void bindPlayerViews() {
		controlLayout = (LinearLayout) findViewById(R.id.layout_controller);
		progressBar = (HintSeekBar) findViewById(R.id.seek_progress);
		playPauseButton = (ImageButton) findViewById(R.id.iv_play_pause);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		prevButton = (ImageButton) findViewById(R.id.btn_prev);
		currentTimeText = (TextView) findViewById(R.id.tv_current_time);
		totalTimeText = (TextView) findViewById(R.id.tv_total_time);
		favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);
		lockButton = (ImageButton) findViewById(R.id.btn_lock_screen);
		listButton = (ImageButton) findViewById(R.id.btn_play_list);
		repeatButton = (ImageButton) findViewById(R.id.btn_repeat);
		speedButton = (ImageTextButton) findViewById(R.id.btn_play_speed);
		loopButton = (ImageTextButton) findViewById(R.id.btn_sentence_loop);
		sleepButton = (ImageTextButton) findViewById(R.id.btn_audio_mode);
		lrcButton = (ImageTextButton) findViewById(R.id.btn_loop_play);
		zhenButton = (ImageTextButton) findViewById(R.id.btn_bilingual);
		fontButton = (ImageTextButton) findViewById(R.id.btn_settings);
	}

	/**
	 * Index 1 resets the stored speed to 1.0. Any index then restarts playback, so startPlayback
	 * picks up the current "play_speed" preference.
	 */
	@Override
	public void onSpeedIndexChanged(int index) {
		if (index == 1) {
			playSpeed = 1.0F;
			PrefsHelper.putFloatPref("play_speed", playSpeed);
			startPlayback();
		} else {
			startPlayback();
		}
	}

	/**
	 * Needs lrcListView, wordListView and exerciseListView, which exist only after initTabs.
	 */
	public void bindListeners() {
		backButton2.setOnClickListener(new ArticalDetailBackListener(this));
		menuButton.setOnClickListener(new ArticalDetailPlayListener(this));
		lrcListView.setOnItemClickListener(new ArticalDetailItemClickListener(this));
		wordListView.setOnItemClickListener(new ArticalDetailSentenceClickListener(this));
		exerciseListView.setOnItemClickListener(new ArticalDetailWordClickListener(this));
	}

	@Override
	public void onPositionChanged(int position) {
		try {
			wordAdapter.notifyDataSetChanged();
			// "show_zhen" 0 shows the English-only icon, 1 the Chinese icon, and any other value
			// the bilingual icon.
			nextButton.setImageResource(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? R.drawable.zhen_en
					: PrefsHelper.getIntPref("show_zhen", 1) == 1 ? R.drawable.zhen_zh : R.drawable.zhen_zhen);
			if (toastShown) {
				toastShown = false;
				showToast("中英文显示效果仅在双语显示");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Attaches a listener object to each control and shows the bilingual toggle, starting with the
	 * icon for the current "show_zhen" value.
	 */
	public void bindControlListeners() {
		favoriteButton.setOnClickListener(new PanelToggleListener(this));
		lrcButton.setOnClickListener(new ArticalDetailAction0Listener(this));
		zhenButton.setOnClickListener(new ArticalDetailAction2Listener(this));
		fontButton.setOnClickListener(new ArticalDetailAction1Listener(this));
		prevButton.setOnClickListener(new ShowDialogListener(this));
		// 进度条改变
		progressBar.setOnProgressChangeListener(this);
		progressBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
		// 开始播放暂停
		playPauseButton.setOnClickListener(new PlayPauseListener(this));
		sleepButton.setOnClickListener(new MediaSelectListener(this));
		loopButton.setOnClickListener(new OpenPanelListener(this));
		speedButton.setOnClickListener(new OptionalPlayListener(this));
		lockButton.setOnClickListener(new PreviousSentenceListener(this));
		repeatButton.setOnClickListener(new NextSentenceListener(this));
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setImageResource(PrefsHelper.getIntPref("show_zhen", 0) == 0 ? R.drawable.zhen_en
				: PrefsHelper.getIntPref("show_zhen", 1) == 1 ? R.drawable.zhen_zh : R.drawable.zhen_zhen);
		nextButton.setOnClickListener(new OpenWordListListener(this));
		listButton.setOnClickListener(new SentenceLoopToggleListener(this));
	}

	/**
	 * Renders exerciseList[exerciseIndex] at the current font size. An index out of range throws,
	 * which is caught and logged, leaving the views unchanged.
	 */
	public void showExercise() {
		try {
			titleText.setTextSize(fontSize);
			explainText.setTextSize(fontSize);
			optionAText.setTextSize(fontSize);
			optionBText.setTextSize(fontSize);
			optionCText.setTextSize(fontSize);
			optionDText.setTextSize(fontSize);
			String explain = null;
			try {
				// The explanation gets a "解析:" heading unless it already has one. "[br]" and both
				// ASCII and full-width semicolons become line breaks, and doubled breaks are
				// collapsed. The first three characters, the heading and its colon, are coloured.
				if (exerciseList.get(exerciseIndex).getExplain().startsWith("解析")) {
					explain = tran2(exerciseList.get(exerciseIndex).getExplain().replace("[br]", "\n").replace(";", ";\n").replace("；", ";\n"));
				} else {
					explain = tran2("解析:\n" + exerciseList.get(exerciseIndex).getExplain().replace("[br]", "\n").replace(";", ";\n").replace("；", ";\n"));
				}
				SpannableString str = new SpannableString(explain.replace("\n\n", "\n").trim());
				str.setSpan(new ForegroundColorSpan(Color.parseColor("#CD7F78")), 0, 3,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				explainText.setText(str);
			} catch (Exception e) {
				// If colouring fails, for instance when the text is shorter than three characters,
				// the uncoloured text is shown instead.
				explainText.setText(explain);
			}
			titleText.setText(exerciseList.get(exerciseIndex).getTitle().replace("[br]", "\n").replace("---", " "));
			// Fills at most four option views, A to D in order; views beyond the option count are
			// not touched.
			for (int i = 0; i < exerciseList.get(exerciseIndex).getOption().size(); i++) {
				if (i == 0) {
					optionAText.setText(exerciseList.get(exerciseIndex).getOption().get(0));
				} else if (i == 1) {
					optionBText.setText(exerciseList.get(exerciseIndex).getOption().get(1));
				} else if (i == 2) {
					optionCText.setText(exerciseList.get(exerciseIndex).getOption().get(2));
				} else if (i == 3) {
					optionDText.setText(exerciseList.get(exerciseIndex).getOption().get(3));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViewsAndEvents() {
		// Gets the shared pronunciation player and starts its text-to-speech engine; releaseMedia
		// releases it.
		mediaManager = PronunciationPlayer.getInstance();
		mediaManager.initTts(this, "");
		recordStore = new LocalDbDao();
	}

	/**
	 * Does nothing while loading is false, so calls made before the current load finishes are
	 * ignored.
	 */
	public void prepareMedia() {
		if (loading) {
			loading = false;
			stopPlayback();
			playing = false;
			netMp3Url = recordList.get(pendingIndex).getNetMp3Url();
			titleEn = recordList.get(pendingIndex).getTitleEn();
			String bookId = recordList.get(pendingIndex).getBookId();
			int type = PrefsHelper.getIntPref("media_type", 0);
			btnPlay = (ImageButton) findViewById(R.id.btn_replay);
			btnPlay.setVisibility(View.VISIBLE);
			btnPlay.setOnClickListener(new PlayLessonListener(this, bookId));
			String netMp3Url2 = "";
			// The path is rootDir + "NCE" + bookId + "/" + the prefix + bookId + the record's URL
			// suffix. For book "2" and media type 1 the prefix gives ".../NCE2/am_NCE2…"; ".dat"
			// is the lesson file and ".eng" the audio.
			if (type == 1) {
				netMp3Url2 = AppConfig.rootDir + "NCE" + bookId + "/am_NCE" + bookId + netMp3Url;
			} else {
				netMp3Url2 = AppConfig.rootDir + "NCE" + bookId + "/NCE" + bookId + netMp3Url;
			}
			datPath = netMp3Url2 + ".dat";
			currentTitle = netMp3Url2 + ".eng";
			File file = new File(datPath);
			// A lesson file smaller than 1000 bytes is treated as unavailable; the tip is shown
			// and the screen closes.
			if (file.exists() && file.length() >= 1000) {
				try {
					saveRecord(recordList.get(pendingIndex));
					parseLyricFile(datPath);
					exerciseIndex = 0;
					// refreshControls runs after parsing, so the rebuilt pages and the header use
					// the new lesson's data.
					refreshControls();
					loadLrcInBackground();
					currentIndex = -1;
					exerciseIndex = 0;
					currentTimeText.setText("--:--");
					totalTimeText.setText("--:--");
					if (PrefsHelper.getBooleanPref("notice", true)) {
						playHandler.sendEmptyMessageDelayed(990, 1000);
					} else {
						playPauseButton.setImageResource(R.drawable.play_btn);
					}
					currentPosition = 0;
					duration = 0;
					progressBar.setMax(100);
					progressBar.setProgress(0);
					// loading is restored before message 996 is sent, so a later lesson change can
					// run this method again. An exception anywhere in the block sends 101 instead.
					loading = true;
					playHandler.sendEmptyMessage(996);
				} catch (Exception e) {
					playHandler.sendEmptyMessage(101);
				}
			} else {
				loading = true;
				showBigTips(R.drawable.ic_tips_fail, R.string.not_available_resource);
				finish();
			}
		}
	}

	/**
	 * Replaces any current player with a new one at the stored speed, plays the ".eng" file, then
	 * seeks. A non-zero seekOffset, set by seekToLine or by onCreate, wins over currentPosition
	 * and is then cleared to 0.
	 */
	public void startPlayback() {
		try {
			stopPlayback();
			playing = false;
			playerController = AudioPlayerManager.createInstance();
			playerController.setPlaybackSpeed(PrefsHelper.getFloatPref("play_speed", 1.0F));
			playerController.setListener(new PlayerProgressListener(this));
			playerController.play(currentTitle);
			playPauseButton.setImageResource(R.drawable.pause_btn);
			if (seekOffset == 0) {
				playerController.mediaPlayer.seekTo(currentPosition);
			} else {
				playerController.mediaPlayer.seekTo(seekOffset);
			}
			seekOffset = 0;
		} catch (Exception e) {
		}
	}

	/**
	 * Binds the multiple-choice page. Every option row and both navigation buttons get all four
	 * radio buttons, so each listener can reset the others. The back button starts hidden and the
	 * counter starts at "1", matching exerciseIndex 0.
	 */
	public void initExercise(View contentView) {
		exerciseIndex = 0;
		exerciseScroll = (ScrollView) contentView.findViewById(R.id.layout_multi_exercise);
		optionALayout = (RelativeLayout) contentView.findViewById(R.id.layout_a);
		optionBLayout = (RelativeLayout) contentView.findViewById(R.id.layout_b);
		optionCLayout = (RelativeLayout) contentView.findViewById(R.id.layout_c);
		optionDLayout = (RelativeLayout) contentView.findViewById(R.id.layout_d);
		optionAText = (TextView) contentView.findViewById(R.id.tv_a);
		optionBText = (TextView) contentView.findViewById(R.id.tv_b);
		optionCText = (TextView) contentView.findViewById(R.id.tv_c);
		optionDText = (TextView) contentView.findViewById(R.id.tv_d);
		explainText = (TextView) contentView.findViewById(R.id.tv_explain);
		titleText = (TextView) contentView.findViewById(R.id.tv_question_title);
		questionNumText = (TextView) contentView.findViewById(R.id.tv_question_num);
		optionAIcon = (ImageView) contentView.findViewById(R.id.iv_icon_a);
		optionBIcon = (ImageView) contentView.findViewById(R.id.iv_icon_b);
		optionCIcon = (ImageView) contentView.findViewById(R.id.iv_icon_c);
		optionDIcon = (ImageView) contentView.findViewById(R.id.iv_icon_d);
		RadioButton checkRadioA = (RadioButton) contentView.findViewById(R.id.radio_a);
		RadioButton checkRadioB = (RadioButton) contentView.findViewById(R.id.radio_b);
		RadioButton checkRadioC = (RadioButton) contentView.findViewById(R.id.radio_c);
		RadioButton checkRadioD = (RadioButton) contentView.findViewById(R.id.radio_d);
		explainText.setClickable(true);
		modeButton = (Button) contentView.findViewById(R.id.button1);
		backButton = (Button) contentView.findViewById(R.id.button2);
		DayNightTheme.applyBackgroundStyle6(modeButton);
		DayNightTheme.applyBackgroundStyle6(backButton);
		questionNumText.setText("1");
		titleText.setClickable(true);
		backButton.setVisibility(View.INVISIBLE);
		optionALayout.setOnClickListener(new OptionOneAnswerListener(this, checkRadioA, checkRadioB, checkRadioC,
				checkRadioD));
		optionBLayout.setOnClickListener(new OptionTwoAnswerListener(this, checkRadioA, checkRadioB, checkRadioC,
				checkRadioD));
		optionCLayout.setOnClickListener(new OptionThreeAnswerListener(this, checkRadioA, checkRadioB, checkRadioC,
				checkRadioD));
		optionDLayout.setOnClickListener(new OptionFourAnswerListener(this, checkRadioA, checkRadioB, checkRadioC,
				checkRadioD));
		modeButton.setOnClickListener(new NextExerciseListener(this, checkRadioA, checkRadioB, checkRadioC, checkRadioD));
		backButton.setOnClickListener(new PrevExerciseListener(this, checkRadioA, checkRadioB, checkRadioC, checkRadioD));
	}

	public void loadLrcInBackground() {
		new Thread(new DataLoadRunnable(this)).start();
	}

	/**
	 * Shuffles each exercise's options in place and finds the correct answer again by its text.
	 * For example, options [A, B, C] with answer 2 (B) shuffled to [B, C, A] give answer 1. With
	 * duplicate texts the first match wins. An optionNum outside 1..size makes options.get throw,
	 * and this method does not catch it.
	 */
	public void shuffleOptions() {
		List<Exercise> exerciseList2 = new ArrayList<Exercise>();
		for (int i = 0; i < exerciseList.size(); i++) {
			Exercise exercise = exerciseList.get(i);
			int index = exercise.getOptionNum() - 1;
			List<String> options = exercise.getOption();
			String answerContent = options.get(index);
			Collections.shuffle(options);
			for (int j = 0; j < options.size(); j++) {
				if (options.get(j).equals(answerContent)) {
					index = j;
					break;
				}
			}
			exercise.setOption(options);
			exercise.setOptionNum(index + 1);
			exerciseList2.add(exercise);
		}
		exerciseList = exerciseList2;
	}

	/**
	 * Acts on "read_loop". Value 4 loads a random lesson. Value 1 moves to the next lesson and
	 * stops after the last one. Value 5 does the same but wraps from the last lesson to index 0.
	 * Any other value stops and resets the display. For example, with 5 lessons and pendingIndex
	 * 4, mode 1 stops and mode 5 loads lesson 0.
	 */
	public void handlePlaybackEnd() {
		try {
			int playLoop = PrefsHelper.getIntPref("read_loop", 1);
			if (playLoop != 4 && playLoop != 1 && playLoop != 5) {
				progressBar.setProgress(0);
				playerController.release();
				playerController = null;
				currentTimeText.setText("00:00");
				totalTimeText.setText("--:--");
				currentPosition = 0;
				playPauseButton.setImageResource(R.drawable.play_btn);
			} else {
				if (playLoop == 4) {
					pendingIndex = new Random().nextInt(recordList.size());
					viewPager.setCurrentItem(0);
					prepareMedia();
				} else {
					if (pendingIndex >= 0) {
						boolean isOn = false;
						if (pendingIndex < recordList.size() - 1) {
							pendingIndex++;
							isOn = true;
						} else if (playLoop == 5) {
							pendingIndex = 0;
							isOn = true;
						}
						if (isOn) {
							viewPager.setCurrentItem(0);
							prepareMedia();
							loopButton.setText(R.string.loop_none);
						} else {
							progressBar.setProgress(0);
							playerController.release();
							playerController = null;
							currentTimeText.setText("00:00");
							totalTimeText.setText("--:--");
							currentPosition = 0;
							playPauseButton.setImageResource(R.drawable.play_btn);
						}
					} else {
						progressBar.setProgress(0);
						playerController.release();
						playerController = null;
						currentTimeText.setText("00:00");
						totalTimeText.setText("--:--");
						currentPosition = 0;
						playPauseButton.setImageResource(R.drawable.play_btn);
						showToast(R.string.on_not_wifi_playering);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Pauses or releases the audio through pausePlayback2 and clears the keep-screen-on flag set
	 * in onCreate. It then releases the pronunciation player and drops the reference so it is not
	 * released twice.
	 */
	public void releaseMedia() {
		try {
			pausePlayback2();
			this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			if (mediaManager != null) {
				mediaManager.release();
				mediaManager = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops progress updates for every AudioPlayerManager and cancels this player's timers. The
	 * player is released only when the "background" preference is false or no usable player
	 * exists; otherwise the audio keeps playing.
	 */
	public void pausePlayback2() {
		try {
			boolean background = PrefsHelper.getBooleanPref("background", true);
			AudioPlayerManager.progressEnabled = false;
			if (playerController != null) {
				playerController.cancelTimers();
			}
			if (!background || (playerController == null || playerController.mediaPlayer == null)) {
				playPauseButton.setImageResource(R.drawable.play_btn);
				if (playerController != null) {
					playerController.release();
				}
				playerController = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The order matters: the extras must be read before the view binders use recordList and
	 * pendingIndex. Control listeners are bound before refreshControls, and prepareMedia runs
	 * last, once every view exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.fragment_music_player);
		// touch mode "none": the sliding menu does not open by swiping
		mSlidingMenu.setTouchModeAbove(2);
		// A non-zero seekOffset makes the first startPlayback seek to that offset instead of
		// currentPosition.
		seekOffset = 1;
		// false lets onResume restart the progress timer; openReadMode sets it to true.
		isLooping = false;
		playSpeed2 = 0;
		readSpeed = 1.0F;
		AudioPlayerManager.progressEnabled = true;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// "data" must hold the serialized list of records and "position" the index of the lesson
		// to open.
		recordList = (List<RecordBean>) bundle.getSerializable("data");
		pendingIndex = bundle.getInt("position");
		bindTopViews();
		bindPlayerViews();
		bindControlListeners();
		refreshControls();
		prepareMedia();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the superclass teardown and releases both the audio player and the
		// pronunciation player.
		releaseMedia();
	}

	@Override
	public String onHintTextChanged(HintSeekBar hintSeekBar, int progress) {
		return CommonUtils.formatDuration((long) progress);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is routed to onBackClick and reported as handled; all other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.onBackClick();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		// Re-enables progress updates and restarts the timer only when audio is playing and
		// isLooping is false, so a return from a read mode does not restart it.
		try {
			AudioPlayerManager.progressEnabled = true;
			if (playerController != null && playerController.mediaPlayer != null && playerController.mediaPlayer.isPlaying()
					&& !isLooping) {
				playerController.startProgressTimer();
			}
		} catch (Exception e) {
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Pairs with onResume: progress updates and timers stop while the screen is not visible,
		// but the player itself is kept.
		super.onStop();
		try {
			AudioPlayerManager.progressEnabled = false;
			if (playerController != null) {
				playerController.cancelTimers();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void showDialog(Context ctx, int type) {
		if (type == 1) {
			tipDialog = new MessageDialog(ctx, ResourceHelper.getString(R.string.dialog_title), ResourceHelper.getString(R.string.dialog_msg2),
					ResourceHelper.getString(R.string.dialog_cancel), ResourceHelper.getString(R.string.dialog_ok_iciba));
		} else if (type == 2) {
			tipDialog = new MessageDialog(ctx, ResourceHelper.getString(R.string.dialog_title), ResourceHelper.getString(R.string.dialog_msg2),
					ResourceHelper.getString(R.string.dialog_cancel), ResourceHelper.getString(R.string.dialog_ok_youdao));
		}
		tipDialog.show();
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.getCancelButton().setOnClickListener(new DismissDialogListener(this));
		tipDialog.getConfirmButton().setOnClickListener(new DictionaryClickListener(this, type));
	}
}
