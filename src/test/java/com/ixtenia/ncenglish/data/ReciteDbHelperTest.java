/*
 * Checks the recite database helper's schema by writing plan and day rows straight into its
 * tables. It also checks that WordDao can save a day record after the day table has been dropped.
 * The second test closes its own connection before handing over to the DAO, which opens the
 * database itself.
 */
package com.ixtenia.ncenglish.data;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.bean.WordRecordBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReciteDbHelperTest extends HostedTest {

    @Test
    public void createsThePlanTablesThatThePlansAreSavedIn() {
        // getWritableDatabase runs the helper's create or upgrade step, so the tables exist before
        // the inserts.
        SQLiteDatabase db = new ReciteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues plan = new ContentValues();
        plan.put("userId", "u1");
        plan.put("bookName", "[]");
        plan.put("onLearn", 1);
        // insertOrThrow throws on a missing table or column, so each insert succeeding proves the
        // schema has those columns.
        db.insertOrThrow("word_plan", null, plan);
        ContentValues day = new ContentValues();
        day.put("dayIndex", "20261216");
        day.put("bookId", 3);
        day.put("right", 5);
        db.insertOrThrow("word_plan_day", null, day);
        // Reading the right column back checks that the value was stored under that name as an
        // integer.
        try (Cursor c = db.rawQuery("select right from word_plan_day where dayIndex=?",
                new String[] {"20261216"})) {
            c.moveToFirst();
            assertEquals(5, c.getInt(0));
        }
        db.close();
    }

    @Test
    public void aDayRecordIsStoredWhenItsTableHasToBeCreatedFirst() {
        SQLiteDatabase db = new ReciteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("DROP TABLE word_plan_day"); // as in a database from before the table existed
        // Closing here lets WordDao open the database fresh and find the day table missing.
        db.close();
        WordRecordBean record = new WordRecordBean();
        record.setDayIndex("2026-12-17");
        record.setBookId(3);
        record.setRight(5);
        WordDao dao = new WordDao();
        // saveRecord has to create word_plan_day before inserting, or the lookup below finds no
        // row.
        dao.saveRecord(record);
        // The record is read back by book id and day index, the same pair it was saved with.
        assertEquals(5, dao.getDayRecords(3, "2026-12-17").get(0).getRight());
    }
}
