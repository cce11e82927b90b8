package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.map.TankUtils;

public class StageConfig {
	private ItemStats goal;
	private int index;
	private int first;
	private int second;
	private int third;
	private int count;
	
	public StageConfig(ItemStats goal, int index, String line , int count){
		this.goal = goal;
		this.index = index;
		this.count = count;
		parseValues(line);
	}
	
	private void parseValues(String line){
		String[] parts = line.split("\\;");
		this.first = TankUtils.parseIntOrZero(parts[0]);
		this.second = TankUtils.parseIntOrZero(parts[1]);
		this.third = TankUtils.parseIntOrZero(parts[2]);
	}
	
	public ItemStats getGoal(){
		return goal;
	}
	
	public int getIndex(){
		return index;
	}
	
	public int getFirst(){
		return first;
	}
	
	public int getSecond(){
		return second;
	}
	
	public int getThird(){
		return third;
	}
	
	public int getCount(){
		return count;
	}

}
