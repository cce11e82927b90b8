/*
 * Built for a LeaderboardScene from a duration and two alpha values; its override of a calls the
 * superclass c.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class LoadingSpinModifier extends org.andengine.c.a.i
{
	final LeaderboardScene owner;
	LoadingSpinModifier( LeaderboardScene o, float pDuration, float pFromAlpha, float pToAlpha )
	{
		super( pDuration, pFromAlpha, pToAlpha );
		owner = o;
	}
	@Override
	protected void a( c_2 pEntityModifier )
	{
		super.c();
	}
}
