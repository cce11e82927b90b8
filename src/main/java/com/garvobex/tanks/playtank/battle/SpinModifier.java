/*
 * Modifier attached to each PlayerCard's loading sprite, built with 1.0F, 0 and 360; its a
 * override forwards to super.c().
 */
package com.garvobex.tanks.playtank.battle;

import org.andengine.c.c_2;

class SpinModifier extends org.andengine.c.a.i {
	final PlayerCard card;

	SpinModifier(PlayerCard card, float duration, float fromRotation, float toRotation) {
		super(duration, fromRotation, toRotation);
		this.card = card;
	}

	@Override
	protected void a(c_2 entity) {
		super.c();
	}
}
