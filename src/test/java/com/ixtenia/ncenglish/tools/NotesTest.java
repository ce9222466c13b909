/*
 * Exercises the diary and the saved daily essays against a real LocalDbDao, so each check looks at
 * both the views and the stored rows. The diary test adds, edits and deletes one entry, pausing
 * and resuming the list activity after each child screen so that it reloads. The essay test stores
 * two essays before the index opens, reads one, then checks one in edit mode and deletes it. One
 * helper builds an essay bean and the other takes the intent an activity last started.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MeiwenBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.word.WordData;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The study diary (add, colour, edit, delete) and the saved daily essays (read, delete in edit mode). */
public class NotesTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // The DAO calls in both tests need the daily database, so setUp waits for it before any
        // activity or DAO is used.
        WordData.awaitDailyDb();
    }

    @Test
    public void diaryIsAddedWithItsColourEditedAndDeleted() throws Exception {
        ActivityController<DiaryActivity> c = Robolectric.buildActivity(DiaryActivity.class,
                new Intent().putExtra("extra", 1)).setup();
        DiaryActivity diary = c.get();
        // The reload text appears once the list's first load has finished, and only then is the
        // add button pressed.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(diary).contains("重新加载"), 5000));
        diary.btnRight.performClick();
        DiaryAddNew add = Robolectric.buildActivity(DiaryAddNew.class, next(diary)).setup().get();
        ((EditText) add.findViewById(R.id.writer_edit)).setText("Learned ten new words today.");
        ((GridView) add.findViewById(R.id.grid_colors)).performItemClick(null, 2, 2);
        // Saving shows the success toast and finishes the add screen; the list picks up the new
        // entry only after the pause/resume cycle below.
        add.btnRight.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        c.pause().resume();
        ListView list = diary.findViewById(R.id.list_view);
        assertTrue(TestHost.waitFor(() -> list.getCount() == 1, 5000));
        assertTrue(TestHost.texts(diary).contains("Learned ten new words today."));
        // Grid position 2 is stored as the diary's colour index, here read straight back from the
        // database.
        assertEquals(2, new LocalDbDao().queryDiaries().get(0).getIndexColor());

        // Tapping row 0 opens the same add screen for that diary, and its background must carry
        // the adapter colour for the stored index 2.
        list.performItemClick(null, 0, 0);
        DiaryAddNew edit = Robolectric.buildActivity(DiaryAddNew.class, next(diary)).setup().get();
        assertEquals(edit.colorAdapter.getColor(2), ((ColorDrawable) edit.findViewById(R.id.whole).getBackground()).getColor());
        ((EditText) edit.findViewById(R.id.writer_edit)).setText("Learned twelve new words today.");
        edit.btnRight.performClick();
        c.pause().resume();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(diary).contains("Learned twelve new words today."), 5000));
        // Editing replaces the entry instead of adding one: the count stays at 1.
        assertEquals(1, list.getCount());

        // The long-click listener is called directly with a null view; the delete entry must be
        // item 0 of the dialog list, which the next click selects.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除这条记事", menu.getListView().getAdapter().getItem(0));
        menu.getListView().performItemClick(null, 0, 0);
        assertTrue(TestHost.waitFor(() -> list.getCount() == 0, 3000));
        assertTrue(new LocalDbDao().queryDiaries().isEmpty());
    }

    @Test
    public void savedEssaysAreReadAndTheCheckedOnesDeleted() throws Exception {
        LocalDbDao db = new LocalDbDao();
        // Both essays are stored before the index activity is built, so its first load sees them.
        db.saveMeiwen(essay("20160301", "The Old Bridge", "An old stone bridge crosses the river."));
        db.saveMeiwen(essay("20160302", "Spring Rain", "Soft rain falls on the quiet town."));
        DailyMeiwenIndex index = Robolectric.buildActivity(DailyMeiwenIndex.class).setup().get();
        ListView list = index.findViewById(R.id.list_view);
        assertTrue(TestHost.waitFor(() -> list.getCount() == 2, 5000));
        // The title is the second text collected from the list, and both title asserts show that
        // the newer essay (20160302) sits in row 0.
        assertEquals("Spring Rain", TestHost.texts(list).get(1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        DailyMeiwen read = Robolectric.buildActivity(DailyMeiwen.class, next(index)).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(read).contains("Spring Rain"), 2000));
        // The content was stored wrapped in <p>, yet the page's first text begins with the bare
        // sentence, so the markup is rendered rather than shown as tags.
        assertTrue(TestHost.texts(read).get(0).startsWith("Soft rain falls on the quiet town."));
        assertTrue(TestHost.texts(read).containsAll(Arrays.asList("我的收藏", "往期美文"))); // its menu
        ((Toolbar) read.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.menu_history, 0);
        // The history action reopens the index screen, checked through the class of the next
        // started intent.
        assertEquals(DailyMeiwenIndex.class.getName(), next(read).getComponent().getClassName());

        // The same btnRight press first switches the list into edit mode, and the second press at
        // the end deletes the checked rows.
        index.btnRight.performClick(); // edit mode: each row shows its check box
        assertTrue(TestHost.waitFor(() -> list.getChildAt(0).findViewById(R.id.checkBox1).isShown(), 2000));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Reusing one row view for position 1 and then position 0 checks that the check state
        // follows the position, not the recycled view.
        View row = list.getChildAt(0); // the checked row, scrolled round to show row 1, then back
        assertFalse(((CheckBox) list.getAdapter().getView(1, row, list).findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) list.getAdapter().getView(0, row, list).findViewById(R.id.checkBox1)).isChecked());
        index.btnRight.performClick();
        assertTrue(TestHost.waitFor(() -> list.getCount() == 1, 2000));
        assertEquals("The Old Bridge", TestHost.texts(list).get(1));
        // The delete reaches the database: only one essay is still stored.
        assertEquals(1, db.loadMeiwens().size());
    }

    /**
     * Builds an essay with a fixed author, its text wrapped in a paragraph tag so that reading it
     * goes through the HTML display.
     */
    private static MeiwenBean essay(String date, String title, String text) {
        MeiwenBean b = new MeiwenBean();
        b.setPubdate(date);
        b.setTitle(title);
        b.setContent("<p>" + text + "</p>");
        b.setAuthor("Anon");
        return b;
    }

    /**
     * Pops the next intent the activity started from Robolectric's queue, or returns null when
     * none is left.
     */
    private static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
