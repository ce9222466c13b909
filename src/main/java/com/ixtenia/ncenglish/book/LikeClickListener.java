/*
 * Records a like on one comment for the current user. It reloads the user, sends anyone not logged
 * in to the login screen, and does nothing for a user already in the comment's praise list.
 * Otherwise it asks Bmob to update that objectId, incrementing likeCount and setting praise to the
 * old list plus the user. It then applies the same change to the local comment and refreshes the
 * adapter. Any exception is only printed.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.util.ImageFileHelper;

import java.util.ArrayList;

class LikeClickListener implements View.OnClickListener
{
	final CommentsAdapter adapter;
	/**
	 * Row position captured when getView bound the row; it indexes the fragment's comments list at
	 * click time.
	 */
	private final int position;

	LikeClickListener(final CommentsAdapter commentsadapter, final int position)
	{
		this.adapter = commentsadapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view)
	{
		try
		{
			LikeClickListener.this.adapter.fragment.user = ImageFileHelper.loadUserFromPrefs();
			if (LikeClickListener.this.adapter.fragment.user == null)
			{
				ImageFileHelper.startLoginActivity(LikeClickListener.this.adapter.fragment.getActivity());
			}
			else if ((LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise() == null)
					|| (!LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise().contains(LikeClickListener.this.adapter.fragment.user.getUsername())))
			{
				Bmob.initialize(LikeClickListener.this.adapter.fragment.getActivity(), "YOUR_BMOB_APP_ID");
				// This new bean carries only the objectId, the likeCount increment and the new
				// praise list when update is called.
				final CommentsBean commentsBean = new CommentsBean();
				final ArrayList<String> praisearraylist = new ArrayList<String>();
				if (LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise() != null)
				{
					praisearraylist.addAll(LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise());
				}
				praisearraylist.add(LikeClickListener.this.adapter.fragment.user.getUsername());
				commentsBean.increment("likeCount");
				commentsBean.setObjectId(LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getObjectId());
				commentsBean.setPraise(praisearraylist);
				commentsBean.update(LikeClickListener.this.adapter.fragment.getActivity());
				// The local comment is changed right after update is called; for example,
				// likeCount 4 becomes 5 and the username is appended to praise.
				LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).setLikeCount(LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getLikeCount().intValue() + 1);
				if (LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise() != null)
				{
					LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).getPraise().add(LikeClickListener.this.adapter.fragment.user.getUsername());
				}
				else
				{
					LikeClickListener.this.adapter.fragment.comments.get(LikeClickListener.this.position).setPraise(praisearraylist);
				}
				// This makes getView redraw the new count and the highlighted heart.
				LikeClickListener.this.adapter.notifyDataSetChanged();

			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
}
