/*
 * Move modifier for a GameScene that overrides the a hook. The override runs the base a first,
 * then calls a(false) on overlay, overlayText and overlayIcon.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class HideOverlayMoveModifier extends org.andengine.c.a.f
{
	final GameScene owner;

	HideOverlayMoveModifier(GameScene owner, float pDuration, float pFromX, float pToX, float pFromY, float pToY)
	{
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.owner = owner;
	}

	@Override
	protected void a(c_2 pEntity)
	{
		super.a(pEntity);
		
		// hide the overlays while holding the engine lock
		owner.mainScene.d().lock();
		owner.overlay.a(false);
		owner.overlayText.a(false);
		owner.overlayIcon.a(false);
		owner.mainScene.d().unlock();
	}
}
