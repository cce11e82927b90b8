/*
 * Touch handler for the delete button on a StageInfoPanel: a press calls b(1), a release calls
 * b(0), and only a release within 0..c() by 0..d() plays the click sound (if enabled) and then
 * calls askDelete with the owner's mapSlot.
 */
package com.garvobex.tanks.playtank.battle;

class DeleteMapButton extends org.andengine.c.f.a_2
{
	final StageInfoPanel owner;

	DeleteMapButton (StageInfoPanel owner, float posX, float posY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo)
	{
		super(posX, posY, region, vbo);
		this.owner = owner;
	}

	@Override
	public boolean a (org.andengine.input.a.a_2 event, float pX, float pY)
	{
		switch (event.e())
		{
			case org.andengine.input.a.a_2.ACTION_DOWN:
			{
				this.b(1);
				// TO DO SELECT
				
				break;
			}
			case org.andengine.input.a.a_2.ACTION_UP:
			{
				this.b(0);

				// PUT ANY ITEM UP BUTTON FUNCTION HERE
				if (pX >= 0 && pX <= this.c() && pY >= 0 && pY <= this.d())
				{
					if (GameConfig.soundAllEnabled)
					{	
						owner.screen.hud.clickSound.play();
					}
					
					owner.screen.askDelete(owner.mapSlot);
				}

				break;
			}
			case org.andengine.input.a.a_2.ACTION_MOVE:
			{
				// Dragging outside only calls b(0), and nothing is deleted until a release lands
				// inside the bounds.
				if (pX < 0 || pX > this.c() || (pY < 0) || pY > this.d())
				{
					this.b(0);
					// TO DO ACTION_OUTSIDE
				}

				break;
			}
		}

		return true;
	}
}
