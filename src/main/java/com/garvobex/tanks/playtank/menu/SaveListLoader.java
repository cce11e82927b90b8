/*
 * Runnable that fetches the next batch of the player's maps from the server API and shows them.
 * needsRefresh first clears the list and counters; the fetch passes sortKey, totalOnlineMaps and
 * pendingName, and results are appended to onlineMaps before either the empty message or the items
 * and arrows are shown. Any exception alerts and calls onBack.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.SharedMap;

import java.util.ArrayList;

class SaveListLoader implements Runnable {
	final MapEditorScene screen;

	SaveListLoader(MapEditorScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			if (this.screen.needsRefresh) {
				this.screen.needsRefresh = false;
				this.screen.onlineMaps = new ArrayList<>();
				this.screen.totalOnlineMaps = 0;
				this.screen.onlinePageIndex = 0;
			}
			ArrayList<SharedMap> res = this.screen.activity.serverApi
					.searchMyMaps(this.screen.sortKey,
							this.screen.totalOnlineMaps, this.screen.pendingName);
			// Sort controls are shown only for sortModeIndex 2, and the empty branch keeps that
			// choice.
			if (this.screen.sortModeIndex == 2) {
				this.screen.setSortControlsVisible(true);
			} else {
				this.screen.setSortControlsVisible(false);
			}
			if (res != null) {
				for (int i = 0; i < res.size(); i++) {
					this.screen.onlineMaps.add(res.get(i));
				}
			}
			if (this.screen.onlineMaps == null
					|| this.screen.onlineMaps.size() == 0) {
				this.screen.emptyMessageText.a(this.screen.activity
						.getResources().getString(R.string.save_load_empty));
				// Offsets 649 and 369 by half of the text's c() and d().
				this.screen.emptyMessageText.c(649.0F
						- this.screen.emptyMessageText.c() / 2.0F,
						369.0F - this.screen.emptyMessageText.d() / 2.0F);
				this.screen.setMapListArrowsVisible(false);
				if (this.screen.sortModeIndex != 2) {
					this.screen.setSortControlsVisible(false);
				}
			} else if (this.screen.onlineMaps != null) {
				// The even check uses the count from before this batch: index 2, an old total of 4
				// and two new rows move the index to 4, and totalOnlineMaps becomes 6 only after
				// the items are shown.
				if ((this.screen.onlinePageIndex != 0) && (res != null)
						&& (res.size() != 0)
						&& (this.screen.totalOnlineMaps % 2 == 0)) {
					this.screen.onlinePageIndex += 2;
				}
				if (this.screen.onlineMaps.size() > 2)
					this.screen.setMapListArrowsVisible(true);
				else {
					this.screen.setMapListArrowsVisible(false);
				}
				this.screen.showOnlineMapItems();
				this.screen.emptyMessageText.a(false);
				this.screen.totalOnlineMaps = this.screen.onlineMaps.size();
			}
		} catch (Exception e) {
			this.screen.activity.showAlert("Error");
			this.screen.onBack();
		}
	}
}
