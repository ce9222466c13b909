package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.AppConfig;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The TED lesson player, opened with the extras TEDStudy's list builds (that list itself names its
 * cache through CommonUtils.digestToHex, whose algorithm name is blanked, which ends the program).
 */
public class TedLessonTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        AppConfig.init();
        WordData.awaitDailyDb();
    }

    @Test
    public void lessonIsDownloadedPlayedAndKeptAsFavourite() throws Exception {
        // the records TEDStudy parses from the TED list (category 15203) of the content server
        String json = "{\"list\":[" + String.join(",",
                Files.readAllLines(Paths.get("stubs/content/http/mob2014.kekenet.com/list/15203.jsonl"))) + "]}";
        List<RecordBean> records = NetApi.parseRecordList("list", json);
        Bundle extras = new Bundle();
        extras.putSerializable("data", (Serializable) records);
        extras.putInt("position", 0);
        extras.putInt("resType", 2);
        TEDSturyContent lesson = Robolectric.buildActivity(TEDSturyContent.class, new Intent().putExtras(extras)).setup().get();
        File lyric = new File(AppConfig.downloadDir, "voa90301.ely");
        // the lyric is downloaded and read (the play button comes back when it is)
        assertTrue(TestHost.waitFor(() -> lyric.length() > 500
                && lesson.playPauseButton.getVisibility() == View.VISIBLE, 10000));
        // every timed line of the lyric is read, with its translation
        assertEquals(6, lesson.lrcList.size());
        assertEquals("Good morning. Today I want to talk about something very small.", lesson.lrcList.get(0).getEn());
        assertEquals("早上好。今天我想谈一件很小的事情。", lesson.lrcList.get(0).getZh());

        assertFalse(lesson.isFavorited("90301"));
        lesson.btnPlay.performClick();
        assertTrue(lesson.isFavorited("90301"));

        lesson.playPauseButton.performClick();
        assertTrue(TestHost.waitFor(() -> lesson.playerController != null
                && lesson.playerController.mediaPlayer.isPlaying(), 10000));
        assertTrue(new File(AppConfig.downloadDir, "voa90301.eng").length() > 500);
    }
}
