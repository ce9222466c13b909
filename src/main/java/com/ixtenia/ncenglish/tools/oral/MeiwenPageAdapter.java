/*
 * Fills the page screen's grid with one cell per bean in beanList, showing a tran2-converted
 * Chinese title and an image loaded through the page's image loader.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MeiweiBean;

class MeiwenPageAdapter extends BaseAdapter {
	final MeiwenPage page;
	private LayoutInflater inflater;

	public MeiwenPageAdapter(MeiwenPage page) {
		this.page = page;
		// The inflater is created once from the page and reused for every new cell.
		inflater = LayoutInflater.from(page);
	}

	@Override
	public int getCount() {
		return page.beanList != null ? page.beanList.size() : 0;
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
		MeiwenPageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_meiwen, null);
			holder = new MeiwenPageViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_image);
			convertView.setTag(holder);
		} else {
			holder = (MeiwenPageViewHolder) convertView.getTag();
		}
		holder.titleView.setText(page.tran2(page.beanList.get(position).getTitle_cn()));

		// Prefers the uploaded picture file's URL when getPicUrl is set, otherwise falls back to
		// the plain getPic string.
		String url = (page.beanList.get(position).getPicUrl() != null) ? page.beanList
				.get(position).getPicUrl().getFileUrl(page) : page.beanList.get(position).getPic();
		// Loading is handed to the page's image loader together with its display options and
		// first-display listener.
		page.mImageloader.displayImage(url, holder.iconView, page.options, page.animateFirstListener);

		return convertView;
	}
}
