/*
 * A Robolectric test that opens a daily sentence from the home list in the pager screen, posts a
 * comment, likes the sentence, and then removes it from the saved cards screen. A comment can only
 * be sent after the user preferences are set, and the card only reaches the store after the like.
 * For that reason the steps run in a fixed order within one test.
 */
package com.ixtenia.ncenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.user.LoginActivity;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Daily sentences: the pager the home tab opens, with comments and likes, and the saved cards. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DailySentenceTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PrefsHelper.putStringPref("language", "cn");
    }

    @Test
    public void sentencePageTakesCommentsAndLikedSentencesAreKept() throws Exception {
        NCEMainActivity home = HomeTest.home();
        ListView list = (ListView) home.findViewById(R.id.voa_list);
        // Row 2, less the header row, gives sentence index 1, which the next assertion checks.
        HomeTest.clickRow(list, 2); // the list header menu is row 0
        Intent intent = HomeTest.next(home);
        assertEquals(1, intent.getIntExtra("index", -1));
        ActivityViewpager pager = HomeTest.open(ActivityViewpager.class, intent);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(pager).stream().anyMatch(t -> t.contains("Small steps taken every day")), 10000));
        assertEquals(1, pager.viewPager.getCurrentItem());
        // The fragment at pager item 1 holds the views of the opened sentence.
        View page = ((TabPagerAdapter) pager.viewPager.getAdapter()).getItem(1).getView();

        // no user: sending opens the login
        EditText input = (EditText) page.findViewById(R.id.comment_input);
        input.setText("Great sentence!");
        // This first send is made with no user_objId saved, so it opens the login screen. The same
        // click after the preferences are saved posts the comment.
        page.findViewById(R.id.send_button).performClick();
        assertEquals(LoginActivity.class.getName(), HomeTest.nextClass(pager));
        PrefsHelper.putStringPref("user_objId", "u1");
        PrefsHelper.putStringPref("user_nick", "Lily");
        page.findViewById(R.id.send_button).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(page).contains("Great sentence!"), 10000));

        // Liking the sentence is what places it in the store that btnRight opens, where exactly
        // one item is expected.
        page.findViewById(R.id.like).performClick();
        pager.btnRight.performClick();
        ActivityDailyStore store = HomeTest.open(ActivityDailyStore.class, HomeTest.next(pager));
        assertTrue(TestHost.waitFor(() -> TestHost.texts(store).stream().anyMatch(t -> t.contains("Small steps taken every day")), 10000));
        assertEquals(1, store.items.size());
        // The option button opens a confirmation dialog, and clicking its delete text empties the
        // store's items.
        store.findViewById(R.id.sentence_option).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        HomeTest.findText(confirm.getWindow().getDecorView(), store.getString(R.string.delete)).performClick();
        assertEquals(0, store.items.size());
        // a frame drawn before the empty view shows measures the pager, which has no page left
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        store.findViewById(R.id.viewpager).measure(size, size);
        // The test polls until the deleted sentence's text is gone from the screen.
        assertTrue(TestHost.waitFor(() -> !TestHost.texts(store).stream().anyMatch(t -> t.contains("Small steps")), 5000));
    }
}
