/*
 * Lists the current level's sentences, reading both the sentences array and selectedIndex directly
 * from the fragment. Each row shows the localized sentence next to a themed marker. The row at
 * selectedIndex gets a visible marker and theme index color 1, and every other row gets a hidden
 * marker and color 2. Rows are recycled through a SentenceViewHolder kept in the view tag.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

class SentenceListAdapter extends BaseAdapter {
	final ListeningFragment owner;

	SentenceListAdapter(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public int getCount() {
		// Reports zero rows until initViews loads the sentences.
		return owner.sentences != null ? owner.sentences.length : 0;
	}

	public Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public long getItemId(int i) {
		return Long.valueOf(i).longValue();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SentenceViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.listening_main_item, null);
			viewHolder = new SentenceViewHolder(this);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.listening_sentence_item);
			viewHolder.highlightView = (TextView) convertView.findViewById(R.id.listening_sentence_highlight);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SentenceViewHolder) convertView.getTag();
		}
		// The marker color is applied on every bind, not only when the row is inflated.
		viewHolder.highlightView.setBackgroundColor(ThemedActivity.getColor(owner.getActivity(), 1));
		viewHolder.textView.setText(CommonUtils.localizeText(owner.sentences[position]));
		// Both branches set the marker visibility and the row background, so a recycled row never
		// keeps the previous selection's look. INVISIBLE, unlike GONE, keeps the marker's space so
		// the text does not shift.
		if (position == owner.selectedIndex) {
			viewHolder.highlightView.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(ThemedActivity.getIndexColor(owner.getActivity(), 1));
		} else {
			viewHolder.highlightView.setVisibility(View.INVISIBLE);
			convertView.setBackgroundColor(ThemedActivity.getIndexColor(owner.getActivity(), 2));
		}
		
		return convertView;
	}
}
