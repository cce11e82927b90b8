/*
 * Passes its modifier matchers to the superclass and holds the owning LevelScene; the a callback
 * ignores its entity and only calls super.c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class TimedModifierPause extends org.andengine.c.a.k {
    
    final LevelScene owner;

    TimedModifierPause(LevelScene owner, org.andengine.c.a.d... pDurationEntityModifierMatchers) {
        super(pDurationEntityModifierMatchers);
        
        this.owner = owner;
    }
    
    @Override
    protected void a(c_2 pEntity) {
        super.c();
    }
}
