/*
 * Shows the list of chat groups held by the ChatInfoGroup activity, reading group.groups,
 * group.masterCount, group.options and group.animateFirstListener straight from that activity.
 * Each row is inflated once and then reused, with its child views cached in a ChatGroupViewHolder
 * kept as the view's tag. When masterCount is positive, the first masterCount rows form one
 * section and the rest form a second. Each section shows a label on its first row. Otherwise every
 * row falls under one labelled section. Avatars load through Universal Image Loader when the bean
 * has a file, and fall back to a bundled drawable when it does not.
 */
package com.ixtenia.ncenglish.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.ChatGroupBean;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * infoGroup 适配器
 * 
 */
class ChatGroupAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    final ChatInfoGroup group;

    public ChatGroupAdapter(ChatInfoGroup group, Context context) {
        this.group = group;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list stays empty until the first query result is
        // merged in.
        return group.groups != null ? group.groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // This assumes groups is non-null, which holds whenever getCount has reported any rows.
        return group.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed
        // ahead of a given row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatGroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.info_group_item, null);
            holder = new ChatGroupViewHolder(group);
            holder.title = (TextView) convertView
                    .findViewById(R.id.group_item_title);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.group_item_avatar);
            holder.memberCount = (TextView) convertView
                    .findViewById(R.id.group_item_member_count);
            holder.label = (TextView) convertView
                    .findViewById(R.id.group_item_label);
            holder.labelLayout = (LinearLayout) convertView
                    .findViewById(R.id.group_item_label_layout);
            holder.content = (TextView) convertView
                    .findViewById(R.id.group_item_content);
            holder.badge = (ImageView) convertView
                    .findViewById(R.id.group_item_badge);
            holder.indicator = (ImageView) convertView
                    .findViewById(R.id.group_item_indicator);
            holder.topBadge = (ImageView) convertView
                    .findViewById(R.id.group_top_badge);
            // The holder is stored on the row so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ChatGroupViewHolder) convertView.getTag();
        }

        ChatGroupBean chatGroupBean = group.groups
                .get(position);
        // Example with masterCount 3: row 0 gets the first section label, row 3 gets the second
        // label plus the top badge, and rows 1, 2, 4 and later hide the label.
        if (group.masterCount > 0) {

            if (position == 0) {
                holder.label.setText(group.tran2("我的圈子"));
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.topBadge.setVisibility(View.GONE);
            } else if (position == group.masterCount) {
                holder.label.setText(group.tran2("推荐圈子"));
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.topBadge.setVisibility(View.VISIBLE);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.labelLayout.setVisibility(View.GONE);
                holder.topBadge.setVisibility(View.GONE);
                holder.indicator.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0) {
                holder.label.setText(group.tran2("推荐圈子"));
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.topBadge.setVisibility(View.GONE);
            } else {
                holder.labelLayout.setVisibility(View.GONE);
                holder.topBadge.setVisibility(View.GONE);
                holder.indicator.setVisibility(View.VISIBLE);
            }
        }
        holder.title.setText(chatGroupBean.getTitle());
        holder.content.setText(chatGroupBean.getContent());
        // CommonUtils.isNotEmpty decides whether a file reference exists. The URL is then resolved
        // through the bean's file object with the activity as context.
        if (CommonUtils.isNotEmpty(chatGroupBean.getFileUrl())){
            ImageLoader.getInstance().displayImage(chatGroupBean.getFileUrl().getFileUrl(group),
                    holder.avatar, group.options,
                group.animateFirstListener);
        }else{
            // The fallback must be set explicitly, because a recycled row would otherwise keep the
            // previous group's avatar.
            holder.avatar.setImageResource(R.drawable.ic_face2);
        }
        // The count is turned into a String before setText so that it is shown as text.
        holder.memberCount.setText(new StringBuilder().append(
                chatGroupBean.getUserNum()).toString());
        return convertView;
    }

}
