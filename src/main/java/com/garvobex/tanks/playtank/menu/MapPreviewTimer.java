package com.garvobex.tanks.playtank.menu;

class MapPreviewTimer implements org.andengine.b.b.c.a {

	final LeaderboardScene2 owner;

	MapPreviewTimer(LeaderboardScene2 leaderboardScene2) {
		owner = leaderboardScene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b handler) {

		owner.checkPendingAction();

	}
}
