package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;

class TedStoryFavoriteClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryFavoriteClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        try {
            // Adding calls updateFavorite(1) before setting isFavorite, so a throw leaves the flag
            // false. Removing clears the flag before calling updateFavorite(2).
            if (!this.content.isFavorite) {
                this.content.updateFavorite(1);
                this.content.isFavorite = true;
                this.content.btnPlay.setImageResource(R.drawable.icon_fav);
                this.content.showToast("收藏成功");
                return;
            }
            this.content.isFavorite = false;
            this.content.updateFavorite(2);
            this.content.btnPlay.setImageResource(R.drawable.icon_unfav);
            this.content.showToast("取消收藏成功");
        } catch (Exception e) {
        }
    }
}
