// Stand-in for the Facebook Android SDK 3.x: the sign-in session. It signs in one local user, with no login screen.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.ArrayList;

public class Session {
	/** The user that signing in gives; a test may change these. */
	public static String userId = "100000000000001";
	public static String userFirstName = "Local";
	public static String userLastName = "Player";
	/** That user's friends: none unless a test adds them (with property "installed" = true for players of the game). */
	public static final ArrayList<GraphUser> friends = new ArrayList<GraphUser>();

	private static Session activeSession;
	private boolean opened;

	public static Session getActiveSession() {
		return activeSession;
	}

	/** Signs the local user in and makes this the active session. */
	public static Session openActiveSession() {
		activeSession = new Session();
		activeSession.opened = true;
		return activeSession;
	}

	public boolean isOpened() {
		return opened;
	}

	/** Signs out. */
	public void close() {
		opened = false;
	}
}
