/*
 * Share button of a MapDetailPanel. It scales itself to 1.1 while pressed and back to 1 on lift or
 * drag-out, rather than calling b like the other buttons. A tap ending inside either downloads the
 * map at owner.index or reports that it already exists.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;

class ShareButtonSprite extends org.andengine.c.f.a_2
{
	final MapDetailPanel owner;
	
	
	ShareButtonSprite(final MapDetailPanel owner, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}
	
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		switch (pSceneTouchEvent.e()) 
		{
			case org.andengine.input.a.a_2.ACTION_DOWN:
				this.f(1.1f);
				break;
			case org.andengine.input.a.a_2.ACTION_MOVE:
				if(pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c()|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d())
				{
					this.f(1f);
				}
				break;
			case org.andengine.input.a.a_2.ACTION_UP:
				this.f(1f);
				if(pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d() ) 
				{
					// S() selects the path. A value of 0 plays the click sound and calls
					// downloadMap, and b(1) follows only when that returns true. Any other value
					// plays clickErrorSound and shows the share_data_exist toast.
					if(S() == 0)
					{
						if (GameConfig.soundAllEnabled)
						{
							owner.game.hud.clickSound.d();
						}
						if (owner.game.downloadMap(owner.index))
						{
							this.b(1);
						}
					}else
					{
						if (GameConfig.soundAllEnabled)
					    {
							owner.game.hud.clickErrorSound.d();
					    }
						owner.game.activity.showToast(owner.game.activity.getResources().getString(R.string.share_data_exist));
					}

				}
				break;
		}
		return true;
	}
}
