package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

/** The touch listener for the toolbox button. **/
class ToolboxButton extends org.andengine.c.f.e {
	
	/** The scene that this item belongs to. **/
	final MapEditorScene owner;

	/** Subclass the superclass and attach a reference back to the scene. **/
	ToolboxButton(MapEditorScene thisScene, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		owner = thisScene;
	}	

	@Override
	public boolean a(a_2 event, float X, float Y) {
		// The toolbox toggles only when the release ends inside 0..c() by 0..d(). f(1.0f) is
		// restored either way, and dragging out restores it early.
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			f(1.2f);
			break;
		case MotionEvent.ACTION_UP:
			if (X >= 0 && X <= c() && Y >= 0 && Y <= d()) {
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.d();
				owner.toggleToolbox();
			}
			f(1.0f);
			break;
		case MotionEvent.ACTION_MOVE:
			if (X < 0 || X > c() || Y < 0 || Y > d())
				f(1.0f);
			break;
		}
		return true;
	}
}
