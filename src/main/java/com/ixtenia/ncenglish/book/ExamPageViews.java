/*
 * Holder for one article row's text views, images and action buttons, tied to the ArticleAdapter
 * passed in.
 */
package com.ixtenia.ncenglish.book;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExamPageViews {
   TextView titleView;
   TextView subtitleView;
   TextView dateView;
   TextView countView;
   ImageView thumbImage;
   ImageView coverImage;
   LinearLayout actionBar;
   ImageButton favoriteButton;
   ImageButton playButton;
   ImageButton shareButton;
   final ArticleAdapter outerAdapter;

  public ExamPageViews(ArticleAdapter adapter) {
   outerAdapter = adapter;
  }
}
