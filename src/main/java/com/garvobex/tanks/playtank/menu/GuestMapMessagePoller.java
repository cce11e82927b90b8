/*
 * Follower-side timer callback for the map screen; each tick calls handleResponse to mirror or
 * answer the host's messages.
 */
package com.garvobex.tanks.playtank.menu;

class GuestMapMessagePoller implements org.andengine.b.b.c.a {
	final CoopSelectScene owner;

	GuestMapMessagePoller(CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {

		this.owner.handleResponse();

	}

}
