/*
 * Supplies the pages of the daily-store screen's ViewPager, one page per entry in the store's
 * items list. Pages are built once and kept in the store's viewCache by position. destroyItem only
 * detaches a view, and a later instantiateItem re-adds the cached one. getItemPosition always
 * returns POSITION_NONE, so notifyDataSetChanged makes the pager re-instantiate every page.
 * Because the cache is keyed by position, those pages come back from viewCache as long as its
 * entries remain.
 */
package com.ixtenia.ncenglish;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;

class StorePagerAdapter extends PagerAdapter {

    final ActivityDailyStore store;

    StorePagerAdapter( ActivityDailyStore activitydailystore) {
        super();
        this.store = activitydailystore;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView(store.viewCache.get(i));
    }

    @Override
    public int getCount() {
        return store.items.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        Object returnView;
        // A page is built when its position has no cache entry (indexOfKey returns -1) or the
        // entry is null.
        if (store.viewCache.indexOfKey(i) == -1 || store.viewCache.get(i) == null) {
            WordRecordBean2 words = store.items.get(i);
            View layoutView = LayoutInflater.from(store).inflate(R.layout.item_daily_page, null);
            ImageView image = (ImageView) layoutView.findViewById(R.id.sentence_image);
            SmartTextView meaning = (SmartTextView) layoutView.findViewById(R.id.sentence_cn);
            TextView phonetic = (TextView) layoutView.findViewById(R.id.sentence_en);
            TextView example = (TextView) layoutView.findViewById(R.id.sentence_source);
            ImageView deleteBtn = (ImageView) layoutView.findViewById(R.id.sentence_option);
            ImageView searchBtn = (ImageView) layoutView.findViewById(R.id.search_word);
            ImageView shareBtn = (ImageView) layoutView.findViewById(R.id.share_sentence);
            TextView date = (TextView) layoutView.findViewById(R.id.sentence_date);
            
            DayNightTheme.applyThemeBackground(date);
            
            // getWord is split on hyphens as a date. For the parts a-3-09 the label reads 09, a
            // newline, then monthNames[3 - 1], which is monthNames[2].
            String[] time = words.getWord().split("\\-");
            // The long_pop preference, default true, makes the meaning text clickable.
            if (PrefsHelper.getBooleanPref("long_pop", true))
                meaning.setClickable(true);
            store.mImageloader.displayImage(words.getSource(), image, store.options,
                    store.animateFirstListener);
            DayNightTheme.tintImageWithTheme(deleteBtn);
            DayNightTheme.tintImageWithTheme(searchBtn);
            DayNightTheme.tintImageWithTheme(shareBtn);
            meaning.setText(words.getMeaning());
            phonetic.setText(store.tran2(words.getPhonetic()));
            // A word with fewer than three parts, a non-numeric month or a month outside
            // monthNames throws here, and the date label is left unset.
            try {
                date.setText((new StringBuilder()).append(time[2]).append("\n")
                        .append(AppConfig.monthNames[Integer.parseInt(time[1]) - 1]).toString());
            } catch (Exception e) {
            }
            try {
                // The example text is cut before the first escaped marker character when one is
                // present, and the rest goes through tran2. A null example throws and leaves the
                // field unset.
                int index = words.getExample().indexOf("\u3010");
                if (index != -1)
                    example.setText(store.tran2(words.getExample().substring(0, index)));
                else
                    example.setText(store.tran2(words.getExample()));
            } catch (Exception e) {
            }
            // The delete handler gets the page position; the image, share and search handlers get
            // the record itself.
            deleteBtn.setOnClickListener(new ItemClickListener( this ,i));
            image.setOnClickListener(new SaveOptionClickListener( this , words));
            shareBtn.setOnClickListener(new ShareDailySentenceClickListener( this , words));
            searchBtn.setOnClickListener(new SearchResultClickListener( this , words));
            // The view is cached so later calls for this position reuse it instead of inflating
            // again.
            store.viewCache.put(i, layoutView);
            ((ViewPager) view).addView(layoutView);
            returnView = layoutView;
        } else {
            ((ViewPager) view).addView(store.viewCache.get(i));
            returnView = store.viewCache.get(i);
        }
        return returnView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
