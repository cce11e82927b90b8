/*
 * Leaderboard sort toggle. Each press flips sortType between 1 and 2, passing 0 to b for 2 and 1
 * to b for 1, then reloads the records.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class SortButton extends a_2
{
	final LeaderboardScene owner;
	SortButton( LeaderboardScene o, float pX, float pY, org.andengine.opengl.c.c.c ptr, org.andengine.opengl.d.e pVBO )
	{
		super( pX, pY, ptr, pVBO );
		owner = o; }
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y)
	{
		if( event.e() == 0 )
		{
			if( owner.scrollLocked ) return false;
			if( GameConfig.soundAllEnabled ) owner.hud.clickSound.play();
			if( owner.sortType == 1 )
			{
				owner.sortType = 2;
				b( 0 );
			}
			else
			{
				// Any sortType other than 1 becomes 1 here.
				owner.sortType = 1;
				b( 1 );
			}
			
			owner.refreshRecords();
		}
		return true;
	}
}
