/*
 * Leaderboard login toggle. A release inside its bounds cancels any running load and clears the
 * records. It then logs out and drops the current user when S() returns 1, or starts login
 * otherwise.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class LoginButton extends a_2
{
	final LeaderboardScene owner;
	LoginButton( LeaderboardScene _owner, float pX, float pY, org.andengine.opengl.c.c.c ptr, org.andengine.opengl.d.e pVBO )
	{
		super( pX, pY, ptr, pVBO );
		owner = _owner;
	}
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y)
	{
		switch( event.e() )
		{
	    	case MotionEvent.ACTION_DOWN:
	    		// A press passes 1.2 to f; a release, or a drag outside the bounds, passes 1.
	    		f( 1.2f );
		    	break;
			case MotionEvent.ACTION_UP:
				f( 1 );
	        	if( x >= 0 && x <= c() && y >= 0 && y <= d() )
	        	{
	        		// Ignored while a load runs, and the release is then not consumed.
	        		if( owner.scrollLocked ) return false;
	        		if( GameConfig.soundAllEnabled ) owner.hud.clickSound.play();
	        		if( owner.loadTask != null ) 
	        		{
	        			// The task is cancelled with interruption and its reference dropped before
	        			// the records are cleared.
	        			if( !owner.loadTask.isCancelled() ) owner.loadTask.cancel( true );
	        			owner.loadTask = null;
	        		}
	        		owner.clearRecords();
	        		
	        		if( S() == 1 )
	        		{
	        			owner.activity.logout();
		        		owner.activity.currentUser = null;
		        		owner.userVerified = false;
	        		}
	        		else
	        		{
	        			owner.activity.login();
	        		}
	        	}
	        	break;
			case MotionEvent.ACTION_MOVE:
	        	if( x < 0 || x > c() || y < 0 || y > d() ) f( 1 );
		}
		
		return true;
	}
}
