/*
 * Compound view that shows a comment's text inside a themed audio panel and makes the panel a play
 * control. The constructor inflates the layout, themes the icon, panel and text, and adds the
 * inflated view at a fixed size. setFilePath then fills the text from a CommentsBean and attaches
 * a VoicePlayer as the panel's click listener.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.VoicePlayer;

public class CommentVoice extends RelativeLayout {

    private RelativeLayout audioPanel;// 语音播放按钮
    private ImageView startMedia;// 播放按钮
    private TextView mTextView;

    public CommentVoice(Context context) {
        this(context, null);
    }

    public CommentVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null root, so the layout's own root size is dropped; createLayoutParams
        // supplies the size when the view is added.
        View vmcv = LayoutInflater.from(context).inflate(R.layout.home_audio_message, null);
        audioPanel = (RelativeLayout) vmcv.findViewById(R.id.audio_panel);
        startMedia = (ImageView) vmcv.findViewById(R.id.start_voice);
        mTextView = (TextView) vmcv.findViewById(R.id.text_long);
        DayNightTheme.tintImageWithTheme(startMedia);
        DayNightTheme.applyBackgroundStyle(audioPanel, 8, 30);
        mTextView.setTextColor(Color.parseColor(DayNightTheme.getThemeColor()));
        addView(vmcv, createLayoutParams());
    }

    public void setText(String str) {
        mTextView.setText(str);
    }

    public void setText(CharSequence str) {
        mTextView.setText(str, TextView.BufferType.NORMAL);
    }

    /**
     * The int goes to TextView as a string resource id, so it is not displayed as a number.
     */
    public void setText(int str) {
        mTextView.setText(str);
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    private RelativeLayout.LayoutParams createLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These values replace the MATCH_PARENT and WRAP_CONTENT given above, so the panel is
        // always 230 by 32 dp.
        params.width = CommonUtils.dpToPx(getContext(), 230.0F);
        params.height = CommonUtils.dpToPx(getContext(), 32.0F);
        return params;
    }

    public void setFilePath(CommentsBean commentInfo) {
        setText(commentInfo.getComment());
        // The icon is reset to the play drawable each time a comment is bound. VoicePlayer
        // receives this same ImageView along with the comment.
        startMedia.setImageResource(R.drawable.ic_home_music_play);
        audioPanel.setOnClickListener(new VoicePlayer(getContext(), commentInfo, startMedia));

    }

}
