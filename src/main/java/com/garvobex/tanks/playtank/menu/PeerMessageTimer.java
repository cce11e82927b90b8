/*
 * Forwards each call to the scene's checkPendingAction, which polls the peer connection.
 */
package com.garvobex.tanks.playtank.menu;

class PeerMessageTimer implements org.andengine.b.b.c.a {

	final MapExchangeScene owner;

	PeerMessageTimer(MapExchangeScene exchangeScene) {
		owner = exchangeScene;
	}

	@Override
	public void a(org.andengine.b.b.c.b handler) {

		owner.checkPendingAction();

	}
}
