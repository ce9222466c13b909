/*
 * Dialog for choosing a playback speed from 0.3x to 2.0x in steps of 0.1, with a seek bar and
 * slow, normal and fast preset buttons. onCreate loads the saved "play_speed" into the bar and
 * label. Bar drags and presets both go through setSpeedValue, which updates the label and forwards
 * the speed to speedListener. This class does not save the speed; the caller wires the confirm and
 * cancel buttons after show(), and LrcPlayerActivity uses SpeedConfirmClickListener for confirm.
 * SpeedShowListener reveals the layout and plays the entry effect.
 */
package com.ixtenia.ncenglish.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

public class PlaySpeedDialog extends Dialog {

    private Context context;
    private Button fastButton;
    SeekBar speedSeekBar;
    private TextView speedText;
    private Button closeButton;
    LinearLayout rootLayout;
    private Button cancelButton;
    private Button confirmButton;
    private LinearLayout contentLayout;
    private Button slowButton;
    private Button normalButton;
    SpeedChangeListener speedListener;
    Effectstype showEffect = null;
    private int animDuration = -1;

    public PlaySpeedDialog(Context context, int flag) {
        super(context, R.style.BaseDialog);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_play_speed);

        confirmButton = (Button) findViewById(R.id.modeConfirmBtn);
        cancelButton = (Button) findViewById(R.id.modeCancelBtn);
        speedSeekBar = (SeekBar) findViewById(R.id.playSpeedSeek);
        speedText = (TextView) findViewById(R.id.speedValueText);
        slowButton = (Button) findViewById(R.id.speedSlowBtn);
        normalButton = (Button) findViewById(R.id.speedNormalBtn);
        fastButton = (Button) findViewById(R.id.speedFastBtn);
        closeButton = (Button) findViewById(R.id.speedCloseBtn);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        int screenWidth = CommonUtils.getScreenWidth(context);
        // Screens at least 1000 px wide get 79% of the width, narrower ones 88%.
        if (screenWidth >= 1000) {
            rootLayout.setMinimumWidth((int) (screenWidth * 0.79));//设置Layout的宽度
        } else {
            rootLayout.setMinimumWidth((int) (screenWidth * 0.88));//设置Layout的宽度
        }

        // Rounded to the nearest step so the bar position matches the speed text.
        int progress = (int) Math.round((PrefsHelper.getFloatPref("play_speed", 1.0f)
                - 0.3) * 10);
        speedText.setText(PrefsHelper.getFloatPref("play_speed", 1.0f) + "X");
        // 17 as the max gives 18 steps, and step p stands for (p + 3) / 10: 0 is 0.3x, 7 is 1.0x
        // and 17 is 2.0x. A stored 1.24 puts the bar on step 9 while the label reads 1.24X.
        speedSeekBar.setMax(17);
        speedSeekBar.setProgress(progress);
        speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        slowButton.setOnClickListener(new SpeedSlowClickListener(this));
        normalButton.setOnClickListener(new SpeedNormalClickListener(this));
        fastButton.setOnClickListener(new SpeedFastClickListener(this));
        closeButton.setOnClickListener(new SpeedCloseClickListener(this));

        setOnShowListener(new SpeedShowListener(this));
    }

    /**
     * Does not move the seek bar, so each preset button sets the progress itself before calling
     * this.
     */
    void setSpeedValue(float speed) {
        speedText.setText(speed + "X");
        if (speedListener != null) {
            speedListener.onSpeedChanged(speed);
        }
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * With no listener set, changes only update the label.
     */
    public void setSpeedListener(SpeedChangeListener speedListener) {
        this.speedListener = speedListener;
    }

    /**
     * animDuration stays -1 within this class, so the effect runs for 700 ms on the content
     * layout.
     */
    void playEffect(Effectstype effecttype) {
        final BaseEffects animator = effecttype.getAnimator();
        if (animDuration != -1) {
            animator.setDuration(Math.abs(animDuration));
        } else {
            animator.setDuration(Math.abs(700));
        }
        animator.start(contentLayout);
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
