/*
 * Forward arrow of MapExchangeScene. Pressing it sets scrollState 1 so MapScrollTimer can
 * auto-step. A release inside the button, before auto-stepping starts, moves one map forward with
 * wrap-around.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class NextMapTouch extends org.andengine.c.f.e {

	final MapExchangeScene owner;

	NextMapTouch(MapExchangeScene exchangeScene, float x, float y,
			org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e vbom) {

		super(x, y, pTiledTextureRegion, vbom);
		owner = exchangeScene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float x,
			float y) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			this.f(1.3f);
			// On press the label gets the map string followed by 1; MapScrollTimer replaces it
			// with index + 1 on each step.
			owner.mapLabel.a(owner.activity
					.getResources().getString(R.string.mymap)
					+ "   "
					+ (1));
			owner.mapLabel.f(1.3f);
			owner.mapLabel.c(649 - owner.mapLabel.c() / 2,
					369 - owner.mapLabel.d()/2);
			owner.scrollState = 1;
			break;

		case MotionEvent.ACTION_UP:
			// A release outside 0..c() by 0..d() ends the hold with state 3 and no extra step.
			if (x < 0 || x > this.c() || y < 0 || y > this.d()) {
				this.f(1.0f);
				owner.scrollState = 3;
			} else {
				this.f(1.0f);
				owner.scrollState = 3;
				// holdTicks below 3 means the timer has not stepped yet, so this tap does the
				// single step itself. The timer resets holdTicks only on its next call.
				if (owner.holdTicks != 3) {

					if (GameConfig.soundAllEnabled == true)
						owner.hud.clickSound.d();
					owner.removeEntry();
					owner.index++;
					if (owner.index >= owner.count)
						owner.index = 0;

					owner.showCurrentEntry();
				}
			}
			break;
		
		case MotionEvent.ACTION_MOVE:
			// Dragging off the button ends the hold early, just like an outside release.
			if (x < 0 || x > this.c() || y < 0 || y > this.d()) {
				this.f(1.0f);
				owner.scrollState = 3;
			}
			break;
			
		default:
			break;
		}
		return true;
	}
}
