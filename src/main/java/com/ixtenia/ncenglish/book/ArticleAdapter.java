/*
 * Adapts the fragment's shared articles list into list rows, inflating each row once and keeping
 * its child views in an ExamPageViews holder stored in the row's tag. Each row splits the item's
 * word on hyphens into three parts: the third part goes to the date view, and the second part
 * picks a month name that is shown above the first part. The cover image loads through the
 * fragment's image loader and options. On wide screens or tablet layouts the action bar is shown
 * and the fragment binds its buttons; otherwise the bar is hidden.
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;

class ArticleAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final ArticleListFragment fragment;

    public ArticleAdapter(ArticleListFragment fragment) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public int getCount() {
        // Reads fragment.articles directly and keeps no copy, so after the fragment changes that
        // list it must call notifyDataSetChanged for the rows to match.
        return fragment.articles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record; callers look the record up in
        // fragment.articles by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ExamPageViews holder = null;
        // Child views are looked up and themed only when a row is first inflated; a recycled row
        // takes its holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.word_item, parent, false);
            holder = new ExamPageViews(this);
            holder.subtitleView = (TextView) view
                    .findViewById(R.id.news_item_subtext);
            holder.titleView = (TextView) view
                    .findViewById(R.id.news_item_title);
            holder.dateView = (TextView) view.findViewById(R.id.sentence_date);
            holder.countView = (TextView) view
                    .findViewById(R.id.sentence_count);
            holder.coverImage = (ImageView) view
                    .findViewById(R.id.news_item_cover);
            holder.thumbImage = (ImageView) view
                    .findViewById(R.id.news_sentence_thumb);
            holder.actionBar = (LinearLayout) view
                    .findViewById(R.id.news_item_actionbar);
            holder.shareButton = (ImageButton) view
                    .findViewById(R.id.news_item_btn_share);
            holder.playButton = (ImageButton) view
                    .findViewById(R.id.news_item_btn_play);
            holder.favoriteButton = (ImageButton) view
                    .findViewById(R.id.news_item_btn_favorite);
            DayNightTheme.applyThemeBackground(holder.dateView);
            DayNightTheme.applyThemeBackground(holder.shareButton);
            DayNightTheme.applyThemeBackground(holder.playButton);
            DayNightTheme.applyThemeBackground(holder.favoriteButton);
            view.setTag(holder);
        } else {
            holder = (ExamPageViews) view.getTag();
        }
        // The word needs at least three hyphen-separated parts, and the second must parse to a
        // number from 1 up to the length of monthNames. For example, "x-3-y" shows "y" in the date
        // view and monthNames[2], a line break and "x" in the count view. With fewer parts an
        // ArrayIndexOutOfBoundsException is thrown, and a non-numeric second part throws
        // NumberFormatException.
        String[] dateWord = fragment.articles.get(position).getWord()
                .split("\\-");
        holder.dateView.setText(dateWord[2]);
        holder.countView.setText(new StringBuilder(String.valueOf(AppConfig.monthNames[(Integer
                .parseInt(dateWord[1]) - 1)])).append("\n").append(dateWord[0])
                .toString());
        holder.subtitleView.setText(fragment.localize(fragment.articles.get(
                position).getPhonetic()));
        holder.titleView.setText(fragment.localize(fragment.articles.get(
                position).getMeaning()));
        fragment.imageLoader.displayImage(fragment.articles.get(position).getSource(),
                holder.coverImage, fragment.imageOptions);
        // 对于第一个
        if (position == 0) {
            // Only the first row's thumbnail gets an 18 dp top margin. Because rows are recycled,
            // other positions reset a non-zero margin back to 0, and their layout params are
            // reassigned only when the margin actually changes.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbImage
                    .getLayoutParams();
            params.topMargin = CommonUtils.dpToPx(fragment.getActivity(), 18.0F);
            holder.thumbImage.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbImage
                    .getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                holder.thumbImage.setLayoutParams(params);
            }
        }
        // 设置按钮显示，适应宽屏平板
        if (CommonUtils.getScreenWidth(fragment.getActivity()) >= 900
                || CommonUtils.isTabletLayout(fragment.getActivity())) {
            holder.actionBar.setVisibility(View.VISIBLE);
            // Listeners are bound again on every call because a recycled row may last have shown a
            // different position.
            fragment.bindItemButtons(holder, position);
        } else {
            holder.actionBar.setVisibility(View.GONE);
        }
        return view;
    }
}
