package com.garvobex.tanks.playtank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.ScoreRecord;
import com.garvobex.tanks.playtank.battle.UserStats;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.MissionGoal;
import com.garvobex.tanks.playtank.hud.ProtectedValue;
import com.garvobex.tanks.playtank.hud.StageConfig;
import com.garvobex.tanks.playtank.map.TwoPlayerLink;
import com.garvobex.tanks.playtank.map.MapDatabaseHelper;
import com.garvobex.tanks.playtank.map.ServerApi;
import com.garvobex.tanks.playtank.menu.AboutScreen;
import com.garvobex.tanks.playtank.menu.BackgroundScene;
import com.garvobex.tanks.playtank.menu.MenuBarScene;
import com.garvobex.tanks.playtank.menu.GameModeScene;
import com.garvobex.tanks.playtank.menu.GameTextures;
import com.garvobex.tanks.playtank.menu.LeaderboardScene;
import com.garvobex.tanks.playtank.menu.HelpScene;
import com.garvobex.tanks.playtank.menu.ShopScene;
import com.garvobex.tanks.playtank.menu.LanguageDownloadDialog;
import com.garvobex.tanks.playtank.menu.MapExchangeScene;
import com.garvobex.tanks.playtank.menu.LevelScene;
import com.garvobex.tanks.playtank.menu.SinglePlayerBattleScene;
import com.garvobex.tanks.playtank.menu.LevelSelectScene;
import com.garvobex.tanks.playtank.menu.LanguageScene;
import com.garvobex.tanks.playtank.menu.MainMenuScene;
import com.garvobex.tanks.playtank.menu.MapEditorScene;
import com.garvobex.tanks.playtank.menu.MenuScene;
import com.garvobex.tanks.playtank.menu.NameInput;
import com.garvobex.tanks.playtank.menu.NamePanel;
import com.garvobex.tanks.playtank.menu.SaveLoadScene;
import com.garvobex.tanks.playtank.menu.ScoreScene;
import com.garvobex.tanks.playtank.menu.SettingsScreen;
import com.garvobex.tanks.playtank.menu.SoundManager;
import com.garvobex.tanks.playtank.menu.StageScene;
import com.garvobex.tanks.playtank.menu.CoopSelectScene;
import com.garvobex.tanks.playtank.menu.StageResultScene;
import com.garvobex.tanks.playtank.menu.LobbyScene;
import com.garvobex.tanks.playtank.menu.StringCipher;
import com.garvobex.tanks.playtank.menu.UserNameMenuScene;
import com.garvobex.tanks.playtank.menu.WideNameInput;

import org.andengine.c.c_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import java.util.List;

/**
 * The game's only activity: engine set-up, the loading screen, scene switching by id, settings and messages
 */
public class TankSingleActivity extends org.andengine.e.a.g {

	public org.andengine.b.a.a_2 camera;
	public org.andengine.c.d.e mainScene;
	public c_2 scene;
	public SoundManager soundManager;
	public GameTextures gameTextures;
	public ServerApi serverApi;
	public MapDatabaseHelper mapDatabase;

	public org.andengine.c.f.e loadingBackground;
	public org.andengine.c.f.e loadingLogo;
	public org.andengine.c.g.b_2 loadingText;
	public org.andengine.c.g.b_2 loadingBar;
	public org.andengine.opengl.c.a.a.a_2 loadingAtlas;
	public org.andengine.a.c.a_2 loadingSound;
	public boolean loadingStageDone;
	private int loadingStep;

	public int nextScene;
	public int mapType;
	public GameScene currentScene;
	private BackgroundScene background;
	private MenuBarScene menuBar;
	public boolean updateDialogShown;
	public boolean gamePaused;
	public LevelScene battle; // the co-op battle, which ExitRunnable stops
	public BattleConfig battleConfig; // the game the battle plays: set by the stage menu and the result screen
	public BattleConfig loadedSave; // a save slot to play, picked on the load screen
	public int editorSlot = -1; // the map editor's test play: the slot and the tiles of the map under test
	public int[][] editorTiles;
	public GameScene pausedScene;
	private boolean musicPaused;
	public FrameLayout frame;
	public GraphUser currentUser;
	public ArrayList<GraphUser> appFriends;
	public boolean friendsLoading;
	public boolean facebookConnected;
	public AdView adView;
	// the campaign mission the campaign battle (id 22) plays
	public StageConfig selectedMission;
	public InterstitialAd interstitialAd;
	public int adShowCount;
	public boolean adShowing;
	// the Android input widgets over the game view
	public NamePanel namePanel;
	public WideNameInput searchInput;
	public NameInput shareNameInput;
	// the language pack the download dialog offers, and where its cancel leads (1 main menu, else the language chooser)
	public int downloadLanguage;
	public int downloadStartMode;

	/** The two-player link (Bluetooth or LAN) the lobby opened; null when there is none */
	public TwoPlayerLink connection;
	/** Where the Bluetooth link reports: to the link */
	public Handler bluetoothHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			return connection != null && connection.handleMessage(msg);
		}
	});
	/** Two players: 1 host, 2 guest (from the lobby); co-op on 1 built-in stages, 2 my maps; the co-op battle's game */
	public int playerCount;
	public int gameType;
	public BattleConfig coopConfig;

	@Override
	protected org.andengine.b.a_2 onCreateEngine() {
		// Scenes and the loading screen are laid out in this 1298 by 738 space.
		camera = new org.andengine.b.a.a_2(0, 0, 1298, 738);
		return new org.andengine.b.a_2(this, camera);
	}

	@Override
	protected void onCreateResources() {
		loadSettings();
		loadPlayers();
		loadScores();
		GameConfig.loadMacAddress(this);
		mapDatabase = new MapDatabaseHelper(this);
		mapDatabase.prepareDatabase();
		GameConfig.stageMaps = mapDatabase.queryMaps(0);
		GameConfig.campaignMissions = loadCampaign();
		loadMapList();
		serverApi = new ServerApi(this);
		// The atlas holds loading.png from the top and logo.png from y 738. The logo must fit in
		// the 262 rows left below it.
		loadingAtlas = new org.andengine.opengl.c.a.a.a_2(N(), 1298, 1000, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a("gfx/");
		org.andengine.opengl.c.c.b backgroundRegion = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "loading.png", 0, 0);
		org.andengine.opengl.c.c.b logoRegion = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "logo.png", 0, 738);
		loadingAtlas.f();
		org.andengine.opengl.font.Font font = new org.andengine.opengl.font.Font(N(), 32);
		loadingBackground = new org.andengine.c.f.e(0, 0, backgroundRegion, M());
		// 649 is half of 1298, so the logo is centred across the screen.
		loadingLogo = new org.andengine.c.f.e(649 - logoRegion.b() / 2, 250, logoRegion, M());
		loadingText = new org.andengine.c.g.b_2(560, 450, font, "Loading", M());
		// The bar text has room for 4 characters, which is enough for "100%".
		loadingBar = new org.andengine.c.g.b_2(560, 500, font, "0%", 4, M());
		try {
			// If the sound fails to load, loadingSound stays null and the animation plays
			// silently.
			org.andengine.a.c.b.a("mfx/");
			loadingSound = org.andengine.a.c.b.a(getSoundManager(), this, "typewriter.mp3");
		} catch (java.io.IOException e) {
			org.andengine.f.e.a.b(e);
		}
	}

	@Override
	protected org.andengine.c.d.e onCreateScene() {
		mainScene = new org.andengine.c.d.e();
		scene = mainScene.getRoot();
		// There are 26 layers, 0 to 25: 0 the menu background, 1 the current scene, 2 the menu
		// bar, 25 the loading screen.
		for (int i = 0; i < 26; i++) {
			scene.b(new org.andengine.c.a_2());
		}
		// Step 27, where the loading screen can close, falls on the 29th tick. The screen shows
		// for at least 29 ticks.
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new LoadingAnimation(this, loadingBackground, loadingLogo, loadingText, loadingBar)));
		runOnUiThread(new StartLoadingTaskRunnable(this));
		return mainScene;
	}

	@Override
	protected void onSetContentView() {
		frame = new FrameLayout(this);
		// The game view goes in first. Later children of the FrameLayout draw over it, so the
		// panels and the banner lie on top.
		frame.addView(renderView);
		namePanel = new NamePanel(this, frame);
		namePanel.layoutViews();
		namePanel.hideViews();
		searchInput = new WideNameInput(this, frame);
		searchInput.createInput();
		searchInput.hide();
		shareNameInput = new NameInput(this, frame);
		shareNameInput.createInput();
		shareNameInput.hide();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.ad_unit_banner));
		frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
		setContentView(frame);
		// The banner is requested once the view is set. The interstitial is only created here and
		// is loaded by loadInterstitial.
		adView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_interstitial));
	}

	/** One step of the loading bar per tick of the loading animation */
	public void advanceLoading() {
		// loadingStep runs from 1 to 27. With integer division, 1 shows 3%, 13 shows 48% and 27
		// shows 100%. The null check stops the bar once the loading screen is gone.
		if (loadingBar != null && loadingStep < 27) {
			loadingStep++;
			loadingBar.a(loadingStep * 100 / 27 + "%");
		}
	}

	/** The first scene: the language chooser until a language is chosen, else the main menu (the profiles until a player is chosen) */
	public void onLoadingComplete() {
		nextScene = GameConfig.language == 0 ? 24 : 1;
		loadScene();
	}

	/** Disposes the current scene */
	public void unloadScene() {
		// The menu background on layer 0 survives. Only the current scene and the menu bar go.
		if (currentScene != null) {
			currentScene.disposeScene();
			currentScene = null;
		}
		if (menuBar != null) {
			menuBar.disposeScene();
			menuBar = null;
		}
	}

	/** Builds the scene for nextScene */
	public void loadScene() {
		if (background == null) {
			// Built once on layer 0 and kept across scene changes. applyStyle and reloadScreen
			// replace it.
			background = new BackgroundScene(scene.a(0), engine, this);
		}
		// An id with no case here, such as 13, builds nothing and leaves currentScene as it was.
		switch (nextScene) {
		case 1: // while no player is chosen, the profile screen stands for the main menu (back there closes the game too)
			// Profiles are keyed by upper-cased name, so this match ignores case.
			if (!GameConfig.profiles.containsKey(GameConfig.playerName.toUpperCase())) {
				currentScene = new UserNameMenuScene(scene.a(1), engine, this);
				break;
			}
			currentScene = new MainMenuScene(scene.a(1), engine, this);
			menuBar = new MenuBarScene(scene.a(2), engine, this);
			break;
		case 2:
			currentScene = new MenuScene(scene.a(1), engine, this);
			break;
		case 3:
			currentScene = new AboutScreen(scene.a(1), engine, this);
			break;
		case 4:
			currentScene = new UserNameMenuScene(scene.a(1), engine, this);
			break;
		case 5:
			currentScene = new StageScene(scene.a(1), engine, this, mapType);
			break;
		case 6:
			// The editor's tiles take precedence over battleConfig while editorTiles is set.
			if (editorTiles != null) {
				// the editor's test play: its map as 676 digits, with a new tank
				StringBuilder map = new StringBuilder();
				for (int[] row : editorTiles) {
					for (int tile : row) {
						// Each tile goes in as its decimal form, so tiles must be 0 to 9 for the
						// map to be 676 digits.
						map.append(tile);
					}
				}
				currentScene = new SinglePlayerBattleScene(scene.a(1), engine, this, camera,
						new BattleConfig(1, 21, 0, GameConfig.levelGame, 2, false, GameConfig.playerName, 2), map.toString());
			} else {
				if (loadedSave != null) {
					// a copy: the slot changes only when the game is saved again
					battleConfig = new BattleConfig(loadedSave.stageNumber, loadedSave.score, loadedSave.tankLevel, loadedSave.difficulty,
							loadedSave.lives, loadedSave.shielded, loadedSave.loopCount, loadedSave.playerName);
					// Cleared so the slot is used once. A later scene 6 plays battleConfig.
					loadedSave = null;
				}
				currentScene = new SinglePlayerBattleScene(scene.a(1), engine, this, camera, battleConfig);
			}
			break;
		case 7:
			currentScene = new StageResultScene(scene.a(1), engine, this, battleConfig);
			break;
		case 8:
			currentScene = new LevelSelectScene(scene.a(1), engine, this);
			break;
		case 9:
			currentScene = new LobbyScene(scene.a(1), engine, this);
			break;
		case 10:
			currentScene = new GameModeScene(scene.a(1), engine, this, playerCount);
			break;
		case 11:
			currentScene = new CoopSelectScene(scene.a(1), engine, this, gameType, playerCount);
			break;
		case 12: // the co-op battle: this device hosts it (playerCount 1) or is its guest (2)
			currentScene = battle = new LevelScene(scene.a(1), engine, this, coopConfig, null, playerCount);
			break;
		case 14:
			currentScene = new MapExchangeScene(scene.a(1), engine, this);
			break;
		case 15:
			currentScene = new ShopScene(scene.a(1), engine, this);
			break;
		case 16:
			currentScene = new MapEditorScene(scene.a(1), engine, this, editorSlot, editorTiles);
			break;
		case 17:
			currentScene = new HelpScene(scene.a(1), engine, this);
			break;
		case 18:
			currentScene = new ScoreScene(scene.a(1), engine, this);
			break;
		case 19:
			currentScene = new LeaderboardScene(scene.a(1), engine, this);
			break;
		case 20:
			currentScene = new SettingsScreen(scene.a(1), engine, this);
			break;
		case 21:
			// Ids 15 and 21 both open the shop.
			currentScene = new ShopScene(scene.a(1), engine, this);
			break;
		case 22: // the campaign's mission picked on the campaign screen
			currentScene = new LevelScene(scene.a(1), engine, this, selectedMission);
			break;
		case 23:
			currentScene = new LanguageDownloadDialog(scene.a(1), engine, this, downloadLanguage, downloadStartMode);
			break;
		case 24:
			currentScene = new LanguageScene(scene.a(1), engine, this);
			break;
		case 25: // the save slots for the finished game (the result screen's save button)
			currentScene = new SaveLoadScene(scene.a(1), engine, this, battleConfig);
			break;
		case 26: // the save slots to load a game from
			currentScene = new SaveLoadScene(scene.a(1), engine, this);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no scene, as during loading, the key falls to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && currentScene != null) {
			// Back on scene 1 closes the game, whichever of its two screens is up. On any other
			// scene, the scene decides.
			if (nextScene == 1) {
				finish();
			} else {
				currentScene.onBack();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU && currentScene instanceof HelpScene) {
			((HelpScene) currentScene).onMenuKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Settings are kept here as well as in onDestroy, which Android does not always call.
		saveSettings();
		// Remembers whether the music was playing, so onResume restarts only what this pause
		// stopped.
		musicPaused = soundManager != null && soundManager.gameMusic != null && soundManager.gameMusic.i();
		if (musicPaused) {
			soundManager.gameMusic.e();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A game paused in play keeps its music off after the return.
		if (musicPaused && !gamePaused) {
			soundManager.gameMusic.d();
		}
		musicPaused = false;
		adShowing = false;
	}

	@Override
	protected void onDestroy() {
		// Settings are written and the map database closes before the activity is torn down.
		saveSettings();
		if (mapDatabase != null) {
			mapDatabase.close();
		}
		super.onDestroy();
	}

	/** Bluetooth: 92 enabled, so the link can listen; 17 a device was picked, so the link connects to it */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result with an open Bluetooth link counts. Other request codes fall
		// through with no effect.
		if (resultCode != RESULT_OK || connection == null || connection.bluetooth == null) {
			return;
		}
		if (requestCode == 92) {
			connection.bluetooth.createConnection();
		} else if (requestCode == 17) {
			connection.bluetooth.connectToDevice(data, true);
		}
	}

	/** The LAN link's dialogs: 0 server or client, 1 the server's address, 2 the server is waiting */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Android builds each dialog id once and reuses it on later showDialog calls, so dialog 1
		// takes the host only the first time.
		switch (id) {
		case 0:
			// The dialog cannot be dismissed without a button, so one of client, server or cancel
			// always runs.
			return new AlertDialog.Builder(this).setTitle("Two players over the LAN").setMessage("Be the server, or join one as a client?")
					.setPositiveButton("Client", new JoinButtonListener(this)).setNeutralButton("Server", new HostButtonListener(this))
					.setNegativeButton("Cancel", new RoleCancelListener(this)).setCancelable(false).create();
		case 1:
			EditText address = new EditText(this);
			// Needs a connection with a LAN link. A null connection or network throws here.
			address.setText(connection.network.host);
			return new AlertDialog.Builder(this).setTitle("Server address").setView(address)
					.setPositiveButton("Connect", new ConnectListener(this, address))
					.setNegativeButton("Cancel", new CancelListener(this)).setCancelable(false).create();
		case 2:
			// The port appears only as text in this message.
			return new AlertDialog.Builder(this).setTitle("Server started").setMessage("Waiting for a client on port 4444")
					.setPositiveButton(android.R.string.ok, null).create();
		}
		return super.onCreateDialog(id);
	}

	/** My maps, one a line: the 676 digits, a tab, the author */
	public void persistMapList() {
		// One line per map, so an author containing a newline would be read back as two lines.
		StringBuilder sb = new StringBuilder();
		for (MapInfo map : GameConfig.myMaps) {
			sb.append(map.getMapData()).append('\t').append(map.getAuthor()).append('\n');
		}
		// The whole file is rewritten, and a write error is only logged.
		try (java.io.FileOutputStream out = openFileOutput("mymaps", MODE_PRIVATE)) {
			out.write(sb.toString().getBytes("UTF-8"));
		} catch (java.io.IOException e) {
			org.andengine.f.e.a.b(e);
		}
	}

	private void loadMapList() {
		java.io.File file = getFileStreamPath("mymaps");
		// With no file, the list stays as it is.
		if (!file.exists()) {
			return;
		}
		try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(openFileInput("mymaps"), "UTF-8"))) {
			// Cleared only once the file is open. A read error midway leaves the maps read so far.
			GameConfig.myMaps.clear();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				// Split at the first tab only, so tabs in the author survive. A line with no tab
				// gets an empty author.
				String[] parts = line.split("\t", 2);
				GameConfig.myMaps.add(new MapInfo(parts[0], parts.length > 1 ? parts[1] : ""));
			}
		} catch (java.io.IOException e) {
			org.andengine.f.e.a.b(e);
		}
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline.
		return info != null && info.isConnected();
	}

	/** The server's mode from the update check (0..2) chooses the ads type */
	public void setAdsType(int mode) {
		// Kept in memory only, and stored with the next saveSettings.
		GameConfig.adsType = mode;
	}

	public void showToast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(TankSingleActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showAlert(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(TankSingleActivity.this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	/** A menu scene or a battle panel opens: the banner shows */
	public void showBanner() {
		runOnUiThread(new ShowBannerRunnable(this));
	}

	/** The score screen opens: a loaded interstitial shows */
	public void showInterstitial() {
		runOnUiThread(new ShowInterstitialRunnable(this));
	}

	/** A battle starts: an interstitial is loaded for later */
	public void loadInterstitial() {
		runOnUiThread(new LoadInterstitialRunnable(this));
	}

	/** The battle, help pages, the settings controls and the map editor dialogs go without the banner */
	public void hideBanner() {
		runOnUiThread(new HideBannerRunnable(this));
	}

	/** The battle's screenshot button: saves the screen as <external>/<filename>/TankHD_<time>.png and shows it on the pause panel */
	public void takeScreenshot(int sceneId) {
		// Acts only while sceneId is the current scene id and a single-player battle is on screen.
		// Otherwise nothing happens.
		if (nextScene != sceneId || !(currentScene instanceof SinglePlayerBattleScene)) {
			return;
		}
		// Names have one-second resolution, so two shots in the same second share a file and the
		// second overwrites the first.
		String time = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date());
		java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), getResources().getString(R.string.filename));
		dir.mkdirs();
		// At least 1 by 1, because createBitmap throws on a zero width or height.
		android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(Math.max(1, renderView.getWidth()), Math.max(1, renderView.getHeight()),
				android.graphics.Bitmap.Config.ARGB_8888);
		renderView.draw(new android.graphics.Canvas(shot));
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "TankHD_" + time + ".png"))) {
			shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			// A failed write shows its message, and the pause panel still opens with the time.
			showToast(e.getMessage());
		}
		((SinglePlayerBattleScene) currentScene).togglePause(false, time);
	}

	/** The screenshot panel's share button: offers the saved image to the apps that take one */
	public void shareScreenshot(String fileName) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(fileName)));
		startActivity(Intent.createChooser(share, getResources().getString(R.string.screenshot_head)));
	}

	/** After a battle: the player's profile, with its unlocked stages, records and stats, goes to storage */
	public void saveProgress(String playerName) {
		savePlayer(playerName);
	}

	/** A number for the co-op peer over the two-player link, as one battle message ("B<number>~") */
	public void sendMessage(int code) {
		if (connection != null) {
			// Code 12, for example, is sent as "B12~". With no link, nothing is sent.
			connection.send("B" + code + "~");
		}
	}

	public void showHelp() {
		unloadScene();
		nextScene = 17;
		loadScene();
	}

	public void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Facebook sign-in; the user arrives through requestUser() */
	public void login() {
		facebookConnected = Session.openActiveSession().isOpened();
		// The user is requested whether or not the session opened.
		requestUser();
	}

	public void logout() {
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().close();
		}
		currentUser = null;
		appFriends = null;
		facebookConnected = false;
	}

	public void requestUser() {
		new Request(Session.getActiveSession(), "me", new Request.Callback() {
			public void onCompleted(Response response) {
				currentUser = response.getUser();
				// Friends are fetched after every reply, whatever currentUser became.
				syncFriends();
			}
		}).executeAsync();
	}

	public void syncFriends() {
		friendsLoading = true;
		new Request(Session.getActiveSession(), "me/friends", new FriendsCallback(this)).executeAsync();
	}

	public List<GraphUser> getFriends(Response response) {
		return response.getFriends();
	}

	public boolean isLoggedIn() {
		return currentUser != null;
	}

	public void showLoginPrompt() {
		showToast(getResources().getString(R.string.leaderboard_no_connect_face));
	}

	/** Runs a blocking job (the map server's requests) on a worker thread */
	public void runInBackground(Runnable task) {
		// Each call gets a new thread, with no pool or limit, so several jobs may run at once.
		new Thread(task).start();
	}

	/** The Android share sheet with the text */
	public void shareLink(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, null));
	}

	public void shareGame() {
		shareLink(getResources().getString(R.string.url_share_game));
	}

	public boolean isHelpEnabled() {
		return true;
	}

	private SharedPreferences settings() {
		return getSharedPreferences("settings", MODE_PRIVATE);
	}

	/** Feeds every stored setting to GameConfig */
	private void loadSettings() {
		for (java.util.Map.Entry<String, ?> entry : settings().getAll().entrySet()) {
			// Every stored value is cast to Float. saveSettings writes only floats, and any other
			// type would throw ClassCastException.
			GameConfig.applySetting(entry.getKey(), (Float) entry.getValue());
		}
	}

	public void saveSettings() {
		// apply() writes in the background. Booleans go in as 1 or 0. msgsv packs two flags: 2
		// full, 1 enabled only, 0 neither.
		settings().edit()
				.putFloat("soundall", GameConfig.soundAllEnabled ? 1 : 0)
				.putFloat("soundgame", GameConfig.soundGameEnabled ? 1 : 0)
				.putFloat("soundmove", GameConfig.soundMoveEnabled ? 1 : 0)
				.putFloat("vibrate", GameConfig.vibrateEnabled ? 1 : 0)
				.putFloat("levelgame", GameConfig.levelGame)
				.putFloat("sizecontrol", GameConfig.controlSize)
				.putFloat("posicontrol", GameConfig.controlPosition)
				.putFloat("alphacontrol", GameConfig.controlAlpha)
				.putFloat("stylegame", GameConfig.styleGame)
				.putFloat("snow", GameConfig.snowEnabled ? 1 : 0)
				.putFloat("adstype", GameConfig.adsType)
				.putFloat("language", GameConfig.language)
				.putFloat("msgsv", GameConfig.msgSaveFull ? 2 : GameConfig.msgSaveEnabled ? 1 : 0)
				.apply();
	}

	/**
	 * The vote state is part of msgsv, so saveSettings keeps it.
	 */
	public void saveVoteState() {
		saveSettings();
	}

	/**
	 * The share state is also part of msgsv.
	 */
	public void saveShareState() {
		saveSettings();
	}

	/** Which prompt the result screen shows after stage 10: 1 asks for a vote, 2 (once voted) for a share, 0 none */
	public int getResultPrompt() {
		// Not enabled gives 1, enabled but not full gives 2, and both give 0.
		return !GameConfig.msgSaveEnabled ? 1 : !GameConfig.msgSaveFull ? 2 : 0;
	}

	/** The result screen's save button: the save slots for its game (25); a save comes back to the result screen (7) */
	public void showSaveSlots(int from) {
		unloadScene();
		nextScene = 25;
		loadScene();
	}

	/** The result screen's auto-save put the next stage into the player's default slot: the profile is stored */
	public void onAutoSaved() {
		saveProgress(GameConfig.playerName);
	}

	/** The save slots close: a slot may have been saved, deleted or made the default, so the profile is stored */
	public void onSaveMenuClosed() {
		saveProgress(GameConfig.playerName);
	}

	/** The result screen opens: the battle is over, so its pause no longer holds the music back */
	public void clearGamePaused() {
		gamePaused = false;
	}

	/** The result screen recorded a new local high score */
	public void saveHighScores() {
		saveScores();
	}

	private SharedPreferences scores() {
		return getSharedPreferences("scores", MODE_PRIVATE);
	}

	/** The local high scores (GameConfig.highScores: built-in stages easy/normal/hard, then my maps), as stored, encrypted */
	private void loadScores() {
		for (int i = 0; i < 6; i++) {
			// There are six slots: 0 to 2 for built-in stages (type 1) and 3 to 5 for my maps
			// (type 2), with difficulty i % 3. Slot 4, for example, is my maps on difficulty 1.
			GameConfig.setHighScore(scores().getString("name" + i, ""), scores().getString("yen" + i, ""), i % 3, i < 3 ? 1 : 2);
		}
	}

	private void saveScores() {
		SharedPreferences.Editor editor = scores().edit();
		for (int i = 0; i < 6; i++) {
			// highScores must hold six entries in the order loadScores uses, or get(i) throws.
			editor.putString("yen" + i, GameConfig.highScores.get(i).getKey()).putString("name" + i, GameConfig.highScores.get(i).getName());
		}
		editor.apply();
	}

	/** The menu background (with its snow) follows the chosen style and snow setting, which are kept */
	public void applyStyle() {
		if (background != null) {
			// The old background is disposed before the new one takes layer 0.
			background.disposeScene();
		}
		background = new BackgroundScene(scene.a(0), engine, this);
		saveSettings();
	}

	public void updateSnow() {
		applyStyle();
	}

	/** After a language change: the localized images are loaded again and the screen is built anew */
	public void reloadScreen() {
		unloadScene();
		if (background != null) {
			background.disposeScene();
			// Nulled so loadScene builds it again with the new textures, which are replaced first.
			background = null;
		}
		gameTextures = new GameTextures(this);
		loadScene();
	}

	/** Every player starts again as a new one: stage 1 on each difficulty, no records, saves or missions, 100 coins */
	public void resetProgress() {
		// A copy of the values is iterated because the loop writes back into the same table.
		for (PlayerProfile old : new ArrayList<PlayerProfile>(GameConfig.profiles.values())) {
			String name = old.getName();
			PlayerProfile level = new PlayerProfile(name, old.getOwnerId(), 1, 1, 1, -1);
			level.setStats(new UserStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
			level.inventory = new ItemInventory(StringCipher.encryptInt(name + "coin", 100),
					StringCipher.encryptInt(name + "itemLife", 0), StringCipher.encryptInt(name + "itemTank", 0),
					StringCipher.encryptInt(name + "itemGrenade", 0), StringCipher.encryptInt(name + "itemShovel", 0),
					StringCipher.encryptInt(name + "itemHelmet", 0), StringCipher.encryptInt(name + "itemClock", 0));
			// Only memory changes here. saveData writes the players out.
			GameConfig.profiles.put(name.toUpperCase(), level);
		}
	}

	/** The default settings are kept and shown */
	public void prepareNewGame() {
		applyStyle();
	}

	/** The reset players and high scores are kept */
	public void startNewGame() {
		saveData();
		saveScores();
	}

	// Players: one JSON file per player in files/players, the current player's name in the "player" preferences

	/** Replaces the players and the current player with the stored ones */
	private void loadPlayers() {
		Hashtable<String, PlayerProfile> players = new Hashtable<String, PlayerProfile>();
		File[] files = playersDir().listFiles();
		// listFiles returns null on an I/O error, and then no players are loaded.
		for (File file : files == null ? new File[0] : files) {
			try (java.util.Scanner in = new java.util.Scanner(file, "UTF-8")) {
				// "\\A" makes the whole file one token. An empty or unparsable file throws, is
				// logged, and that player is skipped.
				PlayerProfile level = readLevel(new JSONObject(in.useDelimiter("\\A").next()));
				// If two files give the same upper-cased name, the later one read wins, in the
				// unspecified order of listFiles.
				players.put(level.getName().toUpperCase(), level);
			} catch (Exception e) {
				org.andengine.f.e.a.b(e);
			}
		}
		// The table is replaced outright, not merged.
		GameConfig.profiles = players;
		GameConfig.playerName = getSharedPreferences("player", MODE_PRIVATE).getString("name", "");
	}

	/** Keeps every player and the current player's name */
	public synchronized void saveData() {
		// Synchronized with savePlayer and deleteUser on the activity, so writes and deletes of
		// player files do not interleave.
		for (PlayerProfile level : new ArrayList<PlayerProfile>(GameConfig.profiles.values())) {
			writePlayer(level);
		}
		// commit() writes the name synchronously, unlike apply() in saveSettings.
		getSharedPreferences("player", MODE_PRIVATE).edit().putString("name", GameConfig.playerName).commit();
	}

	public synchronized void savePlayer(String name) {
		PlayerProfile level = GameConfig.profiles.get(name.toUpperCase());
		if (level != null) {
			writePlayer(level);
		}
	}

	/** A new player is kept as soon as the caller has put it in the table */
	public void addUser(final String name) {
		// Deferred with runOnUpdateThread. The profile must be in the table by the time this runs,
		// or nothing is written.
		runOnUpdateThread(new Runnable() {
			public void run() {
				savePlayer(name);
			}
		});
	}

	/** True when the player is no longer stored */
	public synchronized boolean deleteUser(String name) {
		File file = playerFile(name);
		// A file that is already missing counts as deleted. The profile table is not touched here.
		return file.delete() || !file.exists();
	}

	private File playersDir() {
		File dir = new File(getFilesDir(), "players");
		// Created on every lookup, so writes always find the directory.
		dir.mkdirs();
		return dir;
	}

	private File playerFile(String name) {
		try {
			// Upper-cased, then URL-encoded, so "Ann B" becomes ANN+B.json. Names that differ only
			// in case share one file.
			return new File(playersDir(), URLEncoder.encode(name.toUpperCase(), "UTF-8") + ".json");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset, so this is not expected.
			throw new IllegalStateException(e);
		}
	}

	private void writePlayer(PlayerProfile level) {
		// The file is overwritten in place, and an error is only logged.
		try (FileOutputStream out = new FileOutputStream(playerFile(level.getName()))) {
			// toString(1) indents by one space.
			out.write(toJson(level).toString(1).getBytes("UTF-8"));
		} catch (IOException | JSONException e) {
			org.andengine.f.e.a.b(e);
		}
	}

	private static JSONObject toJson(PlayerProfile level) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("name", level.getName());
		o.put("ownerId", level.getOwnerId());
		o.put("stageEasy", level.getStageEasy());
		o.put("stageNormal", level.getStageNormal());
		o.put("stageHard", level.getStageHard());
		o.put("selectedSave", level.getSelectedSave());
		o.put("recordsEasy", toJson(level.recordsEasy));
		o.put("recordsNormal", toJson(level.recordsNormal));
		o.put("recordsHard", toJson(level.recordsHard));
		JSONArray saves = new JSONArray();
		for (BattleConfig save : level.saves) {
			// Empty save slots are written as JSON null so every slot keeps its position.
			saves.put(save == null ? JSONObject.NULL : toJson(save));
		}
		o.put("saves", saves);
		JSONArray missions = new JSONArray();
		for (ProtectedValue mission : level.missions) {
			missions.put(new JSONObject().put("stars", mission.getStars()).put("value", mission.getStoredValue()));
		}
		o.put("missions", missions);
		ItemInventory items = level.inventory;
		if (items != null) {
			// Seven strings in a fixed order: coin, life, tank, grenade, shovel, helmet, clock.
			// readLevel reads them back by position.
			o.put("inventory", new JSONArray().put(items.getCoin()).put(items.getItemLife()).put(items.getItemTank())
					.put(items.getItemGrenade()).put(items.getItemShovel()).put(items.getItemHelmet()).put(items.getItemClock()));
		}
		UserStats stats = level.getStats();
		if (stats != null) {
			// Fourteen numbers by position, read back in the same order by readLevel.
			o.put("stats", new JSONArray().put(stats.getHighScore()).put(stats.getWinCount()).put(stats.getGameOverCount())
					.put(stats.getKillsLevel1()).put(stats.getKillsLevel2()).put(stats.getKillsLevel3())
					.put(stats.getKillsLevel4()).put(stats.getKillsLevel5()).put(stats.getOpenedEasy())
					.put(stats.getOpenedNormal()).put(stats.getOpenedHard()).put(stats.getScoreEasy())
					.put(stats.getScoreNormal()).put(stats.getScoreHard()));
		}
		return o;
	}

	private static JSONArray toJson(Hashtable<String, ScoreRecord> records) throws JSONException {
		JSONArray out = new JSONArray();
		// Hashtable order is unspecified, and each record carries its own stage.
		for (ScoreRecord record : records.values()) {
			out.put(new JSONObject().put("stage", record.getStage()).put("time", record.getTime()).put("stars", record.getStars()));
		}
		return out;
	}

	private static JSONObject toJson(BattleConfig save) throws JSONException {
		JSONObject o = new JSONObject().put("stage", save.stageNumber).put("score", save.score).put("tankLevel", save.tankLevel)
				.put("difficulty", save.difficulty).put("lives", save.lives).put("shielded", save.shielded)
				.put("loopCount", save.loopCount).put("cappedLoopCount", save.cappedLoopCount).put("player", save.playerName)
				.put("mode", save.mode).put("tag", save.tag).put("starCount", save.starCount);
		// Left out when null, and readSave then does not set killCounts.
		if (save.killCounts != null) {
			JSONArray kills = new JSONArray();
			for (int n : save.killCounts) {
				kills.put(n);
			}
			o.put("killCounts", kills);
		}
		return o;
	}

	private static PlayerProfile readLevel(JSONObject o) throws JSONException {
		// org.json drops a key put with a null value, so a null ownerId is absent and optString
		// gives null back. A missing required key throws, and loadPlayers skips the whole file.
		PlayerProfile level = new PlayerProfile(o.getString("name"), o.optString("ownerId", null), o.getInt("stageEasy"),
				o.getInt("stageNormal"), o.getInt("stageHard"), o.getInt("selectedSave"));
		String[] tables = { "recordsEasy", "recordsNormal", "recordsHard" };
		// Table index t is 0 easy, 1 normal, 2 hard, matching the key names.
		for (int t = 0; t < 3; t++) {
			JSONArray records = o.getJSONArray(tables[t]);
			for (int i = 0; i < records.length(); i++) {
				JSONObject r = records.getJSONObject(i);
				level.register(new ScoreRecord(r.getString("stage"), r.getInt("time"), r.getInt("stars")), t);
			}
		}
		JSONArray saves = o.getJSONArray("saves");
		// Only as many saves as the profile has slots are read. Extra ones are dropped, and null
		// entries keep the slot's default.
		for (int i = 0; i < saves.length() && i < level.saves.size(); i++) {
			if (!saves.isNull(i)) {
				level.saves.set(i, readSave(saves.getJSONObject(i)));
			}
		}
		JSONArray missions = o.getJSONArray("missions");
		for (int i = 0; i < missions.length(); i++) {
			JSONObject m = missions.getJSONObject(i);
			// Appended to whatever missions the new profile already holds.
			level.missions.add(new ProtectedValue(m.getInt("stars"), m.getString("value")));
		}
		JSONArray items = o.optJSONArray("inventory");
		if (items != null) {
			level.inventory = new ItemInventory(items.getString(0), items.getString(1), items.getString(2),
					items.getString(3), items.getString(4), items.getString(5), items.getString(6));
		}
		JSONArray n = o.optJSONArray("stats");
		if (n != null) {
			level.setStats(new UserStats(n.getInt(0), n.getInt(1), n.getInt(2), n.getInt(3), n.getInt(4), n.getInt(5),
					n.getInt(6), n.getInt(7), n.getInt(8), n.getInt(9), n.getInt(10), n.getInt(11), n.getInt(12), n.getInt(13)));
		}
		return level;
	}

	private static BattleConfig readSave(JSONObject o) throws JSONException {
		BattleConfig save = new BattleConfig(o.getInt("stage"), o.getInt("score"), o.getInt("tankLevel"),
				o.getInt("difficulty"), o.getInt("lives"), o.getBoolean("shielded"), o.getInt("loopCount"),
				o.optString("player", null));
		save.cappedLoopCount = o.getInt("cappedLoopCount");
		save.mode = o.getInt("mode");
		save.tag = o.optString("tag", null);
		save.starCount = o.getInt("starCount");
		JSONArray kills = o.optJSONArray("killCounts");
		if (kills != null) {
			save.killCounts = new int[kills.length()];
			for (int i = 0; i < kills.length(); i++) {
				save.killCounts[i] = kills.getInt(i);
			}
		}
		return save;
	}

	/** The campaign's missions, one a line in assets/campaign.txt (its header names the columns) */
	private ArrayList<StageConfig> loadCampaign() {
		ArrayList<StageConfig> missions = new ArrayList<StageConfig>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("campaign.txt"), "UTF-8"))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				// Fields are split on whitespace, so the third column, a text, must be a single
				// word.
				String[] f = line.trim().split("\\s+");
				// Lines with fewer than 13 fields or starting with # are skipped, so the header
				// must do one or the other. Extra fields are ignored.
				if (f.length < 13 || f[0].startsWith("#")) {
					continue;
				}
				int[] n = new int[13];
				for (int i = 3; i < 13; i++) {
					// Only IOException is caught here, so a non-number in columns 3 to 12 throws
					// NumberFormatException out of onCreateResources.
					n[i] = Integer.parseInt(f[i]);
				}
				// Column 12 is a flag, and only 1 counts as true.
				MissionGoal goal = new MissionGoal(n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12] == 1);
				missions.add(new StageConfig(goal, Integer.parseInt(f[0]), f[2], Integer.parseInt(f[1])));
			}
		} catch (IOException e) {
			org.andengine.f.e.a.b(e);
		}
		return missions;
	}

	/** The menu music (the game music, when game sounds are on) */
	public void startMusic() {
		// Starts only with both sound settings on and i() not already true. soundManager must
		// already be set.
		if (GameConfig.soundAllEnabled && GameConfig.soundGameEnabled && soundManager.gameMusic != null && !soundManager.gameMusic.i()) {
			soundManager.gameMusic.d();
		}
	}

	public void stopMusic() {
		// There is no sound check here, so the music stops whatever the settings.
		if (soundManager.gameMusic != null && soundManager.gameMusic.i()) {
			soundManager.gameMusic.e();
		}
	}

	/** Swipes move the campaign's ranking panels, which are there only when signed in */
	public boolean isTouchEnabled() {
		return isLoggedIn();
	}
}
