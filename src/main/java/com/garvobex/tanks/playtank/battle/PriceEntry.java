package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.menu.StringCipher;

public class PriceEntry {

	String key;

	String value;

	public PriceEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getPrice(String keyValue) {
		String encString = "yen" + keyValue;
		int realGems = StringCipher.decryptInt(encString, key);
		if (realGems < 0) {
			realGems = 0;
		}
		return realGems;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
