package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.battle.LeaderboardEntry;

/**
 * One row of the campaign ranking (top 3 or the player), built by ServerApi from the server's JSON: a leaderboard row
 * that has only a first name
 */
public class CampaignEntry extends LeaderboardEntry {

	public CampaignEntry(int rank, int score, String facebookId, String firstName) {
		super(rank, score, facebookId, firstName, "", "");
	}
}
