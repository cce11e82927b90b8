/*
 * Runs the menu for two-player play over activity.connection, and mode picks the role. In mode 1
 * the buttons send "C", "M" or "S", and onCountdownEnd waits for "OKOR" or "OKSH". In mode 2,
 * onCountdownEnd answers the peer's command and moves on by itself. A CountdownCallback drives
 * both: its first 49 calls send "MENU", and later ones read and clear the connection's message.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class GameModeScene extends GameScene
{
	private b_2 remoteNameText;
	private b_2 localNameText;
	
	private a_2 stagesButton;
	private a_2 mapsButton;
	private a_2 shareButton;
	
	/**
	 * When false, disposeScene also closes the connection and sets it to null.
	 */
	public boolean persistent = true;
	public int mode = 1;
	    
	public GameModeScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, int mode)
	{
	    super(scene, engine, activity);
	    this.mode = mode;
	    activity.showBanner();             
	    initScene();
	}
	  
	/**
	 * Goes back to scene 1 and closes the connection, then sets it to null so later checks see no
	 * link.
	 */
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

	private void scheduleCoopSelect()
	{
	    this.activity.a(new OpenCoopSelectTask(this));
	}

	private void scheduleMapExchange()
	{
	    this.activity.a(new OpenMapExchangeTask(this));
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
	      
	      	// The message is cleared right after it is read so each command is handled once;
	      	// otherwise the same text would act again on the next call.
	      	this.activity.connection.setMessage("");
	      if ((message == null) || (message.equalsIgnoreCase(""))) {
	        return;
	      }
	      
	      // Mode 1 waits for the peer's answer: "OKOR" opens co-op select (scene 11), and "OKSH"
	      // or "SH" opens map exchange (scene 14). Any other text is dropped.
	      if (this.mode == 1)
	      {
	        if (message.equalsIgnoreCase("OKOR")) {
	        	scheduleCoopSelect();
	        } else if ((message.equalsIgnoreCase("OKSH")) || (message.equalsIgnoreCase("SH"))) {
	        	scheduleMapExchange();
	        }
	      }
	      else
	      {
	        // Mode 2 copies the peer's choice: "C" sets gameType 1 and "M" sets 2, and both open
	        // co-op select and answer "OKOR". "S" opens map exchange and answers "OKSH".
	        if (message.equalsIgnoreCase("C"))
	        {
	          this.activity.gameType = 1;
	          scheduleCoopSelect();
	          this.activity.connection.send("OKOR");
	        }
	        else if (message.equalsIgnoreCase("M"))
	        {
	        	this.activity.gameType = 2;
	        	scheduleCoopSelect();
	        	this.activity.connection.send("OKOR");
	        }
	        else if (message.equalsIgnoreCase("S"))
	        {
	        	scheduleMapExchange();
	        	this.activity.connection.send("OKSH");
	        }
	      }
	    } else {
	    	// A missing or dropped connection, noticed only once the count has run out, sends the
	    	// player back through exitGame.
	    	exitGame();
	    }
	}

	public void initScene()
	{
	    // activity.connection must be non-null here. Both names are placed at x = 1278 minus their
	    // own c(), at y 20 and y 60.
	    localNameText = new b_2(0.0F, 20.0F, textures.nameFont, this.activity.connection.getLocalName(), 100, this.activity.M());
	    localNameText.b(1278.0F - localNameText.c());
	    remoteNameText = new b_2(0.0F, 60.0F, textures.nameFont, this.activity.connection.getRemoteName(), 100, this.activity.M());
	    remoteNameText.b(1278.0F - remoteNameText.c());

	    org.andengine.opengl.c.c.f stagesRegion, mapsRegion, shareRegion;
		// styleGame 0 takes the three 686x84 regions from the column at x 0, and any other value
		// takes them from x 686. The rows sit at y 0, 84 and 168.
		if (GameConfig.styleGame == 0)
		{
			stagesRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 0, 686, 84, 2, 1);
			mapsRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 84, 686, 84, 2, 1);
			shareRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 0, 168, 686, 84, 2, 1);
		} else {
			stagesRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 0, 686, 84, 2, 1);
			mapsRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 84, 686, 84, 2, 1);
			shareRegion = org.andengine.opengl.c.c.e.a(textures.modeButtonsTexture, 686, 168, 686, 84, 2, 1);
		}
		
		// The buttons sit 84 apart at y 280, 364 and 448, each at x 649 minus half of its region's
		// b().
		stagesButton = new CoopStagesButton(this, 649.0F - stagesRegion.b() / 2.0F, 280.0F, stagesRegion, activity.M());
		stagesButton.h(0.0F);
		stagesButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		stagesButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
		
		mapsButton = new CoopMapsButton(this, 649.0F - mapsRegion.b() / 2.0F, 364.0F, mapsRegion, activity.M());
		mapsButton.h(0.0F);
		mapsButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		mapsButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
		
		shareButton = new ShareMapsButton(this, 649.0F - shareRegion.b() / 2.0F, 448.0F, shareRegion, activity.M());
		shareButton.h(0.0F);
		shareButton.a(new org.andengine.c.a.a(0.5F, 0.0F, 0.8F));
		shareButton.a(new org.andengine.c.a.j(0.5F, 0.5F, 1.0F));
	    
	    scene.b(localNameText);
	    scene.b(remoteNameText);
	    scene.b(stagesButton);
	    scene.b(mapsButton);
	    scene.b(shareButton);
	    
	    mainScene.a(stagesButton);
	    mainScene.a(mapsButton);
	    mainScene.a(shareButton);
	    // The handler built from 0.01F, true and a new CountdownCallback is what calls
	    // onCountdownTick and onCountdownEnd.
	    mainScene.a(new org.andengine.b.b.c.b(0.01F, true, new CountdownCallback(this)));
	}

	public void disposeScene()
	{
	    // Teardown runs between lock and unlock on engine.d(). E() is called on each of the five
	    // entities, and then their fields are set to null.
	    this.engine.d().lock();
	  
	    this.mainScene.G();
	    this.mainScene.v();
	    this.scene.u();
	    
	    this.localNameText.E();
	    this.remoteNameText.E();
	    
	    this.stagesButton.E();
	    this.mapsButton.E();
	    this.shareButton.E();
	    
	    this.localNameText = null;
	    this.remoteNameText = null;
	    this.stagesButton = null;
	    this.mapsButton = null;
	    this.shareButton = null;
	    
	    if ((this.persistent == false) && (this.activity.connection != null))
	    {
	      this.activity.connection.close();
	      this.activity.connection = null;
	    }
	    this.engine.d().unlock();
	}
}
