/*
 * Plays one clip at a time with a MediaPlayer created from a URI and tells a StartStopListener
 * when playback starts and stops. playUri stops any previous clip first, and stop releases the
 * player and sets it to null, so at most one MediaPlayer is held.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

@SuppressLint("HandlerLeak")
public class SimpleMediaPlayer {
	
    private String path;
    private boolean prepared;
    private MediaPlayer mediaPlayer;
    private StartStopListener listener;
    private long timestamp = 0L;
    
    public void onReady(){
    	
    }
    
    public void play(Context context) {
    	playUri(context,path);
    }
    
    public void playUri(Context context, String uri) {
    	// A prepared flag or an existing player means a previous clip may still be live, so it is
    	// released first.
    	if (prepared || mediaPlayer != null) {
			stop();
		}
		try {
			// MediaPlayer.create returns either a prepared player or null; if the second attempt
			// is also null, the next call throws into the catch and prepared stays false.
			mediaPlayer = MediaPlayer.create(context, Uri.parse(uri));
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, Uri.parse(uri));
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.start();
			if (listener!=null) {
				listener.starPlay();
			}
			prepared = true;
			mediaPlayer.setOnCompletionListener(new SimpleCompletionListener(this));
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			prepared = false;
		}
	}
    
    public void setListener(StartStopListener listener) {
		this.listener = listener;
	}
	public void onPathChanged(String path){
		
	}
	
	public void stop() {
		try {
			if (mediaPlayer!=null) {
				// isPlaying can throw IllegalStateException in some player states; catching it
				// here still lets release and the listener call run.
				try {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
					}
				} catch (IllegalStateException e) {
				}
				prepared = false;
				mediaPlayer.release();
				mediaPlayer = null;
				if (listener!=null) {
					listener.stopPlay();
				}
			}
		} catch (Exception e) {
		}
	}
}
