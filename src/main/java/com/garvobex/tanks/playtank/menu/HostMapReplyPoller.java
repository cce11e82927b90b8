/*
 * Host-side timer callback for the map screen; each tick calls handleConfirm to act on the
 * follower's OK or MENU reply.
 */
package com.garvobex.tanks.playtank.menu;

class HostMapReplyPoller implements org.andengine.b.b.c.a {

	final CoopSelectScene owner;

	HostMapReplyPoller(CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {

		this.owner.handleConfirm();

	}
}
