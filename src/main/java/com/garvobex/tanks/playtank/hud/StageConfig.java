/*
 * Holds one stage's goal, number and enemy count, plus three coin thresholds parsed from a
 * semicolon-separated string.
 */
package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.map.TankUtils;

public class StageConfig {
	private MissionGoal goal;
	private int stage;
	private int oneStarCoins;
	private int twoStarCoins;
	private int threeStarCoins;
	private int enemyCount;
	
	public StageConfig(MissionGoal goal, int stage, String coins , int enemyCount){
		this.goal = goal;
		this.stage = stage;
		this.enemyCount = enemyCount;
		parseCoins(coins);
	}
	
	/**
	 * "10;20;30" gives 10, 20 and 30 through TankUtils.parseIntOrZero. Fewer than three parts, as
	 * in "10;20" or "10;20;" whose trailing empty part split drops, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void parseCoins(String coins){
		String[] parts = coins.split("\\;");
		this.oneStarCoins = TankUtils.parseIntOrZero(parts[0]);
		this.twoStarCoins = TankUtils.parseIntOrZero(parts[1]);
		this.threeStarCoins = TankUtils.parseIntOrZero(parts[2]);
	}
	
	public MissionGoal getGoal(){
		return goal;
	}
	
	public int getStage(){
		return stage;
	}
	
	public int getOneStarCoins(){
		return oneStarCoins;
	}
	
	public int getTwoStarCoins(){
		return twoStarCoins;
	}
	
	public int getThreeStarCoins(){
		return threeStarCoins;
	}
	
	public int getEnemyCount(){
		return enemyCount;
	}

}
