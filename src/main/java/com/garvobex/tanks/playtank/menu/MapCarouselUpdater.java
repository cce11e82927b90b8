/*
 * Per-tick handler that pages the My Maps list while a page button is held. mapListNavState 1
 * steps forward and 2 steps back, and each does so only once mapListHoldTicks reaches 3. State 3
 * ends the hold: it resets both fields and shows pages again if currentPage is null.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class MapCarouselUpdater implements org.andengine.b.b.c.a {
	
	/** The scene that this item belongs to. **/
	final MapEditorScene owner;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	MapCarouselUpdater(MapEditorScene thisScene) {
		owner = thisScene;
	}	

	@Override
	public void a(final org.andengine.b.b.c.b handler) {
		// Process fast page changes
		if (owner.mapListNavState == 1) {
			// Next page
			if (owner.mapListHoldTicks == 3) {
				if (owner.currentPage != null)
					owner.removePages();
				owner.titleText.h(1.0f);
				// With 5 maps, offset 5 gives 7 > 5 and wraps to 1, while offset 3 gives 5, which
				// is not greater, so it becomes 5.
				if (owner.listOffset + 2 > GameConfig.myMaps.size())
					owner.listOffset = 1;
				else
					owner.listOffset += 2;
				owner.titleText.a(owner.activity.getResources().getString(R.string.mymap) + "   " + owner.listOffset);
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.d();
			} else
				owner.mapListHoldTicks++;
		} else if (owner.mapListNavState == 2) {
			// Previous page
			if (owner.mapListHoldTicks == 3) {
				if (owner.currentPage != null)
					owner.removePages();
				owner.titleText.h(1.0f);
				// Offsets start at 1 and step by 2, so the wrap lands on the last odd value: from
				// 1 it goes to 3 with 4 maps, or to 5 with 5 maps.
				if (owner.listOffset - 2 < 1) {
					if (GameConfig.myMaps.size() % 2 == 0)
						owner.listOffset = GameConfig.myMaps.size() - 1;
					else
						owner.listOffset = GameConfig.myMaps.size();
				} else
					owner.listOffset -= 2;
				owner.titleText.a(owner.activity.getResources().getString(R.string.mymap) + "   " + owner.listOffset);
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.d();
			} else
				owner.mapListHoldTicks++;
		} else if (owner.mapListNavState == 3) {
			owner.mapListNavState = 0;
			owner.mapListHoldTicks = 0;
			owner.titleText.h(0.0f);
			if (owner.currentPage == null)
				owner.showPages();
		}
	}

}
