package com.garvobex.tanks.playtank.menu;

class ConfirmHandler implements org.andengine.b.b.c.a {

	final StageScene2 owner;

	ConfirmHandler(StageScene2 owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {

		this.owner.handleConfirm();

	}
}
