/*
 * Touch area for one help tab: on ACTION_DOWN it calls d() on the HUD click sound if
 * GameConfig.soundAllEnabled is set, then asks the shared HelpScene to select tab 2.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class EnemyTabButton extends org.andengine.c.c.b {

	final HelpScene scene;
	
	
	EnemyTabButton(HelpScene scene, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
		this.scene = scene;
	}

    @Override
    public boolean a(a_2 pTouchEvent, float pTouchX, float pTouchY) {
        switch (pTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
    			if (GameConfig.soundAllEnabled) scene.hud.clickSound.d();

            	scene.selectTab(2);
                break;
        }
        // Every action returns true, including up and move, so each touch on this area counts as
        // handled.
        return true;
    }
    
}
