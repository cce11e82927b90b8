/*
 * Handles the score screen's achievements button. Down calls f(1.2f) and h(1f), and an up or a
 * move off the sprite restores f(1f) and h(0.3f). A release over the sprite plays the click when
 * sound is enabled, sets owner.achievementsShown, starts g modifiers on four children of
 * owner.scene and restarts a modifier on the high-scores button; HighScoresPageButton does the
 * reverse.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class AchievementsButton extends org.andengine.c.f.e {
	final ScoreScene owner;
	
	AchievementsButton(final ScoreScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.b pRegion, final org.andengine.opengl.d.e pVertexManager) {
		super(pX, pY, pRegion, pVertexManager);
		owner = scene;
	}

    @Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		    case MotionEvent.ACTION_DOWN:
		    	f(1.2f);
		    	h(1f);
		    	return true;
		    case MotionEvent.ACTION_UP:
		    	f(1f);
		    	h(0.3f);
		    	// check if the touch is within the sprite area
		    	if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() ||
		    	    pTouchAreaLocalY < 0 || pTouchAreaLocalY > d() ) {
		    		// Released off the sprite: the press values were already restored above, so
		    		// the touch ends with no action.
		    		return true;
		    	}
		        if (GameConfig.soundAllEnabled) owner.hud.clickSound.d();
		        
		        owner.achievementsShown = true;
		        
		        // Children 0 and 3 get 0 to -2000, and children 1 and 4 get 2000 to 0.
		        // HighScoresPageButton uses the swapped values, so a change here must be mirrored
		        // there.
		        owner.scene.a(0).a(new org.andengine.c.a.g(0.5f, 0f, -2000));
		        owner.scene.a(3).a(new org.andengine.c.a.g(0.5f, 0f, -2000));
		        owner.scene.a(1).a(new org.andengine.c.a.g(0.5f, 2000, 0f));
		        owner.scene.a(4).a(new org.andengine.c.a.g(0.5f, 2000, 0f));
		        
		        owner.highScoresButton.w();
		        owner.highScoresButton.a(new org.andengine.c.a.a(3f, 1f, 0.3f));
		        
		        return true;
		    case MotionEvent.ACTION_MOVE:
		    	// if moving outside the sprite area revert to normal state
		        if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() ||
		            pTouchAreaLocalY < 0 || pTouchAreaLocalY > d() ) {
		        	f(1f);
		        	h(0.3f);
		        }
		        return true;
		}
		return true;
	}
}
