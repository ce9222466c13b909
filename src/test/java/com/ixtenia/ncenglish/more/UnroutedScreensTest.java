/*
 * Opens screens that have no route from the rest of the program, plus the blank placeholder, and
 * checks that each shows its content. A helper builds each activity and waits for every expected
 * text. Some screens are also driven a little: the font preview is resized, the about screen's
 * update check opens its dialog, the Schulte grid is shuffled and then solved, the memory game is
 * dealt, and the message detail is given a mail.
 */
package com.ixtenia.ncenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MailBean;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screens the program has no route to, and the blank placeholder: each opens and shows its content. */
public class UnroutedScreensTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn"); // as ActivityMain sets it on a Chinese phone
    }

    /**
     * Builds the screen, then waits up to five seconds for each text; a failure message lists
     * every text found.
     */
    private static <T extends Activity> T open(Class<T> screen, String... shown) throws Exception {
        T a = Robolectric.buildActivity(screen).setup().get();
        for (String text : shown) {
            assertTrue(screen.getSimpleName() + " shows " + text + ": " + TestHost.texts(a),
                    TestHost.waitFor(() -> TestHost.texts(a).contains(text), 5000));
        }
        return a;
    }

    @Test
    public void eachScreenOpensWithItsContent() throws Exception {
        // The placeholder must not finish itself on opening.
        assertFalse(open(EmptyViewsActivity.class).isFinishing());
        open(ActivityLearnModel.class, "学习设置", "单词重复次数", "清理缓存");
        open(ActivityLockScreen.class, "每次显示单词数", "单词来源");
        open(LockWallpaper.class, "在线壁纸", "从相册选择");
        open(LockWallpaperRe.class, "清晨", "书房");
        // The help pager holds four pages.
        assertEquals(4, ((ViewPager) open(HelpActivity.class).findViewById(R.id.page_pager_help)).getAdapter().getCount());

        FontSet font = open(FontSet.class, "新概念英语 New Concept English");
        TextView preview = font.findViewById(R.id.textPreview);
        float size = preview.getTextSize();
        font.findViewById(R.id.increase).performClick();
        // A tap on the increase button enlarges the preview text.
        assertTrue(preview.getTextSize() > size);
        for (int i = 0; i < 40; i++) { // "A-" tapped on past 18 sp; the size is saved at close
            font.findViewById(R.id.dencrease).performClick();
        }
        // Even after 40 taps on "A-" the preview keeps a positive size.
        assertTrue("preview at " + preview.getTextSize() + " px", preview.getTextSize() > 0);
        // fontSize holds the value to save and must stay positive too.
        assertTrue("size to save " + font.fontSize, font.fontSize > 0);

        ActivityAbout about = open(ActivityAbout.class, "检查更新", "法律声明");
        ArrayList<View> found = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(found, "检查更新", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick(); // the row's android:onClick="checkNew"
        // The update check answers asynchronously; up to ten seconds is allowed for a dialog
        // listing the changes.
        assertTrue(TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                        .anyMatch(t -> t.contains("新增每日一句朗读")), 10000));

        SchulteGrid schulte = open(SchulteGrid.class, "舒尔特方格", "开始");
        // The reset shuffles the grid, and the numbers are read back from each cell.
        schulte.findViewById(R.id.reset_btn).performClick();
        GridView grid = schulte.findViewById(R.id.schulte_grid);
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            numbers.add(Integer.valueOf(TestHost.texts(grid.getAdapter().getView(i, null, grid)).get(0)));
        }
        Collections.sort(numbers);
        // The 25 cells, sorted, run from 1 up to 25.
        assertEquals(25, numbers.size());
        assertEquals(Integer.valueOf(1), numbers.get(0));
        assertEquals(Integer.valueOf(25), numbers.get(24));
        schulte.btnRight.performClick(); // the level list: letters A..Y, tapped in order
        found.clear();
        // The letter level is found in the level dialog by its text and chosen.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "字母", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // A reset after choosing the level deals the letters into the grid.
        schulte.findViewById(R.id.reset_btn).performClick();
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            cells.add(TestHost.texts(grid.getAdapter().getView(i, null, grid)).get(0));
        }
        // Each letter is looked up in the dealt cells and tapped in order A to Y, solving the
        // grid.
        for (char c = 'A'; c <= 'Y'; c++) {
            int at = cells.indexOf(String.valueOf(c));
            grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        List<String> shown = TestHost.texts(result.getWindow().getDecorView());
        // After the last letter, a result dialog must open that starts with the score text.
        assertTrue("after Y: " + shown, result.isShowing() && shown.stream().anyMatch(t -> t.startsWith("您的成绩")));
        result.dismiss();

        MemoryBox memory = open(MemoryBox.class, "记忆翻牌", "开始");
        // The memory game deals at least 16 cards.
        assertTrue(((GridView) memory.findViewById(R.id.schulte_grid)).getAdapter().getCount() >= 16);

        MailBean mail = new MailBean(); // a mail as the message list hands it over
        // The mail's title is set directly on its field through reflection.
        Field title = MailBean.class.getDeclaredField("title");
        title.setAccessible(true);
        title.set(mail, "课程更新");
        BoxMessageDesc desc = Robolectric.buildActivity(BoxMessageDesc.class, new Intent().putExtra("bean", mail)).setup().get();
        // The detail screen shows the title with the "题目：" prefix.
        assertTrue(TestHost.texts(desc).contains("题目：课程更新"));
    }
}
