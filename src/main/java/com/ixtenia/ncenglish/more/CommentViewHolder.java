/*
 * Caches the child views of one comment row so CommentAdapter looks them up only when the row is
 * first inflated; it also keeps the adapter that created it.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentViewHolder {
	
	TextView nickView;
	TextView timeView;
	TextView floorView;
	TextView commentView;
	CircleImageView avatarView;
	
	final CommentAdapter adapter;

	public CommentViewHolder(CommentAdapter adapter){
		this.adapter = adapter;
	}


}
