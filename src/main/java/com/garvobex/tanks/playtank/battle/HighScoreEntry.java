/*
 * Holds one high-score row: a player name and a score string that getScore decrypts on demand,
 * using "yen" plus the slot value the caller passes.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.menu.StringCipher;

public class HighScoreEntry {

	// the score, encrypted with "yen" + its slot
	String key;

	// the player who holds it
	String value;

	public HighScoreEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getScore(String keyValue) {
		String encString = "yen" + keyValue;
		int realGems = StringCipher.decryptInt(encString, key);
		// Negative decrypted values are clamped, so getScore never returns less than 0.
		if (realGems < 0) {
			realGems = 0;
		}
		return realGems;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return value;
	}

	/**
	 * Stores the argument in key exactly as given; it is the string getScore later decrypts.
	 */
	public void writeAmount(String key) {
		this.key = key;
	}

	public void setName(String value) {
		this.value = value;
	}

}
