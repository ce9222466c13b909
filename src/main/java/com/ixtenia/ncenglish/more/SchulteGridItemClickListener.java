/*
 * Checks each tapped cell against the next expected number: a correct tap advances the count, a
 * wrong one vibrates for 88 ms, and reaching 25 stops the timer and shows the score dialog.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.IOSDialog;

class SchulteGridItemClickListener implements AdapterView.OnItemClickListener {
	final SchulteGrid schulteGrid;

	SchulteGridItemClickListener(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		try {
			// Empty cells are skipped without any feedback.
			if (CommonUtils.isNotEmpty((Object) this.schulteGrid.cells[arg2])) {
				char first = Character.toUpperCase(this.schulteGrid.cells[arg2].charAt(0));
				// A cell that starts with a letter counts by its alphabet position, and any other
				// cell is parsed as a whole number: "c" gives 3, and "12" gives 12.
				int num = (first >= 'A' && first <= 'Z') ? first - 'A' + 1 : Integer
						.parseInt(this.schulteGrid.cells[arg2]);
				// Here elapsedSeconds holds the count of correct taps, so after tapping 1 to 4
				// only a cell worth 5 advances it.
				if (num == this.schulteGrid.elapsedSeconds + 1) {
					this.schulteGrid.elapsedSeconds = this.schulteGrid.elapsedSeconds + 1;
					// The 25th correct tap ends the game; the dialog title adds the current
					// scoreText, and ratingGuide is its body.
					if (this.schulteGrid.elapsedSeconds >= 25) {
						this.schulteGrid.stopTimer();
						IOSDialog.showRadioDialog(this.schulteGrid, "您的成绩: "
								+ this.schulteGrid.scoreText.getText()
										.toString(),
								this.schulteGrid.ratingGuide, null);
					}
				} else {
					this.schulteGrid.vibrator.vibrate(88);
				}
			}
		} catch (Exception e) {
		}
	}

}
