/*
 * Holds one ranked score row with the player's id and name; the sixth constructor argument is not
 * stored.
 */
package com.garvobex.tanks.playtank.battle;

/**
 * One row of the online leaderboard, built by ServerApi from the server's JSON
 */
public class LeaderboardEntry {
	private int rank;
	private int score;
	private String facebookId;
	private String firstName;
	private String lastName;

	public LeaderboardEntry(int rank, int score, String facebookId, String firstName, String lastName, String unused) {
		this.rank = rank;
		this.score = score;
		this.facebookId = facebookId;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public int getRank() {
		return rank;
	}

	public int getScore() {
		return score;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public String getName() {
		// Joining with a space and trimming gives just the first name when the last name is empty,
		// as in CampaignEntry rows.
		return (firstName + " " + lastName).trim();
	}
}
