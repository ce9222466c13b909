/*
 * Binds RecordListFragment's records list to list rows, inflating each row once and keeping its
 * views in a RecordViewHolder stored in the row's tag. Each row shows the Chinese and English
 * titles passed through the fragment's localize, or a fixed placeholder text when a title is
 * empty. The cover image is loaded only when a cover link is present.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class RecordListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final RecordListFragment fragment;

    public RecordListAdapter(RecordListFragment fragment) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public int getCount() {
        // A null records list reports zero rows, so the list view asks for no rows before data
        // arrives.
        return fragment.records != null ? fragment.records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record; the record is read from
        // fragment.records by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RecordViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.home_item, parent, false);
            holder = new RecordViewHolder(this);
            holder.titleEnView = (TextView) view
                    .findViewById(R.id.home_item_title_en);
            holder.titleZhView = (TextView) view
                    .findViewById(R.id.home_item_title_zh);
            holder.coverView = (ImageView) view
                    .findViewById(R.id.home_item_cover);
            view.setTag(holder);
        } else {
            holder = (RecordViewHolder) view.getTag();
        }
        // 中文
        if (CommonUtils.isNotEmpty(fragment.records.get(position).getTitleZh())) {
            holder.titleZhView.setText(fragment.localize(fragment.records
                    .get(position).getTitleZh()));
        } else {
            holder.titleZhView.setText("省心新概念英语");
        }
        // 英文
        if (CommonUtils.isNotEmpty(fragment.records.get(position).getTitleEn())) {
            holder.titleEnView.setText(fragment.localize(fragment.records
                    .get(position).getTitleEn()));
        } else {
            holder.titleEnView.setText("省心新概念英语");
        }
        // 封面
        if (CommonUtils.isNotEmpty(fragment.records.get(position)
                .getCoverPic())) {
            // The image loads with the fragment's shared image loader and display options.
            fragment.imageLoader.displayImage(fragment.records.get(position)
                    .getCoverPic(), holder.coverView, fragment.imageOptions);
        }
        return view;
    }
}
