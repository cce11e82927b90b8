package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;

/** Show a loading message, then refresh the online maps a few ticks later. **/
class LoadingUpdater implements org.andengine.b.b.c.a {
	
	/** The scene that this item belongs to. **/
	final MapEditorScene owner;
	int loadTicks;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	LoadingUpdater(MapEditorScene thisScene) {
		owner = thisScene;
		loadTicks = 0;
	}	

	@Override
	public void a(final org.andengine.b.b.c.b handler) {
		// Refresh the online maps if requested
		if (owner.pendingRedraw) {
			// Give the images 3 ticks to clear
			loadTicks++;
			if (loadTicks == 1) {
				owner.removeOnlineMapItems();
				owner.emptyMessageText.a(owner.activity.getResources().getString(R.string.share_loading) + "...");
				owner.emptyMessageText.c(649.0f - owner.emptyMessageText.c() / 2.0f, 369.0f - owner.emptyMessageText.d() / 2.0f);
				owner.emptyMessageText.a(true);
			} else if (loadTicks == 4) {
				owner.requestOnlineMaps();
				owner.pendingRedraw = false;
				// Resetting to 0 lets the next pendingRedraw start again at tick 1.
				loadTicks = 0;
			}
		}
	}
}
