/*
 * Supplies the recite sentence list with one row per entry in the host's lrcList. Each row shows
 * the English and Chinese text at the host's fontSize. Rows reuse their inflated views through
 * SentenceViewHolder2 tags. The row at currentIndex is colored with color 1, and the "show_zhen"
 * preference sets the colors of the other rows and which language lines are visible.
 */
package com.ixtenia.ncenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

class SentenceListAdapter extends BaseAdapter {
	final ModelReciteRead host;
	private int mode = 1;

	public SentenceListAdapter(ModelReciteRead owner, int mode) {
		this.host = owner;

		this.mode = mode;
	}

	public int getCount() {
		// A null lrcList gives an empty list rather than an error.
		return (this.host.lrcList != null) ? this.host.lrcList.size() : 0;
	}

	public Object getItem(int position) {
		// Each item is just its boxed position; callers index lrcList themselves.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SentenceViewHolder2 holder = null;
		// A new row is inflated only when there is no recycled view; recycled rows get their
		// holder back from the tag set here.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.host).inflate(
					R.layout.recite_fuxie_sentence_item, null);
			holder = new SentenceViewHolder2(this);
			holder.english = ((TextView) convertView
					.findViewById(R.id.recite_english_sentence));
			holder.chinese = ((TextView) convertView
					.findViewById(R.id.recite_chinese_sentence));

			convertView.setTag(holder);
		} else {
			holder = (SentenceViewHolder2) convertView.getTag();
		}
		try {
			holder.english.setText(this.host.lrcList.get(position)
					.getEn());
			holder.english.setTextSize(this.host.fontSize);
			holder.chinese.setTextSize(this.host.fontSize);

			// An entry with no Chinese text gets an empty string, so a recycled row does not show
			// the previous sentence's translation.
			if (CommonUtils.isNotEmpty(this.host.lrcList.get(position).getZh())) {
				holder.chinese.setText(this.host
						.tran2(this.host.lrcList.get(position).getZh()));
			} else {
				holder.chinese.setText("");
			}
			// The current sentence uses color 1 for both lines. With "show_zhen" set to 2, both
			// lines use color 0. Otherwise English uses color 0 and Chinese uses color 3.
			if (this.host.currentIndex == position) {
				holder.english.setTextColor(ModelReciteRead.getColor(this.host, 1));
				holder.chinese.setTextColor(ModelReciteRead.getColor(this.host, 1));
			} else if (PrefsHelper.getIntPref("show_zhen", 0) == 2) {
				holder.chinese.setTextColor(ModelReciteRead.getColor(this.host, 0));
				holder.english.setTextColor(ModelReciteRead.getColor(this.host, 0));
			} else {
				holder.english.setTextColor(ModelReciteRead.getColor(this.host, 0));
				holder.chinese.setTextColor(ModelReciteRead.getColor(this.host, 3));
			}

			// A "show_zhen" of 0 shows both lines and 1 shows only English. Any other value shows
			// only Chinese when the entry has a translation, and otherwise makes English visible.
			if (PrefsHelper.getIntPref("show_zhen", 0) == 0) {
				holder.chinese.setVisibility(View.VISIBLE);
				holder.english.setVisibility(View.VISIBLE);
			} else if (PrefsHelper.getIntPref("show_zhen", 0) == 1) {
				holder.chinese.setVisibility(View.GONE);
				holder.english.setVisibility(View.VISIBLE);
			} else if (CommonUtils.isNotEmpty(this.host.lrcList.get(position)
					.getZh())) {
				holder.chinese.setVisibility(View.VISIBLE);
				holder.english.setVisibility(View.GONE);
			} else {
				holder.english.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// On an error the stack trace is printed and the partly filled row is still returned.
			e.printStackTrace();
		}
		return convertView;
	}
}
