/*
 * Turns joke.items into list rows: an optional image whose height comes from the item, then a
 * title passed through joke.tran2. The item's date getters hold the image URL, the title and the
 * height. Rows are recycled through JokeItemHolder tags.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class JokeListAdapter extends BaseAdapter
{
	final RelaxedJoke joke;

	JokeListAdapter(RelaxedJoke joke)
	{
		this.joke = joke;
	}

	@Override
	public int getCount()
	{

		// No null check: JokeHandler creates this adapter only after seeing joke.items non-null.
		return joke.items.size();
	}

	@Override
	public Object getItem(int position)
	{

		// The position itself stands in for the item; callers read joke.items directly.
		return position;
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		JokeItemHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(joke).inflate(R.layout.joke_listitem_image, null);
			holder = new JokeItemHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);

		} else
		{
			holder = (JokeItemHolder) convertView.getTag();
		}
		// A non-empty getStartDate() is the image URL. The view's height is set from
		// getDailyCount() converted from dp before the image loads, so the row is sized up front.
		if (CommonUtils.isNotEmpty(joke.items.get(position).getStartDate()))
		{
			holder.image.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
			layoutParams.height = CommonUtils.dpToPx(joke,
					joke.items.get(position).getDailyCount());
			holder.image.setLayoutParams(layoutParams);
			joke.mImageloader.displayImage(joke.items.get(position).getStartDate(), holder.image,
					joke.options);
		} else
		{
			// GONE rather than leaving it alone, so a recycled row does not show the previous
			// item's image.
			holder.image.setVisibility(View.GONE);
		}
		holder.titleText.setText(joke.tran2(joke.items.get(position).getEndDate()));

		return convertView;
	}
}
