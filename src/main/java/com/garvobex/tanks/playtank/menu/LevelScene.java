/*
 * Runs a two-tank battle through a fixed order of calls. The constructor stores the record and
 * mission and adds LAYER_COUNT child layers; initScene shows the intro, whose 2-second timer runs
 * StartTimer; prepareLevel then builds the map from a stage map or level.tag, the panels and the
 * tanks; and startLevel registers the timers. On the host, each 0.02 s tick runs updateLevel and
 * updateBullets. Shots go through tryMoveBullet, which passes each cell to checkTileTarget and
 * tanks to handleBulletHit. tileGrid is the live map, and mapData, the untouched stage, is the
 * reference for the map diff that stateMessage sends and applyState rebuilds. Both scores start at
 * 21, and every display subtracts 21.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.Bullet;
import com.garvobex.tanks.playtank.battle.Decal;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.PlayerTank;
import com.garvobex.tanks.playtank.battle.Tank;
import com.garvobex.tanks.playtank.hud.BonusPopup;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.MissionGoal;
import com.garvobex.tanks.playtank.hud.ProtectedValue;
import com.garvobex.tanks.playtank.hud.SkillSlot;
import com.garvobex.tanks.playtank.hud.StageConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.util.LinkedList;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * The battle with two player tanks: the campaign mission (id 22: its goal, the bought items as skill buttons,
 * stars and coins) and the co-op battle over the two-player link (id 12: the host runs it and sends its state,
 * the guest sends its input and mirrors that state; both end on the two players' tally).
 */
public class LevelScene extends BattleScene {
	/**
	 * Only sendSyncMessage clears it, when the link reports it is disconnected, so the exit
	 * runnable is posted once.
	 */
	public boolean running = true; // cleared when the two-player link ends the battle

	/**
	 * These are indexes into the children the constructor adds in order, so every LAYER_ value has
	 * to stay below LAYER_COUNT.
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

	// the players' tanks: 0 the host's (or the only player's), 1 the guest's (or the second tank of a mission)
	public PlayerTank[] playerTanks = new PlayerTank[2];
	/**
	 * Has six slots, where a null slot is free. The slot index is also the enemy's position in the
	 * ';'-joined list of the state message.
	 */
	public Tank[] enemyTanks;
	// the enemies still to come, as their icons on the side panel
	public LinkedList<org.andengine.c.f.e> enemyReserve = new LinkedList<org.andengine.c.f.e>();

	// input: the guest's direction code (1 up, 2 down, 3 left, 4 right, N none) and the second tank's heading
	public String directionCode = "N";
	/**
	 * The second tank's heading: 0 for none, 1 to 4 as in the direction codes. It is set from the
	 * guest's input in co-op, and from player 0's heading in a two-tank mission.
	 */
	public int target = 0;
	public boolean holdingOne, holdingTwo;
	public float holdTimerOne = 56.0f, holdTimerTwo = 56.0f;
	/**
	 * fireCount is the guest's running total of presses, and remoteFires is the highest total the
	 * host has seen. The host fires once for each increase; for example, a jump from 3 to 5
	 * between reads fires only one shell.
	 */
	public int fireCount = 0, remoteFires = 0;
	/**
	 * Holds the text after the last '~' between calls to receive(), so a message that arrives
	 * split is completed on the next call.
	 */
	private String received = "";

	// the second tank of a mission: its respawn
	public boolean spawnedBonus, firstSpawn;
	public float shotDelay = 56.0f;
	public int bonusCount;

	// the base's steel walls (the shovel)
	private int baseWallLevel = 1;

	public boolean exitRequested, resumeRequested, canResume = true;
	/**
	 * Both start at 21, and every display subtracts 21, so the labels start at 0. For example, one
	 * type 2 kill takes scoreOne to 321, which shows as 300.
	 */
	public int scoreOne = 21, scoreTwo = 21;
	public String scorePrefix = "", remainingSuffix = "";
	public b_2 scoreLabel, remainingLabel;
	public int remainingPoints, minPoints;

	// the end panel
	public c_2 endPanel;
	// the side panel: the mission's goal counters and skill buttons
	public c_2 goalPanel;

	// the mission (null in co-op), its goal and counters
	StageConfig mission;
	/**
	 * Null in co-op. Every use of goal is behind !coop, or behind a mode check that only a mission
	 * passes.
	 */
	MissionGoal goal;
	/**
	 * The mission's position in campaignMissions. It shows as missionIndex + 1 and indexes
	 * profile.missions; it stays 0 in co-op.
	 */
	int missionIndex;
	LinkedList<BonusPopup> goalPopups = new LinkedList<BonusPopup>();
	LinkedList<SkillSlot> skills = new LinkedList<SkillSlot>();
	boolean failed = false;
	int tanksLost = 0;
	boolean coop;

	private org.andengine.b.a.a.a.e dpad;
	org.andengine.c.f.e fireButton, pauseButton;
	private a_2 baseSprite;
	private boolean baseDestroyed = false;
	private b_2 livesTextOne, livesTextTwo, stageText, pausedText;
	private org.andengine.c.c.b overlayRect;
	private LinkedList<c_2> pauseButtons = new LinkedList<c_2>();
	private LinkedList<a_2> remoteShells = new LinkedList<a_2>();
	private float playTime = 0;
	private int spawnCount = 0;
	private Random random = new Random();
	/**
	 * showTally can be reached from applyState, showWin and showGameOver, and this flag keeps it
	 * to one run.
	 */
	private boolean endShown = false;

	/**
	 * @param level the game record (co-op: the activity's coopConfig; a mission builds its own)
	 * @param mission the campaign mission, or null for co-op
	 * @param mode 1 this device runs the battle, 2 it is the guest of a co-op battle
	 */
	public LevelScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, BattleConfig level, StageConfig mission, int mode) {
		super(scene, engine, activity);
		this.level = level;
		this.mission = mission;
		this.mode = mode;
		// The mission argument alone decides the kind of battle, so the co-op path relies on
		// passing null.
		this.coop = mission == null;
		mapIndex = level.stageNumber;
		mapType = level.mode;
		if (mission != null) {
			goal = mission.getGoal();
			missionIndex = GameConfig.campaignMissions.indexOf(mission);
		}
		maxEnemies = level.maxActiveEnemies;
		// Always six slots, whatever maxActiveEnemies says; spawnEnemy applies that limit
		// separately.
		enemyTanks = new Tank[6];
		// The layers must exist before initScene, since showIntro already writes to LAYER_LOADING.
		for (int i = 0; i < LAYER_COUNT; i++) {
			scene.b(new org.andengine.c.a_2());
		}
		initScene();
	}

	/** A campaign mission: its record starts from the player's bought tank level and the setting's difficulty */
	public LevelScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, StageConfig mission) {
		this(scene, engine, activity, new BattleConfig(mission.getStage(), 21, boughtTankLevel(), GameConfig.levelGame, 2, false,
				GameConfig.playerName, 1), mission, 1);
	}

	private static int boughtTankLevel() {
		// Profiles are keyed by the upper-cased name. A missing profile or inventory gives level
		// 0, and the stored level is clamped to 0..3 because playerTankRegions holds four levels
		// per player; a stored 5 becomes 3.
		PlayerProfile profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());
		if (profile == null || profile.inventory == null) {
			return 0;
		}
		return Math.max(0, Math.min(3, profile.inventory.loadItemTank(GameConfig.playerName)));
	}

	// ------------------------------------------------------------------ start

	public void initScene() {
		// Only the Open state shows the intro, so calling this again later does nothing.
		if (state == GameState.Open) {
			showIntro();
		}
	}

	// The stage's title (and the mission's goal) before the battle
	private void showIntro() {
		if (GameConfig.soundAllEnabled) {
			hud.startGameSound.d();
		}
		// This grey cover and the texts on LAYER_LOADING stay until prepareLevel empties that
		// layer.
		org.andengine.c.c.b back = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());
		back.a(0.52f, 0.52f, 0.52f);
		scene.a(LAYER_LOADING).b(back);
		String title = coop ? activity.getResources().getString(R.string.stt_stage) + "   " + level.stageNumber
				: activity.getResources().getString(R.string.campaign) + "   " + (missionIndex + 1);
		b_2 titleText = new b_2(0, 0, textures.titleFont, title, activity.M());
		// 649 is half of the 1298-wide screen rectangle used for every full-screen cover.
		titleText.c(649 - titleText.c() / 2, 250);
		scene.a(LAYER_LOADING).b(titleText);
		if (!coop) {
			b_2 goalText = new b_2(0, 0, textures.textFont, TankUtils.getCampaignDescription(missionIndex, activity), activity.M());
			goalText.c(649 - goalText.c() / 2, 330);
			scene.a(LAYER_LOADING).b(goalText);
		}
		// Not repeating: after 2 seconds StartTimer runs once.
		scene.a(new org.andengine.b.b.c.b(2, false, new StartTimer(this)));
	}

	// Builds the map, the tanks, the controls and the side panels
	public void prepareLevel() {
		// The loading layer is emptied while mainScene.d() is locked, as the other scene changes
		// here are.
		mainScene.d().lock();
		scene.a(LAYER_LOADING).u();
		mainScene.d().unlock();
		// Stage maps are numbered from 1, so stage 1 reads index 0. Any other map type uses
		// level.tag, which must be a 676-character digit string like a stage map, because
		// stateMessage reads mapData the same way.
		if (mapType == 1) {
			mapData = GameConfig.stageMaps.get(mapIndex - 1).getMapData();
		} else {
			mapData = level.tag; // my maps: the host's, sent in its start message
		}
		tileGrid = TankUtils.parseCellGrid(mapData);
		org.andengine.c.c.b back = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());
		back.a(0.52f, 0.52f, 0.52f);
		// 728 is 26 × 28. The map's origin at x 360, y 5 is the offset every cell position adds
		// and every shell position subtracts.
		org.andengine.c.c.b border = new org.andengine.c.c.b(360, 5, 728, 728, activity.M());
		border.a(0, 0, 0);
		scene.a(LAYER_BACKGROUND).b(back);
		scene.a(LAYER_BACKGROUND).b(border);
		for (int row = 0; row < 26; row++) {
			for (int col = 0; col < 26; col++) {
				int type = tileGrid[row][col].getType();
				// Only the first type 9 cell found, scanning rows top-down, gets the base sprite.
				// baseTexture is 2 frames of 56, so the sprite covers 2 × 2 cells from that
				// corner.
				if (type == 9) {
					if (baseSprite == null) {
						// A cell's screen position is col × 28 + 360 and row × 28 + 5; for
						// example, row 24, column 12 gives (696, 677).
						baseSprite = new a_2(col * 28 + 360, row * 28 + 5, textures.baseTexture, activity.M());
						scene.a(LAYER_MAP).b(baseSprite);
					}
				} else if (type != 0) {
					showTile(row, col, type);
				}
			}
		}
		createSidePanel();
		createHud();
		// The second tank spawns in co-op with its own level and lives, and in a mission only
		// under the control-two-tanks goal, with player one's level and lives.
		if (mode == 1) {
			spawnPlayerTank(0, level.tankLevel, level.lives);
			if (coop) {
				spawnPlayerTank(1, level.tankLevelTwo, level.livesTwo);
			} else if (goal.isControlTwoTanks()) {
				spawnPlayerTank(1, level.tankLevel, level.lives);
			}
		} else {
			// The guest builds both tanks for display only, with no overlay and already in state
			// 2, using region 4 × p (level 0); applyState moves them and changes their frames.
			for (int p = 0; p < 2; p++) {
				a_2 sprite = new a_2(p == 0 ? 584 : 808, 677, textures.playerTankRegions.get(4 * p), activity.M());
				playerTanks[p] = new PlayerTank(sprite, null);
				playerTanks[p].setState(2);
				scene.a(LAYER_TANKS).b(sprite);
			}
			player = playerTanks[0];
		}
		createControls();
	}

	// Registers the battle's handlers and starts the music
	public void startLevel() {
		// Only the device running the battle simulates it. The 0.02 s period matches the 0.02 that
		// updateLevel adds to playTime and that protection time loses per tick.
		if (mode == 1) {
			scene.a(new org.andengine.b.b.c.b(0.02f, true, new LevelUpdateTimer(this)));
			scene.a(new org.andengine.b.b.c.b(0.02f, true, new BulletUpdater(this)));
			scene.a(new org.andengine.b.b.c.b(0.02f, true, new EnemyTankUpdater(this)));
			scene.a(new org.andengine.b.b.c.b(0.02f, true, new SecondTankUpdater(this)));
			scene.a(new org.andengine.b.b.c.b(0.02f, true, new TankMoveHandler(this)));
			scene.a(new org.andengine.b.b.c.b(0.7f, true, new EnemySpawnTimer(this)));
			scene.a(new org.andengine.b.b.c.b(0.1f, true, new BlinkTimerHandler(this)));
			scene.a(new org.andengine.b.b.c.b(0.1f, true, new GameEndTimer(this)));
			scene.a(new org.andengine.b.b.c.b(1, true, new ClockTimer(this)));
			scene.a(new org.andengine.b.b.c.b(0.01f, true, new ScorePopupUpdater(this)));
			scene.a(new org.andengine.b.b.c.b(0.1f, true, new SkillCooldownHandler(this)));
		}
		// Registered on both devices and in missions too, since sendSyncMessage also carries out
		// an exit asked for on the pause panel.
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new StateSyncHandler(this)));
		if (coop) {
			scene.a(new org.andengine.b.b.c.b(0.1f, true, new InputSyncHandler(this)));
		}
		// The skill buttons only come alive now, after the map and tanks exist.
		for (SkillSlot slot : skills) {
			slot.setActive(true);
		}
	}

	// ------------------------------------------------------------------ building

	private void showTile(int row, int col, int type) {
		// Types 0, 9 and anything unlisted get no sprite here. Types 11 to 18 are the brick
		// remnants, whose textures follow the names of their parts.
		org.andengine.opengl.c.c.b region;
		switch (type) {
		case 1: region = textures.brickTexture; break;
		case 2: region = textures.tileRegion2; break;
		case 3: region = textures.tileRegion3; break;
		case 4: region = textures.tileRegion4; break;
		case 5: region = textures.steelTexture; break;
		case 11: region = textures.brickTopTexture; break;
		case 12: region = textures.brickBottomTexture; break;
		case 13: region = textures.brickLeftTexture; break;
		case 14: region = textures.brickRightTexture; break;
		case 15: region = textures.brickTopLeftTexture; break;
		case 16: region = textures.brickTopRightTexture; break;
		case 17: region = textures.brickBottomLeftTexture; break;
		case 18: region = textures.brickBottomRightTexture; break;
		default: region = null;
		}
		if (region != null) {
			tileGrid[row][col].setSprite(new org.andengine.c.f.e(col * 28 + 360, row * 28 + 5, region, activity.M()));
			// grass covers the tanks
			scene.a(type == 2 ? LAYER_SPRITES : LAYER_MAP).b(tileGrid[row][col].getSprite());
		}
	}

	// Changes a map cell's type and replaces its sprite
	private void setTileType(int row, int col, int type) {
		tileGrid[row][col].setType(type);
		// The old sprite is taken off LAYER_MAP before showTile puts up the new one, so a cell
		// never keeps two sprites on that layer.
		tileGrid[row][col].setSprite((org.andengine.c.f.e) removeEntity(scene.a(LAYER_MAP), tileGrid[row][col].getSprite()));
		showTile(row, col, type);
	}

	// The enemies to come, the lives, the stage, and the mission's goal counters and skill buttons
	private void createSidePanel() {
		// Co-op takes its enemy count from the stage limit for the difficulty, and a mission takes
		// the mission's own count; one icon is added per enemy.
		int count = coop ? TankUtils.getStageLimit(1, level.difficulty) : mission.getEnemyCount();
		org.andengine.opengl.c.c.d icon = org.andengine.opengl.c.c.e.a(textures.enemyIconTexture, 0, 0, 28, 28);
		for (int i = 0; i < count; i++) {
			// Four icons per row, 36 apart, with rows 40 apart; for example, i = 5 lands at (1161,
			// 120). spawnEnemy removes them from the end.
			org.andengine.c.f.e sprite = new org.andengine.c.f.e(1125 + (i % 4) * 36, 80 + (i / 4) * 40, icon, activity.M());
			enemyReserve.add(sprite);
			scene.a(LAYER_MAP).b(sprite);
		}
		org.andengine.c.f.e livesOne = new org.andengine.c.f.e(20, 110, org.andengine.opengl.c.c.e.a(textures.badgeTexture, 60, 0, 56, 56), activity.M());
		livesTextOne = new b_2(30, 13, textures.digitFont, level.lives + "", 2, activity.M());
		livesOne.b(livesTextOne);
		scene.a(LAYER_HUD).b(livesOne);
		if (coop) {
			org.andengine.c.f.e livesTwo = new org.andengine.c.f.e(20, 180, org.andengine.opengl.c.c.e.a(textures.badgeTexture, 60, 0, 56, 56), activity.M());
			livesTextTwo = new b_2(30, 13, textures.digitFont, level.livesTwo + "", 2, activity.M());
			livesTwo.b(livesTextTwo);
			scene.a(LAYER_HUD).b(livesTwo);
		}
		org.andengine.c.f.e stagePanel = new org.andengine.c.f.e(20, 250, org.andengine.opengl.c.c.e.a(textures.badgeTexture, 0, 0, 60, 56), activity.M());
		stageText = new b_2(10, 40, textures.digitFont, (coop ? level.stageNumber : missionIndex + 1) + "", 3, activity.M());
		stagePanel.b(stageText);
		scene.a(LAYER_HUD).b(stagePanel);
		goalPanel = new org.andengine.c.a_2();
		scene.a(LAYER_HUD).b(goalPanel);
		// Co-op and the guest have no goal counters, no time limit and no skill buttons.
		if (coop || mode != 1) {
			return;
		}
		// the goal: one counter for each goal set
		float y = 330;
		// The array index is the BonusPopup type: 0 counts any enemy, and 1 to 5 count enemy types
		// 0 to 4 (wantedType subtracts 1). Only counters above 0 get a popup, each 70 below the
		// last; the first two sit at y 330 and 400.
		int[] kills = { goal.getKillEnemies(), goal.getKillType1(), goal.getKillType2(), goal.getKillType3(), goal.getKillType4(), goal.getKillType5() };
		for (int type = 0; type < 6; type++) {
			if (kills[type] > 0) {
				addGoalPopup(new BonusPopup(1190, y, type, goal.getFinishMode(), kills[type], this));
				y += 70;
			}
		}
		// The no-kill popup, type 6, takes the y just below the last counter.
		if (goal.getNoKill() > 0) {
			addGoalPopup(new BonusPopup(1190, y, 6, 0, 0, this));
		}
		if (goal.getTimeLimit() > 0) {
			countingDown = true;
			clockSeconds = goal.getTimeLimit();
		}
		// the bought items: grenade, shovel, helmet and clock
		PlayerProfile profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());
		ItemInventory items = profile == null ? null : profile.inventory;
		if (items != null) {
			int[] counts = { items.loadItemGrenade(GameConfig.playerName), items.loadItemShovel(GameConfig.playerName),
					items.loadItemHelmet(GameConfig.playerName), items.loadItemClock(GameConfig.playerName) };
			int[] columns = { 4, 5, 2, 3 }; // their pictures in items.png, as the shop cuts them
			for (int i = 0; i < 4; i++) {
				// two by two top left, clear of the d-pad and the fire button on either side and at any size (the pad reaches up to y 334)
				SkillSlot slot = new SkillSlot(83 + i % 2 * 110, 93 + i / 2 * 110, 83 + i % 2 * 110, 93 + i / 2 * 110, 50, columns[i], Math.max(0, counts[i]), this);
				skills.add(slot);
				scene.a(LAYER_HUD).b(slot.sprite);
				mainScene.a(slot.sprite);
			}
		}
	}

	private void addGoalPopup(BonusPopup popup) {
		goalPopups.add(popup);
		// A popup shows its label when it has one, and its icon otherwise.
		goalPanel.b(popup.label != null ? popup.label : popup.iconSprite);
	}

	// The clock, the score and the pause button
	private void createHud() {
		timeText = new b_2(185, 17, textures.digitFont, TankUtils.formatTime(clockSeconds), 6, activity.M());
		scene.a(LAYER_HUD).b(timeText);
		scoreLabel = new b_2(1110, 17, textures.digitFont, "0", 8, activity.M());
		scene.a(LAYER_HUD).b(scoreLabel);
		pauseButton = new BattlePauseButton(this, 20, 20, org.andengine.opengl.c.c.e.a(textures.hudTexture, 0, 0, 50, 50), activity.M());
		scene.a(LAYER_HUD).b(pauseButton);
		mainScene.a(pauseButton);
	}

	// The d-pad and the fire button, where the settings put them
	private void createControls() {
		org.andengine.opengl.c.c.d padRegion = org.andengine.opengl.c.c.e.a(textures.controlTexture, 2, 2, 256, 256);
		org.andengine.opengl.c.c.d knobRegion = org.andengine.opengl.c.c.e.a(textures.controlTexture, 262, 2, 128, 128);
		float xD, yD, xF, yF;
		// Setting 0 puts the pad on the left and the fire button on the right, and any other value
		// swaps them. With controlSize 1 and setting 0: xD 20, yD 462, xF 1127.2, yF 547.2.
		if (GameConfig.controlPosition == 0) {
			xD = 20 + (GameConfig.controlSize * 128) - 128;
			xF = 1268 - ((GameConfig.controlSize + 0.2f) * 64) - 64;
		} else {
			xD = 1278 - (GameConfig.controlSize * 128) - 128;
			xF = 30 + ((GameConfig.controlSize + 0.2f) * 64) - 64;
		}
		yD = 718 - (GameConfig.controlSize * 128) - 128;
		yF = 688 - ((GameConfig.controlSize + 0.2f) * 64) - 64;
		dpad = new org.andengine.b.a.a.a.e(xD, yD, activity.camera, padRegion, knobRegion, 0.02f, activity.M(), new ControlListener(this));
		dpad.a().f(GameConfig.controlSize);
		dpad.b().f(GameConfig.controlSize);
		dpad.a().h(GameConfig.controlAlpha);
		dpad.b().h(GameConfig.controlAlpha);
		fireButton = new BattleFireButton(this, xF, yF, knobRegion, activity.M());
		// The fire button is drawn 0.2 larger than the pad, and the same controlSize + 0.2 already
		// went into its position.
		fireButton.f(GameConfig.controlSize + 0.2f);
		fireButton.h(GameConfig.controlAlpha);
		scene.a(LAYER_HUD).b(fireButton);
		scene.a(dpad);
		mainScene.a(fireButton);
	}

	/**
	 * Player 0 starts at x 584 and player 1 at 808, both at y 677. The tank's sprite is not
	 * attached here; updatePlayerTank attaches it once the spawn overlay's animation ends. A
	 * respawn calls this again and replaces the array entry.
	 */
	private void spawnPlayerTank(int p, int tankLevel, int tankLives) {
		float x = p == 0 ? 584 : 808;
		a_2 sprite = new a_2(x, 677, textures.playerTankRegions.get(tankLevel + 4 * p), activity.M());
		a_2 shield = new a_2(x - 2, 675, textures.spawnTexture, activity.M());
		shield.a(100L, 5);
		PlayerTank tank = new PlayerTank(sprite, shield);
		tank.setLevel(tankLevel);
		tank.setLives(tankLives);
		scene.a(LAYER_EFFECTS).b(tank.getOverlay());
		playerTanks[p] = tank;
		if (p == 0) {
			player = tank;
		}
	}

	// ------------------------------------------------------------------ running

	// One tick of the battle on the device that runs it
	public void updateLevel() {
		// Each call counts as one 0.02 s tick, and elapsedTime keeps the whole seconds that
		// togglePause checks.
		playTime += 0.02f;
		elapsedTime = (int) playTime;
		for (int p = 0; p < 2; p++) {
			updatePlayerTank(p);
		}
		updateEnemies();
		enemies = TankUtils.toList(enemyTanks);
		// In a two-tank mission the second tank follows player 0's heading while that tank moves,
		// and stops otherwise.
		if (!coop && goal.isControlTwoTanks() && playerTanks[0] != null) {
			target = playerTanks[0].isMoving() ? playerTanks[0].getDirection() : 0;
		}
		// the end
		boolean playersOut = isOut(0) && (playerTanks[1] == null || isOut(1) || !coop);
		// Losses are tested first, so a base lost on the same tick as the winning kill is a loss.
		// goalsMet already sets starsEarned to at least 1 whenever it returns true. A mission
		// whose enemies are all gone without meeting its goals is also a loss. These flags are
		// only ever set here.
		if (baseDestroyed || playersOut || failed || timeExpired) {
			lossPending = true;
		} else if (coop ? goalsMet() : goalsMet() && starsEarned > 0) {
			winPending = true;
		} else if (!coop && enemyReserve.isEmpty() && enemies.isEmpty()) {
			lossPending = true;
		}
	}

	private boolean isOut(int p) {
		return playerTanks[p] == null || playerTanks[p].getState() == 4;
	}

	// a player tank: spawning, protected, destroyed (then respawned while lives last)
	private void updatePlayerTank(int p) {
		// States: 1 spawning, 2 in play, 3 destroyed, 4 out for good.
		PlayerTank tank = playerTanks[p];
		if (tank == null) {
			return;
		}
		switch (tank.getState()) {
		case 1:
			// The overlay counts as finished once a() returns false. The spawn overlay is swapped
			// for the protection one, and the tank's sprite only now joins LAYER_TANKS.
			if (tank.getOverlay() != null && !tank.getOverlay().a()) {
				tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
				a_2 protection = new a_2(tank.getSprite().k() - 2, tank.getSprite().m() - 2, textures.protectionTexture, activity.M());
				protection.a(50L);
				tank.setOverlay(protection);
				scene.a(LAYER_TANKS).b(tank.getSprite());
				scene.a(LAYER_EFFECTS).b(tank.getOverlay());
				tank.setState(2);
			}
			break;
		case 2:
			if (tank.getProtectionTime() > 0) {
				// Protection drains 0.02 per tick, so the helmet's 10 lasts 500 ticks.
				tank.setProtectionTime(tank.getProtectionTime() - 0.02f);
			} else if (tank.getOverlay() != null) {
				tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
				tank.setProtectionTime(0);
			}
			break;
		case 3:
			if (tank.getOverlay() != null && !tank.getOverlay().a()) {
				tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
			}
			// The respawn waits until the explosion is gone and the destroyed tank has no shells
			// left. In a mission, a tank with 0 lives uses one bought life, which respawns it with
			// 0 lives; otherwise a tank with 2 lives comes back at level 0 with 1.
			if (tank.getOverlay() == null && tank.shells.size() == 0) {
				int left = tank.getLives();
				if (left == 0 && !coop && useLifeItem()) {
					left = 1;
				}
				if (left == 0) {
					tank.setState(4);
				} else {
					spawnPlayerTank(p, 0, left - 1);
				}
				refreshValues();
			}
			break;
		}
	}

	// a mission's player out of lives uses a bought extra life
	private boolean useLifeItem() {
		// Takes one from the stored count and returns false, leaving the store alone, when there
		// is no profile, no inventory, or none left.
		PlayerProfile profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());
		if (profile == null || profile.inventory == null) {
			return false;
		}
		int count = profile.inventory.loadItemLife(GameConfig.playerName);
		if (count <= 0) {
			return false;
		}
		profile.inventory.saveItemLife(GameConfig.playerName, count - 1);
		return true;
	}

	// the enemies: spawning, moving and firing, destroyed
	public void updateEnemies() {
		for (int i = 0; i < enemyTanks.length; i++) {
			Tank tank = enemyTanks[i];
			if (tank == null) {
				continue;
			}
			switch (tank.getState()) {
			case 1:
				if (tank.getOverlay() != null && !tank.getOverlay().a()) {
					tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
					scene.a(LAYER_TANKS).b(tank.getSprite());
					tank.setState(2);
					tank.setActive(true);
				}
				break;
			case 2:
				if (tank.getSprite() != null) {
					tank.move();
					tank.turn();
					// A tank fires with chance 1 in (55 − 15 × difficulty): 1/55 at difficulty 0
					// and 1/25 at difficulty 2. Random.nextInt needs a positive bound, so
					// difficulty has to stay below 4.
					if (tank.canFire() && random.nextInt(55 - 15 * level.difficulty) == 0) {
						tank.fire(new a_2(0, 0, textures.bulletTexture, activity.M()), level.difficulty);
						scene.a(LAYER_EFFECTS).b(tank.shell.getSprite());
					}
				}
				break;
			case 3:
				tank.setActive(false);
				if (tank.getOverlay() != null && !tank.getOverlay().a()) {
					tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
				}
				// The slot is freed only after both the explosion and the tank's last shell are
				// gone, so a reused slot never inherits a shell that is still flying.
				if (tank.getOverlay() == null && tank.shell == null) {
					enemyTanks[i] = null;
				}
				break;
			}
		}
	}

	// An enemy from one of the three places at the top, of a type the stage (or the mission's goal) calls for
	public void spawnEnemy() {
		int slot = TankUtils.findFreeSlot(enemyTanks);
		// Spawns only with a free slot, an icon left in the reserve, and fewer active enemies than
		// maxActiveEnemies.
		if (slot == -1 || enemyReserve.isEmpty() || TankUtils.toList(enemyTanks).size() >= level.maxActiveEnemies) {
			return;
		}
		// The first three spawns use places 0, 1 and 2 in turn, and later ones pick at random. The
		// x positions are 360, 696 and 1032, and the last ends at 1088, the map's right edge.
		int place = spawnCount < 3 ? spawnCount : random.nextInt(3);
		spawnCount++;
		int type = random.nextInt(4);
		int wanted = wantedType();
		// Half the time, the type still needed by the mission's goal replaces the random 0 to 3;
		// only this path can produce type 4.
		if (wanted >= 0 && random.nextInt(2) == 0) {
			type = wanted;
		}
		// For example, a type 1 tank at difficulty 2 gets 4.6 + 0.2 = 4.8.
		float speed = type == 1 ? 4.6f : type == 0 ? 2.6f : 3.2f;
		speed += 0.1f * level.difficulty;
		// Types 3 and 4 always get armor 3; the others get 0 or 1.
		int armor = type == 3 || type == 4 ? 3 : random.nextInt(2);
		a_2 sprite = new a_2(place * 12 * 28 + 360, 5, textures.enemyTankRegions.get(type), activity.M());
		sprite.b(8);
		a_2 shadow = new a_2(place * 12 * 28 + 360 - 2, 3, textures.spawnTexture, activity.M());
		shadow.a(100L, 5);
		enemyTanks[slot] = new Tank(sprite, shadow, type, armor, speed, level.difficulty);
		scene.a(LAYER_EFFECTS).b(shadow);
		enemyReserve.removeLast().E();
	}

	// the enemy type (0..4) a mission still needs kills of, or -1
	private int wantedType() {
		// Returns the first counter for a specific type with kills left. A type 0 counter (any
		// enemy) never steers the choice.
		for (BonusPopup popup : goalPopups) {
			if (popup.getType() >= 1 && popup.getType() <= 5 && popup.count > 0) {
				return popup.getType() - 1;
			}
		}
		return -1;
	}

	// the shells: moving, hitting the map, the tanks and each other
	public void updateBullets() {
		for (int p = 0; p < 2; p++) {
			PlayerTank tank = playerTanks[p];
			if (tank == null) {
				continue;
			}
			// The loop runs backwards because removeShell and shells.remove take entries out by
			// index during it.
			for (int index = tank.shells.size() - 1; index >= 0; index--) {
				Bullet shell = tank.shells.get(index);
				if (!shell.isExploded()) {
					if (tryMoveBullet(shell, index, 1, p)) {
						shell.move();
					} else if (index < tank.shells.size() && tank.shells.get(index) == shell) {
						float x = shell.getSprite().k(), y = shell.getSprite().m();
						shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), shell.getSprite()));
						a_2 blast = new a_2(0, 0, textures.explosionTexture, activity.M());
						blast.a(new long[] { 60, 60 }, 0, 1, false);
						tank.explodeShell(blast, index, x, y);
						scene.a(LAYER_EFFECTS).b(blast);
					}
				} else if (!shell.getSprite().a()) {
					shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), shell.getSprite()));
					tank.shells.remove(index);
				}
			}
		}
		for (int i = 0; i < enemyTanks.length; i++) {
			Tank tank = enemyTanks[i];
			if (tank == null || tank.shell == null) {
				continue;
			}
			if (!tank.shell.isExploded()) {
				if (tryMoveBullet(tank.shell, i, 2, 0)) {
					tank.shell.move();
				} else if (tank.shell != null) {
					float x = tank.shell.getSprite().k(), y = tank.shell.getSprite().m();
					tank.shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.shell.getSprite()));
					a_2 blast = new a_2(0, 0, textures.explosionTexture, activity.M());
					blast.a(new long[] { 60, 60 }, 0, 1, false);
					tank.explodeShell(blast, x, y);
					scene.a(LAYER_EFFECTS).b(blast);
				}
			} else if (!tank.shell.getSprite().a()) {
				tank.shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.shell.getSprite()));
				tank.shell = null;
			}
		}
	}

	// Tries to advance a shell one step; false when it hit something
	private boolean tryMoveBullet(Bullet shell, int i, int whichTank, int p) {
		boolean canMove = true;
		// Positions are made relative to the map's origin. A shell is 16 pixels square, and its
		// inner span from +3 to +13 picks the two cells its leading edge enters. For example, a
		// shell moving up at eX 100, eY 50 with speed 8 reaches nextY 42, which means row 1 and
		// columns 3 and 4.
		float eX = shell.getSprite().k() - 360;
		float eY = shell.getSprite().m() - 5;
		int c1, c2, r1, r2;
		int part1, part2;
		switch (shell.getDirection()) {
		case 1: {
			float nextY = eY - shell.getSpeed();
			if (nextY < 0) {
				return false;
			}
			c1 = (int) ((eX + 3) / 28);
			c2 = (int) ((eX + 13) / 28);
			r1 = r2 = (int) (nextY / 28);
			part1 = 3;
			part2 = 4;
			break;
		}
		case 2: {
			float nextY = eY + 16 + shell.getSpeed();
			c1 = (int) ((eX + 3) / 28);
			c2 = (int) ((eX + 13) / 28);
			// A leading edge that lands exactly on a cell border stays in the earlier row; nextY
			// 56 gives row 1, not 2.
			r1 = r2 = (int) (nextY / 28) - (nextY % 28 == 0 ? 1 : 0);
			part1 = 3;
			part2 = 4;
			break;
		}
		case 3: {
			float nextX = eX - shell.getSpeed();
			if (nextX < 0) {
				return false;
			}
			c1 = c2 = (int) (nextX / 28);
			r1 = (int) ((eY + 3) / 28);
			r2 = (int) ((eY + 13) / 28);
			part1 = 1;
			part2 = 2;
			break;
		}
		case 4: {
			float nextX = eX + 16 + shell.getSpeed();
			c1 = c2 = (int) (nextX / 28) - (nextX % 28 == 0 ? 1 : 0);
			r1 = (int) ((eY + 3) / 28);
			r2 = (int) ((eY + 13) / 28);
			part1 = 1;
			part2 = 2;
			break;
		}
		default:
			return true;
		}
		int type1, type2;
		// Moving down or right off the grid is caught as an index out of range and stops the
		// shell. Moving up or left off the grid is caught by the explicit checks above.
		try {
			type1 = tileGrid[r1][c1].getType();
			type2 = tileGrid[r2][c2].getType();
		} catch (Exception e) {
			if (whichTank == 1 && GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			}
			return false;
		}
		if (!checkTileTarget(c1, r1, part1, shell, type2, whichTank)) {
			canMove = false;
		}
		// Each cell is checked knowing the other cell's type. When both columns (or rows) are the
		// same cell, it is checked once.
		if ((c1 != c2 || r1 != r2) && !checkTileTarget(c2, r2, part2, shell, type1, whichTank)) {
			canMove = false;
		}
		// The tank check runs even when a tile already stopped the shell, so one step can both
		// break a brick and hit a tank.
		if (!handleBulletHit(shell, i, whichTank, p)) {
			return false;
		}
		return canMove;
	}

	// Applies a shell to one map cell (as the single-player battle does); true when the shell may pass it
	private boolean checkTileTarget(int col, int row, int part, Bullet shell, int otherType, int whichTank) {
		int cellType = tileGrid[row][col].getType();
		int direction = shell.getDirection();
		// Empty cells, other than the base, and types 2, 3 and 4 let the shell through.
		if (tileGrid[row][col].getSprite() == null && cellType != 9 || cellType == 2 || cellType == 3 || cellType == 4) {
			return true;
		}
		// A power 3 shell clears steel, brick and any brick remnant to empty in one hit.
		if (shell.getPower() == 3 && (cellType == 5 || cellType == 1 || cellType >= 11)) {
			if (whichTank == 1 && GameConfig.soundAllEnabled) {
				(cellType == 5 ? hud.buzzSteelSound : hud.buzzBrickSound).d();
			}
			setTileType(row, col, 0);
			return false;
		}
		if (cellType == 9) {
			// The first hit shows frame 1 and destroys the base. After that the frame is no longer
			// 0, so later shells pass.
			if (baseSprite != null && baseSprite.S() == 0) {
				baseSprite.b(1);
				if (GameConfig.soundAllEnabled) {
					hud.buzzBossSound.d();
				}
				if (GameConfig.vibrateEnabled) {
					engine.b(750L);
				}
				destroyBase();
				return false;
			}
			return true;
		}
		int newType = -1;
		// Horizontal shots: a full brick becomes the left part (13) from a shot moving left, or
		// the right part (14) from one moving right. A remnant left after two hits is cleared to
		// 0, unless the other cell still holds a piece that blocks the shell; then the remnant
		// stays, and that cell's check stops the shell.
		if (direction == 3 || direction == 4) {
			if (cellType == 1) {
				newType = direction == 3 ? 13 : 14;
			} else if (cellType != 13 && cellType != 14 && (part != 1 || cellType != 17 && cellType != 18)
					&& (part != 2 || cellType != 15 && cellType != 16)) {
				if (part == 1 && (cellType == 11 || cellType == 15 || cellType == 16)
						|| part == 2 && (cellType == 12 || cellType == 17 || cellType == 18)) {
					return true;
				}
				if (part == 1 && cellType == 12) {
					newType = direction == 3 ? 17 : 18;
				} else if (part == 2 && cellType == 11) {
					newType = direction == 3 ? 15 : 16;
				}
			} else {
				if (direction == 3 && (cellType == 13 || part == 1 && cellType == 17 || part == 2 && cellType == 15)) {
					if (otherType == 1 || otherType == 5 || otherType == 14 || part == 2 && otherType == 18 || part == 1 && otherType == 16
							|| part == 2 && otherType == 12 || part == 1 && otherType == 11) {
						return true;
					}
				} else if (direction == 4 && (cellType == 14 || part == 1 && cellType == 18 || part == 2 && cellType == 16)) {
					if (otherType == 1 || otherType == 5 || otherType == 13 || part == 2 && otherType == 17 || part == 1 && otherType == 15
							|| part == 2 && otherType == 12 || part == 1 && otherType == 11) {
						return true;
					}
				}
				newType = 0;
			}
		} else if (cellType == 1) {
			// The vertical mirror of the above: a shot moving up turns a full brick into 11, and a
			// shot moving down turns it into 12.
			newType = direction == 1 ? 11 : 12;
		} else if (cellType != 11 && cellType != 12 && (part != 3 || cellType != 16 && cellType != 18)
				&& (part != 4 || cellType != 15 && cellType != 17)) {
			if (part == 3 && (cellType == 13 || cellType == 15 || cellType == 17)
					|| part == 4 && (cellType == 14 || cellType == 16 || cellType == 18)) {
				return true;
			}
			if (part == 3 && cellType == 14) {
				newType = direction == 1 ? 16 : 18;
			} else if (part == 4 && cellType == 13) {
				newType = direction == 1 ? 15 : 17;
			}
		} else {
			if (direction == 1 && (cellType == 11 || part == 3 && cellType == 16 || part == 4 && cellType == 15)) {
				if (otherType == 1 || otherType == 5 || otherType == 12 || part == 4 && otherType == 18 || part == 3 && otherType == 17
						|| part == 4 && otherType == 14 || part == 3 && otherType == 13) {
					return true;
				}
			} else if (direction == 2 && (cellType == 12 || part == 3 && cellType == 18 || part == 4 && cellType == 17)) {
				if (otherType == 1 || otherType == 5 || otherType == 11 || part == 4 && otherType == 16 || part == 3 && otherType == 15
						|| part == 4 && otherType == 14 || part == 3 && otherType == 13) {
					return true;
				}
			}
			newType = 0;
		}
		// Only the players' shells make sound. It is the steel sound when no cell changed, and the
		// brick sound otherwise.
		if (whichTank == 1 && GameConfig.soundAllEnabled) {
			(newType == -1 ? hud.buzzSteelSound : hud.buzzBrickSound).d();
		}
		if (newType != -1) {
			setTileType(row, col, newType);
		}
		return false;
	}

	// A shell against the tanks and the shells of the other side; false when it hit one
	private boolean handleBulletHit(Bullet shell, int i, int whichTank, int p) {
		boolean canMove = true;
		// The test box sits at the shell's next position, sized to the shell and cut from
		// hitRegion. It is thrown away at the end of the method.
		org.andengine.c.f.e shellBox = new org.andengine.c.f.e(shell.getNextX(), shell.getNextY(),
				org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, shell.getWidth(), shell.getHeight()), activity.M());
		// A player's shell meets an enemy shell, which removes both, or an active enemy. An
		// enemy's shell meets the players' shells first, then an active player tank. Either loop
		// stops at the first hit.
		if (whichTank == 1) {
			for (int e = 0; e < enemyTanks.length && canMove; e++) {
				Tank enemy = enemyTanks[e];
				if (enemy == null) {
					continue;
				}
				if (enemy.shell != null && !enemy.shell.isExploded() && shellBox.a(box(enemy.shell))) {
					removeShell(playerTanks[p], i);
					enemy.shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), enemy.shell.getSprite()));
					enemy.shell = null;
					canMove = false;
				} else if (enemy.getState() == 2 && enemy.getSprite() != null && shellBox.a(enemy.getSprite())) {
					hitEnemy(e, p);
					canMove = false;
				}
			}
		} else {
			for (int q = 0; q < 2 && canMove; q++) {
				PlayerTank tank = playerTanks[q];
				if (tank == null) {
					continue;
				}
				for (int s = tank.shells.size() - 1; s >= 0 && canMove; s--) {
					Bullet other = tank.shells.get(s);
					if (!other.isExploded() && shellBox.a(box(other))) {
						removeShell(tank, s);
						enemyTanks[i].shell.setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), shell.getSprite()));
						enemyTanks[i].shell = null;
						canMove = false;
					}
				}
				if (canMove && tank.getState() == 2 && tank.getSprite() != null && shellBox.a(tank.getSprite())) {
					hitPlayer(q);
					canMove = false;
				}
			}
		}
		shellBox.E();
		return canMove;
	}

	private org.andengine.c.f.e box(Bullet shell) {
		return new org.andengine.c.f.e(shell.getX(), shell.getY(),
				org.andengine.opengl.c.c.e.a(textures.hitRegion, 0, 0, shell.getWidth(), shell.getHeight()), activity.M());
	}

	private void removeShell(PlayerTank tank, int index) {
		tank.shells.get(index).setSprite((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.shells.get(index).getSprite()));
		tank.shells.remove(index);
	}

	// A player's shell on an enemy: its armour goes down, or it is destroyed
	private void hitEnemy(int e, int p) {
		Tank enemy = enemyTanks[e];
		// The shield takes the first hit, then each hit removes one armor point, and only a hit at
		// armor 0 destroys. An armor 3 tank without a shield takes four hits.
		if (enemy.hasShield()) {
			enemy.setShield(false);
		} else if (enemy.getArmor() > 0) {
			if (GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			}
			enemy.setArmor(null, enemy.getArmor() - 1);
		} else {
			destroyEnemy(e, p, false);
		}
	}

	// An enemy blows up: the killer's score and tally, the mission's goal counters
	private void destroyEnemy(int e, int p, boolean byBoom) {
		Tank enemy = enemyTanks[e];
		enemy.setState(3);
		enemy.killedByBonus = byBoom;
		if (GameConfig.soundAllEnabled) {
			hud.buzzEnemySound.d();
		}
		float x = enemy.getSprite().k(), y = enemy.getSprite().m();
		// The 112-pixel explosion frames are moved back by 28 so that they center on the 56-pixel
		// tank.
		a_2 blast = new a_2(x - 28, y - 28, textures.explosionTexture, activity.M());
		blast.a(new long[] { 60, 70, 80, 80, 80, 80, 70, 60 }, new int[] { 0, 1, 2, 3, 4, 5, 1, 0 }, false);
		enemy.setSprite((a_2) removeEntity(scene.a(LAYER_TANKS), enemy.getSprite()));
		enemy.setOverlay(blast);
		scene.a(LAYER_EFFECTS).b(blast);
		int type = enemy.getLevel();
		// Types 0 to 3 give 100 to 400 points, and type 4 also gives 400.
		int points = (Math.min(type, 3) + 1) * 100;
		if (p == 0) {
			scoreOne += points;
			playerOneKills[type]++;
		} else {
			scoreTwo += points;
			playerTwoKills[type]++;
		}
		b_2 text = new b_2(0, 0, textures.digitFont, points + "", activity.M());
		text.c(x + 28 - text.c() / 2, y + 28 - text.d() / 2);
		scorePopups.add(new Decal(text, 0.5f));
		scene.a(LAYER_SHOTS).b(text);
		countKill(type, byBoom);
		refreshValues();
	}

	// A kill on the mission's goal counters; the kill that meets them must meet the finish too
	void countKill(int type, boolean byBoom) {
		boolean open = false;
		for (BonusPopup popup : goalPopups) {
			// Both the any-enemy counter and the counter for this type go down. open is set only
			// if one of them still had kills left before this one.
			if (popup.getType() == 0 || popup.getType() == type + 1) {
				open |= popup.count > 0;
				popup.removeCount(false);
			}
		}
		// The finish is judged only when this kill touched an open counter and completed all kill
		// counters. Finish mode 1 demands that the kill came from a bonus (the grenade skill);
		// other non-zero modes demand a frozen enemy still in play. A failed finish marks the
		// mission failed.
		if (!open || goal == null || goal.getFinishMode() == 0 || !killGoalsMet()) {
			return;
		}
		boolean frozen = false;
		for (Tank enemy : enemyTanks) {
			frozen |= enemy != null && enemy.getState() == 2 && enemy.frozenTime > 0;
		}
		if (goal.getFinishMode() == 1 ? !byBoom : !frozen) {
			failed = true;
		}
	}

	private boolean killGoalsMet() {
		for (BonusPopup popup : goalPopups) {
			// The no-kill counter, type 6, does not block the kill goals.
			if (popup.getType() != 6 && !popup.isComplete()) {
				return false;
			}
		}
		return true;
	}

	// An enemy's shell on a player: the shield or a tank level goes, or the tank is destroyed
	private void hitPlayer(int q) {
		PlayerTank tank = playerTanks[q];
		// When takeHit returns false, the hit only sounds.
		if (!tank.takeHit()) {
			if (GameConfig.soundAllEnabled) {
				hud.buzzSteelSound.d();
			}
			return;
		}
		// A level of -1 means the tank is destroyed. Otherwise the sprite is rebuilt from the
		// lower level's region, keeping its frame and position.
		if (tank.getLevel() == -1) {
			destroyPlayer(q);
		} else {
			a_2 sprite = new a_2(tank.getSprite().k(), tank.getSprite().m(), textures.playerTankRegions.get(tank.getLevel() + 4 * q), activity.M());
			sprite.b(tank.getSprite().S());
			tank.setSprite((a_2) removeEntity(scene.a(LAYER_TANKS), tank.getSprite()));
			tank.setSprite(sprite);
			scene.a(LAYER_TANKS).b(sprite);
		}
	}

	void destroyPlayer(int q) {
		PlayerTank tank = playerTanks[q];
		tank.setState(3);
		if (GameConfig.soundAllEnabled) {
			hud.buzzBossSound.d();
		}
		if (GameConfig.vibrateEnabled) {
			engine.b(500L);
		}
		if (tank.getOverlay() != null) {
			tank.setOverlay((a_2) removeEntity(scene.a(LAYER_EFFECTS), tank.getOverlay()));
		}
		a_2 blast = new a_2(tank.getSprite().k() - 28, tank.getSprite().m() - 28, textures.explosionTexture, activity.M());
		blast.a(new long[] { 60, 70, 80, 80, 80, 80, 70, 60 }, new int[] { 0, 1, 2, 3, 4, 5, 1, 0 }, false);
		tank.setSprite((a_2) removeEntity(scene.a(LAYER_TANKS), tank.getSprite()));
		tank.setOverlay(blast);
		scene.a(LAYER_EFFECTS).b(blast);
		// Each tank lost costs a star: 0 losses give 3 stars, 1 loss gives 2, and more give 1. Any
		// loss with a no-kill counter present fails the mission at once.
		tanksLost++;
		for (BonusPopup popup : goalPopups) {
			if (popup.getType() == 6) {
				popup.removeCount(true);
				failed = true;
			}
		}
	}

	private void destroyBase() {
		// Guarded so that only one explosion is ever added. It is attached to the base sprite, 28
		// up and to the left.
		if (!baseDestroyed) {
			baseDestroyed = true;
			a_2 blast = new a_2(-28, -28, textures.explosionTexture, activity.M());
			blast.a(new long[] { 60, 70, 80, 80, 80, 80, 70, 60 }, new int[] { 0, 1, 2, 3, 4, 5, 1, 0 }, false);
			baseSprite.b(blast);
		}
	}

	// The base's walls: brick (1), steel (5) or none (0)
	final void setBaseWalls(int type) {
		// The eight cells form a ring over rows 23 to 25 and columns 11 to 14, and leave rows 24
		// to 25, columns 12 to 13 untouched.
		int[][] cells = { { 23, 11 }, { 23, 12 }, { 23, 13 }, { 23, 14 }, { 24, 11 }, { 24, 14 }, { 25, 11 }, { 25, 14 } };
		for (int[] cell : cells) {
			setTileType(cell[0], cell[1], type);
		}
	}

	// the last 3 seconds of the steel walls blink between steel and brick
	public void setBlinkPhase(int phase) {
		// The phase is used directly as the tile type, so callers pass 1 or 5.
		setBaseWalls(phase);
	}

	// The local player's fire (the guest's is counted and sent to the host)
	public void fire() {
		if (mode == 2) {
			fireCount++;
		} else {
			fireTank(0);
		}
	}

	private void fireTank(int p) {
		PlayerTank tank = playerTanks[p];
		// Firing does nothing unless the tank is in play and its canFire allows it; the sound
		// plays only for a shell actually fired.
		if (tank == null || tank.getState() != 2 || !tank.canFire()) {
			return;
		}
		if (GameConfig.soundAllEnabled) {
			hud.shootSound.d();
		}
		a_2 shell = new a_2(0, 0, textures.bulletTexture, activity.M());
		tank.fire(shell);
		scene.a(LAYER_EFFECTS).b(shell);
	}

	// true when a player tank stands on sand, where it slides on after the d-pad is let go
	public boolean isOnSand(int p) {
		PlayerTank tank = playerTanks[p];
		if (tank == null || tank.getSprite() == null) {
			return false;
		}
		// Tests the four corners of a 52-pixel square from the tank's top-left. At (360, 5) that
		// means cells (0,0), (0,1), (1,0) and (1,1). A corner outside the grid gives false.
		float x = tank.getSprite().k() - 360, y = tank.getSprite().m() - 5;
		try {
			return tileGrid[(int) (y / 28)][(int) (x / 28)].getType() == 4 || tileGrid[(int) (y / 28)][(int) ((x + 52) / 28)].getType() == 4
					|| tileGrid[(int) ((y + 52) / 28)][(int) (x / 28)].getType() == 4 || tileGrid[(int) ((y + 52) / 28)][(int) ((x + 52) / 28)].getType() == 4;
		} catch (Exception e) {
			return false;
		}
	}

	// a player whose tank is out can come back while it has lives
	public boolean hasLivesLeft(int p) {
		return playerTanks[p] != null && playerTanks[p].getLives() > 0;
	}

	// The side panel: the skill buttons' cool-down
	public void updateSkillCooldowns() {
		for (SkillSlot slot : skills) {
			slot.updateCooldown();
		}
	}

	// A skill button: grenade (2), shovel (3), helmet (4) or clock (5); the item is used up
	public void useSkill(SkillSlot slot) {
		// skills is only filled when the profile had an inventory, so the lookup here finds one.
		// Every use stores the item's count minus one.
		ItemInventory items = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).inventory;
		String name = GameConfig.playerName;
		switch (skills.indexOf(slot) + 2) {
		case 2:
			items.saveItemGrenade(name, items.loadItemGrenade(name) - 1);
			for (int e = 0; e < enemyTanks.length; e++) {
				if (enemyTanks[e] != null && enemyTanks[e].getState() == 2) {
					// Kills made here count as bonus kills for finish mode 1.
					destroyEnemy(e, 0, true);
				}
			}
			break;
		case 3:
			items.saveItemShovel(name, items.loadItemShovel(name) - 1);
			wallCountdown = 20;
			setBaseWalls(5);
			break;
		case 4:
			items.saveItemHelmet(name, items.loadItemHelmet(name) - 1);
			for (PlayerTank tank : playerTanks) {
				if (tank != null && tank.getState() == 2) {
					// 10 seconds of protection, drained at 0.02 per tick by updatePlayerTank.
					tank.setProtectionTime(10);
					if (tank.getOverlay() == null) {
						a_2 protection = new a_2(tank.getSprite().k() - 2, tank.getSprite().m() - 2, textures.protectionTexture, activity.M());
						protection.a(50L);
						tank.setOverlay(protection);
						scene.a(LAYER_EFFECTS).b(protection);
					}
				}
			}
			break;
		case 5:
			items.saveItemClock(name, items.loadItemClock(name) - 1);
			for (Tank enemy : enemyTanks) {
				if (enemy != null) {
					// Every enemy present is frozen, including ones still spawning.
					enemy.frozenTime = 10;
					enemy.setMoving(false);
				}
			}
			break;
		}
	}

	// ------------------------------------------------------------------ the goal

	// all goals met: a mission's counters (and its finish), or every enemy of a co-op stage destroyed
	public boolean goalsMet() {
		if (coop) {
			// Co-op is won once the reserve is empty and no enemy is left in any slot.
			return enemyReserve.isEmpty() && TankUtils.toList(enemyTanks).isEmpty();
		}
		// A mission with no counters never wins here, and it ends as a loss once its enemies run
		// out.
		if (failed || goalPopups.isEmpty()) {
			return false;
		}
		for (BonusPopup popup : goalPopups) {
			if (!popup.isComplete()) {
				return false;
			}
		}
		// Computing the stars is a side effect, so starsEarned is current whenever this returns
		// true.
		starsEarned = Math.max(1, 3 - tanksLost);
		return true;
	}

	// The mission's result in the player's profile: stars and coins (the best of the runs), then saved
	void saveMission(boolean won) {
		PlayerProfile profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());
		if (profile == null) {
			return;
		}
		String name = GameConfig.playerName;
		if (won) {
			int stars = starsEarned;
			// Coins go by stars and are added on every win, while the stored result is replaced
			// only by one with more stars.
			int coins = stars == 3 ? mission.getThreeStarCoins() : stars == 2 ? mission.getTwoStarCoins() : mission.getOneStarCoins();
			ProtectedValue old = missionIndex < profile.missions.size() ? profile.missions.get(missionIndex) : null;
			if (old == null || old.getStars() < stars) {
				ProtectedValue result = new ProtectedValue(stars, StringCipher.encryptInt(name, coins));
				// The list is padded with nulls up to the index. For example, index 3 with size 1
				// adds two nulls and then the result at position 3.
				if (missionIndex >= profile.missions.size()) {
					while (profile.missions.size() < missionIndex) {
						profile.missions.add(null);
					}
					profile.missions.add(result);
				} else {
					profile.missions.set(missionIndex, result);
				}
			}
			if (profile.inventory != null) {
				profile.inventory.saveCoin(name, profile.inventory.loadCoin(name) + coins);
			}
		}
		// Progress is saved after a loss too.
		activity.saveProgress(name);
	}

	// ------------------------------------------------------------------ the link
	// Battle messages are plain strings, each ended by '~' (the link may join or split them):
	//   host -> guest  BS|state|clock|tank 1|tank 2|enemies|shells|map|kills 1|kills 2|score 1|score 2|base~
	//     a tank "x,y,frame,lives" or "-"; enemies by slot "x,y,frame,type" or "-", joined by ';';
	//     shells "x,y,direction" joined by ';'; the map as the cells that differ from the stage's map, three letters
//     each ('a' + row, 'a' + column, 'a' + tile type); kills by type, joined by ','
	//   guest -> host  BI|direction code (1 up, 2 down, 3 left, 4 right, N none)|fire presses so far~
	//   either way     BX~ (the host left the battle)
	static final String EXIT = "BX~";

	// host: the battle's state to the guest; and an exit asked for on the pause panel. A lost link ends the battle.
	public void sendSyncMessage() {
		// The link check comes first, so a broken link ends the battle before any exit or state is
		// sent.
		if (coop && running && activity.connection != null && !activity.connection.isConnected()) {
			running = false;
			activity.runOnUiThread(new ExitRunnable(this));
			return;
		}
		// In a mission this only leaves. In co-op the peer is told first.
		if (exitRequested) {
			exitRequested = false;
			if (coop) {
				send(EXIT);
			}
			leave();
			return;
		}
		// The host sends its state on every 0.1 s call once the intro is over.
		if (coop && mode == 1 && state != GameState.Open) {
			send(stateMessage());
		}
	}

	// guest: the host's state mirrored here
	public void receiveSyncMessage() {
		if (!coop || mode != 2) {
			return;
		}
		String text = receive();
		// An exit or a MENU text anywhere in the received text ends the guest's battle.
		if (text.contains(EXIT) || text.contains("MENU")) {
			switchScene(10);
			return;
		}
		// Only the newest complete state is applied; older ones in the same read are skipped.
		String message = lastMessage(text, "BS|");
		if (message != null && state != GameState.Open) {
			try {
				applyState(message);
			} catch (RuntimeException e) {
				// a message put together from reads with one lost between them: the next one will do
			}
		}
	}

	// guest: its direction and fire to the host
	public void sendInputMessage() {
		// Input is sent only while Running, so presses made during a pause reach the host with the
		// next message.
		if (mode == 2 && state == GameState.Running) {
			send("BI|" + directionCode + "|" + fireCount + "~");
		}
	}

	// host: the guest's direction drives the second tank, its fire fires it
	public void receiveInputMessage() {
		if (mode != 1) {
			return;
		}
		String text = receive();
		if (text.contains("MENU")) {
			switchScene(10);
			return;
		}
		String message = lastMessage(text, "BI|");
		if (message == null) {
			return;
		}
		String[] field = message.split("\\|");
		// "1234".indexOf maps "1" to "4" onto 1 to 4, and "N" onto -1 + 1 = 0.
		target = "1234".indexOf(field[1]) + 1;
		// A count that is not 1 to 9 digits keeps the last one. The count is recorded even while
		// paused, so presses made then never fire.
		int fires = field.length > 2 && field[2].matches("[0-9]{1,9}") ? Integer.parseInt(field[2]) : remoteFires;
		if (fires > remoteFires) {
			remoteFires = fires;
			if (state == GameState.Running) {
				fireTank(1);
			}
		}
	}

	private void send(String text) {
		if (activity.connection != null) {
			activity.connection.send(text);
		}
	}

	// What the peer sent since the last look: the link keeps its last read, so a message split over two reads is put
	// back together here (what follows the last '~' waits for the rest)
	private String receive() {
		if (activity.connection == null) {
			return "";
		}
		// The connection's message is cleared after each read, so the same text is not read twice.
		received += activity.connection.getMessage();
		activity.connection.setMessage("");
		String text = received;
		// The text after the last '~' is kept for the next call, and also returned now, where
		// lastMessage ignores it. For example, "BS|...~BS|1" keeps "BS|1". A remainder over 4096
		// characters is dropped.
		received = text.substring(text.lastIndexOf('~') + 1);
		if (received.length() > 4096) {
			received = "";
		}
		return text;
	}

	// The last whole message of a kind in what was received (without its '~'), or null
	static String lastMessage(String text, String kind) {
		// The -1 limit keeps the trailing empty part, so starting at length − 2 always skips the
		// piece after the last '~'. For "BI|1|3~BI|2|4~BI|" the result is "BI|2|4".
		String[] parts = text.split("~", -1);
		for (int i = parts.length - 2; i >= 0; i--) {
			int start = parts[i].lastIndexOf(kind);
			if (start >= 0) {
				return parts[i].substring(start);
			}
		}
		return null;
	}

	// The host's state as one message
	String stateMessage() {
		// The fields are: 1 the state's ordinal, 2 the clock, 3 and 4 the tanks, 5 the enemies, 6
		// the shells, 7 the map diff, 8 and 9 the kills, 10 and 11 the scores, and 12 the base.
		// Both sides read the ordinal with GameState.values(), so they must share the enum's
		// order.
		StringBuilder text = new StringBuilder("BS|").append(state.ordinal()).append('|').append(clockSeconds);
		for (PlayerTank tank : playerTanks) {
			text.append('|');
			if (tank == null || tank.getState() != 2 || tank.getSprite() == null) {
				text.append('-');
			} else {
				text.append((int) tank.getSprite().k()).append(',').append((int) tank.getSprite().m()).append(',')
						.append(tank.getSprite().S()).append(',').append(tank.getLives());
			}
		}
		text.append('|');
		for (int e = 0; e < enemyTanks.length; e++) {
			Tank tank = enemyTanks[e];
			text.append(e > 0 ? ";" : "");
			if (tank == null || tank.getState() != 2 || tank.getSprite() == null) {
				text.append('-');
			} else {
				text.append((int) tank.getSprite().k()).append(',').append((int) tank.getSprite().m()).append(',')
						.append(tank.getSprite().S()).append(',').append(tank.getLevel());
			}
		}
		text.append('|');
		LinkedList<Bullet> shells = new LinkedList<Bullet>();
		for (PlayerTank tank : playerTanks) {
			if (tank != null) {
				shells.addAll(tank.shells);
			}
		}
		for (Tank tank : enemyTanks) {
			if (tank != null && tank.shell != null) {
				shells.add(tank.shell);
			}
		}
		boolean first = true;
		for (Bullet shell : shells) {
			if (!shell.isExploded() && shell.getSprite() != null) {
				text.append(first ? "" : ";").append((int) shell.getSprite().k()).append(',').append((int) shell.getSprite().m())
						.append(',').append(shell.getDirection());
				first = false;
			}
		}
		text.append('|');
		for (int row = 0; row < 26; row++) {
			for (int col = 0; col < 26; col++) {
				int type = tileGrid[row][col].getType();
				if (type != mapData.charAt(row * 26 + col) - '0') {
					// Three letters per changed cell; for example, row 2, column 3 as type 13
					// gives "cdn". mapData stores one digit per cell, so every remnant type 11 to
					// 18 always counts as changed.
					text.append((char) ('a' + row)).append((char) ('a' + col)).append((char) ('a' + type));
				}
			}
		}
		text.append('|').append(join(playerOneKills)).append('|').append(join(playerTwoKills));
		text.append('|').append(scoreOne).append('|').append(scoreTwo).append('|').append(baseDestroyed ? 1 : 0).append('~');
		return text.toString();
	}

	private static String join(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			text.append(i > 0 ? "," : "").append(values[i]);
		}
		return text.toString();
	}

	private static int[] numbers(String text) {
		String[] part = text.split(",");
		int[] values = new int[part.length];
		for (int i = 0; i < part.length; i++) {
			values[i] = Integer.parseInt(part[i]);
		}
		return values;
	}

	// The guest shows what the host sent: tanks, enemies, shells, map, kills, scores and the battle's state
	void applyState(String message) {
		String[] field = message.split("\\|", -1);
		clockSeconds = Integer.parseInt(field[2]);
		timeText.a(TankUtils.formatTime(clockSeconds));
		for (int p = 0; p < 2; p++) {
			a_2 sprite = playerTanks[p].getSprite();
			sprite.a(!field[3 + p].equals("-"));
			if (sprite.g()) {
				int[] value = numbers(field[3 + p]);
				sprite.c(value[0], value[1]);
				sprite.b(value[2]);
				playerTanks[p].setLives(value[3]);
			}
		}
		String[] slots = field[5].split(";");
		for (int e = 0; e < enemyTanks.length; e++) {
			// A slot that is "-", or missing from a short list, clears that enemy.
			int[] value = e < slots.length && !slots[e].equals("-") ? numbers(slots[e]) : null;
			Tank tank = enemyTanks[e];
			// An enemy whose type changed is rebuilt, because its region depends on the type.
			if (tank != null && (value == null || tank.getLevel() != value[3])) {
				removeEntity(scene.a(LAYER_TANKS), tank.getSprite());
				enemyTanks[e] = tank = null;
			}
			if (value != null) {
				if (tank == null) {
					a_2 sprite = new a_2(value[0], value[1], textures.enemyTankRegions.get(value[3]), activity.M());
					// Guest enemies are for display only, with no overlay, armor or speed.
					enemyTanks[e] = tank = new Tank(sprite, null, value[3], 0, 0, 0);
					tank.setState(2);
					scene.a(LAYER_TANKS).b(sprite);
				}
				tank.getSprite().c(value[0], value[1]);
				tank.getSprite().b(value[2]);
			}
		}
		String[] shells = field[6].isEmpty() ? new String[0] : field[6].split(";");
		// Shell sprites are pooled: the pool grows to the largest count seen, and entries beyond
		// the current count are hidden rather than removed.
		for (int s = 0; s < Math.max(shells.length, remoteShells.size()); s++) {
			if (s >= remoteShells.size()) {
				a_2 sprite = new a_2(0, 0, textures.bulletTexture, activity.M());
				remoteShells.add(sprite);
				scene.a(LAYER_EFFECTS).b(sprite);
			}
			a_2 sprite = remoteShells.get(s);
			sprite.a(s < shells.length);
			if (s < shells.length) {
				int[] value = numbers(shells[s]);
				sprite.c(value[0], value[1]);
				// Directions 1 to 4 select frames 0 to 3 of the bullet strip.
				sprite.b(value[2] - 1);
			}
		}
		int[] types = new int[676];
		for (int cell = 0; cell < 676; cell++) {
			types[cell] = mapData.charAt(cell) - '0';
		}
		// The map is rebuilt from the stage's digits plus the diff, and only the cells that differ
		// from tileGrid are redrawn.
		for (int i = 0; i + 2 < field[7].length(); i += 3) {
			types[(field[7].charAt(i) - 'a') * 26 + field[7].charAt(i + 1) - 'a'] = field[7].charAt(i + 2) - 'a';
		}
		for (int cell = 0; cell < 676; cell++) {
			if (types[cell] != tileGrid[cell / 26][cell % 26].getType()) {
				setTileType(cell / 26, cell % 26, types[cell]);
			}
		}
		playerOneKills = numbers(field[8]);
		playerTwoKills = numbers(field[9]);
		scoreOne = Integer.parseInt(field[10]);
		scoreTwo = Integer.parseInt(field[11]);
		if (field[12].equals("1") && baseSprite != null) {
			baseSprite.b(1);
		}
		refreshValues();
		// Only pause, resume and the first win or game over are acted on; every other state change
		// is ignored.
		GameState next = GameState.values()[Integer.parseInt(field[1])];
		if (next == GameState.Paused && state == GameState.Running) {
			state = next;
			showPaused(true);
		} else if (next == GameState.Running && state == GameState.Paused) {
			state = next;
			showPaused(false);
		} else if ((next == GameState.Win || next == GameState.GameOver) && state != next) {
			state = next;
			showTally();
		}
	}

	// ------------------------------------------------------------------ pause and end

	public void togglePause(boolean exit, String time) {
		// The guest cannot pause; it only hears the error click.
		if (mode == 2) {
			if (GameConfig.soundAllEnabled) {
				hud.clickErrorSound.d();
			}
			return;
		}
		// Pausing needs 3 whole seconds of play. A call with exit true leaves an existing pause in
		// place.
		if (state == GameState.Running && elapsedTime >= 3) {
			state = GameState.Paused;
			activity.gamePaused = true;
			hud.gameMusic.e();
			hud.moveMusic.e();
			if (GameConfig.soundAllEnabled) {
				hud.pauseSound.d();
			}
			showPaused(true);
			org.andengine.opengl.c.c.d resumeRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 320, 0, 160, 160);
			org.andengine.opengl.c.c.f exitRegion = org.andengine.opengl.c.c.e.a(textures.optionTexture, 0, 0, 160, 160, 1, 1);
			// The pause buttons are created on every pause, and hidePauseMenu disposes of them.
			org.andengine.c.f.e resume = new PausePanelResumeButton(this, 474, 289, resumeRegion, activity.M());
			a_2 exitButton = new PausePanelExitButton(this, 674, 289, exitRegion, activity.M());
			pauseButtons.add(resume);
			pauseButtons.add(exitButton);
			scene.a(LAYER_OVERLAY).b(resume);
			scene.a(LAYER_OVERLAY).b(exitButton);
			mainScene.a(resume);
			mainScene.a(exitButton);
		} else if (state == GameState.Paused && !exit) {
			activity.gamePaused = false;
			if (GameConfig.soundAllEnabled && GameConfig.soundGameEnabled) {
				hud.gameMusic.d();
			}
			hidePauseMenu();
			state = GameState.Running;
		}
	}

	// the dimmed screen and the word "pause"; the controls off while it shows
	private void showPaused(boolean shown) {
		mainScene.d().lock();
		if (shown) {
			overlayRect = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());
			overlayRect.a(0.52f, 0.52f, 0.52f);
			overlayRect.h(0.9f);
			pausedText = new b_2(0, 0, textures.titleFont, "PAUSE", activity.M());
			pausedText.c(649 - pausedText.c() / 2, 200);
			scene.a(LAYER_OVERLAY).b(overlayRect);
			scene.a(LAYER_OVERLAY).b(pausedText);
		} else {
			// Hiding empties the whole overlay layer, and with it the pause buttons that are still
			// attached there.
			scene.a(LAYER_OVERLAY).u();
		}
		dpad.a(!shown);
		fireButton.a(!shown);
		mainScene.d().unlock();
	}

	public void hidePauseMenu() {
		for (c_2 button : pauseButtons) {
			mainScene.b(button);
			button.E();
		}
		pauseButtons.clear();
		showPaused(false);
	}

	// A mission won: its stars and coins; the end panel counts the time left into the score
	public void showWin() {
		stopControls();
		if (coop) {
			showTally();
			return;
		}
		level.starCount = starsEarned;
		level.won = true;
		saveMission(true);
		showEndPanel(R.string.win_head);
		// The star x positions are 43 apart, the frame width of starRegion (129 split into 3).
		endStar1 = star(38);
		endStar2 = star(81);
		endStar3 = star(124);
		endSpark1 = spark(38);
		endSpark2 = spark(81);
		endSpark3 = spark(124);
		// Only a counting-down mission carries its time left into the end sequence.
		remainingPoints = countingDown ? clockSeconds : 0;
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new WinSequenceHandler(this)));
	}

	// A mission lost: the end panel with the score
	public void showGameOver() {
		stopControls();
		if (coop) {
			showTally();
			return;
		}
		level.won = false;
		saveMission(false);
		showEndPanel(R.string.gameover_head);
		// A game over shows the continue button at once, before its sequence handler runs.
		onSequenceFinished();
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new GameOverSequenceHandler(this)));
	}

	private void stopControls() {
		dpad.a(false);
		fireButton.a(false);
		hud.gameMusic.e();
		hud.moveMusic.e();
		for (SkillSlot slot : skills) {
			slot.setEnabled(false);
		}
	}

	// the panel the end sequences fill: its title, the time left, the score and the continue button
	private void showEndPanel(int title) {
		org.andengine.c.c.b dim = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());
		dim.a(0.52f, 0.52f, 0.52f);
		dim.h(0.9f);
		scene.a(LAYER_OVERLAY).b(dim);
		endPanel = new org.andengine.c.f.e(349, 191, org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354), activity.M());
		scene.a(LAYER_OVERLAY).b(endPanel);
		b_2 head = new b_2(0, 0, textures.titleFont, activity.getResources().getString(title), activity.M());
		head.c(300 - head.c() / 2, 70);
		endPanel.b(head);
		remainingLabel = new b_2(0, 0, textures.titleFont, TankUtils.formatTime(remainingPoints) + remainingSuffix, 12, activity.M());
		remainingLabel.c(300 - remainingLabel.c() / 2, 130);
		scorePrefix = activity.getResources().getString(R.string.score) + " :  ";
		// This replaces the HUD's score label, so refreshLabels writes to the panel's label from
		// here on.
		scoreLabel = new b_2(0, 0, textures.titleFont, scorePrefix + (scoreOne - 21), 24, activity.M());
		scoreLabel.c(300 - scoreLabel.c() / 2, 190);
		// on the panel once the sequence is over
		continueButton = new EndPanelContinueButton(this, 220, 260, org.andengine.opengl.c.c.e.a(textures.optionTexture, 320, 0, 160, 160), activity.M());
	}

	private a_2 star(float x) {
		a_2 star = new a_2(x, 23, textures.starRegion, activity.M());
		endPanel.b(star);
		return star;
	}

	private c_2 spark(float x) {
		a_2 spark = new a_2(x - 10, 13, textures.starRegion, activity.M());
		spark.b(2);
		spark.f(1.5f);
		return spark;
	}

	// The co-op end: both players' kills by enemy type, counted up, then the continue button
	void showTally() {
		if (endShown) {
			return;
		}
		endShown = true;
		if (dpad != null) {
			dpad.a(false);
			fireButton.a(false);
		}
		org.andengine.c.c.b dim = new org.andengine.c.c.b(0, 0, 1298, 738, activity.M());
		dim.a(0, 0, 0);
		scene.a(LAYER_OVERLAY).b(dim);
		// The heading follows the state applied at the time, so the host's state has to be set
		// before this runs.
		b_2 head = new b_2(0, 0, textures.titleFont, activity.getResources().getString(state == GameState.Win ? R.string.win_head : R.string.gameover_head), activity.M());
		head.c(649 - head.c() / 2, 60);
		scene.a(LAYER_OVERLAY).b(head);
		b_2 one = new b_2(371, 130, textures.titleFont, activity.getResources().getString(R.string.stt_player1) + " " + (scoreOne - 21), activity.M());
		b_2 two = new b_2(771, 130, textures.titleFont, activity.getResources().getString(R.string.stt_player1).replace("1", "2") + " " + (scoreTwo - 21), activity.M());
		scene.a(LAYER_OVERLAY).b(one);
		scene.a(LAYER_OVERLAY).b(two);
		// a row per enemy type: player one's points and count right-aligned left of the icon, player two's right of it
		b_2[][] rows = new b_2[4][4];
		for (int type = 0; type < 4; type++) {
			org.andengine.c.a_2 row = new org.andengine.c.a_2();
			row.c(621, 220 + type * 80);
			scene.a(LAYER_OVERLAY).b(row);
			rows[type][0] = tallyText(row, -50);
			rows[type][1] = tallyText(row, -250);
			rows[type][2] = tallyText(row, 106);
			rows[type][3] = tallyText(row, 256);
			row.b(new a_2(0, -10, textures.enemyTankRegions.get(type), activity.M()));
		}
		p1Count1 = rows[0][0]; p1Score1 = rows[0][1]; p2Count1 = rows[0][2]; p2Score1 = rows[0][3];
		p1Count2 = rows[1][0]; p1Score2 = rows[1][1]; p2Count2 = rows[1][2]; p2Score2 = rows[1][3];
		p1Count3 = rows[2][0]; p1Score3 = rows[2][1]; p2Count3 = rows[2][2]; p2Score3 = rows[2][3];
		p1Count4 = rows[3][0]; p1Score4 = rows[3][1]; p2Count4 = rows[3][2]; p2Score4 = rows[3][3];
		p1Total = p2Total = 0;
		// The totals add all five types, including type 4, which has no row above.
		for (int type = 0; type < 5; type++) {
			p1Total += playerOneKills[type];
			p2Total += playerTwoKills[type];
		}
		org.andengine.c.a_2 totals = new org.andengine.c.a_2();
		totals.c(0, 560);
		scene.a(LAYER_OVERLAY).b(totals);
		p1TotalText = tallyText(totals, 571);
		p2TotalText = tallyText(totals, 727);
		b_2 total = new b_2(221, 0, textures.titleFont, activity.getResources().getString(R.string.stt_total), activity.M());
		totals.b(total);
		// The bonus goes to player one only with strictly more kills; a tie places it on player
		// two's side.
		resultLabel = new b_2(p1Total > p2Total ? 221 : 827, 620, textures.titleFont, "BONUS 1000 " + activity.getResources().getString(R.string.stt_pts), activity.M());
		resultBadge = new a_2(p1Total > p2Total ? 150 : 756, 615, textures.starRegion, activity.M());
		continueButton = new EndPanelContinueButton(this, 1100, 540, org.andengine.opengl.c.c.e.a(textures.optionTexture, 320, 0, 160, 160), activity.M());
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new ScoreTimer(this)));
	}

	private b_2 tallyText(c_2 row, float x) {
		b_2 text = new b_2(x, 0, textures.titleFont, "", 6, activity.M());
		row.b(text);
		return text;
	}

	// the tally counted up: the continue button
	public void onScoreCounted() {
		// The guard keeps the button from being attached and registered twice.
		if (!tallyCounted) {
			tallyCounted = true;
			scene.a(LAYER_OVERLAY).b(continueButton);
			mainScene.a(continueButton);
		}
	}

	// the end panel's sequence is over: the continue button
	public void onSequenceFinished() {
		endPanel.b(continueButton);
		mainScene.a(continueButton);
	}

	// the end panel's continue button: back to the campaign screen, or to the two-player mode menu
	public void onContinuePressed() {
		leave();
	}

	private void leave() {
		// Co-op returns to scene 10, and a mission to scene 8.
		switchScene(coop ? 10 : 8);
	}

	public void onBack() {
		// Back leaves after the end; before it, it only toggles the pause and never exits.
		if (state == GameState.Win || state == GameState.GameOver) {
			leave();
		} else {
			togglePause(false, "");
		}
	}

	public void disposeScene() {
		// Music stops and gamePaused is cleared before the layers are emptied, all while
		// mainScene.d() is locked.
		mainScene.d().lock();
		hud.moveMusic.e();
		hud.gameMusic.e();
		activity.gamePaused = false;
		scene.v();
		scene.G();
		scene.F();
		for (int i = 0; i < LAYER_COUNT; i++) {
			scene.a(i).u();
		}
		scene.u();
		mainScene.d().unlock();
	}

	// ------------------------------------------------------------------ the helpers' other names

	public boolean isPlayerOnSand() {
		return isOnSand(0);
	}

	public void updatePlayerState() {
		updatePlayerTank(0);
		updatePlayerTank(1);
	}

	// a power-up waiting on the map is taken away
	public void collectPowerup() {
		pendingPowerup = (a_2) removeEntity(scene.a(LAYER_SPRITES), pendingPowerup);
	}

	public void showHelp() {
		activity.showHelp();
	}

	public void requestExit() {
		exitRequested = true;
	}

	public void updateScene() {
		sendSyncMessage();
		receiveSyncMessage();
	}

	public void updateCountdown() {
		refreshValues();
	}

	public void stepTransition() {
		refreshValues();
	}

	public void stepMapTransition() {
		refreshValues();
	}

	// the next stage chosen on the tally: the co-op battle again, on that stage
	public void finishMapTransition() {
		// The next co-op battle reads its stage from level, so the number is stored before scene
		// 12 is loaded.
		level.stageNumber = mapIndex;
		switchScene(12);
	}

	// the side panel's numbers: the lives and the score
	public void refreshValues() {
		if (livesTextOne != null && playerTanks[0] != null) {
			livesTextOne.a(playerTanks[0].getLives() + "");
		}
		if (livesTextTwo != null && playerTanks[1] != null) {
			livesTextTwo.a(playerTanks[1].getLives() + "");
		}
		refreshLabels();
	}

	public void refreshLabels() {
		// The score updates only while Running. The host shows player one's score and the guest
		// player two's, both minus 21.
		if (scoreLabel != null && state == GameState.Running) {
			scoreLabel.a((mode == 1 ? scoreOne : scoreTwo) - 21 + "");
		}
	}
}
