/*
 * Draws a month grid made of a weekday header row and six week rows of seven days, starting from
 * the Sunday on or before the first of the shown month. Taps and month changes are reported
 * through two listeners. The shown month lives in one Calendar pinned to day 1, and dayAt derives
 * every cell's date from it, so drawing and tapping use the same mapping and the same zero-padded
 * yyyy-MM-dd keys. Background drawables and mark dots are looked up by those keys, so callers must
 * pass dates in that exact form.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 月历：星期行下6行7列日期，含上月末和下月初；日期串格式 yyyy-MM-dd
 */
public class KCalendar extends View {

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        /**
         * month从1开始
         */
        void onCalendarDateChanged(int year, int month);
    }

    private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always holds day 1 of the shown month; changeMonth adds months to it and dayAt counts cells
     * from it.
     */
    private final Calendar month = Calendar.getInstance();
    private final Map<String, Integer> dayBgs = new HashMap<String, Integer>();
    private final Set<String> marks = new HashSet<String>();
    private OnCalendarClickListener clickListener;
    private OnCalendarDateChangedListener dateChangedListener;

    public KCalendar(Context context) {
        this(context, null);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pinning to day 1 makes dayAt's offset count from the first of the month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size uses scaledDensity, so it follows the user's font scale setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCalendarYear() {
        return month.get(Calendar.YEAR);
    }

    public int getCalendarMonth() {
        // Calendar months count from 0, so 1 is added to report January as 1.
        return month.get(Calendar.MONTH) + 1;
    }

    public void lastMonth() {
        changeMonth(-1);
    }

    public void nextMonth() {
        changeMonth(1);
    }

    private void changeMonth(int amount) {
        // Calendar.add carries into the year, so stepping forward from December gives January of
        // the next year.
        month.add(Calendar.MONTH, amount);
        invalidate();
        if (dateChangedListener != null) {
            dateChangedListener.onCalendarDateChanged(getCalendarYear(), getCalendarMonth());
        }
    }

    public void setCalendarDayBgColor(String date, int drawableRes) {
        // Maps a date key to a drawable resource id; a later call for the same date replaces the
        // earlier one.
        dayBgs.put(date, drawableRes);
        invalidate();
    }

    public void removeAllBgColor() {
        dayBgs.clear();
        invalidate();
    }

    /**
     * 给日期加标记圆点
     */
    public void addMarks(List<String> dates, int id) {
        // Marks are a set, so adding the same date twice has no extra effect.
        marks.addAll(dates);
        invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        dateChangedListener = listener;
    }

    /**
     * 第row行col列（从0起，不含星期行）的日期
     */
    private Calendar dayAt(int row, int col) {
        Calendar day = (Calendar) month.clone();
        // Backs up from day 1 by its weekday index (Sunday is 0), then steps cell by cell: if the
        // 1st is a Wednesday, cell 0,0 is three days earlier and cell 0,3 is the 1st.
        day.add(Calendar.DAY_OF_MONTH, row * 7 + col - (month.get(Calendar.DAY_OF_WEEK) - 1));
        return day;
    }

    private static String format(Calendar day) {
        // This key form is shared by backgrounds, marks, the today check and click reports.
        return String.format("%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        // Height defaults to the width when the parent leaves it open, giving roughly square
        // cells.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7F;
        // Height is split into seven rows: one weekday row and six date rows.
        float cellHeight = getHeight() / 7F;
        // Negated half of ascent plus descent moves the baseline so each text is vertically
        // centred on its point.
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK[col], (col + 0.5F) * cellWidth, cellHeight / 2 + textOffset, paint);
        }
        // Today's key is built once per draw and compared with each cell's key.
        String today = format(Calendar.getInstance());
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                Calendar day = dayAt(row, col);
                String date = format(day);
                float left = col * cellWidth;
                float top = (row + 1) * cellHeight;
                Integer bg = dayBgs.get(date);
                if (bg != null) {
                    // The background drawable is drawn before the number and fills the whole cell.
                    Drawable drawable = getResources().getDrawable(bg);
                    drawable.setBounds((int) left, (int) top, (int) (left + cellWidth), (int) (top + cellHeight));
                    drawable.draw(canvas);
                }
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                // Days outside the shown month are light grey, today within the month is red, and
                // other days are dark grey.
                paint.setColor(!inMonth ? Color.LTGRAY : date.equals(today) ? Color.RED : Color.DKGRAY);
                float centerX = left + cellWidth / 2;
                canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), centerX, top + cellHeight / 2 + textOffset, paint);
                if (marks.contains(date)) {
                    paint.setColor(Color.RED);
                    // The dot sits at 85% of the cell height with a radius of one sixteenth of
                    // that height.
                    canvas.drawCircle(centerX, top + cellHeight * 0.85F, cellHeight / 16, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            // Maps the touch back to a cell with the same seven-way split used for drawing;
            // subtracting 1 skips the weekday row, so a tap there gives row -1 and is ignored.
            int col = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * 7 / getHeight()) - 1;
            if (row >= 0 && row < 6 && col >= 0 && col < 7) {
                clickListener.onCalendarClick(row, col, format(dayAt(row, col)));
            }
        }
        // Returning true for every event keeps the view receiving the rest of each gesture,
        // including ACTION_UP.
        return true;
    }
}
