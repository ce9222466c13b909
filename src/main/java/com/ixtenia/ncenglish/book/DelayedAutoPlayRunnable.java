/*
 * Plays the current item once, after playback setup has posted it. This happens only at level 0
 * and only on the fragment's first load.
 */
package com.ixtenia.ncenglish.book;

class DelayedAutoPlayRunnable implements java.lang.Runnable {
	final ListeningFragment owner;

	DelayedAutoPlayRunnable(ListeningFragment listeningfragment) {
		this.owner = listeningfragment;
	}

	public void run() {
		if (owner.level == 0 && owner.firstLoad) {
			// The flag is cleared before playing, so any later run of this runnable does nothing.
			owner.firstLoad = false;
			owner.playCurrent();
		}
	}
}
