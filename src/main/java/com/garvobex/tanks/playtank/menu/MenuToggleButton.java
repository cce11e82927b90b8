/*
 * Button that reacts only to ACTION_DOWN: it calls d() on the HUD click sound when
 * GameConfig.soundAllEnabled is set, then calls toggleMenu() on the shared HelpScene.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class MenuToggleButton extends org.andengine.c.f.e {
	
	final HelpScene scene;
	
	// Constructor
	MenuToggleButton(HelpScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.scene = scene;
	}
	
	@Override
	public boolean a(a_2 pTouchEvent, float pTouchX, float pTouchY) {
	    switch (pTouchEvent.e()) {
	        case MotionEvent.ACTION_DOWN:
		    	if (GameConfig.soundAllEnabled) scene.hud.clickSound.d();

	        	scene.toggleMenu();
	            // The return inside the case and the one after the switch give the same result:
	            // every action reports true.
	            return true;
	    }
	    return true;
	}
}
