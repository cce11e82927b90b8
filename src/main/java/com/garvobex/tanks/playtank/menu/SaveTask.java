/*
 * Runnable that starts a new SaveProgressTask for the game, catching and dropping any exception
 * that execute throws.
 */
package com.garvobex.tanks.playtank.menu;

class SaveTask implements Runnable{
	final SinglePlayerBattleScene game;
	
	SaveTask(SinglePlayerBattleScene game){
		this.game=game;
	}
	@Override
	public void run() {
		try {
			(new SaveProgressTask(game)).execute("Saving");
		} catch (Exception e) {
		}
	}

}
