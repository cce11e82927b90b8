package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.menu.StringCipher;

// A finished campaign mission of a player (PlayerProfile.missions): its stars and its value, kept encrypted with the player's name
public class ProtectedValue {
	
	private int stars;
	private String value;
	
	public ProtectedValue(int stars, String value) {
		this.stars = stars;
		this.value = value;
	}
	
	public int getStars() {
		return stars;
	}
	
	/**
	 * Decrypts on every call. The key must be the same one the value was encrypted with, which is
	 * the player's name.
	 */
	public int getValue(String key) {
		return StringCipher.decryptInt(key, value);
	}

	/** The value as stored (encrypted), for saving the profile */
	public String getStoredValue() {
		return value;
	}
}
