/*
 * Binds the record activity's records list to list rows. Each row shows a 1-based index, a corner
 * label, the English and Chinese titles when they are present, and a checkbox that appears only in
 * selection mode. Checked state lives in the activity's checkedItems, keyed by position.
 * RecordCheckListener writes it, and every bind reads it back.
 */
package com.ixtenia.ncenglish;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.LabelView;

/**
 * 记录列表适配器
 */
class RecordListAdapter extends BaseAdapter {

	final RecordActivity activity;
	
	RecordListAdapter(RecordActivity recordActivity) {
		activity = recordActivity;
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as the item, not the record at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null) {
			// A row is inflated and its child views looked up only once; later binds reuse the
			// holder kept in the view's tag.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_item_record, parent, false);
			RecordViewHolder vh = new RecordViewHolder(this);
			vh.indexView = (TextView) convertView
					.findViewById(R.id.text_article_index);
			vh.titleZhView = (TextView) convertView
					.findViewById(R.id.text_article_name_zh);
			vh.titleEnView = (TextView) convertView
					.findViewById(R.id.text_article_name_en);
			vh.labelTarget = (RelativeLayout) convertView
					.findViewById(R.id.item_label_target);
			vh.statusIcon = (ImageView) convertView.findViewById(R.id.img_status);
			vh.checkBox = (CheckBox) convertView.findViewById(R.id.check_single);
			// The status icon is hidden when the row is inflated, and nothing in this adapter
			// shows it again.
			vh.statusIcon.setVisibility(View.GONE);
			// 把ViewHolder对象存储在View中
			convertView.setTag(vh);
			holder = vh;
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		//设置标签
		if (activity.records.get(position).getRecrdType() == 1) {
			// A new LabelView is made on each bind with the same colors and placement. Only its
			// text depends on the record: the book's volume name for record type 1, and the
			// resource type name for any other type.
			LabelView tag = new LabelView(activity);
			tag.setText(activity.getVolumeName(activity.records.get(position).getBookId()));
			tag.setTextColor(activity.getResources().getColor(R.color.red_color));
			tag.setBackgroundColor(Color.WHITE);
			tag.setTargetView(holder.labelTarget, 3, LabelView.Gravity.LEFT_TOP);
		} else {
			LabelView tag = new LabelView(activity);
			tag.setText(activity.getResTypeName());
			tag.setTextColor(activity.getResources().getColor(R.color.red_color));
			tag.setBackgroundColor(Color.WHITE);
			tag.setTargetView(holder.labelTarget, 3, LabelView.Gravity.LEFT_TOP);
		}

		// The index is 1-based, so position 0 shows "1".
		holder.indexView.setText(new StringBuilder().append(
				position + 1).toString());
		
		//英文名称
		if (CommonUtils.isNotEmpty(activity.records.get(position)
				.getTitleEn())) {
			// Each title is hidden when it is empty, so a recycled row never keeps the previous
			// record's text.
			holder.titleEnView.setVisibility(View.VISIBLE);
			holder.titleEnView.setText(activity.records.get(position).getTitleEn());
		} else {
			holder.titleEnView.setVisibility(View.GONE);
		}
		// 中文名称
		if (CommonUtils.isNotEmpty(activity.records.get(position)
				.getTitleZh())) {
			holder.titleZhView.setVisibility(View.VISIBLE);
			holder.titleZhView.setText(activity.records.get(position).getTitleZh());
		} else {
			holder.titleZhView.setVisibility(View.GONE);
		}
		// 选择模式下显示复选框
		if (activity.isSelecting) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// The new listener must be set before setChecked. setChecked fires the attached listener,
		// and the old one would write this row's state under the position the recycled row last
		// held.
		holder.checkBox.setOnCheckedChangeListener(new RecordCheckListener(this, position));
		// The box shows this position's own check state, not the one the recycled row last had.
		holder.checkBox.setChecked(activity.checkedItems.get(position));
		return convertView;
	}
}
