package com.garvobex.tanks.playtank.battle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.ProtectedValue;

public class Level {
	private int cost, reward, limit;
	public Hashtable <String, ScoreRecord> mainItems, 
			sideItems, extraItems;
	private String name, description;
	private int slotIndex;
	public LinkedList <BattleConfig> slots;
	public ArrayList <ProtectedValue> units;
	public ItemInventory owner;
	private UserStats scene;
	
	public Level (String name, String description, int cost,
			int reward, int limit, int slotIndex) {
		
		this.name = name;
		this.description = description;
		this.cost = cost;
		this.reward = reward;
		this.limit = limit;
		this.slotIndex = slotIndex;
		this.mainItems = new Hashtable <String, ScoreRecord>();
		this.sideItems = new Hashtable <String, ScoreRecord>();
		this.extraItems = new Hashtable <String, ScoreRecord>();
		this.slots = new LinkedList <BattleConfig>();
		this.units = new ArrayList <ProtectedValue>();
		for(int i = 0; i < 3; i++) {
			this.slots.add(null);
		}
	}
	public String getName() {
		return this.name;
	}
	public void raiseCost(int value) {
		if(value > this.cost)
			this.cost = value;
	}
	public void setScene(UserStats scene){
		this.scene = scene;
	}
	public void register(ScoreRecord record, int index) {
		if(index == 0) 
			mainItems.put(record.getName(), record);
		if(index == 1) 
			sideItems.put(record.getName(), record);
		if(index == 2)
			extraItems.put(record.getName(), record);
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean placeInSlot(BattleConfig record) {
		if(slotIndex != -1) {
			slots.set(slotIndex, record);
			return (slots.get(slotIndex) != null);
		}
		return false;
	}
	public String getDescription() {
		return this.description;
	}
	public void raiseReward(int value) {
		if(value > this.reward)
			this.reward = value;
	}
	public int getCost() {
		return this.cost;
	}
	public void raiseLimit(int value) {
		if(value > this.limit)
			this.limit = value;
	}
	public int getReward() {
		return this.reward;
	}
	public void setSlotIndex(int v) {
		this.slotIndex = v;
	}
	public int getLimit() {
		return this.limit;
	}
	public UserStats getScene(){
		return this.scene;
	}
	public int getSlotIndex() {
		return this.slotIndex;
	}
}
