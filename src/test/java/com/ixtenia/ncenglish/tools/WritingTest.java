/*
 * Drives the essay screens under Robolectric by building each activity with the extras another
 * screen would send, waiting for its background load with TestHost.waitFor, clicking a row or
 * button, and building the next screen from the intent popped off the shadow activity. setUp
 * starts the test host and waits for daily.db before any screen opens. The first test searches
 * model essays, opens one, keeps it, and reopens the list in favourites mode. The second follows a
 * writing guide into CommonWeb. The third scores an essay and reads the saved result back through
 * LocalDbDao.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Essays: search, model essays and favourites, writing guides, essay correction. The writing home
 * EnglishWriteMain is not opened: its hot list names its cache through CommonUtils.digestToHex,
 * whose algorithm name is blanked, and that ends the program.
 */
public class WritingTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // Polls for up to 10 s until daily.db exists and has a user version above 0, which means
        // the app's start thread has finished creating it.
        WordData.awaitDailyDb();
    }

    @Test
    public void searchedModelEssayShowsItsSentencesAndCanBeKeptAsFavourite() throws Exception {
        // the extras the home screen's search button sends
        EnglishWrite found = Robolectric.buildActivity(EnglishWrite.class,
                new Intent().putExtra("level", "-1").putExtra("title", "friend")).setup().get();
        // swipe_target is the results list, and its adapter count is what the waits below poll.
        ListView list = found.findViewById(R.id.swipe_target);
        // The list fills asynchronously, so the test polls the row count. The search for "friend"
        // is expected to give exactly two rows.
        assertTrue(TestHost.waitFor(() -> list.getCount() == 2, 10000));
        // Expected Chinese texts go through CommonUtils.localizeText before they are compared.
        // Texts compared raw, such as the toast at the end of this test, are expected unconverted.
        assertTrue(TestHost.texts(found).contains(CommonUtils.localizeText("我最好的朋友")));
        // In Robolectric, clicking row 0 only records a started intent, so next() pops it and the
        // content screen is built from it by hand.
        list.performItemClick(null, 0, 0);
        EnglishWriteContent content = Robolectric.buildActivity(EnglishWriteContent.class, next(found)).setup().get();
        // The sentences load after setup, so the English line is polled for. Its Chinese
        // counterpart is then checked without waiting.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(content).contains("Last weekend was busy but happy."), 5000));
        assertTrue(TestHost.texts(content).contains(CommonUtils.localizeText("上个周末很忙，但很开心。")));
        // btnRight keeps the open essay, and the toast text confirms the save. The kept essay is
        // row 0 of the search, whose title asserted below is 我的周末, not the friend essay checked
        // above.
        content.btnRight.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The level extra picks the list mode: "-1" with a title searches, and "-2" lists kept
        // essays.
        EnglishWrite kept = Robolectric.buildActivity(EnglishWrite.class,
                new Intent().putExtra("level", "-2")).setup().get();
        ListView keptList = kept.findViewById(R.id.swipe_target);
        // A count of exactly 1 holds only if no essay was kept before this test.
        assertTrue(TestHost.waitFor(() -> keptList.getCount() == 1, 5000));
        assertTrue(TestHost.texts(kept).contains(CommonUtils.localizeText("我的周末")));
    }

    @Test
    public void writingGuidesComeFromTheCloudTableAndOpenAsPages() throws Exception {
        // The type extra 1 selects the writing guides, which load remotely, hence the 10 s wait at
        // the next step.
        EnglishWriteInfo info = Robolectric.buildActivity(EnglishWriteInfo.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(info).contains("My Favourite Season"), 10000));
        ((ListView) info.findViewById(R.id.swipe_target)).performItemClick(null, 0, 0);
        // The guide page is handed to CommonWeb as text in the "content" extra, so the assertion
        // checks the start of that text rather than a page address.
        Intent web = next(info);
        assertEquals(CommonWeb.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("content").startsWith("My favourite season is autumn."));
    }

    @Test
    public void essayIsScoredAndTheResultSaved() throws Exception {
        EnglishWriteCorrect correct = Robolectric.buildActivity(EnglishWriteCorrect.class).setup().get();
        EditText title = correct.findViewById(R.id.titleEdit), text = correct.findViewById(R.id.contentEdit);
        title.setText("My Weekend");
        // "Too short" is 9 characters, one under the 10 required, so the right button only shows
        // the warning toast and starts nothing.
        text.setText("Too short");
        correct.findViewById(R.id.fragment_right_button).performClick();
        assertEquals(CommonUtils.localizeText("作文内容至少要输入10个字以上"), ShadowToast.getTextOfLatestToast());
        // The lowercase "i" in this sentence is what should produce the capitalisation remark
        // asserted later.
        text.setText("On Sunday i went to the park with my friends. We played football and ate apples.");
        correct.findViewById(R.id.fragment_right_button).performClick();
        // The one-element array lets the lambda store the popped intent. getNextStartedActivity
        // removes what it returns, so the first non-null value must be kept.
        Intent[] result = new Intent[1];
        assertTrue(TestHost.waitFor(() -> (result[0] = next(correct)) != null, 10000));

        EnglishWriteCorrectInfo info = Robolectric.buildActivity(EnglishWriteCorrectInfo.class, result[0]).setup().get();
        // The result screen fills in after its request returns, and the line starting with 评语
        // marks that the scoring has been shown.
        assertTrue(TestHost.waitFor(() -> TestHost.texts(info).stream().anyMatch(t -> t.startsWith("评语")), 10000));
        List<String> shown = TestHost.texts(info);
        assertTrue(shown.contains("[大小写] 代词 I 应当大写。"));
        // the history list reads it back (its rows can't be drawn: CommonUtils.scoreToGrade's colours are blanked)
        List<WriteCorrectListBean> saved = new LocalDbDao().loadWriteCorrects();
        // A single saved row means this first scoring created one record. Its mod_count of 1 is
        // the number of times this essay has been scored.
        assertEquals(1, saved.size());
        assertEquals("My Weekend", saved.get(0).getTitle());
        assertEquals(1, saved.get(0).getMod_count());
        // The score stored in the database must also appear among the result screen's texts.
        assertTrue(shown.contains(String.valueOf(saved.get(0).getScore())));
    }

    /**
     * Pops the oldest recorded started intent and returns null when none is left, so each call
     * sees a different intent.
     */
    private static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
