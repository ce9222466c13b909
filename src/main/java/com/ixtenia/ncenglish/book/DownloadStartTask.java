package com.ixtenia.ncenglish.book;

/**
 * The Runnable calls openBook on the fragment with the given url and discards any exception it
 * throws.
 */
class DownloadStartTask implements Runnable {
	final BookFragment outer;
	private final String url;

	DownloadStartTask(BookFragment outer, String url) {
		this.outer = outer;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			outer.openBook(url);
		} catch (Exception e) {
		}
	}
}
