/*
 * Lists a book's words for reciting, grouped into sections for a list with pinned headers and a
 * side index bar. loadLearns shows a loading state and fetches the words on a worker thread.
 * groupLearns sorts that list and works out each section's key and start position. startPlay hands
 * the list to WordRecitePlayNew through AppConfig. Other code can ask for a removal through the
 * static pendingPosition and pendingAction, which onResume applies before sending message 10 to
 * the handler.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.BadTokenException;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordReciteAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.BladeView;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WordRecite extends BaseActivity {

	// 保存当前学习的数据列表，用于播放时传递数据
	public List<WordUserLearn> learns = null;
	/**
	 * -1 in both means nothing is pending; onResume acts only when the action is 1, and clears
	 * both before removing.
	 */
	public static int pendingPosition = -1, pendingAction = -1;
	private Map<String, List<WordUserLearn>> groupedLearns;
	PronunciationPlayer mediaPlayer;
	PinnedHeaderListView listView = null;
	BladeView indexBar;
	// 排序方式---0按照日期排序，1按照a-z字母排序
	int sortMode = 0;
	List<String> sortKeys;
	Map<String, Integer> sectionIndex;
	List<Integer> sectionOffsets;
	boolean firstLoad = true;
	TextView sortByDateView, hideMeaningView;
	private TextView thirdOptionView;
	MessageDialog optionDialog = null;
	WordReciteAdapter adapter = null;
	DataHelper loader = null;
	EmptyLayout emptyView;
	WordBookBean bookBean;
	String learnInfo = "";

	/**
	 * The static AppConfig.reciteLearns gets a reference to this same list, not a copy, so the
	 * play screen and this one share one list object.
	 */
	public void startPlay(int firstPosition) {
		// 跳转至背诵界面
		if (learns == null || learns.size() < 1) {
			showToast("没有数据或者没有加载完成");
		} else {
			AppConfig.reciteLearns = learns;
			startActivity(new Intent(this, WordRecitePlayNew.class).putExtra(
					"nowPosition", firstPosition));
			playOpenAnimation();
		}
	}

	/**
	 * fromType 1, 2 and 3 pick the dialog texts; any other value reuses whatever optionDialog
	 * already holds. The handlers are attached after show(), and the confirm handler receives
	 * fromType and position.
	 */
	public void showOptionDialog(int fromType, int position) {
		try {
			if (fromType == 1) {
				optionDialog = new MessageDialog(
						WordRecite.this,
						ResUtil.getString(R.string.b_word_et_guanguo_title),
						ResUtil.getString(R.string.b_word_et_guanguo_content),
						ResUtil.getString(R.string.b_word_et_option_cancel),
						ResUtil.getString(R.string.b_word_et_guanguo_ok));
			} else if (fromType == 2) {
				optionDialog = new MessageDialog(
						WordRecite.this,
						ResUtil.getString(R.string.b_word_et_guanguo_title),
						ResUtil.getString(R.string.b_word_et_guanguo_content),
						ResUtil.getString(R.string.b_word_et_option_cancel),
						ResUtil.getString(R.string.b_word_et_guanguo_delete));
			} else if (fromType == 3) {
				optionDialog = new MessageDialog(
						WordRecite.this,
						ResUtil.getString(R.string.b_word_et_warning_title),
						ResUtil.getString(R.string.b_word_et_warning_content),
						ResUtil.getString(R.string.b_word_et_option_cancel),
						ResUtil.getString(R.string.b_word_et_warning_ok));
			}
			optionDialog.show();
			optionDialog.setCanceledOnTouchOutside(true);
			optionDialog.getCancelView().setOnClickListener(
					new OptionCancelListener(this));
			optionDialog.getConfirmView().setOnClickListener(
					new OptionConfirmListener(this, fromType, position));
		} catch (BadTokenException e) {

		} catch (Exception e) {

		}
	}

	public void initSortLabels() {
		hideMeaningView.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.icon_book_close_meaning, 0, 0, 0);
		hideMeaningView
				.setText(formatLabel("隐藏释义"));
		sortByDateView.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.icon_book_sort_letter, 0, 0, 0);
		sortByDateView.setText(formatLabel("日期排序"));
	}

	@Override
	protected void loadData() {
		mediaPlayer = PronunciationPlayer.getInstance();
	}

	public void bindListeners() {
		sortByDateView.setOnClickListener(
				new SortClickListener(this));
		hideMeaningView.setOnClickListener(
				new MeaningClickListener(this));
		thirdOptionView.setOnClickListener(
				new OptionThreeClickListener(this));
		listView.setOnItemClickListener(
				new LearnItemClickListener(this));
		listView.setOnItemLongClickListener(
				new LearnItemLongClickListener(this));
		indexBar.setOnBladeClickListener(
				new BladeClickListener(this));
	}

	public void loadLearns() {
		if (loader == null) {
			loader = new DataHelper();
		}
		emptyView.showLoading();
		new Thread(new LearnLoadRunnable(
				this)).start();
	}

	/**
	 * learns is sorted with the comparator first, so each group's list keeps that order; learns
	 * must be non-null.
	 */
	public void groupLearns() {
		// comparator first
		Collections.sort(learns, new LearnComparator(this));
		sortKeys = new ArrayList<String>();
		groupedLearns = new HashMap<String, List<WordUserLearn>>();
		sectionOffsets = new ArrayList<Integer>();
		sectionIndex = new HashMap<String, Integer>();
		for (int i = 0; i < learns.size(); i++) {
			WordUserLearn learn = learns.get(i);
			String key = learn.getSortKey(sortMode);
			if (sortKeys.contains(key)) {
				groupedLearns.get(key).add(learn);
			} else {
				sortKeys.add(key);
				List<WordUserLearn> list = new ArrayList<WordUserLearn>();
				list.add(learn);
				groupedLearns.put(key, list);
			}
		}
		// Keys are put in natural String order, whatever order the comparator used.
		Collections.sort(sortKeys);
		// create section offsets
		int offset = 0;
		// Each key's offset is the number of words under all earlier keys: groups of 3, 2 and 4
		// give 0, 3 and 5. These match positions in learns only when the comparator sorts by the
		// same key.
		for (int i = 0; i < sortKeys.size(); i++) {
			sectionIndex.put(sortKeys.get(i), offset);
			sectionOffsets.add(offset);
			offset += groupedLearns.get(sortKeys.get(i)).size();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_recite);
		bookBean = (WordBookBean) getIntent().getSerializableExtra("bean");
		// If the bean is missing or cannot be read, a generic title is used; a type-1 book also
		// supplies its learnInfo.
		try {
			if (bookBean.getType() == 1) {
				// default book
				learnInfo = bookBean.getLearnInfo();
			}
			setTitleText(bookBean.getName());
		} catch (Exception e) {
			setTitleText("单词列表");
		}
		titleRightView.setVisibility(View.VISIBLE);
		titleRightView.setOnClickListener(new TopRightClickListener(this));
		listView = (PinnedHeaderListView) findViewById(R.id.artical_list);
		indexBar = (BladeView) findViewById(R.id.index_bar);
		sortByDateView = (TextView) findViewById(R.id.option_sort_by_time);
		thirdOptionView = (TextView) findViewById(R.id.word_recite_option_three);
		hideMeaningView = (TextView) findViewById(R.id.option_sort_meaning);
		emptyView = (EmptyLayout) findViewById(R.id.relative);
		// The empty layout has to know the list before loadLearns calls showLoading.
		emptyView.setInfoView(listView);
		initSortLabels();
		bindListeners();
		// A type-1 book is loaded only if its file under AppConfig.wordPath exists and reaches the
		// fixed minimum size; otherwise the user is told the data is missing and nothing is
		// loaded.
		if (bookBean != null && bookBean.getType() == 1) {
			// default book
			String fileName = AppConfig.wordPath + "nceWord.eng";
			File file = new File(fileName);
			if (!file.exists() || file.length() < 6488064L) {
				// no default book or incomplete book found
				CommonUtils.promptDataMissing(this);
			} else {
				loadLearns();
			}
		} else {
			loadLearns();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Clearing also empties AppConfig.reciteLearns if startPlay put this list there.
		if (learns != null) {
			learns.clear();
			learns = null;
		}
		if (handler != null) {
			// A null token removes every pending callback and message, so no queued handler work
			// reaches the destroyed activity.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (pendingPosition != -1 && pendingAction == 1) {
				// remove the learn item
				int position = pendingPosition;
				// The pending values are reset before the removal, so a failed remove is not tried
				// again on the next resume; any exception is absorbed.
				pendingPosition = -1;
				pendingAction = -1;
				learns.remove(position);
				handler.sendEmptyMessage(10);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * As a field initializer this runs at construction, so the handler exists before onCreate and
	 * before any loader thread starts.
	 */
	Handler handler = new ReciteHandler(this);

}
