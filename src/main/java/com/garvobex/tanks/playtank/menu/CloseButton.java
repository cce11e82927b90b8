/*
 * Reacts to touches on a main-menu button: a release inside the bounds disposes the menu scene and
 * then initialises it again, after calling d() on the click sound when all sound is enabled.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CloseButton extends a_2 {

	final MainMenuScene menu;
	
	CloseButton(MainMenuScene menu, float pX, float pY, org.andengine.opengl.c.c.c pTexture, org.andengine.opengl.d.e pBufferObject)
	{
		super(pX, pY, pTexture, pBufferObject);
		this.menu = menu;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touch, float x, float y)
	{
		int action = touch.e();
        switch (action)
        {
	        case MotionEvent.ACTION_DOWN:
	            b(1);
	            break;
	        case MotionEvent.ACTION_UP:
	            b(0);
	            // The release only counts when x lies in 0..c() and y in 0..d(); a release outside
	            // just calls b(0) and leaves the scene alone.
	            if ((x >= 0.0F) && (x <= c()) && (y >= 0.0F) && (y <= d()))
	            {
	            	if (GameConfig.soundAllEnabled)
	            		menu.hud.clickSound.d();
	            	menu.disposeScene();
	                menu.initScene();
	            }
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	if ((x < 0.0F ) || (x > c()) || (y < 0.0F) || (y > d()))
	        		b(0);
	        	break;
	        default:
	        	// nothing
        }
        // Returns true for every action, including the ones the switch ignores.
        return true;
	}
}
