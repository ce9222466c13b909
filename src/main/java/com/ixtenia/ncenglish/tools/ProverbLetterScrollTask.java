/*
 * Runnable posted by ProverbBladeClickListener that scrolls the proverb list to the section start
 * that sectionIndexMap records for the tapped string.
 */
package com.ixtenia.ncenglish.tools;

class ProverbLetterScrollTask implements Runnable {
	ProverbLetterScrollTask(ProverbBladeClickListener bladeClickListener,
			String clickString) {
		this.listener = bladeClickListener;
		this.clickStr = clickString;
	}

	final ProverbBladeClickListener listener;

	private final String clickStr;

	public void run() {
		this.listener.proverb.listView
				.setSelection(this.listener.proverb.sectionIndexMap
						.get(this.clickStr));
	}
}
