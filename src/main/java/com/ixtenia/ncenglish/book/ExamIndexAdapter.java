/*
 * Draws one row per label in the fragment's currentLabels. It reads the array on each call, so it
 * shows whatever set setupList chose. Rows are recycled through an ExamIndexViewHolder stored in
 * each row's tag.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class ExamIndexAdapter extends BaseAdapter {

		final ExamIndexFragment outerFragment;

		ExamIndexAdapter(ExamIndexFragment outerFragment) {
			this.outerFragment = outerFragment;
		}

		@Override
		public int getCount() {
			// currentLabels must be set before the list asks for rows; setupList assigns it before
			// attaching this adapter.
			return outerFragment.currentLabels.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ExamIndexViewHolder holder;
			// Inflates the row and caches its two text views only for a new row; a recycled row
			// brings its holder in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(outerFragment.getActivity())
						.inflate(R.layout.exam_index_item, null);
				holder = new ExamIndexViewHolder(this);
				holder.numberView = (TextView) convertView
						.findViewById(R.id.test_num);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.test_title);
				convertView.setTag(holder);
			} else {
				holder = (ExamIndexViewHolder) convertView.getTag();
			}
			// The number is set but hidden, so only the localized label shows; row 0 would carry
			// "1.".
			holder.numberView.setVisibility(View.GONE);
			holder.numberView.setText((position + 1) + ".");
			holder.titleView.setText(outerFragment.localize(outerFragment.currentLabels[position]));
			return convertView;
		}
	}
