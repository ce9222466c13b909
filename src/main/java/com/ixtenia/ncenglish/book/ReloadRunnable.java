package com.ixtenia.ncenglish.book;

/**
 * The Runnable calls the fragment's loadUnits and prints the stack trace of any exception instead
 * of propagating it.
 */
class ReloadRunnable implements Runnable {
	final BookFragment outer;

	ReloadRunnable(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		try {
			outer.loadUnits();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
