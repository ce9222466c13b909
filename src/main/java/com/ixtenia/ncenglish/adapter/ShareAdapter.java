/*
 * Binds a fixed list of share targets, each a localized title with its icon, into rows inflated
 * from R.layout.share_item. getView reuses recycled rows through a ShareViewHolder kept in the
 * row's tag. The row count comes from shareTitles, so a position picks the title and icon at the
 * same index.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

public class ShareAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	/**
	 * Raw text that getView passes through CommonUtils.localizeText on every bind.
	 */
	private String[] shareTitles = new String[] { "微信好友", "微信朋友圈", "QQ好友",
			"QQ空间", "新浪微博", "更多分享" };

	private int[] shareIcons = new int[] { R.drawable.share_weixin_friends,
			R.drawable.share_wchat_circle, R.drawable.share_qq,
			R.drawable.share_qzone, R.drawable.share_sina_blog,
			R.drawable.share_more, R.drawable.share_weixin_friends };

	public ShareAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return shareTitles.length;
	}

	/**
	 * Rows carry no data object, so callers work from the position alone.
	 */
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
		ShareViewHolder holder;
		// Text color and size are set only when a row is first inflated, because a recycled row
		// keeps them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_item, parent, false);
			holder = new ShareViewHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.item_image);
			holder.label = (TextView) convertView
					.findViewById(R.id.item_text);
			holder.label.setTextColor(ThemedActivity.getMyColor(NCEnglishApp.getInstance(), R.color.listview_text_light));
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

			convertView.setTag(holder);

		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}

		holder.label.setText(CommonUtils.localizeText(shareTitles[position]));
		holder.icon.setImageResource(shareIcons[position]);

		return convertView;
	}
}
