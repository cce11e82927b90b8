/*
 * A button on the language download dialog that cancels it. It follows a touch from press to
 * release and plays a click when the release is inside its bounds. It then replaces the dialog
 * with the scene that the dialog's startMode selects, calling the activity's unloadScene before it
 * sets nextScene and calls loadScene.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CancelDownloadButton extends a_2{
	final LanguageDownloadDialog dialog;
	CancelDownloadButton(LanguageDownloadDialog dialog,final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.dialog=dialog;

	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN: {
			onAreaTouched_onActionDown(pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (onAreaTouched_onActionUp(pTouchAreaLocalX, pTouchAreaLocalY)) {
				// A stored language of 0 becomes 1 and is saved. LanguageDownloadTask does the
				// same when a download ends.
				if (GameConfig.language == 0) {
					GameConfig.language = 1;
					dialog.activity.saveSettings();
				}
				// startMode 1 leads to scene 1, and any other mode leads to scene 24.
				if(dialog.startMode==1)
				{
					dialog.activity.unloadScene();
					dialog.activity.nextScene = 1;
					dialog.activity.loadScene();
				}
				else
				{
					dialog.activity.unloadScene();
					dialog.activity.nextScene = 24;
					dialog.activity.loadScene();
				}
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Dragging out of the bounds runs the release handler early and ignores its result, so
			// the scene changes only after a release inside.
			if(pTouchAreaLocalX<0 
					|| pTouchAreaLocalX>this.c()  
					||pTouchAreaLocalY<0 
					|| pTouchAreaLocalY>this.d())
			{
				onAreaTouched_onActionUp(pTouchAreaLocalX, pTouchAreaLocalY);
			}	
			break;
		}
		}
		// Returns true for every action, including any the switch does not handle.
		return true;
	}

	public void onAreaTouched_onActionDown(final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		this.b(1);

	}

	public boolean onAreaTouched_onActionUp(final  float pTouchAreaLocalX,final  float pTouchAreaLocalY) {
		this.b(0);
		// A release outside the area given by c() and d() counts as cancelled: no click sound, and
		// false is returned.
		if(pTouchAreaLocalX<0 
				|| pTouchAreaLocalX>this.c()  
				||pTouchAreaLocalY<0 
				|| pTouchAreaLocalY>this.d())
		{
			return false;
		}
		if (GameConfig.soundAllEnabled)
			dialog.hud.clickSound.d();
		return true;
	}

}
