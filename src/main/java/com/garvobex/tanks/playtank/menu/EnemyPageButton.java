/*
 * A HelpScene button that passes f(1.2f) on press and f(1) on release or when the finger leaves
 * its bounds. A release inside the bounds plays the click sound and swaps two children of scene
 * layer 1 by giving each a new g, with step recording which pair of targets to use next.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

/**
 * ENEMY PAGE BUTTON
 */
class EnemyPageButton extends org.andengine.c.f.e {

	final HelpScene menu;

	/**
	 * Only 0 or 1. At 0 the next tap moves child 0 out and child 1 in; at 1 it does the reverse.
	 */
	private int step=0;

	EnemyPageButton(HelpScene menu, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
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
			// A release counts only when X lies in 0..c() and Y in 0..d(); a release outside still
			// calls f(1) but swaps nothing.
			if(X>=0 && X<=this.c() && Y>=0 && Y<=this.d()){
				// Play sound:
				if(GameConfig.soundAllEnabled) menu.hud.clickSound.d();
				// Rotate icons:
				// Dual tank rotates.
				menu.scene.a(1).a(0).w();
				menu.scene.a(1).a(1).w();
				// Each new g starts from the child's current k() value, not a fixed one, so a tap
				// starts from wherever the child is at that moment.
				final float x0=menu.scene.a(1).a(0).k();
				final float x1=menu.scene.a(1).a(1).k();
				// Traced: at step 0, child 0 goes from x0 to -1298 and child 1 from x1 to 0. At
				// step 1, child 0 goes to 0 and child 1 to 1298, so two taps restore the first
				// layout.
				if(step==0){
					menu.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f,x0,-1298.0f));
					menu.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f,x1,0.0f));
					step=1;
				}else{
					menu.scene.a(1).a(0).a(new org.andengine.c.a.g(0.3f,x0,0.0f));
					menu.scene.a(1).a(1).a(new org.andengine.c.a.g(0.3f,x1,1298.0f));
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
