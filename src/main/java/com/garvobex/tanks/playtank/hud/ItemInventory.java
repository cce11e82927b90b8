/*
 * Keeps seven player values, coins and six item counts, only as strings produced by StringCipher.
 * Each loadX method decrypts its field with decryptInt under the key suffix plus the field name.
 * Each saveX method encrypts a new int under that same key and replaces the field, and each getX
 * method returns the stored string as is. Save and load must use the same suffix: saveCoin("p1",
 * 50) stores under the key "p1coin", and loadCoin("p1") decrypts with that same key.
 */
package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.menu.StringCipher;

public class ItemInventory {
	
	private String coin;
	private String itemLife;
	private String itemTank;
	private String itemGrenade;
	private String itemShovel;
	private String itemHelmet;
	private String itemClock;
		
	/**
	 * Every argument must already be in the form decryptInt reads, because the load methods pass
	 * the fields to it unchanged.
	 */
	public ItemInventory(String coin, String itemLife, String itemTank,
			String itemGrenade, String itemShovel, String itemHelmet,
			String itemClock) {
		super();
		this.coin = coin;
		this.itemLife = itemLife;
		this.itemTank = itemTank;
		this.itemGrenade = itemGrenade;
		this.itemShovel = itemShovel;
		this.itemHelmet = itemHelmet;
		this.itemClock = itemClock;
	}
	
	public int loadCoin(String suffix) {
		return StringCipher.decryptInt(suffix + "coin" , coin);
	}
	
	public String getCoin() {
		return coin;
	}
	
	/**
	 * Replaces coin outright and the earlier string is not kept, so getCoin afterwards returns the
	 * newly encrypted value.
	 */
	public void saveCoin(String suffix, int coins) {
		
		coin = StringCipher.encryptInt(suffix + "coin" ,coins);
	}
	
	public int loadItemLife(String suffix) {
		return StringCipher.decryptInt(suffix + "itemLife" , itemLife);
	}
	
	public String getItemLife() {
		return itemLife;
	}
	
	public void saveItemLife(String suffix, int count) {
		
		itemLife = StringCipher.encryptInt(suffix + "itemLife" ,count);
	}
	
	public int loadItemTank(String suffix) {
		return StringCipher.decryptInt(suffix + "itemTank" , itemTank);
	}
	
	public String getItemTank() {
		return itemTank;
	}
	
	public void saveItemTank(String suffix, int count) {
		
		itemTank = StringCipher.encryptInt(suffix + "itemTank" ,count);
	}
	
	public int loadItemGrenade(String suffix) {
		return StringCipher.decryptInt(suffix + "itemGrenade" , itemGrenade);
	}
	
	public String getItemGrenade() {
		return itemGrenade;
	}
	
	public void saveItemGrenade(String suffix, int count) {
		
		itemGrenade = StringCipher.encryptInt(suffix + "itemGrenade" ,count);
	}
	
	public int loadItemShovel(String suffix) {
		return StringCipher.decryptInt(suffix + "itemShovel" , itemShovel);
	}
	
	public String getItemShovel() {
		return itemShovel;
	}
	
	public void saveItemShovel(String suffix, int count) {
		
		itemShovel = StringCipher.encryptInt(suffix + "itemShovel" ,count);
	}
	
	public int loadItemHelmet(String suffix) {
		return StringCipher.decryptInt(suffix + "itemHelmet" , itemHelmet);
	}
	
	public String getItemHelmet() {
		return itemHelmet;
	}
	
	public void saveItemHelmet(String suffix, int count) {
		
		itemHelmet = StringCipher.encryptInt(suffix + "itemHelmet" ,count);
	}
	
	public int loadItemClock(String suffix) {
		return StringCipher.decryptInt(suffix + "itemClock" , itemClock);
	}
	
	public String getItemClock() {
		return itemClock;
	}
	
	public void saveItemClock(String suffix, int count) {
		
		itemClock = StringCipher.encryptInt(suffix + "itemClock" ,count);
	}
}
