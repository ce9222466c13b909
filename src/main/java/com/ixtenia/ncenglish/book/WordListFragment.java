/*
 * Shows the words of one table, sorted by sort key and split into sections with a pinned header
 * and a letter side bar. onCreate reads the arguments newInstance packs; initData creates the
 * pronunciation player and starts WordLoadTask on a new thread, which fills words, calls
 * buildSections and messages WordListHandler. Message 1 builds a fresh adapter over words,
 * sections and sectionOffsets; message 2 shows the empty view. WordDeleteConfirm edits the same
 * fields after a mark change and sends message 1 again.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.tools.word.WordRecitePlay;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.BladeView;
import com.ixtenia.ncenglish.widget.BladeView.OnBladeClickListener;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 词汇列表
 *
 */
public class WordListFragment extends BaseImageFragment {

	WordListAdapter adapter;

	/**
	 * Shared with WordLoadTask and WordDeleteConfirm; buildSections sorts it in place, so a list
	 * position indexes straight into it.
	 */
	List<WordUserLearn> words = null;

	PinnedHeaderListView listView = null;
	EmptyLayout emptyLayout;
	PronunciationPlayer soundPlayer;

	/**
	 * listType picks the query in WordLoadTask and decides which long presses open the remove-mark
	 * dialog; startId and dayMax bound the type 1 query.
	 */
	int startId, dayMax, listType;

	String tableName = "";

	WordDao wordDao;

	private BladeView bladeView;

	/**
	 * Section keys, sorted after grouping; sectionOffsets holds, in the same order, the list
	 * position of each section's first word, and sectionPositions holds those offsets keyed by
	 * section.
	 */
	List<String> sections;
	private Map<String, List<WordUserLearn>> wordsBySection;
	List<Integer> sectionOffsets;
	Map<String, Integer> sectionPositions;

	/**
	 * A sort key matching this pattern becomes its own section; any other key goes into the shared
	 * "#" section.
	 */
	private final String letterPattern = "^[a-z,A-Z].*$";

	int sortMode = 0;
	boolean showPinnedHeader = true;

	/*
	 * Fragment构造函数传参数
	 */
	public static WordListFragment newInstance(String tableName, int type,
			int dayMax, int startId) {
		WordListFragment aFragment = new WordListFragment();
		Bundle b = new Bundle();
		b.putInt("type", type);
		b.putInt("dayMax", dayMax);
		b.putInt("startId", startId);
		b.putString("tableName", tableName);
		aFragment.setArguments(b);
		return aFragment;
	}

	/**
	 * WordListHandler uses the default Handler constructor, so it runs on the looper of the thread
	 * that builds the fragment, and the worker threads reach the views through it.
	 */
	Handler handler = new WordListHandler(this);

	public void showRemoveMarkDialog(int type, int position) {
		try {

			String message = "";
			// Type 2 asks about the hard mark and type 1 about the easy mark; any other type
			// leaves the message empty.
			if (type == 2) {
				message = "是否要移除重难词标记";
			} else if (type == 1) {
				message = "是否要移除简单词标记";
			}

			// On confirm WordDeleteConfirm updates the word's mark through wordDao and removes the
			// row at position; errors while showing the dialog, including BadTokenException, are
			// swallowed.
			IOSDialog.showSelectDialog(getActivity(), localize(message),
					new WordDeleteConfirm(this, position, type));
		} catch (WindowManager.BadTokenException e) {

		} catch (Exception e) {
		}
	}

	@Override
	protected void initData() {
		// The player must exist before the load finishes, because the handler passes it into the
		// adapter it builds.
		soundPlayer = new PronunciationPlayer();
		emptyLayout.showLoading();
		loadWords();
	}

	@Override
	protected void onFragmentPause() {}

	@Override
	protected void onFragmentStop() {}

	@Override
	protected void onInit() {
		bindViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_word_list;
	}

	public void bindViews() {
		initImageLoader();
		emptyLayout = (EmptyLayout) getView().findViewById(R.id.loadLayout);
		listView = (PinnedHeaderListView) getView().findViewById(R.id.listView);
		bladeView = (BladeView) getView().findViewById(R.id.blade_view);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new WordItemClickListener(this));
		listView.setOnItemLongClickListener(new WordItemLongClickListener(this));
		bladeView.setOnBladeClickListener(new BladeClickListener(this));
	}

	public void loadWords() {
		// WordLoadTask uses wordDao with no null check, so it is set here before the thread
		// starts.
		if (wordDao == null) {
			wordDao = new WordDao();
		}
		new Thread(new WordLoadTask(this)).start();
	}

	public void buildSections() {

		// Words are sorted first so that each section's words sit together in the flat list and
		// the running offsets below match list positions.
		Collections.sort(words, new WordSortComparator(this));

		sections = new ArrayList<String>();
		wordsBySection = new HashMap<String, List<WordUserLearn>>();

		// 保存每个section的位置
		sectionOffsets = new ArrayList<Integer>();
		sectionPositions = new HashMap<String, Integer>();

		for (int i = 0; i < words.size(); i++) {

			WordUserLearn word = words.get(i);
			String section = word.getSortKey(sortMode);
			if (section.matches(letterPattern)) {

				if (sections.contains(section)) {
					wordsBySection.get(section).add(word);
				} else {

					sections.add(section);
					List<WordUserLearn> wordsInNewSection = new ArrayList<WordUserLearn>();
					wordsInNewSection.add(word);
					wordsBySection.put(section, wordsInNewSection);

				}

			} else {

				if (sections.contains("#")) {
					wordsBySection.get("#").add(word);
				} else {
					sections.add("#");
					List<WordUserLearn> wordsInNewSection = new ArrayList<WordUserLearn>();
					wordsInNewSection.add(word);
					wordsBySection.put("#", wordsInNewSection);
				}

			}
		}

		// Example: sorted keys "1", "a", "a", "b" give sections "#", "a", "b", since "#" sorts
		// before any letter, and the offsets become 0, 1 and 3.
		Collections.sort(sections);

		int offset = 0;
		for (int i = 0; i < sections.size(); i++) {

			sectionPositions.put(sections.get(i), offset);
			sectionOffsets.add(offset);

			offset = offset + wordsBySection.get(sections.get(i)).size();
		}

	}

	class BladeClickListener implements OnBladeClickListener {

		final WordListFragment owner;

		BladeClickListener(WordListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onBladeClick(String s) {
			try {
				// Only jumps when the tapped letter is an existing section; setSelection is posted
				// to the list view's queue rather than run inline.
				if (CommonUtils.isNotEmpty(s)
						&& sectionPositions.get(s) != null) {
					listView.post(new SectionSelectTask(this, s));
				}

			} catch (Exception e) {}
		}

	}

	class SectionSelectTask implements Runnable {

		private final String section;
		final BladeClickListener owner;

		SectionSelectTask(BladeClickListener owner, String section) {
			this.owner = owner;
			this.section = section;
		}

		@Override
		public void run() {
			listView.setSelection(sectionPositions.get(section));
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startId = getArguments().getInt("startId");
		dayMax = getArguments().getInt("dayMax");
		listType = getArguments().getInt("type");
		tableName = getArguments().getString("tableName");
	}

	static class WordListHandler extends Handler {

		final WordListFragment owner;

		WordListHandler(WordListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				try {
					// A new adapter is built on each message 1, so the word list rebuilt after a
					// mark change is shown from scratch.
					owner.adapter = new WordListAdapter(owner.words,
							owner.sections, owner.sectionOffsets,
							owner.getActivity(), owner.showPinnedHeader,
							owner.soundPlayer);
					owner.listView.setAdapter(owner.adapter);
					owner.listView.setOnScrollListener(owner.adapter);
					View view = LayoutInflater.from(owner.getActivity())
							.inflate(R.layout.list_section, owner.listView,
									false);
					owner.listView.setPinnedHeaderView(view);
					owner.emptyLayout.showList();
				} catch (Exception e) {}
				break;

			case 2:
				owner.emptyLayout.showEmpty();
				break;

			default:
				break;
			}

			super.handleMessage(msg);
		}

	}

	static class WordItemClickListener implements OnItemClickListener {

		final WordListFragment owner;

		WordItemClickListener(WordListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), WordRecitePlay.class);
			intent.putExtra("word", owner.words.get(pos).getWord());
			owner.startActivity(intent);
			owner.disableTransition();
		}

	}

	static class WordItemLongClickListener implements OnItemLongClickListener {

		final WordListFragment owner;

		WordItemLongClickListener(WordListFragment owner) {
			this.owner = owner;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> view, View arg1, int pos,
				long id) {
			boolean result = true;
			// Type 4 (loaded with hard = 2) offers removing the hard mark and type 5 (easy = 1)
			// the easy mark; other types return false so the press is not consumed.
			switch (owner.listType) {
				case 4:
					owner.showRemoveMarkDialog(2, pos);
					break;
				case 5:
					owner.showRemoveMarkDialog(1, pos);
					break;
				default:
					result = false;

			}
			return result;
		}
	}

}
