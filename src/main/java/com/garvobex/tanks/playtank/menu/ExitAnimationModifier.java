package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ExitAnimationModifier extends org.andengine.c.a.k {
	final StageScene3 outer;

	ExitAnimationModifier(StageScene3 stageResultScene, org.andengine.c.a.d... pParallelModifiers) {
		super(pParallelModifiers);
		this.outer = stageResultScene;
	}

	@Override
	protected void a(c_2 pItem) {
		super.c();
	}
}
