package com.garvobex.tanks.playtank.menu;

class ConfirmHandler implements org.andengine.b.b.c.a {

	final CoopSelectScene owner;

	ConfirmHandler(CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {

		this.owner.handleConfirm();

	}
}
