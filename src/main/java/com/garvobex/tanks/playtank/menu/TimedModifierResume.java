/*
 * Hands the modifiers to the superclass and keeps the owning LevelScene; its a override calls
 * super.c() and leaves the entity untouched.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class TimedModifierResume extends org.andengine.c.a.k {
    
    final LevelScene owner;

    TimedModifierResume(LevelScene owner, org.andengine.c.a.d... pDurationEntityModifierMatchers) {
        super(pDurationEntityModifierMatchers);
        
        this.owner = owner;
    }
    
    @Override
    protected void a(c_2 pEntity) {
        super.c();
    }
}
