/*
 * Renders DonateRank.donateList as ranking rows. Each row's background comes from the donor's
 * colour index, and the row shows name, city, the whole-yuan amount and a tag icon. Rows are
 * recycled through a DonateRankViewHolder kept as the view's tag.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;

class DonateRankAdapter extends BaseAdapter {

	/**
	 * Created once from the activity so each new row is inflated without looking it up again.
	 */
	LayoutInflater inflater = null;

	final DonateRank donateRank;

	public DonateRankAdapter(DonateRank donateRank) {
		super();
		this.donateRank = donateRank;
		inflater = LayoutInflater.from(donateRank);
	}

	/**
	 * The argument here is the donor's stored colour index, not the row position; it must lie
	 * within DONATE_COLORS.
	 */
	public int getColor(int position) {
		return Color.parseColor("#" + AppConfig.DONATE_COLORS[position]);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return donateRank.donateList != null ? donateRank.donateList.size() : 0;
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

		DonateRankViewHolder viewHolder = null;
		if (convertView == null) {

			// Inflated against parent without attaching, so the layout's own parameters apply and
			// the list adds the row itself.
			convertView = inflater.inflate(R.layout.item_list_donate_rank,
					parent, false);

			viewHolder = new DonateRankViewHolder(this);

			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_person_name);
			viewHolder.cityView = (TextView) convertView.findViewById(R.id.tv_person_city);
			viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_doped_money);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_top_tag);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (DonateRankViewHolder) convertView.getTag();
		}

		/**
		 * 设置背景颜色
		 */
		convertView.setBackgroundColor(getColor(donateRank.donateList.get(position)
				.getBgColor()));

		/**
		 * 设置赞助人
		 */
		viewHolder.nameView.setText(donateRank.donateList.get(position)
				.getUsername());

		viewHolder.cityView.setText(donateRank.donateList.get(position).getCity());

		// The cast drops the fraction: a donation of 12.9 shows as "赞助￥12元 ".
		viewHolder.moneyView.setText(donateRank.tran2("赞助￥"
				+ (int) donateRank.donateList.get(position).getMoney() + "元 "));

		/**
		 * 根据标记设置图标
		 */
		if (donateRank.donateList.get(position).getTag() == 2) {
			// Tag value 2 picks the first icon; every other tag value gets the second.
			viewHolder.iconView
					.setImageResource(R.drawable.photo_view_example_tag);
		} else {
			viewHolder.iconView
					.setImageResource(R.drawable.indicator_autocrop);
		}

		return convertView;
	}
}
