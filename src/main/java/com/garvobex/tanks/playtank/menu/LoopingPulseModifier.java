/*
 * Parallel modifier group whose a(item) hook calls the parent's c() in place of the inherited
 * hook.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class LoopingPulseModifier extends org.andengine.c.a.k {
	final StageResultScene outer;

	LoopingPulseModifier(StageResultScene stageResultScene, org.andengine.c.a.d... pParallelModifiers) {
		super(pParallelModifiers);
		this.outer = stageResultScene;
	}

	@Override
	protected void a(c_2 pItem) {
		super.c();
	}
}
