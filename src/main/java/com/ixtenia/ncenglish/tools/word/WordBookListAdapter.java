/*
 * Renders WordBook.bookList, one row per entry. Each row has a title, a summary whose count is
 * coloured, a default-book mark and two tappable views. Names come in two formats: plain names,
 * and recommendation entries stored as name#_%count#_%code, which are split to get the title and
 * count. The delete button forwards to WordBook.onBookItemSelected, and the summary view opens
 * WordRemember for the row's book.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

class WordBookListAdapter extends BaseAdapter {
	
	final WordBook book;
	
	WordBookListAdapter(WordBook book) {
		this.book = book;
	}
	
	@Override
	public int getCount() {
		return book.bookList != null ? book.bookList.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position itself; callers that need the book read WordBook.bookList directly.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordBookListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(book).inflate(R.layout.word_book_list_item, parent, false);
			holder = new WordBookListViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.book_list_item_title);
			holder.countView = (TextView) convertView.findViewById(R.id.book_list_item_count);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.word_list_item_delete);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.word_book_list_item_selected);
			holder.summaryView = (TextView) convertView.findViewById(R.id.book_list_item_summary);
			convertView.setTag(holder);
		} else {
			holder = (WordBookListViewHolder) convertView.getTag();
		}
		try {
			if (book.bookList.get(position).getBookName().contains("#_%")) {
				// The backslash makes the pattern match the literal #_%. A name saved as
				// A#_%120#_%x splits into A, 120 and x.
				String[] bookArr = book.bookList.get(position).getBookName().split("\\#_%");
				if (bookArr != null && bookArr.length >= 3) {
					holder.titleView.setText(book.tran2(bookArr[0]));
					holder.countView.setText(bookArr[1]);
					String summary = "词汇数 " + bookArr[1] + " 有 ";
					String summary2 = summary + bookArr[1] + " 个需要复习";
					// Colours only the second copy of the count. With count 120, summary is "词汇数
					// 120 有 ", 10 characters long, so characters 10 to 13 are coloured: the 120
					// just before 个需要复习.
					holder.countView.setText(CommonUtils.createColoredText(summary2, WordBook.getMyColor(book, R.color.word_selected2), summary.length(), summary.length()
							+ bookArr[1].length()));
				} else
					holder.titleView.setText("error please delete");
			} else {
				holder.titleView.setText(book.tran2(book.bookList.get(position).getBookName()));
				String countStr = book.bookList.get(position).getBookCount();
				String summary = "词汇数 " + countStr + " 有 ";
				String summary2 = summary + countStr + " 个需要复习";
				holder.countView.setText(CommonUtils.createColoredText(summary2, WordBook.getMyColor(book, R.color.word_selected2), summary.length(), summary.length() + countStr.length()));
			}
			// With no stored preference the default is 1, so a book with id 1 is marked. INVISIBLE
			// keeps the icon's space, so the row layout does not shift.
			if (PrefsHelper.getIntPref("default_word_book", 1) == book.bookList.get(position).getBookId())
				holder.selectedIcon.setVisibility(View.VISIBLE);
			else
				holder.selectedIcon.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
		
		// The listeners are replaced on every bind because a recycled row must act on its new
		// position.
		holder.deleteButton.setOnClickListener(new WordBookSelectClickListener(this, position));
		holder.summaryView.setOnClickListener(new WordBookRememberClickListener(this, position));
		
		return convertView;
	}
}
