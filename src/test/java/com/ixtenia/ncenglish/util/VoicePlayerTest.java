package com.ixtenia.ncenglish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.CommentsBean;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A comment's voice, played from its row in the lesson comments. */
public class VoicePlayerTest extends HostedTest {

    @Test
    public void tappingThePlayingCommentAgainStopsItWhileOtherRowsAreBound() throws Exception {
        TestHost.start();
        Context app = RuntimeEnvironment.getApplication();
        File voice = File.createTempFile("voice", ".wav");
        VoicePlayer playing = new VoicePlayer(app, new CommentsBean(), new ImageView(app));
        playing.play(voice.getPath(), true);
        // a device reports the prepared player to the listener set after prepare()
        Shadows.shadowOf(playing.mediaPlayer).invokePreparedListener();
        assertTrue(VoicePlayer.isPlaying);

        new VoicePlayer(app, new CommentsBean(), new ImageView(app)); // the list binds another row
        playing.onClick(null);
        assertFalse(VoicePlayer.isPlaying);
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(playing.mediaPlayer).getState());
        voice.delete();
    }
}
