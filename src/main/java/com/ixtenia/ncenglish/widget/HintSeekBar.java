/*
 * Extends SeekBar so a popup label follows the thumb while the user drags. The bar registers
 * itself as its own change listener and keeps any caller's listener in a separate field,
 * forwarding every callback to it after the hint is handled. The popup is shown at the start of a
 * drag, moved on each progress change while visible, and dismissed when the drag ends.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 拖动时在滑块上方显示提示文字的进度条
 */
public class HintSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * 返回进度对应的提示文字
     */
    public interface OnSeekBarHintProgressChangeListener {
        String onHintTextChanged(HintSeekBar seekBar, int progress);
    }

    private OnSeekBarChangeListener seekBarListener;
    private OnSeekBarHintProgressChangeListener hintListener;
    private final TextView hintView;
    private final PopupWindow hintPopup;

    public HintSeekBar(Context context) {
        this(context, null);
    }

    public HintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        hintView.setBackgroundColor(0xAA000000);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding / 2, padding, padding / 2);
        hintPopup = new PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Calling super bypasses the override below, so this internal listener stays installed
        // while outside listeners land in seekBarListener.
        super.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Replaces only the forwarded listener; the bar's own hint handling keeps running.
        seekBarListener = listener;
    }

    public void setOnProgressChangeListener(OnSeekBarHintProgressChangeListener listener) {
        hintListener = listener;
    }

    private void updateHint(int progress) {
        // Without a hint listener the raw progress number is shown.
        hintView.setText(hintListener == null ? String.valueOf(progress) : hintListener.onHintTextChanged(this, progress));
        // Measuring with UNSPECIFIED gives the text's natural size, which is needed to centre the
        // popup before it has been laid out.
        hintView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the hint over the thumb along the padded track: a 400 px track, 20 px left
        // padding, progress 50 of 100 and an 80 px wide hint give x = 20 + 200 - 40 = 180.
        int x = getPaddingLeft() + track * progress / Math.max(getMax(), 1) - hintView.getMeasuredWidth() / 2;
        // showAsDropDown offsets from the bar's bottom edge, so moving up by the bar height plus
        // the hint height puts the hint just above the bar.
        int y = -getHeight() - hintView.getMeasuredHeight();
        if (hintPopup.isShowing()) {
            hintPopup.update(this, x, y, -1, -1);
        } else if (getWindowToken() != null) {
            hintPopup.showAsDropDown(this, x, y);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code outside a drag never opens the popup; only a hint already showing
        // is moved.
        if (hintPopup.isShowing()) {
            updateHint(progress);
        }
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        updateHint(getProgress());
        if (seekBarListener != null) {
            seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hintPopup.dismiss();
        if (seekBarListener != null) {
            seekBarListener.onStopTrackingTouch(seekBar);
        }
    }
}
