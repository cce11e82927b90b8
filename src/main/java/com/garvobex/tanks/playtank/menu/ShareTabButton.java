/*
 * A HelpScene touch area that acts on ACTION_DOWN alone, playing the click sound when sound is on
 * and selecting tab 6. Every event returns true.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

/*
 * MENU CHOICE BUTTON 2
 */
class ShareTabButton extends org.andengine.c.c.b {

	final HelpScene menu;
	
	ShareTabButton(HelpScene menu, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
		this.menu=menu;
	}
	@Override
	public boolean a(a_2 event, float X, float Y) {
		switch(event.e()){
		case MotionEvent.ACTION_DOWN:
			// Button down.
			if(GameConfig.soundAllEnabled) menu.hud.clickSound.d();
			// The tab is chosen on press; release and move events are ignored.
			menu.selectTab(6);
			break;
		default:
			break;
		}
		return true;
	}
	
}
