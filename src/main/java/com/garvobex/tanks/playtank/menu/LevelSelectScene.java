/*
 * Builds and drives a campaign level-select screen. The constructor reads the campaign mission
 * list and the player's profile from GameConfig to choose the starting level, then initScene runs
 * the create* builders in a fixed order and registers CampaignUpdateHandler. updateLevelInfo shows
 * the stars and count for currentLevel. When a user is present it also empties the friend slots
 * and drops any pending LoadRankingTask. attachFriendEntries fills up to three FriendAvatar slots
 * from friends. The package-private fields (currentLevel, stars, isRightAligned, the panel flags,
 * friends, loadTask) are the state shared with the helper sprite and handler classes constructed
 * with this scene.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.hud.CampaignEntry;
import com.garvobex.tanks.playtank.hud.FriendAvatar;
import com.garvobex.tanks.playtank.hud.ProtectedValue;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * Leaving with onBack or startSelectedLevel goes through activity.unloadScene before nextScene is
 * changed and activity.loadScene is called.
 */
public class LevelSelectScene extends GameScene
{
	private org.andengine.c.f.e background;
	private org.andengine.c.c.b backdrop;
	
	private org.andengine.c.f.e nextButton,prevButton,shopButton,helpButton;
	private org.andengine.c.f.e coinPanel; 
	private org.andengine.c.f.e leftBadge,rightBadge;
	
	private org.andengine.c.f.e selectorLeft,selectorRight;
	private org.andengine.c.f.e campaignMark;
	
	private a_2 star1,star2,star3;
	
	BlockingSprite slotBar;
	org.andengine.c.c.b leftPanel,rightPanel;
	private org.andengine.c.c.a_2 leftDivider,rightDivider;
	private b_2 coinText;
	b_2 campaignText;
	private b_2 countText;
	
	private org.andengine.c.f.e helpPanel;
	private a_2 closeButton;
	
	private b_2 helpText;
	private b_2 inputText;
	
	
	/**
	 * Both counters are reset to zero at the start of every initScene call.
	 */
	int heldArrow = 0;
	int heldTicks = 0;
	/**
	 * Holds -1 when currentLevel is past levelCount, 0 for the first unplayed level, and otherwise
	 * the value read from the mission's ProtectedValue. attachFriendEntries treats -1 as forcing
	 * right alignment.
	 */
	int stars = 0;
	boolean leftPanelOpen = false,rightPanelOpen = false;
	boolean isRightAligned = false;
	boolean rankingLoaded = false;
	/**
	 * updateLevelInfo sets this to 3 whenever the player is logged in and currentUser is non-null.
	 */
	float loadDelay = 0;
	
	
	/**
	 * levelCount is the number of missions stored in the player's profile, which is also the index
	 * of the first mission not yet in it.
	 */
	int missionCount,levelCount,currentLevel;
	ArrayList<CampaignEntry> friends;
	
	private FriendAvatar selfEntry,firstEntry,secondEntry,thirdEntry;
	LoadRankingTask loadTask;
	
	public LevelSelectScene(c_2 scene,org.andengine.b.a_2 engine,TankSingleActivity activity)
	{
		super(scene,engine,activity);
		
		// layers: 0 background, 1 level info, 2 controls, 3 help dialog
		for(int i = 0;i < 4;i++)
			scene.b(new org.andengine.c.a_2());
		
		// Example: with 10 campaign missions and 4 in the profile, currentLevel starts at 4, the
		// first unplayed one. With all 10 it starts at 9, because index 10 would be past the end
		// of campaignMissions in startSelectedLevel.
		missionCount = GameConfig.campaignMissions.size();
		// Profiles are keyed by the upper-cased player name, and this lookup expects an entry for
		// that key.
		levelCount = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).missions.size();
		if(missionCount == levelCount)
		   currentLevel = levelCount-1;
		else currentLevel = levelCount;
		
		friends = new ArrayList<CampaignEntry>();
		
		activity.startMusic();		
		initScene();
	}
	/**
	 * The visible branch loads the description for currentLevel into inputText. The hidden branch
	 * passes mainScene.a the same objects that createTopBar and createPanels pass, including the
	 * group gated on isLoggedIn, with backdrop last.
	 */
	final void setHelpVisible(boolean visible)
	{
		mainScene.G();
		if(visible)
		{
			inputText.a(TankUtils.getCampaignDescription(currentLevel, activity));
			// Repositioned after the text changes, because both offsets are derived from
			// inputText.c() and inputText.d().
			inputText.c(300-inputText.c()/2,180-inputText.d()/2);
			
			scene.a(2).a(false);
			scene.a(1).a(false);
			scene.a(3).a(true);

			helpPanel.a(new org.andengine.c.a.j(0.2f, 0.8f, 1f));
			mainScene.a(closeButton);
		}
		else 
		{
			scene.a(2).a(true);
			scene.a(1).a(true);
			scene.a(3).a(false);
			
			mainScene.a(nextButton);
			mainScene.a(prevButton);

			mainScene.a(helpButton);
			mainScene.a(shopButton);
			if(activity.isLoggedIn())
			{
				mainScene.a(leftBadge);
				mainScene.a(rightBadge);

				mainScene.a(slotBar);
				mainScene.a(selectorLeft);

				mainScene.a(selectorRight);
				mainScene.a(rightPanel);
			}
			mainScene.a(backdrop);

		}
	}
	
	/**
	 * Music stops while either side panel is flagged open and starts when both are closed.
	 */
	final void syncMusic()
	{
		if(leftPanelOpen || rightPanelOpen)
			activity.stopMusic();
		else activity.startMusic();
	}
	
	private void createBackground()
	{
		background = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.backgroundTexture, 0, 0, 1298, 738), 
				this.activity.M());

		// The swipe detector receives this scene and the same 1298 by 738 extent as the background
		// image.
		this.backdrop = new PanelSwipeDetector(this, 0,0,1298,738, this.activity.M());
		backdrop.h(0.4f);
		scene.a(0).b(background);
		scene.a(0).b(backdrop);
	}
	private void createTopBar()
	{
		org.andengine.opengl.c.c.b upRegion = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100); 
		org.andengine.opengl.c.c.b downRegion = org.andengine.opengl.c.c.e.a(textures.arrowTexture, 0, 0, 100, 100); 

		// The y offset centres the arrow on 369, half of the 738 height. Both arrows cut the same
		// 100 by 100 region of arrowTexture.
		nextButton = new CampaignNextButton(this,1248-upRegion.b(), 369-upRegion.c()/2, upRegion, activity.M());
		nextButton.f(0.8f);
		nextButton.h(0.8f);

		prevButton = new CampaignPrevButton(this,50, 369-downRegion.c()/2, downRegion, activity.M());
		prevButton.c(true);
		prevButton.f(0.8f);
		prevButton.h(0.8f);

		helpButton = new CampaignHelpButton(this, -13,-13 , org.andengine.opengl.c.c.e.a(textures.shopItems, 0,134,134,134), activity.M());
		helpButton.f(0.5f);

		shopButton = new CampaignShopButton(this,
				1177, -13, org.andengine.opengl.c.c.e.a(textures.shopItems, 134,134,134,134), activity.M());
		shopButton.f(0.5f);

		coinPanel = new org.andengine.c.f.e(620, 28, org.andengine.opengl.c.c.e.a(textures.smallIconTexture, 522,0,58,58), activity.M());
		

		// The coin total is read from the profile's inventory using the raw player name, while the
		// profile lookup uses the upper-cased name.
		String coins =  String.valueOf(GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).inventory.loadCoin(GameConfig.playerName));
		coinText = new b_2(15+coinPanel.c(), 8, textures.coinFont, 
				coins, 20, activity.M());
		coinText.a(0xFD/255.f,0xD9/255.f,0x42/255.f);
		coinPanel.b(coinText);
		// Half of 15 + coinPanel.c() + coinText.c() is subtracted from 649, which is half of the
		// 1298 width. campaignText and countText use the same centring.
		coinPanel.b(649-(15+coinPanel.c()+coinText.c())/2);

		scene.a(2).b(nextButton);
		scene.a(2).b(prevButton);

		scene.a(2).b(helpButton);
		scene.a(2).b(shopButton);
		scene.a(2).b(coinPanel);

		mainScene.a(nextButton);
		mainScene.a(prevButton);

		mainScene.a(helpButton);
		mainScene.a(shopButton);
	}
	private void createPanels()
	{
		// Both panels start outside the 0 to 1298 range, at x -160 and x 1308, with the same
		// colour and h value.
		leftPanel = new org.andengine.c.c.b(-160, 548, 150,180 , activity.M());
		leftPanel.a(0.4862745f,0.7607843f,0.78431374f);
		leftPanel.h(0.7f);

		rightPanel = new ToggleSwipeDetector(this,1308, 548, 500,180 , activity.M());
		rightPanel.a(0.4862745f,0.7607843f,0.78431374f);
		rightPanel.h(0.7f);

		leftBadge = new LeftPanelToggleButton(this,150, 0, 
				org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 579,116,32,180), 
				activity.M());
		leftBadge.h(0.7f);

		rightBadge = new RightPanelToggleButton(this,-32,0, 
				org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 579,116,32,180), 
				activity.M());
		rightBadge.c(true);
		rightBadge.h(0.7f);

		slotBar = new BlockingSprite(this,-25,125,
				org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 0, 352, 402, 56, 2, 1), activity.M());
		slotBar.f(0.7f);

		selectorLeft = new DisableToggleSprite(this,
				258,155, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 504, 116,20,20), activity.M());
		selectorLeft.h(0.6f);

		selectorRight = new EnableToggleSprite(this,
				232,155, org.andengine.opengl.c.c.e.a(textures.leaderboardAtlas, 504, 116,20,20), 
				activity.M());
		selectorRight.f(0.8f);
		selectorRight.h(0.6f);

		leftDivider = new org.andengine.c.c.a_2(168,20,168,150,2, activity.M());
		leftDivider.a(org.andengine.f.d.a.b_3);
		leftDivider.h(0.6f);
		rightDivider = new org.andengine.c.c.a_2(334,20,334,150,2, activity.M());
		rightDivider.a(org.andengine.f.d.a.b_3);
		rightDivider.h(0.6f);

		leftPanel.b(leftBadge);
		leftPanel.b(slotBar);

		rightPanel.b(rightBadge);
		rightPanel.b(selectorLeft);
		rightPanel.b(selectorRight);
		rightPanel.b(leftDivider);
		rightPanel.b(rightDivider);
			scene.a(2).b(leftPanel);
			scene.a(2).b(rightPanel);
			// The login-gated objects go to mainScene.a only when logged in, but backdrop is
			// passed in either case, matching setHelpVisible.
			if(activity.isLoggedIn())
			{
				mainScene.a(leftBadge);
				mainScene.a(rightBadge);

				mainScene.a(slotBar);
				mainScene.a(selectorLeft);

				mainScene.a(selectorRight);
				mainScene.a(rightPanel);
			}
			mainScene.a(backdrop);
	}
	private void createStars()
	{
		// The three stars sit 43 units apart on y 420, around the 649 centre line.
		star1 = new a_2(587,420,textures.starRegion, activity.M());
		star2 = new a_2(630,420,textures.starRegion, activity.M());
		star3 = new a_2(673,420,textures.starRegion, activity.M());

		campaignMark = new org.andengine.c.f.e(619,410,textures.lockRegion, activity.M());

		// The label is the localised campaign string, two spaces, then the one-based level; for
		// example, currentLevel 4 shows 5.
		campaignText = new b_2(900,630,textures.titleFont,
				activity.getResources().getString(R.string.campaign)+"  "+(currentLevel+1),20,activity.M());
		campaignText.c(649-campaignText.c()/2, 369 - campaignText.d()/2);

		countText = new b_2(900,630,textures.titleFont,"0",20,activity.M());
		countText.c(649-countText.c()/2, 490 - countText.d()/2);
		countText.a(0.2f,0.2f,0.2f);
		countText.f(0.8f);

		scene.a(1).b(campaignText);
		scene.a(1).b(countText);
		scene.a(1).b(campaignMark);

		scene.a(1).b(star1);
		scene.a(1).b(star2);
		scene.a(1).b(star3);

	}
	private void createHelpPanel()
	{
		helpText = new b_2(0,0,textures.titleFont,
				activity.getResources().getString(R.string.cp_help),activity.M());
		helpText.f(0.8f);
		helpText.c(300-helpText.c()/2, 12);
		helpText.a(0,0,0);

		// Starts empty; setHelpVisible fills it with the campaign description each time the dialog
		// is shown.
		inputText = new b_2(0,0,textures.textFont,
				"",200,activity.M());
		inputText.c(300-inputText.c()/2,
				180-inputText.d()/2);
		inputText.a(org.andengine.f.d.a.b_3);

		helpPanel = new org.andengine.c.f.e(349,191,
				org.andengine.opengl.c.c.e.a(textures.dialogTexture, 
						0, 0, 601, 354), 
						activity.M());
		closeButton = new CloseButtonSprite(this,200, 280,
				org.andengine.opengl.c.c.e.a(textures.dialogTexture, 
						0, 356, 402, 51, 2, 1), activity.M());

		helpPanel.b(helpText);
		helpPanel.b(inputText);
		helpPanel.b(closeButton);

		scene.a(3).b(helpPanel);
		// onBack checks scene.a(3).g() to decide whether Back closes this dialog or leaves the
		// screen.
		scene.a(3).a(false);
	}
	/**
	 * Example with levelCount 4: currentLevel 4 clears the star frames and shows "0". currentLevel
	 * 5 sets stars to -1, passes false to the stars and count, and passes true to campaignMark.
	 * currentLevel 2 reads missions.get(2).
	 */
	final void updateLevelInfo()
	{
		if(currentLevel == levelCount)
		{
			stars = 0;
			campaignMark.a(false);

			star1.b(0);
			star2.b(0);
			star3.b(0);
			countText.a("0");
			countText.c(649-countText.c()/2, 490 - countText.d()/2);

			star1.a(true);
			star2.a(true);
			star3.a(true);
			countText.a(true);
		}else if(currentLevel > levelCount)
		{
			stars = -1;
			star1.a(false);
			star2.a(false);
			star3.a(false);
			countText.a(false);

			campaignMark.a(true);
		}
		else if(currentLevel < levelCount)
		{
			campaignMark.a(false);
			ProtectedValue attrs = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).missions.get(currentLevel);

			// When the entry is null, the star frames and count text keep whatever they showed
			// before; only their visibility is set.
			if(attrs != null)
			{
				star1.b(0);
				star2.b(0);
				star3.b(0);
				
					int starCount = attrs.getStars();
					// Star frames come from getStars(), while the number shown in countText comes
					// from getValue(playerName); these are two separate reads.
					this.stars = attrs.getValue(GameConfig.playerName);
					if(starCount >= 1)
						star1.b(1);
					if(starCount >= 2)
						star2.b(1);
					if(starCount >= 3)
						star3.b(1);
					countText.a(stars+"");
					countText.c(649-countText.c()/2, 490 - countText.d()/2);
			}
			star1.a(true);
			star2.a(true);
			star3.a(true);
			countText.a(true);
		}
		
		// Both conditions are needed. The friend slots are emptied, and any earlier loadTask is
		// cancelled unless it is already cancelled, then the field is cleared.
		if(activity.isLoggedIn())
		if(activity.currentUser != null)
		{
			loadDelay = 3;

			clearSlotEntries();

			if(loadTask != null)
			{
				if(!loadTask.isCancelled())
					loadTask.cancel(true);
				loadTask = null;
			}
		}
	}
	
	/**
	 * After rightPanel.u(), the five fixed children are attached again, so only the three friend
	 * entries are dropped. selfEntry is attached to leftPanel and is left alone.
	 */
	final void clearSlotEntries()
	{
		rightPanel.u();
		
		if(firstEntry != null)
		{
			firstEntry.release();
			firstEntry = null;
		}

		if(secondEntry != null)
		{
			secondEntry.release();
			secondEntry = null;
		}

		if(thirdEntry != null)
		{
			thirdEntry.release();
			thirdEntry = null;
		}

		rightPanel.b(rightBadge);
		rightPanel.b(selectorLeft);
		rightPanel.b(selectorRight);
		rightPanel.b(leftDivider);
		rightPanel.b(rightDivider);
	}
	
	/**
	 * Reads activity.currentUser without a null check; initScene calls this only after checking
	 * it.
	 */
	final void createSelfEntry()
	{
		selfEntry = new FriendAvatar(this,
				new CampaignEntry(0, 0, activity.currentUser.getId(), activity.currentUser.getFirstName()));
		leftPanel.b(selfEntry.entity);
	}

	/**
	 * Whichever selector matches isRightAligned gets 1 and the other gets 0.8.
	 */
	final void updateSelectorHighlight()
	{
		if(isRightAligned)
		{
			selectorLeft.f(0.8f);
			selectorRight.f(1f);
		}else
		{
			selectorLeft.f(1f);
			selectorRight.f(0.8f);
		}
	}
	final void refreshFriendEntries()
	{
		attachFriendEntries();
	}
	/**
	 * Existing entries are not released here; clearSlotEntries does that. Example with five
	 * friends: right alignment shows indices 0, 1 and 2, otherwise start is 2 and indices 2, 3 and
	 * 4 go to slots 0 to 2. With two friends, start is 0 and only two slots fill.
	 */
	private void attachFriendEntries()
	{
		if(friends != null )
		if(friends.size() > 0)
		{
			int len = friends.size();

			if(stars == -1)
			{
				isRightAligned= true;
				updateSelectorHighlight();
			}
			if(isRightAligned)
			{
				if(0 < len)
					firstEntry = new FriendAvatar(this, friends.get(0), 0);
				if(1 < len)
					secondEntry = new FriendAvatar(this, friends.get(1), 1);
				if(2 < len)
					thirdEntry = new FriendAvatar(this, friends.get(2), 2);
			}else
			{
				// show the last three friends
				int start = (len-3 >= 0 ? len-3:0);
				if(start < len)
					firstEntry = new FriendAvatar(this, friends.get(start), 0);
				if(start+1 < len)
					secondEntry = new FriendAvatar(this, friends.get(start+1), 1);
				if(start+2 < len)
				{
					thirdEntry = new FriendAvatar(this, friends.get(start+2), 2);
				}
			}

			if(firstEntry != null)
				rightPanel.b(firstEntry.entity);
			if(secondEntry != null)
				rightPanel.b(secondEntry.entity);
			if(thirdEntry != null)
				rightPanel.b(thirdEntry.entity);

		}
	}

	
	
	

	
	/**
	 * Picks the mission at currentLevel from campaignMissions, which must be a valid index; the
	 * constructor keeps it at most missionCount - 1.
	 */
	final void startSelectedLevel()
	{
		activity.selectedMission = GameConfig.campaignMissions.get(currentLevel);
		activity.unloadScene();
		activity.nextScene = 22;
		activity.loadScene();
	}
	
	/**
	 * Order matters: createBackground builds backdrop, which createPanels passes to mainScene.
	 * createStars builds the objects that updateLevelInfo touches. With a logged-in user,
	 * updateLevelInfo runs twice, before and after this branch. Without a user, requestUser is
	 * called instead. When not logged in, both panels get false.
	 */
	@Override
	public void initScene() 
	{
		heldArrow = 0;
		heldTicks = 0;
		createBackground();
		createTopBar();
		createPanels();
		createStars();
		createHelpPanel();
		
		if(activity.isLoggedIn())
		{
			if(activity.currentUser != null)
			{
				slotBar.b(1);
				updateLevelInfo();
				createSelfEntry();
			}
			else activity.requestUser();
		}else
		{
			leftPanel.a(false);
			rightPanel.a(false);
		}
		
		updateLevelInfo();
		// CampaignUpdateHandler receives this scene and is wrapped with 0.15f and true.
		mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new CampaignUpdateHandler(this)));
	}

	/**
	 * The loading task is cancelled before the engine lock is taken. Everything between lock() and
	 * unlock() must run, or the lock stays held.
	 */
	@Override
	public void disposeScene() 
	{	
		if(loadTask != null)
		{
			if(!loadTask.isCancelled())
				loadTask.cancel(true);
			loadTask = null;
		}
		engine.d().lock();
		mainScene.G();
		mainScene.v();
		
		scene.u();
		
		background.E();
		backdrop.E();
		nextButton.E();
		prevButton.E();
		shopButton.E();
		helpButton.E();
		coinPanel.E();
		leftBadge.E();
		rightBadge.E();
		slotBar.E();
		star1.E();
		star2.E();
		star3.E();

		selectorLeft.E();
		selectorRight.E();
		campaignMark.E();
		leftPanel.E();
		rightPanel.E();
		leftDivider.E();
		rightDivider.E();
		helpPanel.E();
		closeButton.E();
		helpText.E();
		inputText.E();
		
		coinText.E();
		campaignText.E();
		countText.E();

		background = null;
		backdrop = null;
		nextButton  = null;
		prevButton = null;
		shopButton = null;
		helpButton = null;
		coinPanel = null;
		leftBadge = null;
		rightBadge = null;
		slotBar = null;
		star1 = null;
		star2 = null;
		star3 = null;

		selectorLeft = null;
		selectorRight = null;
		campaignMark = null;
		leftPanel = null;
		rightPanel = null;
		leftDivider = null;
		rightDivider = null;
		
		coinText = null;
		campaignText = null;
		countText = null;

		// FriendAvatar objects are released through release() rather than E(), and each is nulled
		// so that a repeated call skips it.
		if(selfEntry != null)
		{
			selfEntry.release();
			selfEntry = null;
		}

		if(firstEntry != null)
		{
			firstEntry.release();
			firstEntry = null;
		}
		if(secondEntry != null)
		{
			secondEntry.release();
			secondEntry = null;
		}
		if(thirdEntry != null)
		{
			thirdEntry.release();
			thirdEntry = null;
		}
		engine.d().unlock();
	}

	/**
	 * If scene.a(3).g() is true, Back only calls setHelpVisible(false). Otherwise it leaves for
	 * scene 2 using the same unload, set and load order as startSelectedLevel.
	 */
	@Override
	public void onBack() 
	{
		if(scene.a(3).g())
			setHelpVisible(false);
		else
		{
			activity.unloadScene();
			activity.nextScene = 2;
			activity.loadScene();
		}
	}

}
