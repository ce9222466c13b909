/*
 * Calls parseContent on EnglishWriteContent and reports to its handler: 1 when at least one line
 * was parsed, and 2 when none were or parsing threw.
 */
package com.ixtenia.ncenglish.tools;

class ContentLoadTask implements Runnable {
	final EnglishWriteContent content;

	ContentLoadTask(EnglishWriteContent content) {
		this.content = content;
	}

	@Override
	public void run() {
		try {
			content.parseContent();
			if (content.lines != null && content.lines.size() >= 1) {
				content.handler.sendEmptyMessage(1);
			} else {
				content.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			content.handler.sendEmptyMessage(2);
		}
	}
}
