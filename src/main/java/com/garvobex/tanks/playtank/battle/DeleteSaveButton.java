package com.garvobex.tanks.playtank.battle;

class DeleteSaveButton extends org.andengine.c.f.a_2
{
	final SaveSlotPanel owner;
	
	//---------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------
	DeleteSaveButton(final SaveSlotPanel owner, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject)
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
			case 0: // down
				this.b(1);
				break;
			case 2: // move
				if(pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c()|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d())
				{
					this.b(0);
				}
				break;
			case 1: // up
				this.b(0);
				if(pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d() ) 
				{
					if (GameConfig.soundAllEnabled)
				    {
						owner.scene.hud.clickSound.d();
				    }
					owner.scene.deleteSlot(this);
				}
				break;
		}
		return true;
	}
	 
}
