// Stand-in for the Facebook Android SDK 3.x: the reply to a Request.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.List;

public class Response {
	private final GraphUser user;
	private final List<GraphUser> friends;

	Response(GraphUser user, List<GraphUser> friends) {
		this.user = user;
		this.friends = friends;
	}

	/** The signed-in user, for a "me" request; null otherwise. */
	public GraphUser getUser() {
		return user;
	}

	/** The friends, for a "me/friends" request; null otherwise. */
	public List<GraphUser> getFriends() {
		return friends;
	}
}
