/*
 * Holds one player's progress: the highest stage reached on each of three difficulties, a score
 * table per difficulty, three save slots with a selected index, missions, inventory and stats. The
 * unlock methods only ever raise a stage value. The register and save methods write into the
 * tables and slots by index.
 */
package com.garvobex.tanks.playtank.battle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.ProtectedValue;

public class PlayerProfile {
	private int stageEasy, stageNormal, stageHard;
	/**
	 * Keyed by the record's getStage() string, so a second record for the same stage replaces the
	 * first.
	 */
	public Hashtable <String, ScoreRecord> recordsEasy, 
			recordsNormal, recordsHard;
	private String name, ownerId;
	/**
	 * -1 means no slot is selected; save() then stores nothing.
	 */
	private int selectedSave;
	public LinkedList <BattleConfig> saves;
	public ArrayList <ProtectedValue> missions;
	public ItemInventory inventory;
	private UserStats stats;
	
	public PlayerProfile (String name, String ownerId, int stageEasy,
			int stageNormal, int stageHard, int selectedSave) {
		
		this.name = name;
		this.ownerId = ownerId;
		this.stageEasy = stageEasy;
		this.stageNormal = stageNormal;
		this.stageHard = stageHard;
		this.selectedSave = selectedSave;
		this.recordsEasy = new Hashtable <String, ScoreRecord>();
		this.recordsNormal = new Hashtable <String, ScoreRecord>();
		this.recordsHard = new Hashtable <String, ScoreRecord>();
		this.saves = new LinkedList <BattleConfig>();
		this.missions = new ArrayList <ProtectedValue>();
		// The three null slots must exist before save() runs, because LinkedList.set only replaces
		// an existing index; e.g. set(2, x) on an empty list throws IndexOutOfBoundsException.
		for(int i = 0; i < 3; i++) {
			this.saves.add(null);
		}
	}
	public String getName() {
		return this.name;
	}
	public void unlockEasy(int value) {
		// Lower or equal values are ignored, so replaying an earlier stage never locks later ones.
		if(value > this.stageEasy)
			this.stageEasy = value;
	}
	public void setStats(UserStats stats){
		this.stats = stats;
	}
	public void register(ScoreRecord record, int index) {
		// Index 0, 1 and 2 pick the easy, normal and hard table; any other index stores nothing.
		if(index == 0) 
			recordsEasy.put(record.getStage(), record);
		if(index == 1) 
			recordsNormal.put(record.getStage(), record);
		if(index == 2)
			recordsHard.put(record.getStage(), record);
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	/**
	 * Returns whether the slot now holds a non-null config, so saving null clears the slot and
	 * returns false. A selected index outside 0 to 2 throws IndexOutOfBoundsException.
	 */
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
	public void unlockNormal(int value) {
		if(value > this.stageNormal)
			this.stageNormal = value;
	}
	public int getStageEasy() {
		return this.stageEasy;
	}
	public void unlockHard(int value) {
		if(value > this.stageHard)
			this.stageHard = value;
	}
	public int getStageNormal() {
		return this.stageNormal;
	}
	public void setSelectedSave(int v) {
		this.selectedSave = v;
	}
	public int getStageHard() {
		return this.stageHard;
	}
	public UserStats getStats(){
		return this.stats;
	}
	public int getSelectedSave() {
		return this.selectedSave;
	}
}
