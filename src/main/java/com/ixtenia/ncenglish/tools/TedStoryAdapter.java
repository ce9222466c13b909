/*
 * Builds the subtitle rows of the TED story screen from its lrcList, each with one English line
 * and one Chinese line. The screen's font size, its playing line and the show_zhen preference
 * choose each row's colors and which texts show. Rows are recycled through a TedStoryViewHolder
 * kept in the view tag.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Row list over lrcList, and getCount is 0 while that list is null. getItem returns the
 * position, not the sentence.
 */
class TedStoryAdapter extends BaseAdapter {
    final TEDSturyContent content;
    private LayoutInflater inflater;

    public TedStoryAdapter(TEDSturyContent content) {
        this.content = content;
        this.inflater = LayoutInflater.from(content);
    }

    @Override
    public int getCount() {
        return this.content.lrcList != null ? this.content.lrcList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TedStoryViewHolder holder;
        // Text sizes are set only when a row is first inflated, so recycled rows keep the fontSize
        // they were built with until rows are inflated again.
        if (view == null) {
            view = this.inflater.inflate(R.layout.lrc_list_item_style3, viewGroup, false);
            holder = new TedStoryViewHolder(this);
            holder.enText = (TextView) view.findViewById(R.id.textEn);
            holder.zhText = (TextView) view.findViewById(R.id.textZh);
            holder.icon = (ImageView) view.findViewById(R.id.icon_img);
            holder.enText.setTextSize(this.content.fontSize);
            // Chinese text is 2.1 smaller than English, e.g. a fontSize of 18 gives 15.9.
            holder.zhText.setTextSize(this.content.fontSize - 2.1f);
            holder.icon.setVisibility(View.VISIBLE);
            if (PrefsHelper.getBooleanPref("long_pop", true)) {
                holder.enText.setClickable(true);
            }
            view.setTag(holder);
        } else {
            holder = (TedStoryViewHolder) view.getTag();
        }
        // Both texts are set on every bind, and an empty Chinese line is cleared so a recycled row
        // does not keep an earlier row's text.
        holder.enText.setText(this.content.lrcList.get(i).getEn());
        if (CommonUtils.isNotEmpty(this.content.lrcList.get(i).getZh())) {
            holder.zhText.setText(this.content.lrcList.get(i).getZh());
        } else {
            holder.zhText.setText("");
        }
        // The highlighted line comes from updatePlayingLine when skipCurrent is set, else from
        // refreshCurrentLine. Negative results are clamped, so -1 highlights row 0.
        int updatePlayingLine = this.content.skipCurrent ? this.content.updatePlayingLine() : this.content.refreshCurrentLine();
        if (updatePlayingLine <= 0) {
            updatePlayingLine = 0;
        }
        if (updatePlayingLine == i) {
            holder.enText.setTextColor(TEDSturyContent.getColor(this.content, 1));
            holder.zhText.setTextColor(TEDSturyContent.getColor(this.content, 1));
        } else if (PrefsHelper.getIntPref("show_zhen", 0) == 2) {
            holder.zhText.setTextColor(TEDSturyContent.getColor(this.content, 0));
            holder.enText.setTextColor(TEDSturyContent.getColor(this.content, 0));
        } else {
            holder.enText.setTextColor(TEDSturyContent.getColor(this.content, 0));
            holder.zhText.setTextColor(TEDSturyContent.getColor(this.content, 3));
        }
        // show_zhen 0 shows both lines and 1 hides Chinese. Any other value shows only Chinese,
        // and falls back to English when the row has no Chinese text.
        if (PrefsHelper.getIntPref("show_zhen", 0) == 0) {
            holder.zhText.setVisibility(View.VISIBLE);
            holder.enText.setVisibility(View.VISIBLE);
        } else if (PrefsHelper.getIntPref("show_zhen", 0) == 1) {
            holder.zhText.setVisibility(View.GONE);
            holder.enText.setVisibility(View.VISIBLE);
        } else if (CommonUtils.isNotEmpty(this.content.lrcList.get(i).getZh())) {
            holder.zhText.setVisibility(View.VISIBLE);
            holder.enText.setVisibility(View.GONE);
        } else {
            holder.enText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
