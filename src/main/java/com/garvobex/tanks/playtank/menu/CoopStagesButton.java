/*
 * Handles touches on the co-op stages button of GameModeScene the same way as the maps button. A
 * release inside its bounds in mode 1 sets gameType to 1 and sends "C" to the peer, with no check
 * on own maps.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CoopStagesButton extends a_2 {
	
	final GameModeScene owner;
	
	CoopStagesButton(GameModeScene scene, float pX, float pY, org.andengine.opengl.c.c.c pTexture, org.andengine.opengl.d.e pBufferObject)
	{
		super(pX, pY, pTexture, pBufferObject);
		this.owner = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		switch (pSceneTouchEvent.e())
		{
	        case MotionEvent.ACTION_DOWN:
	        	b(1);
	        	break;
	        case MotionEvent.ACTION_UP:
	        	b(0);
	        	if ((pTouchAreaLocalX >= 0.0F) && (pTouchAreaLocalX <= c()) && (pTouchAreaLocalY >= 0.0F) && (pTouchAreaLocalY <= d()))
	        	{
	        		if (owner.mode == 1)
	        		{
		        		if (GameConfig.soundAllEnabled)
		        			owner.hud.clickSound.d();
		    			owner.activity.gameType = 1;
			            this.owner.activity.connection.send("C");
	        		}
	        		else if (owner.mode == 2)
	        		{
		        		// Mode 2 sends nothing, because that side only reacts to the peer's "C",
		        		// "M" or "S" in onCountdownEnd.
		        		if (GameConfig.soundAllEnabled)
		        			owner.hud.clickErrorSound.d();
	        		}
	        	}
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	// Leaving the bounds while dragging calls b(0) at once instead of waiting for the
	        	// release.
	        	if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0F) || (pTouchAreaLocalY > d()))
	        		b(0);
	        	break;
	        default:
	        	// nothing
		}
		return true;
	}
}
