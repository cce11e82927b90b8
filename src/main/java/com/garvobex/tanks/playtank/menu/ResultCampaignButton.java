/*
 * Button on a StageResultScene that moves on to scene 8 only when owner.stageInfo has won set and
 * mode 1. Otherwise, a release inside the box calls hud.clickErrorSound.d. Down calls f(1.2f), and
 * leaving the box from 0,0 to c(),d() on move, or any release, calls f(1.0f).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ResultCampaignButton extends org.andengine.c.f.e
{
	final StageResultScene owner;

	ResultCampaignButton(StageResultScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pTiledSpriteVertexBufferObject);
		this.owner = owner;
	}
	
	@Override
	public boolean a(a_2 event, final float localX, final float localY)
	{
		switch(event.e())
		{
			case MotionEvent.ACTION_DOWN:
				this.f(1.2f);
				break;
			
			case MotionEvent.ACTION_MOVE:
				if((localX < 0) || (localX > this.c()) || (localY < 0) || (localY > this.d()))
					this.f(1.0f);
				break;
				
			case MotionEvent.ACTION_UP:
				if((localX >= 0) && (localX <= this.c()) && (localY >= 0) && (localY <= this.d()))
				{
					// Both conditions must hold. A won stage in another mode, or a lost stage in
					// mode 1, takes the error branch.
					if ((owner.stageInfo.won) && (owner.stageInfo.mode == 1))
					{
						if(GameConfig.soundAllEnabled)
							owner.hud.clickSound.d();
						
						// setPaused(true) runs before the scene is unloaded. nextScene is then set
						// to 8 between unloadScene and loadScene.
						owner.setPaused(true);
						
						owner.activity.unloadScene();
						owner.activity.nextScene = 8;
						owner.activity.loadScene();
					}
					else
					{
						if(GameConfig.soundAllEnabled)
							owner.hud.clickErrorSound.d();
					}
				}
				this.f(1.0f);
				break;
		}
		return true;
	}
}
