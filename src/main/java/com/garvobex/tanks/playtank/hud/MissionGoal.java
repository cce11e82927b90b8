/*
 * Holds a campaign mission's goal as fixed values read through getters. These are the overall and
 * per-type kill targets, a time limit, a no-kill value, the finish mode and whether two tanks are
 * controlled.
 */
package com.garvobex.tanks.playtank.hud;

// The goal of a campaign mission (StageConfig.getGoal()); a value of 0 means that goal is not set
public class MissionGoal {
	private int killEnemies;
	private int killType1, killType2, killType3, killType4, killType5;
	private int timeLimit;
	private int noKill;
	private int finishMode;
	private boolean controlTwoTanks;
	
	/**
	 * Nothing is checked, so any value, negative ones included, is stored as given.
	 */
	public MissionGoal(int killEnemies, int killType1, int killType2, int killType3,
			int killType4, int killType5, int timeLimit, int noKill, int finishMode,
			boolean controlTwoTanks) {
		this.killEnemies = killEnemies;
		this.killType1 = killType1;
		this.killType2 = killType2;
		this.killType3 = killType3;
		this.killType4 = killType4;
		this.killType5 = killType5;
		this.timeLimit = timeLimit;
		this.noKill = noKill;
		this.finishMode = finishMode;
		this.controlTwoTanks = controlTwoTanks;
	}
	
	public int getKillEnemies() {
		return killEnemies;
	}
	
	public int getKillType1() {
		return killType1;
	}
	
	public int getKillType2() {
		return killType2;
	}
	
	public int getKillType3() {
		return killType3;
	}
	
	public int getKillType4() {
		return killType4;
	}
	
	public int getKillType5() {
		return killType5;
	}
	
	// seconds
	public int getTimeLimit() {
		return timeLimit;
	}
	
	public int getNoKill() {
		return noKill;
	}
	
	// 0 none, 1 finish by boom, other finish by stop
	public int getFinishMode() {
		return finishMode;
	}
	
	public boolean isControlTwoTanks() {
		return controlTwoTanks;
	}
}
