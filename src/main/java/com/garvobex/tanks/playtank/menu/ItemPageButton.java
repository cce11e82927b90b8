/*
 * A HelpScene button whose release inside its bounds plays the click sound and rotates three
 * children of scene layer 1. Each tap moves one child out and the next one in, with step choosing
 * the pair. Press passes f(1.2f), and release or leaving the bounds passes f(1).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

/**
 * ITEM PAGE BUTTON
 */
class ItemPageButton extends org.andengine.c.f.e {

	final HelpScene menu;

	/**
	 * Cycles 0, 1, 2 and back to 0; its value is the index of the child that the next tap moves
	 * out.
	 */
	private int step=0;

	ItemPageButton(HelpScene menu, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

		this.menu=menu;
	}
	@Override
	public boolean a(a_2 event, float X, float Y) {
		switch(event.e()){
		case MotionEvent.ACTION_DOWN:
			// Button down.
			this.f(1.2f);
			break;
		case MotionEvent.ACTION_UP:
			// Button up.
			this.f(1);
			if(X>=0 && X<=this.c() && Y>=0 && Y<=this.d()){
				// Play sound:
				if(GameConfig.soundAllEnabled) menu.hud.clickSound.d();
				// Rotate icons:
				// Triple tank rotates.
				menu.scene.a(1).a(0).w();
				menu.scene.a(1).a(1).w();
				menu.scene.a(1).a(2).w();
				// Before any g is added, each branch first sets all three children with b(): 0 for
				// the outgoing child and 1298 for the others. Every g therefore starts from fixed
				// values. At step 0, child 0 goes from 0 to -1298 and child 1 from 1298 to 0.
				if(step==0){
					menu.scene.a(1).a(0).b(0.0f);
					menu.scene.a(1).a(1).b(1298.0f);
					menu.scene.a(1).a(2).b(1298.0f);
					menu.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f,0.0f,-1298.0f));
					menu.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f,1298.0f,0.0f));
					step=1;
				}else if(step==1){
					// At step 1, child 1 goes from 0 to -1298 and child 2 from 1298 to 0; child 0
					// is parked at 1298.
					menu.scene.a(1).a(1).b(0.0f);
					menu.scene.a(1).a(2).b(1298.0f);
					menu.scene.a(1).a(0).b(1298.0f);
					menu.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f,0.0f,-1298.0f));
					menu.scene.a(1).a(2).a(new org.andengine.c.a.g(0.3f,1298.0f,0.0f));
					step=2;
				}else{
					// At step 2, child 2 leaves and child 0 comes in from 1298, which closes the
					// cycle so the next tap matches step 0 again.
					menu.scene.a(1).a(2).b(0.0f);
					menu.scene.a(1).a(0).b(1298.0f);
					menu.scene.a(1).a(1).b(1298.0f);
					menu.scene.a(1).a(2).a(new org.andengine.c.a.g(0.3f,0.0f,-1298.0f));
					menu.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f,1298.0f,0.0f));
					step=0;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(X<0 || X>this.c() || Y<0 || Y>this.d()){
				// Button up.
				this.f(1);
			}
			break;
		default:
			break;
		}
		return true;
	}

}
