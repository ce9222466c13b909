/*
 * Lets the user choose the app's colour theme and the times for automatic switching. initViews
 * binds the views and reads the start and end times, the brightness_model index and the
 * brightness_auto flag from preferences. It then wires the switch, time rows and colour grid, and
 * calls applyTheme with the stored index. applyTheme saves the index and restyles the screen,
 * status bar and preview in that theme's colour. toggleAutoBrightness flips brightness_auto and
 * shows or hides the time panel, and showTimePicker opens a 24-hour picker for one of the two
 * times.
 */
package com.ixtenia.ncenglish.more;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.StatusBarUtils;
import com.ixtenia.ncenglish.widget.SlideSwitch;

public class ThemeChange extends ThemedActivity {

    private GridView themeGrid;
    ColorAdapter themeAdapter;

    TextView startTimeText;
    TextView endTimeText;

    private SlideSwitch autoBrightnessSwitch;
    private RelativeLayout rootLayout;
    private LinearLayout headerLayout;
    private RelativeLayout previewLayout;
    private LinearLayout autoBrightnessLayout;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;

    private TextView titleText;

    private View dividerTop,dividerMiddle,dividerBottom;

    private ImageView previewImage;

    /**
     * 1-based theme index read from "brightness_model"; it is -1 until initViews runs.
     */
    int brightnessModel = -1;

    public void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.theme_rootlayout);
        headerLayout = (LinearLayout) findViewById(R.id.brightness_header_layout);
        previewLayout = (RelativeLayout) findViewById(R.id.theme_preview_layout);
        autoBrightnessSwitch = (SlideSwitch) findViewById(R.id.auto_brightness_btn);
        autoBrightnessLayout = (LinearLayout) findViewById(R.id.auto_brightness_panel);
        themeGrid = (GridView) findViewById(R.id.theme_grid);
        startTimeLayout = (LinearLayout) findViewById(R.id.auto_time_layout_1);
        endTimeLayout = (LinearLayout) findViewById(R.id.auto_time_layout_2);
        startTimeText = (TextView) findViewById(R.id.auto_time1);
        endTimeText = (TextView) findViewById(R.id.auto_time2);
        previewImage = (ImageView) findViewById(R.id.theme_preview_image);

        titleText=(TextView)findViewById(R.id.toptitle);

        dividerTop=findViewById(R.id.auto_brightness_divider);
        dividerMiddle=findViewById(R.id.auto_divider_1);
        dividerBottom=findViewById(R.id.auto_divider_2);

        // 初始化控件的值
        startTimeText.setText(PrefsHelper.getStringPref(
                "theme_auto_time1", "20:00"));
        endTimeText.setText(PrefsHelper.getStringPref(
                "theme_auto_time2", "06:00"));

        // 初始化Auto的状态
        brightnessModel = PrefsHelper.getIntPref(
                "brightness_model", 1);

        // A stored index of 0 is converted: auto switching is turned on and the index becomes 1,
        // since applyTheme needs an index of at least 1.
        if (brightnessModel == 0) {
            PrefsHelper.putBooleanPref("brightness_auto", true);
            PrefsHelper.putIntPref("brightness_model", 1);
        }

        // Read again so brightnessModel reflects the conversion above.
        brightnessModel = PrefsHelper.getIntPref(
                "brightness_model", 1);
        boolean brightnessAuto = PrefsHelper.getBooleanPref(
                "brightness_auto", false);

        // The time panel is visible only while auto switching is on.
        if (brightnessAuto) {
            autoBrightnessLayout.setVisibility(View.VISIBLE);
        } else {
            autoBrightnessLayout.setVisibility(View.GONE);
        }

        autoBrightnessSwitch.setState(brightnessAuto);
        autoBrightnessSwitch.setSlideListener(new ThemeSlideListener(this));

        startTimeLayout.setOnClickListener(new StartTimeClickListener(this));
        endTimeLayout.setOnClickListener(new EndTimeClickListener(this));

        // 设置配色
        themeAdapter = new ColorAdapter(this);
        themeGrid.setAdapter(themeAdapter);
        themeGrid.setOnItemClickListener(new ThemeItemClickListener(this));

        // load current theme color, if any
        applyTheme(brightnessModel);
    }


    public void applyTheme(int index) {
        try {
            // save preference
            PrefsHelper.putIntPref("brightness_model", index);

            // The theme index starts at 1 but themeColors is indexed from 0, so index 1 uses
            // themeColors[0] and index 2 uses themeColors[1]. An index of 0 or beyond the array
            // throws, and the catch skips all restyling.
            int eyeColor = Color
                    .parseColor(DayNightTheme.themeColors[index - 1]);

            // Index 2 gets the dark backgrounds, selectors and dividers; every other index gets
            // the light ones.
            if (index == 2) {

                rootLayout.setBackgroundColor(getMyColor(this, R.color.base_bg_dark));
                headerLayout.setBackgroundResource(R.drawable.light_layout_selector);
                startTimeLayout.setBackgroundResource(R.drawable.light_layout_selector);
                endTimeLayout.setBackgroundResource(R.drawable.light_layout_selector);
                autoBrightnessLayout.setBackgroundResource(R.drawable.light_layout_selector);

                dividerTop.setBackgroundColor(getMyColor(this, R.color.divider_dead_dark));
                dividerMiddle.setBackgroundColor(getMyColor(this, R.color.divider_dead_dark));
                dividerBottom.setBackgroundColor(getMyColor(this, R.color.divider_dead_dark));

                titleText.setTextColor(getMyColor(this, R.color.text_gray));

            } else {
                rootLayout.setBackgroundColor(getMyColor(this,R.color.base_bg));
                headerLayout.setBackgroundResource(R.drawable.item_small_selector);
                startTimeLayout.setBackgroundResource(R.drawable.item_small_selector);
                endTimeLayout.setBackgroundResource(R.drawable.item_small_selector);
                autoBrightnessLayout.setBackgroundResource(R.drawable.item_small_selector);

                dividerTop.setBackgroundColor(getMyColor(this,R.color.divider_dead));
                dividerMiddle.setBackgroundColor(getMyColor(this,R.color.divider_dead));
                dividerBottom.setBackgroundColor(getMyColor(this,R.color.divider_dead));

                titleText.setTextColor(getMyColor(this,R.color.text_gray_deeper));

            }

            // Whichever branch ran, the theme colour is then applied to the switch, the status bar
            // and the preview.
            autoBrightnessSwitch.setColorTheme(eyeColor);

            StatusBarUtils.setStatusBarTint(this, eyeColor);
            previewLayout.setBackgroundColor(eyeColor);
            previewImage.setBackgroundColor(eyeColor);
        } catch (Exception e) {
        }

    }

    public void showTimePicker(String initTime, int model) {
        // initTime must look like "HH:mm"; anything else makes split or parseInt throw here,
        // before the dialog is built.
        String[] spt = initTime.split("\\:");

        int hour = Integer.parseInt(spt[0]);
        int minute = Integer.parseInt(spt[1]);

        // true selects 24-hour display. model is passed to TimeSetListener so the listener knows
        // which of the two times is being set.
        TimePickerDialog timepickerdialog = new TimePickerDialog(
                ThemeChange.this, new TimeSetListener(this, model), hour,
                minute, true);
        timepickerdialog.show();

    }

    public void toggleAutoBrightness() {
        // Sets the shared AppConfig.needRefresh flag on every toggle, in either direction.
        AppConfig.needRefresh = true;
        boolean isAuto = PrefsHelper.getBooleanPref(
                "brightness_auto", false);
        // Flips the stored flag. The panel is hidden at once when auto switching turns off and
        // slides in from the top when it turns on.
        if (isAuto) {
            // set auto off
            PrefsHelper.putBooleanPref("brightness_auto", false);

            autoBrightnessLayout.setVisibility(View.GONE);
        } else {
            // set auto on
            PrefsHelper.putBooleanPref("brightness_auto", true);
            autoBrightnessLayout.setVisibility(View.VISIBLE);
            autoBrightnessLayout.setAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.abc_slide_in_top));
        }
    }

    /**
     * Has the same effect as toggleAutoBrightness; the View parameter gives it a click-handler
     * signature.
     */
    public void changeAuto(View view) {
        toggleAutoBrightness();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_themechange);

        initTitleBar(R.string.page_title_personaltheme);
        initViews();
        // Runs after initViews, so this replaces the preview image colour that applyTheme set.
        previewImage.setBackgroundColor(getColor(this, 1));
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
