package com.ixtenia.ncenglish;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test class run under Robolectric whose tests each end what they started, through TestHost.end(). */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {

    @After
    public void tearDown() throws Exception {
        TestHost.end();
    }
}
