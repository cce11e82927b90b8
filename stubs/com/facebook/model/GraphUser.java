// Stand-in for the Facebook Android SDK 3.x: a Graph API user (an interface in the SDK; a plain value here).
package com.facebook.model;

import java.util.HashMap;
import java.util.Map;

public class GraphUser {
	private final String id;
	private final String firstName;
	private final String lastName;
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public GraphUser(String id, String firstName, String lastName) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/** Any other field of the user, e.g. "installed" (Boolean) on a friend; null when not set. */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
