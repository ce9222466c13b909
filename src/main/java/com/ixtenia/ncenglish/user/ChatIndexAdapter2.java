/*
 * Binds each post in UserPubInfo.cachedPosts to a common_swip_item_2 row: title, content cut to 80
 * characters, comment and like counts, relative time, avatar and an optional picture. Images go
 * through the activity's shared loader, display options and first-display listener. Count and
 * order come straight from cachedPosts, so changes to it must be followed by notifyDataSetChanged.
 */
package com.ixtenia.ncenglish.user;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * The posts of UserPubInfo.cachedPosts, in the same rows as ChatIndexAdapter; the nick line names
 * the post's group.
 */
class ChatIndexAdapter2 extends BaseAdapter {

	final UserPubInfo activity;

	ChatIndexAdapter2(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.cachedPosts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cachedPosts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.common_swip_item_2, parent, false);
		ChatIndexBean bean = activity.cachedPosts.get(position);
		((TextView) convertView.findViewById(R.id.common_swip_list_item_title)).setText(bean.getTitle());
		// Content is trimmed and then cut to 80 characters; getContent must not be null here.
		String content = CommonUtils.truncate(bean.getContent().trim(), 80);
		((TextView) convertView.findViewById(R.id.common_swip_list_item_content))
				.setText(bean.getType() == 1 ? Html.fromHtml(content) : content);
		((TextView) convertView.findViewById(R.id.common_swip_list_item_comment_number)).setText(bean.getCommCount() + "");
		((TextView) convertView.findViewById(R.id.common_swip_list_item_love_number)).setText(bean.getLove() + "");
		((TextView) convertView.findViewById(R.id.common_swip_list_item_nick))
				.setText(bean.getGroupInfo() != null ? bean.getGroupInfo().getTitle() : activity.pubUser.getNick());
		((TextView) convertView.findViewById(R.id.common_swip_list_item_time))
				.setText(CommonUtils.formatRelativeTime(bean.getCreatedAt()));
		// Every row shows the same avatar, pubUser's, since all posts belong to that user.
		activity.mImageloader.displayImage(activity.pubUser.getAvatar(),
				(ImageView) convertView.findViewById(R.id.common_swip_list_item_icon), activity.optionsH,
				activity.animateFirstListener);
		ImageView pic = (ImageView) convertView.findViewById(R.id.common_swip_list_item_pic);
		// Both branches set the visibility because a recycled row may still show an earlier post's
		// picture.
		if (CommonUtils.isNotEmpty(bean.getPicUrl())) {
			activity.mImageloader.displayImage(bean.getPicUrl().getFileUrl(activity), pic, activity.options,
					activity.animateFirstListener);
			pic.setVisibility(View.VISIBLE);
		} else {
			pic.setVisibility(View.GONE);
		}
		return convertView;
	}
}
