/*
 * Runs one single-player tank battle on a 26-by-26 grid of 28-pixel cells drawn from pixel 360, 5.
 * The map lives in tileMap, the player in playerTank, the enemies in enemyTanks and the one
 * power-up in powerUpSprite, and the methods below share all four. The constructors add eight
 * empty layer entities and call initScene: in the Open state it shows the stage title and
 * registers a StartGameListener, and in the Running state loadLevelData builds the textures, side
 * panel, touch controls and HUD, spawns the player and registers twelve timer handlers, each given
 * this scene. Shells advance through tryMoveBullet, which asks checkTileTarget to chip or clear
 * bricks and handleBulletHit to settle shell-on-shell and shell-on-tank contacts, while kills,
 * pickups and life milestones go through addScore. togglePause builds a pause menu or screenshot
 * dialog, disposeScene frees objects by state, and the win and game-over screens write results
 * into config and the player's profile through saveProgress.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.Environment;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.Bullet;
import com.garvobex.tanks.playtank.battle.Decal;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.SpriteSlot;
import com.garvobex.tanks.playtank.battle.PlayerTank;
import com.garvobex.tanks.playtank.battle.ScoreRecord;
import com.garvobex.tanks.playtank.battle.SparkParticleSystem;
import com.garvobex.tanks.playtank.battle.Tank;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * The fields scene, mainScene, activity, hud and textures, and the method removeEntity, are not
 * declared here, so they come from GameScene. state takes the GameState values Open, Running,
 * Paused, Win and GameOver, and initScene, togglePause and disposeScene choose their branch from
 * it.
 */
public class SinglePlayerBattleScene extends GameScene{

	/**
	 * Indices into the child entities the constructors add to scene; every scene.a(LAYER_...) call
	 * in this class passes one of them. The constructor loop adds LAYER_COUNT children, so adding
	 * an index means raising LAYER_COUNT with it.
	 */
	public static int LAYER_COUNT = 8;
	public static int LAYER_BACKGROUND = 0;
	public static int LAYER_MAP = 1;
	public static int LAYER_TANKS = 2;
	public static int LAYER_EFFECTS = 3;
	public static int LAYER_SPRITES = 4;
	public static int LAYER_HUD = 5;
	public static int LAYER_OVERLAY = 6;
	public static int LAYER_LOADING = 7;
	/**
	 * Values for lastWinCheck, which starts at CHECK_IDLE.
	 */
	public static int CHECK_IDLE = 0;
	public static int CHECK_ONE = 1;
	public static int CHECK_TWO = 2;
	
	private org.andengine.c.c.b backgroundRect;
	private org.andengine.c.c.b mapBorderRect;
	private org.andengine.c.c.b pauseOverlayRect;
	private org.andengine.c.f.e pauseOverlaySprite;
	
	private org.andengine.c.f.e resumeButton;
	private org.andengine.c.f.e quitButton;
	private org.andengine.c.f.e retryButton;

	/**
	 * One icon per enemy not yet spawned. createSidePanel fills the list, spawnEnemyTank takes the
	 * last icon off for each spawn, and updateEnemies treats an empty list together with an empty
	 * enemyTanks as the end of the level.
	 */
	LinkedList<org.andengine.c.f.e> remainingEnemyIcons;
	
	private org.andengine.c.f.e stagePanel;
	private org.andengine.c.f.e livesPanel;
	private b_2 stageNumberText;
	private b_2 livesText;
	/**
	 * The single power-up on the field, or null. spawnPowerUp replaces any earlier one, and
	 * collectPickups and applyBonus both read it, so applyBonus must run before the power-up is
	 * removed.
	 */
	a_2 powerUpSprite;	
	private a_2 baseSprite;
	private org.andengine.c.f.e sandSprite;
	private org.andengine.c.f.e grassSprite;
	private a_2 waterSprite;		
	/**
	 * Cells indexed [row][col], 26 by 26; the cell at row r and column c is drawn at pixel
	 * c*28+360, r*28+5. loadLevelData builds it and releaseRunningResources sets it to null.
	 */
	SpriteSlot[][] tileMap;

	private org.andengine.b.a.a.a.e dpad;
	org.andengine.c.f.e fireButton;
	private org.andengine.c.f.e pauseButton;
	org.andengine.c.f.e screenshotButton;

	a_2 closeButton;
	SparkParticleSystem sparkOne;
	SparkParticleSystem sparkTwo;
	SparkParticleSystem sparkThree;

	a_2 starOne;
	a_2 starTwo;
	a_2 starThree;
	b_2 scoreText;
	b_2 timerText;
	private b_2 stageNameText;

	private org.andengine.opengl.c.a.a.a_2 waterTexture;
	private org.andengine.opengl.c.a.a.a_2 sandTexture;
	private org.andengine.opengl.c.a.a.a_2 grassTexture;

	BattleConfig config;
	PlayerTank playerTank;

	private b_2 titleText;
	private org.andengine.c.c.b screenBackground;
	private org.andengine.c.c.b screenBackgroundTop;
	private org.andengine.c.c.b screenBackgroundBottom;
	private org.andengine.c.f.e introTopSprite;
	private org.andengine.c.f.e introBottomSprite;

	private b_2 panelTitle;
	b_2 panelMessage;
	org.andengine.c.f.e menuPanel;	

	private a_2 shareButton;

	/**
	 * Field initializers run before the constructor body, so state is already Open when the
	 * constructors call initScene, which therefore shows the intro.
	 */
	public GameState state = GameState.Open;
	boolean levelComplete = false;
	boolean gameOver = false;	
	public int lastWinCheck = CHECK_IDLE;
	/**
	 * The score carries an offset of 21: the win and game-over screens show score - 21, and
	 * addScore measures life milestones from 21. The constructors replace it with config.score,
	 * which saveProgress writes back from this field, so the offset travels with it from stage to
	 * stage.
	 */
	int score = 21;
	int elapsedTime = 0;
	/**
	 * Kills per enemy level, index 0 to 4, matching the bonusType given to addScore. Each scene
	 * starts with zeros, and saveProgress adds every slot to the profile's per-level kill totals.
	 */
	private int killCounts[] = new int[5];

	private boolean baseDestroyed = false;
	float fireCooldown = -1.0f;
	/**
	 * Set to 30 when the player takes the fortify bonus and to 0 when an enemy takes it.
	 * applyBonus reads a positive value as a repeat fortify, which selects two wall rings.
	 */
	float baseWallTimer = 0;
	/**
	 * 1 or 2; setBaseWalls reads it to decide whether the outer ring of cells changes too.
	 */
	private int baseWallLevel = 1;
	boolean sliding = false;
	
	float slideDistance = 56F;
	/**
	 * When true, togglePause builds the screenshot dialog instead of the pause menu, and
	 * releasePausedResources takes that dialog down and resets this flag to false.
	 */
	boolean screenshotReady = false;
	/**
	 * While true, spawnEnemyTank places enemies in slots 0, 1 and 2 in order. It turns false at
	 * the first spawn made while three or more enemies are already present.
	 */
	private boolean firstWave = true;

	private org.andengine.b.a.a_2 dpadCamera;
	private Random random;
	LinkedList<Tank> enemyTanks;	
	/**
	 * Score popups still on screen; releaseRunningResources disposes any that are left when the
	 * level is freed.
	 */
	LinkedList<Decal> scorePopups;	
	/**
	 * The win and game-over screens fill finishTime and bonusTime and show them as two formatted
	 * times; timeSuffix and scorePrefix build the panel text.
	 */
	int finishTime = 0;
	int bonusTime = 0;
	String timeSuffix = "";
	String scorePrefix = "";

	/**
	 * Takes the score from config so it carries across stages and adds one empty layer entity per
	 * LAYER_ index. It then calls initScene, which needs those layers to exist.
	 */
	public SinglePlayerBattleScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, org.andengine.b.a.a_2 camera, BattleConfig config) {
		super(scene, engine, activity);
		this.dpadCamera = camera;
		this.config = config;
		score = this.config.score;
		random = new Random();

		enemyTanks = new LinkedList<Tank>();
		scorePopups = new LinkedList<Decal>();
		
		for(int i = 0; i < 4; i++)
			killCounts[i] = 0;

		// one empty child entity per scene layer
		for(int i = 0; i < LAYER_COUNT; i++) {
			this.scene.b(new org.andengine.c.a_2());
		}

		initScene();		
	};
	
	/**
	 * Set only by the second constructor. It makes showStageTitle show the map_test title and
	 * makes loadLevelData parse customMapName instead of a stage from GameConfig.
	 */
	boolean isCustomMap = false; 
	private String customMapName;
	
	/**
	 * Same setup as the first constructor, for a custom map given by name. isCustomMap is set
	 * before initScene runs because showStageTitle reads it.
	 */
	public SinglePlayerBattleScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, org.andengine.b.a.a_2 camera, BattleConfig config, String mapName) {
		super(scene, engine, activity);
		this.isCustomMap = true;
		this.customMapName = mapName;
		this.dpadCamera = camera;
		this.config = config;
		score = this.config.score;
		random = new Random();

		enemyTanks = new LinkedList<Tank>();
		scorePopups = new LinkedList<Decal>();
		
		for(int i = 0; i < 4; i++)
			killCounts[i] = 0;
		
		// one empty child entity per scene layer
		for(int i = 0; i < LAYER_COUNT; i++) {
			this.scene.b(new org.andengine.c.a_2());
		}
		
		initScene();		
	};

	/**
	 * Tests the power-up against the player first and then against each enemy, using a throwaway
	 * sprite over a 54-by-54 piece of hitRegion placed at the power-up's values plus 2.
	 * powerUpSprite must be non-null on entry, because that sprite is built from it before any
	 * check is made.
	 */
	final void collectPickups() {			
		// slightly enlarged hitbox around the power-up
		org.andengine.c.f.e bonusHitbox = new org.andengine.c.f.e(powerUpSprite.k() + 2, powerUpSprite.m() + 2, 
				org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, 54, 54), activity.M());	
		
		if(playerTank != null && playerTank.getSprite() != null && bonusHitbox.a(playerTank.getSprite())){										
			if(GameConfig.soundAllEnabled) {
				// Case 0 of applyBonus plays lifeSound itself when the player gains a life, so the
				// pickup sound is left out for that value.
				if(powerUpSprite.S() != 0)
					hud.eatBonusSound.d();
			}

			if(GameConfig.vibrateEnabled)
				mainScene.b(100L);

			// The popup position is taken here because the power-up is removed right after
			// applyBonus.
			float pX = powerUpSprite.k() + powerUpSprite.c() / 2;
			float pY = powerUpSprite.m() + powerUpSprite.d() / 2;

			applyBonus(1, -1);
						
			// bonusType 4 adds (4 + 1) * 100 = 500 points. Because fromShot is true, addScore does
			// not count it as a level-4 kill.
			addScore(pX, pY, 4, true);				
			powerUpSprite = (a_2)removeEntity(scene.a(LAYER_SPRITES), powerUpSprite);				
		}

		// An enemy can take the power-up only while it still exists, so once the player or an
		// earlier enemy has taken it the remaining enemies are skipped. An enemy pickup gives no
		// points and no popup.
		for(int i = 0; i < enemyTanks.size(); i++) {				
			if(powerUpSprite != null && enemyTanks.get(i).getSprite() != null && bonusHitbox.a(enemyTanks.get(i).getSprite())){								
				if(GameConfig.soundAllEnabled) {
					hud.eatBonusSound.d();
				}

				if(GameConfig.vibrateEnabled)
					mainScene.b(100L);

				// applyBonus reads powerUpSprite and enemy index i, so it must run before the
				// power-up is removed.
				applyBonus(2, i);					
				powerUpSprite = (a_2)removeEntity(scene.a(LAYER_SPRITES), powerUpSprite);				
			}				
		}

		bonusHitbox.E();				
	};

	/**
	 * Reports whether any corner of a 52-pixel square at the player sprite lies in a type 4 cell,
	 * the type createMapTextures paints with sand.png. playerTank must be non-null, and a player
	 * without a sprite gives false. eX and eY subtract the 360 and 5 that cells are drawn at, so
	 * dividing by 28 gives cell indices: eX 56 and eY 28 give rows 1 and 2 (28/28, 80/28) and
	 * columns 2 and 3 (56/28, 108/28).
	 */
	final boolean isPlayerOnSand() {
		boolean result = false;

		if(playerTank.getSprite() != null) {
			float eX = playerTank.getSprite().k() - 360;
			float eY = playerTank.getSprite().m() - 5;

			int eyCell1 = (int)(eY / 28);			
			int exCell1 = (int)((eX) / 28);							

			int eyCell2 = (int)(eY / 28);			
			int exCell2 = (int)((eX + 52) / 28);		

			int eyCell3 = (int)((eY + 52) / 28);			
			int exCell3 = (int)(eX / 28);		

			int eyCell4 = (int)((eY + 52) / 28);			
			int exCell4 = (int)((eX + 52) / 28);					

			// The chain stops at the first sand corner. An index outside tileMap throws and the
			// empty catch leaves result false, because in an else-if chain no earlier corner can
			// have set it to true.
			try {
				if(tileMap[eyCell1][exCell1].getType() == 4) 
					result = true;

				else if(tileMap[eyCell2][exCell2].getType() == 4) 
					result = true;

				else if(tileMap[eyCell3][exCell3].getType() == 4) 
					result = true;

				else if(tileMap[eyCell4][exCell4].getType() == 4) 
					result = true;

			} catch (Exception e) {}			
		}

		return result;
	};

	/**
	 * Copies score and kills back into config. On a win it also copies the player's lives, level
	 * and shield, so the next stage's spawnPlayerTank(true) starts from them. For any mode other
	 * than 2 it then updates the profile stored under the upper-cased playerName and queues a
	 * SaveTask on the UI thread. Because it reads state, state must already be Win when a win is
	 * being saved.
	 */
	private void saveProgress() {
		config.score = score;		
		// This stores the array itself rather than a copy, so config sees any later change to
		// killCounts.
		config.killCounts = killCounts;

		if(state == GameState.Win) {
			config.lives = playerTank.getLives();
			config.tankLevel = playerTank.getLevel();
			config.shielded = playerTank.hasShield();
			// A win on the last stage of stageMaps starts a new loop: with 35 maps, stageNumber 35
			// gives 36 > 35, so loopCount goes up. cappedLoopCount stops at 15, and only while it
			// is below 15 does mode 1 record loopCount as the opened count for the current
			// difficulty.
			if((config.stageNumber + 1) > GameConfig.stageMaps.size()) {
				config.loopCount++;
				if(config.cappedLoopCount < 15) {
					config.cappedLoopCount++;					
					if(config.mode == 1) {
						if(config.difficulty == 0)
							GameConfig.profiles.get(config.playerName.toUpperCase()).getStats().setOpenedEasy(config.loopCount);
						else if(config.difficulty == 1)
							GameConfig.profiles.get(config.playerName.toUpperCase()).getStats().setOpenedNormal(config.loopCount);
						else if(config.difficulty == 2)
							GameConfig.profiles.get(config.playerName.toUpperCase()).getStats().setOpenedHard(config.loopCount);
					}					
				}
			}						  
		}

		// Mode 2 skips every profile update and the save.
		if(config.mode != 2) {						
			final String player = config.playerName.toUpperCase();
			if(state == GameState.Win) {												
				GameConfig.profiles.get(player).getStats().markWon();								

				if(config.difficulty == 0) {
					// Stages unlock only in the first loop. A stage record, keyed by the stage
					// number as a string, is updated if it exists and otherwise created with
					// elapsedTime and starCount; normal and hard repeat the same pattern with
					// their own maps.
					if(config.loopCount == 0)
						GameConfig.profiles.get(player).unlockEasy(config.stageNumber + 1);

					if(GameConfig.profiles.get(player).recordsEasy.containsKey(config.stageNumber + ""))						
						GameConfig.profiles.get(player).recordsEasy.get(config.stageNumber + "").update(elapsedTime, config.starCount);
					else	
						GameConfig.profiles.get(player).recordsEasy.put(config.stageNumber + "", new ScoreRecord(config.stageNumber + "", elapsedTime, config.starCount));					
				}
				else if(config.difficulty == 1) {
					if(config.loopCount == 0)
						GameConfig.profiles.get(player).unlockNormal(config.stageNumber + 1);

					if(GameConfig.profiles.get(player).recordsNormal.containsKey(config.stageNumber + ""))						
						GameConfig.profiles.get(player).recordsNormal.get(config.stageNumber + "").update(elapsedTime, config.starCount);
					else						
						GameConfig.profiles.get(player).recordsNormal.put(config.stageNumber + "", new ScoreRecord(config.stageNumber + "", elapsedTime, config.starCount));
				}
				else if(config.difficulty == 2) {
					if(config.loopCount == 0)
						GameConfig.profiles.get(player).unlockHard(config.stageNumber + 1);

					if(GameConfig.profiles.get(player).recordsHard.containsKey(config.stageNumber + ""))						
						GameConfig.profiles.get(player).recordsHard.get(config.stageNumber + "").update(elapsedTime, config.starCount);
					else												
						GameConfig.profiles.get(player).recordsHard.put(config.stageNumber + "", new ScoreRecord(config.stageNumber + "", elapsedTime, config.starCount));
				}

			}
			else {
				// A loss only marks the loss; the score and kill updates below run for wins and
				// losses alike.
				GameConfig.profiles.get(player).getStats().markLost();				
			}


			// Unlike the chains above, any difficulty other than 0 or 1 falls through to the hard
			// score.
			if(config.difficulty == 0) {
				GameConfig.profiles.get(player).getStats().setScoreEasy(score);				
			}
			else if(config.difficulty == 1) {
				GameConfig.profiles.get(player).getStats().setScoreNormal(score);				
			}
			else {
				GameConfig.profiles.get(player).getStats().setScoreHard(score);
			}

			GameConfig.profiles.get(player).getStats().setTotalScore(score);		      	  
			// killCounts starts at zero in each scene, so these calls add only this stage's kills
			// to the running totals.
			GameConfig.profiles.get(player).getStats().addKillsLevel1(killCounts[0]);		      	  
			GameConfig.profiles.get(player).getStats().addKillsLevel2(killCounts[1]);		      	  
			GameConfig.profiles.get(player).getStats().addKillsLevel3(killCounts[2]);		      	  
			GameConfig.profiles.get(player).getStats().addKillsLevel4(killCounts[3]);		      	  
			GameConfig.profiles.get(player).getStats().addKillsLevel5(killCounts[4]);		      	  		      	  

			// The profile changes are handed to a SaveTask and run through runOnUiThread on the
			// activity.
			activity.runOnUiThread (new SaveTask(this));                
		}

	};		


	// Shared logic for awarding points and spawning the score popup
	private void addScore(float pX, float pY, int bonusType, boolean fromShot) {
		// bonusType is an enemy level from 0 to 4, or 4 for a power-up, so each award is 100 to
		// 500 points; for example, a level-2 kill adds 300.
		score += ((bonusType + 1) * 100);

		// Index 4 counts as a kill only when fromShot is false. collectPickups passes 4 with
		// fromShot true, so a power-up's 500 points add no kill, while updateEnemies passes false
		// for a destroyed level-4 enemy.
		if(bonusType != 4)
			killCounts[bonusType] += 1;

		if(bonusType == 4 && fromShot == false)
			killCounts[bonusType] += 1;

		// The popup is kept in scorePopups so releaseRunningResources can dispose of it if the
		// level ends while it is still showing.
		b_2 pointsText = new b_2(0, 0, textures.digitFont, (bonusType + 1) * 100 + "", activity.M());
		pointsText.c(pX - pointsText.c() / 2, pY - pointsText.d() / 2);		  		  
		pointsText.a(new org.andengine.c.a.j(0.5f, 0.5f, 0.7f));		  
		scorePopups.add(new Decal(pointsText, 0.5f));

		scene.a(LAYER_SPRITES).b(pointsText);

		// award an extra life at fixed milestones
		if(((score - 21) % 25000) < (bonusType + 1) * 100) { // these points reached or passed one
			// Lives stop at 9, as in case 0 of applyBonus, and no life is given while playerTank
			// is null.
			if(playerTank != null && playerTank.getLives() < 9) {
				if(GameConfig.soundAllEnabled) {
					hud.lifeSound.d();
				}

				playerTank.setLives(playerTank.getLives() + 1);	
				updateLivesText(playerTank.getLives());
			}
		}
	}

	// Processes player bullet impact against an enemy tank
	private void handleEnemyHit(final int i) {
		// Handles a player shell striking enemyTanks[i]. Nothing is removed from enemyTanks here,
		// so the index handleBulletHit passes stays valid for its loop.
		final Tank enemy = enemyTanks.get(i);

		// An armor-3 enemy drops a power-up on every hit, and the same hit still goes through the
		// shield or armor step below.
		if(enemy.getArmor() == 3) {
			if(GameConfig.soundAllEnabled) {
				hud.showBonusSound.d();
			}

			spawnPowerUp();
		}

		// tank with no armor left is destroyed
		if(enemy.getArmor() == 0) {  
			// State 3 hands the tank to updateEnemies, which scores it when the explosion ends and
			// removes it once its shell is also gone.
			enemy.setState(3);

			if(GameConfig.soundAllEnabled) {
				hud.buzzEnemySound.d();
			}

			final a_2 explosion = new a_2(enemy.getSprite().k() - 28, enemy.getSprite().m() - 28, textures.explosionTexture, activity.M());																					

			// frameDurations sums to 580 (60 + 70 + 4 * 80 + 70 + 60) over frames 0 to 5 and back
			// through 1 and 0. applyBonus, handlePlayerHit and destroyBase use the same pair of
			// arrays.
			final long frameDurations[] = { 60 , 70, 80, 80, 80, 80, 70, 60 };
			final int frameIndices[] = { 0, 1, 2, 3, 4, 5, 1, 0 };

			explosion.a(frameDurations, frameIndices, false);				  

			// The tank sprite leaves LAYER_TANKS and the explosion becomes the overlay on
			// LAYER_EFFECTS, where updateEnemies waits for it to finish.
			enemy.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), enemy.getSprite()) );
			enemy.setOverlay(explosion);				  
			scene.a(LAYER_EFFECTS).b(enemy.getOverlay());														
		}
		else {
			if(GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			}			

			// strip shield effect first; otherwise step down one armor level
			if(enemy.hasShield()) {			
				// A shield absorbs the hit without touching armor; only an unshielded hit lowers
				// armor. For example, armor 1 becomes 0, so the next hit destroys the tank.
				enemy.setShield(false);

				enemy.getSprite().u();
				enemy.shieldSprite.E();				
				enemy.shieldSprite = null;					  
			}
			else {
				enemy.setArmor(null, (enemy.getArmor() - 1));
			}
		}
	};

	// Applies the collected bonus to the relevant target
	private void applyBonus(final int target, final int enemyIndex) {
		// Player pickup
		if(target == 1) {
			// target 1 applies the power-up to the player and target 2 to enemyTanks[enemyIndex];
			// the player branch ignores enemyIndex, which collectPickups passes as -1. Both
			// switches read powerUpSprite.S(), whose cases 0 to 7 match the range spawnPowerUp
			// draws with random.nextInt(8). Any other value or target does nothing.
			switch(powerUpSprite.S()) {
			  // extra life										
			  case 0: 
				if(playerTank.getLives() < 9) {
					if(GameConfig.soundAllEnabled) {
						hud.lifeSound.d();
					}

					playerTank.setLives(playerTank.getLives() + 1);	
					updateLivesText(playerTank.getLives()); 										 
				}
				break;
				// fortify base
			  case 1: 
				// A second fortify while baseWallTimer is still positive sets baseWallLevel to 2,
				// so setBaseWalls also builds the outer ring. baseWallLevel is set first because
				// setBaseWalls reads it. Type 5 is the type setTileType draws with steelTexture.
				if(baseWallTimer > 0)
					baseWallLevel = 2;
				else
					baseWallLevel = 1;

				baseWallTimer = 30; 
				setBaseWalls(5); 					
				break;
				// activate shield
			  case 2: 
				// The hasShield check keeps a second shield sprite from being attached when one is
				// already on.
				if(playerTank.hasShield() == false) {
					playerTank.setShield(true);							
					playerTank.shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
					playerTank.shieldSprite.b(0);																							
					playerTank.getSprite().b(playerTank.shieldSprite);
				}
				break;
				// freeze enemies
			  case 3: 
				// Every enemy gets frozenTime 10 and is set inactive. An exception on one tank is
				// swallowed, so the rest are still frozen.
				for(int index = 0; index < enemyTanks.size(); index++)
					try {
						enemyTanks.get(index).frozenTime = 10;
						enemyTanks.get(index).setActive(false);
					} catch (Exception e) {}		
				break;
				// upgrade to max
			  case 4: 
				// Jumps straight to level 3 and rebuilds the sprite in place of the old one, using
				// the level's region from playerTankRegions and copying S() from the old sprite. A
				// shielded tank gets a fresh shield sprite on the new sprite, and the new sprite
				// goes back onto LAYER_TANKS.
				if(playerTank.getLevel() != 3) {																			
					playerTank.setLevel(3);
					  a_2 sprite = new a_2(playerTank.getSprite().k(), playerTank.getSprite().m(), textures.playerTankRegions.get(playerTank.getLevel()), activity.M());	
					  sprite.b(playerTank.getSprite().S());	

					  playerTank.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), playerTank.getSprite()) );
					  playerTank.setSprite(sprite);
					  if(playerTank.hasShield()) {	
						  playerTank.shieldSprite = null;										
						  playerTank.shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
						  playerTank.shieldSprite.b(0);			
						  playerTank.getSprite().b(playerTank.shieldSprite);														
					  }
					  scene.a(LAYER_TANKS).b(playerTank.getSprite());
				}
				break;
				// destroy every active enemy
			  case 5: 
				// Walks the list from the tail and explodes only tanks in state 2, so tanks still
				// spawning in state 1 survive. killedByBonus makes updateEnemies skip addScore, so
				// these kills give no points.
				for(int a = enemyTanks.size() - 1; a >= 0; a--)
					try {
						Tank enemy = enemyTanks.get(a);
						if(enemy.getState() == 2) {
							enemy.setState(3);
							enemy.killedByBonus = true;
							if(GameConfig.soundAllEnabled) {
								hud.buzzEnemySound.d();
							}

							a_2 explosion = new a_2(enemy.getSprite().k() - 28, enemy.getSprite().m() - 28, textures.explosionTexture, activity.M());																					

							long frameDurations[] = { 60 , 70, 80, 80, 80, 80, 70, 60 };
							int frameIndices[] = { 0, 1, 2, 3, 4, 5, 1, 0 };

							explosion.a(frameDurations, frameIndices, false);						  																										

							enemy.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), enemy.getSprite()));
							enemy.setOverlay(explosion);
							scene.a(LAYER_EFFECTS).b(enemy.getOverlay());								  
						}
					} catch (Exception e) {}		
				break;
				// temporary protection
			  case 6: 
				  // Sets protection to 15, which updatePlayerState counts down by 0.02 per call.
				  // If an overlay is already present, such as spawn protection, it is kept instead
				  // of a second one being added.
				  playerTank.setProtectionTime(15);
				  if(playerTank.getOverlay() == null) {
					  a_2 protection = new a_2(playerTank.getSprite().k() - 2, playerTank.getSprite().m() - 2, textures.protectionTexture, activity.M());
					  protection.a(50L);
					  
					  playerTank.setOverlay(protection);
					  scene.a(LAYER_EFFECTS).b(playerTank.getOverlay());							
				  }
				  break;
				  // upgrade
			  case 7: 
				  // Raises the level by one, capped at 3: level 1 becomes 2, and level 3 is left
				  // unchanged.
				  if(playerTank.getLevel() != 3) {																			
					  playerTank.setLevel(playerTank.getLevel() + 1);
					  a_2 sprite = new a_2(playerTank.getSprite().k(), playerTank.getSprite().m(), textures.playerTankRegions.get(playerTank.getLevel()), activity.M());	
					  sprite.b(playerTank.getSprite().S());	

					  playerTank.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), playerTank.getSprite()) );
					  playerTank.setSprite(sprite);
					  if(playerTank.hasShield()) {	
						  playerTank.shieldSprite = null;										
						  playerTank.shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
						  playerTank.shieldSprite.b(0);			
						  playerTank.getSprite().b(playerTank.shieldSprite);														
					  }
					  scene.a(LAYER_TANKS).b(playerTank.getSprite());
				  }
				break;
			}

			// Enemy pickup
		} else if(target == 2) {
			// Enemy pickups turn the same eight values against the player: full armor, wall
			// removal, shield, freezing the player, supercharge, destroying the player, arming all
			// enemies and an upgrade.
			switch(powerUpSprite.S()) {
				// picking tank gets full armor
			  case 0: 
				  // Only the tank that picked it up goes to armor 3.
				  enemyTanks.get(enemyIndex).setArmor(null, 3);
				break;
				// strip the walls around the base
			  case 1: 
				  // setBaseWalls(0) runs while baseWallLevel may still be 2, so both rings are
				  // cleared before the level is reset to 1. Type 0 removes a cell's sprite and
				  // adds none, so any brick that stood in those cells is gone too.
				  if(baseWallTimer > 0)
					  baseWallTimer = 0;
				  setBaseWalls(0); 
				  baseWallLevel = 1;
				break;
				// AI shield up
			  case 2: 
				// The hasShield check lets an already shielded enemy keep its existing shield
				// sprite.
				if(enemyTanks.get(enemyIndex).hasShield() == false) {
					enemyTanks.get(enemyIndex).setShield(true);												
					enemyTanks.get(enemyIndex).shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
					enemyTanks.get(enemyIndex).shieldSprite.b(random.nextInt(4));														
					enemyTanks.get(enemyIndex).getSprite().b(enemyTanks.get(enemyIndex).shieldSprite);
				}
				break;
				// freeze the player
			  case 3: 
				  // Freezes the player for 10, as the player's case 3 does to enemies, and adds a
				  // FrozenBlinkModifier built from two 0.12f steps to the player sprite. Nothing
				  // happens while the player has no sprite.
				  if(playerTank != null && playerTank.getSprite() != null) {
					  playerTank.frozenTime = 10;
					  org.andengine.c.a.k blink = new FrozenBlinkModifier(this, 
							  new org.andengine.c.a.a(0.12f, 1, 0), new org.andengine.c.a.a(0.12f, 0, 1)
							  );	
					  blink.a(false);
					  playerTank.getSprite().a(blink);	
				  }
				break;
				// AI supercharge
			  case 4: 
				// Supercharge sets level 4 and speed 3.0, plus 0.1 on normal or 0.2 on hard, so
				// 3.2 on hard. The new sprite from enemyTankRegions index 4 is passed to setArmor
				// with armor 3 rather than set through setSprite.
				if(enemyTanks.get(enemyIndex).getLevel() != 4) {
					enemyTanks.get(enemyIndex).setLevel(4);
					enemyTanks.get(enemyIndex).setSpeed(3.0f);		
					if(config.difficulty == 1)
						enemyTanks.get(enemyIndex).setSpeed(enemyTanks.get(enemyIndex).getSpeed() + 0.1f);
					else if(config.difficulty == 2)
						enemyTanks.get(enemyIndex).setSpeed(enemyTanks.get(enemyIndex).getSpeed() + 0.2f);
					 
					a_2 sprite = new a_2(enemyTanks.get(enemyIndex).getSprite().k(), enemyTanks.get(enemyIndex).getSprite().m(), textures.enemyTankRegions.get(4), activity.M());	
					sprite.b(enemyTanks.get(enemyIndex).getSprite().S());							

					enemyTanks.get(enemyIndex).setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), enemyTanks.get(enemyIndex).getSprite()) );
					enemyTanks.get(enemyIndex).setArmor(sprite, 3);
					if(enemyTanks.get(enemyIndex).hasShield()) {
						enemyTanks.get(enemyIndex).shieldSprite = null;
						enemyTanks.get(enemyIndex).shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
						enemyTanks.get(enemyIndex).shieldSprite.b(random.nextInt(4));																			
						enemyTanks.get(enemyIndex).getSprite().b(enemyTanks.get(enemyIndex).shieldSprite);									
					}

					scene.a(LAYER_TANKS).b(enemyTanks.get(enemyIndex).getSprite());												
				}

				break;
				// destroy the player
			  case 5: 				  
				  // Does nothing unless the player is alive (state 2) and unprotected. Otherwise
				  // the player explodes as in handlePlayerHit, and updatePlayerState respawns the
				  // player or ends the game once the explosion and every player shell are gone.
				  if(playerTank.getState() != 2 || playerTank.getProtectionTime() > 0)
					  break;

				  playerTank.setState(3);						

				  if(GameConfig.soundAllEnabled) {
					  hud.buzzBossSound.d();
				  }

				  if(GameConfig.vibrateEnabled)
					  mainScene.b(500L);

				  a_2 explosion = new a_2(playerTank.getSprite().k() - 28, playerTank.getSprite().m() - 28, textures.explosionTexture,
						  activity.M());

				  long frameDurations[] = { 60 , 70, 80, 80, 80, 80, 70, 60 };
				  int frameIndices[] = { 0, 1, 2, 3, 4, 5, 1, 0 };

				  explosion.a(frameDurations, frameIndices, false);						  						

				  // remove player from the tank layer
				  playerTank.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), playerTank.getSprite()) );
				  playerTank.setOverlay(explosion);													
				  scene.a(LAYER_EFFECTS).b(playerTank.getOverlay());							
				  break;
				  // all enemies get full armor
			  case 6: 
				  // Every enemy goes to armor 3, including tanks still spawning; a tank that
				  // throws is skipped.
				  for(int index = 0; index < enemyTanks.size(); index++)
					  try {
						  enemyTanks.get(index).setArmor(null, 3);
					  } catch (Exception e) {}
				break;
				// AI upgrade
			  case 7: 
				  // Raises the level by one, up to a cap of 4, and picks the speed from the new
				  // level: 4.6 for level 1, 3.2 for 2 and 3, 3.0 for 4, plus 0.1 or 0.2 by
				  // difficulty. A level-0 tank on hard thus becomes level 1 at 4.8.
				  if(enemyTanks.get(enemyIndex).getLevel() != 4) {																			
					  enemyTanks.get(enemyIndex).setLevel(enemyTanks.get(enemyIndex).getLevel() + 1);

					  if(enemyTanks.get(enemyIndex).getLevel() == 1) {
						  enemyTanks.get(enemyIndex).setSpeed(4.6f); 
					  }
					  else if(enemyTanks.get(enemyIndex).getLevel() == 3 || enemyTanks.get(enemyIndex).getLevel() == 2) {
						  enemyTanks.get(enemyIndex).setSpeed(3.2f); 										  
					  }
					  else if(enemyTanks.get(enemyIndex).getLevel() == 4) {									  
						  enemyTanks.get(enemyIndex).setSpeed(3.0f);
					  }
					  
					  if(config.difficulty == 1)
							enemyTanks.get(enemyIndex).setSpeed(enemyTanks.get(enemyIndex).getSpeed() + 0.1f);
					  else if(config.difficulty == 2)
						  	enemyTanks.get(enemyIndex).setSpeed(enemyTanks.get(enemyIndex).getSpeed() + 0.2f);
					  
					  a_2 sprite = new a_2(enemyTanks.get(enemyIndex).getSprite().k(), enemyTanks.get(enemyIndex).getSprite().m(), textures.enemyTankRegions.get(enemyTanks.get(enemyIndex).getLevel()), activity.M());	
					  sprite.b(enemyTanks.get(enemyIndex).getSprite().S());							

					  enemyTanks.get(enemyIndex).setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), enemyTanks.get(enemyIndex).getSprite()) );
					  enemyTanks.get(enemyIndex).setSprite(sprite);
					  if(enemyTanks.get(enemyIndex).hasShield()) {
						  enemyTanks.get(enemyIndex).shieldSprite = null;
						  enemyTanks.get(enemyIndex).shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
						  enemyTanks.get(enemyIndex).shieldSprite.b(random.nextInt(4));																			
						  enemyTanks.get(enemyIndex).getSprite().b(enemyTanks.get(enemyIndex).shieldSprite);									
					  }

					  scene.a(LAYER_TANKS).b(enemyTanks.get(enemyIndex).getSprite());
				  }
				break;
			}
		  }
		};

		// Changes a map cell's type and replaces its sprite
		private void setTileType(int row, int col, int newType) {
		  // Sets the cell type and replaces its sprite: any old sprite is taken off LAYER_MAP,
		  // types 1 and 5 get brick or steel sprites at col*28+360, row*28+5, and any nonzero type
		  // is added back. setBaseWalls is the only caller here, with 0 to clear a cell or 5 to
		  // make it steel; row 23, column 11 lands at 668, 649.
		  tileMap[row][col].setType(newType);

		  if(tileMap[row][col].getSprite() != null) {
			  scene.a(LAYER_MAP).c(tileMap[row][col].getSprite());
			  tileMap[row][col].setSprite((org.andengine.c.f.e)removeEntity(scene.a(LAYER_MAP), tileMap[row][col].getSprite()) );
		  }

		  if(newType == 1)
			  tileMap[row][col].setSprite(new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickTexture, activity.M()));	
		  else if(newType == 5)
			  tileMap[row][col].setSprite(new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.steelTexture, activity.M()));

		  if(newType != 0)
			  scene.a(LAYER_MAP).b(tileMap[row][col].getSprite());
		};

		// Create the player tank with its spawn animation
		private void spawnPlayerTank(boolean fromConfig)
		{
			// Places the player at 584, 677, which is column 8, row 24 ((584-360)/28, (677-5)/28),
			// left of the base-wall columns 10 to 15. fromConfig true keeps the level and shield
			// carried in config from the previous stage; a respawn passes false and starts at
			// level 0 without a shield. Only the spawn overlay is added here, and
			// updatePlayerState adds the tank sprite when that overlay finishes.
			a_2 sprite = new a_2(584, 677, textures.playerTankRegions.get(fromConfig ? config.tankLevel : 0), activity.M());	

			a_2 shield = new a_2(582, 675, textures.spawnTexture, activity.M());				  
			shield.a(100L, 5);

			playerTank = new PlayerTank(sprite , shield);		  
			playerTank.setLevel((fromConfig ? config.tankLevel : 0));
			// On a respawn, updatePlayerState overwrites these lives right after this call with
			// the count it computed, so config.lives only sets the first spawn.
			playerTank.setLives(config.lives);
			playerTank.setShield( (fromConfig ? config.shielded : false) );	
			scene.a(LAYER_EFFECTS).b(playerTank.getOverlay());
		}

		// Applies a bullet to one map cell; returns true when the bullet may pass it
		private boolean checkTileTarget(int col, int row, int part, Bullet shell, int otherType, int whichTank) {
		  // Returns true when the shell may pass the cell at col, row, and may change the cell
		  // when it returns false. part names the sample point doing the test: 3 and 4 are the
		  // left and right points of a vertical shot, 1 and 2 the upper and lower points of a
		  // horizontal one. otherType is the type of the cell under the other point. An index
		  // outside tileMap returns false. Types follow the textures used below: 1 brick, 5 steel,
		  // 9 base, 11 to 18 the half and quarter brick pieces.
		  boolean passes = false;
		  int cellType;
		  int direction;

		  try {
			cellType = tileMap[row][col].getType();
			direction = shell.getDirection();
		  } catch (Exception e) {
			return passes;
		  }

		  // A cell without a sprite lets the shell through unless it is the base.
		  // createMapTextures paints water, grass and sand into shared textures and never gives
		  // them cell sprites, so shells cross them.
		  if(tileMap[row][col].getSprite() == null && cellType != 9) {
			passes = true;
		  }
		  // a power 3 shell clears bricks and steel
		  else if(shell.getPower() == 3 && (cellType == 5 || cellType == 1 || cellType >= 11)) {
			// Sounds in this method play only for the player's shells, where whichTank is 1.
			if(whichTank == 1 && GameConfig.soundAllEnabled && cellType == 5) {
			  hud.buzzSteelSound.d();
			} else if(whichTank == 1 && GameConfig.soundAllEnabled) {
			  hud.buzzBrickSound.d();
			}

			tileMap[row][col].setType(0);
			tileMap[row][col].setSprite((org.andengine.c.f.e)removeEntity(scene.a(LAYER_MAP), tileMap[row][col].getSprite()));
			passes = false;
		  }
		  // the base
		  else if(cellType == 9) {
			// The base stops only the first shell that reaches it while S() is 0. That shell
			// triggers b(1) and destroyBase, whose flag updateBullets turns into game over, and
			// later shells pass through the cell.
			if(baseSprite != null && baseSprite.S() == 0) {
			  baseSprite.b(1);

			  if(GameConfig.soundAllEnabled) {
				hud.buzzBossSound.d();
			  }

			  if(GameConfig.vibrateEnabled)
				mainScene.b(750L);

			  destroyBase();
			  passes = false;
			}
			else {
			  passes = true;
			}
		  }
		  else {
			// Brick chipping: newType -1 leaves the cell as it is, 0 clears it, and 11 to 18 leave
			// a piece whose texture the switch below picks. Direction 1 is up, 2 down, 3 left and
			// 4 right, as in tryMoveBullet.
			int newType = -1;

			// horizontal shot
			if(direction != 1 && direction != 2) {
			  if(direction == 3 || direction == 4) {
				// A full brick hit from the side keeps the half the shot is heading into: a
				// left-moving shot leaves 13 (brickLeftTexture) and a right-moving one 14
				// (brickRightTexture).
				if(cellType == 1) {
				  if(direction == 3)
					newType = 13;
				  else if(direction == 4)
					newType = 14;

				  if(whichTank == 1 && GameConfig.soundAllEnabled) {
					hud.buzzBrickSound.d();
				  }
				}
				else if(cellType != 13 && cellType != 14 && (part != 1 || cellType != 17 && cellType != 18)
						&& (part != 2 || cellType != 15 && cellType != 16)) {
				  // Cells already cut by a horizontal shot (13 and 14), plus quarters 17 and 18 at
				  // part 1 or 15 and 16 at part 2, went to the final else. Of the rest, the top
				  // pieces 11, 15 and 16 at part 1 and the bottom pieces 12, 17 and 18 at part 2
				  // let the shell pass unchanged.
				  if(part == 1 && (cellType == 11 || cellType == 15 || cellType == 16)
						  || part == 2 && (cellType == 12 || cellType == 17 || cellType == 18)) {
					return true;
				  }

				  // A bottom half (12) hit at part 1 keeps a bottom quarter, 17 for a left shot
				  // and 18 for a right one. A top half (11) hit at part 2 keeps 15 or 16 in the
				  // same way. Anything else here, steel included, stops the shell and leaves the
				  // cell unchanged.
				  if(part == 1 && cellType == 12) {
					if(direction == 3)
					  newType = 17;
					else if(direction == 4)
					  newType = 18;

					if(whichTank == 1 && GameConfig.soundAllEnabled) {
					  hud.buzzBrickSound.d();
					}
				  }
				  else if(part == 2 && cellType == 11) {
					if(direction == 3)
					  newType = 15;
					else if(direction == 4)
					  newType = 16;

					if(whichTank == 1 && GameConfig.soundAllEnabled) {
					  hud.buzzBrickSound.d();
					}
				  }
				  else if(whichTank == 1 && GameConfig.soundAllEnabled) {
					hud.buzzSteelSound.d();
				  }
				}
				else {
				  // A piece on the side the shot is heading to (13, 17 or 15 for a left shot; 14,
				  // 18 or 16 for a right one) is cleared to 0. If otherType is one of those
				  // listed, such as a full brick, steel or the opposite half, the cell instead
				  // passes unchanged and the other cell's own check decides whether the shell
				  // stops. Other cells that reach this branch, such as a right half 14 hit by a
				  // left shot, are cleared without sound.
				  if(direction == 3) {
					if(cellType == 13 || part == 1 && cellType == 17 || part == 2 && cellType == 15) {
					  if(otherType == 1 || otherType == 5 || otherType == 14 || part == 2 && otherType == 18 || part == 1 && otherType == 16
							  || part == 2 && otherType == 12 || part == 1 && otherType == 11) {
						return true;
					  }

					  if(whichTank == 1 && GameConfig.soundAllEnabled) {
						hud.buzzBrickSound.d();
					  }
					}
				  }
				  else if(direction == 4 && (cellType == 14 || part == 1 && cellType == 18 || part == 2 && cellType == 16)) {
					if(otherType == 1 || otherType == 5 || otherType == 13 || part == 2 && otherType == 17 || part == 1 && otherType == 15
							|| part == 2 && otherType == 12 || part == 1 && otherType == 11) {
					  return true;
					}

					if(whichTank == 1 && GameConfig.soundAllEnabled) {
					  hud.buzzBrickSound.d();
					}
				  }

				  newType = 0;
				}
			  }
			}
			// vertical shot
			else if(cellType == 1) {
			  // Vertical shots follow the same scheme turned a quarter: a full brick becomes 11
			  // (brickTopTexture) for an upward shot and 12 (brickBottomTexture) for a downward
			  // one. Hitting that 11 upward again clears it to 0, unless otherType is 1, 5, 12 or
			  // one of the listed pieces.
			  if(direction == 1)
				newType = 11;
			  else if(direction == 2)
				newType = 12;

			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzBrickSound.d();
			  }
			}
			else if(cellType != 11 && cellType != 12 && (part != 3 || cellType != 16 && cellType != 18)
					&& (part != 4 || cellType != 15 && cellType != 17)) {
			  // Cells 11 and 12, plus quarters 16 and 18 at part 3 or 15 and 17 at part 4, went to
			  // the final else. Of the rest, the left pieces 13, 15 and 17 at part 3 and the right
			  // pieces 14, 16 and 18 at part 4 let the shell pass.
			  if(part == 3 && (cellType == 13 || cellType == 15 || cellType == 17)
					  || part == 4 && (cellType == 14 || cellType == 16 || cellType == 18)) {
				return true;
			  }

			  // A right half 14 hit at part 3 keeps the top-right 16 when the shot moves up or the
			  // bottom-right 18 when it moves down. A left half 13 hit at part 4 keeps 15 or 17.
			  // Other cells here, steel included, stop the shell unchanged.
			  if(part == 3 && cellType == 14) {
				if(direction == 1)
				  newType = 16;
				else if(direction == 2)
				  newType = 18;

				if(whichTank == 1 && GameConfig.soundAllEnabled) {
				  hud.buzzBrickSound.d();
				}
			  }
			  else if(part == 4 && cellType == 13) {
				if(direction == 1)
				  newType = 15;
				else if(direction == 2)
				  newType = 17;

				if(whichTank == 1 && GameConfig.soundAllEnabled) {
				  hud.buzzBrickSound.d();
				}
			  }
			  else if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
				newType = -1;
			  }
			}
			else {
			  // An upward shot clears the top pieces 11, 16 or 15, and a downward one clears 12,
			  // 18 or 17. If otherType is one of those listed, the cell passes unchanged instead.
			  // Other cells that reach here are cleared without sound.
			  if(direction == 1) {
				if(cellType == 11 || part == 3 && cellType == 16 || part == 4 && cellType == 15) {
				  if(otherType == 1 || otherType == 5 || otherType == 12 || part == 4 && otherType == 18 || part == 3 && otherType == 17
						  || part == 4 && otherType == 14 || part == 3 && otherType == 13) {
					return true;
				  }

				  if(whichTank == 1 && GameConfig.soundAllEnabled) {
					hud.buzzBrickSound.d();
				  }
				}
			  }
			  else if(direction == 2 && (cellType == 12 || part == 3 && cellType == 18 || part == 4 && cellType == 17)) {
				if(otherType == 1 || otherType == 5 || otherType == 11 || part == 4 && otherType == 16 || part == 3 && otherType == 15
						|| part == 4 && otherType == 14 || part == 3 && otherType == 13) {
				  return true;
				}

				if(whichTank == 1 && GameConfig.soundAllEnabled) {
				  hud.buzzBrickSound.d();
				}
			  }

			  newType = 0;
			}

			// Changing the type also removes the old sprite before the switch draws the piece that
			// is left; with -1 the old sprite stays.
			if(newType != -1) {
			  tileMap[row][col].setType(newType);
			  tileMap[row][col].setSprite((org.andengine.c.f.e)removeEntity(scene.a(LAYER_MAP), tileMap[row][col].getSprite()));
			}

			// sprite for the remaining part of the brick
			org.andengine.c.f.e tileSprite;
			// Case 0 and unknown types draw nothing; 11 to 18 map to the top, bottom, left, right
			// and four quarter brick textures at the cell's pixel position.
			switch(newType) {
			  case 0:
				tileSprite = null;
				break;
			  case 11:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickTopTexture, activity.M());
				break;
			  case 12:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickBottomTexture, activity.M());
				break;
			  case 13:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickLeftTexture, activity.M());
				break;
			  case 14:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickRightTexture, activity.M());
				break;
			  case 15:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickTopLeftTexture, activity.M());
				break;
			  case 16:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickTopRightTexture, activity.M());
				break;
			  case 17:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickBottomLeftTexture, activity.M());
				break;
			  case 18:
				tileSprite = new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, textures.brickBottomRightTexture, activity.M());
				break;
			  default:
				tileSprite = null;
				break;
			}

			if(tileSprite != null) {
			  tileMap[row][col].setSprite(tileSprite);
			  scene.a(LAYER_MAP).b(tileMap[row][col].getSprite());
			}

			// Any cell that reaches the chipping code stops the shell, whether or not the cell
			// changed.
			passes = false;
		  }

		  return passes;
		}

		// Tries to advance bullet one step, returns false on impact
		private boolean tryMoveBullet(Bullet shell, int i, int whichTank) {
		  // Does not move the shell itself. It checks one step against the map and then, in each
		  // of directions 1 to 4, against tanks and shells through handleBulletHit, returning true
		  // only when nothing stopped it. i is the shell's index in playerTank.shells when
		  // whichTank is 1, or the owner's index in enemyTanks when it is 2. Each direction
		  // samples two cells at offsets 3 and 13 across the path.
		  boolean canMove = true;
		  boolean result = false;
		  // eX and eY subtract the 360 and 5 the grid is drawn at, so dividing by 28 gives a cell
		  // index.
		  float eX = shell.getSprite().k() - 360;
		  float eY = shell.getSprite().m() - 5;		  

		  switch(shell.getDirection()) {
		  // up
		  case 1: {
			// Worked case for direction 1: eX 100, eY 60 and speed 8 give nextY 52, which is row
			// 1, and columns 103/28 = 3 and 113/28 = 4, so two cells are checked, as parts 3 and
			// 4.
			float nextY = eY - shell.getSpeed();

			// out of bounds, abort
			if(nextY < 0) {
			  // Leaving the top edge stops the shell at once, with the steel sound for the player.
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}

			int exCellT1 = (int)((eX + 3) / 28);			
			int exCellT2 = (int)((eX + 13) / 28);					
			int eyCellT = (int)(nextY / 28);			

			int type1;
			int type2;
			// An index past the grid throws here and is treated like the edge; the bottom and
			// right sides stop shells this way in the directions that have no explicit bound
			// check.
			try {
			  type1 = tileMap[eyCellT][exCellT1].getType();
			  type2 = tileMap[eyCellT][exCellT2].getType();
			} catch(Exception e){ 
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}

			// Both cells are checked even when the first stops the shell, so one shot can chip two
			// cells; the second check runs only when the two points fall in different columns.
			// handleBulletHit runs after the map checks either way, so a shell meeting a wall and
			// a tank in the same step still hits the tank.
			if(!checkTileTarget(exCellT1, eyCellT, 3, shell, type2, whichTank))
			  canMove = false;

			if(exCellT1 != exCellT2 && !checkTileTarget(exCellT2, eyCellT, 4, shell, type1, whichTank))
			  canMove = false;

			// hit a tank or a shell
			if(!handleBulletHit(shell, i, whichTank))
			  return result;
			break;
		  }
		  // down
		  case 2: {
			// Moving down and moving right both add 16 before adding speed, so the far edge is the
			// one tested.
			float nextY = eY + (16 + shell.getSpeed()); 

			int exCellD1 = (int)((eX + 3) / 28);			
			int exCellD2 = (int)((eX + 13) / 28);			
			int eyCellD = (int)(nextY / 28);			

			// Landing exactly on a cell edge steps back a row. eY 32 and speed 8 give nextY 56,
			// which divides to row 2, but 56 % 28 == 0, so row 1 is used instead.
			if(nextY % 28 == 0) 
			  eyCellD--;						  						 								

			int type1;
			int type2;
			try {
			  type1 = tileMap[eyCellD][exCellD1].getType();
			  type2 = tileMap[eyCellD][exCellD2].getType();
			} catch(Exception e){ 
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}

			if(!checkTileTarget(exCellD1, eyCellD, 3, shell, type2, whichTank))
			  canMove = false;

			if(exCellD1 != exCellD2 && !checkTileTarget(exCellD2, eyCellD, 4, shell, type1, whichTank))
			  canMove = false;

			if(!handleBulletHit(shell, i, whichTank))
			  return result;
			break;
		  }
		  // left
		  case 3: {
			float nextX = eX - shell.getSpeed();

			// out of bounds, abort
			if(nextX < 0) {
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}											

			int exCellL = (int)(nextX / 28);			
			int eyCellL1 = (int)((eY + 3) / 28);			
			int eyCellL2 = (int)((eY + 13) / 28);			

			int type1;
			int type2;
			try {
			  type1 = tileMap[eyCellL1][exCellL].getType();
			  type2 = tileMap[eyCellL2][exCellL].getType();
			} catch(Exception e){ 
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}

			// Horizontal shots use parts 1 and 2 for the cells at eY + 3 and eY + 13 in the target
			// column.
			if(!checkTileTarget(exCellL, eyCellL1, 1, shell, type2, whichTank))
			  canMove = false;

			if(eyCellL1 != eyCellL2 && !checkTileTarget(exCellL, eyCellL2, 2, shell, type1, whichTank))
			  canMove = false;

			if(!handleBulletHit(shell, i, whichTank))
			  return result;
			break;
		  }
		  // right
		  case 4: {
			float nextX = eX + (16 + shell.getSpeed());

			int exCellR = (int)(nextX / 28);			
			int eyCellR1 = (int)((eY + 3) / 28);			
			int eyCellR2 = (int)((eY + 13) / 28);			

			// Same edge rule as moving down: nextX 84 would be column 3 and becomes column 2.
			if((nextX % 28) == 0)
			  exCellR--;

			int type1;
			int type2;
			try {
			  type1 = tileMap[eyCellR1][exCellR].getType();
			  type2 = tileMap[eyCellR2][exCellR].getType();
			} catch(Exception e){									
			  if(whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }
			  return result;
			}

			if(!checkTileTarget(exCellR, eyCellR1, 1, shell, type2, whichTank))
			  canMove = false;

			if(eyCellR1 != eyCellR2 && !checkTileTarget(exCellR, eyCellR2, 2, shell, type1, whichTank))
			  canMove = false;

			if(!handleBulletHit(shell, i, whichTank))
			  return result;
			break;
		  }
		  // A direction outside 1 to 4 moves with no checks at all.
		  default:
			return true;
		}	  

		result = canMove;
		return result;

		  };

		  // Shows base shield walls or clears them
		  final void setBaseWalls(int type) {
			// Inner ring: row 23 at columns 11 to 14, and rows 24 and 25 at columns 11 and 14.
			// With baseWallLevel 2 the outer ring follows: row 22 at columns 10 to 15, and rows 23
			// to 25 at columns 10 and 15. Callers set baseWallLevel before calling.
			setTileType(23, 11, type);
			setTileType(23, 12, type);
			setTileType(23, 13, type);
			setTileType(23, 14, type);
			setTileType(24, 11, type);
			setTileType(24, 14, type);
			setTileType(25, 11, type);
			setTileType(25, 14, type);

			// second layer of base wall fortification
			if(baseWallLevel == 2) {
				setTileType(22, 10, type);
				setTileType(22, 11, type);
				setTileType(22, 12, type);
				setTileType(22, 13, type);
				setTileType(22, 14, type);
				setTileType(22, 15, type);
				setTileType(23, 10, type);
				setTileType(23, 15, type);
				setTileType(24, 10, type);
				setTileType(24, 15, type);
				setTileType(25, 10, type);
				setTileType(25, 15, type);
			}                
		};

		// Checks hit detection between a bullet and a tank of opposite faction
		private boolean handleBulletHit(Bullet shell, int i, int whichTank) {
		  // Returns false when the shell hits an opposing shell or tank. A throwaway sprite over
		  // hitRegion, sized to the shell and placed at getNextX and getNextY, is tested against a
		  // similar throwaway sprite for each opposing live shell and against each opposing live
		  // tank.
		  boolean canMove = true;
		  org.andengine.c.f.e shellHitbox = new org.andengine.c.f.e(shell.getNextX() , shell.getNextY() ,
				  org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, shell.getWidth(), shell.getHeight()), activity.M());

		  org.andengine.c.f.e otherHitbox = null;

		  // player shell hits enemy bullet and enemy itself
		  if(whichTank == 1) {				
			  // iterate from tail to avoid index shift on removal
			for(int index = enemyTanks.size() - 1; index >= 0; index--)	{				
			  Tank enemy = enemyTanks.get(index);
			  
			  if(enemy.shell != null) {
				if(enemy.shell.isExploded() == false) {					  
				  if(otherHitbox != null) otherHitbox.E();
				  otherHitbox = new org.andengine.c.f.e(enemy.shell.getX(), enemy.shell.getY(), 
					org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, enemy.shell.getWidth(), enemy.shell.getHeight()), activity.M());

				  if(shellHitbox.a(otherHitbox)) {

					// Two shells that meet both vanish without explosions. The player's shell is
					// removed at index i, so the list shrinks under updateBullets, which compares
					// list sizes to notice this.
					playerTank.shells.get(i).setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.shells.get(i).getSprite()));
					playerTank.shells.remove(i);
					enemy.shell.setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), enemy.shell.getSprite()));							
					enemy.shell = null;

					canMove = false;
				  }													  
				}
			  }

			  // Only enemies in state 2 that have a sprite can be hit, so tanks that are spawning
			  // or exploding are ignored. The same step can both cancel an enemy shell and hit an
			  // enemy.
			  if(enemy.getState() == 2 && enemy.getSprite() != null) {		  
				if(shellHitbox.a(enemy.getSprite())) {
				  handleEnemyHit(index);
				  canMove = false;
				}
			  }
			}				
		  }
		  // enemy shell hits player bullet and player itself
		  else {

			if(playerTank.shells != null) {
			  for(int index = playerTank.shells.size() - 1; index >= 0; index--)	{
				Bullet playerShell = playerTank.shells.get(index);

				if(playerShell != null && playerShell.isExploded() == false) {
				  if(otherHitbox != null) otherHitbox.E();
				  otherHitbox = new org.andengine.c.f.e(playerShell.getX(), playerShell.getY(), 
					  org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, playerShell.getWidth(), playerShell.getHeight()), activity.M());

				  if(shellHitbox.a(otherHitbox)) {
					canMove = false;
					playerTank.shells.get(index).setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.shells.get(index).getSprite()));
					playerTank.shells.remove(index);
					// Here i is the owning enemy's index, so that enemy's shell field is cleared.
					// updateBullets then finds enemy.shell null, and its explosion code throws at
					// the first read and falls into its catch.
					enemyTanks.get(i).shell.setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), shell.getSprite()));							
					enemyTanks.get(i).shell = null;							
				  }													  
				}

			  }	  		    				

			  // A live player with a sprite is tested, and handlePlayerHit decides between death,
			  // shield loss and level loss.
			  if(playerTank.getState() == 2 && playerTank.getSprite() != null) {
				if(shellHitbox.a(playerTank.getSprite())) {
				  handlePlayerHit();
				  canMove = false;
				}									
			  }
			}
		  }

		  shellHitbox.E();						

		  if(otherHitbox != null)
			  otherHitbox.E();

		  return canMove;
		};

		// refresh the HUD lives counter
		private void updateLivesText(int lives) {
		  // addScore and applyBonus update the lives label through this method, while
		  // updatePlayerState sets the label text directly.
		  livesText.a("" + lives);
		  livesText.a(new org.andengine.c.a.j(0.3f, 1, 0.7f));
		}

		// unload sprites used during the intro
		private void releaseOpenResources() {
		  // Frees the intro objects that showStageTitle made, each only if present, since
		  // styleGame decides which of them exist. The work sits between lock() and unlock() on
		  // mainScene.d(), as in every release method here.
		  mainScene.d().lock();				

		  scene.v();
		  scene.a(LAYER_LOADING).u();

		  if(screenBackground != null) {
			  screenBackground.E();
			  screenBackground = null;
		  }

		  if(screenBackgroundTop != null) {
			  screenBackgroundTop.E();						
			  screenBackgroundTop = null;
		  }

		  if(screenBackgroundBottom != null) {
			  screenBackgroundBottom.E();
			  screenBackgroundBottom = null;
		  }

		  if(introTopSprite != null) {
			  introTopSprite.E();
			  introTopSprite = null;
		  }

		  if(introBottomSprite != null) {
			  introBottomSprite.E();
			  introBottomSprite = null;
		  }

		  if(titleText != null) {
			  titleText.E();
			  titleText = null;
		  }

		  mainScene.d().unlock();
		};

		// unload textures, map tiles, and entities of the active level
		private void releaseRunningResources() {
		  // Frees the whole running level. tileMap, the timer, labels, rectangles, dpad and
		  // buttons are used without null checks, so loadLevelData must have run first.
		  // disposeScene calls this for Running, GameOver and Win, and the 26-by-26 loop matches
		  // the grid built by createMapTextures.
		  mainScene.d().lock();				

		  scene.F();
		  scene.u();
		  scene.v();
		  scene.G();

		  // dispose every map cell
		  for(int row = 0; row < 26; row++) {
			for(int col = 0; col < 26; col++) {
			  tileMap[row][col].dispose();						  
			}
		  }	

		  tileMap = null;
		  timerText.E();
		  stageNameText.E();
		  stageNumberText.E();
		  livesText.E();

		  timerText = null;
		  stageNameText = null;
		  stageNumberText = null;
		  livesText = null;

		  // Lists are emptied from the tail, so each remove(i) takes the last element.
		  for(int i = scorePopups.size() - 1; i >= 0; i--) {
			scorePopups.get(i).dispose();
			scorePopups.remove(i);
		  }	

		  if(waterTexture != null) {
			  waterTexture.l();
			  waterTexture = null;
		  }
		  if(sandTexture != null) {
			  sandTexture.l();
			  sandTexture = null;
		  }					
		  if(grassTexture != null) {
			  grassTexture.l();
			  grassTexture = null;
		  }			

		  random = null;				

		  backgroundRect.E();
		  mapBorderRect.E();
		  dpad.E();
		  fireButton.E();
		  pauseButton.E();
		  screenshotButton.E();

		  backgroundRect = null;
		  mapBorderRect = null;
		  dpad = null;
		  fireButton = null;						
		  pauseButton = null;
		  screenshotButton = null;

		  if(powerUpSprite != null) {
			  powerUpSprite.E();
			  powerUpSprite = null;
		  }				

		  if(baseSprite != null) {
			  baseSprite.E();
			  baseSprite = null;
		  }				

		  if(sandSprite != null) {
			  sandSprite.E();
			  sandSprite = null;
		  }					
		  if(grassSprite != null) {
			  grassSprite.E();
			  grassSprite = null;
		  }					
		  if(waterSprite != null) {
			  waterSprite.E();
			  waterSprite = null;
		  }				

		  for(int i = enemyTanks.size() - 1; i >= 0; i--) {
			enemyTanks.get(i).dispose();
			enemyTanks.remove(i);
		  }		

		  for(int i = remainingEnemyIcons.size() - 1; i >= 0; i--) {				
			remainingEnemyIcons.get(i).E();
			remainingEnemyIcons.remove(i);
		  }	

		  if(playerTank != null) {
			playerTank.dispose();	
			playerTank = null;		
		  }

		  mainScene.d().unlock();						
		};

		// remove win-screen assets from memory
		private void releaseWinResources() {
		  // Frees what showWinScreen built. Exactly one of pauseOverlayRect and pauseOverlaySprite
		  // exists, chosen by styleGame, so the else branch frees the sprite.
		  mainScene.d().lock();

		  sparkOne.E();
		  sparkTwo.E();
		  sparkThree.E();

		  starOne.E();
		  starTwo.E();
		  starThree.E();

		  menuPanel.E();
		  closeButton.E();

		  panelTitle.E();
		  panelMessage.E();
		  scoreText.E();

		  sparkOne = null;
		  sparkTwo = null;
		  sparkThree = null;

		  starOne = null;
		  starTwo = null;
		  starThree = null;
		  menuPanel = null;
		  closeButton = null;
		  panelTitle = null;
		  panelMessage = null;
		  scoreText = null;

		  if(pauseOverlayRect != null) {
			  pauseOverlayRect.E();
			  pauseOverlayRect = null;
		  }
		  else {
			  pauseOverlaySprite.E();
			  pauseOverlaySprite = null;
		  }								

		  mainScene.d().unlock();	
		};

		// remove game-over overlay elements from memory
		private void releaseGameOverResources() {
		  // Same as releaseWinResources without the spark systems, which showGameOverScreen does
		  // not create.
		  mainScene.d().lock();

		  // unload star HUD elements
		  starOne.E();
		  starTwo.E();
		  starThree.E();

		  menuPanel.E();
		  closeButton.E();

		  panelTitle.E();
		  panelMessage.E();
		  scoreText.E();

		  starOne = null;
		  starTwo = null;
		  starThree = null;
		  menuPanel = null;
		  closeButton = null;
		  panelTitle = null;
		  panelMessage = null;
		  scoreText = null;

		  if(pauseOverlayRect != null) {
			  pauseOverlayRect.E();
			  pauseOverlayRect = null;
		  }
		  else {
			  pauseOverlaySprite.E();
			  pauseOverlaySprite = null;
		  }								

		  mainScene.d().unlock();		
		};

		// dispose overlay sprites and unregister pause buttons
		final void releasePausedResources() {
		  // Takes down whichever menu togglePause built: the screenshot dialog when
		  // screenshotReady is set, otherwise the pause menu if resumeButton is set. When neither
		  // is up, only the banner is hidden.
		  activity.hideBanner();

		  // screenshot overlay is visible
		  if(screenshotReady) {
			screenshotReady = false;
			mainScene.d().lock();	

			scene.a(LAYER_OVERLAY).u();
			scene.b((org.andengine.c.d.d) shareButton);
			scene.b((org.andengine.c.d.d) closeButton);					

			menuPanel.E();
			shareButton.E();
			closeButton.E();

			menuPanel = null;
			shareButton = null;
			closeButton = null;

			if(pauseOverlayRect != null) {
				pauseOverlayRect.E();
				pauseOverlayRect = null;						
			}
			else {
				pauseOverlaySprite.E();
				pauseOverlaySprite = null;						
			}

			mainScene.d().unlock();
		  }
		  // otherwise clear simple pause menu
		  else if(resumeButton != null) {
			mainScene.d().lock();	

			scene.a(LAYER_OVERLAY).u();
			scene.b((org.andengine.c.d.d) quitButton);
			scene.b((org.andengine.c.d.d) retryButton);
			scene.b((org.andengine.c.d.d) resumeButton);

			quitButton.E();
			retryButton.E();
			resumeButton.E();

			quitButton = null;
			retryButton = null;
			resumeButton = null;

			if(pauseOverlayRect != null) {
				pauseOverlayRect.E();
				pauseOverlayRect = null;						
			}
			else {
				pauseOverlaySprite.E();
				pauseOverlaySprite = null;						
			}

			mainScene.d().unlock();
		  }        	        			
		};

		// show level intro and start loading
		private void showStageTitle() {
		  // The title reads map_test for a custom map and otherwise the stage or my-map string
		  // with stageNumber. It is centred around 649, 369, half of the 1298-by-738 size of the
		  // full-screen rectangles.
		  if(GameConfig.soundAllEnabled) {
			hud.startGameSound.d();
		  }

		  if(isCustomMap) {
			titleText = new b_2(900, 630, textures.titleFont, 
					activity.getResources().getString(R.string.map_test), 20, activity.M());	 
			titleText.c(649 - titleText.c() / 2, 369 - titleText.d() / 2);						
		  }
		  else {
			if(config.mode == 1) {
			  titleText = new b_2(900, 630, textures.titleFont, 
				activity.getResources().getString(R.string.stt_stage) + "   " + config.stageNumber, 20, activity.M());	 
			  titleText.c(649 - titleText.c() / 2, 369 - titleText.d() / 2);
			}
			else {
			  titleText = new b_2(900, 630, textures.titleFont, 
				activity.getResources().getString(R.string.mymap) + "   " + config.stageNumber, 20, activity.M());	 
			  titleText.c(649 - titleText.c() / 2, 369 - titleText.d() / 2);			
			}
		  }

		  screenBackground = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());                            
		  screenBackground.a(org.andengine.f.d.a.b_3);                
		  scene.a(LAYER_LOADING).b(screenBackground);   

		  // styleGame 1 takes two 369-high slices of backgroundTexture, at 738 and 1107, as top
		  // and bottom halves, given -369 to 0 and 738 to 369 over 0.6f. Other styles use grey
		  // rectangles with the same values.
		  if(GameConfig.styleGame == 1) {	        	
			introTopSprite = new org.andengine.c.f.e(0, 0
					, org.andengine.opengl.c.c.e.a(textures.backgroundTexture
							, 0, 738, 1298, 369)
							, activity.M());

			introBottomSprite = new org.andengine.c.f.e(0, 369
					, org.andengine.opengl.c.c.e.a(textures.backgroundTexture
							, 0, 1107, 1298, 369)
							, activity.M());

			introTopSprite.a(new org.andengine.c.a.h(0.6f, -369, 0));
			introBottomSprite.a(new org.andengine.c.a.h(0.6f, 738, 369));

			scene.a(LAYER_LOADING).b(introTopSprite);
			scene.a(LAYER_LOADING).b(introBottomSprite);	        	
		  }
		  else {
			screenBackgroundTop = new org.andengine.c.c.b(0, 0, 1298, 369, activity.M());  
			screenBackgroundBottom = new org.andengine.c.c.b(0, 369, 1298, 369, activity.M());                                

			screenBackgroundTop.a(0.52f, 0.52f, 0.52f);                
			screenBackgroundBottom.a(0.52f, 0.52f, 0.52f);	                

			screenBackgroundTop.a(new org.andengine.c.a.h(0.6f, -369, 0));
			screenBackgroundBottom.a(new org.andengine.c.a.h(0.6f, 738, 369));        

			scene.a(LAYER_LOADING).b(screenBackgroundTop);               
			scene.a(LAYER_LOADING).b(screenBackgroundBottom);                                        		
		  }

		  scene.a(LAYER_LOADING).b(titleText); 

		  // Loading does not start here; instead a handler is registered with 1, false and a
		  // StartGameListener for this scene.
		  scene.a(new org.andengine.b.b.c.b(1, false, new StartGameListener(this)));                	
		};

		// create on-screen d-pad and fire button
		private void createTouchControls() {
		  // The knob and the fire button use the same 128-by-128 area of controlTexture.
		  org.andengine.opengl.c.c.d padBaseRegion = org.andengine.opengl.c.c.e.a(textures.controlTexture, 2, 2, 256, 256);
		  org.andengine.opengl.c.c.d padKnobRegion = org.andengine.opengl.c.c.e.a(textures.controlTexture, 262, 2, 128, 128);
		  org.andengine.opengl.c.c.d fireRegion = org.andengine.opengl.c.c.e.a(textures.controlTexture, 262, 2, 128, 128);

		  // player-defined layout
		  float padX, fireX, padY, fireY;
		  
		  // controlPosition 0 puts the pad on the left and fire on the right; any other value
		  // reverses them. With controlSize 1: padX 20, padY 718 - 128 - 128 = 462, fireX 1268 -
		  // 1.2*64 - 64 = 1127.2, fireY 688 - 76.8 - 64 = 547.2.
		  if(GameConfig.controlPosition == 0) {
			padX = 20 + (GameConfig.controlSize * 128) - 128;
			padY = 718 - (GameConfig.controlSize * 128) - 128;			
			
			fireX = 1268 - ((GameConfig.controlSize + 0.2f)  * 64) - 64;			
			fireY = 688 - ((GameConfig.controlSize + 0.2f) * 64) - 64;						
		  } else {
			padX = 1278 - (GameConfig.controlSize * 128) - 128;
			padY = 718 - (GameConfig.controlSize * 128) - 128;			

			fireX = 30 + ((GameConfig.controlSize + 0.2f) * 64) - 64;			
			fireY = 688 - ((GameConfig.controlSize + 0.2f) * 64) - 64;						
		  }

		  dpad = new org.andengine.b.a.a.a.e(padX, padY, dpadCamera, padBaseRegion, padKnobRegion, 0.02f,
				  activity.M(), new DirectionalPadListener(this));

		  dpad.a().f(GameConfig.controlSize);
		  dpad.b().f(GameConfig.controlSize);			  
		  
		  dpad.b().h(GameConfig.controlAlpha);
		  dpad.a().h(GameConfig.controlAlpha);			  
		  
		  // The fire button gets controlSize + 0.2, the same factor its position uses.
		  fireButton = new HudFireButton(this, fireX, fireY, fireRegion, activity.M());
		  fireButton.f(GameConfig.controlSize + 0.2f);
		  fireButton.h(GameConfig.controlAlpha);
		  
		  scene.a(LAYER_HUD).b(fireButton);

		  scene.a(dpad);
		  scene.a(fireButton);
		};

		// add time display, labels, and pause/screenshot buttons
		private void createHud() {		        
		  // The timer label starts at "00:00" with room for 6 characters; the stage name is
		  // centred on x 1193 at 0.9.
		  timerText = new b_2(185, 17, textures.digitFont, "00:00", 6, activity.M());
		  timerText.a(org.andengine.f.d.a.b_3);

		  String stgName = TankUtils.getLevelName(config.difficulty, activity);
		  stageNameText = new b_2(185, 17, textures.digitFont, stgName, stgName.length(), activity.M());
		  stageNameText.a(org.andengine.f.d.a.b_3);   
		  stageNameText.c(1193 - (stageNameText.c() / 2), 15);
		  stageNameText.f(0.9f);

		  org.andengine.opengl.c.c.d pauseRegion = org.andengine.opengl.c.c.e.a(textures.hudTexture, 0, 0, 50, 50);
		  org.andengine.opengl.c.c.d screenshotRegion = org.andengine.opengl.c.c.e.a(textures.hudTexture, 50, 0, 60, 50);

		  // The background rectangle is added only in styleGame 0. The black 728-by-728 rectangle
		  // at 360, 5, which is 26 cells of 28, covers the grid's area and is always added.
		  backgroundRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());  
		  backgroundRect.a(0.52f, 0.52f, 0.52f);

		  mapBorderRect = new org.andengine.c.c.b(360, 5, 728, 728, activity.M());  
		  mapBorderRect.a(0, 0, 0);

		  pauseButton = new HudPauseButton(this, 20, 20, pauseRegion, activity.M());	                
		  screenshotButton = new ScreenshotButton(this, 90, 20, screenshotRegion, activity.M());

		  if(GameConfig.styleGame == 0) 
			  scene.a(LAYER_BACKGROUND).b(backgroundRect);
		  scene.a(LAYER_BACKGROUND).b(mapBorderRect);

		  scene.a(LAYER_HUD).b(pauseButton);
		  scene.a(LAYER_HUD).b(screenshotButton);                
		  scene.a(LAYER_HUD).b(timerText);
		  scene.a(LAYER_HUD).b(stageNameText);					

		  scene.a(pauseButton);
		  scene.a(screenshotButton);                
		};

		// draw map tiles onto cached textures
		private void createMapTextures() {
		  // Sand and grass each get a 728-by-728 texture, 26 cells of 28, and water gets a
		  // 1456-wide one holding two frames side by side. Each starts from null.png, and every
		  // matching cell is painted in at j*28, i*28, with the second water frame 728 further
		  // right; these three types never get per-cell sprites.
		  sandTexture = new org.andengine.opengl.c.a.a.a_2(activity.N(), 728, 728, org.andengine.opengl.c.f.b);
		  org.andengine.opengl.c.a.a.b.a(sandTexture, activity, "null.png", 0, 0);	

		  waterTexture = new org.andengine.opengl.c.a.a.a_2(activity.N(), 1456, 728, org.andengine.opengl.c.f.b);
		  org.andengine.opengl.c.a.a.b.a(waterTexture, activity, "null.png", 0, 0);	
		  org.andengine.opengl.c.a.a.b.a(waterTexture, activity, "null.png", 728, 0);	

		  grassTexture = new org.andengine.opengl.c.a.a.a_2(activity.N(), 728, 728, org.andengine.opengl.c.f.b);
		  org.andengine.opengl.c.a.a.b.a(grassTexture, activity, "null.png", 0, 0);	

		  for(int i = 0; i < 26; i++) 
			for(int j = 0; j < 26; j++) {
			  if(tileMap[i][j].getType() == 4) {
				org.andengine.opengl.c.a.a.b.a(sandTexture, activity, "sand.png", j * 28, i * 28);	
			  }
			  else if(tileMap[i][j].getType() == 3) {
				org.andengine.opengl.c.a.a.b.a(waterTexture, activity, "water1.png", j * 28, i * 28);
				org.andengine.opengl.c.a.a.b.a(waterTexture, activity, "water2.png", j * 28 + 728, i * 28);
			  }
			  else if(tileMap[i][j].getType() == 2) {
				org.andengine.opengl.c.a.a.b.a(grassTexture, activity, "grass.png", j * 28, i * 28);	
			  }
			  // brick, steel and base are stored in the map layer
			  else if(tileMap[i][j].getType() != 0){
				// Brick (1) and steel (5) cells get their own sprites on LAYER_MAP; other nonzero
				// types, such as 9, get none.
				int tileType = tileMap[i][j].getType();								  

				if(tileType == 1)
					tileMap[i][j].setSprite( new org.andengine.c.f.e(j * 28 + 360, i * 28 + 5, textures.brickTexture, activity.M()) );	
				else if(tileType == 5)
					tileMap[i][j].setSprite( new org.andengine.c.f.e(j * 28 + 360, i * 28 + 5, textures.steelTexture, activity.M()) );	
				else if(tileType == 9) {
				  // Only the first type 9 cell met in row order creates baseSprite, so a base
				  // filling several cells is drawn once, at that cell.
				  if(baseSprite == null) 
					  baseSprite = new a_2(j * 28 + 360, i * 28 + 5, textures.baseTexture, activity.M());					  
				}

				if(tileMap[i][j].getSprite() != null)
					scene.a(LAYER_MAP).b(tileMap[i][j].getSprite());								  
			  }
			}

		  sandTexture.f();
		  org.andengine.opengl.c.c.d sandRegion = org.andengine.opengl.c.c.e.a(sandTexture, 0, 0, 728, 728);
		  sandSprite = new org.andengine.c.f.e(360, 5, sandRegion, activity.M());
		  scene.a(LAYER_MAP).b(sandSprite);

		  waterTexture.f();
		  // The water region is split into 2-by-1 frames, matching the two painted halves, and the
		  // sprite gets a(200L).
		  org.andengine.opengl.c.c.f waterRegion = org.andengine.opengl.c.c.e.a(waterTexture, 0, 0, 1456, 728, 2, 1);
		  waterSprite = new a_2(360, 5, waterRegion, activity.M());
		  waterSprite.a(200L);
		  scene.a(LAYER_MAP).b(waterSprite);

		  grassTexture.f();
		  org.andengine.opengl.c.c.d grassRegion = org.andengine.opengl.c.c.e.a(grassTexture, 0, 0, 728, 728);
		  grassSprite = new org.andengine.c.f.e(360, 5, grassRegion, activity.M());
		  // Grass goes on LAYER_SPRITES, while sand and water go on LAYER_MAP.
		  scene.a(LAYER_SPRITES).b(grassSprite);

		  if(baseSprite != null)
			scene.a(LAYER_MAP).b(baseSprite);
		};

		// build the enemy icon list and lives display
		private void createSidePanel() {
			// The icons count the enemies still to spawn: four per row, 36 apart, from x 1125,
			// with a new row 40 lower after every fourth. Icon 5 sits at 1161, 120.
			remainingEnemyIcons = new LinkedList<org.andengine.c.f.e>();

			org.andengine.opengl.c.c.d iconRegion = org.andengine.opengl.c.c.e.a(textures.enemyIconTexture, 0, 0, 28, 28);		

			int iconX = 1125, iconY = 80;

			// The count is getStageLimit(1, difficulty) plus loopCount capped at 30. A limit of 20
			// with loopCount 3 gives 23 icons, which 23 spawns empty.
			int enemyCount = TankUtils.getStageLimit(1, config.difficulty);

			if(config.loopCount <= 30)
				enemyCount += config.loopCount;
			else
				enemyCount += 30;

			for(int i = 0; i < enemyCount; i++) {
				remainingEnemyIcons.add(new org.andengine.c.f.e(iconX + (i % 4) * 36, iconY, iconRegion, activity.M()));
				scene.a(LAYER_MAP).b(remainingEnemyIcons.get(i));

				iconY = ((i + 1) % 4 == 0) ? (iconY + 40) : iconY;
			}

			stagePanel = new org.andengine.c.f.e(20, 200, org.andengine.opengl.c.c.e.a(textures.badgeTexture, 0, 0, 60, 56), activity.M());
			livesPanel = new org.andengine.c.f.e(20, 110, org.andengine.opengl.c.c.e.a(textures.badgeTexture, 60, 0, 56, 56), activity.M());

			stageNumberText = new b_2(10, 40, textures.digitFont, config.stageNumber + "", 3, activity.M());				
			stageNumberText.a(org.andengine.f.d.a.b_3);
			stageNumberText.f(0.7f);
			stageNumberText.b(57 - stageNumberText.c());

			livesText = new b_2(30, 13, textures.digitFont, config.lives + "", 1, activity.M());
			livesText.a(org.andengine.f.d.a.b_3);
			livesText.f(0.7f);

			stagePanel.b(stageNumberText);
			livesPanel.b(livesText);	                			        

			scene.a(LAYER_HUD).b(stagePanel);
			scene.a(LAYER_HUD).b(livesPanel);
		};

		// spawn an enemy at one of the three top positions based on stage difficulty
		final void spawnEnemyTank() {
			// Spawns at column 0, 12 or 24 of row 0 (slot*12*28+360 gives 360, 696 or 1032).
			// remainingEnemyIcons must not be empty, since the last icon is taken without a check
			// and LinkedList.getLast throws on an empty list.
			int newIndex = enemyTanks.size(), spawnSlot = 0, tankType = 0;

			// the first wave fills the spawn positions in order
			if(firstWave) { 
				if(newIndex >= 3) {
					spawnSlot = random.nextInt(3);
					firstWave = false;
				} 
				else {
					spawnSlot = newIndex;
				}
			}
			else {
				spawnSlot = random.nextInt(3);
			}

			// Type odds per ten: stages up to 20 give types 0 to 3 at 3, 2, 3 and 2; stages up to
			// 50 at 2, 3, 3 and 2; later stages at 1, 3, 3 and 3.
			int typeRoll = random.nextInt(10);
			int armorRoll = random.nextInt(10);

			// base spawn odds on current level phase
			if(config.stageNumber <= 20) {
				if(typeRoll < 3)
					tankType = 0;
				else if(typeRoll < 5)
					tankType = 1;
				else if(typeRoll < 8)
					tankType = 2;
				else
					tankType = 3;								
			}
			else if(config.stageNumber <= 50) {
				if(typeRoll < 2)
					tankType = 0;
				else if(typeRoll < 5)
					tankType = 1;
				else if(typeRoll < 8)
					tankType = 2;
				else 
					tankType = 3;								
			}
			else {
				if(typeRoll < 1)
					tankType = 0;
				else if(typeRoll < 4)
					tankType = 1;
				else if(typeRoll < 7)
					tankType = 2;
				else
					tankType = 3;								
			}						


			float speed = 0;
			int armorLevel = 0;

			// Base speed for types 0 to 3 is 2.6, 4.6, 3.2 and 3.2, plus 0.1 on normal or 0.2 on
			// hard, so a type-1 tank on hard moves at 4.8.
			if(tankType == 0)
				speed = 2.6f;
			else if(tankType == 1)
				speed = 4.6f;
			else if(tankType == 2 || tankType == 3)
				speed = 3.2f;				

			if(config.difficulty == 1)
				speed += 0.1f;
			else if(config.difficulty == 2)
				speed += 0.2f;
			
			
			// armor tier scales with game phase
			if(config.stageNumber <= 20) {
				// Armor uses its own roll, independent of type. Odds per ten up to stage 20 give
				// levels 0 to 3 at 4, 2, 2 and 2; up to stage 50 at 2, 3, 2 and 3; later at 1, 2,
				// 4 and 3.
				if(armorRoll < 4)
					armorLevel = 0;
				else if(armorRoll < 6)
					armorLevel = 1;
				else if(armorRoll < 8)
					armorLevel = 2;
				else
					armorLevel = 3;								
			}
			else if(config.stageNumber <= 50) {
				if(armorRoll < 2)
					armorLevel = 0;
				else if(armorRoll < 5)
					armorLevel = 1;
				else if(armorRoll < 7)
					armorLevel = 2;
				else
					armorLevel = 3;								
			}
			else {
				if(armorRoll < 1)
					armorLevel = 0;
				else if(armorRoll < 3)
					armorLevel = 1;
				else if(armorRoll < 7)
					armorLevel = 2;
				else
					armorLevel = 3;								
			}                  		

			a_2 enemySprite = new a_2(spawnSlot * 12 * 28 + 360, 5, textures.enemyTankRegions.get(tankType), activity.M());
			enemySprite.b(8);

			a_2 spawnEffect = new a_2(spawnSlot * 12 * 28 + 360 - 2, 3, textures.spawnTexture, activity.M());
			spawnEffect.a(100L, 5);

			// Only the spawn overlay goes on screen; updateEnemies adds the tank sprite when that
			// overlay finishes. newIndex was the list size before the add, so it is the new tank's
			// index.
			enemyTanks.add(new Tank(enemySprite , spawnEffect, tankType, armorLevel, speed, config.difficulty) );
			scene.a(LAYER_EFFECTS).b(enemyTanks.get(newIndex).getOverlay());

			remainingEnemyIcons.set(remainingEnemyIcons.size() - 1, (org.andengine.c.f.e)removeEntity(scene.a(LAYER_MAP), remainingEnemyIcons.getLast()  ) );				
			remainingEnemyIcons.removeLast();
		};

		// register update handlers to drive gameplay logic
		private void registerUpdateHandlers() {
		  // First arguments: 1 for ElapsedTimeHandler, 0.01f for popups, 0.015f for the slide
		  // handler, and 0.02f for player state, enemy updates, movement, pickups and bullets. The
		  // rest are 0.1f for auto-fire, cooldown and outcome checks, and 0.7f for spawning.
		  // updatePlayerState counts protection down by 0.02 per call, the value given to
		  // PlayerStateHandler.
		  scene.a(new org.andengine.b.b.c.b(1, true, new ElapsedTimeHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.01f, true, new SinglePlayerScorePopupUpdater(this)));
		  scene.a(new org.andengine.b.b.c.b(0.02f, true, new PlayerStateHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.1f, true, new SinglePlayerAutoFireHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.02f, true, new EnemyUpdateHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.02f, true, new EnemyMovementHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.7f, true, new SpawnTimerHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.02f, true, new PickupCheckHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.015f, true, new PlayerSlideHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.1f, true, new CooldownHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.02f, true, new BulletUpdateHandler(this)));
		  scene.a(new org.andengine.b.b.c.b(0.1f, true, new OutcomeCheckHandler(this)));
		};

		// manages the state of the player tank (respawn, protection, etc.)
		final void updatePlayerState() {
			// Moves the player through spawning (1), alive (2) and destroyed (3); nothing happens
			// while playerTank is null.
			if(playerTank != null) {
				switch(playerTank.getState()) {
				// spawn animation finished
				case 1: 
					// When the spawn overlay's a() turns false, it is swapped for a protection
					// overlay at the same 582, 675 spot, and a shield sprite is attached if the
					// tank carried one from config. Only then does the tank sprite go onto
					// LAYER_TANKS.
					if(playerTank.getOverlay() != null && playerTank.getOverlay().a() == false) {
						playerTank.setOverlay((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.getOverlay()));
						a_2 protection = new a_2(582, 675, textures.protectionTexture, activity.M());
						protection.a(50L);
						playerTank.setOverlay(protection);
						
						if(playerTank.hasShield()) {
							playerTank.shieldSprite = new a_2(-1, -1, textures.shieldTexture, activity.M());
							playerTank.shieldSprite.b(0);																	
							playerTank.getSprite().b(playerTank.shieldSprite);																																		
						}
						  
						scene.a(LAYER_TANKS).b(playerTank.getSprite());
						scene.a(LAYER_EFFECTS).b(playerTank.getOverlay());
						playerTank.setState(2);	
					}
					break;
					// alive: count down the spawn protection
				case 2:		               		
					// Protection falls by 0.02 per call, so the 15 from the case 6 bonus lasts 750
					// calls. At zero or below, the overlay is removed and the time is reset to
					// exactly 0.
					if(playerTank.getProtectionTime() > 0) {
						playerTank.setProtectionTime(playerTank.getProtectionTime() - 0.02f);
					}
					else {
						if(playerTank.getOverlay() != null) {
							playerTank.setOverlay((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.getOverlay()));											
							playerTank.setProtectionTime(0);

						}
					}		               		               			
					break;
					// destroyed: respawn or end the game
				case 3:		              			
					// Respawn waits for the explosion to finish and for every player shell to be
					// gone, since spawnPlayerTank replaces playerTank with a new object.
					if(playerTank.getOverlay() != null && playerTank.getOverlay().a() == false) {
						playerTank.setOverlay((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.getOverlay()));

					}
					if(playerTank.getOverlay() == null && playerTank.shells.size() == 0) {
						// With 0 lives left the game ends; otherwise the new tank gets one life
						// fewer. For example, dying with 3 respawns with 2, at level 0 and without
						// a shield.
						if(playerTank.getLives() == 0) {
							gameOver = true;
						}
						else {
							int lives = playerTank.getLives() - 1; 
							spawnPlayerTank(false);
							playerTank.setLives(lives);
							livesText.a(playerTank.getLives() + ""); 							 		
						}

					}		  							
					break;
				}
			}


		};

		// cycles through all active enemies to update AI, spawn effect
		final void updateEnemies() {
			// Runs from the tail because tanks in state 3 are removed from enemyTanks inside the
			// loop.
			for(int i = enemyTanks.size() - 1; i >= 0; i--) {			
				Tank enemy = enemyTanks.get(i);
				if(enemy != null) {
					switch(enemy.getState()) {

					  case 1: 
						// Waits for the spawn overlay's a() to turn false, then shows and
						// activates the tank; a missing overlay leaves the tank in state 1.
						if(enemy.getOverlay() == null || enemy.getOverlay().a())
							break;

						enemy.setOverlay( (a_2)removeEntity(scene.a(LAYER_EFFECTS), enemy.getOverlay()));																					

						scene.a(LAYER_TANKS).b(enemy.getSprite());

						enemy.setState(2);
						enemy.setActive(true);

						break;
						// enemy moves
					  case 2: 
						// Each call moves and turns the tank. When canFire allows, shouldEnemyFire
						// decides by chance whether a shell is made.
						if(enemy.getSprite() != null) {
						  enemy.move();
						  enemy.turn();
						  if(enemy.canFire()) {

							if(shouldEnemyFire()) {										
							  a_2 bullet = new a_2(0, 0, textures.bulletTexture, activity.M());

							  enemy.fire(bullet, config.difficulty);									  								  							 								 
							  try {
								scene.a(LAYER_EFFECTS).b(enemy.shell.getSprite());
							  } catch(Exception ex) { }	
							}
						  }						  							  
						}
						break;
						// enemy blown up
					  case 3: 
						enemy.setActive(false);

						// Points are given once, when the explosion's a() turns false, at the
						// explosion's centre; tanks killed by the destroy-all bonus give none.
						// enemy.getLevel() goes to addScore, so a level-4 tank gives 500 and
						// counts as a kill.
						if(enemy.getOverlay() != null && enemy.getOverlay().a() == false) {
						  float pX = enemy.getOverlay().k() + enemy.getOverlay().c() / 2;
						  float pY = enemy.getOverlay().m() + enemy.getOverlay().d() / 2;

						  if(enemy.killedByBonus == false) {
							addScore(pX, pY, enemy.getLevel(), false);
						  }

						  enemy.setOverlay((a_2)removeEntity(scene.a(LAYER_EFFECTS), enemy.getOverlay()));													  
						}

						// The tank leaves the list only when both its explosion and its shell are
						// gone. The level is complete when no icons remain and the list is empty.
						if(enemy.getOverlay() == null && enemy.shell == null) {
						  enemyTanks.remove(i);

						  if((remainingEnemyIcons == null || remainingEnemyIcons.size() == 0) && enemyTanks.size() == 0)
							  levelComplete = true;
						}
						break;
					}										                            		
				}
			}
		  };

		  // tick all projectile entities, advancing or despawning each one
		  final void updateBullets() {
			// Player shells run from the tail because exploded shells are removed here and
			// handleBulletHit may remove one too.
			if(playerTank != null && playerTank.shells != null) {

			  for(int index = playerTank.shells.size() - 1; index >= 0; index--) {
				if(playerTank.shells.get(index).isExploded() != true) {
				  int shellCount = playerTank.shells.size();
				  // check obstacles	
				  if(tryMoveBullet(playerTank.shells.get(index), index, 1 )) 
					playerTank.shells.get(index).move();
				  else if(playerTank.shells.size() == shellCount) { // a shell that met an enemy shell is gone already
					try {
					  float pX = playerTank.shells.get(index).getSprite().k();
					  float pY = playerTank.shells.get(index).getSprite().m();						  

					  playerTank.shells.get(index).setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.shells.get(index).getSprite()));
					  
					  // A stopped shell is replaced by a short explosion of frames 0 and 1 at 60
					  // each, which explodeShell places at the shell's old spot; any failure here
					  // is swallowed.
					  a_2 explosion = new a_2(0 , 0, textures.explosionTexture, activity.M());
					  explosion.a(new long[] {60, 60} ,0, 1, false);
					  playerTank.explodeShell(explosion, index, pX, pY);
					  scene.a(LAYER_EFFECTS).b(playerTank.shells.get(index).getSprite());						  
					  
					} catch (Exception e) { }
				  }
				} 
				else {						
				  // An exploded shell is removed once its sprite's a() turns false.
				  if(playerTank.shells.get(index).getSprite().a() == false) {
					playerTank.shells.get(index).setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.shells.get(index).getSprite()));
					playerTank.shells.remove(index);
				  }
				}
			  }
			}

			// Enemy shells run forward, since only an enemy's shell field is cleared here and the
			// tank list never changes.
			for(int index = 0; index < enemyTanks.size(); index++) {
			  Tank enemy = enemyTanks.get(index);
			  if(enemy != null && enemy.shell != null) {
				if(enemy.shell.isExploded() != true) {
				  // check obstacles
				  if(tryMoveBullet(enemy.shell, index, 2 )) 
					enemy.shell.move();
				  else {
					try {
					  float pX = enemy.shell.getSprite().k();
					  float pY = enemy.shell.getSprite().m();						  

					  enemy.shell.setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), enemy.shell.getSprite()));							  

					  a_2 explosion = new a_2(0 , 0, textures.explosionTexture, activity.M());
					  explosion.a(new long[] {60, 60} ,0, 1, false);
					  enemy.explodeShell(explosion, pX, pY);																																																							
					  scene.a(LAYER_EFFECTS).b(enemy.shell.getSprite());						  
					} catch(Exception ex) { }							  
				  }
				} else {						
				  if(enemy.shell.getSprite().a() == false) {
					enemy.shell.setSprite((a_2)removeEntity(scene.a(LAYER_EFFECTS), enemy.shell.getSprite()));
					enemy.shell = null;
				  }
				}
			  }										
			}

			// Once baseDestroyed is set, gameOver is set on every call, whether or not the calls
			// on baseSprite throw.
			if(baseDestroyed) {
			  try {
				if(((a_2)baseSprite.a(0)).a() == false)
					((a_2)baseSprite.a(0)).E();
				baseSprite.u();
				gameOver = true;
			  } catch (Exception xe) {								
				gameOver = true;
			  }					
			}
		  };

		  // returns true if the enemy should open fire this tick
		  private boolean shouldEnemyFire() {
			// Fires with a chance of 1 in odds, where odds is 70, 55 or 40 by difficulty minus
			// loopCount / 2 in integer division. loopCount 5 on easy therefore gives 1 in 68.
			int roll = 0;
			int odds = 0;

			if(config.difficulty == 0)
				odds = 70 - (config.loopCount / 2);   
			else if(config.difficulty == 1)
				odds = 55 - (config.loopCount / 2);   
			else
				odds = 40 - (config.loopCount / 2);   

			roll = random.nextInt(odds);				

			return roll == 0;
		  };

		  // handles an enemy shell hitting the player, also triggers death sequence
		  private void handlePlayerHit() {
			// When takeHit returns false, the hit does nothing but play the steel sound. After a
			// hit that lands, level -1 means the tank is destroyed; any other level means a shield
			// or a level was lost.
			if(playerTank.takeHit()) {
			  if(playerTank.getLevel() == -1) {
				// Any slide in progress is reset before the death sequence.
				slideDistance = 56f;
				sliding = false;
				playerTank.setState(3);

			    if(GameConfig.soundAllEnabled) {
			        hud.buzzBossSound.d();
			      }
			      
			      if(GameConfig.vibrateEnabled)
			        mainScene.b(500L);
				  				  				
				  // The protection overlay is cleared first so the explosion can take the overlay
				  // slot that updatePlayerState watches.
				  if(playerTank.getOverlay() != null)
					  playerTank.setOverlay((a_2)removeEntity(scene.a(LAYER_EFFECTS), playerTank.getOverlay()));
				  
			      a_2 explosion = new a_2(playerTank.getSprite().k() - 28, playerTank.getSprite().m() - 28, 
			          textures.explosionTexture, activity.M());

			      long frameDurations[] = { 60 , 70, 80, 80, 80, 80, 70, 60 };
			      int frameIndices[] = { 0, 1, 2, 3, 4, 5, 1, 0 };

			      explosion.a(frameDurations, frameIndices, false);													  						

			      playerTank.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), playerTank.getSprite()) );
			      playerTank.setOverlay(explosion);													
			      scene.a(LAYER_EFFECTS).b(playerTank.getOverlay());							
			      
			  }
			  else {
			  
			  if(GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }

			  // the shield absorbs the hit
			  if(playerTank.hasShield()) {
				// The shield absorbs the hit and its sprite is dropped; the tank sprite is not
				// rebuilt.
				playerTank.setShield(false);
								
				// remove shield sprite
				playerTank.getSprite().u();
				playerTank.shieldSprite.E();
				playerTank.shieldSprite = null;							
			  }
			  else
			  {

				// rebuild the sprite for the lowered tank level
				a_2 sprite = new a_2(playerTank.getSprite().k(), playerTank.getSprite().m(), textures.playerTankRegions.get(playerTank.getLevel()), activity.M());	
				sprite.b(playerTank.getSprite().S());														
				playerTank.setSprite((a_2)removeEntity(scene.a(LAYER_TANKS), playerTank.getSprite()) );
				playerTank.setSprite(sprite);
				scene.a(LAYER_TANKS).b(playerTank.getSprite());
				
				// A frozen player's blink from applyBonus was on the replaced sprite, so a
				// FrozenHitBlinkModifier is put on the new one.
				if(playerTank.frozenTime > 0) {
					org.andengine.c.a.k blink = new FrozenHitBlinkModifier(this, 
							  new org.andengine.c.a.a(0.12f, 1, 0), new org.andengine.c.a.a(0.12f, 0, 1)
							  );	
					blink.a(false);
					playerTank.getSprite().a(blink);
				}
			  }
			  }	  
			}
			else {
			  if(GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			  }			  										
			}
		  };      

		  // shows the destruction animation over the base
		  private void destroyBase() {
			// Runs only once: it sets baseDestroyed, which updateBullets turns into gameOver, and
			// gives baseSprite an explosion at -28, -28 with the same frames as a tank explosion.
			if(baseDestroyed == false) {
			  baseDestroyed = true;

			  a_2 explosion = new a_2(-28, -28, textures.explosionTexture, activity.M());		        			                		

			  long frameDurations[] = { 60 , 70, 80, 80, 80, 80, 70, 60 };
			  int frameIndices[] = { 0, 1, 2, 3, 4, 5, 1, 0 };

			  explosion.a(frameDurations, frameIndices, false);			             

			  baseSprite.b(explosion);				
			  scene.a(LAYER_MAP).c(baseSprite);
			  scene.a(LAYER_MAP).b(baseSprite);		          			              			                

			}
		};

		// fires a shell from the player tank
		final void playerFire() {
	      // canFire gates every shot. The newest shell is last in the list, so that is the one
	      // added to LAYER_EFFECTS.
	      if(playerTank.canFire()) {
	        if(GameConfig.soundAllEnabled) {
	          hud.shootSound.d();
	        }

	        a_2 bullet = new a_2(0, 0, textures.bulletTexture, activity.M());
	        playerTank.fire(bullet);
	        
			// show the newest shell on the effects layer
			try {        
				scene.a(LAYER_EFFECTS).b(playerTank.shells.get(playerTank.shells.size() - 1).getSprite());
			}					
			catch (Exception e) { }		            			            	        		        
	      }		
		};

		// spawn a random power-up somewhere in the arena
		private void spawnPowerUp() {
			// Types 0 to 7 are equally likely, and any power-up already on the field is removed
			// first.
			int bonusType = random.nextInt(8);

			boolean freeSpot = false;			
			if(powerUpSprite != null) {
				powerUpSprite = (a_2)removeEntity(scene.a(LAYER_SPRITES), powerUpSprite);				
			}

			powerUpSprite = new a_2(0, 0, textures.bonusTexture, activity.M());				
			powerUpSprite.b(bonusType);  

			org.andengine.c.a.k blink = new PowerUpBlinkModifier(this, 
					new org.andengine.c.a.a(0.12f, 1, 0), new org.andengine.c.a.a(0.12f, 0, 1)
					);	
			blink.a(false);
			powerUpSprite.a(blink);

			// randomly give the power up a new spawn point
			do {	              				  				
				// Cells 3 to 21 on both axes, so never the outer three rows or columns. The -1
				// shifts the sprite one pixel off the cell's corner; a roll of 0 gives 3*28+360-1
				// = 443.
				float pX = (random.nextInt(19) + 3) * 28 + 360 - 1;
				float pY = (random.nextInt(19) + 3) * 28 + 5 - 1;

				powerUpSprite.c(pX, pY);  				

				// New positions are drawn until the power-up touches neither the player sprite nor
				// any enemy sprite.
				freeSpot = true;
				if(playerTank != null && playerTank.getSprite() != null && powerUpSprite.a(playerTank.getSprite()))
					freeSpot = false;  				  						

				// check against enemy tanks
				if(freeSpot)
					for(int i = 0; i < enemyTanks.size(); i++) {
						Tank enemy = enemyTanks.get(i);

						if(freeSpot) 
							if(enemy.getSprite() != null && powerUpSprite.a(enemy.getSprite()))
								freeSpot = false;
					}	              					
			} while (freeSpot == false);	              				

			scene.a(LAYER_SPRITES).b(powerUpSprite);
		};
	

	/**
	 * Both state branches ask the activity for an interstitial. Open shows the banner and the
	 * intro, Running hides the banner and loads the level, and other states do nothing more.
	 */
	public void initScene() {
		activity.loadInterstitial();

		if(state == GameState.Open) {
			activity.showBanner();
			showIntro();
		}
		else if(state == GameState.Running) {
			activity.hideBanner();
			loadLevelData();
		}
	}
	
	/**
	 * Does nothing until elapsedTime reaches 3. From Running it stops input and music, sets Paused
	 * and builds either the screenshot dialog or the pause menu; from Paused it resumes unless
	 * keepPaused is set. shotTime is used only in the screenshot file name.
	 */
	public void togglePause(boolean keepPaused, String shotTime) {
		if(elapsedTime >= 3) { 
			if(state == GameState.Running) {				
				activity.showBanner();
				activity.gamePaused = true;
				hud.gameMusic.e();
				hud.moveMusic.e();
				hud.startGameSound.f();
				fireCooldown = -1;               		                	                                                    

				dpad.a(false);
				fireButton.a(false);

				state = GameState.Paused;
				if(screenshotReady) {	                	                	
					// The file shown and shared is TankHD_<shotTime>.png, in a folder named by
					// R.string.filename under the external storage directory.
					File cardDir = new File(Environment.getExternalStorageDirectory() 
							+ "/" + activity.getResources().getString(R.string.filename));

					String body = activity.getResources().getString(R.string.screenshot_save) + "\n" + cardDir.getAbsolutePath() + "/" +
							"\nTankHD_" + shotTime + ".png" + "\n" + activity.getResources().getString(R.string.screenshot_share);
					String filename = cardDir.getAbsolutePath() + "/TankHD_" + shotTime + ".png";

					panelTitle = new b_2(630, 115, textures.titleFont, activity.getResources().getString(R.string.screenshot_head),
							activity.M());	                        
					panelTitle.f(0.8f);
					panelTitle.c(300 - panelTitle.c() / 2, 12);
					panelTitle.a(0, 0, 0);                      				                        

					panelMessage = new b_2(630, 90, textures.titleFont, body, 
							activity.M());    

					panelMessage.f(0.7f);
					panelMessage.c(300 - panelMessage.c() / 2, 50);
					panelMessage.a(0, 0, 0);	
					org.andengine.opengl.c.c.d panelRegion = null;
					org.andengine.opengl.c.c.f shareRegion = null, closeRegion = null ;

					// from menu texture display screenshot information
					if(GameConfig.styleGame == 0) {		                		
						pauseOverlayRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());  
						pauseOverlayRect.a(0.52f, 0.52f, 0.52f); 
						pauseOverlayRect.h(0.9f);

						panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);
						shareRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 560, 402, 51, 2, 1);
						closeRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);	
						scene.a(LAYER_OVERLAY).b(pauseOverlayRect);	                                                 	       

					} 
					// from dual texture display screenshot information
					else
					{
						pauseOverlaySprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 738, 1298, 738)
								, activity.M());
						pauseOverlaySprite.h(0.9f);	

						panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);
						shareRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 560, 402, 51, 2, 1);
						closeRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);	
						scene.a(LAYER_OVERLAY).b(pauseOverlaySprite);	                                                 	       
					}


					// The panel starts at y -400 and is given -400 to 191 over 0.3f.
					menuPanel = new org.andengine.c.f.e(349, -400, panelRegion, activity.M());
					menuPanel.b(panelTitle);
					menuPanel.b(panelMessage);
					menuPanel.a(new org.andengine.c.a.h(0.3f, -400, 191));

					shareButton = new ScreenshotShareButton(this, 150 - shareRegion.b() / 2, 270, shareRegion
							, activity.M(), filename);
					closeButton = new ScreenshotCloseButton(this, 450 - closeRegion.b() / 2, 270, closeRegion
							, activity.M());


					menuPanel.b(shareButton);
					menuPanel.b(closeButton);



					scene.a(LAYER_OVERLAY).b(menuPanel);


					scene.a(shareButton);
					scene.a(closeButton);

				}
				else {

					if(GameConfig.soundAllEnabled) {
						hud.pauseSound.d();
					}					

					org.andengine.opengl.c.c.d quitRegion = null, retryRegion = null, resumeRegion = null;

					if(GameConfig.styleGame == 0) {		                		
						pauseOverlayRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());  
						pauseOverlayRect.a(0.52f, 0.52f, 0.52f); 
						pauseOverlayRect.h(0.9f);                                                   

						quitRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 0, 0, 160, 160);
						retryRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 160, 0, 160, 160);
						resumeRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 320, 0, 160, 160);	
						scene.a(LAYER_OVERLAY).b(pauseOverlayRect);	                                                 	       

					} else
					{
						pauseOverlaySprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 738, 1298, 738)
						, activity.M());
						pauseOverlaySprite.h(0.9f);		                	                	

						quitRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 0, 160, 160, 160);
						retryRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 160, 160, 160, 160);
						resumeRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 320, 160, 160, 160);		                	                	
						scene.a(LAYER_OVERLAY).b(pauseOverlaySprite);	                                                 		                	
					}

					// The buttons sit 180 apart at 394, 574 and 754, each with a longer first step
					// (0.2f, 0.3f, 0.4f) and a higher peak (1.1, 1.2, 1.3).
					quitButton = new PauseQuitButton(this, 394, 289, quitRegion, activity.M());
					retryButton = new RetryButton(this, 574, 289, retryRegion, activity.M());
					resumeButton = new PauseResumeButton(this, 754, 289, resumeRegion, activity.M());

					quitButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.2f, 0.5f, 1.1f), new org.andengine.c.a.j(0.1f, 1.1f, 1)));
					retryButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.3f, 0.5f, 1.2f), new org.andengine.c.a.j(0.1f, 1.2f, 1)));
					resumeButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.4f, 0.5f, 1.3f), new org.andengine.c.a.j(0.1f, 1.3f, 1)));

					scene.a(LAYER_OVERLAY).b(quitButton);
					scene.a(LAYER_OVERLAY).b(retryButton);
					scene.a(LAYER_OVERLAY).b(resumeButton);


					scene.a(quitButton);
					scene.a(retryButton);
					scene.a(resumeButton);                	                	

				}

			}
			else if(state == GameState.Paused && keepPaused == false) {       
				activity.gamePaused = false;

				if(GameConfig.soundAllEnabled && GameConfig.soundGameEnabled) {
					hud.gameMusic.d();
				}									

				dpad.a(true);
				fireButton.a(true);

				// disposeScene runs while state is still Paused, so it picks
				// releasePausedResources; state becomes Running only afterwards.
				disposeScene();            			

				state = GameState.Running;      			
			}
		}        		
	}
	
	// the back key works as the pause button
	@Override
	public void onBack() {
		// Passing keepPaused false lets the same key pause a running game and resume a paused one.
		togglePause(false, "");
	}

	public void showIntro() {
		showStageTitle();
	}

	/**
	 * stageNumber counts from 1, so stage n reads index n - 1 of stageMaps in mode 1 or of myMaps
	 * otherwise. tileMap must be parsed before createMapTextures, the side panel must exist before
	 * spawnEnemyTank takes icons, and the handlers are registered last, after all level objects
	 * are built.
	 */
	public void loadLevelData() {
		if(isCustomMap) {
			tileMap = TankUtils.parseCellGrid(customMapName);
		}
		else {
			if(config.mode == 1) 
				tileMap = TankUtils.parseCellGrid(GameConfig.stageMaps.get(config.stageNumber - 1).getMapData());            
			else            
				tileMap = TankUtils.parseCellGrid(GameConfig.myMaps.get(config.stageNumber - 1).getMapData()); 
		}

		createMapTextures(); 
		createSidePanel();
		createTouchControls();
		createHud();

		spawnPlayerTank(true);			
		registerUpdateHandlers();
	}

	/**
	 * Win and GameOver free the running level as well as their own panels; with any other state
	 * nothing is released.
	 */
	public void disposeScene() {
		if(state == GameState.Open) {
			releaseOpenResources();
		}
		else if(state == GameState.Running) {	                  		
			releaseRunningResources();
		}
		else if(state == GameState.Paused) {
			releasePausedResources();
		}
		else if(state == GameState.GameOver) {
			releaseRunningResources();
			releaseGameOverResources(); 			  		                  		
		}
		else if(state == GameState.Win) {
			releaseRunningResources();
			releaseWinResources(); 			  		                  		
		}
	}
	
	/**
	 * Stops input and music and rates the run with getStarRating(difficulty, elapsedTime). It then
	 * builds the win panel with stars, sparks and an ExitButton, starts a ScoreCountdownHandler at
	 * 0.1f, and saves last, after starCount is set, because the stage record uses it.
	 */
	public void showWinScreen() {
		activity.showBanner();        

		finishTime = elapsedTime;		         											      
		
		// bonusTime is 80, 95 or 110 by difficulty and is shown formatted next to the finish time.
		if(config.difficulty == 0)
			bonusTime = 80;
		else if(config.difficulty == 1)
			bonusTime = 95;
		else if(config.difficulty == 2)
			bonusTime = 110;
		
		config.won = true;
		
		timeSuffix += "   -   " + TankUtils.formatTime(finishTime);
		scorePrefix = "Score :  ";

		dpad.a(false);
		fireButton.a(false);
		
				
		hud.gameMusic.e();
		hud.moveMusic.e();
		
		config.starCount = TankUtils.getStarRating(config.difficulty, elapsedTime);

		panelTitle = new b_2(630, 115, textures.titleFont, activity.getResources().getString(R.string.win_head),
				activity.M());	                        
		panelTitle.f(0.8f);
		panelTitle.c(300 - panelTitle.c() / 2, 15);
		panelTitle.a(0, 0, 0);

		panelMessage = new b_2(630, 90, textures.titleFont, TankUtils.formatTime(bonusTime) + timeSuffix, 
				activity.M());    

		panelMessage.c(300 - panelMessage.c() / 2, 110);
		panelMessage.a(0, 0, 0);

		panelMessage.a(new org.andengine.c.a.j(0.3f, 1.1f, 0.8f));

		// The panel shows the score minus the 21 offset, so 3521 shows as 3500.
		scoreText = new b_2(630, 150, textures.titleFont, scorePrefix + (score - 21) + "", 20, 
				activity.M());

		scoreText.c(300 - scoreText.c() / 2, 170);
		scoreText.a(0, 0, 0);

		scoreText.a(new org.andengine.c.a.j(0.3f, 1.1f, 0.8f));
		org.andengine.opengl.c.c.d panelRegion = null;
		org.andengine.opengl.c.c.f exitRegion = null;
		

		if(GameConfig.styleGame == 0) {		                		
			pauseOverlayRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());  
			pauseOverlayRect.a(0.52f, 0.52f, 0.52f); 
			pauseOverlayRect.h(0.9f);

			panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);		                		
			exitRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);
			scene.a(LAYER_OVERLAY).b(pauseOverlayRect);	                                                 	       

		} 
		else
		{
			pauseOverlaySprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 738, 1298, 738)
			, activity.M());
			pauseOverlaySprite.h(0.9f);

			panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);		                		
			exitRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);		
			scene.a(LAYER_OVERLAY).b(pauseOverlaySprite);	                                                     	       
		}


		menuPanel = new org.andengine.c.f.e(349, -400, panelRegion, activity.M());
		menuPanel.b(panelTitle);
		menuPanel.a(new org.andengine.c.a.h(0.5f, -400, 191));

		closeButton = new ExitButton(this, 300 - exitRegion.b() / 2, 280, exitRegion
				, activity.M());

		starOne = new a_2(38, 23, textures.starRegion, activity.M());
		starTwo = new a_2(81, 23, textures.starRegion, activity.M());
		starThree = new a_2(124, 23, textures.starRegion, activity.M());

		menuPanel.b(starOne);
		menuPanel.b(starTwo);
		menuPanel.b(starThree);

		scene.a(LAYER_OVERLAY).b(menuPanel);

		sparkOne = new SparkParticleSystem(new org.andengine.c.b.a.d(38, 23, 20) , 50, 50, 50, textures.sparkTexture, activity.M());  
		sparkTwo = new SparkParticleSystem(new org.andengine.c.b.a.d(82, 23, 20) , 50, 50, 50, textures.sparkTexture, activity.M());  
		sparkThree = new SparkParticleSystem(new org.andengine.c.b.a.d(126, 23, 20) , 50, 50, 50, textures.sparkTexture, activity.M());    

		sparkOne.setColors(org.andengine.f.d.a.d, org.andengine.f.d.a.g, 0.5f);
		sparkTwo.setColors(org.andengine.f.d.a.d, org.andengine.f.d.a.g, 0.5f);
		sparkThree.setColors(org.andengine.f.d.a.d, org.andengine.f.d.a.g, 0.5f);

		scene.a(new org.andengine.b.b.c.b(0.1f, true, new ScoreCountdownHandler(this)));

		saveProgress();
	}
	
	/**
	 * Same layout as the win screen but with zero stars, won set to false and no sparks. A
	 * GameOverExitButton is added to the panel and registered, and a GameOverRevealHandler at 0.1f
	 * takes the place of the score countdown.
	 */
	public void showGameOverScreen() {
		activity.showBanner();

		finishTime = elapsedTime;		              														
		
		if(config.difficulty == 0)
			bonusTime = 80;
		else if(config.difficulty == 1)
			bonusTime = 95;
		else if(config.difficulty == 2)
			bonusTime = 110;

		timeSuffix += "   -   " + TankUtils.formatTime(finishTime);
		scorePrefix = "Score :  ";

		dpad.a(false);
		fireButton.a(false);
		
				
		hud.gameMusic.e();
		hud.moveMusic.e();
		
		config.starCount = 0;    
		config.won = false;

		panelTitle = new b_2(630, 115, textures.titleFont, activity.getResources().getString(R.string.gameover_head),
				activity.M());	                        
		panelTitle.f(0.8f);
		panelTitle.c(300 - panelTitle.c() / 2, 15);
		panelTitle.a(0, 0, 0);

		panelMessage = new b_2(630, 90, textures.titleFont, TankUtils.formatTime(bonusTime) + timeSuffix, 
				activity.M());    

		panelMessage.c(300 - panelMessage.c() / 2, 110);
		panelMessage.a(0, 0, 0);

		panelMessage.a(new org.andengine.c.a.j(0.3f, 1.1f, 0.8f));

		scoreText = new b_2(630, 150, textures.titleFont, scorePrefix + (score - 21) + "", 
				activity.M());

		scoreText.c(300 - scoreText.c() / 2, 170);
		scoreText.a(0, 0, 0);

		scoreText.a(new org.andengine.c.a.j(0.3f, 1.1f, 0.8f));
		org.andengine.opengl.c.c.d panelRegion = null;
		org.andengine.opengl.c.c.f exitRegion = null;
		

		if(GameConfig.styleGame == 0) {		                		
			pauseOverlayRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());  
			pauseOverlayRect.a(0.52f, 0.52f, 0.52f); 
			pauseOverlayRect.h(0.9f);

			panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);		                		
			exitRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);
			scene.a(LAYER_OVERLAY).b(pauseOverlayRect);	                                                 	       

		} 
		else
		{
			pauseOverlaySprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 738, 1298, 738)
			, activity.M());
			pauseOverlaySprite.h(0.9f);

			panelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);		                		
			exitRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);		
			scene.a(LAYER_OVERLAY).b(pauseOverlaySprite);	                                                     	       
		}


		menuPanel = new org.andengine.c.f.e(349, -400, panelRegion, activity.M());
		menuPanel.b(panelTitle);
		menuPanel.a(new org.andengine.c.a.h(0.5f, -400, 191));

		closeButton = new GameOverExitButton(this, 300 - exitRegion.b() / 2, 280, exitRegion
				, activity.M());                 

		starOne = new a_2(38, 23, textures.starRegion, activity.M());
		starTwo = new a_2(81, 23, textures.starRegion, activity.M());
		starThree = new a_2(124, 23, textures.starRegion, activity.M());

		menuPanel.b(starOne);
		menuPanel.b(starTwo);
		menuPanel.b(starThree);
		menuPanel.b(closeButton);                 

		scene.a(LAYER_OVERLAY).b(menuPanel);

		scene.a(closeButton);
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new GameOverRevealHandler(this)));              	   

		saveProgress();
	}
		

}
