/*
 * Supplies compact list rows for the posts in the main chat screen's chatList, reading that list
 * on every call instead of keeping a copy. Each row shows title, author name, relative time,
 * comment count and like count. Inflated views are reused through a ChatCommentHolder kept in the
 * view tag.
 */
package com.ixtenia.ncenglish.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 *	交流列表精简适配器
 *
 */
class ChatCommentAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;	
	final ChatInfoMain chatInfo;

	public ChatCommentAdapter(ChatInfoMain chatInfo,Context context) {
		super();
		this.chatInfo = chatInfo; 
		this.inflater = LayoutInflater.from(context);		
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn before data arrives.
		return chatInfo.chatList!=null? chatInfo.chatList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the post; callers must read chatInfo.chatList to get
		// the data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ChatCommentHolder holder;
		// Child views are looked up only when a row is first inflated; a recycled row takes its
		// cached holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.common_swip_item_4, parent,false);
			holder = new ChatCommentHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.common_swip_list_item_title);
			holder.commentCountView = (TextView)convertView.findViewById(R.id.common_swip_list_item_comment_number);
			holder.loveCountView = (TextView)convertView.findViewById(R.id.common_swip_list_item_love_number);
			holder.nickView= (TextView) convertView.findViewById(R.id.common_swip_list_item_nick);
			holder.timeView = (TextView) convertView.findViewById(R.id.common_swip_list_item_time);
			holder.titleView.setMaxLines(1);
			
			convertView.setTag(holder);
		} else {
			holder = (ChatCommentHolder) convertView.getTag();
		}

		// With a post and author present, the nickname is shown, or the username when the nickname
		// is empty; otherwise the translated anonymous label is used.
		if (chatInfo.chatList.get(position)!=null && chatInfo.chatList.get(position).getAuthor()!=null){
			if(CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position).getAuthor().getNick())){
				holder.nickView.setText(chatInfo.chatList.get(position).getAuthor().getNick());
			}else{
				holder.nickView.setText(chatInfo.chatList.get(position).getAuthor().getUsername());
			}
		}else{
			holder.nickView.setText(chatInfo.tran2("匿名"));
		}
		
		// Shows the update time when it is set, else the creation time, both formatted relative to
		// now.
		if (CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position).getUpdatedAt())){
			holder.timeView.setText(CommonUtils.formatRelativeTime(chatInfo.chatList.get(position).getUpdatedAt()));
		}else{
			holder.timeView.setText(CommonUtils.formatRelativeTime(chatInfo.chatList.get(position).getCreatedAt()));
		}
		
		// Appending "" turns the count into text, so setText never reads the number as a resource
		// id.
		holder.commentCountView.setText(chatInfo.chatList.get(position).getCommCount()+"");
		holder.loveCountView.setText(chatInfo.chatList.get(position).getLove()+"");

		if (CommonUtils.isNotEmpty((Object) chatInfo.chatList.get(position).getLookTag())){
	    	holder.titleView.setText(chatInfo.chatList.get(position).getTitle());
		}else{
			holder.titleView.setText(chatInfo.chatList.get(position).getTitle());
		}

		return convertView;
	}

}
