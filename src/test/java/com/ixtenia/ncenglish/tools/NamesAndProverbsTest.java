/*
 * Drives the English-name and proverb screens through Robolectric on the TestHost started before
 * each test. The name test submits first with no name and then with a Chinese name, follows the
 * started intent into the detail screen and polls until the name arrives. The proverb test waits
 * for the full list, clicks a row and follows the intent into the paged detail screen, whose
 * counter button shows the page position over the total.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** English names from the naming service; the proverbs list and its pages. */
public class NamesAndProverbsTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void aGirlsNameIsGivenForTheChineseName() throws Exception {
        ActivityController<EnglishName> c = Robolectric.buildActivity(EnglishName.class).setup();
        EnglishName name = c.get();
        EditText input = name.findViewById(R.id.labeled_glossary_text);
        // Submitting with the field empty only raises a toast and starts nothing, so the later
        // getNextStartedActivity returns the intent from the second submit.
        name.findViewById(R.id.username_edit).performClick();
        assertEquals(CommonUtils.localizeText("请输入中文名字"), ShadowToast.getTextOfLatestToast());
        name.findViewById(R.id.labeled_glossary_edit).performClick();
        input.setText("李娜");
        name.findViewById(R.id.username_edit).performClick();
        Intent ask = Shadows.shadowOf(name).getNextStartedActivity();
        // For this name the "sex" extra is 2; because 0 is the default, a missing extra fails the
        // assert instead of passing.
        assertEquals(2, ask.getIntExtra("sex", 0));

        EnglishNameDetail detail = Robolectric.buildActivity(EnglishNameDetail.class, ask).setup().get();
        TextView given = detail.findViewById(R.id.name_view);
        // The given name arrives asynchronously, so name_view is polled for up to 5000 ms rather
        // than read right after setup.
        assertTrue(TestHost.waitFor(() -> given.getText().length() > 0, 5000));
        assertEquals("女", ((TextView) detail.findViewById(R.id.sex_view)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.meaning_view)).getText().length() > 0);
        detail.findViewById(R.id.btn_fav).performClick();
        // Pausing and resuming the first screen after the favourite click checks that resuming
        // leaves its input field empty.
        c.pause().resume();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aTappedProverbOpensOnItsPageAndNextMovesOn() throws Exception {
        EnglishProverb proverbs = Robolectric.buildActivity(EnglishProverb.class).setup().get();
        ListView list = proverbs.findViewById(R.id.account_listview);
        // All 31 proverbs must be loaded first, because the detail counter later reads n/31 from
        // this same total.
        assertTrue(TestHost.waitFor(() -> list.getCount() == 31, 5000));
        assertEquals("All roads lead to Rome.", TestHost.texts(list.getChildAt(2)).get(0));
        // Row 2 is the third proverb, so the detail counter should read 3/31, the position plus
        // one over the total.
        list.performItemClick(list.getChildAt(2), 2, 2);

        EnglishProverbDetail detail = Robolectric.buildActivity(EnglishProverbDetail.class,
                Shadows.shadowOf(proverbs).getNextStartedActivity()).setup().get();
        Button counter = detail.findViewById(R.id.back_button);
        assertTrue(TestHost.waitFor(() -> counter.getText().toString().equals("3/31"), 3000));
        assertEquals("All roads lead to Rome.", detail.words.get(detail.viewPager.getCurrentItem()).getWord());
        // This button advances: the counter goes from 3/31 to 4/31 and the page shows the next
        // proverb in list order.
        detail.findViewById(R.id.prev_word_button).performClick(); // labelled 下一条
        assertTrue(TestHost.waitFor(() -> counter.getText().toString().equals("4/31"), 3000));
        assertEquals("All that glitters is not gold.", detail.words.get(detail.viewPager.getCurrentItem()).getWord());
    }
}
