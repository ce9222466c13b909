/*
 * newInstance stores the topic in the arguments; onActivityCreated restores it and binds two-line
 * rows (author nick, comment text) to the comments list. Nothing loads on creation: loadDiscussion
 * has to be called after onActivityCreated, since before it topic is null and it returns at once.
 * Results replace comments in place and the adapter redraws; an error shows its message as empty
 * text.
 */
package com.ixtenia.ncenglish.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.bean.OralTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * Discussion of an oral topic: the comments whose commentId is the topic's objectId, oldest
 * first, each with its author.
 */
public class DiscussFragment extends ListFragment {
	OralTopic topic;
	final List<CommentsBean> comments = new ArrayList<CommentsBean>();

	public static DiscussFragment newInstance(OralTopic topic) {
		DiscussFragment fragment = new DiscussFragment();
		Bundle args = new Bundle();
		args.putSerializable("bean", topic);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		topic = (OralTopic) getArguments().getSerializable("bean");
		// text1 is the view the ArrayAdapter fills from toString(); getView then overwrites it
		// with the nick and sets text2 itself.
		setListAdapter(new ArrayAdapter<CommentsBean>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, comments) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				CommentsBean comment = getItem(position);
				((TextView) view.findViewById(android.R.id.text1)).setText(comment.getUserInfo() == null ? "" : comment.getUserInfo().getNick());
				((TextView) view.findViewById(android.R.id.text2)).setText(comment.getComment());
				return view;
			}
		});
	}

	public void loadDiscussion() {
		if (topic == null) {
			return;
		}
		BmobQuery<CommentsBean> query = new BmobQuery<CommentsBean>();
		query.addWhereEqualTo("commentId", topic.getObjectId());
		query.include("userInfo");
		query.order("createdAt");
		query.findObjects(getActivity(), new FindListener<CommentsBean>() {
			@Override
			public void onSuccess(List<CommentsBean> list) {
				// Clearing and refilling keeps the list object the adapter was built on; the topic
				// check above means the adapter is already set when this runs.
				comments.clear();
				comments.addAll(list);
				((ArrayAdapter<?>) getListAdapter()).notifyDataSetChanged();
			}

			@Override
			public void onError(int code, String msg) {
				setEmptyText(msg);
			}
		});
	}
}
