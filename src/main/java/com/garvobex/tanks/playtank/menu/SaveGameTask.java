/*
 * Saves the player and the progress for GameConfig.playerName in AsyncTask's background step,
 * routing the callbacks through typed helpers.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;
import com.garvobex.tanks.playtank.battle.GameConfig;

class SaveGameTask extends AsyncTask<Object, Object, Object> {
	final GameScene game;

	SaveGameTask(GameScene game) {
		super();
		this.game = game;
	}

	protected Integer saveAll(String... args) {
		// Save player
		try {
			game.savePlayer(GameConfig.playerName);
			game.saveProgress(GameConfig.playerName);
		} catch (Exception e) {
			// Do nothing
		}

		return 0;
	}

	// Can use UI thread here
	protected void finishSave(Integer result) {
		super.onPostExecute(result);
	}

	// Can use UI thread here
	protected void reportProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... args) {
		return saveAll((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The Integer 0 from saveAll arrives here and is passed on to the superclass
		// onPostExecute.
		finishSave((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		reportProgress((Integer[]) values);
	}

}
