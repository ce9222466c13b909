/*
 * Lists the stored reminders and lets the user add, switch on or off, or delete them. onResume
 * starts a reload on a new thread through DailyRemindLoader each time the screen returns. The
 * helper listener and loader classes receive this activity and work on its fields. Deleting and
 * switching update the store through AlarmLoader and the in-memory alarms list, then refresh the
 * adapter.
 */
package com.ixtenia.ncenglish.reminder;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.alert.Alarm;
import com.ixtenia.ncenglish.util.alert.AlarmLoader;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

/**
 * daily remind activity
 */
public class DailyRemind extends ThemedActivity
{
    ListView listView;

    DailyRemindAdapter adapter;

    EmptyLayout emptyLayout;

    /**
     * Null until a load fills it, and deleteAlarm and setAlarmEnabled index into it, so those
     * calls depend on a finished load.
     */
    List<Alarm> alarms = null;

    Handler handler = new DailyRemindListHandler(this);

    /** load alarms in background */
    public void loadAlarms()
    {
        // Each call starts a new thread, and because onResume calls it on every return, reminders
        // saved in DailyRemindAdd appear when the user comes back.
        new Thread(new DailyRemindLoader(this)).start();
    }

    /**
     * deleting the specified alarm
     * 
     * @param position specifed position
     */
    public void deleteAlarm(int position)
    {
        // The stored row is removed by the alarm's id before the list entry is dropped, because
        // the id can no longer be read once the element is removed.
        AlarmLoader.removeAlarm(this, alarms.get(position).id);
        alarms.remove(position);
        adapter.notifyDataSetChanged();

        // Removing the last reminder leaves size 0, and the empty placeholder is then shown.
        if (alarms.size() < 1)
        {
            emptyLayout.showEmpty();
        }
    }

    /**
     * set the status(off or on)
     * 
     * @param enabled status
     * @param position specified position
     */
    public void setAlarmEnabled(boolean enabled, int position)
    {
        // The cached Alarm is changed in place, so the adapter redraws the new state without a
        // reload from storage.
        alarms.get(position).enabled = enabled;
        AlarmLoader.setEnabled(this, alarms.get(position).id, enabled);
        adapter.notifyDataSetChanged();
    }

    /**
     * showing dialog with the delete option
     * 
     * @param position specified position
     */
    public void showDeleteDialog(final int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        // The dialog has a single item, so a tap always reports index 0, and position is captured
        // to say which alarm to delete.
        builder.setItems(new String[] { "删除该记录" }, new DailyRemindDialogClickListener(this, position));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_remind);

        initTitleBar(R.string.daily_remind);
        listView = (ListView) findViewById(R.id.daily_remind_list_view);
        // init empty view
        emptyLayout = (EmptyLayout) findViewById(R.id.layout_empty);
        emptyLayout.setInfoView(listView);
        listView.setDividerHeight(CommonUtils.dpToPx(this, 10));

        btnRight.setImageResource(R.drawable.menu_icon_bottom);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new DailyRemindAddClickListener(this));

        // The cast needs the list's parent in the layout to be a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.topMargin = CommonUtils.dpToPx(this, 10);
        layoutParams.bottomMargin = CommonUtils.dpToPx(this, 10);
        layoutParams.leftMargin = CommonUtils.dpToPx(this, 10);
        layoutParams.rightMargin = CommonUtils.dpToPx(this, 10);
        listView.setLayoutParams(layoutParams);

        listView.setOnItemClickListener(new DailyRemindItemClickListener(this));
        listView.setOnItemLongClickListener(new DailyRemindItemLongClickListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadAlarms();
    }

    @Override
    protected void initViewsAndEvents()
    {
    }
}
