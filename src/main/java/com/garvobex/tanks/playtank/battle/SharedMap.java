/*
 * Holds one shared map as strings: its id, name, map data, author, time, vote count and voted
 * flag. After construction only the votes and the voted flag can change.
 */
package com.garvobex.tanks.playtank.battle;

public class SharedMap {

	private String id;
	private String name;
	private String data;
	private String author;
	private String time;
	private String voted;

	private String votes;

	/**
	 * 备用构造函数
	 */
	public SharedMap(String data, String author,
			String name) {
		this.data = data;
		this.author = author;
		this.name = name;
	}

	public SharedMap(String id, String name,
			String data, String author, String time,
			String votes, String voted) {
		this.id = id;
		this.name = name;
		this.data = data;
		this.author = author;
		this.time = time;
		this.votes = votes;
		this.voted = voted;
	}

	public String getName() {
		return this.name;
	}

	public String getId() {
		return this.id;
	}

	public String getTime() {
		return this.time;
	}

	/**
	 * Any letter case of "true" counts as voted, and every other string counts as not voted.
	 */
	public boolean isVoted() {
		return this.voted.equalsIgnoreCase("true");
	}

	public String getData() {
		return this.data;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getVotes() {
		return this.votes;
	}

	public void setVotes(String votes) {
		this.votes = votes;
	}

	public void setVoted(String voted) {
		this.voted = voted;
	}
}
