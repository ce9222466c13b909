/*
 * Shows the comments attached to one corrected sentence, each rendered from HTML as "[category]
 * message", with a divider under every row except the last. The list is given at construction and
 * never replaced. SentenceAdapter therefore creates a separate CommentAdapter for each sentence's
 * comments.
 */
package com.ixtenia.ncenglish.tools;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WriteCorCommentBean;

import java.util.List;

class CommentAdapter extends BaseAdapter {
	final EnglishWriteCorrectInfo info;

	private LayoutInflater inflater;
	private List<WriteCorCommentBean> comments;

	public CommentAdapter(EnglishWriteCorrectInfo info,
			List<WriteCorCommentBean> comments) {
		this.info = info;
		inflater = LayoutInflater.from(info);
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// A null list yields no rows.
		return comments != null ? comments.size() : 0;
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
		CommentViewHolder h;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.write_correct_item_comment, parent, false);
			h = new CommentViewHolder(this);
			h.text = (TextView) convertView
					.findViewById(R.id.write_correct_comment_text);
			h.divider = convertView
					.findViewById(R.id.write_correct_comment_divider);
			convertView.setTag(h);
		} else {
			h = (CommentViewHolder) convertView.getTag();
		}
		// The last row hides its divider with INVISIBLE, which keeps the row height unchanged.
		// Every other row sets VISIBLE again, because a recycled view may still carry the hidden
		// state.
		if (position == (comments.size() - 1)) {
			h.divider.setVisibility(View.INVISIBLE);
		} else {
			h.divider.setVisibility(View.VISIBLE);
		}
		// Html.fromHtml parses the combined text, so markup inside the category or message is
		// rendered rather than shown as literal tags.
		h.text.setText(Html.fromHtml("[" + comments.get(position).getCat()
				+ "] " + comments.get(position).getMsg()));
		return convertView;
	}
}
