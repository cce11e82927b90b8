/*
 * Counts calls down from 50: calls 1 to 49 leave remaining above 0 and go to onCountdownTick. Call
 * 50 and every later one go to onCountdownEnd, because remaining keeps falling below 0.
 */
package com.garvobex.tanks.playtank.menu;

class CountdownCallback
	    implements org.andengine.b.b.c.a
	{
	  int remaining;
	  final GameModeScene owner;  

	  CountdownCallback(GameModeScene scene)
	  {
	    this.owner = scene;
	    this.remaining = 50;
	  }

	  @Override
	  public void a(org.andengine.b.b.c.b timer)
	  {
	    this.remaining -= 1;
	    if (this.remaining > 0) {
	      this.owner.onCountdownTick();
	    } else {
	      this.owner.onCountdownEnd();
	    }
	  }
	}
