/*
 * Handles touches on a button of AboutScreen. A press calls f(1.2f), and leaving the 0..c() by
 * 0..d() box or releasing calls f(1f). A release inside the box calls d() on the hud's clickSound
 * when sound is enabled and then calls outer.toggleOptionsLayer().
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class OptionsToggleButton extends org.andengine.c.f.e {
	final AboutScreen outer;
	
	OptionsToggleButton(AboutScreen outer_obj, final float pX, final float pY, final org.andengine.opengl.c.c.b pItemTextureRegion,
			final org.andengine.opengl.d.e pQuadVertexBufferObject)
	{
		super(pX, pY, pItemTextureRegion, pQuadVertexBufferObject);
		outer = outer_obj;
	}

	
	@Override
	public boolean a(final a_2 pSceneTouchEvent, 
		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// Actions other than down, move and up match no case and still return true.
		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
				f(1.2f);
			break;
			case MotionEvent.ACTION_MOVE:
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
					f(1f);
				} else {
					// keep texture state
				}							
			break;
			case MotionEvent.ACTION_UP:
				f(1f);
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process close dialog
				if (GameConfig.soundAllEnabled) {outer.hud.clickSound.d();}
				outer.toggleOptionsLayer();
			break;
		}
		return true;
	}

}
