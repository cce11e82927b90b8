/*
 * Release-only touch handler for a StageInfoPanel button. Unlike its sibling buttons it extends
 * org.andengine.c.f.e and never calls b, so pressing and dragging change nothing. A release inside
 * 0..c() by 0..d() plays the click sound (if enabled) and calls moveEntry with the owner's
 * mapSlot.
 */
package com.garvobex.tanks.playtank.battle;

class MoveMapButton extends org.andengine.c.f.e
{
	final StageInfoPanel owner;

	MoveMapButton (StageInfoPanel owner, float posX, float posY, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo)
	{
		super(posX, posY, region, vbo);
		this.owner = owner;
	}

	@Override
	public boolean a (org.andengine.input.a.a_2 event, float pX, float pY)
	{
		switch (event.e())
		{
			case org.andengine.input.a.a_2.ACTION_UP:
			{
				// PUT ANY ITEM UP BUTTON FUNCTION HERE
				
				if (pX >= 0 && pX <= this.c() && pY >= 0 && pY <= this.d())
				{
					if (GameConfig.soundAllEnabled)
					{
						owner.screen.hud.clickSound.play();
					}
					
					owner.screen.moveEntry(owner.mapSlot);
				}
				
				break;
			}
			case org.andengine.input.a.a_2.ACTION_MOVE:
			{
				if (pX < 0 || pX > this.c() || (pY < 0) || pY > this.d())
				{
					// TO DO ACTION_OUTSIDE
				}

				break;
			}
		}

		return true;
	}
}
