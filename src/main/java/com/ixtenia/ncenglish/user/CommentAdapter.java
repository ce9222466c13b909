/*
 * Binds the owning screen's comment list to list rows and reuses each row's views through a cached
 * holder. Each bind reads the comment at the row's position from the shared comments list. It
 * fills in the author, time, picture, counts and content, and picks the starter-floor or
 * numbered-floor layout. It then attaches new click listeners that carry that position. The row
 * count follows the list's size, so callers change the list and then notify the adapter.
 */
package com.ixtenia.ncenglish.user;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

/** 
 * 评论列表的adapter
 */
class CommentAdapter extends BaseAdapter {
	final ChatInfoComment	owner;
	private LayoutInflater	inflater;

	public CommentAdapter(ChatInfoComment chatinfocomment, Context context) {
		super();
		owner = chatinfocomment;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return owner.comments != null ? owner.comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The item is the boxed position, not the comment; the shown click handlers also look
		// comments up by position.
		return (Integer) position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		CommentViewHolder holder = null;
		// A recycled row already keeps its holder in the tag, so view lookups run only when a row
		// is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_chatinfo_subitem,
					arg2, false);
			holder = new CommentViewHolder(this);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.content);
			holder.replyText = (TextView) convertView.findViewById(R.id.reply);
			holder.deleteText = (TextView) convertView.findViewById(R.id.delete);
			holder.normalFloorLayout = (RelativeLayout) convertView
					.findViewById(R.id.normal);
			holder.ownerFloorLayout = (LinearLayout) convertView
					.findViewById(R.id.item_comment_bottom);
			holder.replyLayout = (LinearLayout) convertView
					.findViewById(R.id.super_reply);
			holder.loveLayout = (LinearLayout) convertView
					.findViewById(R.id.reply_layout);
			holder.commentCountText = (TextView) convertView
					.findViewById(R.id.count);
			holder.loveCountText = (TextView) convertView
					.findViewById(R.id.love_count);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.floorText = (TextView) convertView.findViewById(R.id.item_comment_floor);
			holder.avatarImage = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			holder.picImage = (ImageView) convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// A missing comment or author shows the anonymous label and skips loading the avatar.
		if (owner.comments.get(position) == null
				|| owner.comments.get(position).getAuthor() == null) {
			holder.nameText.setText(owner.tran2("匿名"));
		} else {
			// 填充数据
			owner.mImageloader.displayImage(
					owner.comments.get(position).getAuthor().getAvatar(),
					holder.avatarImage, owner.optionsH,
					owner.animateFirstListener);
			// The nickname is preferred; an empty nickname falls back to the username.
			if (CommonUtils.isNotEmpty((Object) owner.comments.get(position).getAuthor()
					.getNick())) {
				holder.nameText.setText(owner.comments.get(position)
						.getAuthor().getNick());
			} else {
				holder.nameText.setText(owner.comments.get(position)
						.getAuthor().getUsername());
			}
		}
		// A reply with no creation time of its own shows the topic's creation time instead.
		if (CommonUtils.isNotEmpty((Object) owner.comments.get(position).getCreatedAt()))
			holder.timeText.setText(CommonUtils.formatRelativeTime(owner.comments
							.get(position).getCreatedAt()));
		else
			holder.timeText.setText(CommonUtils
					.formatRelativeTime(owner.comment.getCreatedAt()));
		// 加载图片
		if (CommonUtils.isNotEmpty(owner.comments.get(position).getPicUrl())) {
			// The picture is shown only when both the file and its resolved URL are non-empty.
			// Both other branches set it GONE, so a recycled row never keeps a previous row's
			// image visible.
			String url = owner.comments.get(position)
					.getPicUrl().getFileUrl(owner);
			if (CommonUtils.isNotEmpty((Object) url)) {
				holder.picImage.setVisibility(View.VISIBLE);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, holder.picImage,
						owner.options, owner.animateFirstListener);
			} else {
				holder.picImage.setVisibility(View.GONE);
			}
		} else {
			holder.picImage.setVisibility(View.GONE);
		}
		// Counts are converted to strings because setText with an int would be read as a string
		// resource id.
		holder.commentCountText.setText(new StringBuilder()
				.append(owner.comments.get(position).getCommCount()).toString());
		holder.loveCountText.setText(new StringBuilder()
				.append(owner.comments.get(position).getLove()).toString());
		// Delete is offered only when a user is signed in and their object id equals the comment
		// author's object id.
		if (owner.currentUser != null
				&& owner.comments.get(position).getAuthor() != null
				&& owner.currentUser.getObjectId().equals(
						owner.comments.get(position)
								.getAuthor().getObjectId()))
			holder.deleteText.setVisibility(View.VISIBLE);
		else
			holder.deleteText.setVisibility(View.GONE);
		// Row 0 is the topic starter's floor and uses the owner layout. Every later row shows its
		// index as the floor; for example, position 3 gives "3楼" passed through tran2.
		if (position == 0) {
			holder.ownerFloorLayout.setVisibility(View.VISIBLE);
			holder.normalFloorLayout.setVisibility(View.GONE);
			holder.floorText.setText(owner.tran2("楼主"));
		} else {
			holder.ownerFloorLayout.setVisibility(View.GONE);
			holder.normalFloorLayout.setVisibility(View.VISIBLE);
			holder.floorText.setText(owner.tran2(new StringBuilder()
					.append(position).append("楼").toString()));
		}
		// Content that contains a paragraph tag is rendered as HTML; any other content is shown as
		// trimmed plain text.
		if (owner.comments.get(position).getContent().contains("<p>"))
			holder.contentText.setText(Html.fromHtml(owner.comments
					.get(position).getContent().trim()));
		else
			holder.contentText.setText(owner.comments.get(position).getContent()
					.trim());
		// Listeners are rebuilt on every bind, so a recycled row acts on its current position and
		// not the one it was first created for.
		holder.picImage.setOnClickListener(new PictureClickListener(this,
				position));
		holder.replyLayout.setOnClickListener(new ReplyFocusClickListener(this));
		holder.loveLayout.setOnClickListener(new LoveClickListener(this,
				position));
		holder.deleteText.setOnClickListener(new DeleteCommentClickListener(
				this, position));
		holder.replyText
				.setOnClickListener(new SubCommentClickListener(this, position));
		holder.avatarImage.setOnClickListener(new AuthorClickListener(this,
				position));
		return convertView;
	}
}
