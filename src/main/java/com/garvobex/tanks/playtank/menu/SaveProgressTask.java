/*
 * AsyncTask that calls activity.saveProgress with config.playerName off the main thread. The
 * String params are not read, and the result is 0 in every case. The remaining overrides only
 * defer to AsyncTask.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;

class SaveProgressTask extends AsyncTask<String, Integer, Integer> {
	final SinglePlayerBattleScene game;
	
	SaveProgressTask(SinglePlayerBattleScene game){
		super();
		this.game=game;
	}
	@Override
	protected Integer doInBackground(String... pParams) {
		// Any exception from saveProgress is caught with nothing done, and 0 is returned either
		// way, so the result does not show whether the save worked.
		try {
			game.activity.saveProgress(game.config.playerName);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * @param pResult The result of the task.
	 */
	@Override
	protected void onPostExecute(final Integer pResult) {
		super.onPostExecute(pResult);
	}
	
	/**
	 * @param pValues Progress.
	 */
	@Override
	protected void onProgressUpdate(final Integer... pValues){
		super.onProgressUpdate(pValues);
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
