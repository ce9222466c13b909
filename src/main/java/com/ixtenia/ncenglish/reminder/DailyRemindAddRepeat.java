/*
 * Edits the repeat setting of the reminder form through the shared DailyRemindAdd.repeatRule. The
 * checked map uses key 0 for the non-custom rule and keys 1 to 7 for the rule's days. onCreate
 * fills the map from the static rule, and RepeatAdapter shows it. onPause turns the map back into
 * a RepeatRule and writes it to the static field, so the form sees it on resume.
 */
package com.ixtenia.ncenglish.reminder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.alert.RepeatRule;

import java.util.HashMap;
import java.util.Map;

/**
 * this is the Activity class for alarm repeat settings
 */
@SuppressLint("UseSparseArrays")
public class DailyRemindAddRepeat extends ThemedActivity
{
    private ListView listView;

    String[] weekNames = null;

    RepeatAdapter adapter;

    private RepeatRule repeatRule = null;

    /**
     * Key i for 1 to 7 holds day i-1 of the rule, and the map's size bounds the loop in onPause.
     */
    Map<Integer, Boolean> checked = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        initTitleBar(R.string.daily_remind_add_repeat);

        weekNames = getResources().getStringArray(R.array.arr_week_options);
        // The week array length is only the initial capacity; the entries put below decide the
        // real size.
        checked = new HashMap<Integer, Boolean>(weekNames.length);

        if (DailyRemindAdd.repeatRule == null)
        {
            for (int i = 0; i < 8; i++)
            {
                checked.put(i, false);
            }

            checked.put(0, true);
        }
        else
        {
            if (!DailyRemindAdd.repeatRule.isCustom())
            {
                checked.put(0, true);
                for (int i = 1; i <= 7; i++)
                {
                    checked.put(i, false);
                }
            }
            else
            {
                checked.put(0, false);
                // Day i of the rule goes to key i+1, so a days array shorter than seven leaves the
                // later keys unset.
                boolean[] array = DailyRemindAdd.repeatRule.getDays();
                for (int i = 0; i < array.length; i++)
                {
                    checked.put(i + 1, array[i]);
                }
            }
        }

        listView = (ListView) findViewById(R.id.repeat_list_view);
        adapter = new RepeatAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initViewsAndEvents()
    {
    }

    @Override
    protected void onPause()
    {
        // get(0) is unboxed, so key 0 must be present, which every branch of onCreate ensures.
        if (checked.get(0))
        {
            repeatRule = new RepeatRule(0);
        }
        else
        {
            // Key i sets day i-1, e.g. keys 2 and 6 checked set days 1 and 5 of the new rule.
            repeatRule = new RepeatRule(0);
            for (int i = 1; i < checked.size(); i++)
            {
                repeatRule.setDay(i - 1, checked.get(i));
            }
        }
        // Written on pause so the rule is in place before DailyRemindAdd resumes and refreshViews
        // reads it.
        DailyRemindAdd.repeatRule = repeatRule;
        super.onPause();
    }

}
