/*
 * Settings panel that inflates its own layout into a vertical LinearLayout, looks up the controls
 * and seeds them from PrefsHelper. Font size and line spacing become seek bar positions, the three
 * SlideSwitches take boolean prefs, and a row of round color swatches is built in code from the
 * colors array. Each control gets a listener object that receives this view. Because binding
 * happens in every constructor, callers can attach their own handlers through the setters at any
 * point after construction.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Settings panel whose seek bars and switches start from values stored in PrefsHelper.
 */
public class CustomSettingView extends LinearLayout {
  private SeekBar textSizeBar;
  private SeekBar lineSpaceBar;
  private SlideSwitch chineseSwitch;
  private SlideSwitch lockPlaySwitch;
  private SlideSwitch unlockPlaySwitch;
  private TextView dismissButton;
  private LinearLayout colorContainer;

  /**
   * Palette for the swatches; buildColorItems turns each entry into one circle whose tag carries
   * the color int.
   */
  private int colors[] = new int[] { Color.parseColor("#FF3937"),
      Color.parseColor("#3EC6F1"), Color.parseColor("#44E497"),
      Color.parseColor("#A851F0"), Color.parseColor("#EFC028"),
      Color.parseColor("#1269EF") };

  OnColorItemChangeListener colorItemListener;
  OnLineChangeListener lineChangeListener;

  public CustomSettingView(Context context) {
    super(context);
    initView();
  }

  public CustomSettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  @SuppressLint("NewApi")
  public CustomSettingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    this.setOrientation(LinearLayout.VERTICAL);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Passing true attaches the inflated root inside this panel, which is what lets bindViews find
    // the ids with this.findViewById.
    inflater.inflate(R.layout.custom_setting_layout, this, true);

    bindViews();
  }

  private void bindViews() {
    OnTouchListener listener = new SettingTouchListener(this);
    setOnTouchListener(listener);

    lockPlaySwitch = (SlideSwitch) this.findViewById(R.id.lock_play_switch);

    unlockPlaySwitch = (SlideSwitch) this
        .findViewById(R.id.unlock_play_switch);
    chineseSwitch = (SlideSwitch) this.findViewById(R.id.display_chinese);
    dismissButton = (TextView) this.findViewById(R.id.btn_dismiss);
    textSizeBar = (SeekBar) this.findViewById(R.id.setting_textsize);
    lineSpaceBar = (SeekBar) this.findViewById(R.id.setting_linespace);
    colorContainer = (LinearLayout) this.findViewById(R.id.line_color_group);

    // The bar covers 3 units above the 15 default: 15 maps to 0, 16.5 to 50 and 18 to 100, and the
    // int cast truncates, so 15.4 gives 13.
    float fontSize = PrefsHelper.getFloatPref("desk_size", 15.0F);
    textSizeBar.setProgress((int) ((fontSize - 15) * 100 / 3));

    float lineSpace = PrefsHelper.getFloatPref("desk_linespace", 12.0F);
    // Same mapping from a 12 default: 13.5 gives 50 and 15 gives 100.
    lineSpaceBar.setProgress((int) (((lineSpace - 12) * 100) / 3));

    buildColorItems();

    // Each switch is set before its listener is attached, so restoring the saved state does not
    // reach the listeners created here.
    lockPlaySwitch.setChecked(PrefsHelper.getBooleanPref("lock_play", true));
    lockPlaySwitch.setOnCheckedChangeListener(new LockPlayCheckListener(this));
    unlockPlaySwitch.setChecked(PrefsHelper.getBooleanPref("lock_play", false));
    unlockPlaySwitch.setOnCheckedChangeListener(new UnlockPlayCheckListener(
        this));
    chineseSwitch.setChecked(PrefsHelper.getBooleanPref("desk_zh", false));
    chineseSwitch.setOnCheckedChangeListener(new ChineseCheckListener(this));

  }

  private void buildColorItems() {
    // 42 dp is used as the circle's full width and height; at a 2.0 display scale it becomes 84
    // px, with margins of 10 px on each side (84/8 truncated).
    float mRadius = 42;
    mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mRadius,
        this.getContext().getResources().getDisplayMetrics());
    // Clearing first keeps the row to one swatch per palette entry if this runs again.
    colorContainer.removeAllViews();

    int length = colors.length;
    for (int i = 0; i < length; i++) {
      ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
      mDrawable.setBounds(0, 0, (int) mRadius, (int) mRadius);
      mDrawable.getPaint().setColor(colors[i]);

      View v = new View(getContext());
      v.setBackgroundDrawable(mDrawable);
      // The tag stores the swatch's color on the view itself, so whatever receives the clicked
      // view can read the color from it.
      v.setTag(colors[i]);
      v.setOnClickListener(new ColorItemClickListener(this));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          (int) mRadius, (int) mRadius);
      params.setMargins((int) (mRadius / 8), 0, (int) (mRadius / 8), 0);

      colorContainer.addView(v, params);
    }
  }

  /**
   * Only stores the listener in a package-visible field; the swatch click listeners, built with a
   * reference to this view, are what can reach it.
   */
  public void setOnColorItemChangeListener(OnColorItemChangeListener listener) {
    this.colorItemListener = listener;
  }

  public void setOnDismissBtnClickListener(OnClickListener listener) {
    dismissButton.setOnClickListener(listener);
  }

  public void setOnLineChangeListener(OnLineChangeListener listener) {
    this.lineChangeListener = listener;
  }

  /**
   * Replaces any listener already on the line-spacing bar; its progress follows the mapping set up
   * in bindViews.
   */
  public void setOnLineSpaceChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    lineSpaceBar.setOnSeekBarChangeListener(listener);
  }

  public void setOnTextSizeChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    textSizeBar.setOnSeekBarChangeListener(listener);
  }

}
