/*
 * Builds the main menu. initScene cuts the button strips from singleMenuTexture, choosing rows by
 * style, places the logo and a column of buttons, and optionally adds a help button and a vote
 * banner. It then adds them to scene and the buttons to mainScene. Each button is a Touch class
 * that holds this scene as its owner. disposeScene tears everything down under the engine lock.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.VoteBannerLoader;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;

public class MenuScene extends GameScene {

    private org.andengine.c.f.e       logo;
    private a_2 startButton;
    private a_2 campaignButton;
    private a_2 settingsButton;
    private a_2 mapSelectButton;
    private a_2 loadButton;

    private org.andengine.c.f.e       helpButton;
    
    private VoteBannerLoader bannerLoader;

    public MenuScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
        super(scene, engine, activity);

        activity.showBanner();

        initScene();
    }

    public void initScene() {
        org.andengine.opengl.c.c.f startButtonTextureRegion;
        org.andengine.opengl.c.c.f campaignButtonTextureRegion;
        org.andengine.opengl.c.c.f settingsButtonTextureRegion;
        org.andengine.opengl.c.c.f mapSelectButtonTextureRegion;

        // Each button is a 686×84 strip taken with trailing arguments 2 and 1. Style 0 uses rows
        // 0–3 and any other style rows 4–7, with row n starting at y = 84·n; for example the style
        // 1 settings strip starts at y 504.
        if (GameConfig.styleGame == 0) {
            startButtonTextureRegion = org.andengine.opengl.c.c.e.a(GameTextures.singleMenuTexture, 0, 0,
                    686, 84, 2, 1);
            campaignButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84, 686, 84, 2, 1);
            settingsButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84*2, 686, 84, 2, 1);
            mapSelectButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84*3, 686, 84, 2, 1);
        } else {
            startButtonTextureRegion = org.andengine.opengl.c.c.e.a(GameTextures.singleMenuTexture, 0, 84*4,
                    686, 84, 2, 1);
            campaignButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84*5, 686, 84, 2, 1);
            settingsButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84*6, 686, 84, 2, 1);
            mapSelectButtonTextureRegion = org.andengine.opengl.c.c.e.a(
                    GameTextures.singleMenuTexture, 0, 84*7, 686, 84, 2, 1);
        }

        org.andengine.opengl.c.c.b logoTextureRegion = org.andengine.opengl.c.c.e.a(
                GameTextures.logoTexture, 0, 0, 886, 108);

        logo = new org.andengine.c.f.e(645-logoTextureRegion.b()/2, 100, logoTextureRegion,
                activity.M());
        logo.f(1.1f);        
        
        // The buttons are stacked 84 apart, matching the strip height: y 280, 364, 448, 532, 616,
        // each at x 649 minus half the region's b().
        startButton = new LevelStartTouch(this, 649-startButtonTextureRegion.b()/2, 280,
                startButtonTextureRegion, activity.M());
        startButton.h(0.0f);
        startButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        startButton.a(new org.andengine.c.a.j(0.5f,0.5f,1.0f));
        
        campaignButton = new CampaignTouch(this,  649-campaignButtonTextureRegion.b()/2, 364, campaignButtonTextureRegion, activity.M());
        campaignButton.h(0.0f);
        campaignButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        campaignButton.a(new org.andengine.c.a.j(0.5f,0.5f,1.0f));

        settingsButton = new SettingsTouch(this, 649-settingsButtonTextureRegion.b()/2, 448,
                settingsButtonTextureRegion, activity.M());
        settingsButton.h(0.0f);
        settingsButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        settingsButton.a(new org.andengine.c.a.j(0.5f,0.5f,1.0f));
        
        mapSelectButton = new MapSelectTouch(this, 649-mapSelectButtonTextureRegion.b()/2, 532,
                mapSelectButtonTextureRegion, activity.M());
        mapSelectButton.h(0.0f);
        mapSelectButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        mapSelectButton.a(new org.andengine.c.a.j(0.5f,0.5f,1.0f));
        
        // Its x is derived from mapSelectButton's region, and its own strip at y 672 (row 8) is
        // the same for both styles. A menuFont text is attached at (60, 20).
        loadButton = new LoadGameTouch(this, 649-mapSelectButtonTextureRegion.b()/2, 616,
                org.andengine.opengl.c.c.e.a(GameTextures.singleMenuTexture, 0, 672, 686, 84, 2, 1), activity.M());
        loadButton.b(new org.andengine.c.g.b_2(60, 20, GameTextures.menuFont,
                activity.getResources().getString(R.string.load_game), activity.M()));
        loadButton.h(0.0f);
        loadButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        loadButton.a(new org.andengine.c.a.j(0.5f,0.5f,1.0f));

        // The help button exists only when isHelpEnabled returns true, so later steps check
        // helpButton for null.
        if(activity.isHelpEnabled()){
        	helpButton = new ShowHelpTouch(this, 1200, 658, GameTextures.helpButtonRegion,
                    activity.M());
        	helpButton.h(0.0f);
        	helpButton.a(new org.andengine.c.a.a(0.5f,0,0.8f));
        }
        
        // The banner is loaded only when the cached entry holds three '^'-separated parts
        try{
        	// This requires exactly 4 serverInfo entries and a middle part longer than 3
        	// characters: "a^abcd^b" qualifies and "a^abc^b" does not. Any exception is swallowed
        	// and leaves bannerLoader null.
        	if(GameConfig.serverInfo!=null && GameConfig.serverInfo.length==4){
        		String[] votedParams=GameConfig.serverInfo[3].split("\\^");
        		if(votedParams.length==3){
        			if(votedParams[1].length()>3)
        				bannerLoader=new VoteBannerLoader(this);
        		}
        	}
        }catch(Exception ex){}
            
        // The logo is only added to scene, while each button is also passed to mainScene.a.
        scene.b(logo);
        scene.b(startButton);
        scene.b(campaignButton);
        scene.b(settingsButton);
        scene.b(mapSelectButton);
        scene.b(loadButton);
        
        if(helpButton!=null)
        	scene.b(helpButton);

        mainScene.a(startButton);
        mainScene.a(campaignButton);
        mainScene.a(settingsButton);
        mainScene.a(mapSelectButton);
        mainScene.a(loadButton);
        
        if(helpButton!=null)
        	mainScene.a(helpButton);
    }

    public void disposeScene() {

        // startButton guards the whole teardown. It is non-null only after initScene, so a second
        // call does nothing.
        if (startButton != null) {
        	
        	engine.d().lock();

            scene.u();

            mainScene.G();

	        logo.E();
	        startButton.E();
	        campaignButton.E();
	        settingsButton.E();
	        mapSelectButton.E();
	        loadButton.E();
	        

	        logo = null;
	        startButton = null;
	        campaignButton=null;
	        settingsButton=null;
	        mapSelectButton=null;
	        loadButton=null;
	        
	        // helpButton and bannerLoader are checked separately because they may never have been
	        // created.
	        if(helpButton!=null){
	        	helpButton.E();
	        	helpButton=null;
	        }
	        
	        if(bannerLoader!=null){
	        	bannerLoader.release();
	        	bannerLoader=null;
	        }

	        engine.d().unlock();
        }
    }
}
