/*
 * Checks that highlightMatches puts a ForegroundColorSpan on every occurrence of the word, not
 * only the first.
 */
package com.ixtenia.ncenglish.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ixtenia.ncenglish.HostedTest;

import org.junit.Test;

public class CommonUtilsTest extends HostedTest {

    @Test
    public void highlightMarksEveryOccurrenceOfTheWord() {
        // as the word card shows a word with its English meaning
        SpannableString s = CommonUtils.highlightMatches("abandon=to abandon a plan", "abandon", 3);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // "abandon=to " is 11 characters, so the second occurrence starts at index 11; spans[1] is
        // expected to be that one.
        assertEquals(11, s.getSpanStart(spans[1]));
    }
}
