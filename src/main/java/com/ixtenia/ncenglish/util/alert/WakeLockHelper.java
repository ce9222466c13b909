/*
 * Holds at most one partial wake lock in a static field shared by all callers, so repeated acquire
 * calls keep a single lock and one release drops it.
 */
package com.ixtenia.ncenglish.util.alert;

import android.content.Context;
import android.os.PowerManager;

/** Keeps the CPU awake while an alarm rings. */
class WakeLockHelper {
	private static PowerManager.WakeLock wakeLock;

	static void acquire(Context context) {
		if (wakeLock == null) {
			wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "nce:alarm");
			wakeLock.acquire();
		}
	}

	static void release() {
		if (wakeLock != null) {
			wakeLock.release();
			// Clearing the field lets the next acquire create a fresh lock.
			wakeLock = null;
		}
	}
}
