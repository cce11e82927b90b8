package com.garvobex.tanks.playtank;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.android.gms.ads.AdView;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.MapDatabaseHelper;
import com.garvobex.tanks.playtank.map.ServerApi;
import com.garvobex.tanks.playtank.menu.BackgroundScene;
import com.garvobex.tanks.playtank.menu.ControlPadScene;
import com.garvobex.tanks.playtank.menu.GameTextures;
import com.garvobex.tanks.playtank.menu.LeaderboardScene;
import com.garvobex.tanks.playtank.menu.MainMenuScene2;
import com.garvobex.tanks.playtank.menu.MenuScene;
import com.garvobex.tanks.playtank.menu.SoundManager;

import org.andengine.c.c_2;

import java.util.ArrayList;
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
	private ControlPadScene controlPad;
	public boolean updateDialogShown;
	public boolean gamePaused;
	private boolean musicPaused;
	public FrameLayout frame;
	public GraphUser currentUser;
	public ArrayList<GraphUser> appFriends;
	public boolean friendsLoading;
	public boolean connected;
	public AdView adView;

	@Override
	protected org.andengine.b.a_2 onCreateEngine() {
		camera = new org.andengine.b.a.a_2(0, 0, 1298, 738);
		return new org.andengine.b.a_2(this, camera);
	}

	@Override
	protected void onCreateResources() {
		loadSettings();
		GameConfig.loadMacAddress(this);
		mapDatabase = new MapDatabaseHelper(this);
		mapDatabase.prepareDatabase();
		GameConfig.entriesFirst = mapDatabase.queryMaps(0);
		serverApi = new ServerApi(this);
		loadingAtlas = new org.andengine.opengl.c.a.a.a_2(N(), 1298, 1000, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a("gfx/");
		org.andengine.opengl.c.c.b backgroundRegion = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "loading.png", 0, 0);
		org.andengine.opengl.c.c.b logoRegion = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "logo.png", 0, 738);
		loadingAtlas.f();
		org.andengine.opengl.font.Font font = new org.andengine.opengl.font.Font(N(), 32);
		loadingBackground = new org.andengine.c.f.e(0, 0, backgroundRegion, M());
		loadingLogo = new org.andengine.c.f.e(649 - logoRegion.b() / 2, 250, logoRegion, M());
		loadingText = new org.andengine.c.g.b_2(560, 450, font, "Loading", M());
		loadingBar = new org.andengine.c.g.b_2(560, 500, font, "0%", 4, M());
		try {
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
		for (int i = 0; i < 26; i++) {
			scene.b(new org.andengine.c.a_2());
		}
		scene.a(new org.andengine.b.b.c.b(0.1f, true, new SceneBuilder(this, loadingBackground, loadingLogo, loadingText, loadingBar)));
		runOnUiThread(new UiRunnable(this));
		return mainScene;
	}

	@Override
	protected void onSetContentView() {
		frame = new FrameLayout(this);
		frame.addView(renderView);
		adView = new AdView(this);
		frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
		setContentView(frame);
	}

	/** One step of the loading bar per tick of the loading animation */
	public void advanceLoading() {
		if (loadingBar != null && loadingStep < 27) {
			loadingStep++;
			loadingBar.a(loadingStep * 100 / 27 + "%");
		}
	}

	/** The first scene: the language chooser until a language is chosen, the profiles until a player exists, else the main menu */
	public void onLoadingComplete() {
		if (GameConfig.language == 0) {
			nextScene = 24;
		} else if (GameConfig.playerName.length() == 0 || !GameConfig.lookupTable.containsKey(GameConfig.playerName.toUpperCase())) {
			nextScene = 4;
		} else {
			nextScene = 1;
		}
		loadScene();
	}

	/** Disposes the current scene */
	public void unloadScene() {
		if (currentScene != null) {
			currentScene.disposeScene();
			currentScene = null;
		}
		if (controlPad != null) {
			controlPad.disposeScene();
			controlPad = null;
		}
	}

	/** Builds the scene for nextScene */
	public void loadScene() {
		if (background == null) {
			background = new BackgroundScene(scene.a(0), engine, this);
		}
		switch (nextScene) {
		case 1:
			currentScene = new MainMenuScene2(scene.a(1), engine, this);
			controlPad = new ControlPadScene(scene.a(2), engine, this);
			break;
		case 2:
			currentScene = new MenuScene(scene.a(1), engine, this);
			break;
		case 19:
			currentScene = new LeaderboardScene(scene.a(1), engine, this);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && currentScene != null) {
			if (nextScene == 1) {
				finish();
			} else {
				currentScene.onBack();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		musicPaused = soundManager != null && soundManager.gameMusic != null && soundManager.gameMusic.i();
		if (musicPaused) {
			soundManager.gameMusic.e();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (musicPaused && !gamePaused) {
			soundManager.gameMusic.d();
		}
		musicPaused = false;
	}

	@Override
	protected void onDestroy() {
		saveSettings();
		if (mapDatabase != null) {
			mapDatabase.close();
		}
		super.onDestroy();
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The server's mode from the update check (0..2) chooses the ads type */
	public void setMode(int mode) {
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

	/** A menu scene opens: the banner shows */
	public void prepareScene() {
		runOnUiThread(new ShowRunnable(this));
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
		connected = Session.openActiveSession().isOpened();
		requestUser();
	}

	public void logout() {
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().close();
		}
		currentUser = null;
		appFriends = null;
		connected = false;
	}

	public void requestUser() {
		new Request(Session.getActiveSession(), "me", new Request.Callback() {
			public void onCompleted(Response response) {
				currentUser = response.getUser();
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

	public boolean isHelpEnabled() {
		return true;
	}

	private SharedPreferences settings() {
		return getSharedPreferences("settings", MODE_PRIVATE);
	}

	/** Feeds every stored setting to GameConfig */
	private void loadSettings() {
		for (java.util.Map.Entry<String, ?> entry : settings().getAll().entrySet()) {
			GameConfig.applySetting(entry.getKey(), (Float) entry.getValue());
		}
	}

	public void saveSettings() {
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
}
