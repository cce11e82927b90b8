package com.garvobex.tanks.playtank.battle;

// The game record: the stage to play and the player's progress. The stage menu starts one, the battle
// updates it, a profile keeps one in each of its 3 save slots, and the two-player stage menu starts its own form.
public class BattleConfig {
	public int stageNumber;
	public int score; // kept 21 above the score shown
	public int tankLevel;
	public int difficulty; // 0 easy, 1 normal, 2 hard
	public int lives;
	public boolean shielded;
	public int loopCount; // times the last built-in stage was passed
	public int cappedLoopCount;
	public String playerName;
	public int mode = 1; // 1 built-in stages, 2 my maps
	public String tag; // the custom map's digits (two-player form: the host's map, which both play)
	public int[] killCounts;
	public int maxActiveEnemies = 4; // enemy tanks on the map at once
	public int starCount;
	public boolean won;
	public int scoreTwo;
	public int livesTwo;
	public int tankLevelTwo;
	public boolean shieldedTwo;

	// A new game from the stage menu
	public BattleConfig(int stageNumber, int score, int tankLevel, int difficulty, int lives,
			boolean shielded, String playerName, int mode) {
		this.stageNumber = stageNumber;
		this.score = score;
		this.tankLevel = tankLevel;
		this.difficulty = difficulty;
		this.lives = lives;
		this.shielded = shielded;
		this.playerName = playerName;
		this.mode = mode;
	}

	// A saved game: the next built-in stage and the progress made so far
	public BattleConfig(int stageNumber, int score, int tankLevel, int difficulty, int lives,
			boolean shielded, int loopCount, String playerName) {
		this(stageNumber, score, tankLevel, difficulty, lives, shielded, playerName, 1);
		this.loopCount = loopCount;
	}

	// A two-player game: both players' score, lives, tank level and shield
	public BattleConfig(String playerName, int stageNumber, int difficulty, int score, int lives, int tankLevel,
			boolean shielded, int scoreTwo, int livesTwo, int tankLevelTwo, boolean shieldedTwo) {
		this(stageNumber, score, tankLevel, difficulty, lives, shielded, playerName, 1);
		this.scoreTwo = scoreTwo;
		this.livesTwo = livesTwo;
		this.tankLevelTwo = tankLevelTwo;
		this.shieldedTwo = shieldedTwo;
	}
}
