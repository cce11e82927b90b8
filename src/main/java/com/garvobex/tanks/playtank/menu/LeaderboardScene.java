/*
 * Builds the leaderboard screen and keeps the list of player cards shown in it. The constructor
 * adds three child layers and calls initScene, which builds the controls, the status text and the
 * spinner, then attaches a LeaderboardUpdateCallback. That callback checks the login and, once the
 * user is verified and friends are known, calls refreshRecords. refreshRecords cancels any pending
 * load, clears old cards, then either shows the no-internet text or posts a StartLoadingRunnable
 * to the UI thread. disposeScene nulls the fields, so nothing may run after it.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.LeaderboardEntry;
import com.garvobex.tanks.playtank.battle.PlayerCard;
import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LeaderboardScene extends GameScene {
	/**
	 * Cards now in scrollArea; LeaderboardScrollArea works out its lower scroll bound from this
	 * list's size.
	 */
	ArrayList<PlayerCard> records;
	ArrayList<LeaderboardEntry> loadedItems;
	b_2 statusText;
	org.andengine.c.f.e statusSprite;
	private b_2 titleText;
	private org.andengine.c.c.b background;
	org.andengine.c.c.b scrollArea;
	private org.andengine.c.f.e headerBar;
	a_2 friendsTabButton;
	a_2 allPlayersTabButton;
	private a_2 sortButton;
	private a_2 levelButton;
	a_2 loginButton;
	/**
	 * Set in buildStatus and cleared by refreshRecords when there is no network. While it is
	 * false, LeaderboardUpdateCallback returns early and resets its synced flag.
	 */
	boolean hasInternet;
	LoadItemsTask loadTask;
	int tabIndex;
	int levelIndex;
	int sortType;
	/**
	 * Only LeaderboardUpdateCallback changes this; refreshRecords starts no load while it is
	 * false.
	 */
	boolean userVerified;
	boolean scrollLocked;

	public LeaderboardScene(final c_2 scene, final org.andengine.b.a_2 engine, final TankSingleActivity activity) {
		super(scene, engine, activity);
		tabIndex = 1;
		levelIndex = 0;
		sortType = 2;
		userVerified = false;
		scrollLocked = false;
		
		// Create scene layers
		org.andengine.c.a_2 blank;
		// These become scene.a(0) to scene.a(2) in buildButtons, so they must exist before
		// initScene runs.
		for (int i = 0; i < 3; i++) {
            blank = new org.andengine.c.a_2();
            scene.b(blank);
		}
		
		records = new ArrayList<PlayerCard>();
		
		// Load required resources
		activity.showBanner();
		
		// Enter scene by building interface
		initScene();
	}
	
	private void buildButtons() {
		titleText = new b_2(0, 0, textures.titleFont, activity.getResources().getString(R.string.leaderboard), activity.getVertexBufferObjectManager());
		titleText.a(1f, 0.8755556f, 0.7733333f);
		titleText.c(353f - (titleText.c() / 2), 45f - (titleText.d() / 2));
		titleText.f(1.2f);
		
		headerBar = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 0, 1298, 90), activity.getVertexBufferObjectManager());
		background = new org.andengine.c.c.b(0, 0, 1298, 738, activity.getVertexBufferObjectManager());
		background.a(0.52f, 0.52f, 0.52f);
		background.h(0.6f);
		// Starts at y 100, the value refreshRecords resets it to and the top bound
		// LeaderboardScrollArea allows.
		scrollArea = new LeaderboardScrollArea(this, 344f, 100f, 610f, 1286f, activity.getVertexBufferObjectManager());
		scrollArea.h(0);
		
		friendsTabButton = new FriendsTabButton(this, 706f, 34f, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 116, 504, 58, 2, 1), activity.getVertexBufferObjectManager());
		allPlayersTabButton = new AllPlayersTabButton(this, 956f, 34f, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 174, 504, 58, 2, 1), activity.getVertexBufferObjectManager());
		sortButton = new SortButton(this, 30f, 125f, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 232, 256, 60, 2, 1), activity.getVertexBufferObjectManager());
		levelButton = new LevelButton(this, 30f, 200f, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 292, 384, 60, 3, 1), activity.getVertexBufferObjectManager());
		loginButton = new LoginButton(this, 1070f, 665f, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 352, 402, 56, 2, 1), activity.getVertexBufferObjectManager());
		
		friendsTabButton.b(1);
        
		// The background goes in layer 0, scrollArea holding the cards in layer 1, and every
		// control in layer 2.
		scene.a(0).b(background);
        scene.a(1).b(scrollArea);
        scene.a(2).b(sortButton);
        scene.a(2).b(levelButton);
        scene.a(2).b(loginButton);
        scene.a(2).b(headerBar);
        scene.a(2).b(titleText);
        scene.a(2).b(friendsTabButton);
        scene.a(2).b(allPlayersTabButton);
        
        mainScene.a((org.andengine.c.d.d) friendsTabButton);
        mainScene.a((org.andengine.c.d.d) allPlayersTabButton);
        mainScene.a((org.andengine.c.d.d) sortButton);
        mainScene.a((org.andengine.c.d.d) levelButton);
        mainScene.a((org.andengine.c.d.d) loginButton);
        mainScene.a((org.andengine.c.d.d) scrollArea);
	}
	
	private void buildStatus() {
		statusText = new b_2(0, 0, textures.titleFont, activity.getResources().getString(R.string.share_no_internet), 200, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity.getVertexBufferObjectManager());
		statusText.a(1f, 0.8755556f, 0.7733333f);
		statusText.c(649f - (statusText.c() / 2), 414f - (statusText.d() / 2));
		statusText.f(1.2f);
		
		statusSprite = new org.andengine.c.f.e(585f, 350f, textures.loadingRegion, activity.getVertexBufferObjectManager());
		
		org.andengine.c.a.i modifier = new LoadingSpinModifier(this, 1f, 0f, 360f);
		modifier.a(false);
		statusSprite.a(modifier);
		
		// Starts hidden; it is shown only when refreshRecords or the callback puts a message in
		// it.
		statusText.a(false);
		hasInternet = activity.isNetworkAvailable();
		
		scene.a(2).b(statusText);
		scene.a(2).b(statusSprite);
	}
	
	final void refreshRecords() {
		scrollArea.c(100);
		// Cancelling and dropping the old task leaves loadTask referring only to a load started
		// after this refresh.
		if (loadTask != null) {
	    	if (!loadTask.isCancelled()) {
	    		loadTask.cancel(true);
	    	}
	    	loadTask = null;
	    }
		if (records.size() > 0) clearRecords();
		if (!activity.isNetworkAvailable() || records.size() > 0) {
			// display no internet
			statusSprite.a(false);
			// The position is recomputed after each text change because it depends on c() and d()
			// of the new text, with (649, 414) as the reference point.
			statusText.a(activity.getResources().getString(R.string.share_no_internet));
			statusText.c(649f - (statusText.c() / 2), 414f - (statusText.d() / 2));
	        statusText.a(true);
	        hasInternet = false;
		} else {
			// Without a verified user nothing is shown or loaded; the callback calls this again
			// after it sets userVerified.
			if (!userVerified) return;
			activity.runOnUiThread(new StartLoadingRunnable(this));
		}
	}
	
	final void clearRecords() {
		engine.d().lock();
		// Walking backwards lets remove(i) run without shifting entries not yet visited. Each
		// card's background is passed to scrollArea.c and the card is released before it is
		// dropped.
		for (int i = records.size() - 1; i >= 0; i--) {
			scrollArea.c(records.get(i).background);
			records.get(i).release();
			records.remove(i);
		}
		engine.d().unlock();
	}
	
	public void initScene()
	{
		// Build menu scene
        buildButtons();
        
        buildStatus();
        
        // A logged-in user gets loginButton.b(1) at once. Otherwise the login prompt is shown, and
        // the callback sets b(1) later.
        if (activity.currentUser != null) {
        	loginButton.b(1);
        } else {
        	activity.showLoginPrompt();
        }
        
        // The first refreshRecords comes only from this callback, not from initScene itself.
        mainScene.a(new org.andengine.b.b.c.b(0.5f, true, new LeaderboardUpdateCallback(this)));
	}
	
	public void disposeScene()
    {
    	if (loadTask != null) {
        	if (!loadTask.isCancelled()) {
        		loadTask.cancel(true);
        	}
        	loadTask = null;
        }
    	
    	// clearRecords takes and releases the lock itself, so it runs before the lock below is
    	// taken.
    	clearRecords();
        
    	engine.d().lock();
        scene.u();
        
        mainScene.v();
        mainScene.G();
        
        statusText.E();
        statusSprite.E();
        titleText.E();
        background.E();
        scrollArea.E();
        headerBar.E();
        friendsTabButton.E();
        allPlayersTabButton.E();
        sortButton.E();
        levelButton.E();
        loginButton.E();
        statusText = null;
        statusSprite = null;
        titleText = null;
        background = null;
        scrollArea = null;
        headerBar = null;
        friendsTabButton = null;
        allPlayersTabButton = null;
        sortButton = null;
        levelButton = null;
        loginButton = null;
        
        engine.d().unlock();
	}
	
	@Override
	public void onBack() {
		openScoreScene();
	}

	public void openScoreScene() {
		activity.unloadScene();
		// Scene 18 is also where onBack leads. nextScene is set between unloadScene and loadScene.
		activity.nextScene = 18;
    	activity.loadScene();
	}
}
