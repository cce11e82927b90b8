/*
 * Button that switches the help screen between two pages. Down calls f(1.2f). An up inside the
 * bounds gives both children 0 and 1 of a(1) new g objects and swaps the title string. helpState
 * records which page is showing, so successive releases move the pair one way and then back.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class SharePageButton extends org.andengine.c.f.e {
	
	final HelpScene scene;
	
	/**
	 * Starts at 0 and flips between 0 and 1 on each release inside the bounds; it chooses the
	 * target values and the title.
	 */
	private int helpState = 0;
	
	// Constructor
	SharePageButton(HelpScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.scene = scene;
	}
	
	@Override
	public boolean a(a_2 pTouchEvent, float pTouchX, float pTouchY) {
	    // Touch actions: 0 = down, 1 = up, 2 = move
	    switch (pTouchEvent.e()) {
	        case MotionEvent.ACTION_DOWN:
	            f(1.2f);
	            break;
	        case MotionEvent.ACTION_UP:
        		f(1.0f);
	            // Only a release within 0..c() by 0..d() counts; releasing outside just restores
	            // f(1.0f) without switching.
	            if (pTouchX >= 0 && pTouchX <= this.c() && pTouchY >= 0 && pTouchY <= this.d()) {
	    			if (GameConfig.soundAllEnabled) scene.hud.clickSound.d();

	            	// w() is called on both children, then their current k() values become the
	            	// start values, so each new g starts from where its child is now rather than
	            	// from a fixed point.
	            	scene.scene.a(1).a(0).w();
	            	scene.scene.a(1).a(1).w();
	            	
	            	float startX = scene.scene.a(1).a(0).k();
	            	float startY = scene.scene.a(1).a(1).k();
	            	
	            	// State 0 sends child 0 to -1298 and child 1 to 0 and shows help_menu_more;
	            	// state 1 sends them back to 0 and 1298 and shows help_menu_share.
	            	if (helpState == 0) {
		            	scene.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f, startX, -1298));
		            	scene.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f, startY, 0));
		            	
		            	scene.setTitle(scene.activity.getResources().getString(R.string.help_menu_more));
		            	
		            	helpState = 1;
		            	
	            	} else {
		            	scene.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f, startX, 0));
		            	scene.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f, startY, 1298));
	            	
		            	scene.setTitle(scene.activity.getResources().getString(R.string.help_menu_share));
		            	
		            	helpState = 0;
	            	}
	            }
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	// Dragging outside the bounds calls f(1.0f), undoing the 1.2f from down; the later
	        	// up still checks the bounds on its own.
	        	if (pTouchX < 0 || pTouchX > this.c() || pTouchY < 0 || pTouchY > this.d()) {
	        		f(1.0f);
	        	}
	            break;
	    }
	    return true;
	}
	
	
}
