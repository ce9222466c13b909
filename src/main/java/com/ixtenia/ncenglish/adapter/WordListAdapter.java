/*
 * Shows a word list split into titled sections for a PinnedHeaderListView. sections holds the
 * titles and sectionPositions the first row index of each. getSectionForPosition and
 * getPositionForSection convert between rows and sections, and both the in-row headers and the
 * pinned header come from this mapping. onScroll passes the first visible row on so the list can
 * place its pinned header. Each row shows the word, its phonetic, an optional Chinese meaning and
 * a speak button.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Word list adapter
 */
public class WordListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer, PinnedHeaderAdapter {

	List<WordUserLearn> words;
	/**
	 * Must be sorted ascending and parallel to sections, because it is binary-searched and then
	 * indexed by section.
	 */
	private List<Integer> sectionPositions;
	private List<String> sections;
	private LayoutInflater inflater;
	private boolean showChinese = true;
	Context context;
	PronunciationPlayer player;
	private int lastPinnedPosition = -1;

	public WordListAdapter(List<WordUserLearn> words, List<String> sections,
			List<Integer> sectionPositions, Context context,
			boolean showChinese, PronunciationPlayer player) {
		this.context = context;
		this.words = words;
		this.sections = sections;
		this.sectionPositions = sectionPositions;
		this.showChinese = showChinese;
		this.player = player;

		inflater = LayoutInflater.from(context);
	}

	public void setShowChinese(int position, boolean showChinese) {
		this.showChinese = showChinese;
		notifyDataSetChanged();
	}

	@Override
	public void configurePinnedHeader(View v, int position, int alpha) {
		int section = getSectionForPosition(position);
		String title = (String) getSections()[section];
		TextView headerView = (TextView) v.findViewById(R.id.group_title_text);
		headerView.setText(title);
	}

	@Override
	public int getCount() {
		return words == null ? 0 : words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0) {
			return 0;
		}

		if ((lastPinnedPosition != -1) && (lastPinnedPosition == position)) {
			return 0;
		} else {
			lastPinnedPosition = -1;
		}
		// With sectionPositions [0, 5, 12], position 4 is the row just before section 1, so the
		// state is 2. Position 13 lies in the last section, where getPositionForSection(3) is -1,
		// so the state is 1.
		int section = getSectionForPosition(position);
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	@Override
	public int getPositionForSection(int section) {
		// Any section outside the list, including the one past the last, gives -1, which
		// getPinnedHeaderState reads as no next section.
		if (section < 0 || section >= sections.size()) {
			return -1;
		}
		return sectionPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}
		// A hit returns its own index, while a miss returns -(insertion point) - 1, and -index - 2
		// turns that into the section before the insertion point. With [0, 5, 12], position 7
		// gives -3 and then section 1. A position before the first entry gives -1.
		int index = Arrays.binarySearch(sectionPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.word_list_item, parent,
					false);
			holder = new WordViewHolder(this);
			holder.headerView = (TextView) convertView
					.findViewById(R.id.word_list_header);
			holder.wordView = (TextView) convertView
					.findViewById(R.id.word_name);
			holder.phoneticView = (TextView) convertView
					.findViewById(R.id.word_phonetic);
			holder.chineseView = (TextView) convertView
					.findViewById(R.id.word_zh);
			holder.speakButton = (ImageButton) convertView
					.findViewById(R.id.btn_speak);
			if (ThemedActivity.getDayNightModel() == 2)
				DayNightTheme.tintImage(
						holder.speakButton,
						"");
			else
				DayNightTheme.tintImage(
						holder.speakButton,
						"");
			convertView.setTag(holder);
		} else
			holder = (WordViewHolder) convertView.getTag();
		int section = getSectionForPosition(position);
		// The in-row header appears only on the first row of a section, for example rows 0, 5 and
		// 12 when sectionPositions is [0, 5, 12].
		if (getPositionForSection(section) == position) {
			holder.headerView.setVisibility(View.VISIBLE);
			holder.headerView.setText(sections.get(section));
		} else {
			holder.headerView.setVisibility(View.GONE);
		}
		if (showChinese) {
			holder.chineseView.setVisibility(View.VISIBLE);
		} else {
			holder.chineseView.setVisibility(View.GONE);
		}
		String wordZh = words.get(position).getWordZh();
		holder.wordView.setText(words.get(position).getWord());
		// without a blank line the whole text is shown
		try {
			// Shows only the text before the first blank line, so "n. apple\n\nfruit" becomes "n.
			// apple". With no blank line, indexOf gives -1 and substring throws, which sends
			// control to the catch.
			holder.chineseView.setText(CommonUtils.localizeText(wordZh.substring(0, wordZh.indexOf("\n\n"))));
		} catch (Exception e) {
			holder.chineseView.setText(CommonUtils.localizeText(wordZh));
		}
		holder.phoneticView.setText(words.get(position).getYb());
		holder.speakButton.setOnClickListener(new WordSpeakListener(this,position));
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Takes effect only while this adapter is the list's scroll listener; any failure is
		// printed so scrolling carries on.
		try {
			if (view instanceof PinnedHeaderListView) {
				((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
