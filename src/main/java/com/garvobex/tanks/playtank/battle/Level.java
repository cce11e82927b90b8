package com.garvobex.tanks.playtank.battle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.ProtectedValue;

public class Level {
	private int cost, reward, limit;
	public Hashtable <String, ScoreRecord> recordsA, 
			recordsB, recordsC;
	private String name, ownerId;
	private int selectedSave;
	public LinkedList <BattleConfig> saves;
	public ArrayList <ProtectedValue> levels;
	public ItemInventory inventory;
	private UserStats stats;
	
	public Level (String name, String ownerId, int cost,
			int reward, int limit, int selectedSave) {
		
		this.name = name;
		this.ownerId = ownerId;
		this.cost = cost;
		this.reward = reward;
		this.limit = limit;
		this.selectedSave = selectedSave;
		this.recordsA = new Hashtable <String, ScoreRecord>();
		this.recordsB = new Hashtable <String, ScoreRecord>();
		this.recordsC = new Hashtable <String, ScoreRecord>();
		this.saves = new LinkedList <BattleConfig>();
		this.levels = new ArrayList <ProtectedValue>();
		for(int i = 0; i < 3; i++) {
			this.saves.add(null);
		}
	}
	public String getName() {
		return this.name;
	}
	public void unlockA(int value) {
		if(value > this.cost)
			this.cost = value;
	}
	public void setStats(UserStats stats){
		this.stats = stats;
	}
	public void register(ScoreRecord record, int index) {
		if(index == 0) 
			recordsA.put(record.getName(), record);
		if(index == 1) 
			recordsB.put(record.getName(), record);
		if(index == 2)
			recordsC.put(record.getName(), record);
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	public boolean save(BattleConfig record) {
		if(selectedSave != -1) {
			saves.set(selectedSave, record);
			return (saves.get(selectedSave) != null);
		}
		return false;
	}
	public String getOwnerId() {
		return this.ownerId;
	}
	public void unlockB(int value) {
		if(value > this.reward)
			this.reward = value;
	}
	public int getCost() {
		return this.cost;
	}
	public void unlockC(int value) {
		if(value > this.limit)
			this.limit = value;
	}
	public int getReward() {
		return this.reward;
	}
	public void setSelectedSave(int v) {
		this.selectedSave = v;
	}
	public int getLimit() {
		return this.limit;
	}
	public UserStats getStats(){
		return this.stats;
	}
	public int getSelectedSave() {
		return this.selectedSave;
	}
}
