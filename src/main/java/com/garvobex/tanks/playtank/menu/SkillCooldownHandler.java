/*
 * On each timer tick, updates the owner's skill cooldowns, but only while the game is Running and
 * the goal panel exists.
 */
package com.garvobex.tanks.playtank.menu;

class SkillCooldownHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    SkillCooldownHandler(LevelScene owner) {
        this.owner = owner;
    }
    
    public void a(final org.andengine.b.b.c.b timerHandler) {
        if (owner.state==GameState.Running && owner.goalPanel!=null) {
            owner.updateSkillCooldowns();
        }
    }
}
