/*
 * Binds the comment screen's shared sub-comment list to list rows, reusing row views through a
 * holder kept in the tag. Each bind decides whether delete is visible. It also wires per-row
 * listeners that carry the row position back to the screen, where the delete, profile and reply
 * actions read the same list.
 */
package com.ixtenia.ncenglish.user;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.WealthTextView;

class SubCommentAdapter extends BaseAdapter {

	final ChatInfoSubComment owner;

	public SubCommentAdapter(ChatInfoSubComment owner, Context context) {
		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return owner.comments != null ? owner.comments.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position rather than the bean; the row listeners read owner.comments
		// directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder = null;
		// A fresh row is inflated without attaching it to the parent, because the list view
		// attaches it itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_commentsub, parent,
					false);
			holder = new CommentViewHolder2(this);
			holder.contentView = (WealthTextView) convertView
					.findViewById(R.id.item_comments_content);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_comments_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.item_comments_time);
			holder.deleteView = (TextView) convertView
					.findViewById(R.id.item_comments_delete);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}
		// Delete shows when the signed-in user wrote this sub-comment or wrote the parent comment;
		// with no signed-in user it stays hidden. INVISIBLE keeps the button's space, so rows keep
		// the same layout.
		if ((owner.currentUser != null && owner.comments.get(position)
				.getUserInfo().getObjectId()
				.equals(owner.currentUser.getObjectId()))
				|| (owner.currentUser != null && owner.comment.getAuthor()
						.getObjectId().equals(owner.currentUser.getObjectId()))) {
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteView.setVisibility(View.INVISIBLE);
		}
		// Creation time is shown as relative time and passed through tran2, like the content.
		holder.timeView.setText(owner.tran2(CommonUtils
				.formatRelativeTime(owner.comments.get(position)
						.getCreatedAt())));
		holder.contentView.setWealthText(
				owner.tran2(owner.comments.get(position).getComment()), owner.comments
						.get(position).getUserInfo().getNick(), owner.comments
						.get(position).getUserName(), position);
		// LinkMovementMethod makes the clickable spans in the rich text respond to taps.
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		// Listeners are recreated on every bind, so a recycled view never keeps an older row's
		// position.
		holder.contentView.setOnPPListener(new PersonClickListener(this, position));
		holder.deleteView
				.setOnClickListener(new CommentDeleteClickListener(this, position));
		holder.nameView.setOnClickListener(new ReplyHintClickListener(this, position));
		return convertView;
	}

}
