/*
 * Two-player lobby that switches between three screens by mode: 0 is the link menu, 1 the
 * Bluetooth screen and 2 the LAN screen. initScene and disposeScene both dispatch on mode, so each
 * switch in this code runs dispose, then changes mode, then runs init. Modes 1 and 2 create a
 * TwoPlayerLink on the activity and check it through handler objects. The peers exchange "p2" and
 * "start" to settle playerCount, after which the menu slides away and OpenModeMenuTask loads scene
 * 10 with that count.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.TwoPlayerLink;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LobbyScene extends GameScene
{

	public LobbyScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity)
	{
		super(scene, engine, activity);
		// These fields are set before initScene because it dispatches on mode; mode 0 builds the
		// link menu.
		playerCount = 0;
		mode = 0;
		started = false;
		this.activity.showBanner();
		initScene();
	}

	void transitionToMode(org.andengine.c.f.e button)
	{
		// Both slides take 0.2F so they finish together. Only lanButton's modifier goes on to the
		// mode change, using button to pick the mode.
		primaryButton.a(new org.andengine.c.a.g(0.2F, primaryButton.k(), -254F));
		lanButton.a(new ModeSelectMoveModifier(this, 0.2F, lanButton.k(), 1398F, button));
	}

	void setPanelVisible(boolean flag)
	{
		if (flag)
		{
			// primaryButton is null on the LAN screen, hence the checks. On the Bluetooth screen
			// it moves from 649F to 547F minus half of c(), and moves back to 649F on hide.
			if (primaryButton != null)
				primaryButton.a(new org.andengine.c.a.g(0.4F, primaryButton.k(), 547F - primaryButton.c() / 2.0F));
			startButton.a(true);
			startButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.4F, 0.8F, 1.1F), new org.andengine.c.a.j(0.15F, 1.1F, 1.0F)));
			mainScene.a(startButton);
		} else
		{
			if (primaryButton != null)
				primaryButton.a(new org.andengine.c.a.g(0.2F, primaryButton.k(), 649F - primaryButton.c() / 2.0F));
			engine.d().lock();
			mainScene.b(startButton);
			startButton.b(0);
			startButton.a(false);
			// Resetting playerCount means a reconnect starts the p2 exchange from scratch.
			playerCount = 0;
			engine.d().unlock();
		}
	}

	public void initScene()
	{
		// Any mode other than 0, 1 or 2 builds nothing.
		if (mode == 0)
			createLinkMenu();
		else
		if (mode == 1)
			createBluetoothScreen();
		else
		if (mode == 2)
			createLanScreen();
	}

	private void createLinkMenu()
	{
		if (GameConfig.styleGame == 0)
		{
			// The two styles differ only in the second argument, 0 or 308. The third argument is 0
			// for the Bluetooth button and 154 for the LAN button.
			org.andengine.opengl.c.c.f itiledtextureregion = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 0, 0, 308, 154, 2, 1);
			org.andengine.opengl.c.c.f itiledtextureregion2 = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 0, 154, 308, 154, 2, 1);
			// Each button sits at its anchor minus half of the region's b() and c(): 547F and 751F
			// across, and 369F down.
			primaryButton = new BluetoothButton(this, 547F - itiledtextureregion.b() / 2.0F, 369F - itiledtextureregion.c() / 2.0F, itiledtextureregion, activity.getVertexBufferObjectManager());
			lanButton = new LanButton(this, 751F - itiledtextureregion2.b() / 2.0F, 369F - itiledtextureregion2.c() / 2.0F, itiledtextureregion2, activity.getVertexBufferObjectManager());
		} else
		{
			org.andengine.opengl.c.c.f itiledtextureregion1 = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 308, 0, 308, 154, 2, 1);
			org.andengine.opengl.c.c.f itiledtextureregion3 = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 308, 154, 308, 154, 2, 1);
			primaryButton = new BluetoothButton(this, 547F - itiledtextureregion1.b() / 2.0F, 369F - itiledtextureregion1.c() / 2.0F, itiledtextureregion1, activity.getVertexBufferObjectManager());
			lanButton = new LanButton(this, 751F - itiledtextureregion3.b() / 2.0F, 369F - itiledtextureregion3.c() / 2.0F, itiledtextureregion3, activity.getVertexBufferObjectManager());
		}
		primaryButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.3F, 0.8F, 1.1F), new org.andengine.c.a.j(0.1F, 1.1F, 1.0F)));
		lanButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.3F, 0.8F, 1.1F), new org.andengine.c.a.j(0.1F, 1.1F, 1.0F)));
		scene.b(primaryButton);
		scene.b(lanButton);
		mainScene.a(primaryButton);
		mainScene.a(lanButton);
	}

	private void createBluetoothScreen()
	{
		// Passes 0 here and 1 in createLanScreen. Every handler and button on this screen reads
		// the link through activity.connection.
		activity.connection = new TwoPlayerLink(activity, 0);
		nameText = new b_2(0.0F, 20F, textures.nameFont, "", 100, activity.getVertexBufferObjectManager());
		// nameText and deviceText start empty. BluetoothStatusHandler fills them and re-applies
		// 1278F minus c() after each change.
		nameText.b(1278F - nameText.c());
		deviceText = new b_2(0.0F, 60F, textures.nameFont, "", 100, activity.getVertexBufferObjectManager());
		deviceText.b(1278F - deviceText.c());
		org.andengine.opengl.c.c.f itiledtextureregion;
		org.andengine.opengl.c.c.f itiledtextureregion1;
		org.andengine.opengl.c.c.f itextureregion;
		if (GameConfig.styleGame == 0)
		{
			itiledtextureregion = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 0, 308, 308, 154, 2, 1);
			itiledtextureregion1 = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 0, 462, 308, 154, 2, 1);
			itextureregion = org.andengine.opengl.c.c.e.a(textures.smallIconTexture, 0, 0, 112, 56, 2, 1);
		} else
		{
			itiledtextureregion = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 308, 308, 308, 154, 2, 1);
			itiledtextureregion1 = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 308, 462, 308, 154, 2, 1);
			itextureregion = org.andengine.opengl.c.c.e.a(textures.smallIconTexture, 0, 56, 112, 56, 2, 1);
		}
		primaryButton = new FindDeviceButton(this, 649F - itiledtextureregion.b() / 2.0F, 369F - itiledtextureregion.c() / 2.0F, itiledtextureregion, activity.getVertexBufferObjectManager());
		primaryButton.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.3F, 0.8F, 1.1F), new org.andengine.c.a.j(0.1F, 1.1F, 1.0F)));
		backButton = new CancelLinkButton(this, 20F, 20F, itextureregion, activity.getVertexBufferObjectManager());
		backButton.a(new org.andengine.c.a.h(0.4F, -100F, 20F));
		// startButton is built and given a(false), but it is not passed to mainScene.a until
		// setPanelVisible(true) runs on connect.
		startButton = new BluetoothStartButton(this, 751F - itiledtextureregion1.b() / 2.0F, 369F - itiledtextureregion1.c() / 2.0F, itiledtextureregion1, activity.getVertexBufferObjectManager());
		scene.b(primaryButton);
		scene.b(startButton);
		scene.b(backButton);
		scene.b(deviceText);
		scene.b(nameText);
		startButton.a(false);
		mainScene.a(primaryButton);
		mainScene.a(backButton);
		// The status handler gets 0.1F and the ready poll gets 0.01F.
		mainScene.a(new org.andengine.b.b.c.b(0.1F, true, new BluetoothStatusHandler(this)));
		mainScene.a(new org.andengine.b.b.c.b(0.01F, true, new BluetoothReadyPollHandler(this)));
	}

	private void createLanScreen()
	{
		activity.connection = new TwoPlayerLink(activity, 1);
		nameText = new b_2(0.0F, 20F, textures.nameFont, "", 100, activity.getVertexBufferObjectManager());
		nameText.b(1278F - nameText.c());
		deviceText = new b_2(0.0F, 60F, textures.nameFont, "", 100, activity.getVertexBufferObjectManager());
		deviceText.b(1278F - deviceText.c());
		org.andengine.opengl.c.c.f itiledtextureregion;
		if (GameConfig.styleGame == 0)
			itiledtextureregion = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 0, 462, 308, 154, 2, 1);
		else
			itiledtextureregion = org.andengine.opengl.c.c.e.a(textures.buttonAtlas, 308, 462, 308, 154, 2, 1);
		// The LAN screen has no find or back button; its single start button sits at 649F.
		startButton = new LanStartButton(this, 649F - itiledtextureregion.b() / 2.0F, 369F - itiledtextureregion.c() / 2.0F, itiledtextureregion, activity.getVertexBufferObjectManager());
		scene.b(startButton);
		scene.b(deviceText);
		scene.b(nameText);
		startButton.a(false);
		mainScene.a(new org.andengine.b.b.c.b(0.1F, true, new LanStatusHandler(this)));
		mainScene.a(new org.andengine.b.b.c.b(0.05F, true, new LanReadyPollHandler(this)));
	}

	private void disposeLinkMenu()
	{
		engine.d().lock();
		// Each dispose runs between engine.d().lock() and unlock(), calls E() on its widgets and
		// nulls the fields, so later null checks such as those in setPanelVisible see the change.
		mainScene.G();
		mainScene.v();
		scene.u();
		primaryButton.E();
		lanButton.E();
		primaryButton = null;
		lanButton = null;
		engine.d().unlock();
	}

	private void disposeBluetoothScreen()
	{
		engine.d().lock();
		mainScene.v();
		mainScene.G();
		scene.u();
		primaryButton.E();
		startButton.E();
		backButton.E();
		primaryButton = null;
		startButton = null;
		backButton = null;
		nameText.E();
		deviceText.E();
		nameText = null;
		deviceText = null;
		// Keep the connection alive when leaving because the game is starting
		if (!started && activity.connection != null)
		{
			activity.connection.close();
			activity.connection = null;
		}
		engine.d().unlock();
	}

	private void disposeLanScreen()
	{
		engine.d().lock();
		mainScene.v();
		mainScene.G();
		scene.u();
		startButton.E();
		startButton = null;
		nameText.E();
		deviceText.E();
		nameText = null;
		deviceText = null;
		// The same rule as on the Bluetooth screen: the link is closed and cleared unless started
		// is true.
		if (!started && activity.connection != null)
		{
			activity.connection.close();
			activity.connection = null;
		}
		engine.d().unlock();
	}

	final void slideOutMenu()
	{
		// Reached on the Bluetooth screen. StartGameMoveModifier calls startGame from its
		// a(entity) override.
		primaryButton.a(new org.andengine.c.a.g(0.2F, primaryButton.k(), -254F));
		startButton.a(new StartGameMoveModifier(this, 0.2F, startButton.k(), 1398F));
	}

	final void slideStartPanel()
	{
		// Used by the LAN path, where primaryButton is null. Only startButton slides, from m() to
		// 1200F, before startGame runs.
		startButton.a(new StartGameSlideModifier(this, 0.2F, startButton.m(), 1200F));
	}

	final void startGame()
	{
		// Scene loading is deferred to the update thread through OpenModeMenuTask.
		activity.runOnUpdateThread(new OpenModeMenuTask(this));
	}

	final void pollReadyState()
	{
		if (activity.connection != null && activity.connection.isConnected())
		{
			// Commands received from the connected peer
			String s = activity.connection.getMessage();
			// A null message is ignored. Each handled command is cleared with setMessage("") so
			// the next call does not act on it again.
			if (s != null)
			{
				if (s.equalsIgnoreCase("p2"))
				{
					// The peer tapped start first, so this side becomes player 2.
					playerCount = 2;
					startButton.b(1);
					activity.connection.setMessage("");
				} else
				if (s.equalsIgnoreCase("start"))
				{
					started = true;
					activity.connection.setMessage("");
					// The Bluetooth side slides the whole menu out; the other mode slides only
					// startButton.
					if (mode == 1)
						slideOutMenu();
					else
						slideStartPanel();
				}
			}
		} else
		if (activity.connection == null)
			onBack();
	}

	public void onBack()
	{
		// From the link menu this leaves the lobby for scene 1. From a mode screen it returns to
		// mode 0, and the dispose closes the link unless started is true.
		if (mode == 0) {
			activity.unloadScene();
			activity.nextScene  = 1;
			activity.loadScene();
		} else {
			disposeScene();
			mode = 0;
			initScene();
		}
	}


	public void disposeScene()
	{
		if (mode == 0)
			disposeLinkMenu();
		else
		if (mode == 1)
			disposeBluetoothScreen();
		else
		if (mode == 2)
			disposeLanScreen();
	}

	/**
	 * Holds the Bluetooth button on the link menu, the find button on the Bluetooth screen, and
	 * null on the LAN screen. ModeSelectMoveModifier compares against it to pick the mode.
	 */
	a_2 primaryButton;
	private a_2 backButton;
	private a_2 startButton;
	b_2 nameText;
	b_2 deviceText;
	private a_2 lanButton;
	/**
	 * 0 is the link menu, 1 Bluetooth and 2 LAN. It is public and is written by
	 * ModeSelectMoveModifier.
	 */
	public int mode;
	/**
	 * 0 means no role yet, 1 that this side sent "p2", 2 that it received "p2". It is copied to
	 * activity.playerCount when the game loads.
	 */
	int playerCount;
	/**
	 * Set once a "start" is sent or received; it stops dispose from closing the connection.
	 */
	boolean started;

}
