/*
 * Shows lyric lines as rows styled around a current line that setCurrentPosition moves. Each bind
 * picks how much bilingual text to show from the show_zhen preference, marks the first and last
 * rows, and passes the result to CommonUtils.buildStyledText for a PopListViewChild. setLrcLines
 * replaces the lines and the current index together.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.PopListViewChild;

import java.util.List;

/**
 * 歌词适配器
 */
public class LrcAdapter extends BaseAdapter {

	// 歌词
	private List<LrcBean> lrcLines;
	private LayoutInflater inflater;
	/**
	 * Index of the highlighted line; it starts at 0, so the first line is highlighted before any
	 * call.
	 */
	private int selectedPosition = 0;

	/**
	 * 构造方法
	 * 
	 * @param lrcLines
	 */
	public LrcAdapter(Context context, List<LrcBean> lrcLines) {
		this.lrcLines = lrcLines;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 当前位置
	 * 
	 * @param position
	 */
	public void setCurrentPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public void setLrcLines(List<LrcBean> lrcLines, int position) {
		this.lrcLines = lrcLines;
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public boolean hasLrc() {
		// True only for a non-null list holding at least one line.
		return lrcLines == null || lrcLines.size() < 1 ? false : true;
	}

	@Override
	public int getCount() {
		return lrcLines != null ? lrcLines.size() : 0;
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
		LrcViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lrc_listview_item, parent, false);
			holder = new LrcViewHolder(this);
			holder.lrcView = (PopListViewChild) convertView.findViewById(R.id.lrc_view);
			convertView.setTag(holder);
		} else
			holder = (LrcViewHolder) convertView.getTag();
		int showZhen;
		// Preference values 0 and 1 pass straight through. Any other value gives 2 when the line
		// has Chinese text and 1 when it does not; for example, value 2 on a line with no Chinese
		// gives 1.
		if (PrefsHelper.getIntPref("show_zhen", 0) == 0) {
			showZhen = 0;
		} else if (PrefsHelper.getIntPref("show_zhen", 0) == 1) {
			showZhen = 1;
		} else {
			if (CommonUtils.isNotEmpty(lrcLines.get(position).getZh())) {
				showZhen = 2;
			} else {
				showZhen = 1;
			}
		}
		// Middle rows get -1, the first row 0 and the last row 1. A one-line list gets 0 because
		// the first test wins.
		int topOrBottom=-1;
		if(position==0){
			topOrBottom=0;
		}else if(position==lrcLines.size()-1){
			topOrBottom=1;
		}
		// The current line is built with style 1. Other lines get 0 when the preference is 2, and
		// 2 otherwise.
		if (selectedPosition == position) {
			holder.lrcView.setText(CommonUtils.buildStyledText(topOrBottom, lrcLines.get(position).getEn(), lrcLines.get(position).getZh(), 1, showZhen));
		} else {
			if (PrefsHelper.getIntPref("show_zhen", 0) == 2) {
				holder.lrcView.setText(CommonUtils.buildStyledText(topOrBottom, lrcLines.get(position).getEn(), lrcLines.get(position).getZh(), 0, showZhen));
			} else {
				holder.lrcView.setText(CommonUtils.buildStyledText(topOrBottom, lrcLines.get(position).getEn(), lrcLines.get(position).getZh(), 2, showZhen));
			}

		}
		return convertView;
	}
}
