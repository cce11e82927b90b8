/*
 * StageResultScene button. Down calls b(1), leaving the box from 0,0 to c(),d() on move calls
 * b(0), and up calls b(0) before the inside test. A release inside calls hud.clickSound.d when
 * sound is enabled, then owner.disposeVotePanel, followed by owner.showMainButtons.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class VotePromptCloseButton extends a_2
{
	final StageResultScene owner;

	VotePromptCloseButton(StageResultScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pTiledSpriteVertexBufferObject);
		this.owner = owner;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 event, final float localX, final float localY)
	{
		switch(event.e())
		{
			case MotionEvent.ACTION_DOWN:
				this.b(1);
				break;
			
			case MotionEvent.ACTION_MOVE:
				if((localX < 0) || (localX > this.c()) || (localY < 0) || (localY > this.d()))
					this.b(0);
				break;
				
			case MotionEvent.ACTION_UP:
				this.b(0);
				// A release outside the box only calls b(0) here and calls neither owner method.
				if((localX >= 0) && (localX <= this.c()) && (localY >= 0) && (localY <= this.d()))
				{
					if(GameConfig.soundAllEnabled)
						owner.hud.clickSound.d();
					
					owner.disposeVotePanel();
					owner.showMainButtons();
				}
				break;
		}
		return true;
	}
}
