/*
 * Touchable rectangle holding the editable map: a press or drag inside a fixed event window calls
 * MapEditorScene.paintAt with local coordinates, and a drag also pans the board when selectedTool
 * is -1 and zoomScale is above 1.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

class MapBoard extends org.andengine.c.c.b {
	final MapEditorScene screen;
	/**
	 * The event b() and c() values from the last press or pan step; each move pans by the change
	 * since then.
	 */
	float startX = 0.0F;
	float startY = 0.0F;

	MapBoard(MapEditorScene screen, float pX, float pY, float pWidth,
			float pHeight, org.andengine.opengl.d.e pVBO) {
		super(pX, pY, pWidth, pHeight, pVBO);
		this.screen = screen;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			// only touches inside the map area count
			if (pSceneTouchEvent.b() >= 285.0F
					&& pSceneTouchEvent.b() <= 1013.0F
					&& pSceneTouchEvent.c() >= 5.0F
					&& pSceneTouchEvent.c() <= 733.0F) {
				// The window spans 728 on both axes, 285 to 1013 and 5 to 733; a press outside it
				// neither paints nor resets the pan start.
				this.startX = pSceneTouchEvent.b();
				this.startY = pSceneTouchEvent.c();
				screen.paintAt(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pSceneTouchEvent.b() >= 285.0F
					&& pSceneTouchEvent.b() <= 1013.0F
					&& pSceneTouchEvent.c() >= 5.0F
					&& pSceneTouchEvent.c() <= 733.0F) {
				// drag the zoomed map when no tile is selected, kept within bounds
				if (screen.selectedTool == -1
						&& screen.zoomScale > 1.0F) {
					float localOffsetX = pSceneTouchEvent.b() - this.startX;
					float localOffsetY = pSceneTouchEvent.c() - this.startY;
					float newX = localOffsetX + this.k();
					float newY = localOffsetY + this.m();
					// Each axis is checked on its own: a step that would put x outside minX..maxX
					// is dropped, while the y step may still apply.
					if ((newX <= screen.maxX) && (newX >= screen.minX)) {
						this.b(newX);
					}
					if ((newY <= screen.maxY) && (newY >= screen.minY)) {
						this.c(newY);
					}
					// The start point moves on every step, even a clamped one, so each offset is
					// the change since the last move rather than since the press.
					this.startX = pSceneTouchEvent.b();
					this.startY = pSceneTouchEvent.c();
				}
				screen.paintAt(pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		}
		return true;
	}
}
