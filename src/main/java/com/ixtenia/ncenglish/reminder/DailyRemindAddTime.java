/*
 * Edits the list of remind times shared with DailyRemindAdd. onCreate reuses DailyRemindAdd.times
 * when it has entries, and the adapter shows rows through bindItem. Picked times come back in
 * onTimeSet as zero-padded HH:mm strings. When editing is set, a result replaces the entry at
 * editIndex instead of being appended, and onPause writes the list back to the static field.
 */
package com.ixtenia.ncenglish.reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * choosing the remind times
 */
public class DailyRemindAddTime extends ThemedActivity implements TimePickerDialog.OnTimeSetListener
{
    private ListView listView;

    TimeListAdapter adapter;

    /**
     * When reused, this is the same list object as DailyRemindAdd.times, so changes reach it even
     * before onPause.
     */
    List<String> times = null;

    private String[] hours;

    private String[] minutes;

    /**
     * Index replaced by the next picker result while editing is true; onTimeSet resets both after
     * every pick.
     */
    int editIndex;

    boolean editing;

    public void showTimePicker(int hour, int minute)
    {
        // Registers this activity as the callback, so the chosen time arrives in onTimeSet.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, hour, minute, false, false);
        timePickerDialog.setVibrate(true);
        timePickerDialog.show(getSupportFragmentManager(), "date");
    }

    public void bindItem(TimeViewHolder holder, int position)
    {

        // An empty entry leaves whatever text the holder already shows.
        if (CommonUtils.isNotEmpty(times.get(position)))
        {
            holder.timeText.setText(times.get(position));
        }

        // A new listener per bind captures the current position of the row to remove.
        holder.iconView.setOnClickListener(new RemoveTimeClickListener(this, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time);
        initTitleBar(R.string.choose_time);

        // An empty shared list is replaced by a new one, so only a non-empty list is shared by
        // reference.
        if ((DailyRemindAdd.times != null) && (DailyRemindAdd.times.size() >= 1))
        {
            times = DailyRemindAdd.times;
        }
        else
        {
            times = new ArrayList<String>();
        }

        // Builds two-digit labels, e.g. 7 becomes "07" and 15 stays "15", for hours 00–23 and
        // minutes 00–59.
        hours = new String[24];
        for (int i = 0; i <= 23; i++)
        {
            if (i <= 9)
            {
                hours[i] = "0" + String.valueOf(i);
            }
            else
            {
                hours[i] = String.valueOf(i);
            }
        }

        minutes = new String[60];
        for (int i = 0; i <= 59; i++)
        {
            if (i <= 9)
            {
                minutes[i] = "0" + String.valueOf(i);
            }
            else
            {
                minutes[i] = String.valueOf(i);
            }
        }

        btnRight.setImageResource(R.drawable.menu_icon_bottom);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new AddTimeClickListener(this));

        listView = (ListView) findViewById(R.id.repeat_list_view);
        adapter = new TimeListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initViewsAndEvents()
    {
    }

    @Override
    protected void onPause()
    {
        DailyRemindAdd.times = times;
        super.onPause();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute)
    {
        // Pads to HH:mm, e.g. hour 9 and minute 5 give "09:05", the form that DailyRemindAdd joins
        // into the stored string.
        String _minute = minute <= 9 ? "0" + minute : "" + minute;
        String _hour = hourOfDay <= 9 ? "0" + hourOfDay : "" + hourOfDay;
        String time = new StringBuilder(_hour).append(":").append(_minute).toString();
        // Duplicates are rejected by string equality. Editing an entry to its own time also shows
        // the toast and leaves the list unchanged.
        if (!times.contains(time))
        {
            if (editing)
            {
                times.set(editIndex, time);
            }
            else
            {
                times.add(time);
            }

            adapter.notifyDataSetChanged();
        }
        else
        {
            showToast("不能设置重复的时间!");
        }

        // Edit state is cleared in both branches, so the next pick appends unless editing is set
        // again.
        editing = false;
        editIndex = 0;
    }
}
