/*
 * Process-wide registry that keeps one list per listener kind and fans notifications out to the
 * play-state, progress and track lists. Callers register through the add methods, and the notify
 * methods invoke each listener in registration order on the calling thread. Every add, remove and
 * notify method synchronizes on the single instance, so registration and notification never
 * interleave.
 */
package com.ixtenia.ncenglish.service;

import java.util.ArrayList;
import java.util.List;

public class PlaybackListeners { 
	private final List<PlayStateListener> playStateListeners = new ArrayList<PlayStateListener>();
	private final List<ProgressListener> progressListeners = new ArrayList<ProgressListener>();
	private final List<ConnectionListener> connectionListeners = new ArrayList<ConnectionListener>();
	private final List<TrackChangeListener> trackListeners = new ArrayList<TrackChangeListener>();
	private final List<Object> observers = new ArrayList<Object>();

	/**
	 * Created eagerly at class load; the private constructor keeps it the only instance.
	 */
	private static final PlaybackListeners INSTANCE = new PlaybackListeners();

	public static PlaybackListeners getInstance() {
		return INSTANCE;
	}

	private PlaybackListeners() {

	}

	/**
	 * Lists allow duplicates, so a listener added twice is called twice, and each remove drops
	 * only one occurrence.
	 */
	public synchronized void addConnectionListener(ConnectionListener cl) {
		connectionListeners.add(cl);
	}

	public synchronized void addProgressListener(ProgressListener pl) {
		progressListeners.add(pl);
	}

	public synchronized void addTrackListener(TrackChangeListener tl) {
		trackListeners.add(tl);
	}

	public synchronized void addPlayStateListener(PlayStateListener pl) {
		playStateListeners.add(pl);
	}

	/**
	 * Listeners run while the lock is held, so a slow listener blocks every other add, remove or
	 * notify call.
	 */
	public synchronized void notifyPlayStateChanged(boolean newState) {
		for (PlayStateListener pl : playStateListeners) {
			pl.onPlayStateChanged(newState);
		}
	}

	public synchronized void notifyProgressChanged(boolean force, int newProgress,int duration) {
		for (ProgressListener pl : progressListeners) {
			pl.onProgressChanged(force, newProgress,duration);
		}
	}

	public synchronized void notifyTrackChanged() {
		for (TrackChangeListener tl : trackListeners) {
			tl.onTrackChanged();
		}
	}

	public synchronized void removeConnectionListener(ConnectionListener cl) {
		connectionListeners.remove(cl);
	}

	public synchronized void removeProgressListener(ProgressListener pl) {
		progressListeners.remove(pl);
	}

	public synchronized void removeTrackListener(TrackChangeListener tl) {
		trackListeners.remove(tl);
	}

	public synchronized void removePlayStateListener(PlayStateListener pl) {
		playStateListeners.remove(pl);
	}

}
