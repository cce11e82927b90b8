package com.garvobex.tanks.playtank.battle;

// A player's achievements (PlayerProfile.getStats()), shown by ScoreScene and updated at the end of each stage by SinglePlayerBattleScene
public class UserStats {
	// high scores keep the stored +21 offset of the battle score
	private int highScore;
	private int winCount, gameOverCount;
	private int killsLevel1, killsLevel2, killsLevel3, killsLevel4, killsLevel5;
	// rounds opened on each difficulty: how many times the whole set of original stages was cleared
	private int openedEasy, openedNormal, openedHard;
	// best score on each difficulty, sent to the online leaderboard
	private int scoreEasy, scoreNormal, scoreHard;
	
	/**
	 * The arguments are taken as they stand, with no range check.
	 */
	public UserStats(int highScore, int winCount, int gameOverCount,
			int killsLevel1, int killsLevel2, int killsLevel3, int killsLevel4, int killsLevel5,
			int openedEasy, int openedNormal, int openedHard,
			int scoreEasy, int scoreNormal, int scoreHard) {
		this.highScore = highScore;
		this.winCount = winCount;
		this.gameOverCount = gameOverCount;
		this.killsLevel1 = killsLevel1;
		this.killsLevel2 = killsLevel2;
		this.killsLevel3 = killsLevel3;
		this.killsLevel4 = killsLevel4;
		this.killsLevel5 = killsLevel5;
		this.openedEasy = openedEasy;
		this.openedNormal = openedNormal;
		this.openedHard = openedHard;
		this.scoreEasy = scoreEasy;
		this.scoreNormal = scoreNormal;
		this.scoreHard = scoreHard;
	}
	
	public void markWon() {
		// Counted on every call. Calling twice for one stage counts twice.
		winCount++;
	}
	
	public void markLost() {
		gameOverCount++;
	}
	
	public void setTotalScore(int score) {
		// Keeps the best only. With highScore 500, setTotalScore(300) leaves 500 and 700 raises
		// it.
		if(score > highScore)
			highScore = score;
	}
	
	public void setScoreEasy(int score) {
		// The per-difficulty best scores also only rise. A lower score is dropped.
		if(score > scoreEasy)
			scoreEasy = score;
	}
	
	public void setScoreNormal(int score) {
		if(score > scoreNormal)
			scoreNormal = score;
	}
	
	public void setScoreHard(int score) {
		if(score > scoreHard)
			scoreHard = score;
	}
	
	// the kills of one stage, per enemy type, are added up
	public void addKillsLevel1(int kills) {
		// Added with no check, so a negative argument lowers the total.
		killsLevel1 += kills;
	}
	
	public void addKillsLevel2(int kills) {
		killsLevel2 += kills;
	}
	
	public void addKillsLevel3(int kills) {
		killsLevel3 += kills;
	}
	
	public void addKillsLevel4(int kills) {
		killsLevel4 += kills;
	}
	
	public void addKillsLevel5(int kills) {
		killsLevel5 += kills;
	}
	
	public void setOpenedEasy(int rounds) {
		// Opened rounds keep the highest count given. For example, 2 after 3 keeps 3.
		if(rounds > openedEasy)
			openedEasy = rounds;
	}
	
	public void setOpenedNormal(int rounds) {
		if(rounds > openedNormal)
			openedNormal = rounds;
	}
	
	public void setOpenedHard(int rounds) {
		if(rounds > openedHard)
			openedHard = rounds;
	}
	
	public int getHighScore() {
		return highScore;
	}
	
	public int getWinCount() {
		return winCount;
	}
	
	public int getGameOverCount() {
		return gameOverCount;
	}
	
	public int getKillsLevel1() {
		return killsLevel1;
	}
	
	public int getKillsLevel2() {
		return killsLevel2;
	}
	
	public int getKillsLevel3() {
		return killsLevel3;
	}
	
	public int getKillsLevel4() {
		return killsLevel4;
	}
	
	public int getKillsLevel5() {
		return killsLevel5;
	}
	
	public int getOpenedEasy() {
		return openedEasy;
	}
	
	public int getOpenedNormal() {
		return openedNormal;
	}
	
	public int getOpenedHard() {
		return openedHard;
	}
	
	public int getScoreEasy() {
		return scoreEasy;
	}
	
	public int getScoreNormal() {
		return scoreNormal;
	}
	
	public int getScoreHard() {
		return scoreHard;
	}
}
