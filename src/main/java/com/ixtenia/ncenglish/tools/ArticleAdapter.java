/*
 * Binds each entry of the article list held by the EnglishWriteInfo screen to a list row that
 * shows a title, a description and a picture. The adapter keeps no copy of its own and reads
 * info.articles on every call. A change therefore shows once the field is replaced and
 * notifyDataSetChanged is called, which the handler does on message 18. Rows are recycled through
 * an ArticleViewHolder stored as the view's tag.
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

class ArticleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final EnglishWriteInfo info;

	public ArticleAdapter(EnglishWriteInfo info) {
		this.info = info;
		inflater = LayoutInflater.from(info);
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list shows no rows before the first load.
		return info.articles != null ? info.articles.size() : 0;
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
		ArticleViewHolder holder;
		// On a row's first use, inflate it and cache its child views in a holder so that recycled
		// rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.write_article_item, parent, false);
			holder = new ArticleViewHolder(this);
			holder.desc = (TextView) convertView
					.findViewById(R.id.write_article_desc);
			holder.title = (TextView) convertView
					.findViewById(R.id.write_article_keys);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.write_article_photo);

			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		// A missing or empty title falls back to a fixed text, so no row shows a blank title.
		if (CommonUtils.isNotEmpty((Object) info.articles.get(position).getTitle())) {
			holder.title.setText(info.tran2(info.articles
					.get(position).getTitle()));
		} else {
			holder.title.setText("省心新概念英语");
		}
		if (CommonUtils.isNotEmpty((Object) info.articles.get(position).getDesc())) {
			holder.desc.setText(info.tran2(info.articles
					.get(position).getDesc()));
		} else {
			holder.desc.setText("省心新概念英语");
		}
		// With no picture URL, cancel any pending image load for this recycled ImageView and clear
		// it, so the row does not keep the picture of the article it showed before.
		if (CommonUtils.isNotEmpty(info.articles.get(position).getPicUrl())) {
			info.mImageloader.displayImage(info.articles
					.get(position).getPicUrl().getFileUrl(info),
					holder.picture, info.options);
		} else {
			info.mImageloader.cancelDisplayTask(holder.picture);
			holder.picture.setImageDrawable(null);
		}
		return convertView;
	}
}
