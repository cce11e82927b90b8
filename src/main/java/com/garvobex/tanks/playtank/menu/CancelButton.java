/*
 * Handles touches on the cancel button of UserNameMenuScene. A press calls b(1), and leaving the
 * box from 0..c() by 0..d() or releasing calls b(0). A release inside the box calls d() on the
 * hud's clickSound when sound is enabled and then toggles the scene's menu. Unlike the add and
 * delete buttons, it never checks inputError, so it keeps responding while a message has set that
 * flag.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CancelButton extends a_2 {
	final UserNameMenuScene outer;
	
	CancelButton(UserNameMenuScene outer_obj, final float pX, final float pY, final org.andengine.opengl.c.c.c pItemTextureRegion,
			final org.andengine.opengl.d.e pQuadVertexBufferObject)
	{
		super(pX, pY, pItemTextureRegion, pQuadVertexBufferObject);
		outer = outer_obj;
	}
		
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, 
		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN: // down
				b(1);
			break;
			case MotionEvent.ACTION_MOVE: // move
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
					b(0);
				} else {
					// keep texture state
				}							
			break;
			case MotionEvent.ACTION_UP: // up
				b(0);
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process close dialog
				if (GameConfig.soundAllEnabled) {outer.hud.clickSound.d();}
				outer.toggleMenu();
			break;
		}
		return true;
	}	
	
}
