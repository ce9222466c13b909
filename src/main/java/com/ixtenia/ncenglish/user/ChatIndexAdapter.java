/*
 * Builds the full rows of the chat index from the main screen's chatList, reading it on every call
 * rather than copying it. Each row shows avatar, name, optional picture, relative time, counts,
 * title and content cut to 80 characters, with HTML rendering for type 1 posts. Child views are
 * found once per inflated row and kept in a ChatIndexHolder on the view tag. Taps on the picture
 * and avatar get new listeners bound to the row's position, which open the picture viewer and the
 * author's profile.
 */
package com.ixtenia.ncenglish.user;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.VoicePlayButton;

/**
 * @类名：ChatIndexAdapter
 * @功能：交流中心适配器
 */
class ChatIndexAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final ChatInfoMain chatInfo;

	public ChatIndexAdapter(ChatInfoMain chatInfo,Context context) {
		super();
		this.chatInfo = chatInfo;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until data is set.
		return chatInfo.chatList != null ? chatInfo.chatList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; listeners and getView read the post from chatInfo.chatList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ChatIndexHolder holder;
		// Inflating and looking up child views happens once per row view; a recycled view reuses
		// the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.common_swip_item_2,
					parent, false);
			holder = new ChatIndexHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_content);
			holder.commentCountView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_comment_number);
			holder.loveCountView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_love_number);

			holder.nickView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_nick);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.common_swip_list_item_time);

			holder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.common_swip_list_item_icon);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.common_swip_list_item_pic);
			holder.voiceButton = (VoicePlayButton) convertView
					.findViewById(R.id.common_swip_list_item_voice);

			// Limits the title to one line and the content to two, keeping rows of similar height.
			holder.titleView.setMaxLines(1);
			holder.contentView.setMaxLines(2);
			convertView.setTag(holder);
		} else {
			holder = (ChatIndexHolder) convertView.getTag();
		}

		if (chatInfo.chatList.get(position) != null
				&& chatInfo.chatList.get(position).getAuthor() != null) {
			// The avatar loads asynchronously through the main screen's image loader, with its
			// optionsH settings and shared first-display animation listener.
			chatInfo.mImageloader.displayImage(chatInfo.chatList.get(position)
					.getAuthor().getAvatar(), holder.avatarView,
					chatInfo.optionsH,chatInfo.animateFirstListener);
			// The nickname is preferred, with the username as fallback when the nickname is empty.
			if (CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position)
					.getAuthor().getNick())) {
				holder.nickView.setText(chatInfo.chatList.get(position)
						.getAuthor().getNick());
			} else {
				holder.nickView.setText(chatInfo.chatList.get(position)
						.getAuthor().getUsername());
			}
		} else {
			holder.nickView.setText(chatInfo.tran2("匿名"));
		}

		// The picture view is shown only when the post has a picture file. Otherwise it is set to
		// GONE, so a recycled row does not keep the previous post's image.
		if (CommonUtils.isNotEmpty(chatInfo.chatList.get(position)
				.getPicUrl())) {
			// Asks the stored file for its URL, passing the main screen as context.
			String url = chatInfo.chatList.get(position).getPicUrl()
					.getFileUrl(chatInfo);
			ImageLoader.getInstance().displayImage(url, holder.picView,
					chatInfo.options,chatInfo.animateFirstListener);
			holder.picView.setVisibility(View.VISIBLE);
		} else {
			holder.picView.setVisibility(View.GONE);
		}

		// Uses the update time when it is set, else the creation time.
		if (CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position)
				.getUpdatedAt())) {
			holder.timeView.setText(CommonUtils.formatRelativeTime(chatInfo.chatList
					.get(position).getUpdatedAt()));
		} else {
			holder.timeView.setText(CommonUtils.formatRelativeTime(chatInfo.chatList
					.get(position).getCreatedAt()));
		}

		// Appending "" turns the count into text, so setText never reads the number as a resource
		// id.
		holder.commentCountView.setText(chatInfo.chatList.get(position).getCommCount()+ "");
		holder.loveCountView.setText(chatInfo.chatList.get(position).getLove() + "");

		if (CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position)
				.getLookTag())) {
			holder.titleView.setText(chatInfo.chatList.get(position).getTitle());
		} else {
			holder.titleView.setText(chatInfo.chatList.get(position).getTitle());
		}

		// Type 1 content is trimmed, cut to 80 characters and then parsed as HTML; other types
		// show the trimmed, cut text as is.
		if (chatInfo.chatList.get(position).getType() == 1) {
			// 类型1的内容按HTML显示
			holder.contentView.setText(Html.fromHtml(CommonUtils.truncate(chatInfo.chatList.get(
					position).getContent().trim(), 80)));
		} else {
			holder.contentView.setText(CommonUtils.truncate(chatInfo.chatList.get(
					position).getContent().trim(), 80));
		}

		// Listeners are replaced on every bind, so a recycled view always acts on the post now at
		// this position.
		holder.picView
				.setOnClickListener(new ChatPictureClickListener(this,position));

		holder.avatarView
				.setOnClickListener(new ChatAuthorClickListener(this,position));

		return convertView;
	}
}
