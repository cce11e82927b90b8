package com.garvobex.tanks.playtank.hud;

/**
 * One row of the campaign ranking (top 3 or the player), built by ServerApi from the server's JSON
 */
public class CampaignEntry {
	private int rank;
	private int score;
	private String facebookId;
	private String firstName;

	public CampaignEntry(int rank, int score, String facebookId, String firstName) {
		this.rank = rank;
		this.score = score;
		this.facebookId = facebookId;
		this.firstName = firstName;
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
		return firstName;
	}
}
