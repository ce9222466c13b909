/*
 * Posted to wordGrid by GameWordLineHandler, it redraws the existing card adapter, or on first use
 * creates a GameWordLineAdapter and attaches it to the grid.
 */
package com.ixtenia.ncenglish.tools;

class GameWordLineRefreshTask implements Runnable {

	final GameWordLineHandler handler;

	GameWordLineRefreshTask(GameWordLineHandler pThis) {
		handler = pThis;
	}

	@Override
	public void run() {
		if(handler.line.cardAdapter!=null){
			handler.line.cardAdapter.notifyDataSetChanged();
		}else {
			handler.line.cardAdapter= new GameWordLineAdapter(handler.line);
			handler.line.wordGrid.setAdapter(handler.line.cardAdapter);
		}
	}
}
