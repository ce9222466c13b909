/*
 * Collapsible section with a clickable header above either a plain text view or a sentence list.
 * The expanded flag decides which body expand and collapse act on: false targets the text view and
 * true targets the list, and showSentences sets it to true. A listener given this group handles
 * header clicks. expand and collapse swap the arrow drawable and show or hide the indicator icon.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

public class ExplainGroup extends LinearLayout {
  private RelativeLayout headerLayout;
  private ImageView arrowIcon;
  private ImageView indicatorIcon;
  private TextView titleView;
  TextView contentView;
  EXListView listView;
  OnExplainListener explainListener;

  /**
   * 1 at construction, and 2 once showSentences has filled the list.
   */
  int state = 1;  // content status; 2 : SentenceList
  /**
   * Selects the body rather than tracking open or closed: true means the list, false the text
   * view.
   */
  boolean expanded = false;

  public ExplainGroup(Context context) {
    super(context);
  }

  public ExplainGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Depends on initView having run, since the views are only looked up there.
   */
  public void expand() {
    indicatorIcon.setVisibility(View.VISIBLE);
    if (expanded) {
      listView.setVisibility(View.VISIBLE);
    } else {
      contentView.setVisibility(View.VISIBLE);
    }
    arrowIcon.setImageResource(R.drawable.collapse);
  }

  public void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.exwork_group_layout, this, true);
    headerLayout = (RelativeLayout) view.findViewById(R.id.rl_header);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    contentView = (TextView) view.findViewById(R.id.tv_content);
    arrowIcon = (ImageView) view.findViewById(R.id.header_arrow);
    indicatorIcon = (ImageView) view.findViewById(R.id.header_indicator);
    listView = (EXListView) view.findViewById(R.id.list_explain);

    headerLayout.setOnClickListener(new ExplainToggleClickListener(this));
  }

  /**
   * Switches the body to the list and hides the text view, resets the arrow to the expand drawable
   * and hides the indicator; the title passes through CommonUtils.localizeText first.
   */
  public void showSentences(String exerciseTitle,
      List<SentenceBean> exSentences, String contentType, PronunciationPlayer audioPlayer,
      boolean changeable) {
    titleView.setText(CommonUtils.localizeText(exerciseTitle));
    state = 2;
    expanded = true;

    arrowIcon.setImageResource(R.drawable.expand);
    indicatorIcon.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);

    // Old rows are removed without a layout pass before the new adapter supplies rows for
    // exSentences.
    if (listView.getChildCount() >= 1) {
      listView.removeAllViewsInLayout();
    }

    listView.setAdapter(new SentenceAdapter(getContext(), exSentences,
        audioPlayer, contentType, changeable));
  }

  public void collapse() {
    arrowIcon.setImageResource(R.drawable.expand);
    indicatorIcon.setVisibility(View.GONE);
    if (expanded) {
      listView.setVisibility(View.GONE);
    } else {
      contentView.setVisibility(View.GONE);
    }
  }

  public void setOnExplainListener(OnExplainListener explainListener) {
    this.explainListener = explainListener;
  }

  /**
   * 设置后不回调任何方法
   */
  public interface OnExplainListener {
  }
}
