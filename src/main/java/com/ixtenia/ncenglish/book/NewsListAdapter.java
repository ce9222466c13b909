/*
 * Adapts the host's items list to web_info_item rows, reading host.items on every call instead of
 * keeping its own copy.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.data.WordPlanBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class NewsListAdapter extends BaseAdapter {
    final CourseListFragment host;
    private LayoutInflater inflater;

    public NewsListAdapter(CourseListFragment fragment) {
        super();
        host = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    /**
     * A null list shows as zero rows.
     */
    public int getCount() {
        if (host.items != null)
            return host.items.size();
        else
            return 0;
    }

    /**
     * Returns the position boxed as an Integer, not the item itself.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public  View getView(int i, View view, ViewGroup viewgroup) {
        NewsViewHolder holder = null;
        
        // Only a new row is inflated and gets a holder caching its three child views; recycled
        // rows take the holder back from their tag.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.web_info_item, viewgroup,
                    false);
            holder = new NewsViewHolder(this);
            holder.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.thumbView = (ImageView) view
                    .findViewById(R.id.thumb);

            view.setTag(holder);
        } else {
            holder = (NewsViewHolder)view.getTag();
        }
        // The title comes from getPlanId, the subtitle from getEndDate passed through truncate
        // with 100, and the thumbnail loads from getStartDate through the host's imageLoader and
        // imageOptions.
        holder.titleView.setText(host.localize(host.items.get(i).getPlanId()));
        holder.subtitleView.setText(host.localize(CommonUtils.truncate(host.items.get(i).getEndDate(), 100)));
        host.imageLoader.displayImage(host.items.get(i)
                .getStartDate(), holder.thumbView, host.imageOptions);
        return view;
    }

}
