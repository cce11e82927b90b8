// Stand-in for the Facebook Android SDK 3.x: a Graph API request, answered from the local Session instead of the network.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final String graphPath;
	private final Callback callback;

	/** graphPath "me" asks for the signed-in user, "me/friends" for that user's friends. */
	public Request(Session session, String graphPath, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	/** Answers on the main looper, as the SDK does; an empty response when the session is not open. */
	public void executeAsync() {
		GraphUser user = null;
		ArrayList<GraphUser> list = null;
		if (session != null && session.isOpened()) {
			if ("me".equals(graphPath)) {
				user = new GraphUser(Session.userId, Session.userFirstName, Session.userLastName);
			} else if ("me/friends".equals(graphPath)) {
				list = new ArrayList<GraphUser>(Session.friends);
			}
		}
		final Response response = new Response(user, list);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		});
	}
}
