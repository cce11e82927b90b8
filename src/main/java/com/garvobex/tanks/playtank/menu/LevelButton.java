/*
 * Leaderboard level selector that cycles levelIndex through 0, 1, 2 and back to 0 on each press,
 * passes the new value to b, then reloads the records.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class LevelButton extends a_2
{
	final LeaderboardScene owner;
	LevelButton( LeaderboardScene o, float pX, float pY, org.andengine.opengl.c.c.c ptr, org.andengine.opengl.d.e pVBO )
	{
		super( pX, pY, ptr, pVBO );
		owner = o; }
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y)
	{
		if( event.e() == MotionEvent.ACTION_DOWN )
		{
			if( owner.scrollLocked ) return false;
			if( GameConfig.soundAllEnabled ) owner.hud.clickSound.play();
			if( owner.levelIndex == 0 )
			{
				owner.levelIndex = 1;
				b( 1 );
			}
			else if( owner.levelIndex == 1 )
			{
				owner.levelIndex = 2;
				b( 2 );
			}
			else
			{
				// Any value other than 0 or 1 also lands here and resets to 0.
				owner.levelIndex = 0;
				b( 0 );
			}
			
			owner.refreshRecords();
		}
		return true;
	}
}
