/*
 * Handles the item picked in a dialog on the owning DailyMeiwen screen. Items 0 and 1 move
 * owner.selectedDate one day back or forward, 2 resets it to now and 3 picks a random date, each
 * followed by owner.loadMeiwen(). Item 4 stores owner.meiwen through owner.db instead.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogItemClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class DailyMeiwenDateListener implements DialogItemClickListener {
	final DailyMeiwen owner;

	DailyMeiwenDateListener(DailyMeiwen dailyMeiwen) {
		this.owner = dailyMeiwen;
	}

	@Override
	public void confirm(String text, int which) {
		switch (which) {
		default:
			break;
		case 0:
			Calendar prevCalendar = new GregorianCalendar();
			prevCalendar.setTime(this.owner.selectedDate);
			// Field 5 is Calendar.DATE, so adding -1 steps back one day and rolls over month and
			// year ends; the 1st of a month becomes the last day of the month before.
			prevCalendar.add(5, -1);
			this.owner.selectedDate = prevCalendar.getTime();
			this.owner.loadMeiwen();
			break;
		case 2:
			this.owner.selectedDate = new Date();
			this.owner.loadMeiwen();
			break;
		case 1:
			Calendar nextCalendar = new GregorianCalendar();
			nextCalendar.setTime(this.owner.selectedDate);
			nextCalendar.add(5, 1);
			this.owner.selectedDate = nextCalendar.getTime();
			this.owner.loadMeiwen();
			break;
		case 3:
			try {
				// The upper bound is today formatted with owner.dateFormat with its dashes
				// removed, so it has the same dashless form as the fixed lower bound. If anything
				// throws, selectedDate stays as it was and nothing reloads.
				this.owner.selectedDate = this.owner.randomDate("20110308",
						this.owner.dateFormat.format(new Date()).replace("-",
								""));
				this.owner.loadMeiwen();
			} catch (Exception e) {
			}
			break;
		case 4:
			try {
				if (this.owner.meiwen != null) {
					this.owner.db.saveMeiwen(this.owner.meiwen);
				}
				// The toast follows the null check whether or not a save happened; an exception
				// from saveMeiwen skips it.
				this.owner.showToast(R.string.daily_meiwen_favorite_success);
			} catch (Exception e) {
			}
			break;
		}
	}
}
