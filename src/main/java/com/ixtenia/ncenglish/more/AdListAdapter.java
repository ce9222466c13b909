/*
 * Feeds the activity's adBeans list into a list view, one row per WealthAdBean, showing its image
 * through the activity's image loader and its title. Rows are inflated once and then reused
 * through the AdViewHolder stored as the view's tag.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WealthAdBean;

/**
 * 福利列表适配器
 *
 */
class AdListAdapter extends BaseAdapter {

	final ActiveSport activity;
	private LayoutInflater inflater;

	public AdListAdapter(ActiveSport context) {
		this.activity = context;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return activity.adBeans == null ? 0 : activity.adBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean, so any code that needs the data reads
		// activity.adBeans directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AdViewHolder holder;

		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// two views are cached in a holder set as the tag; reused rows skip findViewById.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_adlist, parent, false);
			holder = new AdViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.tv_image_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_item_title);
			convertView.setTag(holder);
		} else
			holder = (AdViewHolder) convertView.getTag();

		// Any exception while binding is swallowed, so the row keeps the image and title it showed
		// before.
		try {

			WealthAdBean wealthBean = activity.adBeans.get(position);

			activity.mImageloader.displayImage(wealthBean.getImagePath(),
					holder.imageView, activity.options,
					activity.animateFirstListener);
			holder.titleView.setText(wealthBean.getTitle());
		} catch (Exception e) {
		}

		return convertView;
	}

}
