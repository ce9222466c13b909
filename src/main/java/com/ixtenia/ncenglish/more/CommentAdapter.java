/*
 * Binds the comment list held by CommentMain to list rows. Each row shows the poster's nick (or
 * username), a 1-based floor label, a relative time, the trimmed comment and an avatar loaded
 * through CommentMain's image loader. Row views are recycled, with a CommentViewHolder stored as
 * the view's tag.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class CommentAdapter extends BaseAdapter {

	final CommentMain commentMain;

	CommentAdapter(CommentMain commentMain) {
		super();
		this.commentMain = commentMain;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows empty until comments arrive.
		return commentMain.commentList != null ? commentMain.commentList.size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the comment; callers must read commentList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommentViewHolder viewHolder = null;

		// Child views are inflated and looked up only for a new row; recycled rows reuse the
		// holder saved in their tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(commentMain).inflate(
					R.layout.item_expert_comment, null);
			viewHolder = new CommentViewHolder(this);

			viewHolder.nickView = (TextView) convertView.findViewById(R.id.nick_tv);
			viewHolder.commentView = (TextView) convertView.findViewById(R.id.comment_tv);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.floorView = (TextView) convertView.findViewById(R.id.floor_tv);
			viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar_icon);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}

		// An empty nick falls back to the username.
		if (CommonUtils.isNotEmpty((Object) commentMain.commentList.get(position)
				.getUserInfo().getNick())) {
			viewHolder.nickView.setText(commentMain.commentList.get(position)
					.getUserInfo().getNick());
		} else {
			viewHolder.nickView.setText(commentMain.commentList.get(position)
					.getUserInfo().getUsername());
		}

		// Floor numbers are 1-based: position 0 shows "[1楼]" and position 4 shows "[5楼]".
		viewHolder.floorView.setText(commentMain
				.tran2("[" + (position + 1) + "楼]"));
		viewHolder.timeView
				.setText(commentMain.tran2(CommonUtils
						.formatRelativeTime(commentMain.commentList.get(position).getCreatedAt())));
		viewHolder.commentView.setText(commentMain
				.tran2(commentMain.commentList.get(position).getComment().trim()));

		commentMain.mImageloader.displayImage(
				commentMain.commentList.get(position).getUserInfo().getAvatar(),
				viewHolder.avatarView, commentMain.optionsH);

		return convertView;
	}

}
