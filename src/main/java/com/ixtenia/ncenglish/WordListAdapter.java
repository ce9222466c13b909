/*
 * Backs the word list from the article screen's wordLearnList, building rows from play_word_item
 * and reusing them through a WordViewHolder kept as the view tag. Each bound row shows the word,
 * its meaning and its phonetic, and gets fresh add and pronounce listeners that carry its
 * position.
 */
package com.ixtenia.ncenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * 加载数据填充单词适配器
 */
class WordListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final ArticalDetail detail;

    public WordListAdapter(ArticalDetail articalDetail) {
        this.detail = articalDetail;
        this.inflater = LayoutInflater.from(articalDetail);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return this.detail.wordLearnList != null ? this.detail.wordLearnList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Items are positions; getView and the listeners read wordLearnList themselves.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WordViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.play_word_item, viewGroup, false);
            WordViewHolder holder2 = new WordViewHolder(this);
            holder2.word = (TextView) view.findViewById(R.id.word);
            holder2.wordZh = (TextView) view.findViewById(R.id.word_zh);
            holder2.phonetic = (TextView) view.findViewById(R.id.phonetic);
            holder2.lookupButton = (ImageButton) view.findViewById(R.id.lookup);
            holder2.addButton = (ImageButton) view.findViewById(R.id.add);
            // Clickability and text sizes are set only when a row is inflated; the phonetic and
            // meaning are 3 smaller, e.g. 18 gives 15.
            if (PrefsHelper.getBooleanPref("long_pop", true)) {
                holder2.word.setClickable(true);
            }
            holder2.word.setTextSize(this.detail.fontSize);
            holder2.phonetic.setTextSize(this.detail.fontSize - 3.0f);
            holder2.wordZh.setTextSize(this.detail.fontSize - 3.0f);
            view.setTag(holder2);
            holder = holder2;
        } else {
            holder = (WordViewHolder) view.getTag();
        }
        holder.word.setText(this.detail.wordLearnList.get(i).getWord());
        holder.wordZh.setText(this.detail.wordLearnList.get(i).getWordZh());
        holder.phonetic.setText(this.detail.wordLearnList.get(i).getYb());
        // Listeners are replaced on every bind, since a recycled row may now stand for another
        // position; the old ones would act on the wrong word.
        holder.addButton.setOnClickListener(new AddWordClickListener(this, i));
        holder.lookupButton.setOnClickListener(new LookupWordClickListener(this, i));
        return view;
    }
}
