package com.garvobex.tanks.playtank.menu;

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
			case 0: // down
				this.f(1.2f);
				break;
			
			case 2: // move
				if((localX < 0) || (localX > this.c()) || (localY < 0) || (localY > this.d()))
					this.f(1.0f);
				break;
				
			case 1: // up
				if((localX >= 0) && (localX <= this.c()) && (localY >= 0) && (localY <= this.d()))
				{
					if(GameConfig.soundAllEnabled)
						owner.hud.clickSound.d();
					
					// only when no transition is running
					if(owner.transitionTicks == -1)
					{
						owner.levelInfo.mapIndex++;
						if(owner.levelInfo.mapType == 1)
						{
							if(owner.levelInfo.mapIndex > GameConfig.stageMaps.size())
							{
								owner.levelInfo.mapIndex = 1;
							}
						}
						else
						{
							if(owner.levelInfo.mapIndex > GameConfig.myMaps.size())
							{
								owner.levelInfo.mapIndex = 1;
							}
							owner.levelInfo.mapData = (GameConfig.myMaps.get(owner.levelInfo.mapIndex - 1)).getMapData();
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
