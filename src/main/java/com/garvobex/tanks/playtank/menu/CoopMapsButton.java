/*
 * Handles touches on the co-op maps button of GameModeScene. A press calls b(1). A release inside
 * the bounds calls b(0) and, in mode 1, sends "M" to the peer, but only if GameConfig.myMaps has
 * entries. GameModeScene.onCountdownEnd reads the peer's reply later, not this class.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CoopMapsButton extends a_2 {

	final GameModeScene owner;
	
	CoopMapsButton(GameModeScene scene, float pX, float pY, org.andengine.opengl.c.c.c pTexture, org.andengine.opengl.d.e pBufferObject)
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
	        	// The release only counts when the local point lies within 0..c() and 0..d(), so
	        	// dragging off and letting go does nothing.
	        	if ((pTouchAreaLocalX >= 0.0F) && (pTouchAreaLocalX <= c()) && (pTouchAreaLocalY >= 0.0F) && (pTouchAreaLocalY <= d()))
	        	{
	            	if (owner.mode == 1)
	            	{
		        		// When myMaps is null or has size 0, nothing is sent and a toast with the
		        		// mymap_null string is shown instead.
		        		if ((GameConfig.myMaps == null) || (GameConfig.myMaps.size() <= 0))
		        		{
		        			if (GameConfig.soundAllEnabled)
		        				owner.hud.clickErrorSound.d();
		        			owner.activity.showToast(owner.activity.getResources().getString(R.string.mymap_null));
		        		}
		        		else
		        		{
		        			if (GameConfig.soundAllEnabled)
		        				owner.hud.clickSound.d();
		        			this.owner.activity.gameType = 2;
				            this.owner.activity.connection.send("M");
		        		}
	            	}
	        		else if (owner.mode == 2)
	        		{
		        		if (GameConfig.soundAllEnabled)
		        			owner.hud.clickErrorSound.d();
	        		}
	        	}
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0F) || (pTouchAreaLocalY > d()))
	        		b(0);
	        	break;
	        default:
	        	// nothing
		}
		return true;
	}
}
