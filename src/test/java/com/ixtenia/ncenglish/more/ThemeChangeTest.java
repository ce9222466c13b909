/*
 * Checks the theme screen: where the title sits under a translucent status bar, the colour
 * swatches, and the automatic night theme. The test hands the window a status-bar inset and checks
 * that the title lies below it. It then turns the automatic switch on with a tap and sets a start
 * and an end time through the time pickers. It compares the resulting day or night model with the
 * clock and finally picks a swatch, which saves a colour model and stops the automatic switch.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.time.LocalTime;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Theme colours (swatches, the title below the status-bar tint) and the automatic night theme between a start and an end time. */
public class ThemeChangeTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
        AppConfig.autoThemeEnabled = true; // its value when the program starts
    }

    /**
     * Tapping a time row opens a TimePickerDialog; the positive button applies the time set on it.
     */
    private static void setTime(ThemeChange theme, int layoutId, int hour, int minute) {
        theme.findViewById(layoutId).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void autoNightTimeAndAChosenThemeColour() throws Exception {
        ThemeChange theme = Robolectric.buildActivity(ThemeChange.class).setup().get();
        // the translucent status bar's height, as a phone hands it to the window: the title stays below the tint
        int bar = theme.getResources().getDimensionPixelSize(theme.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A top system-window inset of the bar's height is what a phone gives a window that draws
        // under the status bar.
        theme.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, bar, 0, 0)).build());
        // The wait lets layout run with the new insets before the title's position is measured.
        TestHost.waitFor(() -> false, 100);
        int[] title = new int[2];
        theme.findViewById(R.id.title_text).getLocationInWindow(title);
        // A title top at or below the bar height means the content is padded clear of the tint.
        assertTrue(bar > 0 && title[1] >= bar);
        GridView grid = theme.findViewById(R.id.theme_grid);
        assertEquals(12, grid.getAdapter().getCount());
        View panel = theme.findViewById(R.id.auto_brightness_panel);
        // The time panel stays hidden while the automatic switch is off.
        assertEquals(View.GONE, panel.getVisibility());

        View slide = theme.findViewById(R.id.auto_brightness_btn);
        long t = SystemClock.uptimeMillis();
        // A quick down and up within the switch's bounds is read as a tap that toggles it.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Turning the switch on saves brightness_auto as true.
        assertTrue(PrefsHelper.getBooleanPref("brightness_auto", false));
        // Before any change, the night starts at 20:00.
        assertEquals("20:00", ((TextView) theme.findViewById(R.id.auto_time1)).getText().toString());
        setTime(theme, R.id.auto_time_layout_1, 0, 0); // night from midnight to 06:05 only
        setTime(theme, R.id.auto_time_layout_2, 6, 5);
        // Times are saved as zero-padded HH:mm strings.
        assertEquals("00:00", PrefsHelper.getStringPref("theme_auto_time1", ""));
        assertEquals("06:05", ((TextView) theme.findViewById(R.id.auto_time2)).getText().toString());
        // With the night set to 00:00 to 06:05, the expected model is 2 only while the current
        // time is before 06:05, and 1 otherwise.
        boolean night = LocalTime.now().isBefore(LocalTime.of(6, 5));
        assertEquals(night ? 2 : 1, ThemedActivity.getDayNightModel());

        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        // The swatch at index 3 is saved as brightness_model 4, one above its index.
        assertEquals(4, PrefsHelper.getIntPref("brightness_model", 0));
        assertEquals(4, ThemedActivity.getDayNightModel()); // a chosen colour ends the automatic switch
        // Model 4 resolves theme colour 1 to the bill_sheepskin resource.
        assertEquals(theme.getResources().getColor(R.color.bill_sheepskin), ThemedActivity.getColor(theme, 1));
        int shown = ((ColorDrawable) theme.findViewById(R.id.theme_preview_layout).getBackground()).getColor();
        // The preview background takes the hex colour listed for the same swatch index.
        assertEquals(Color.parseColor(DayNightTheme.themeColors[3]), shown);
        TestHost.waitFor(() -> false, 100); // lays the grid out again
        assertEquals(12, grid.getChildCount()); // every swatch shows, the picked one marked
        View check = grid.getChildAt(3).findViewById(R.id.check);
        // The mark on the picked swatch must be visible and laid out with a height.
        assertTrue(check.isShown() && check.getHeight() > 0);
    }
}
