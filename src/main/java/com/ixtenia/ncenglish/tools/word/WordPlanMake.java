/*
 * Lets the user set a study plan for a word book, either by picking an end date or by picking a
 * daily word count, and previews the derived numbers before saving. Both dialogs share the pick
 * fields, selection and the four plan numbers. Each preview method recomputes them and writes
 * styled text into whichever preview views the latest dialog inflated. loadOptions must run before
 * either dialog opens, because it fills the count list and the default date. savePlan writes the
 * current numbers into the book's remark as JSON, stores the book, sets the refresh flag on
 * WordPlan, broadcasts and closes.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.widget.WheelView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WordPlanMake extends ThemedActivity implements View.OnClickListener
{
    private RelativeLayout dateLayout;
    private RelativeLayout countLayout;
    private TextView titleView;
    private TextView previewTopView;
    private TextView previewBottomView;

    /**
     * Book passed in the "bean" extra; both preview methods parse its book count as an integer,
     * and it is written into the saved plan as "wc".
     */
    private WordBookBean bookBean;
    /**
     * Passed in the "catalog" extra and saved as the quoted "fa" value of the plan JSON.
     */
    private String catalog;
    /**
     * Daily-count choices shown in the wheel and filled by loadOptions; entries are parsed with
     * Integer.parseInt, so each must be a plain positive number.
     */
    private List<String> countOptions;
    /**
     * selection holds the wheel position including this offset, so the list index is selection -
     * wheelOffset; the default selection 11 maps to index 9, which is "50".
     */
    private int wheelOffset = 2;
    int selection = wheelOffset;
    /**
     * Date picked in the date dialog, in Calendar field form with a zero-based month; the defaults
     * come from loadOptions.
     */
    int pickYear;
    int pickMonth;
    int pickDay;

    private int planDays;// 学习天数
    private int dailyCount;// 每日学习的单词量
    private int threeTimesCount;// 每日单词量的3倍
    private int fourTimesCount;// 每日单词量的4倍

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_plan_make);
        Intent intent = getIntent();
        bookBean = (WordBookBean) intent.getSerializableExtra("bean");
        catalog = intent.getStringExtra("catalog");

        initTitleBar(R.string.plan_make_title);
        initViews();
        titleView.setText(bookBean.getBookName() + "(" + bookBean.getBookCount() + "");
    }

    public void initViews()
    {
        titleView = (TextView) findViewById(R.id.word_plan_make_title);
        countLayout = (RelativeLayout) findViewById(R.id.word_plan_make_count);
        dateLayout = (RelativeLayout) findViewById(R.id.word_plan_make_date);
        DayNightTheme.applyStateBackground(dateLayout, "", false);
        DayNightTheme.applyBackgroundStyle6(countLayout);
        countLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.word_plan_make_count:
                showCountDialog();
                break;
            case R.id.word_plan_make_date:
                showDateDialog();
                break;
        }
    }

    /**
     * 加载时间选择
     */
    @TargetApi(11)
    public void showDateDialog()
    {
        // Each dialog inflates fresh views and repoints previewTopView and previewBottomView at
        // them, so preview updates always go to the dialog opened last.
        View view = LayoutInflater.from(this).inflate(R.layout.word_plan_date_select, null);
        DatePicker dateView = (DatePicker) view.findViewById(R.id.datePicker);
        previewTopView = (TextView) view.findViewById(R.id.word_plan_make_preview_area_top);
        previewBottomView = (TextView) view.findViewById(R.id.word_plan_make_preview_area_bottom);

        // setCalendarViewShown, setMinDate and setMaxDate need API 11, hence the version guard; on
        // older devices the picker has no range limits.
        if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB))
        {
            dateView.setCalendarViewShown(false);

            Calendar calendarMin = GregorianCalendar.getInstance(Locale.getDefault());
            // The allowed range runs from today at midnight to the same date one year later, so
            // past days cannot be picked where the guard applies.
            calendarMin.set(calendarMin.get(Calendar.YEAR), calendarMin.get(Calendar.MONTH), calendarMin.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

            Calendar calendarMax = GregorianCalendar.getInstance(Locale.getDefault());
            calendarMax.set(calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH), calendarMax.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            calendarMax.add(Calendar.YEAR, 1);

            dateView.setMinDate(calendarMin.getTimeInMillis());
            dateView.setMaxDate(calendarMax.getTimeInMillis());
        }

        dateView.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);// 设置不可编辑
        // Starts at the stored pick and copies every change back into the pick fields, recomputing
        // the preview each time.
        dateView.init(pickYear, pickMonth, pickDay, new DatePicker.OnDateChangedListener()
        {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                pickYear = year;
                pickMonth = monthOfYear;
                pickDay = dayOfMonth;
                updatePreviewByDate();
            }
        });

        // Fills the preview once for the initial date, because the listener fires only on changes.
        updatePreviewByDate();
        // Saving is left to the positive-button listener object; cancel does nothing, so the plan
        // numbers keep whatever the last preview computed.
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("").setView(view).setPositiveButton(R.string.ok, new WordPlanMakeDialogPositiveListener(this)).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        }).create().show();
    }

    public void showCountDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.word_plan_count_select, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.word_plan_preview_wheel);
        previewTopView = (TextView) view.findViewById(R.id.word_plan_make_preview_area_top);
        previewBottomView = (TextView) view.findViewById(R.id.word_plan_make_preview_area_bottom);
        previewTopView.setVisibility(View.VISIBLE);
        previewBottomView.setVisibility(View.VISIBLE);
        wheelView.setOffset(wheelOffset);
        wheelView.setItems(countOptions);
        // The wheel is given the index without the offset; updatePreviewByCount subtracts the
        // offset from what the wheel reports back.
        wheelView.setSeletion(selection - wheelOffset);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {

            @Override
            public void onSelected(int selectedIndex, String item)
            {
                // Stored exactly as the wheel reports it; updatePreviewByCount subtracts
                // wheelOffset, so this index is treated as already including the offset.
                selection = selectedIndex;
                updatePreviewByCount();
            }
        });

        // Fills the preview for the current selection before any wheel movement.
        updatePreviewByCount();
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("每日学习数量").setView(view).setPositiveButton(R.string.ok, new WordPlanMakeDialogNeutralListener(this)).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        }).create().show();
    }

    public void updatePreviewByDate()
    {
        Calendar calendarMin = GregorianCalendar.getInstance(Locale.getDefault());
        Calendar calendarPick = GregorianCalendar.getInstance(Locale.getDefault());
        calendarPick.set(pickYear, pickMonth, pickDay);

        // Days from now to the picked date; the picked calendar keeps the current time of day,
        // since only its date fields are set.
        planDays = CommonUtils.daysBetween(calendarMin.getTime(), calendarPick.getTime());
        // A past date shows a toast and leaves all plan numbers and both previews as the last
        // valid pick set them.
        if (planDays < 0)
        {
            showToast("不能是过去的时间!");
        }
        else
        {
            // Picking today gives zero days, which is raised to one so the division below is never
            // by zero.
            if (planDays == 0)
            {
                planDays = 1;
            }
            // Integer division drops the remainder: 1000 words over 30 days gives 33 a day, and
            // 132 and 99 for the four- and three-times counts.
            dailyCount = Integer.parseInt(bookBean.getBookCount()) / planDays;
            fourTimesCount = dailyCount * 4;
            threeTimesCount = dailyCount * 3;

            String textMain = "" + dailyCount + "";
            String textSub = "" + fourTimesCount + "" + threeTimesCount + "";
            // Span offsets follow where the numbers stand in the texts.
            int indexMain = textMain.indexOf(String.valueOf(dailyCount));
            int indexFirst = textSub.indexOf(String.valueOf(fourTimesCount));
            // The search starts after the first number, so equal numbers get separate spans; with
            // 10 words over 30 days every count is 0, and the second "0" is found past the first.
            int indexThree = textSub.indexOf(String.valueOf(threeTimesCount), indexFirst + String.valueOf(fourTimesCount).length());
            SpannableString styledText = new SpannableString(textMain);
            // Each number gets a 51-pixel size span and a colour span that cover exactly its
            // digits.
            styledText.setSpan(new AbsoluteSizeSpan(51), indexMain, String.valueOf(dailyCount).length() + indexMain, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexMain, String.valueOf(dailyCount).length() + indexMain, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            previewTopView.setText(styledText);

            SpannableString styledText2 = new SpannableString(textSub);
            styledText2.setSpan(new AbsoluteSizeSpan(51), indexFirst, String.valueOf(fourTimesCount).length() + indexFirst, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText2.setSpan(new AbsoluteSizeSpan(51), indexThree, indexThree + String.valueOf(threeTimesCount).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText2.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexFirst, String.valueOf(fourTimesCount).length() + indexFirst,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            styledText2.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexThree,
                    indexThree + String.valueOf(threeTimesCount).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            previewBottomView.setText(styledText2);
        }
    }

    public void updatePreviewByCount()
    {
        // Example: selection 11 gives index 9, which is "50"; a 1000-word book then takes 1000 /
        // 50 = 20 days, with 200 and 150 as the four- and three-times counts.
        dailyCount = Integer.parseInt(countOptions.get(selection - wheelOffset));
        fourTimesCount = dailyCount * 4;
        threeTimesCount = dailyCount * 3;
        // Integer division, so leftover words do not add an extra day: 1010 words at 50 a day
        // still gives 20 days.
        planDays = Integer.parseInt(bookBean.getBookCount()) / dailyCount;
        String textMain = "预计完成时间 " + planDays + "";
        String textSub = "" + dailyCount + "" + fourTimesCount + "" + threeTimesCount + "";
        SpannableString styledText = new SpannableString(textMain);
        // Offset 7 is the length of the fixed prefix in textMain, six characters plus the space,
        // so the spans cover only the day count.
        styledText.setSpan(new AbsoluteSizeSpan(51), 7, String.valueOf(planDays).length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(getColor(this, 1)), 7, String.valueOf(planDays).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        previewTopView.setText(styledText);

        // Span offsets follow where the numbers stand in the text.
        int indexFirst = textSub.indexOf(String.valueOf(dailyCount));
        // Each search starts past the previous number, so a repeated digit string is matched at
        // the right occurrence.
        int indexSecond = textSub.indexOf(String.valueOf(fourTimesCount), indexFirst + String.valueOf(dailyCount).length());
        int indexThree = textSub.indexOf(String.valueOf(threeTimesCount), indexSecond + String.valueOf(fourTimesCount).length());
        SpannableString styledText2 = new SpannableString(textSub);
        styledText2.setSpan(new AbsoluteSizeSpan(51), indexFirst, String.valueOf(dailyCount).length() + indexFirst, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText2.setSpan(new AbsoluteSizeSpan(51), indexSecond, indexSecond + String.valueOf(fourTimesCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText2.setSpan(new AbsoluteSizeSpan(51), indexThree, indexThree + String.valueOf(threeTimesCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText2.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexFirst, String.valueOf(dailyCount).length() + indexFirst, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText2.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexSecond, indexSecond + String.valueOf(fourTimesCount).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText2.setSpan(new ForegroundColorSpan(getColor(this, 1)), indexThree, indexThree + String.valueOf(threeTimesCount).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        previewBottomView.setText(styledText2);
    }

    /**
     * Sets the default date two months from today and builds the count list: fourteen small values
     * from 5 to 90, then 100 to 600 in steps of 25, then four more entries.
     */
    public void loadOptions()
    {
        Calendar pickCalendar = Calendar.getInstance(Locale.getDefault());
        pickCalendar.add(Calendar.MONTH, 2);
        pickYear = pickCalendar.get(Calendar.YEAR);
        pickMonth = pickCalendar.get(Calendar.MONTH);
        pickDay = pickCalendar.get(Calendar.DAY_OF_MONTH);

        // Index 9 of the list built below is "50".
        selection = wheelOffset + 9;// 默认选择50
        countOptions = new ArrayList<String>();
        String[] smallArray = new String[] {"5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "60", "70", "80", "90"};
        for (int i = 0; i < smallArray.length; i++)
        {
            countOptions.add(smallArray[i]);
        }
        for (int i = 100; i <= 600; i += 25)
        {
            countOptions.add(i + "");
        }
        countOptions.add("450");
        countOptions.add("500");
        countOptions.add("550");
        countOptions.add("600");
    }

    @Override
    protected void initViewsAndEvents()
    {
        // loadOptions runs here, so the count list and the default date exist before a dialog can
        // open.
        loadOptions();
    }

    public void savePlan(int dbType)
    {
        Calendar calendarMin = GregorianCalendar.getInstance(Locale.getDefault());
        // The end date is today at midnight plus planDays days, stored in milliseconds as "ed".
        calendarMin.set(calendarMin.get(Calendar.YEAR), calendarMin.get(Calendar.MONTH), calendarMin.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendarMin.add(Calendar.DAY_OF_MONTH, planDays);
        WordDao wordDao = new WordDao();
        StringBuffer sbInfo = new StringBuffer();
        // The JSON is built by hand and only catalog is escaped, through JSONObject.quote; the
        // numbers and the book count go in raw, so getBookCount must be numeric for the result to
        // be valid JSON.
        sbInfo.append("{\"rt\":").append(dbType).append(",");
        sbInfo.append("\"fa\":").append(JSONObject.quote(catalog)).append(",");
        sbInfo.append("\"dc\":").append(dailyCount).append(",");
        sbInfo.append("\"rc\":").append(fourTimesCount).append(",");
        sbInfo.append("\"tc\":").append(threeTimesCount).append(",");
        sbInfo.append("\"dy\":").append(planDays).append(",");
        sbInfo.append("\"ed\":").append(calendarMin.getTimeInMillis()).append(",");
        sbInfo.append("\"wc\":").append(bookBean.getBookCount());
        sbInfo.append("}");
        bookBean.setBookRem(sbInfo.toString());
        wordDao.saveBook(bookBean);

        WordPlan.needRefresh = true;

        Intent intent = new Intent("com.ixtenia.ncenglish.tools.word.WordSelectDb");
        sendBroadcast(intent);
        finish();
    }
}
