/*
 * Opens a share dialog for the item at the captured position. It passes the app's share link, a
 * fixed title, the item's phonetic field, and a text made of the meaning, a line break and the
 * phonetic field.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ShareHelper;

class ShareClickListener implements View.OnClickListener {

    final ArticleListFragment fragment;
    private final int position;

    ShareClickListener(ArticleListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().showShareDialog(fragment.getActivity(),
                AppConfig.shareUrl, "省心新概念_每日一句",
                fragment.articles.get(position).getPhonetic(), fragment.articles
                        .get(position).getMeaning()
                        + "\n"
                        + fragment.articles.get(position).getPhonetic());
    }

}
