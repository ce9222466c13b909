/*
 * Turns message codes into GameWordLine UI work on the thread that created the handler: codes 1
 * and 2 close the loading dialog and build cards, 8 starts a new load, 10 settles a pair of picks,
 * and 18 refreshes the grid.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GameWordLineHandler extends Handler {


	final GameWordLine line;

	GameWordLineHandler(GameWordLine pThis) {
		line = pThis;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			line.dismissDialog();
			line.buildCards();
			break;
		case 2:
			line.dismissDialog();
			line.buildCards();
			break;
		case 8:
			line.loadRandomWords();
			break;
		case 10:
			// a pair was checked: 0 marks matched cells, -1 leaves them open
			try {
				// msg.obj must be a Boolean, and true marks both picks as matched; a null or
				// non-Boolean value throws and goes to the catch block.
				Boolean clearFlag = (Boolean) msg.obj;
				if (clearFlag) {
					line.cellStatus[line.secondPicked] = 0;
					line.cellStatus[line.firstPicked] = 0;
				} else {
					line.cellStatus[line.secondPicked] = -1;
					line.cellStatus[line.firstPicked] = -1;
				}
				line.secondPicked = -1;
				line.firstPicked = -1;
				line.pickResult = -1;
				// The grid refresh is queued as message 18 instead of being done here, so the
				// redraw happens after this message is handled.
				line.handler.sendEmptyMessage(18);
				line.canPick = true;
				boolean isFinished = true;
				// The round ends only when no cell is still -1; for example, statuses {0,0,-1,0}
				// keep it going, while all zeros show the result layout and hand gameWords to
				// listAdapter.
				for (int i = 0; i < line.cellStatus.length; i++) {
					if (line.cellStatus[i] == -1) {
						isFinished = false;
						break;
					}
				}
				if (isFinished) {
					line.resultLayout.setVisibility(View.VISIBLE);
					line.listAdapter.setWords(line.gameWords);
				}
			} catch (Exception e) {
				line.canPick = true;
				line.pickResult = -1;
				// The picked cells are reopened before the picks are cleared.
				line.cellStatus[line.secondPicked] = -1;
				line.cellStatus[line.firstPicked] = -1;
				line.secondPicked = -1;
				line.firstPicked = -1;
			}
			break;
		case 18:
			line.wordGrid.post(new GameWordLineRefreshTask(this));
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
