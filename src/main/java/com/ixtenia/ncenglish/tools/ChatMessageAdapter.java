/*
 * Shows the activity's shared messages list as chat rows of two kinds, picked per message by
 * getRandom(): 0 for a left row, 1 for a right row. getView inflates a new row or reuses a
 * recycled one, keeping its views in a holder stored as the row's tag. It then fills the time
 * header and text, plus the translation toggle and item buttons for left rows or the user avatar
 * for right rows. Every method reads activity.messages live, so the rows follow whatever that list
 * holds at each call.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * @TODO 聊天适配器
 */
class ChatMessageAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	/**
	 * Hold the two type numbers; getView switches on the literal values 0 and 1, which match them.
	 */
	private final int typeLeft;
	private final int typeRight;

	final RabotsChat activity;

	public ChatMessageAdapter(RabotsChat activity)
	{

		this.activity = activity;

		typeLeft = 0;
		typeRight = 1;

		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount()
	{

		// A null list gives zero rows, so getItem and getView, which index the list with no null
		// check, are not reached.
		return activity.messages != null ? activity.messages.size() : 0;

	}

	@Override
	public Object getItem(int position)
	{

		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The message's own value is the view type. The list view needs it in the range 0 to
		// getViewTypeCount() - 1, so getRandom() must return only 0 or 1.
		return activity.messages.get(position).getRandom();
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ChatLeftHolder leftHolder = null;
		ChatRightHolder rightHolder = null;
		ChatMessage message = activity.messages.get(position);
		int type = getItemViewType(position);
		// A new row is inflated only when there is nothing to recycle, and its holder is stored as
		// the tag. A recycled row is always of the same view type, so its tag already holds the
		// matching holder.
		if (convertView == null)
		{
			switch (type)
			{
			case 0:
				convertView = inflater.inflate(R.layout.rabots_chat_listitem_left, parent, false);
				leftHolder = new ChatLeftHolder(this);
				leftHolder.timeText = (TextView) convertView.findViewById(R.id.createTimeLeft);
				leftHolder.messageText = (TextView) convertView.findViewById(R.id.txRobot);
				leftHolder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
				leftHolder.translateText = (TextView) convertView.findViewById(R.id.tvTranslateText);
				// The tint is set only when the row is inflated, so recycled rows keep it without
				// setting it again.
				leftHolder.avatar.setColorFilter(activity.getColor(activity,1));
				leftHolder.messageText.setClickable(true);
				convertView.setTag(leftHolder);

				break;

			case 1:
				convertView = inflater.inflate(R.layout.rabots_chat_listitem_right, null);
				rightHolder = new ChatRightHolder(this);
				rightHolder.timeText = (TextView) convertView.findViewById(R.id.createTimeRight);
				rightHolder.messageText = (TextView) convertView.findViewById(R.id.txMe);
				rightHolder.avatar = (CircleImageView) convertView.findViewById(R.id.ivAvatarRight);
				rightHolder.messageText.setClickable(true);
				convertView.setTag(rightHolder);
				break;
			}
		} else
		{
			switch (type)
			{
			case 0:
				// If the tag is the other holder kind, the cast throws and the other holder is
				// taken instead. The expected holder then stays null, so the bind below throws,
				// the catch at the end handles it, and the row is returned unfilled.
				try
				{
					leftHolder = (ChatLeftHolder) convertView.getTag();
				} catch (Exception e)
				{
					rightHolder = (ChatRightHolder) convertView.getTag();
				}
				break;

			case 1:
				try
				{
					rightHolder = (ChatRightHolder) convertView.getTag();
				} catch (Exception e)
				{
					leftHolder = (ChatLeftHolder) convertView.getTag();
				}
				break;
			}
		}
		try
		{
			switch (type)
			{
			case 0:
				// The time header shows for the first message, or when this message is more than
				// 300000 ms (5 minutes) from the previous message, so it does not depend on the
				// order rows are bound.
				if (position == 0 || Math.abs(activity.messages.get(position).getDate()
						- activity.messages.get(position - 1).getDate()) > 300000)
				{// 五分钟更新一次时间
					String createTime = CommonUtils.formatTime(activity.messages.get(position).getDate(),
							"yyyy.MM.dd HH:mm");
					leftHolder.timeText.setText(createTime);
					leftHolder.timeText.setVisibility(View.VISIBLE);
				} else
				{
					leftHolder.timeText.setVisibility(View.GONE);
				}
				// The underline flag is ORed onto the current flags, so other paint flags are kept
				// and repeated binds change nothing.
				leftHolder.translateText.setPaintFlags(leftHolder.translateText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				// isShowZh picks the mode: the toggle label flips, and a non-empty translation is
				// shown with the original in two colours.
				if (activity.messages.get(position).isShowZh())
				{
					leftHolder.translateText.setText(R.string.clicktooriginel);
					// 假如有中文翻译的话
					if (CommonUtils.isNotEmpty(message.getMsgZh()))
						leftHolder.messageText.setText(CommonUtils.buildTwoColorText(message.getMsg(),
								message.getMsgZh()));
					else
						leftHolder.messageText.setText(message.getMsg());
				} else
				{
					leftHolder.translateText.setText(R.string.clicktotranslation);
					leftHolder.messageText.setText(message.getMsg());
				}
				// This replaces the formatted header text set above with getDateStr(); the
				// header's visibility is still the one decided above.
				leftHolder.timeText.setText(message.getDateStr());
				// The activity wires the row's buttons with the position, so the handlers act on
				// the right message.
				activity.bindItemButtons(leftHolder, position);
				break;
			case 1:
				if (position == 0 || Math.abs(activity.messages.get(position).getDate()
						- activity.messages.get(position - 1).getDate()) > 300000)
				{// 五分钟更新一次时间
					String createTime = CommonUtils.formatTime(activity.messages.get(position).getDate(),
							"yyyy.MM.dd HH:mm");// 更新时间
					rightHolder.timeText.setText(createTime);
					rightHolder.timeText.setVisibility(View.VISIBLE);
				} else
				{
					rightHolder.timeText.setVisibility(View.GONE);
				}
				// 更新头像
				if (activity.user != null && CommonUtils.isNotEmpty(activity.user.getAvatar()))
				{
					activity.mImageloader.displayImage(activity.user.getAvatar(), rightHolder.avatar,
							activity.options, activity.animateFirstListener);
				} else
				{
					rightHolder.avatar.setImageResource(R.drawable.ic_launcher);
				}
				rightHolder.messageText.setText(message.getMsg());
				rightHolder.timeText.setText(message.getDateStr());
				break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

}
