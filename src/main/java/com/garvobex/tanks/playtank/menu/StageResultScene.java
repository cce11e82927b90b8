/*
 * Shows the end-of-stage result screen and records its outcome. The constructor stores the
 * BattleConfig and calls initScene. initScene saves progress and the high-score slot, builds every
 * label, icon and button, and starts a repeating KillTallyHandler tied to this scene.
 * showMainButtons sets panelShown, which toggleExpanded needs before it will slide the campaign,
 * home and save buttons in or out; setPaused re-registers whichever buttons that state makes live.
 * buildVoteButtons and disposeVotePanel add and remove a separate prompt overlay, and disposeScene
 * releases everything else once.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.TankUtils;

import org.andengine.c.a.f;
import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.c.a_2;
import org.andengine.c.c.b;
import org.andengine.c.c_2;
import org.andengine.c.f.e;
import org.andengine.c.g.b_2;
import org.andengine.f.d.a;
import org.andengine.opengl.c.c.d;

public class StageResultScene extends GameScene {
	/**
	 * Set only by setPaused; true between a pause call and the matching resume.
	 */
	public boolean paused=false;
	/**
	 * Stays false until showMainButtons runs; toggleExpanded does nothing while it is false.
	 */
	boolean panelShown=false;
	
	/**
	 * Set to true once buildVoteButtons has built the prompt.
	 */
	boolean voteInitialized=false;
	/**
	 * Flipped by toggleExpanded; setPaused reads it to decide whether the three secondary buttons
	 * are registered again on resume.
	 */
	public boolean expanded=false;
	
	/**
	 * Result of saveHighScore, kept so initScene can later add the pulsing effect to
	 * highscoreLabel.
	 */
	private boolean newHighScore=false;
	
	private b_2 modeLabel, highscoreLabel, scoreValueText, stageLabel, playerLabel,playerValueText, totalLabel;
	b_2 totalValueText, killCount1, killCount2, killCount3, killCount4;
	private b_2 ptsLabel1,ptsLabel2,ptsLabel3,ptsLabel4;
	b_2 pointsText1	, pointsText2, pointsText3, pointsText4;
	/**
	 * Starts at 0, then holds the stored score of the matching slot, or the stage score when that
	 * slot was beaten; scoreValueText is built from it.
	 */
	private int currentScore=0;
	private a_2 dividerLine;
	private b votePanel, backdrop;
	private e panelTop, panelMiddle, panelBottom;
	private org.andengine.c.f.a_2 voteButton, closeButton;
	private b_2 voteTitle,voteMessage;
	
	/**
	 * Outcome of the finished stage; read throughout, so it must be set before initScene runs.
	 */
	BattleConfig stageInfo;
	private org.andengine.c.f.a_2 enemyIcon1,enemyIcon2,enemyIcon3,enemyIcon4;
	private e itemBadge1,itemBadge2,itemBadge3,itemBadge4;
	private org.andengine.c.f.a_2  starIcon1, starIcon2, starIcon3;
	private e menuButton;
	
	/**
	 * Package-private, so classes in this package can reach these three buttons.
	 */
	e saveButton, campaignButton, homeButton;
	private e nextStageButton;
	
	public StageResultScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, 
			BattleConfig info) {
		super(scene, engine, activity);

		// Assigned before initScene, which reads stageInfo from its first line.
		stageInfo=info;
		
       activity.showBanner();
       initScene();
	}
	
	
	// The rate/share prompt: type 1 asks for a vote, 2 for a share
	final void buildVoteButtons(int type){
		// Both branches below build the title and message at the same positions; they differ only
		// in the title word and the string resource.
		voteInitialized =true;
		
		if (type == 1) {
			voteTitle = new b_2(630, 115,
					textures.menuFont, "VOTE", activity.getVertexBufferObjectManager());
			voteTitle.f(0.8f);
	    	// The x argument is 300 minus half of what c() returns, so a return of 120 gives 240.
	    	voteTitle.c(300-voteTitle.c()/2, 12);
	    	voteTitle.a(0, 0, 0);
	    	
	    	voteMessage = new b_2(355, 100, textures.textFont, 
	    			activity.getResources().getString(R.string.msg_vote_for_me),
	    			new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity.getVertexBufferObjectManager());
	    	voteMessage.c(300-voteMessage.c()/2, 200-voteMessage.d()/2);
	    	voteMessage.a(0, 0, 0);
		}
		else {
			voteTitle = new b_2(630, 115,
					textures.menuFont, "SHARE", activity.getVertexBufferObjectManager());
			voteTitle.f(0.8f);
	    	voteTitle.c(300-voteTitle.c()/2, 12);
	    	voteTitle.a(0, 0, 0);
	    	
	    	voteMessage = new b_2(355, 100, textures.textFont, 
	    			activity.getResources().getString(R.string.msg_share_for_me),
	    			new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), activity.getVertexBufferObjectManager());
	    	
	    	voteMessage.c(300-voteMessage.c()/2, 200-voteMessage.d()/2);
	    	voteMessage.a(0, 0, 0);
		}
		
		org.andengine.opengl.c.c.f voteRegion, closeRegion;
		org.andengine.opengl.c.c.b panelTopTexture,panelMiddleTexture;
		d panelBottomTexture;
		
		// Style 0 takes every region from the column starting at x 0 of dialogTexture, any other
		// style from the column at x 601; sizes are the same in both.
		if (GameConfig.styleGame == 0) {
			panelTopTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,0,0,601,73);
			panelMiddleTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,0,84,601,112);
			panelBottomTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,0,84,601,270);
			voteRegion=org.andengine.opengl.c.c.e.a(textures.dialogTexture,0,356,402,51,2,1);
			closeRegion=org.andengine.opengl.c.c.e.a(textures.dialogTexture,0,407,402,51,2,1);
		}
		else {
			panelTopTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,601,0,601,73);
			panelMiddleTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,601,84,601,112);
			panelBottomTexture=org.andengine.opengl.c.c.e.a(textures.dialogTexture,601,84,601,270);
			voteRegion=org.andengine.opengl.c.c.e.a(textures.dialogTexture,601,356,402,51,2,1);
			closeRegion=org.andengine.opengl.c.c.e.a(textures.dialogTexture,601,407,402,51,2,1);
		}
		

		  panelTop = new e(0, 0, panelTopTexture,activity.getVertexBufferObjectManager());
		  // Each piece's y is the sum of c() of the regions above it; returns of 73 and 112 would
		  // put the pieces at 0, 73 and 185.
		  panelMiddle = new e(0, panelTopTexture.c(), panelMiddleTexture,activity.getVertexBufferObjectManager());
		  panelBottom = new e(0, panelTopTexture.c()+panelMiddleTexture.c(), panelBottomTexture,activity.getVertexBufferObjectManager());
		  
		  // The prompt button receives this scene and the type, so it knows which of the two
		  // prompts it belongs to.
		  voteButton =new VotePromptButton(this, 50, 360, voteRegion, activity.getVertexBufferObjectManager(), type);
		  closeButton =new VotePromptCloseButton(this, 350, 360, closeRegion, activity.getVertexBufferObjectManager());
		  
		  backdrop = new b(0,0,1298,738,activity.getVertexBufferObjectManager());
		  backdrop.a(a.b_3);
		  backdrop.h(0.9f);
		  
		  // The prompt pieces are attached to votePanel rather than to the scene, so they are
		  // added and removed together with it.
		  votePanel = new b(349, 141, 601,455, activity.getVertexBufferObjectManager());
		  votePanel.h(0);
		  votePanel.b(panelTop);
		  votePanel.b(panelMiddle);
		  votePanel.b(panelBottom);
		  votePanel.b(voteButton);
		  votePanel.b(closeButton);
		  votePanel.b(voteTitle);
		  votePanel.b(voteMessage);
		  
		  votePanel.a(new j(0.1f, 0.5f,1f));
		  
		  // Backdrop is attached before votePanel.
		  scene.b(backdrop);
		  scene.b(votePanel);
		  // Both prompt buttons are registered with mainScene here; disposeVotePanel unregisters
		  // them with b.
		  mainScene.a((org.andengine.c.d.d) voteButton);
		  mainScene.a((org.andengine.c.d.d) closeButton);
		
	}
	
	final void launchStage(){
		// nextScene is set to 6 after unloadScene and before loadScene is called.
		activity.unloadScene();
		activity.nextScene=6;
		activity.loadScene();
	}
	
	// Stores the stage value for the current slot when it exceeds the saved one
	private boolean saveHighScore(){
		// Slot index is the difficulty (0 to 2) in mode 1 and difficulty plus 3 in any other mode;
		// mode 2 with difficulty 1 uses slot 4. Any other difficulty touches no slot and returns
		// false.
		boolean t=false;
		
		if(stageInfo.mode==1){
			if(stageInfo.difficulty==0){
				currentScore=GameConfig.highScores.get(0).getScore("0");
				// Strict comparison, so a score equal to the stored one is not written and does
				// not count as a new record.
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(0).writeAmount(StringCipher.encryptInt("yen0", stageInfo.score));
					GameConfig.highScores.get(0).setName(stageInfo.playerName);
					t=true;
				}
			}
			else if(stageInfo.difficulty==1){
				currentScore=GameConfig.highScores.get(1).getScore("1");
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(1).writeAmount(StringCipher.encryptInt("yen1", stageInfo.score));
					GameConfig.highScores.get(1).setName(stageInfo.playerName);
					t=true;
				}
			}
			else if(stageInfo.difficulty==2){
				currentScore=GameConfig.highScores.get(2).getScore("2");
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(2).writeAmount(StringCipher.encryptInt("yen2", stageInfo.score));
					GameConfig.highScores.get(2).setName(stageInfo.playerName);
					t=true;
				}
			}
		}
		else{
			if(stageInfo.difficulty==0){
				currentScore=GameConfig.highScores.get(3).getScore("3");
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(3).writeAmount(StringCipher.encryptInt("yen3", stageInfo.score));
					GameConfig.highScores.get(3).setName(stageInfo.playerName);
					t=true;
				}
			}
			else if(stageInfo.difficulty==1){
				currentScore=GameConfig.highScores.get(4).getScore("4");
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(4).writeAmount(StringCipher.encryptInt("yen4", stageInfo.score));
					GameConfig.highScores.get(4).setName(stageInfo.playerName);
					t=true;
				}
			}
			else if(stageInfo.difficulty==2){
				currentScore=GameConfig.highScores.get(5).getScore("5");
				if(currentScore<stageInfo.score){
					GameConfig.highScores.get(5).writeAmount(StringCipher.encryptInt("yen5", stageInfo.score));
					GameConfig.highScores.get(5).setName(stageInfo.playerName);
					t=true;
				}
			}
		}
		
		return t;
	}

	
	final void showMainButtons(){
		// Setting panelShown here is what lets toggleExpanded act afterwards.
		panelShown=true;
    	scene.b(menuButton);
    	mainScene.a((org.andengine.c.d.d) menuButton);
    	// The next-stage button is attached and registered only after a win, the same rule
    	// setPaused applies on resume.
    	if(stageInfo.won){
    		scene.b(nextStageButton);
        	mainScene.a((org.andengine.c.d.d) nextStageButton);
    	}
	}
	
	private void saveNextStage(){
		// Wraps past the last map: with 20 stage maps, stage 20 gives 21, which exceeds 20, so the
		// saved stage becomes 1.
		int num=stageInfo.stageNumber+1;
		if(num>GameConfig.stageMaps.size()) num=1;
		
		// Every other field is copied from the finished stage, so the saved entry resumes with the
		// same score, tank level, difficulty, lives, shield and loop count.
		BattleConfig info=new BattleConfig(num, stageInfo.score,
				stageInfo.tankLevel, stageInfo.difficulty,stageInfo.lives,
				stageInfo.shielded, stageInfo.loopCount, stageInfo.playerName);
		
		// The profile is looked up by the upper-cased player name; the toast and onAutoSaved run
		// only when save returns true.
		if(GameConfig.profiles.get(stageInfo.playerName.toUpperCase()).save(info)){
			activity.onAutoSaved();
			activity.showToast(activity.getResources().getString(R.string.auto_save_success));
		}
	}
	
	final void disposeVotePanel(){
		// All detach, E, unregister and null steps run between this lock and the unlock below;
		// buildVoteButtons must have run first, or these fields are still null.
		engine.d().lock();
		
		scene.c(backdrop);
		scene.c(votePanel);
		
        backdrop.E();
        votePanel.E();
        panelTop.E();
        panelMiddle.E();
        panelBottom.E();
	    voteButton.E();
	    closeButton.E();
	    voteTitle.E();
	    voteMessage.E();
        
	    mainScene.b((org.andengine.c.d.d) voteButton);
	    mainScene.b((org.andengine.c.d.d) closeButton);
	    
        // Nulling the fields lets a later buildVoteButtons create fresh pieces.
        backdrop = null;
        votePanel = null;
        panelTop = null;
        panelMiddle = null;
        panelBottom = null;
	    voteButton = null;
	    closeButton = null;
	    voteTitle = null;
	    voteMessage = null;
	    
		engine.d().unlock();
	}
	
	public void initScene(){
		// Progress is saved only for a won mode 1 stage, and before the high-score check.
		if(stageInfo.won && stageInfo.mode==1) saveNextStage();
		
        newHighScore=saveHighScore();
        
        activity.clearGamePaused();
        
        // On a new record currentScore becomes the stage score, so the header shows the new value.
        if(newHighScore){
        	currentScore=stageInfo.score;
        	activity.saveHighScores();
        }
        
        d modeTexture, nextTexture, repeatTexture,  pauseTexture,  specialTexture;
		// Style 0 takes the icon row at y 0 of iconAtlas, any other style the row at y 79; widths
		// are 79 or 91 in both.
		if (GameConfig.styleGame == 0) {
			modeTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 0, 0, 79, 79);
			nextTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 79, 0, 79, 79);
			repeatTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 158, 0, 91, 79);
			pauseTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 249, 0, 91, 79);
			specialTexture=org.andengine.opengl.c.c.e.a(textures.iconAtlas, 340, 0, 79, 79);
		} else {
			modeTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 0, 79, 79, 79);
			nextTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 79, 79, 79, 79);
			repeatTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 158, 79, 91, 79);
			pauseTexture = org.andengine.opengl.c.c.e.a(textures.iconAtlas, 249, 79, 91, 79);
			specialTexture=org.andengine.opengl.c.c.e.a(textures.iconAtlas, 340, 79, 79, 79);
		}
		
		
		modeLabel=new b_2(0, 30, textures.nameFont, 
				TankUtils.getLevelName(stageInfo.difficulty, activity),
        		activity.getVertexBufferObjectManager());
		modeLabel.f(0.7f);
		modeLabel.a(0.7373f, 0.0863f, 0.0000f);
		modeLabel.b(82-modeLabel.c()/2);
		
		highscoreLabel=new b_2(0, 30, textures.textFont, 
				activity.getResources().getString(R.string.highscore)+"   ",
        		activity.getVertexBufferObjectManager());
		highscoreLabel.a(0.7373f, 0.0863f, 0.0000f);
		highscoreLabel.b(620-highscoreLabel.c()/2);
		
		// Mode 1 labels the number with the stage string, any other mode with the custom map
		// string.
		if(stageInfo.mode==1)
			stageLabel=new b_2(0, 88, textures.textFont, 
					activity.getResources().getString(R.string.stt_stage)+"   "+stageInfo.stageNumber, 
					activity.getVertexBufferObjectManager());
		else 
			stageLabel=new b_2(0, 88, textures.textFont, 
					activity.getResources().getString(R.string.mymap)+"   "+stageInfo.stageNumber, 
					activity.getVertexBufferObjectManager());
			// Not part of the else branch, so it runs for both label variants.
			stageLabel.b(649-stageLabel.c()/2);

		playerLabel=new b_2(35, 145, textures.textFont, 
				activity.getResources().getString(R.string.stt_player1), 
				activity.getVertexBufferObjectManager());
		playerLabel.a(0.7373f, 0.0863f, 0.0000f);
		
		// Java evaluates the minus before concatenation, so a currentScore of 500 yields the text
		// "479".
		scoreValueText=new b_2(highscoreLabel.k()+highscoreLabel.c(), 30, textures.textFont, 
				currentScore-21+"", 
        		activity.getVertexBufferObjectManager());
		scoreValueText.a(0.9686f, 0.6823f, 0.0000f);
		
		playerValueText=new b_2(70+playerLabel.c(), 145, textures.textFont, 
				stageInfo.score-21+"", 
        		activity.getVertexBufferObjectManager());
		playerValueText.a(0.9686f, 0.6823f, 0.0000f);
		
		ptsLabel1=new b_2(-230, 5, textures.textFont, 
				activity.getResources().getString(R.string.stt_pts), 
				activity.getVertexBufferObjectManager());
		ptsLabel2=new b_2(-230, 5, textures.textFont, 
				activity.getResources().getString(R.string.stt_pts), 
				activity.getVertexBufferObjectManager());
		ptsLabel3=new b_2(-230, 5, textures.textFont, 
				activity.getResources().getString(R.string.stt_pts), 
				activity.getVertexBufferObjectManager());
		ptsLabel4=new b_2(-230, 5, textures.textFont, 
				activity.getResources().getString(R.string.stt_pts), 
				activity.getVertexBufferObjectManager());
		
		// The kill counts are built with "0" and a capacity argument of 3, the point values below
		// with 6 and the total with 4.
		killCount1=new b_2(-200, 5, textures.textFont,
				"0", 3, activity.getVertexBufferObjectManager());
		killCount2=new b_2(-200, 5, textures.textFont, 
				"0",3, activity.getVertexBufferObjectManager());
		killCount3=new b_2(-200, 5, textures.textFont, 
				"0",3, activity.getVertexBufferObjectManager());
		killCount4=new b_2(-200, 5, textures.textFont, 
				"0",3, activity.getVertexBufferObjectManager());
		
		// The x becomes -50 minus what c() returns; a return of 30 gives -80.
		killCount1.b(-50-killCount1.c());
		killCount2.b(-50-killCount2.c());
		killCount3.b(-50-killCount3.c());
		killCount4.b(-50-killCount4.c());
		
		pointsText1=new b_2(-200, 5, textures.textFont,"0",6, activity.getVertexBufferObjectManager());
		pointsText2=new b_2(-200, 5, textures.textFont,"0",6, activity.getVertexBufferObjectManager());
		pointsText3=new b_2(-200, 5, textures.textFont,"0",6, activity.getVertexBufferObjectManager());
		pointsText4=new b_2(-200, 5, textures.textFont,"0",6, activity.getVertexBufferObjectManager());
		// Same pattern with an offset of -250.
		pointsText1.b(-250-pointsText1.c());
		pointsText2.b(-250-pointsText2.c());
		pointsText3.b(-250-pointsText3.c());
		pointsText4.b(-250-pointsText4.c());
		
		totalLabel=new b_2(480, 530, textures.textFont, activity.getResources().getString(R.string.stt_total), activity.getVertexBufferObjectManager());
		totalValueText=new b_2(670, 530, textures.textFont, "0", 4, activity.getVertexBufferObjectManager());
		totalValueText.b(710-totalValueText.c());
		
		starIcon1=new org.andengine.c.f.a_2(20, 80, textures.starRegion, activity.getVertexBufferObjectManager());
		starIcon2=new org.andengine.c.f.a_2(63, 80, textures.starRegion, activity.getVertexBufferObjectManager());
		starIcon3=new org.andengine.c.f.a_2(106, 80, textures.starRegion, activity.getVertexBufferObjectManager());
		
		// One icon per region 0 to 3 of enemyTankRegions, stacked at y 220, 290, 360 and 435.
		enemyIcon1=new org.andengine.c.f.a_2(760, 220, textures.enemyTankRegions.get(0), activity.getVertexBufferObjectManager());
		enemyIcon2=new org.andengine.c.f.a_2(760, 290, textures.enemyTankRegions.get(1), activity.getVertexBufferObjectManager());
		enemyIcon3=new org.andengine.c.f.a_2(760, 360, textures.enemyTankRegions.get(2), activity.getVertexBufferObjectManager());
		enemyIcon4=new org.andengine.c.f.a_2(760, 435, textures.enemyTankRegions.get(3), activity.getVertexBufferObjectManager());
		
		itemBadge1=new e(-35, 10, textures.badgeRegion, activity.getVertexBufferObjectManager());
		itemBadge2=new e(-35, 10, textures.badgeRegion, activity.getVertexBufferObjectManager());
		itemBadge3=new e(-35, 10, textures.badgeRegion, activity.getVertexBufferObjectManager());
		// The fourth badge uses y 5 where the other three use 10.
		itemBadge4=new e(-35, 5, textures.badgeRegion, activity.getVertexBufferObjectManager());
		
		menuButton=new ResultMenuButton(this, 20, 640, modeTexture, activity.getVertexBufferObjectManager());
		
		// Campaign, home and save start at the same point as menuButton; toggleExpanded moves them
		// out from there and back.
		campaignButton=new ResultCampaignButton(this, 20, 640, nextTexture, activity.getVertexBufferObjectManager());
		homeButton=new ResultHomeButton(this, 20, 640, repeatTexture, activity.getVertexBufferObjectManager());
		saveButton=new ResultSaveButton(this, 20, 640, pauseTexture, activity.getVertexBufferObjectManager());
        
		nextStageButton=new ResultNextStageButton(this, 1199, 640, specialTexture, activity.getVertexBufferObjectManager());
        
		// Dim the campaign button when the stage was lost or in mode 2
		if(!stageInfo.won || stageInfo.mode==2){
			campaignButton.h(0.5f);
		}
		
		dividerLine=new a_2(445, 510, 860, 510, 5f, activity.getVertexBufferObjectManager());
		dividerLine.a(a.a);
		
		
		// Only a new record gets this looping effect on highscoreLabel; disposeScene calls w on
		// that label before releasing it.
		if(newHighScore){
			k nameMod=new LoopingPulseModifier(this,new j(.3f, 0.8f, 1f), new j(.3f, 1f, .8f));
			nameMod.a(false);
			highscoreLabel.a(nameMod);
		}
		
		menuButton.a(new k(new j(.2f, 0.8f, 1.2f), new j(.1f,1.2f,1f)));
		nextStageButton.a(new k(new j(.2f, 0.8f, 1.2f), new j(.1f,1.2f,1f)));
       
		// Thresholds are cumulative: a starCount of 2 passes b(2) to the first two icons and
		// leaves the third as built.
		if(stageInfo.starCount >=1) starIcon1.b(2);
		if(stageInfo.starCount >=2) starIcon2.b(2);
		if(stageInfo.starCount >=3) starIcon3.b(2);
		
		// Each icon gets two 60 durations over frames 0 and 1, with true as the last argument.
		enemyIcon1.a(new long[]{60, 60},new int[]{0,1} , true);
		enemyIcon2.a(new long[]{60, 60},new int[]{0,1} , true);
		enemyIcon3.a(new long[]{60, 60},new int[]{0,1} , true);
		enemyIcon4.a(new long[]{60, 60},new int[]{0,1} , true);
       
		// Each enemy icon receives four children in the same order: badge, pts label, kill count,
		// points.
		enemyIcon1.b(itemBadge1);
		enemyIcon2.b(itemBadge2);
		enemyIcon3.b(itemBadge3);
		enemyIcon4.b(itemBadge4);
        
		enemyIcon1.b(ptsLabel1);
		enemyIcon2.b(ptsLabel2);
		enemyIcon3.b(ptsLabel3);
		enemyIcon4.b(ptsLabel4);

		enemyIcon1.b(killCount1);
		enemyIcon2.b(killCount2);
		enemyIcon3.b(killCount3);
		enemyIcon4.b(killCount4);
		
		enemyIcon1.b(pointsText1);
		enemyIcon2.b(pointsText2);
		enemyIcon3.b(pointsText3);
		enemyIcon4.b(pointsText4);
		scene.b(modeLabel);
		scene.b(highscoreLabel);
		scene.b(stageLabel);
		scene.b(playerLabel);
		scene.b(scoreValueText);
		scene.b(playerValueText);
		scene.b(totalLabel);
		scene.b(totalValueText);
		scene.b(starIcon1);
		scene.b(starIcon2);
		scene.b(starIcon3);
		
		scene.b(enemyIcon1);
		scene.b(enemyIcon2);
		scene.b(enemyIcon3);
		scene.b(enemyIcon4);
		
		scene.b(campaignButton);
		scene.b(homeButton);
		scene.b(saveButton);
		// The three secondary buttons are attached but get a(false) and are not registered;
		// toggleExpanded passes true and registers them when expanding.
		campaignButton.a(false);
		homeButton.a(false);
		saveButton.a(false);

		scene.b(dividerLine);
		
		// The handler is given this scene, with 0.13f and true as its other arguments;
		// disposeScene clears it together with the scene's other handlers.
		mainScene.a(new org.andengine.b.b.c.b(0.13f, true, new KillTallyHandler(this)));
	}

	/**
	 * Pausing only calls G on mainScene; resuming registers menuButton again, next-stage only
	 * after a win, and the three secondary buttons only while expanded.
	 */
	public void setPaused(boolean t) {
		if (t) {
			paused = true;
			mainScene.G();
		} else {
			paused = false;
			mainScene.a((org.andengine.c.d.d) menuButton);
			if(stageInfo.won){
				mainScene.a((org.andengine.c.d.d) nextStageButton);
			}
			if(expanded){
				mainScene.a((org.andengine.c.d.d) campaignButton);
				mainScene.a((org.andengine.c.d.d) homeButton);
				mainScene.a((org.andengine.c.d.d) saveButton);
			}
		}
	}
	
	/**
	 * The same flag goes to all five buttons; a toast shows only when msg is longer than 2
	 * characters, so "" and "ok" show none, and msg must not be null.
	 */
	public void setButtonsEnabled(boolean t, String msg){
			nextStageButton.a(t);
			menuButton.a(t);
			campaignButton.a(t);
			homeButton.a(t);
			saveButton.a(t);
			if(msg.length()>2)
				activity.showToast(msg);
}

public void disposeScene() {
	// The check on enemyIcon1, which is nulled below, makes a second call do nothing; the prompt
	// pieces are left to disposeVotePanel.
	if (enemyIcon1 != null) 
	{
		engine.d()
				.lock();
		// mainScene is cleared with G, w and v before the scene's children go with u.
		mainScene.G();
		mainScene.w();
		mainScene.v(); // the tally's timer goes with the scene
		highscoreLabel.w();
		
		scene.u();

		  enemyIcon1.E();
		  enemyIcon2.E();
		  enemyIcon3.E();
		  enemyIcon4.E();

		  itemBadge1.E();
		  itemBadge2.E();
		  itemBadge3.E();
		  itemBadge4.E();

		  starIcon1.E();
		  starIcon2.E();
		  starIcon3.E();

		  menuButton.E();
		  saveButton.E(); 
		  campaignButton.E();
		  homeButton.E();
		  

		  nextStageButton.E();
		  
		  modeLabel.E();         
		  highscoreLabel.E();
		  scoreValueText.E();
		  stageLabel.E();
		  playerLabel.E();
		  playerValueText.E();
		  totalLabel.E();
		  totalValueText.E();

		  ptsLabel1.E();
		  ptsLabel2.E();
		  ptsLabel3.E();
		  ptsLabel4.E();
		  
		  killCount1.E();
		  killCount2.E();
		  killCount3.E();
		  killCount4.E();

		  pointsText1.E();
		  pointsText2.E();
		  pointsText3.E();
		  pointsText4.E();

		  dividerLine.E();
		  
		  // Every field released above is nulled so later code cannot reuse it.
		  enemyIcon1=null;
		  enemyIcon2=null;
		  enemyIcon3=null;
		  enemyIcon4=null;

		  itemBadge1=null;
		  itemBadge2=null;
		  itemBadge3=null;
		  itemBadge4=null;
		  
		  starIcon1=null;
		  starIcon2=null;
		  starIcon3=null;
		  menuButton=null;
		  campaignButton=null;
		  homeButton=null;
		  saveButton=null;
		  nextStageButton=null;
		  
		  modeLabel=null;
		  highscoreLabel=null;
		  scoreValueText=null;
		  stageLabel=null;
		  playerLabel=null;
		  playerValueText=null;
		  totalLabel=null;
		  totalValueText=null;

		  ptsLabel1=null;
		  ptsLabel2=null;
		  ptsLabel3=null;
		  ptsLabel4=null;
		  
		  killCount1=null;
		  killCount2=null;
		  killCount3=null;
		  killCount4=null;

		  pointsText1=null;
		  pointsText2=null;
		  pointsText3=null;
		  pointsText4=null;

		  dividerLine=null;

		engine.d().unlock();
	}
}
	
	public void toggleExpanded(){
		// Does nothing until showMainButtons has set panelShown.
		if(panelShown){
			engine.d().lock();
			
			// w is called on the three buttons under the engine lock before either branch passes
			// them new modifiers.
			campaignButton.w();
    		homeButton.w();
    		saveButton.w();
    		
			engine.d().unlock();
			
			if(expanded){
			expanded=false;
			
			// Collapsing runs a 1f-to-0f j on each button and an f from its current k and m back
			// to 20, 640, its starting point.
			campaignButton.a(new j(.2f, 1f, 0f));
			homeButton.a(new j(.2f, 1f, 0f));
			saveButton.a(new j(.2f, 1f, 0f));

			campaignButton.a(new f(.2f, campaignButton.k(),
					(float)20, campaignButton.m(), (float)640));
			homeButton.a(new f(.2f, homeButton.k(),
					(float)20, homeButton.m(), (float)640));
    		
			// The save button gets HideActionButtonsModifier with this scene instead of a plain f,
			// using the same duration and path.
			saveButton.a(new HideActionButtonsModifier(this,
					.2f, saveButton.k(), 
					(float)20, saveButton.m(), (float)640));  		

    		// The buttons are unregistered from mainScene under the engine lock, so they stop
    		// responding straight away.
    		engine.d().lock();
    		mainScene.b((org.andengine.c.d.d) campaignButton);
    		mainScene.b((org.andengine.c.d.d) homeButton);
    		mainScene.b((org.andengine.c.d.d) saveButton);
    		engine.d().unlock();
			}
			else{
				expanded=true;
				
	    		// a(true) is passed to each button before its 0f-to-1f j and move start.
	    		campaignButton.a(true);
	    		homeButton.a(true);
	    		saveButton.a(true);
	    		
				campaignButton.a(new j(.2f, 0f, 1f));
				homeButton.a(new j(.2f, 0f, 1f));
				saveButton.a(new j(.2f, 0f, 1f));
	    		
	    		// Targets are 15, 540 for campaign, 110, 560 for home and 130, 650 for save, each
	    		// reached in 0.2 seconds from its current k and m.
	    		campaignButton.a(new f(.2f, campaignButton.k(),
						(float)15, campaignButton.m(), (float)540));
	    		homeButton.a(new f(.2f, homeButton.k(),
						(float)110, homeButton.m(), (float)560));
	    		saveButton.a(new f(.2f, saveButton.k(),
						(float)130, saveButton.m(), (float)650));
	    		
	    		// Registered here so that, while expanded, setPaused registers them again on
	    		// resume.
	    		mainScene.a((org.andengine.c.d.d) campaignButton);
	    		mainScene.a((org.andengine.c.d.d) homeButton);
	    		mainScene.a((org.andengine.c.d.d) saveButton);
			}
		}
	}
}
