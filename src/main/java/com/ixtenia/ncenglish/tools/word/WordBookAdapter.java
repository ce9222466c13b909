/*
 * Binds a list of word books to rows inside WordSelectDb. Each row shows a shortened name, a word
 * count and a check icon. Rows are recycled through a WordBookViewHolder kept as the view tag, so
 * findViewById runs only when a row is first inflated. The checked row is found by comparing its
 * position with WordSelectDb.selectedBook, so that field holds a list index, not a book id.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordBookBean;

import java.util.List;

class WordBookAdapter extends BaseAdapter {
	
	private List<WordBookBean> bookList;
	
	final WordSelectDb book;
	
	public WordBookAdapter(WordSelectDb wordSelectDb, List bookList) {
		book = wordSelectDb;
		this.bookList = bookList;
	}
	
	public WordBookBean getBookAt(int position) {
		return bookList.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can be attached before any data arrives.
		return bookList == null ? 0 : bookList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getBookAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordBookViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(book).inflate(R.layout.word_book_item, parent, false);
			holder = new WordBookViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.word_book_item_root_title);
			holder.countView = (TextView) convertView.findViewById(R.id.word_book_item_root_summary_title);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.word_book_item_icon_select);
			convertView.setTag(holder);
		} else {
			holder = (WordBookViewHolder) convertView.getTag();
		}
		WordBookBean bookBean = getBookAt(position);
		if (bookBean != null) {
			// Both branches set the icon visibility because a recycled row may still show the
			// previous book's state.
			if (book.selectedBook == position) {
				holder.selectedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.selectedIcon.setVisibility(View.GONE);
			}
			// Removes the substrings 初中 and 高中 wherever they occur in the name; the bean itself
			// keeps the full name.
			holder.nameView.setText(bookBean.getBookName().replace("初中", "").replace("高中", ""));
			holder.countView.setText(bookBean.getBookCount() + "词");
		}
		return convertView;
	}
}
