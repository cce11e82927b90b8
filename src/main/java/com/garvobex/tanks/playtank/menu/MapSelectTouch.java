/*
 * MenuScene button. Down calls b(1), leaving the box from 0,0 to c(),d() on move calls b(0), and
 * up calls b(0) first. A release inside shows the mymap_null string as a toast when
 * GameConfig.myMaps is empty. Otherwise it sets the activity's mapType to 2, unloads the scene,
 * sets nextScene to 5 and loads.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class MapSelectTouch extends a_2
{
	final MenuScene owner;

	MapSelectTouch(MenuScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pTiledSpriteVertexBufferObject);
		this.owner = owner;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 event, final float localX, final float localY)
	{
		switch(event.e())
		{
			case MotionEvent.ACTION_DOWN: // down
				this.b(1);
				break;
			
			case MotionEvent.ACTION_MOVE: // move
				if((localX < 0) || (localX > this.c()) || (localY < 0) || (localY > this.d()))
					this.b(0);
				break;
				
			case MotionEvent.ACTION_UP: // up
				this.b(0);
				if((localX >= 0) && (localX <= this.c()) && (localY >= 0) && (localY <= this.d()))
				{
					if(GameConfig.soundAllEnabled)
						owner.hud.clickSound.d();
					
					// With zero maps the current scene stays, and the click sound has already been
					// given either way.
					if(GameConfig.myMaps.size() == 0)
					{
						owner.activity.showToast(owner.activity.getResources().getString(R.string.mymap_null));
					}
					else
					{
						owner.activity.mapType = 2;
						
						owner.activity.unloadScene();
						owner.activity.nextScene = 5;
						owner.activity.loadScene();
					}
				}
				break;
		}
		return true;
	}
}
