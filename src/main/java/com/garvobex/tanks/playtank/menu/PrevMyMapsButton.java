/*
 * Previous-page button for the My Maps list. It drives the per-tick updater through
 * mapListNavState: a press sets state 2 so holding auto-pages, and a release or a drag outside
 * sets state 3 to end the hold. A short tap steps back once directly.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

/** The touch listener for the previous page button. **/
class PrevMyMapsButton extends org.andengine.c.f.e {
	
	/** The scene that this item belongs to. **/
	final MapEditorScene owner;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	PrevMyMapsButton(MapEditorScene thisScene, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		owner = thisScene;
	}	
		
	@Override
	public boolean a(a_2 event, float X, float Y) {
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			f(0.9f);
			owner.mapListNavState = 2;
			break;
		case MotionEvent.ACTION_UP:
			// The mapListHoldTicks != 3 check skips this single step once the updater has started
			// auto-paging, so a long press is not stepped back one extra time on release.
			if (X >= 0 && X <= c() && Y >= 0 && Y <= d() && owner.mapListHoldTicks != 3) {
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.d();
				// This is the same wrap rule the updater uses. From offset 1 with 6 maps it goes
				// to 5.
				if (owner.listOffset - 2 < 1) {
					if (GameConfig.myMaps.size() % 2 == 0) {
						owner.listOffset = GameConfig.myMaps.size() - 1;
						
					} else {
						owner.listOffset = GameConfig.myMaps.size();
					}
				} else {
					owner.listOffset -= 2;
				}
				owner.removePages();
				owner.showPages();
			}
			f(0.7f);
			// State 3 is set on every release, inside the button or not, so the updater always
			// resets the hold counter afterwards.
			owner.mapListNavState = 3;
			break;
		case MotionEvent.ACTION_MOVE:
			if (X < 0 || X > c() || Y < 0 || Y > d()) {
				f(0.7f);
				owner.mapListNavState = 3;
			}
			break;
		}
		return true;
	}
}
