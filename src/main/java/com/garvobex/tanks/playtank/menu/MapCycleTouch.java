/*
 * GameScene button that moves owner.mapIndex to the next map when released inside the box from 0,0
 * to c(),d(). The step happens only while owner.transitionTicks is -1, and it then sets
 * transitionTicks to 100. The click sound is given even when a running transition blocks the step.
 * Down calls f(1.2f); leaving the box on move, or any release, calls f(1.0f).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class MapCycleTouch extends org.andengine.c.f.e
{
	final GameScene owner;

	MapCycleTouch(GameScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject)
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
					if(GameConfig.soundAllEnabled)
						owner.hud.clickSound.d();
					
					// only when no transition is running
					if(owner.transitionTicks == -1)
					{
						// mapIndex is 1-based. With 3 maps, index 3 becomes 4, which is past size,
						// so it wraps to 1. mapType 1 counts GameConfig.stageMaps and any other
						// value counts GameConfig.myMaps.
						owner.mapIndex++;
						if(owner.mapType == 1)
						{
							if(owner.mapIndex > GameConfig.stageMaps.size())
							{
								owner.mapIndex = 1;
							}
						}
						else
						{
							if(owner.mapIndex > GameConfig.myMaps.size())
							{
								owner.mapIndex = 1;
							}
							// Only the myMaps branch refreshes mapData, reading the entry at
							// mapIndex - 1.
							owner.mapData = (GameConfig.myMaps.get(owner.mapIndex - 1)).getMapData();
						}
						owner.transitionTicks = 100;
					}
				}
				this.f(1.0f);
				break;
		}
		return true;
	}
}
