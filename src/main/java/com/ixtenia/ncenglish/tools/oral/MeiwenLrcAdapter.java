/*
 * Renders each lyric line of the content screen with its English text, Chinese translation and a
 * play icon, reading lrcList from that screen. Rows are recycled through a tag-stored holder.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MeiwenLrcBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class MeiwenLrcAdapter extends BaseAdapter {
	final MeiwenContent content;

	MeiwenLrcAdapter(MeiwenContent content) {
		this.content = content;
	}

	@Override
	public int getCount() {
		// A null lrcList, as before the query succeeds, gives an empty list instead of an error.
		return content.lrcList != null ? content.lrcList.size() : 0;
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
		MeiwenLrcViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(content).inflate(R.layout.item_list_meiwen_content, null);

			holder = new MeiwenLrcViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title_text);
			holder.translationView = (TextView) convertView.findViewById(R.id.item_cn_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_play);
			// Font size is applied only when a row is first inflated, so recycled rows keep the
			// size that was read at that time.
			holder.titleView.setTextSize(content.fontSize);
			holder.translationView.setTextSize(content.fontSize);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.titleView.setClickable(true);
			convertView.setTag(holder);
		} else {
			holder = (MeiwenLrcViewHolder) convertView.getTag();
		}

		// Blank fields fall back to an empty string so a recycled row never keeps the text of its
		// previous line.
		if (CommonUtils.isNotEmpty((Object) content.lrcList.get(position).getEn())) {
			holder.titleView.setText(content.lrcList.get(position).getEn().trim());
		} else {
			holder.titleView.setText("");
		}

		if (CommonUtils.isNotEmpty((Object) content.lrcList.get(position).getCn())) {
			holder.translationView.setText(content.lrcList.get(position).getCn().trim());
		} else {
			holder.translationView.setText("");
		}

		// Replaced on every bind because a recycled icon view must play the line at its new
		// position.
		holder.iconView.setOnClickListener(new MeiwenLrcPlayClickListener(this, position));
		return convertView;
	}
}
