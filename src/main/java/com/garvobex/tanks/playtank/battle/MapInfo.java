/*
 * Value holder for one map: an id, its data string and its author. The two-argument constructor
 * leaves mapId at 0, and only mapData can be changed after construction.
 */
package com.garvobex.tanks.playtank.battle;

/**
 * 地图信息
 * 
 */
public class MapInfo {
	/**
	 * 地图Id
	 */
	private int mapId;
	/**
	 * 地图数据
	 */
	private String mapData;
	/**
	 * 地图作者
	 */
	private String author = "";

	public MapInfo(int id, String data, String author) {
		mapId = id;
		mapData = data;
		this.author = author;
	}
	public MapInfo(String data, String author) {
		mapData = data;
		this.author = author;
	}
	public String getMapData() {
		return mapData;
	}
	public void setMapData(String mapData) {
		this.mapData = mapData;
	}
	public String getAuthor() {
		return author;
	}
	public int getMapId() {
		return mapId;
	}

}
