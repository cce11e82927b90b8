/*
 * Coop selection screen shared by two connected devices. Mode 1 browses built-in stages and mode 2
 * the player's own maps. playerCount 1 is the side that browses and starts; playerCount 2 only
 * follows. The browser's refreshStage sends a newline-separated "C" message describing the choice,
 * and the follower's poller mirrors it in handleCommand. A tap on the start area sends "S"; the
 * follower replies "OK", and both sides build a BattleConfig and load nextScene 12. "MENU" from
 * the peer or a dead connection ends the screen.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.ScoreRecord;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.util.Hashtable;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class CoopSelectScene extends GameScene {
	/**
	 * 1 selects createStageScene and disposeStageScene, 2 the map variants; any other value builds
	 * and disposes nothing.
	 */
	int mode = 1;
	/**
	 * 1 is the browsing side, with arrows, the start area and handleConfirm polling; 2 only
	 * mirrors messages through handleResponse.
	 */
	int playerCount = 1;

	b_2 stageLabel;
	private b_2 player1Label;
	private b_2 player2Label;

	private b_2 timeLabel;

	private a_2 star1;
	private a_2 star2;
	private a_2 star3;

	/**
	 * Loaded only when playerCount is 1, so it stays 0 on the follower, which never steps stages
	 * itself.
	 */
	int stageCount = 0;
	/**
	 * One-based; mode 2 reads GameConfig.myMaps at currentStage - 1.
	 */
	int currentStage = 1;

	/**
	 * 0 idle, 1 next held, 2 previous held, 3 released and waiting for the repeat timer to reset
	 * the hold.
	 */
	int heldArrow = 0;
	/**
	 * Ticks counted by the repeat timer while an arrow is held; it caps at 3, after which the
	 * timer steps the stage each tick.
	 */
	int heldTicks = 0;

	private org.andengine.c.f.e nextButton;
	private org.andengine.c.f.e prevButton;

	private org.andengine.c.c.b background;

	private org.andengine.c.f.e lockSprite;
	/**
	 * Highest selectable stage; refreshStage shows the lock above it, and the start area refuses
	 * to send "S" above it.
	 */
	int unlockedStage = 1;

	/**
	 * Records keyed by the stage number as a string, e.g. "3", built as "" + currentStage.
	 */
	private Hashtable<String, ScoreRecord> stageRecords;
	private PlayerProfile profile;

	public CoopSelectScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, int mode, int playerCount) {
		super(scene, engine, activity);

		this.playerCount = playerCount;
		this.mode = mode;
		// Only the browsing side reads the profile, looked up by the upper-cased player name. For
		// a levelGame outside 0 to 2, unlockedStage stays 1 and stageRecords stays the empty table
		// created here.
		if (this.playerCount == 1) {
			this.stageRecords = new Hashtable<String, ScoreRecord>();
			this.profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());
			if (GameConfig.levelGame == 0) {
				this.unlockedStage = this.profile.getStageEasy();
				this.stageRecords = this.profile.recordsEasy;
			} else if (GameConfig.levelGame == 1) {
				this.unlockedStage = this.profile.getStageNormal();
				this.stageRecords = this.profile.recordsNormal;
			} else if (GameConfig.levelGame == 2) {
				this.unlockedStage = this.profile.getStageHard();
				this.stageRecords = this.profile.recordsHard;
			}
			if (this.mode == 1)
				this.stageCount = GameConfig.stageMaps.size();
			else
				this.stageCount = GameConfig.myMaps.size();
		}
		this.activity.showBanner();
		this.initScene();
	}

	/**
	 * Follower's start, run after it has sent OK. The number received with "S" goes into the
	 * constructor position where startSelectedBattle passes GameConfig.levelGame; the other
	 * arguments match. Mode 2 also sets mode and the received tag.
	 */
	private void launchBattle(int stage, String tag) {
		this.activity.coopConfig = null;
		activity.coopConfig = new BattleConfig(GameConfig.playerName, currentStage, stage, 21, 2, 0,
				false, 21, 2, 0, false);
		if (this.mode == 2) {
			this.activity.coopConfig.mode = 2;
			this.activity.coopConfig.tag = tag;
		}
		this.activity.unloadScene();
		this.activity.nextScene = 12;
		this.activity.loadScene();
	}

	/**
	 * Applies a "C" message from sendStageState on the follower. In mode 1 the third field chooses
	 * between the locked view (L) and the unlocked view (U). In the unlocked view, each character
	 * of the fourth field goes to one star in order, and the fifth field becomes the time text. In
	 * mode 2 the third field is the map author's text.
	 */
	private void handleCommand(String[] entries) {
		if (entries.length > 1) {
			if (entries[0].equalsIgnoreCase("C")) { // C\n 2\n U\n 101\n 2:12
				if (this.mode == 1) {
					currentStage = TankUtils.parseIntOrZero(entries[1]);
					stageLabel.a(activity.getResources().getString(R.string.stt_stage) + "   " + currentStage);
					if (entries[2].equalsIgnoreCase("L")) {
						star1.a(false);
						star2.a(false);
						star3.a(false);
						timeLabel.a(false);
						lockSprite.a(true);
					} else if (entries[2].equalsIgnoreCase("U")) {
						star1.a(true);
						star2.a(true);
						star3.a(true);
						timeLabel.a(true);
						lockSprite.a(false);

						star1.b(TankUtils.parseDigit(entries[3].charAt(0), 1));
						star2.b(TankUtils.parseDigit(entries[3].charAt(1), 1));
						star3.b(TankUtils.parseDigit(entries[3].charAt(2), 1));
						timeLabel.a(entries[4]);
						// The x position is recomputed from 649 and c() because the text has just
						// changed.
						timeLabel.b(649 - timeLabel.c() / 2);
					}
				} else {
					currentStage = TankUtils.parseIntOrZero(entries[1]);
					stageLabel.a(activity.getResources().getString(R.string.mymap) + "   " + currentStage);
					timeLabel.a(entries[2]);
					timeLabel.b(649 - timeLabel.c() / 2);
				}
			}
		}
	}

	/**
	 * Builds the mode 1 screen. Touch areas and timers are registered on mainScene only for
	 * playerCount 1, so the follower reacts only to polled messages. The stars, time and lock
	 * start hidden; refreshStage then picks what to show and sends the first "C" message, so the
	 * connection must already exist.
	 */
	private void createStageScene() {
		// Clears any hold left from an earlier screen so the repeat timer starts idle.
		heldArrow = 0;
		heldTicks = 0;

		background = new CoopStageStartArea(this, 0, 0, 1298, 738, activity.getVertexBufferObjectManager());
		if (GameConfig.styleGame == 0) {
			background.a(0.52f, 0.52f, 0.52f);
		} else
			background.h(0);
		scene.b(background);

		String player1Name = null;
		String player2Name = null;

		// The local name comes first here and second on the follower, so both devices label the
		// browsing player as Player 1.
		if (this.playerCount == 1) {
			player1Name = "Player 1 : " + this.activity.connection.getLocalName();
			player2Name = "Player 2 : " + this.activity.connection.getRemoteName();

			org.andengine.opengl.c.c.b nextButtonTR;
			org.andengine.opengl.c.c.b prevButtonTR;
			// styleGame 0 uses the region at x 0 of arrowTexture, other styles the region at x
			// 100; next and previous share the same region.
			if (GameConfig.styleGame == 0) {
				nextButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100);
				prevButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100);
			} else {
				nextButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 100, 0, 100, 100);
				prevButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 100, 0, 100, 100);
			}

			nextButton = new CoopNextStageButton(this, 1248 - nextButtonTR.b(), 369
					- nextButtonTR.c() / 2, nextButtonTR, activity.getVertexBufferObjectManager());
			prevButton = new CoopPrevStageButton(this, 50, 369 - prevButtonTR.c() / 2, prevButtonTR,
					activity.getVertexBufferObjectManager());

			prevButton.c(true);

			scene.b(nextButton);
			scene.b(prevButton);

			mainScene.a(nextButton);
			mainScene.a(prevButton);
		} else {
			player1Name = "Player 1 : " + this.activity.connection.getRemoteName();
			player2Name = "Player 2 : " + this.activity.connection.getLocalName();
		}

		star1 = new a_2(587, 420, textures.starRegion,
				activity.getVertexBufferObjectManager());
		star2 = new a_2(630, 420, textures.starRegion,
				activity.getVertexBufferObjectManager());
		star3 = new a_2(673, 420, textures.starRegion,
				activity.getVertexBufferObjectManager());

		lockSprite = new org.andengine.c.f.e(619,
				410, textures.lockRegion,
				activity.getVertexBufferObjectManager());

		stageLabel = new b_2(900, 630, textures.titleFont,
				activity.getResources().getString(R.string.stt_stage) + "   1", 20, activity.getVertexBufferObjectManager());
		stageLabel.c(649 - stageLabel.c() / 2, 369
				- stageLabel.d() / 2);

		player1Label = new b_2(20, 20, textures.nameFont, player1Name, 100,
				activity.getVertexBufferObjectManager());
		player1Label.a(0.2f, 0.2f, 0.2f);

		player2Label = new b_2(1278, 20, textures.nameFont, player2Name, 100,
				activity.getVertexBufferObjectManager());
		player2Label.a(0.2f, 0.2f, 0.2f);
		player2Label.b(1278 - player2Label.c());

		timeLabel = new b_2(900, 630, textures.titleFont, "00:00", 20,
				activity.getVertexBufferObjectManager());
		timeLabel.c(649 - timeLabel.c() / 2, 490 - timeLabel.d()
				/ 2);
		timeLabel.a(0.2f, 0.2f, 0.2f);
		timeLabel.f(0.8f);

		star1.a(false);
		star2.a(false);
		star3.a(false);
		timeLabel.a(false);
		lockSprite.a(false);

		scene.b(stageLabel);
		scene.b(star1);
		scene.b(star2);
		scene.b(star3);
		scene.b(player1Label);
		scene.b(player2Label);
		scene.b(timeLabel);
		scene.b(lockSprite);
		if (this.playerCount == 1) {
			mainScene.a(background);
			// Must come after all stars, labels and the lock exist, because it reads and sets
			// them.
			refreshStage();

			mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new CoopStageArrowRepeatHandler(this)));
			// Polls every 0.01f for the follower's OK or MENU reply.
			mainScene.a(new org.andengine.b.b.c.b(0.01f, true, new HostStageReplyPoller(this)));
		}
		if (this.playerCount == 2) {
			// The follower polls for "C", "S" and MENU messages instead of handling any touch.
			mainScene.a(new org.andengine.b.b.c.b(0.01f, true, new GuestStageMessagePoller(this)));
		}
	}

	/**
	 * Mode 2 variant with the same layout, minus the stars and lock; timeLabel shows the selected
	 * map's author. The arrows and repeat timer are the map versions, and disposeMapScene releases
	 * exactly the widgets created here.
	 */
	private void createMapScene() { // Select Map
		heldArrow = 0;
		heldTicks = 0;

		background = new CoopMapStartArea(this, 0, 0, 1298, 738, activity.getVertexBufferObjectManager());
		if (GameConfig.styleGame == 0) {
			background.a(0.52f, 0.52f, 0.52f);
		} else
			background.h(0);
		scene.b(background);

		String player1Name = null;
		String player2Name = null;

		if (this.playerCount == 1) {
			player1Name = "Player 1 : " + this.activity.connection.getLocalName();
			player2Name = "Player 2 : " + this.activity.connection.getRemoteName();

			org.andengine.opengl.c.c.b nextButtonTR;
			org.andengine.opengl.c.c.b prevButtonTR;
			if (GameConfig.styleGame == 0) {
				nextButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100);
				prevButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100);
			} else {
				nextButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 100, 0, 100, 100);
				prevButtonTR = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 100, 0, 100, 100);
			}

			nextButton = new CoopNextMapButton(this, 1248 - nextButtonTR.b(), 369
					- nextButtonTR.c() / 2, nextButtonTR, activity.getVertexBufferObjectManager());
			prevButton = new CoopPrevMapButton(this, 50, 369 - prevButtonTR.c() / 2, prevButtonTR,
					activity.getVertexBufferObjectManager());

			prevButton.c(true);

			scene.b(nextButton);
			scene.b(prevButton);

			mainScene.a(nextButton);
			mainScene.a(prevButton);

		} else {
			player1Name = "Player 1 : " + this.activity.connection.getRemoteName();
			player2Name = "Player 2 : " + this.activity.connection.getLocalName();
		}

		stageLabel = new b_2(900, 630, textures.titleFont,
				activity.getResources().getString(R.string.mymap) + "   1", 20, activity.getVertexBufferObjectManager());
		stageLabel.c(649 - stageLabel.c() / 2, 369
				- stageLabel.d() / 2);

		player1Label = new b_2(20, 20, textures.nameFont, player1Name, 100,
				activity.getVertexBufferObjectManager());
		player1Label.a(0.2f, 0.2f, 0.2f);

		player2Label = new b_2(1278, 20, textures.nameFont, player2Name, 100,
				activity.getVertexBufferObjectManager());
		player2Label.a(0.2f, 0.2f, 0.2f);
		player2Label.b(1278 - player2Label.c());

		timeLabel = new b_2(900, 630, textures.titleFont, "00:00", 20,
				activity.getVertexBufferObjectManager());
		timeLabel.c(649 - timeLabel.c() / 2, 490 - timeLabel.d()
				/ 2);
		timeLabel.a(0.2f, 0.2f, 0.2f);
		timeLabel.f(0.8f);

		scene.b(stageLabel);
		scene.b(player1Label);
		scene.b(player2Label);
		scene.b(timeLabel);

		if (this.playerCount == 1) {
			mainScene.a(background);
			refreshStage();

			mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new CoopMapArrowRepeatHandler(this)));
			mainScene.a(new org.andengine.b.b.c.b(0.01f, true, new HostMapReplyPoller(this)));
		}
		if (this.playerCount == 2) {
			mainScene.a(new org.andengine.b.b.c.b(0.01f, true, new GuestMapMessagePoller(this)));
		}
	}

	/**
	 * Tears down the mode 1 widgets while holding the lock returned by engine.d(), then nulls the
	 * fields. The arrow check covers the follower, which never created arrows.
	 */
	private void disposeStageScene() {
		engine.d().lock();
		{
			mainScene.v();

			scene.u();

			mainScene.G();

			stageLabel.E();

			background.E();

			star1.E();
			star2.E();
			star3.E();
			lockSprite.E();
			timeLabel.E();

			stageLabel = null;
			background = null;
			star1 = null;
			star2 = null;
			star3 = null;
			lockSprite = null;
			timeLabel = null;

			if (nextButton != null) {
				nextButton.E();
				prevButton.E();
				nextButton = null;
				prevButton = null;
			}
		}
		engine.d().unlock();
	}

	private void disposeMapScene() {
		// Same teardown as disposeStageScene, limited to the widgets createMapScene makes (no
		// stars or lock).
		engine.d().lock();
		{
			mainScene.v();

			scene.u();

			mainScene.G();

			stageLabel.E();

			background.E();

			timeLabel.E();

			stageLabel = null;
			background = null;
			timeLabel = null;

			if (nextButton != null) {
				nextButton.E();
				prevButton.E();
				nextButton = null;
				prevButton = null;
			}
		}
		engine.d().unlock();
	}

	/**
	 * Mode 1 picks one of three views. The unlocked frontier stage with no record shows zero stars
	 * and 00:00. Any stage above unlockedStage shows only the lock. Other stages show the record:
	 * for example, 2 stars sets star1 and star2 to 1, and the time is passed through formatTime.
	 * Mode 2 shows the author of the selected map. Every path ends by sending the state to the
	 * peer.
	 */
	final void refreshStage() {
		if (mode == 1) {
			// Tested before the third branch because that branch reads a record for the stage.
			if ((currentStage == unlockedStage) && (stageRecords.get("" + currentStage) == null)) {
				lockSprite.a(false);
				star1.b(0);
				star2.b(0);
				star3.b(0);
				timeLabel.a("00:00");
				star1.a(true);
				star2.a(true);
				star3.a(true);
				timeLabel.a(true);
			} else if (currentStage > unlockedStage) {
				star1.a(false);
				star2.a(false);
				star3.a(false);
				timeLabel.a(false);
				lockSprite.a(true);
			} else if (currentStage <= unlockedStage) {
				lockSprite.a(false);

				if (stageRecords != null) {
					star1.b(0);
					star2.b(0);
					star3.b(0);
					int points = stageRecords.get("" + currentStage).getStars();
					int time = stageRecords.get("" + currentStage).getTime();
					if (points >= 1)
						star1.b(1);
					if (points >= 2)
						star2.b(1);
					if (points >= 3)
						star3.b(1);
					timeLabel.a(TankUtils.formatTime(time));
				}
				star1.a(true);
				star2.a(true);
				star3.a(true);
				timeLabel.a(true);
			}
		} else {
			timeLabel.a(GameConfig.myMaps.get(currentStage - 1).getAuthor());
			timeLabel.b(649 - timeLabel.c() / 2);
		}
		sendStageState();
	}

	/**
	 * Host's start after the follower's OK. It uses GameConfig.levelGame in the third constructor
	 * position, and in mode 2 it takes the tag from the selected map's data rather than from a
	 * message.
	 */
	private void startSelectedBattle() {
		this.activity.coopConfig = null;
		activity.coopConfig = new BattleConfig(GameConfig.playerName, currentStage, GameConfig.levelGame,
				21, 2, 0, false, 21, 2, 0, false);
		if (this.mode == 2) {
			this.activity.coopConfig.mode = 2;
			this.activity.coopConfig.tag = GameConfig.myMaps.get(currentStage - 1).getMapData();
		}
		this.activity.unloadScene();
		this.activity.nextScene = 12;
		this.activity.loadScene();
	}

	/**
	 * Runs when the link is missing or closed. It clears coopConfig and the connection, then
	 * switches to scene 1 on the UI thread.
	 */
	private void disconnectAndExit() {
		this.activity.coopConfig = null;
		if (this.activity.connection != null) {
			this.activity.connection.close();
			this.activity.connection = null;
		}
		this.activity.runOnUiThread(new CoopExitToMainMenuTask(this));
	}

	/**
	 * Builds the message handleCommand parses. It starts with C and the stage. Mode 1 then adds L
	 * when lockSprite.g() is true; otherwise it adds U, the three star S() values joined into one
	 * string, and timeLabel.L(). Mode 2 adds the map author instead.
	 */
	private void sendStageState() {
		String result = "C".concat("\n").concat("" + currentStage);
		if (this.mode == 1) {
			if (lockSprite.g()) {
				result = result.concat("\n").concat("L");
			} else {
				result = result.concat("\n").concat("U");
				result = result.concat("\n").concat((star1.S() + "") + (star2.S() + "") + (star3.S() + ""));
				result = result.concat("\n").concat(timeLabel.L() + "");
			}
		} else {
			result = result.concat("\n").concat("" + GameConfig.myMaps.get(currentStage - 1).getAuthor());
		}
		this.activity.connection.send(result);
	}

	final void handleConfirm() { // Waits for the other player's reply to a start request
		// Checked on every poll; a null or closed connection ends the screen through
		// disconnectAndExit.
		if (this.activity.connection != null && this.activity.connection.isConnected()) {
			String message = this.activity.connection.getMessage();
			// Cleared right after reading so the next poll does not act on the same message twice;
			// anything other than MENU or OK is dropped.
			this.activity.connection.setMessage("");
			if (message != null && !message.equalsIgnoreCase("")) {
				if (message.equalsIgnoreCase("MENU")) {
					this.activity.unloadScene();
					this.activity.nextScene = 10;
					this.activity.loadScene();
				} else {
					if (message.equalsIgnoreCase("OK")) {
						startSelectedBattle();
					}
				}
			}
		} else {
			disconnectAndExit();
		}
	}

	final void handleResponse() { // Follows the other player's selection and start request
		// Same connection check and read-then-clear as handleConfirm, but on the follower side.
		if (this.activity.connection != null && this.activity.connection.isConnected()) {
			String message = this.activity.connection.getMessage();
			this.activity.connection.setMessage("");
			if (message != null && !message.equalsIgnoreCase("")) {
				if (message.equalsIgnoreCase("MENU")) {
					this.activity.unloadScene();
					this.activity.nextScene = 10;
					this.activity.loadScene();
				} else {
					// Lines are split on newline; "S" is answered with OK before switching so the
					// host's handleConfirm starts its battle too, and any other first field goes
					// to handleCommand.
					String[] part = message.split("\n");
					if (part[0].equalsIgnoreCase("S")) {
						int stage = TankUtils.parseIntOrZero(part[1]);
						this.activity.connection.send("OK");
						if (this.mode == 1) {
							this.launchBattle(stage, "");
						} else {
							// In mode 2 the third line of the "S" message is used as the map tag;
							// mode 1 passes an empty tag.
							this.launchBattle(stage, part[2]);
						}
					} else {
						handleCommand(part);
					}
				}
			}
		} else {
			disconnectAndExit();
		}
	}

	@Override
	public void initScene() {
		switch (this.mode) {
			case 1:
				this.createStageScene();
				break;
			case 2:
				this.createMapScene();
				break;
		}
	}

	@Override
	public void disposeScene() {
		switch (this.mode) {
			case 1:
				this.disposeStageScene();
				break;
			case 2:
				this.disposeMapScene();
				break;
		}
	}

	@Override
	public void onBack() {
		// Runs CoopBackToModeMenuTask on the update thread to switch to scene 10, the same target
		// as a MENU message; nothing is sent to the peer here.
		this.activity.runOnUpdateThread(new CoopBackToModeMenuTask(this));
	}

}
