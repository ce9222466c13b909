/*
 * Counts down a GrammarTest time limit. On each tick it writes the remaining time into timeView,
 * and when time runs out it clears the started flag.
 */
package com.ixtenia.ncenglish.tools;

import android.os.CountDownTimer;

class GrammarTestCountDown extends CountDownTimer {

    final GrammarTest grammarTest;

    public GrammarTestCountDown(GrammarTest grammartest, long l, long l1)
    {
        super(l, l1);
        grammarTest = grammartest;
    }

    @Override
    public void onFinish()
    {
        grammarTest.started = false;
    }

    @Override
    public void onTick(long l)
    {
        // Remaining time shown as minutes:seconds
        l = l % 0x36ee80L;
        // Example: 3,725,000 ms left mod 3,600,000 (0x36ee80) gives 125,000, so minutes are 2 and
        // seconds 5, shown as "2:5" with unpadded seconds.
        long l1 = l / 60000L;
        long l2 = l % 60000L / 1000L;
        grammarTest.timeView.setText((new StringBuilder(String.valueOf(l1))).append(":").append(l2).toString());
    }
}
