/*
 * Handles touches on a main-menu button. A press passes 1.2 to f, and sliding out of the bounds or
 * lifting passes 1. A release inside the bounds plays the click sound when sound is on and asks
 * the activity to show help.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ShowHelpButton extends org.andengine.c.f.e
{
	final MainMenuScene owner;
	ShowHelpButton( MainMenuScene m, float pX, float pY, org.andengine.opengl.c.c.b ptr, org.andengine.opengl.d.e pVBO )
	{
		super( pX, pY, ptr, pVBO );
		owner = m;
	}
	@Override
	public boolean a( a_2 event, float x, float y )
	{
		switch( event.e() )
		{
	    	case MotionEvent.ACTION_DOWN:
	    		f( 1.2f );
		    	break;
			case MotionEvent.ACTION_UP:
				// f(1) comes before the bounds check, so every release passes it, whether or not
				// help opens.
				f( 1 );
	        	if( x >= 0 && x <= c() && y >= 0 && y <= d() )
	        	{
	        		if( GameConfig.soundAllEnabled ) owner.hud.clickSound.play();
	        		owner.activity.showHelp();
	        	}
	        	break;
			case MotionEvent.ACTION_MOVE:
				if( x < 0 || x > c() || y < 0 || y > d() ) f( 1 );
	    }
		return true;
	}
}
