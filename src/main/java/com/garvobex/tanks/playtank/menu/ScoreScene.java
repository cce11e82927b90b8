/*
 * Builds and tears down two score screens on one scene: a table of GameConfig.highScores and a
 * list of the current player's UserStats. The constructor adds five child objects to scene.
 * initScene then builds every entity and passes each to scene.a(n).b, with n from 0 to 4; buttons
 * and the scroll area are also passed to mainScene.a. onBack reads achievementsShown to choose
 * between two things: applying org.andengine.c.a.g objects to those five indexes, or switching to
 * scene 1. disposeScene calls E() on every entity while the engine lock is held.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.UserStats;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class ScoreScene extends GameScene {

	/* UI Elements */
	private b_2 usernameValue;
	private b_2 highScoreValue;
	private b_2 killLv1Value;
	private b_2 killLv2Value;
	private b_2 killLv3Value;
	private b_2 killLv4Value;
	private b_2 killLv5Value;
	private b_2 winValue;
	private b_2 gameOverValue;

	private b_2 openEasyValue;
	private b_2 openNormalValue;
	private b_2 openHardValue;

	/**
	 * achievementsButton, highScoresButton, leaderboardButton and achievementsShown have package
	 * access, so classes in this package such as LeaderboardButton can read them.
	 */
	org.andengine.c.f.e achievementsButton;
	private org.andengine.c.f.e topBanner;
	private org.andengine.c.f.e bottomBanner;
	org.andengine.c.f.e highScoresButton;

	private b_2 achievementTitle;

	private b_2 usernameLabel;
	private b_2 highScoreLabel;
	private b_2 killLabel;
	private b_2 killLv1Label;
	private b_2 killLv2Label;
	private b_2 killLv3Label;
	private b_2 killLv4Label;
	private b_2 killLv5Label;
	private b_2 winLabel;
	private b_2 gameOverLabel;
	private b_2 openLabel;
	private b_2 openEasyLabel;
	private b_2 openNormalLabel;
	private b_2 openHardLabel;

	/**
	 * Built as an AchievementScrollArea. It receives every achievement label, value and rank
	 * sprite through b, and it is the only achievement entity passed to mainScene.a besides
	 * highScoresButton.
	 */
	private org.andengine.c.c.b scrollMenu;

	/**
	 * One per entry 0 to 4 of GameTextures.enemyTankRegions, each placed from the matching
	 * killLv1Label to killLv5Label by initRankSprites.
	 */
	private a_2 rankSprite1;
	private a_2 rankSprite2;
	private a_2 rankSprite3;
	private a_2 rankSprite4;
	private a_2 rankSprite5;

	/* High Score score */
	org.andengine.c.f.e leaderboardButton;

	private b_2 highScoreTitle;
	private b_2 originalGameLabel;
	private b_2 myGameLabel;
	private b_2 easyLabel;
	private b_2 normalLabel;
	private b_2 hardLabel;
	private b_2 originalEasyScore;
	private b_2 originalNormalScore;
	private b_2 originalHardScore;
	private b_2 myEasyScore;
	private b_2 myNormalScore;
	private b_2 myHardScore;

	/**
	 * Set false here and in onBack, and nothing in this class sets it true, so onBack takes its
	 * first branch only after other code in this package has set it.
	 */
	boolean achievementsShown;

	public ScoreScene(c_2 scene, org.andengine.b.a_2 engine,
			TankSingleActivity activity) {
		super(scene, engine, activity);
		achievementsShown = false;

		// Adds five new org.andengine.c.a_2 objects to scene. Every init method then calls scene.a
		// with indexes 0 to 4, so this loop has to stay ahead of initScene.
		for (int i = 0; i < 5; i++)
			scene.b(new org.andengine.c.a_2());
		this.activity.showBanner();
		this.activity.showInterstitial();

		initScene();
	}

	/**
	 * Texts first, then buttons; disposeHighScoreEntities later releases both sets together.
	 */
	private void initHighScoreMenu() {
		initScoreTexts();
		initLeaderboardAndAchievementsButtons();
	}

	/**
	 * initAchievementTexts must run before initRankSprites, which reads the killLv labels and
	 * passes the sprites to scrollMenu. In the reverse order those fields are still null and the
	 * call throws NullPointerException.
	 */
	private void initAchievementScreen() {
		initAchievementTexts();
		initHighScoresButton();
		initRankSprites();

		// Indexes 1 and 4 are the ones given scrollMenu, achievementTitle and highScoresButton.
		// Both get b(2000.0f), the same 2000 that onBack passes to org.andengine.c.a.g for these
		// two indexes.
		scene.a(1).b(2000.0f);
		scene.a(4).b(2000.0f);
	}

	/**
	 * Calls E() on each entity, then nulls its field. A second call would dereference a null field
	 * and throw, so this runs once per initScene.
	 */
	private void disposeHighScoreEntities() {
		highScoreTitle.E();
		originalGameLabel.E();
		myGameLabel.E();
		easyLabel.E();
		normalLabel.E();
		hardLabel.E();

		originalEasyScore.E();
		originalNormalScore.E();
		originalHardScore.E();

		myEasyScore.E();
		myNormalScore.E();
		myHardScore.E();

		achievementsButton.E();
		leaderboardButton.E();

		highScoreTitle = null;
		originalGameLabel = null;
		myGameLabel = null;
		easyLabel = null;
		normalLabel = null;
		hardLabel = null;
		originalEasyScore = null;
		originalNormalScore = null;
		originalHardScore = null;
		myEasyScore = null;
		myNormalScore = null;
		myHardScore = null;
		achievementsButton = null;
		leaderboardButton = null;
	}

	/**
	 * Same pattern for the achievement side. It also releases the two banners from initBackground
	 * and highScoresButton, and releases scrollMenu last, after the labels, values and sprites
	 * that were passed to it.
	 */
	private void disposeAchievementEntities() {
		achievementTitle.E();
		usernameLabel.E();
		highScoreLabel.E();
		winLabel.E();
		gameOverLabel.E();
		killLabel.E();
		killLv1Label.E();
		killLv2Label.E();
		killLv3Label.E();
		killLv4Label.E();
		killLv5Label.E();
		openLabel.E();
		openEasyLabel.E();
		openNormalLabel.E();
		openHardLabel.E();

		usernameValue.E();
		highScoreValue.E();
		winValue.E();
		gameOverValue.E();
		killLv1Value.E();
		killLv2Value.E();
		killLv3Value.E();
		killLv4Value.E();
		killLv5Value.E();
		openEasyValue.E();
		openNormalValue.E();
		openHardValue.E();

		topBanner.E();
		bottomBanner.E();
		highScoresButton.E();

		rankSprite1.E();
		rankSprite2.E();
		rankSprite3.E();
		rankSprite4.E();
		rankSprite5.E();

		scrollMenu.E();

		achievementTitle = null;
		usernameLabel = null;
		highScoreLabel = null;
		winLabel = null;
		gameOverLabel = null;
		killLabel = null;
		killLv1Label = null;
		killLv2Label = null;
		killLv3Label = null;
		killLv4Label = null;
		killLv5Label = null;
		openLabel = null;
		openEasyLabel = null;
		openNormalLabel = null;
		openHardLabel = null;

		usernameValue = null;
		highScoreValue = null;
		killLv1Value = null;
		killLv2Value = null;
		killLv3Value = null;
		killLv4Value = null;
		killLv5Value = null;
		winValue = null;
		gameOverValue = null;
		openEasyValue = null;
		openNormalValue = null;
		openHardValue = null;

		topBanner = null;
		bottomBanner = null;
		highScoresButton = null;
		scrollMenu = null;
		rankSprite1 = null;
		rankSprite2 = null;
		rankSprite3 = null;
		rankSprite4 = null;
		rankSprite5 = null;
	}

	/**
	 * Reads six GameConfig.highScores entries, querying each with its own index as a string key.
	 * Indexes 0 to 2 feed the texts positioned from 549, and 3 to 5 those positioned from 1048.
	 */
	private void initScoreTexts() {
		int originalEasy = GameConfig.highScores.get(0).getScore("0");
		int originalNormal = GameConfig.highScores.get(1).getScore("1");
		int originalHard = GameConfig.highScores.get(2).getScore("2");
		int myEasy = GameConfig.highScores.get(3).getScore("3");
		int myNormal = GameConfig.highScores.get(4).getScore("4");
		int myHard = GameConfig.highScores.get(5).getScore("5");

		// stored scores are offset by 21; anything at or below counts as zero
		String originalEasyScoreText = originalEasy <= 21 ? "0"
				: (originalEasy - 21) + "\n" + "("
						+ GameConfig.highScores.get(0).getName() + ")";
		// For example, a stored 121 becomes "100" with the entry's name in brackets on a second
		// line, while 21 or 15 becomes a bare "0" with no name line.
		String originalNormalScoreText = originalNormal <= 21 ? "0"
				: (originalNormal - 21) + "\n" + "("
						+ GameConfig.highScores.get(1).getName() + ")";
		String originalHardScoreText = originalHard <= 21 ? "0"
				: (originalHard - 21) + "\n" + "("
						+ GameConfig.highScores.get(2).getName() + ")";
		String myEasyScoreText = myEasy <= 21 ? "0"
				: (myEasy - 21) + "\n" + "("
						+ GameConfig.highScores.get(3).getName() + ")";
		String myNormalScoreText = myNormal <= 21 ? "0"
				: (myNormal - 21) + "\n" + "("
						+ GameConfig.highScores.get(4).getName() + ")";
		String myHardScoreText = myHard <= 21 ? "0"
				: (myHard - 21) + "\n" + "("
						+ GameConfig.highScores.get(5).getName() + ")";

		/* High score title */
		highScoreTitle = new b_2(0, 50, GameTextures.mainFont,
				activity.getResources().getString(R.string.highscore),
				activity.M());
		highScoreTitle.f(1.7f);
		// b receives 649 minus half of c(); with a c() of 300 that is 499. achievementTitle uses
		// the same formula.
		highScoreTitle.b(649 - highScoreTitle.c() / 2);
		highScoreTitle.a(0.7373f, 0.0863f, 0);
		
		/* Original Game label */
		originalGameLabel = new b_2(0, 170, GameTextures.labelFont, activity
				.getResources().getString(R.string.hs_original_game),
				activity.M());
		// The two headers use 549 and 1048, the same constants as the score texts below, so each
		// header shares its column's anchor.
		originalGameLabel.b(549 - originalGameLabel.c() / 2);
		originalGameLabel.a(0.9686f, 0.6823f, 0);

		/* My Game label */
		myGameLabel = new b_2(0, 170, GameTextures.labelFont, activity
				.getResources().getString(R.string.hs_my_game),
				activity.M());
		myGameLabel.b(1048 - myGameLabel.c() / 2);
		myGameLabel.a(0.9686f, 0.6823f, 0);

		/* Difficulty */
		// easy label
		easyLabel = new b_2(80, 300, GameTextures.labelFont, activity
				.getResources().getString(R.string.setting_level_easy),
				activity.M());
		easyLabel.a(0.9686f, 0.6823f, 0);
		// Each difficulty label gets 300, 430 or 560 minus half of d(), the same row values the
		// score texts use. The constructor y values 300, 400 and 500 do not match them.
		easyLabel.c(300 - easyLabel.d() / 2);

		// normal label
		normalLabel = new b_2(80, 400, GameTextures.labelFont, activity
				.getResources().getString(R.string.setting_level_normal),
				activity.M());
		normalLabel.a(0.9686f, 0.6823f, 0);
		normalLabel.c(430 - normalLabel.d() / 2);

		// hard label
		hardLabel = new b_2(80, 500, GameTextures.labelFont, activity
				.getResources().getString(R.string.setting_level_hard),
				activity.M());
		hardLabel.a(0.9686f, 0.6823f, 0);
		hardLabel.c(560 - hardLabel.d() / 2);

		// Original easy score
		originalEasyScore = new b_2(300, 300, GameTextures.mainFont, originalEasyScoreText,
				new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity
						.M());
		// The two-argument c call gets 549 minus half of c() and 300 minus half of d(). For
		// example, a c() of 120 and a d() of 80 give 489 and 260.
		originalEasyScore.c(549 - originalEasyScore.c() / 2, 300
				- originalEasyScore.d() / 2);

		// Original normal score
		originalNormalScore = new b_2(300, 400, GameTextures.mainFont,
				originalNormalScoreText, new org.andengine.c.g.c(
						org.andengine.f.c_2.CENTER), activity.M());
		originalNormalScore.c(549 - originalNormalScore.c() / 2, 430
				- originalNormalScore.d() / 2);

		// Original hard score
		originalHardScore = new b_2(300, 500, GameTextures.mainFont,
				originalHardScoreText, new org.andengine.c.g.c(
						org.andengine.f.c_2.CENTER), activity.M());
		originalHardScore.c(549 - originalHardScore.c() / 2, 560
				- originalHardScore.d() / 2);

		// My easy score
		myEasyScore = new b_2(700, 300, GameTextures.mainFont, myEasyScoreText,
				new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity
						.M());
		myEasyScore.c(1048 - myEasyScore.c() / 2, 300
				- myEasyScore.d() / 2);

		// My normal score
		myNormalScore = new b_2(700, 400, GameTextures.mainFont,
				myNormalScoreText, new org.andengine.c.g.c(
						org.andengine.f.c_2.CENTER), activity.M());
		myNormalScore.c(1048 - myNormalScore.c() / 2, 430
				- myNormalScore.d() / 2);

		// My hard score
		myHardScore = new b_2(700, 500, GameTextures.mainFont, myHardScoreText,
				new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity
						.M());
		myHardScore.c(1048 - myHardScore.c() / 2, 560
				- myHardScore.d() / 2);

		// Only the title shares index 3 with the buttons; the labels and scores go to index 0.
		// onBack gives indexes 0 and 3 the same org.andengine.c.a.g arguments.
		scene.a(3).b(highScoreTitle);
		scene.a(0).b(originalGameLabel);
		scene.a(0).b(myGameLabel);
		scene.a(0).b(easyLabel);
		scene.a(0).b(normalLabel);
		scene.a(0).b(hardLabel);
		scene.a(0).b(originalEasyScore);
		scene.a(0).b(originalNormalScore);
		scene.a(0).b(originalHardScore);
		scene.a(0).b(myEasyScore);
		scene.a(0).b(myNormalScore);
		scene.a(0).b(myHardScore);
	}

	/**
	 * A styleGame of 0 takes the icons from row y 0 of iconAtlas, and any other value takes them
	 * from row y 79. Each region is 79 by 79, at x 498 for the leaderboard and 340 for
	 * achievements.
	 */
	private void initLeaderboardAndAchievementsButtons() {
		org.andengine.opengl.c.c.d leaderboardRegion = null;
		org.andengine.opengl.c.c.d achievementsRegion = null;

		if (GameConfig.styleGame == 0) {
			leaderboardRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 498, 0, 79, 79);
			achievementsRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 340, 0, 79, 79);
		} else {
			leaderboardRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 498, 79, 79, 79);
			achievementsRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 340, 79, 79, 79);
		}

		// leaderboard button
		leaderboardButton = new LeaderboardButton(this, 30, 30, leaderboardRegion,
				activity.M());
		// onBack later calls w() on both buttons and passes a new org.andengine.c.a.a with 3 where
		// this passes 2.
		leaderboardButton.a(new org.andengine.c.a.a(2, 1, 0.3f));

		// achievements button
		achievementsButton = new AchievementsButton(this, 1189, 30, achievementsRegion,
				activity.M());
		achievementsButton.a(new org.andengine.c.a.a(2, 1, 0.3f));

		scene.a(3).b(leaderboardButton);
		scene.a(3).b(achievementsButton);

		mainScene.a((org.andengine.c.d.d) leaderboardButton);
		mainScene.a((org.andengine.c.d.d) achievementsButton);
	}

	/**
	 * Uses the same styleGame choice as the icons. Style 0 reads the strips at y 0 and 638 of
	 * backgroundTexture; other styles read y 738 and 1376, which is 738 + 638. The bottom banner
	 * is placed at y 638 either way.
	 */
	private void initBackground() {
		org.andengine.opengl.c.c.d topBackground = null;
		org.andengine.opengl.c.c.d bottomBackground = null;

		if (GameConfig.styleGame == 0) {
			topBackground = org.andengine.opengl.c.c.e.a(
					GameTextures.backgroundTexture, 0, 0, 1298, 150);
			bottomBackground = org.andengine.opengl.c.c.e.a(
					GameTextures.backgroundTexture, 0, 638, 1298, 100);
		} else {
			topBackground = org.andengine.opengl.c.c.e.a(
					GameTextures.backgroundTexture, 0, 738, 1298, 150);
			bottomBackground = org.andengine.opengl.c.c.e.a(
					GameTextures.backgroundTexture, 0, 1376, 1298, 100);
		}

		topBanner = new org.andengine.c.f.e(0, 0, topBackground, activity.M());
		bottomBanner = new org.andengine.c.f.e(0, 638, bottomBackground, activity.M());

		scene.a(2).b(topBanner);
		scene.a(2).b(bottomBanner);
	} 

	/**
	 * The profile is looked up by the upper-cased playerName, while usernameValue shows playerName
	 * unchanged. For example, "tank" reads the stats stored under "TANK" but displays "tank".
	 */
	private void initAchievementTexts() {
		UserStats userStats = GameConfig.profiles.get(
				GameConfig.playerName.toUpperCase()).getStats();

		achievementTitle = new b_2(0, 50, GameTextures.mainFont,
				activity.getResources().getString(R.string.achievement),
				activity.M());
		achievementTitle.f(1.7f);
		achievementTitle.b(649 - achievementTitle.c() / 2);
		achievementTitle.a(0.7373f, 0.0863f, 0);

		// Rows are 60 apart, with 70 before the kill and open headings (180 to 250, 550 to 620).
		// Each value below reuses its label's y.
		usernameLabel = new b_2(0, 0, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_username),
				activity.M());

		highScoreLabel = new b_2(0, 60, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_highscore),
				activity.M());

		winLabel = new b_2(0, 120, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_win),
				activity.M());

		gameOverLabel = new b_2(0, 180, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_gameover),
				activity.M());

		killLabel = new b_2(0, 250, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill),
				activity.M());

		killLv1Label = new b_2(0, 310, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill_lv1),
				activity.M());

		killLv2Label = new b_2(0, 370, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill_lv2),
				activity.M());

		killLv3Label = new b_2(0, 430, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill_lv3),
				activity.M());

		killLv4Label = new b_2(0, 490, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill_lv4),
				activity.M());

		killLv5Label = new b_2(0, 550, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_kill_lv5),
				activity.M());

		openLabel = new b_2(0, 620, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_open),
				activity.M());

		openEasyLabel = new b_2(0, 680, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_open_easy),
				activity.M());

		openNormalLabel = new b_2(0, 740, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_open_normal),
				activity.M());

		openHardLabel = new b_2(0, 800, GameTextures.mainFont, activity
				.getResources().getString(R.string.achie_open_hard),
				activity.M());

		usernameValue = new b_2(500, 0, GameTextures.mainFont, GameConfig.playerName,
				activity.M());

		// This uses < 21 where initScoreTexts uses <= 21. Both show "0" at exactly 21, since 21 -
		// 21 is 0; a stored 46 shows "25".
		highScoreValue = new b_2(500, 60, GameTextures.mainFont,
				userStats.getHighScore() < 21 ? "0" : (userStats.getHighScore() - 21) + "",
				activity.M());

		winValue = new b_2(500, 120, GameTextures.mainFont, userStats.getWinCount() + "",
				activity.M());

		gameOverValue = new b_2(500, 180, GameTextures.mainFont, userStats.getGameOverCount()
				+ "", activity.M());

		killLv1Value = new b_2(500, 310, GameTextures.mainFont, userStats.getKillsLevel1()
				+ "", activity.M());

		killLv2Value = new b_2(500, 370, GameTextures.mainFont, userStats.getKillsLevel2()
				+ "", activity.M());

		killLv3Value = new b_2(500, 430, GameTextures.mainFont, userStats.getKillsLevel3()
				+ "", activity.M());

		killLv4Value = new b_2(500, 490, GameTextures.mainFont, userStats.getKillsLevel4()
				+ "", activity.M());

		killLv5Value = new b_2(500, 550, GameTextures.mainFont, userStats.getKillsLevel5()
				+ "", activity.M());

		// The three open values are built at x 120 instead of 500, but like every value they are
		// passed 700 minus c() below.
		openEasyValue = new b_2(120, 680, GameTextures.mainFont, userStats.getOpenedEasy()
				+ "", activity.M());

		openNormalValue = new b_2(120, 740, GameTextures.mainFont, userStats.getOpenedNormal()
				+ "", activity.M());

		openHardValue = new b_2(120, 800, GameTextures.mainFont, userStats.getOpenedHard()
				+ "", activity.M());

		// After receiving all texts, scrollMenu is passed to scene.a(1).b and mainScene.a;
		// initRankSprites adds five more entities to it later.
		scrollMenu = new AchievementScrollArea(this, 299, 150, 650, 1000,
				activity.M());

		scrollMenu.h(0.0f);

		// The headings (username, kill, open) get the same triple as the screen titles. Every
		// other label and usernameValue get the triple the high-score labels use.
		usernameLabel.a(0.7373f, 0.0863f, 0);
		highScoreLabel.a(0.9686f, 0.6823f, 0);
		winLabel.a(0.9686f, 0.6823f, 0);
		gameOverLabel.a(0.9686f, 0.6823f, 0);
		killLabel.a(0.7373f, 0.0863f, 0);
		killLv1Label.a(0.9686f, 0.6823f, 0);
		killLv2Label.a(0.9686f, 0.6823f, 0);
		killLv3Label.a(0.9686f, 0.6823f, 0);
		killLv4Label.a(0.9686f, 0.6823f, 0);
		killLv5Label.a(0.9686f, 0.6823f, 0);
		openLabel.a(0.7373f, 0.0863f, 0);
		openEasyLabel.a(0.9686f, 0.6823f, 0);
		openNormalLabel.a(0.9686f, 0.6823f, 0);
		openHardLabel.a(0.9686f, 0.6823f, 0);
		usernameValue.a(0.9686f, 0.6823f, 0);

		// Each value is passed 700 minus its c(), so c() plus the result is 700 for every value. A
		// c() of 40 gives 660, and a c() of 90 gives 610.
		usernameValue.b(700 - usernameValue.c());
		highScoreValue.b(700 - highScoreValue.c());
		winValue.b(700 - winValue.c());
		gameOverValue.b(700 - gameOverValue.c());
		killLv1Value.b(700 - killLv1Value.c());
		killLv2Value.b(700 - killLv2Value.c());
		killLv3Value.b(700 - killLv3Value.c());
		killLv4Value.b(700 - killLv4Value.c());
		killLv5Value.b(700 - killLv5Value.c());
		openEasyValue.b(700 - openEasyValue.c());
		openNormalValue.b(700 - openNormalValue.c());
		openHardValue.b(700 - openHardValue.c());

		scrollMenu.b(usernameLabel);
		scrollMenu.b(highScoreLabel);
		scrollMenu.b(winLabel);
		scrollMenu.b(gameOverLabel);
		scrollMenu.b(killLabel);
		scrollMenu.b(killLv1Label);
		scrollMenu.b(killLv2Label);
		scrollMenu.b(killLv3Label);
		scrollMenu.b(killLv4Label);
		scrollMenu.b(killLv5Label);
		scrollMenu.b(openLabel);
		scrollMenu.b(openEasyLabel);
		scrollMenu.b(openNormalLabel);
		scrollMenu.b(openHardLabel);
		scrollMenu.b(usernameValue);
		scrollMenu.b(highScoreValue);
		scrollMenu.b(winValue);
		scrollMenu.b(gameOverValue);
		scrollMenu.b(killLv1Value);
		scrollMenu.b(killLv2Value);
		scrollMenu.b(killLv3Value);
		scrollMenu.b(killLv4Value);
		scrollMenu.b(killLv5Value);
		scrollMenu.b(openEasyValue);
		scrollMenu.b(openNormalValue);
		scrollMenu.b(openHardValue);

		scene.a(4).b(achievementTitle);
		scene.a(1).b(scrollMenu);

		mainScene.a((org.andengine.c.d.d) scrollMenu);
	}

	/**
	 * Uses the same x 340 and style rows as achievementsRegion and the same 30, 30 position as
	 * leaderboardButton. It goes to index 4 rather than 3.
	 */
	private void initHighScoresButton() {
		org.andengine.opengl.c.c.d highScoresRegion = null;

		if (GameConfig.styleGame == 0) {
			highScoresRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 340, 0, 79, 79);
		} else {
			highScoresRegion = org.andengine.opengl.c.c.e.a(
					GameTextures.iconAtlas, 340, 79, 79, 79);
		}

		highScoresButton = new HighScoresPageButton(this, 30, 30, highScoresRegion,
				activity.M());
		highScoresButton.c(true);

		scene.a(4).b(highScoresButton);

		mainScene.a((org.andengine.c.d.d) highScoresButton);
	}

	/**
	 * Reads m(), d() and c() of killLv1Label to killLv5Label, so it requires initAchievementTexts
	 * to have run. Sprite N uses enemyTankRegions index N-1, so that list needs at least five
	 * entries.
	 */
	private void initRankSprites() {
		rankSprite1 = new a_2(170, 0, GameTextures.enemyTankRegions.get(0),
				activity.M());
		rankSprite2 = new a_2(170, 0, GameTextures.enemyTankRegions.get(1),
				activity.M());
		rankSprite3 = new a_2(170, 0, GameTextures.enemyTankRegions.get(2),
				activity.M());
		rankSprite4 = new a_2(170, 0, GameTextures.enemyTankRegions.get(3),
				activity.M());
		rankSprite5 = new a_2(170, 0, GameTextures.enemyTankRegions.get(4),
				activity.M());

		rankSprite1.f(0.8f);
		rankSprite2.f(0.8f);
		rankSprite3.f(0.8f);
		rankSprite4.f(0.8f);
		rankSprite5.f(0.8f);

		// Passed label m() plus half of label d() minus half of sprite d(). For example, 310 + 20
		// - 15 = 315 for a label d() of 40 and a sprite d() of 30.
		rankSprite1.c(killLv1Label.m() + killLv1Label.d() / 2 - rankSprite1.d() / 2);
		rankSprite2.c(killLv2Label.m() + killLv2Label.d() / 2 - rankSprite2.d() / 2);
		rankSprite3.c(killLv3Label.m() + killLv3Label.d() / 2 - rankSprite3.d() / 2);
		rankSprite4.c(killLv4Label.m() + killLv4Label.d() / 2 - rankSprite4.d() / 2);
		rankSprite5.c(killLv5Label.m() + killLv5Label.d() / 2 - rankSprite5.d() / 2);

		// Passed label c() plus 20; a label c() of 240 gives 260.
		rankSprite1.b(killLv1Label.c() + 20);
		rankSprite2.b(killLv2Label.c() + 20);
		rankSprite3.b(killLv3Label.c() + 20);
		rankSprite4.b(killLv4Label.c() + 20);
		rankSprite5.b(killLv5Label.c() + 20);

		// Each sprite gets two 60 entries paired with indexes 0 and 1, and true as the last
		// argument.
		rankSprite1.a(new long[] { 60, 60 }, new int[] { 0, 1 }, true);
		rankSprite2.a(new long[] { 60, 60 }, new int[] { 0, 1 }, true);
		rankSprite3.a(new long[] { 60, 60 }, new int[] { 0, 1 }, true);
		rankSprite4.a(new long[] { 60, 60 }, new int[] { 0, 1 }, true);
		rankSprite5.a(new long[] { 60, 60 }, new int[] { 0, 1 }, true);

		scrollMenu.b(rankSprite1);
		scrollMenu.b(rankSprite2);
		scrollMenu.b(rankSprite3);
		scrollMenu.b(rankSprite4);
		scrollMenu.b(rankSprite5);
	}

	/**
	 * Banners come first, then the high-score texts and buttons, then the achievement entities,
	 * whose rank sprites depend on the texts built just before them.
	 */
	@Override
	public void initScene() {
		initBackground();
		initHighScoreMenu();
		initAchievementScreen();
	}

	/**
	 * Must follow initScene exactly once, since both dispose helpers call E() on fields they then
	 * null. scene.u(), mainScene.G() and mainScene.v() run before any entity's E().
	 */
	@Override
	public void disposeScene() {
		/* LOCK */
		engine.d().lock();
		scene.u();
		mainScene.G();
		mainScene.v();
		disposeHighScoreEntities();
		disposeAchievementEntities();
		/* UNLOCK */
		engine.d().unlock();
	}

	@Override
	public void onBack() {
		// In the first branch the flag is cleared and the screen stays. Indexes 1 and 4 get
		// org.andengine.c.a.g(0.5f, 0, 2000), and 0 and 3 get (0.5f, -2000, 0); the 2000 matches
		// the b(2000.0f) from initAchievementScreen.
		if (achievementsShown) {
			achievementsShown = false;

			scene.a(1).a(
					new org.andengine.c.a.g(0.5f, 0, 2000));
			scene.a(4).a(
					new org.andengine.c.a.g(0.5f, 0, 2000));

			scene.a(0).a(
					new org.andengine.c.a.g(0.5f, -2000, 0));
			scene.a(3).a(
					new org.andengine.c.a.g(0.5f, -2000, 0));
			// w() is called on each button before its new org.andengine.c.a.a is passed.
			leaderboardButton.w();
			achievementsButton.w();
			leaderboardButton.a(new org.andengine.c.a.a(3, 1, 0.3f));
			achievementsButton.a(new org.andengine.c.a.a(3, 1, 0.3f));
		} else {
			// Otherwise uses the same unloadScene, nextScene, loadScene sequence that
			// LeaderboardButton uses, here with nextScene set to 1.
			activity.unloadScene();
			activity.nextScene = 1;
			activity.loadScene();
		}
	}
}
