/*
 * Drags a rectangle up and down inside the score screen. A down event inside a fixed window (x 299
 * to 999, y 150 to 638) records the finger's y. Each later move inside that window shifts the
 * rectangle by the change in y. lastTouchY carries the previous y between events, so a move is
 * only measured correctly after a down.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class AchievementScrollArea extends org.andengine.c.c.b {
	final ScoreScene owner;
	float lastTouchY;
	
	AchievementScrollArea(final ScoreScene scene, final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexManager) {
		super(pX, pY, pWidth, pHeight, pVertexManager);
		owner = scene;
		lastTouchY = 0;
	}
	
    @Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		    case MotionEvent.ACTION_DOWN:
		    	if (pSceneTouchEvent.b() >= 299 && pSceneTouchEvent.b() <= 999 &&
		    	    pSceneTouchEvent.c() >= 150 && pSceneTouchEvent.c() <= 638) {
		    		// first touch
		    		if (GameConfig.soundAllEnabled) owner.hud.clickSound.d();
		    		lastTouchY = pSceneTouchEvent.c();
		    	}
		    	return true;
		    case MotionEvent.ACTION_MOVE:
		    	if (pSceneTouchEvent.b() >= 299 && pSceneTouchEvent.b() <= 999 &&
			    	pSceneTouchEvent.c() >= 150 && pSceneTouchEvent.c() <= 638) {
			    		// moving
			        float newY = m() + (pSceneTouchEvent.c() - lastTouchY);
			        // Example: m() of 100 and a finger going from 400 to 430 gives newY 130, which
			        // lies inside -300..155, so it is applied. A step past either bound is dropped
			        // whole, not cut to the bound.
			        if (newY <= 155 && newY >= -300) {
			        	// scroll up/down
			        	c(newY);
			        }
			        lastTouchY = pSceneTouchEvent.c();
		    	}
		    	return true;
		}
		return true;
	}
}
