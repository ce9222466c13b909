/*
 * Binds MoreLearnImplove's records list to layout_gamecenter_item rows. Each row shows the
 * record's image resource and its two texts passed through tran2. Rows are recycled through a
 * MoreLearnViewHolder kept in the view tag, and the rating bar and both badge images are hidden on
 * every bind.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

class MoreLearnAdapter extends BaseAdapter {

    final MoreLearnImplove moreLearn;

    MoreLearnAdapter(MoreLearnImplove morelearnimplove)
    {
        moreLearn = morelearnimplove;
    }

    @Override
    public int getCount()
    {
        // records must be non-null whenever the list asks for its count; unlike the other adapters
        // there is no null guard here.
        return moreLearn.records.size();
    }

    @Override
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        MoreLearnViewHolder holder;
        if(view == null)
        {
            // Inflating against viewgroup without attaching keeps the row's XML layout params.
            view = LayoutInflater.from(moreLearn).inflate(R.layout.layout_gamecenter_item, viewgroup, false);
            holder = new MoreLearnViewHolder(this);
            holder.coverImage = (ImageView)view.findViewById(R.id.picimg);
            holder.rightBadge = (ImageView)view.findViewById(R.id.flagIv);
            holder.leftBadge = (ImageView)view.findViewById(R.id.statusIv);
            holder.ratingBar = (RatingBar)view.findViewById(R.id.ad_rate);
            holder.zhText = (TextView)view.findViewById(R.id.pictv);
            holder.enText = (TextView)view.findViewById(R.id.descTv);
            // Tinting runs once per inflated row, not on every bind.
            DayNightTheme.tintImageWithTheme(holder.coverImage);
            view.setTag(holder);
        } else
        {
            holder = (MoreLearnViewHolder)view.getTag();
        }
        // Hidden on every bind, including recycled rows, so these three views never show in this
        // list.
        holder.ratingBar.setVisibility(View.GONE);
        holder.leftBadge.setVisibility(View.GONE);
        holder.rightBadge.setVisibility(View.GONE);
        // setPadding takes pixels, so this is 8 px on each side, not dp.
        holder.coverImage.setPadding(8, 8, 8, 8);
        // getClassId is used here as a drawable resource id.
        holder.coverImage.setImageResource(moreLearn.records.get(i).getClassId());
        holder.zhText.setText(moreLearn.tran2(moreLearn.records.get(i).getZh()));
        holder.enText.setText(moreLearn.tran2(moreLearn.records.get(i).getEn()));
        return view;
    }
}
