/*
 * Lists oral practice records. Each row shows the record's localized Chinese text beside an icon
 * whose drawable resource id is taken directly from the record's class id. Rows are inflated once
 * and their two views are cached in an OralRecordViewHolder tag.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

public class OralRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<OralRecordBean> records;

	/**
	 * The list is kept by reference and must be non-null, because getCount calls size on it
	 * directly.
	 */
	public OralRecordAdapter(Context context, List<OralRecordBean> orals) {
		inflater = LayoutInflater.from(context);
		records = orals;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OralRecordViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.oral_record_item,
					parent, false);
			holder = new OralRecordViewHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.oral_record_icon);
			holder.text = (TextView) convertView
					.findViewById(R.id.oral_text);
			convertView.setTag(holder);
		} else
			holder = (OralRecordViewHolder) convertView
					.getTag();
		holder.text.setText(CommonUtils.localizeText(records.get(position)
				.getZh()));
		// getClassId is used as a drawable resource id, so it must name an existing drawable in
		// this app.
		holder.icon.setImageResource(records.get(position).getClassId());
		return convertView;
	}
}
