/*
 * Binds ProfessionEnglish's records to main_item_new rows showing an image, a read-count line, a
 * formatted update date and a title, with text passed through tran2. Views are cached in a
 * ChatBubbleHolder kept as the row tag. Despite the holder's field names, messageView gets the
 * read count, translationView the date and timeView the title. The image comes from mImageloader
 * when a cover URL is present, and from a bundled drawable otherwise.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class ProfessionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final ProfessionEnglish professionEnglish;

    public ProfessionAdapter(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
        // The inflater is taken once from the activity and reused for every row.
        inflater = LayoutInflater.from(professionenglish);
    }

    @Override
    public int getCount()
    {
        if(professionEnglish.records != null)
        {
            return professionEnglish.records.size();
        } else
        {
            return 0;
        }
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
        ChatBubbleHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.main_item_new, null);
            holder = new ChatBubbleHolder(this);
            holder.messageView = (TextView)view.findViewById(R.id.item_ba_see);
            holder.translationView = (TextView)view.findViewById(R.id.item_ba_date);
            holder.timeView = (TextView)view.findViewById(R.id.item_ba_ch);
            holder.avatarView = (ImageView)view.findViewById(R.id.item_ba_image);
            view.setTag(holder);
        } else
        {
            holder = (ChatBubbleHolder)view.getTag();
        }
        String s = professionEnglish.records.get(i).getCoverPic();
        // A null cover, or one shorter than 5 characters, counts as absent and shows the default
        // avatar, decoded from resources on each bind.
        if(s == null || s.length() < 5)
        {
            holder.avatarView.setImageBitmap(BitmapFactory.decodeResource(professionEnglish.getResources(), R.drawable.profession_avatar));
        } else
        {
            professionEnglish.mImageloader.displayImage(professionEnglish.records.get(i).getCoverPic(), holder.avatarView, professionEnglish.options, professionEnglish.animateFirstListener);
        }
        // Example: a read count of 42 becomes "42" followed by a fixed suffix, and the whole
        // string then goes through tran2.
        holder.messageView.setText(professionEnglish.tran2((new StringBuilder(String.valueOf(professionEnglish.records.get(i).getReadCount()))).append(" \u6B21\u9605\u8BFB").toString()));
        holder.translationView.setText(CommonUtils.formatDate(professionEnglish.records.get(i).getUpdateTime(), "yyyy-MM-dd"));
        s = professionEnglish.records.get(i).getTitleZh();
        // In this mode the title keeps only the part after the colon
        if(professionEnglish.currentPage == 1)
        {
            try
            {
                // Example: "A:B" yields "B" and "A:B:C" yields "B". A title with no colon throws
                // ArrayIndexOutOfBoundsException, a null title throws NullPointerException, and in
                // both cases the catch restores the full title.
                s = s.split("\\:")[1];
            }
            catch(Exception exception)
            {
                s = professionEnglish.records.get(i).getTitleZh();
            }
        }
        holder.timeView.setText(professionEnglish.tran2(s));
        return view;
    }
}
