/*
 * Main-menu button that switches the activity to scene 2 when a touch is released inside it,
 * playing the click sound first if sound is enabled.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.c.f.a_2;

class OpenSinglePlayerButton extends a_2
{
	final MainMenuScene owner;
	OpenSinglePlayerButton( MainMenuScene m, float pX, float pY, org.andengine.opengl.c.c.c ptr, org.andengine.opengl.d.e pVBO )
	{
		super( pX, pY, ptr, pVBO );
		owner = m;
	}
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y)
	{
		switch( event.e() )
		{
	    	case MotionEvent.ACTION_DOWN:
		    	b(1);
		    	break;
			case MotionEvent.ACTION_UP:
	        	b(0);
	        	// Only a release inside 0 to c() by 0 to d() acts; b has already been passed 0
	        	// either way.
	        	if( x >= 0 && x <= c() && y >= 0 && y <= d() )
	        	{
	        		if( com.garvobex.tanks.playtank.battle.GameConfig.soundAllEnabled ) owner.hud.clickSound.play();
	        		// The current scene is unloaded first, then nextScene is set to 2 before
	        		// loadScene is called.
	        		owner.activity.unloadScene();
	        		owner.activity.nextScene = 2;
	        		owner.activity.loadScene();
	        	}
	        	break;
			case MotionEvent.ACTION_MOVE:
				if( x < 0 || x > c() || y < 0 || y > d() ) b( 0 );
	    }
		return true;
	}
}
