/*
 * Runs the given modifiers as a sequence tied to a BannerLoadTask; its entity callback just hands
 * off to the parent class.
 */
package com.garvobex.tanks.playtank.battle;

import org.andengine.c.c_2;

class BannerPulseSequence extends org.andengine.c.a.k {
	BannerPulseSequence(BannerLoadTask task, org.andengine.c.a.d... modifiers) {
		super(modifiers);
		this.owner = task;
	}

	final BannerLoadTask owner;

	@Override
	protected void a(c_2 entity) {
		super.c();
	}
}
