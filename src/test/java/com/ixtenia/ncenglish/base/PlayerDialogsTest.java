/*
 * Checks the speed and volume dialogs the players open, each built on a bare Robolectric activity
 * as host. The speed test seeds the saved speed, shows the dialog, then drives the seek bar and
 * the three preset buttons. After each step it checks the shown label, the bar position and the
 * value passed to the speed listener. It then reopens the dialog on a second saved speed to check
 * where the bar starts. The volume test checks that the volume bar mirrors the music stream and
 * writes back to it.
 */
package com.ixtenia.ncenglish.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The players' speed and volume dialogs. */
public class PlayerDialogsTest extends HostedTest {
    /**
     * A plain Activity is enough as host; both dialogs only need a context to inflate into.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void speedDialogMapsTheBarAndPresetsToSpeeds() throws Exception {
        // The dialog reads its starting speed from this preference, so it has to be written before
        // the dialog is built.
        PrefsHelper.putFloatPref("play_speed", 1.5f);
        // A one-slot array lets the lambda record the last speed it was given.
        float[] chosen = new float[1];
        PlaySpeedDialog dialog = new PlaySpeedDialog(host, 0); // as LrcPlayerActivity.showSpeedDialog
        dialog.show();
        // The listener is attached after show(), so the initial display must come from the
        // preference alone, not from a callback.
        dialog.setSpeedListener(speed -> chosen[0] = speed);
        SeekBar bar = (SeekBar) dialog.findViewById(R.id.playSpeedSeek);
        TextView value = (TextView) dialog.findViewById(R.id.speedValueText);
        assertEquals("1.5X", value.getText().toString());
        // The bar counts tenths above 0.3X: 1.5 gives (1.5 − 0.3) × 10 = 12.
        assertEquals(12, bar.getProgress());
        // A maximum of 17 makes the bar span 0.3X at 0 to 2.0X at 17.
        assertEquals(17, bar.getMax());
        // Calling the listener with fromUser true stands in for a drag to progress 5, which maps
        // to 0.3 + 5 / 10 = 0.8.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true); // a drag
        assertEquals("0.8X", value.getText().toString());
        assertEquals(0.8f, chosen[0], 0.001f);
        // The fast preset jumps to 2.0X and moves the bar to its end, 17.
        dialog.findViewById(R.id.speedFastBtn).performClick();
        assertEquals(2.0f, chosen[0], 0.001f);
        assertEquals(17, bar.getProgress());
        // The slow preset is the lowest speed, 0.3X, at bar position 0.
        dialog.findViewById(R.id.speedSlowBtn).performClick();
        assertEquals("0.3X", value.getText().toString());
        assertEquals(0, bar.getProgress());
        dialog.findViewById(R.id.speedNormalBtn).performClick();
        assertEquals("1.0X", value.getText().toString());
        assertEquals(7, bar.getProgress()); // (1.0 - 0.3) * 10

        // In float arithmetic 1.3f − 0.3f comes out just under 1.0, so the expected position of 10
        // requires rounding rather than cutting the product to 9.
        PrefsHelper.putFloatPref("play_speed", 1.3f); // a saved speed the bar must not show one step low
        PlaySpeedDialog again = new PlaySpeedDialog(host, 0);
        again.show();
        assertEquals("1.3X", ((TextView) again.findViewById(R.id.speedValueText)).getText().toString());
        assertEquals(10, ((SeekBar) again.findViewById(R.id.playSpeedSeek)).getProgress());
        again.dismiss();
    }

    @Test
    public void volumeDialogSetsTheMusicVolume() throws Exception {
        AudioManager audio = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        // Flags of 0 set the stream volume without showing any system volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        VolumeDialog dialog = new VolumeDialog(host, 0); // as TedStoryDialogClickListener
        dialog.show();
        SeekBar bar = (SeekBar) dialog.findViewById(R.id.volumeSeekBar);
        // The bar's range is the music stream's own maximum, so one bar step is one volume step.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(3, bar.getProgress());
        // A user-driven change to 6 must be applied to STREAM_MUSIC at once, with no confirm
        // button.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 6, true);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
