/*
 * A modifier built from a duration and start and end x and y. When its a(item) hook fires, it runs
 * the parent's hook first and then calls a(false) on the result scene's campaign, home and save
 * buttons.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class HideActionButtonsModifier extends org.andengine.c.a.f {
	final StageResultScene outer;

	HideActionButtonsModifier(StageResultScene stageResultScene, float duration, float fromX, float toX, float fromY, float toY) {
		super(duration, fromX, toX, fromY, toY);
		this.outer = stageResultScene;
	}

	@Override
	protected void a(c_2 pItem) {
		super.a(pItem);

		// The three button calls are made while holding the lock from engine.d(), so they happen
		// together as one group.
		outer.engine.d().lock();

		outer.campaignButton.a(false);
		outer.homeButton.a(false);
		outer.saveButton.a(false);

		outer.engine.d().unlock();
	}
}
