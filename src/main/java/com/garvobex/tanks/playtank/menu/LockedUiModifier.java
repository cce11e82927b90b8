package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class LockedUiModifier extends org.andengine.c.a.f {
	final StageResultScene outer;

	LockedUiModifier(StageResultScene stageResultScene, float duration, float fromX, float toX, float fromY, float toY) {
		super(duration, fromX, toX, fromY, toY);
		this.outer = stageResultScene;
	}

	@Override
	protected void a(c_2 pItem) {
		super.a(pItem);

		outer.camera.d().lock();

		outer.secondActionButton.a(false);
		outer.thirdActionButton.a(false);
		outer.fourthActionButton.a(false);

		outer.camera.d().unlock();
	}
}
