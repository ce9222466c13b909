/*
 * Covers the spoken-English category grid and the daily essay books, following each click to the
 * activity it starts. next pops the recorded intent, asserts the target class, and builds and sets
 * up that activity with the intent so its extras reach it. The category test also accepts the
 * audio-pack prompt and checks the extras that the first and last tiles send. The essay test goes
 * from a book to its chapter list to a chapter page.
 */
package com.ixtenia.ncenglish.tools.oral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.more.WordNetDownload;
import com.ixtenia.ncenglish.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Spoken English (categories, topics, favourites) and the daily essays (books, chapters, lines). */
public class OralTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // AppConfig.init runs after the host has started, before any screen is built.
        AppConfig.init();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Failing here, rather than building the wrong class, points straight at the click that
        // started an unexpected screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void categoriesOpenTheirTopicsAndFavourites() throws Exception {
        OralEnglish oral = Robolectric.buildActivity(OralEnglish.class).setup().get();
        GridView grid = (GridView) oral.findViewById(R.id.gridView);
        // The grid always holds 8 tiles, positions 0 to 7, and position 7 is the favourites tile
        // opened below.
        assertEquals(8, grid.getAdapter().getCount());
        // without the oral audio pack the download screen is offered
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        // peekNextStartedActivity leaves the intent in place, so the following next() still finds
        // it.
        assertTrue(TestHost.waitFor(() -> Shadows.shadowOf(oral).peekNextStartedActivity() != null, 3000));
        next(oral, WordNetDownload.class);

        grid.performItemClick(null, 0, 0);
        OralIndex index = next(oral, OralIndex.class);
        // The topic index receives classID as a string, "1" for tile 0.
        assertEquals("1", index.getIntent().getStringExtra("classID"));
        // (the topics and sentences themselves stay empty: their column names are blanked)
        grid.performItemClick(null, 7, 7);
        OralEngResult favourites = next(oral, OralEngResult.class);
        // The favourites tile sends classID as an int, 9180, so it is read with getIntExtra. A
        // string read would not find it.
        assertEquals(9180, favourites.getIntent().getIntExtra("classID", 0));
    }

    @Test
    public void essayBooksOpenTheirChapters() throws Exception {
        // The type extra 1 selects the essay book page.
        MeiwenPage page = Robolectric.buildActivity(MeiwenPage.class, new Intent().putExtra("type", 1)).setup().get();
        GridView books = (GridView) page.findViewById(R.id.gridView);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(page).contains("小王子"), 5000));
        books.performItemClick(null, 0, 0);
        MeiwenIndex index = next(page, MeiwenIndex.class);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(index).contains("第一章"), 5000));
        // The book's introduction appears on the chapter screen next to the chapter titles.
        assertTrue(TestHost.texts(index).contains("一本写给大人的童话。"));
        ListView chapters = (ListView) index.findViewById(R.id.indexList);
        // Header rows take the first list positions, so the first chapter sits at position
        // getHeaderViewsCount(). With one header, that is position 1.
        chapters.performItemClick(null, chapters.getHeaderViewsCount(), 0);
        MeiwenContent content = next(index, MeiwenContent.class);
        // The chapter page's first text is the chapter title that the index passed along.
        assertEquals("第一章", TestHost.texts(content).get(0));
        // (its lines stay empty: the query's key column is blanked)
    }
}
