/*
 * Edit button that MapEntry creates when mode is not 1, placed at (365, 350); a completed tap
 * inside it calls owner.game.editMap() after the optional click sound.
 */
package com.garvobex.tanks.playtank.battle;

class MapEditSprite extends org.andengine.c.f.a_2
{
	final MapEntry owner;
	
	//---------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------
	MapEditSprite(final MapEntry owner, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}
	
	//---------------------------------------------
	// METHOD FROM SUPERCLASS
	//---------------------------------------------
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		switch (pSceneTouchEvent.e()) 
		{
			case org.andengine.input.a.a_2.ACTION_DOWN:
				this.b(1);
				break;
			case org.andengine.input.a.a_2.ACTION_MOVE:
				if(pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c()|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d())
				{
					this.b(0);
				}
				break;
			// Touch handling mirrors the other entry buttons: b(1) on down, and b(0) on a drag
			// outside 0..c() by 0..d(). On up it calls b(0), then runs the action only if the lift
			// point is inside those inclusive bounds. True is returned for every event, including
			// other action types.
			case org.andengine.input.a.a_2.ACTION_UP:
				this.b(0);
				if(pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d() ) 
				{
					if (GameConfig.soundAllEnabled)
				    {
						owner.game.hud.clickSound.d();
				    }
					owner.game.editMap();
				}
				break;
		}
		return true;
	}
	 

	 
}
