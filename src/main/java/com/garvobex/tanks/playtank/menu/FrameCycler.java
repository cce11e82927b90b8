/*
 * Callback that, on each a(...) call, replaces the HelpScene's right and left tank/shell pairs
 * with new a_2 objects built from the next region indices. It also advances a counter text from 1
 * to 9 and, on every second call, switches both pulse objects between two frame lists. The scene's
 * sprite fields are the shared state. A null field makes its branch reset the matching indices, so
 * the cycle starts again at its first frame when the objects return.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.f.a_2;

class FrameCycler implements org.andengine.b.b.c.a {
	
	final HelpScene scene;
	
	/**
	 * True means the four-entry pulse list (24,30,25,31) was applied last; false means the
	 * two-entry list (24,25) was, or none yet.
	 */
	boolean toggled;
	
	/**
	 * Right-pair indices: tankFrame runs 0..3 into playerTankRegions and shellFrame runs 0..4 into
	 * enemyTankRegions, so those lists need at least 4 and 5 entries.
	 */
	int tankFrame, shellFrame;
	/**
	 * Left-pair indices that flip between two values only: leftFrame 1 and 3, rightFrame 1 and 4.
	 */
	int leftFrame, rightFrame;
	/**
	 * tickCount feeds the counter text; updateCount counts calls toward the every-second-call
	 * pulse switch.
	 */
	int tickCount, updateCount;
	
	FrameCycler(HelpScene scene) {
		
		this.scene = scene;
		
		toggled = false;
		
        tankFrame = 0;
        shellFrame = 0;
        
        leftFrame = 1;
        rightFrame = 1;
        
        tickCount = 0;
        

        updateCount = 0;
	}
	
	
	@Override
	public void a(org.andengine.b.b.c.b pTimer) {
		
		updateCount++;
		
        // The old pair is passed to c() and E() before the fields are overwritten, because
        // afterwards nothing here refers to it.
        if (scene.rightTankSprite != null) {
        	
        	scene.scene.a(1).a(1).c(scene.rightTankSprite);
        	scene.scene.a(1).a(1).c(scene.rightShellSprite);
        	
        	scene.rightTankSprite.E();
        	scene.rightShellSprite.E();
            
        	scene.rightTankSprite = null;
        	scene.rightShellSprite = null;
        	
        	// Wraps after the last index, so tankFrame goes 2, 3, 0 and shellFrame goes 3, 4, 0.
        	if (tankFrame == 3) tankFrame = 0;
            else tankFrame++;
            
        	if (shellFrame == 4) shellFrame = 0;
            else shellFrame++;
            
            
            scene.rightTankSprite = new a_2(1078, 281, scene.textures.playerTankRegions.get(tankFrame), scene.activity.M());
            scene.rightShellSprite = new a_2(1078, 550, scene.textures.enemyTankRegions.get(shellFrame), scene.activity.M());
            
            scene.rightTankSprite.a(new long[]{60,60}, new int[]{6,7}, true);
            scene.rightShellSprite.a(new long[]{60,60}, new int[]{24,25}, true);
            
            scene.scene.a(1).a(1).b(scene.rightTankSprite);
            scene.scene.a(1).a(1).b(scene.rightShellSprite);
            
        } else {
        	// Without a right pair, both indices restart so the next pair shows region 0.
        	tankFrame = 0;
        	shellFrame = 0;
        }
        
        
        if (scene.leftTankSprite != null) {
        	
        	scene.scene.a(1).a(2).c(scene.leftTankSprite);
        	scene.scene.a(1).a(2).c(scene.leftShellSprite);
        	
        	scene.leftTankSprite.E();
        	scene.leftShellSprite.E();
            
        	scene.leftTankSprite = null;
        	scene.leftShellSprite = null;
        	
        	// The left pair alternates instead of cycling: the tank shows region 3, then 1, then
        	// 3, and so on.
        	if (leftFrame == 1) leftFrame = 3;
            else leftFrame = 1;
            
        	if (rightFrame == 1) rightFrame = 4;
            else rightFrame = 1;
            
            
            scene.leftTankSprite = new a_2(434, 281, scene.textures.playerTankRegions.get(leftFrame), scene.activity.M());
            scene.leftShellSprite = new a_2(434, 550, scene.textures.enemyTankRegions.get(rightFrame), scene.activity.M());
            
            scene.leftTankSprite.a(new long[]{60,60}, new int[]{6,7}, true);
            // Unlike the other lists, the left shell gets four entries with duration 30 each,
            // where the others get two with 60.
            scene.leftShellSprite.a(new long[]{30,30,30,30}, new int[]{24,26,25,27}, true);
            
            
            scene.scene.a(1).a(2).b(scene.leftTankSprite);
            scene.scene.a(1).a(2).b(scene.leftShellSprite);
            
        } else {
        	leftFrame = 1;
        	rightFrame = 1;
        }
        
        
        if (scene.counterText != null) {
        	
        	// The increment comes before the text is set, so the shown value runs 1..9; after 9 it
        	// wraps to 0 and the next call shows 1.
        	tickCount++;
        	scene.counterText.a(tickCount+"");
            
            if (tickCount == 9) tickCount = 0;
        } else {
        	tickCount = 0;
        }
        
        
        // The pulse animation switches only on every second tick
        if (updateCount == 2) {
	        // Both pulse objects are switched together. When pulseSprite is null, toggled is
	        // cleared, so the two-entry list is applied first once it returns.
	        if (scene.pulseSprite != null) {
	        	
	        	if (toggled) {
	        		
	        		scene.pulseSprite.a(new long[]{60,60}, new int[]{24,25}, true);
	        		scene.pulseSprite2.a(new long[]{60,60}, new int[]{24,25}, true);
	        		
	        		toggled = false;
	        		
	        	} else {
	        		
	        		scene.pulseSprite.a(new long[]{30,30,30,30}, new int[]{24,30,25,31}, true);
	        		scene.pulseSprite2.a(new long[]{30,30,30,30}, new int[]{24,30,25,31}, true);
	        		
	        		toggled = true;
	        	}
	        	
	        } else if (toggled) toggled = false;
	        
	        // Resetting inside the check makes updateCount go 1, 2, 0, so the switch fires on
	        // calls 2, 4, 6 and so on.
	        updateCount = 0;
        }
	}

}
