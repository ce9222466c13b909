/*
 * Form for creating or editing one reminder. The form state is split in two. Static fields
 * (remindText, ringtoneUri, times, repeatRule) are shared with other screens, and the time and
 * repeat screens write times and repeatRule in their onPause. The instance alarm holds id,
 * enabled, vibrate and ringtone. onCreate clears the statics and, when an alarm_id extra is given,
 * fills them from the stored alarm. onResume redraws the form from the statics, and saveAlarm
 * checks the text and time, merges both sources into a new Alarm, and inserts or updates it by id.
 */
package com.ixtenia.ncenglish.reminder;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.user.UserModifter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.alert.Alarm;
import com.ixtenia.ncenglish.util.alert.AlarmLoader;
import com.ixtenia.ncenglish.util.alert.RepeatRule;

import java.util.ArrayList;
import java.util.List;

/**
 * add or edit a daily remind
 */
public class DailyRemindAdd extends ThemedActivity implements View.OnClickListener
{
    /**
     * After a successful save this is null, and onCreate resets it to "" only when it is not null,
     * so a form opened after a save starts with null.
     */
    public static String remindText = "";

    public static Uri ringtoneUri = null;

    /**
     * Holds HH:mm strings; DailyRemindAddTime reuses this same list object when it is not empty
     * and writes its list back here on pause.
     */
    public static List<String> times = new ArrayList<String>();

    public static RepeatRule repeatRule = null;

    private TextView timeText, repeatText, ringtoneText, contentText;

    private RelativeLayout timeLayout, repeatLayout, ringtoneLayout, contentLayout, switchLayout;

    private ImageView switchIcon;

    /**
     * Keeps the fields not held in statics; an id of -1 makes saveAlarm insert a new row instead
     * of updating one.
     */
    private Alarm alarm;

    private int alarmId;

    /**
     * saving alarm
     */
    final void saveAlarm()
    {
        // A form left without a repeat choice is saved with RepeatRule(0), and that default is
        // also written back to the static field.
        if (repeatRule == null)
        {
            repeatRule = new RepeatRule(0);
        }

        // 检查是否有指定用户提示信息
        if (!CommonUtils.isNotEmpty(remindText))
        {
            showToast("请输入提醒内容!");
            return;
        }

        // Builds the stored times string from the shown text by removing the "无" placeholder and
        // every space, e.g. " | 08:00 | 21:30 | " becomes "|08:00|21:30|", which onCreate later
        // splits on "|".
        String timeString = timeText.getText().toString().replace("无", "")
                .replace(" ", "");

        // 检查是否有指定指定时间
        if (!CommonUtils.isNotEmpty(timeString))
        {
            showToast("请输入提醒时间!");
            return;
        }

        // build the alarm to store
        Alarm newAlarm = new Alarm();
        // id, enabled, vibrate and ringtone come from the loaded or blank alarm, so an edit keeps
        // its id and on/off state.
        newAlarm.id = alarm.id;
        newAlarm.enabled = alarm.enabled;
        newAlarm.repeat = repeatRule;
        newAlarm.vibrate = alarm.vibrate;
        newAlarm.content = remindText;
        newAlarm.ringtone = alarm.ringtone;
        newAlarm.times = timeString;

        long rows = -1;
        if (newAlarm.id == -1)
        {
            rows = AlarmLoader.addAlarm(this, newAlarm);
        }
        else
        {
            rows = AlarmLoader.updateAlarm(this, newAlarm);
        }

        // A result of at least 1 counts as success and closes the form; anything less keeps the
        // form open and shows a toast.
        if (rows >= 1)
        {
            // set the required data to null
            remindText = null;
            // After this, times is null, so readers of DailyRemindAdd.times must handle null, as
            // refreshViews and DailyRemindAddTime do.
            times = null;

            // finishing current activity and to previous activity
            onBackClick();
        }
        else
        {
            showToast("failed to add alarm!");
        }
    }

    /**
     * Redraws the form from the static fields, so choices made on the time and repeat screens
     * appear when this activity resumes.
     */
    public void refreshViews()
    {
        if (CommonUtils.isNotEmpty(remindText))
        {
            contentText.setText(remindText);
        }
        else
        {
            contentText.setText("");
        }

        // 设置提醒时间
        if ((times != null) && (times.size() >= 1))
        {
            StringBuffer buffer = new StringBuffer();
            // The text starts as " | " (3 chars), and each non-empty time appends itself plus " |
            // ". A length of 7 or more therefore means at least one time was added, e.g. "08:00"
            // gives " | 08:00 | " of length 11.
            buffer.append(" | ");

            for (int i = 0; i < times.size(); i++)
            {
                if (CommonUtils.isNotEmpty(times.get(i)))
                {
                    buffer.append(times.get(i)).append(" | ");
                }
            }

            if (buffer.toString().length() >= 7)
            {
                timeText.setText(buffer.toString());
            }
            else
            {
                timeText.setText("");
            }
        }
        else
        {
            // 如果没有指定提醒时间，设置为空
            timeText.setText("");
        }

        // 设置重复设定
        if (repeatRule != null)
        {
            repeatText.setText(repeatRule.describe(this, true));
        }
        else
        {
            // With no rule chosen yet, the label shows the ring-once text.
            repeatText.setText("只响一次");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);

        initTitleBar(R.string.add_reminder);

        // clear the form
        if (remindText != null)
        {
            remindText = "";
        }
        times = new ArrayList<String>();
        ringtoneUri = null;
        repeatRule = null;

        btnRight.setVisibility(View.VISIBLE);

        // init layout items
        switchIcon = (ImageView) findViewById(R.id.add_reminder_switch_icon);
        timeText = (TextView) findViewById(R.id.add_reminder_time_text);
        repeatText = (TextView) findViewById(R.id.add_reminder_repeat_text);
        ringtoneText = (TextView) findViewById(R.id.add_reminder_ringtone_text);
        contentText = (TextView) findViewById(R.id.add_reminder_content_text);
        timeLayout = (RelativeLayout) findViewById(R.id.add_reminder_time_layout);
        repeatLayout = (RelativeLayout) findViewById(R.id.add_reminder_repeat_layout);
        ringtoneLayout = (RelativeLayout) findViewById(R.id.add_reminder_ringtone_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.add_reminder_content_layout);
        switchLayout = (RelativeLayout) findViewById(R.id.add_reminder_switch_layout);

        // bind the click event handler
        timeLayout.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        ringtoneLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        switchLayout.setOnClickListener(this);

        // A fresh list is made before the edit branch fills it, so times never carries entries
        // from an earlier form.
        times = new ArrayList<String>();
        // alarm_id picks the mode: -1, which is also the result when the extra is absent, creates
        // a reminder, and any other value loads that alarm.
        alarmId = getIntent().getIntExtra("alarm_id", -1);

        if (alarmId == -1)
        {
            // creating an alarm
            btnRight.setImageResource(R.drawable.menu_icon_file);
            alarm = new Alarm();
        }
        else
        {
            // editing an alarm
            btnRight.setImageResource(R.drawable.menu_icon_file);
            alarm = AlarmLoader.getAlarm(getContentResolver(), alarmId);
            // When the id matches no stored alarm, a blank Alarm is used so that alarm stays
            // non-null for the reads that follow.
            if (alarm == null)
            {
                alarm = new Alarm();
            }

            ringtoneUri = alarm.ringtone;
            repeatRule = alarm.repeat;
            repeatText.setText(alarm.repeat.describe(this, true));
            if (alarm.vibrate)
                switchIcon.setBackgroundResource(R.drawable.icon_switch_on);
            else
                switchIcon.setBackgroundResource(R.drawable.icon_switch_off);

            remindText = alarm.content;
            if (CommonUtils.isNotEmpty(alarm.times))
            {
                // Stored times are "|"-separated. Splitting "|08:00|21:30|" gives "", "08:00" and
                // "21:30"; the empty part is skipped and trim removes padding.
                String[] dates = alarm.times.split("\\|");
                for (int i = 0; i < dates.length; i++)
                {
                    if (CommonUtils.isNotEmpty(dates[i]))
                        times.add(dates[i].trim());
                }

                // Shows the raw stored string for now; refreshViews, which runs next in onResume,
                // rebuilds this text from the times list.
                timeText.setText(new StringBuilder(alarm.times).toString());
            }
            else
            {
                timeText.setText("08:00");
            }

            contentText.setText(alarm.content);
        }
        ringtoneText.setText(RingtoneManager.getRingtone(this, alarm.ringtone).getTitle(this));

        // binding the save click handler
        btnRight.setOnClickListener(new DailyRemindAddSaveListener(this));
    }

    @Override
    protected void onResume()
    {
        // refreshViews runs before super.onResume, both after onCreate and on every return from a
        // sub-screen.
        refreshViews();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 matches the ringtone picker started in onClick; other results go straight
        // to super.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null)
        {
            try
            {
                // If reading the picked URI or its title throws, the default ringtone is tried
                // next. If that also fails, the label reads "unknown".
                Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                alarm.ringtone = pickedUri;
                ringtoneText.setText(RingtoneManager.getRingtone(DailyRemindAdd.this, alarm.ringtone)
                        .getTitle(DailyRemindAdd.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                try
                {
                    alarm.ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    ringtoneText.setText(RingtoneManager.getRingtone(DailyRemindAdd.this, alarm.ringtone).getTitle(
                            DailyRemindAdd.this));
                }
                catch (Exception e1)
                {
                    ringtoneText.setText("unknown");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.add_reminder_content_layout:
            startActivity(new Intent(DailyRemindAdd.this, UserModifter.class).putExtra("tag", "alert").putExtra(
                    "text", contentText.getText().toString().trim()));
            onStartAnim();
            break;

        case R.id.add_reminder_time_layout:
            startActivity(new Intent(DailyRemindAdd.this, DailyRemindAddTime.class));
            onStartAnim();
            break;
        case R.id.add_reminder_repeat_layout:
            startActivity(new Intent(DailyRemindAdd.this, DailyRemindAddRepeat.class));
            onStartAnim();
            break;
        case R.id.add_reminder_ringtone_layout:
            try
            {
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                // Asks the picker for ringtone sounds and offers both a default and a silent
                // entry; the answer comes back in onActivityResult with request code 1.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
                this.startActivityForResult(intent, 1);
            }
            catch (Exception e)
            {
            }
            break;
        case R.id.add_reminder_switch_layout:
            // Vibrate changes only on the alarm object and its icon here; it is stored when
            // saveAlarm copies alarm.vibrate.
            if (alarm.vibrate)
            {
                switchIcon.setBackgroundResource(R.drawable.icon_switch_off);
                alarm.vibrate = false;
            }
            else
            {
                switchIcon.setBackgroundResource(R.drawable.icon_switch_on);
                alarm.vibrate = true;
            }
            break;
        }
    }

    @Override
    protected void initViewsAndEvents()
    {
    }
}
