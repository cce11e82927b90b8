/*
 * Touch handler that acts only on ACTION_DOWN, with no bounds test and no b calls. Each press
 * plays the click sound (if enabled) and passes this button to the scene's toggleSlot, while every
 * other action is consumed without effect.
 */
package com.garvobex.tanks.playtank.battle;

class SelectSlotButton extends org.andengine.c.f.a_2
{
	final SaveSlotPanel owner;

	SelectSlotButton (SaveSlotPanel owner, float posX, float posY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo)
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
				// PUT ANY ITEM DOWN BUTTON FUNCTION HERE
				if (GameConfig.soundAllEnabled)
				{
					owner.scene.hud.clickSound.play();
				}
				owner.scene.toggleSlot(this);
				break;
			}
		}

		return true;
	}
}
