/*
 * A pull-to-refresh header for the cube PtrFrameLayout that swaps its arrow, progress spinner and
 * title text as the frame reports each stage through the PtrUIHandler callbacks. When a refresh
 * completes, it stores the current time in private shared preferences under lastUpdateTimeKey.
 * updateLastUpdateTime later turns that stamp into a "last updated N seconds, minutes or hours
 * ago" line. The timeTask is started when pulling begins and stopped on reset and when refreshing
 * starts.
 */
package com.ixtenia.framework.reflesh;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 默认刷新头部：箭头、提示文字、上次更新时间
 */
public class RefreshHeader extends FrameLayout implements PtrUIHandler {

    /**
     * Preference key for this header's timestamp. It stays null until a non-empty key is set, and
     * while it is null, completion saves no time.
     */
    String lastUpdateTimeKey;
    private final SharedPreferences prefs;
    private final TextView titleView;
    private final TextView lastUpdateView;
    private final View arrowView;
    private final View progressView;
    private final AutoRefreshTask timeTask = new AutoRefreshTask(this);

    public RefreshHeader(Context context) {
        super(context);
        prefs = context.getSharedPreferences("ptr_last_update", Context.MODE_PRIVATE);
        LayoutInflater.from(context).inflate(R.layout.cube_ptr_classic_default_header, this);
        titleView = (TextView) findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        lastUpdateView = (TextView) findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        arrowView = findViewById(R.id.ptr_classic_header_rotate_view);
        progressView = findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        // Puts the views into their idle state at construction. onUIReset never reads its frame
        // argument, so null is accepted here.
        onUIReset(null);
    }

    public void setLastUpdateTimeKey(String key) {
        // Null or empty keys are ignored, so any earlier key is kept.
        if (!TextUtils.isEmpty(key)) {
            lastUpdateTimeKey = key;
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the object's class name, so all instances of one class share one timestamp.
        // The object must be non-null.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    /**
     * 显示距上次刷新的时间
     */
    void updateLastUpdateTime() {
        long last = prefs.getLong(lastUpdateTimeKey, -1);
        // A missing stamp reads as -1, and then the whole line is hidden.
        if (last <= 0) {
            lastUpdateView.setVisibility(GONE);
            return;
        }
        long seconds = (System.currentTimeMillis() - last) / 1000;
        Context context = getContext();
        // The unit is chosen by age, with integer division truncating. For example, 45 s shows 45
        // with the seconds suffix, 150 s shows 2 minutes, and 7300 s shows 2 hours.
        String ago = seconds < 60 ? seconds + context.getString(R.string.cube_ptr_seconds_ago)
                : seconds < 3600 ? seconds / 60 + context.getString(R.string.cube_ptr_minutes_ago)
                : seconds / 3600 + context.getString(R.string.cube_ptr_hours_ago);
        lastUpdateView.setText(context.getString(R.string.cube_ptr_last_update) + ago);
        lastUpdateView.setVisibility(VISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        arrowView.setRotation(0);
        arrowView.setVisibility(VISIBLE);
        progressView.setVisibility(INVISIBLE);
        // Stops the timer so that an idle header does no background work.
        timeTask.stop();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        titleView.setText(R.string.cube_ptr_pull_down_to_refresh);
        timeTask.start();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        arrowView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
        titleView.setText(R.string.cube_ptr_refreshing);
        timeTask.stop();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressView.setVisibility(INVISIBLE);
        titleView.setText(R.string.cube_ptr_refresh_complete);
        // Nothing is saved without a key, so later pulls show no last-update line.
        if (lastUpdateTimeKey != null) {
            prefs.edit().putLong(lastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Reacts only while the frame is in the prepare status, before refreshing has begun.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // The hint flips to "release" once the pull reaches the frame's refresh offset. E.g.
            // with an offset of 120 px, pulling to 130 px turns the arrow 180 degrees, and pulling
            // back below 120 px restores it.
            boolean release = indicator.getCurrentPosY() >= frame.getOffsetToRefresh();
            titleView.setText(release ? R.string.cube_ptr_release_to_refresh : R.string.cube_ptr_pull_down_to_refresh);
            arrowView.setRotation(release ? 180 : 0);
        }
    }
}
