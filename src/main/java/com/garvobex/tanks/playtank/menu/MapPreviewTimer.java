package com.garvobex.tanks.playtank.menu;

class MapPreviewTimer implements org.andengine.b.b.c.a {

	final MapExchangeScene owner;

	MapPreviewTimer(MapExchangeScene leaderboardScene2) {
		owner = leaderboardScene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b handler) {

		owner.checkPendingAction();

	}
}
