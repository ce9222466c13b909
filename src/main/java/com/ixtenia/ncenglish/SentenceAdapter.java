/*
 * Backs a list of lesson sentences from the article screen's lrcList, creating rows from
 * sentence_item and reusing them through a SentenceViewHolder kept as the view tag. Mode 1 shows
 * English with Chinese and follows the show_zhen preference for which lines appear and how they
 * are coloured; any other mode shows English only. The row at currentIndex is drawn in highlight
 * colour 1.
 */
package com.ixtenia.ncenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 加载数据填充句子
 */
class SentenceAdapter extends BaseAdapter {
    /**
     * 1 selects the bilingual layout; other values give the English-only layout.
     */
    private LayoutInflater inflater;
    private int mode = 1;
    final ArticalDetail detail;

    public SentenceAdapter(ArticalDetail articalDetail, int i) {
        this.detail = articalDetail;
        this.mode = i;
        this.inflater = LayoutInflater.from(articalDetail);
    }

    @Override
    public int getCount() {
        // An unset lrcList counts as empty, giving zero rows.
        return this.detail.lrcList != null ? this.detail.lrcList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Items are just their positions; getView reads the sentence from lrcList itself.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SentenceViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.sentence_item, viewGroup, false);
            SentenceViewHolder holder2 = new SentenceViewHolder(this);
            holder2.enText = (TextView) view.findViewById(R.id.en_text);
            holder2.zhText = (TextView) view.findViewById(R.id.zh_text);
            // Sizes are applied only when a row is created, and recycled rows keep them; Chinese
            // is 2.1 smaller, e.g. 18 gives 15.9.
            holder2.enText.setTextSize(this.detail.fontSize);
            holder2.zhText.setTextSize(this.detail.fontSize - 2.1f);
            if (this.mode == 1) {
                // The English text is made clickable only in mode 1 with long_pop on, default
                // true.
                if (PrefsHelper.getBooleanPref("long_pop", true)) {
                    holder2.enText.setClickable(true);
                }
            }
            view.setTag(holder2);
            holder = holder2;
        } else {
            holder = (SentenceViewHolder) view.getTag();
        }
        // Errors while filling a row are swallowed, and the row is returned as it stands.
        try {
            holder.enText.setText(this.detail.lrcList.get(i).getEn());
            if (this.mode == 1) {
                holder.zhText.setVisibility(View.VISIBLE);
                holder.zhText.setText(this.detail.tran2(this.detail.lrcList.get(i).getZh()));
                // Colour 1 marks the current sentence; for other rows show_zhen 2 colours both
                // lines with 0, and other values use 0 for English and 3 for Chinese.
                if (this.detail.currentIndex == i) {
                    holder.enText.setTextColor(ArticalDetail.getColor(this.detail, 1));
                    holder.zhText.setTextColor(ArticalDetail.getColor(this.detail, 1));
                } else if (PrefsHelper.getIntPref("show_zhen", 0) == 2) {
                    holder.zhText.setTextColor(ArticalDetail.getColor(this.detail, 0));
                    holder.enText.setTextColor(ArticalDetail.getColor(this.detail, 0));
                } else {
                    holder.enText.setTextColor(ArticalDetail.getColor(this.detail, 0));
                    holder.zhText.setTextColor(ArticalDetail.getColor(this.detail, 3));
                }
                // show_zhen 0 shows both lines and 1 only English; other values show only Chinese
                // when it is non-empty and otherwise keep both visible.
                if (PrefsHelper.getIntPref("show_zhen", 0) == 0) {
                    holder.zhText.setVisibility(View.VISIBLE);
                    holder.enText.setVisibility(View.VISIBLE);
                } else if (PrefsHelper.getIntPref("show_zhen", 0) == 1) {
                    holder.zhText.setVisibility(View.GONE);
                    holder.enText.setVisibility(View.VISIBLE);
                } else if (CommonUtils.isNotEmpty((Object) this.detail.lrcList.get(i).getZh())) {
                    holder.zhText.setVisibility(View.VISIBLE);
                    holder.enText.setVisibility(View.GONE);
                } else {
                    holder.enText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.zhText.setVisibility(View.GONE);
                if (this.detail.currentIndex == i) {
                    holder.enText.setTextColor(ArticalDetail.getColor(this.detail, 1));
                } else {
                    holder.enText.setTextColor(ArticalDetail.getColor(this.detail, 0));
                }
            }
        } catch (Exception e) {
        }
        return view;
    }
}
