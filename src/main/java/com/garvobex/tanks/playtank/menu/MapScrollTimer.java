/*
 * Auto-scroll handler for MapExchangeScene, registered with 0.15f. While an arrow is held it
 * counts three calls, then steps index by one on each call, wrapping at both ends, and labels the
 * map number. On release (state 3) it resets the state and rebuilds the entry if none is shown.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;

import com.garvobex.tanks.playtank.battle.GameConfig;

class MapScrollTimer implements org.andengine.b.b.c.a {

	final MapExchangeScene owner;

	MapScrollTimer(MapExchangeScene exchangeScene) {
		owner = exchangeScene;
	}

	@Override
	public void a(org.andengine.b.b.c.b handler) {
		if (owner.scrollState == 1) {
			if (owner.holdTicks == 3) {
				//Next Map
				if (owner.mapEntry != null)
					owner.removeEntry();
				owner.index++;
				// Wraps forward: with count 4, index 3 becomes 0.
				if (owner.index >= owner.count)
					owner.index = 0;

				owner.mapLabel.a(true);
				owner.mapLabel.a(owner.activity
						.getResources().getString(R.string.mymap)
						+ "   "
						+ (owner.index + 1));

				
				if (GameConfig.soundAllEnabled == true)
					owner.hud.clickSound.d();
			} else
				owner.holdTicks++;
		} else if (owner.scrollState == 2) {
			if (owner.holdTicks == 3) {
				//Prev Map
				if (owner.mapEntry != null)
					owner.removeEntry();
			
				owner.index--;
				// Wraps back: index 0 becomes count - 1, for example 3 when count is 4.
				if (owner.index < 0)
					owner.index = owner.count - 1;

				owner.mapLabel.a(true);
				owner.mapLabel.a(owner.activity
						.getResources().getString(R.string.mymap)
						+ "   "
						+ (owner.index + 1));				
			
				if (GameConfig.soundAllEnabled == true)
					owner.hud.clickSound.d();
			} else
				owner.holdTicks++;
		} else if (owner.scrollState == 3) {
			owner.scrollState = 0;
			owner.holdTicks = 0;
			owner.mapLabel.a(false);
			// During a hold the entry stays removed; it is rebuilt only here, once, after release.
			if(owner.mapEntry==null)
				owner.showCurrentEntry();
		}
	}
}
