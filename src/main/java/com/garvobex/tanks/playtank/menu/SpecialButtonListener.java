/*
 * Touch handler for a special-ability button. It only acts while Running and once elapsedTime is
 * at least 3; otherwise touches return false. A press calls f(1.2f). A release inside the 0..c()
 * by 0..d() bounds calls protectSound.d() when sound is on, sets specialActivated, calls
 * specialIndicator.a(false) and sends message 12 through the activity. Every release then calls
 * f(1.0f).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;

class SpecialButtonListener extends org.andengine.c.f.e {
	final BattleScene scene;
	
	SpecialButtonListener(BattleScene battleScene, float x, float y, 
			org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.scene = battleScene;
	}
	
   @Override
   public boolean a(a_2 touchEvent, float localX, float localY) {
       boolean handled = true;
       // BattleClockHandler is where elapsedTime is advanced, so the button stays inert until it
       // has counted to 3.
       if ((this.scene.state != GameState.Running)
    		   || (this.scene.elapsedTime < 3)) {
       	handled = false;
       }
       else {
           switch(touchEvent.e()) {
               case MotionEvent.ACTION_DOWN: {
                   this.f(1.2f);
                   break;
               }
               case MotionEvent.ACTION_UP: {
               	if((localX >= 0) && (localX <= this.c()) && 
           				(localY >= 0) && (localY <= this.d())) {
                       if(GameConfig.soundAllEnabled) {
                       	this.scene.hud.protectSound.d();
                       }
                       this.scene.specialActivated = true;
                       this.scene.specialIndicator.a(false);
                       // Sent on every qualifying release. The button does not itself block
                       // repeated activations.
                       this.scene.activity.sendMessage(12);
                   }
                   this.f(1.0f);
                   break;
               }
               case MotionEvent.ACTION_MOVE: {
                   if((localX >= 0) && (localX <= this.c()) && 
           				(localY >= 0) && (localY <= this.d())) {
                       // no op
                   }
                   else {
                       this.f(1.0f);
                   }
               }
           }
       }

       return handled;
   }
}
