/*
 * Runnable that shares an entry of GameConfig.myMaps: it reads the typed name, alerts when it is
 * empty, and otherwise sends a SharedMap with that entry's data, author and the name to the server
 * API, closing the dialog only when saveMap returns true.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.SharedMap;

class SaveEntryTask implements Runnable {
	final MapEditorScene screen;
	private final int index;

	SaveEntryTask(MapEditorScene screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void run() {
		String enteredName = screen.activity.shareNameInput.getText();
		if (enteredName.length() <= 0) {
			String emptyMsg = screen.activity.getResources().getString(
					R.string.share_empty);
			screen.activity.showAlert(emptyMsg);
		} else {
			// index is 1-based: index 1 reads myMaps.get(0).
			SharedMap entry = new SharedMap(
					GameConfig.myMaps
							.get(this.index - 1).getMapData(),
					GameConfig.myMaps
							.get(this.index - 1).getAuthor(), enteredName);
			boolean ok = screen.activity.serverApi.saveMap(entry);
			if (ok) {
				screen.closeDialog();
				screen.initScene();
			}
		}
	}
}
