/*
 * Browses the maps stored in GameConfig.myMaps and exchanges them with a connected peer.
 * createWidgets builds the label and two arrow buttons, then shows either the empty message or the
 * entry at index. NextMapTouch, PrevMapTouch and MapScrollTimer move through the list using the
 * shared fields scrollState, holdTicks, index and count. PeerMessageTimer calls
 * checkPendingAction, which reads the connection's message: MENU opens the mode menu, an SH
 * message shows the peer's map, and a lost connection returns to the menu. shareEntry sends the
 * current map in the same SH format that checkPendingAction parses.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.MapEntry;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.SharedMap;

import org.andengine.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class MapExchangeScene extends GameScene {

	b_2 mapLabel;
	private org.andengine.c.f.e prevButton;
	private org.andengine.c.f.e nextButton;
	MapEntry mapEntry;

	/**
	 * Position of the shown map in GameConfig.myMaps; the scroll handlers wrap it to stay within
	 * 0..count-1.
	 */
	int index = 0;
	/**
	 * Cached size of GameConfig.myMaps, refreshed in createWidgets and addEntry; it is 0 when the
	 * list is null.
	 */
	int count = 0;
	/**
	 * 0 idle, 1 next arrow held, 2 previous arrow held, 3 released. The arrows write it and
	 * MapScrollTimer resets it to 0.
	 */
	int scrollState = 0;
	/**
	 * Counts MapScrollTimer calls while an arrow is held. Once it reaches 3, each further call
	 * steps one map, and the arrows skip their single release step.
	 */
	int holdTicks = 0;

	public MapExchangeScene(c_2 scene, a_2 engine,
			TankSingleActivity activity) {
		super(scene, engine, activity);

		activity.showBanner();

		initScene();
	}

	/**
	 * Code 0 passes false to mapLabel.a. Code 1 sets the empty-list text at scale 1.3, offset by
	 * half of c() and d() around (649, 369). Any other code does nothing, and any exception
	 * becomes a toast.
	 */
	private void showLabel(int code) {
		try {
			switch (code) {
			case 0:
				mapLabel.a(false);
				break;
			case 1: {
				mapLabel.a(true);
				mapLabel.a(activity.getResources().getString(
						R.string.save_load_empty));
				mapLabel.f(1.3f);
				mapLabel.c(
						649 - mapLabel.c() / 2, 369 - mapLabel.d()/2);
			}
				break;
			}	
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
	}

	/**
	 * Besides a(value) on both arrows, they are passed to mainScene.a when shown and to
	 * mainScene.b when hidden.
	 */
	private void setButtonsVisible(boolean value) {
		nextButton.a(value);
		prevButton.a(value);
		if (value) {
			mainScene.a(nextButton);
			mainScene.a(prevButton);
		} else {			
			mainScene.b(nextButton);
			mainScene.b(prevButton);
		}
	}

	/**
	 * Labels the remote player's name near y 60, hides the arrows, removes any current entry, and
	 * attaches the peer's map as a MapEntry with last argument 1 and half scale.
	 */
	private void showShareBanner(SharedMap server) {
		mapLabel.a(true);
		mapLabel.a(activity.connection.getRemoteName()+" "
				+ activity.getResources().getString(R.string.share_to_you));
		mapLabel.f(1.2f);
		mapLabel.c(
				649 - mapLabel.c() / 2, 60 - mapLabel.d()/2);

		setButtonsVisible(false);
		if (mapEntry != null)
			removeEntry();
		mapEntry = new MapEntry(this, 349,142, server, index,1);
		mapEntry.panel.f(0.5f);
		mapEntry.panel.a(new org.andengine.c.a.j(0.5f, 0.5f, 1.0f));
		scene.b(mapEntry.panel);
	}

	/**
	 * ReturnToMenuRunnable runs on the activity's UI thread; it closes the connection and loads
	 * scene 1.
	 */
	private void returnToMenu() {
		activity.runOnUiThread(new ReturnToMenuRunnable(this));
	}

	private void createWidgets() {
		try {

			// A null list counts as empty, so the empty message is shown instead of the list being
			// read.
			if (GameConfig.myMaps != null) {
				count = GameConfig.myMaps.size();
			} else {
				count = 0;
			}

			if (GameConfig.styleGame == 0) {
				mapLabel = new b_2(0, 0,
						GameTextures.normalFont, activity.getResources().getString(
								R.string.save_load_empty), 100,
						new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity.M());

			} else {
				mapLabel = new b_2(0, 0,
						GameTextures.woodFont, activity.getResources().getString(
								R.string.save_load_empty), 100,
						new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity.M());
				mapLabel.a(org.andengine.f.d.a.b_3);
			}

			mapLabel.a(false);
			mapLabel.f(1.3f);
			mapLabel.c(
					649 - mapLabel.c() / 2, 369 - mapLabel.d()/2);

			
			org.andengine.opengl.c.c.b buttonTextureFw;
			org.andengine.opengl.c.c.b buttonTextureBw;
			// Both arrows use one 100×100 cell of arrowTexture: x 200 for style 0 and x 100
			// otherwise.
			if (GameConfig.styleGame == 0) {
				buttonTextureFw = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
				buttonTextureBw = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
			} else {
				buttonTextureFw = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
				buttonTextureBw = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
			}

			
			// The next arrow's x is 1248 minus the region's b() and the previous arrow's x is 50.
			// Both y values are 369 minus half of c(), the same anchor as the label.
			nextButton = new NextMapTouch(this,1248-buttonTextureFw.b(), 369 - buttonTextureFw.c()/2,buttonTextureFw,activity.M());
			prevButton = new PrevMapTouch(this,50, 369 - buttonTextureBw.c()/2,buttonTextureBw,activity.M());
			prevButton.c(true);
			
			scene.b(mapLabel);
			scene.b(nextButton);
			scene.b(prevButton);
			
			// The arrows start hidden and appear only for two or more maps, since a single map has
			// nothing to scroll to.
			setButtonsVisible(false);
			
			if (count <= 0) {
				showLabel(1);
			} else {
				showCurrentEntry();
				if(count > 1)
					setButtonsVisible(true);
			}

		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
	}

	/**
	 * Wraps the map at index in a SharedMap with an empty third field and attaches it with last
	 * argument 0. This requires index to be valid in myMaps, otherwise get throws.
	 */
	final void showCurrentEntry() {
		SharedMap server = new SharedMap(
				GameConfig.myMaps.get(index).getMapData(),
				GameConfig.myMaps.get(index).getAuthor(), "");
		mapEntry = new MapEntry(this,349,142, server, index,0);
		scene.b(mapEntry.panel);
	}

	/**
	 * Runs under the lock from engine.d(); with no entry shown it only locks and unlocks.
	 */
	final void removeEntry() {
		engine.d().lock();
		if (mapEntry != null) {
			scene.c(mapEntry.panel);
			mapEntry.release();
			mapEntry = null;
		}
		engine.d().unlock();
	}

	/**
	 * The message is cleared to "" right after reading, so each message is acted on once. A closed
	 * or missing connection returns to the menu.
	 */
	final void checkPendingAction() {
		if (activity.connection != null && activity.connection.isConnected()) {
			String action = activity.connection.getMessage();
			activity.connection.setMessage("");
			if (action != null && !action.equalsIgnoreCase("")) {
				if (action.equalsIgnoreCase("MENU")) {
					openModeMenu();
				} else {
					String[] words = action.split("\n");

					// For example "SH\nabc\nxyz" shows data "abc" by author "xyz". Other messages,
					// or SH with fewer than three parts, are dropped.
					if (words.length >= 3 && words[0].equalsIgnoreCase("SH"))

						showShareBanner(new SharedMap(words[1], words[2], ""));
				}
			}
		} else {
			returnToMenu();
		}
	}

	/**
	 * Widgets are built before the handlers are registered, because both handlers read mapLabel
	 * and the other fields.
	 */
	public void initScene() {
		createWidgets();

		mainScene.a(new org.andengine.b.b.c.b(0.15f, true,
				new MapScrollTimer(this)));
		mainScene.a(new org.andengine.b.b.c.b(0.01f, true,
				new PeerMessageTimer(this)));
	}

	public void addEntry(SharedMap server) {
		// Only a map whose name is not stored yet gets added
		boolean isNew = true;
		// The duplicate check compares map data case-insensitively against the first count
		// entries.
		for (int i = 0; i < count; i++) {
			if (GameConfig.myMaps.get(i).getMapData().equalsIgnoreCase(server.getData())) {
				isNew = false;
				break;
			}
		}

		// A new map is appended, persisted and counted; a duplicate only shows a toast.
		if (isNew) {
			GameConfig.myMaps
					.add(new MapInfo(server.getData(), server.getAuthor()));
			activity.persistMapList();

			count = GameConfig.myMaps.size();
		} else
			activity.showToast(activity.getResources().getString(R.string.share_data_exist));

		
		// In either case the entry at the unchanged index is rebuilt, and the arrows appear once
		// there are two maps.
		removeEntry();
		showLabel(0);
		showCurrentEntry();
		if(count > 1)
			setButtonsVisible(true);
	}

	/**
	 * Under the engine lock it calls scene.u and mainScene.G and v, then E on each widget and
	 * release on the entry. Each field is nulled, so a repeat call skips them.
	 */
	public void disposeScene() {

		engine.d().lock();

		scene.u();

		mainScene.G();
		mainScene.v();

		if (nextButton != null) {
			nextButton.E();
			nextButton = null;
		}

		if (prevButton != null) {
			prevButton.E();
			prevButton = null;
		}

		if (mapLabel != null) {
			mapLabel.E();
			mapLabel = null;
		}

		if (mapEntry != null) {
			mapEntry.release();
			mapEntry = null;
		}

		engine.d().unlock();
	}
	
	/**
	 * nextScene is set to 10 between unloadScene and loadScene.
	 */
	public void openModeMenu() {
		activity.unloadScene();
		activity.nextScene = 10;
		activity.loadScene();
	}
	
	/**
	 * Rebuilds the view for the current index: the empty message when count is 0, otherwise the
	 * entry and, with two or more maps, the arrows.
	 */
	public void refresh(){
		removeEntry();
		showLabel(0);
		if (count == 0) {
			showLabel(1);
		} else {
			showCurrentEntry();
			if(count > 1)
				setButtonsVisible(true);
		}
	}
	
	// The map card's buttons: accept the peer's map, reject it, send mine
	public void chooseMap(SharedMap server) {
		addEntry(server);
	}

	public void deleteMap() {
		refresh();
	}

	public void editMap() {
		shareEntry();
	}

	// Back returns both players to the mode menu (it tells the peer with MENU)
	@Override
	public void onBack() {
		openModeMenu();
	}

	/**
	 * Sends the map at index as "SH\n<data>\n<author>". Nothing is sent without a live connection.
	 */
	public void shareEntry(){
		// Share remote
		if (activity.connection != null && activity.connection.isConnected()) {
			String message = "SH\n"
					+ GameConfig.myMaps.get(index).getMapData()+ "\n"
					+ GameConfig.myMaps.get(index).getAuthor();
			activity.connection.send(message);
		}
	}
}
