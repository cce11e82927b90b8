package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class GameModeScene extends GameScene
{
	private b_2 headerText;
	private b_2 footerText;
	
	private a_2 createButton;
	private a_2 mapButton;
	private a_2 shareButton;
	
	public boolean persistent = true;
	public int mode = 1;
	    
	public GameModeScene(c_2 camera, org.andengine.b.a_2 engine, TankSingleActivity activity, int mode)
	{
	    super(camera, engine, activity);
	    this.mode = mode;
	    activity.showBanner();             
	    initScene();
	}
	  
	private void exitGame()
	{
	    this.activity.unloadScene();
	    this.activity.nextScene = 1;
	    if (this.activity.connection != null)
	    {
	      this.activity.connection.close();
	      this.activity.connection = null;
	    }
	    this.activity.loadScene();
	}

	// Back leaves two-player play: the link closes
	@Override
	public void onBack()
	{
	    exitGame();
	}

	private void scheduleStartGame()
	{
	    StartGameTask3 t = new StartGameTask3(this);
	    this.activity.a(t);
	}

	private void scheduleReturnGame()
	{
	    ReturnToMenuTask2 t = new ReturnToMenuTask2(this);
	    this.activity.a(t);
	}

	final void onCountdownTick()
	{
	    if ((this.activity.connection != null) && (this.activity.connection.isConnected()))
	    {
	    	this.activity.connection.send("MENU");
	    }
	}
	
	final void onCountdownEnd()
	{
	    if ((this.activity.connection != null) && (this.activity.connection.isConnected()))
	    {
	    	String message = this.activity.connection.getMessage();
	      
	      	this.activity.connection.setMessage("");
	      if ((message == null) || (message.equalsIgnoreCase(""))) {
	        return;
	      }
	      
	      if (this.mode == 1)
	      {
	        if (message.equalsIgnoreCase("OKOR")) {
	        	scheduleStartGame();
	        } else if ((message.equalsIgnoreCase("OKSH")) || (message.equalsIgnoreCase("SH"))) {
	        	scheduleReturnGame();
	        }
	      }
	      else
	      {
	        if (message.equalsIgnoreCase("C"))
	        {
	          this.activity.gameType = 1;
	          scheduleStartGame();
	          this.activity.connection.send("OKOR");
	        }
	        else if (message.equalsIgnoreCase("M"))
	        {
	        	this.activity.gameType = 2;
	        	scheduleStartGame();
	        	this.activity.connection.send("OKOR");
	        }
	        else if (message.equalsIgnoreCase("S"))
	        {
	        	scheduleReturnGame();
	        	this.activity.connection.send("OKSH");
	        }
	      }
	    } else {
	    	exitGame();
	    }
	}

	public void initScene()
	{
	    footerText = new b_2(0.0F, 20.0F, textures.infoFont, this.activity.connection.getLocalName(), 100, this.activity.M());
	    footerText.b(1278.0F - footerText.c());
	    headerText = new b_2(0.0F, 60.0F, textures.infoFont, this.activity.connection.getRemoteName(), 100, this.activity.M());
	    headerText.b(1278.0F - headerText.c());

	    org.andengine.opengl.c.c.f createRegion, mapRegion, share;
		if (GameConfig.styleGame == 0)
		{
			createRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 0, 686, 84, 2, 1);
			mapRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 84, 686, 84, 2, 1);
			share = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 168, 686, 84, 2, 1);
		} else {
			createRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 0, 686, 84, 2, 1);
			mapRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 84, 686, 84, 2, 1);
			share = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 168, 686, 84, 2, 1);
		}
		
		createButton = new CreateButton(this, 649.0F - createRegion.b() / 2.0F, 280.0F, createRegion, activity.M());
		createButton.h(0.0F);
		createButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		createButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
		
		mapButton = new MapButton(this, 649.0F - mapRegion.b() / 2.0F, 364.0F, mapRegion, activity.M());
		mapButton.h(0.0F);
		mapButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		mapButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
		
		shareButton = new ShareButton3(this, 649.0F - share.b() / 2.0F, 448.0F, share, activity.M());
		shareButton.h(0.0F);
		shareButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		shareButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
	    
	    scene.b(footerText);
	    scene.b(headerText);
	    scene.b(createButton);
	    scene.b(mapButton);
	    scene.b(shareButton);
	    
	    engine.a((org.andengine.c.d.d) createButton);
	    engine.a((org.andengine.c.d.d) mapButton);
	    engine.a((org.andengine.c.d.d) shareButton);
	    engine.a(new org.andengine.b.b.c.b(0.01F, true, new CountdownCallback(this)));
	}

	public void disposeScene()
	{
	    this.camera.d().lock();
	  
	    this.engine.G();
	    this.engine.v();
	    this.scene.u();
	    
	    this.footerText.E();
	    this.headerText.E();
	    
	    this.createButton.E();
	    this.mapButton.E();
	    this.shareButton.E();
	    
	    this.footerText = null;
	    this.headerText = null;
	    this.createButton = null;
	    this.mapButton = null;
	    this.shareButton = null;
	    
	    if ((this.persistent == false) && (this.activity.connection != null))
	    {
	      this.activity.connection.close();
	      this.activity.connection = null;
	    }
	    this.camera.d().unlock();
	}
}
