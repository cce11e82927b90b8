/*
 * Builds the main menu, or an update dialog in its place when new update info is present.
 * initScene builds the menu when activity.updateDialogShown is already true or
 * GameConfig.updateInfo is not a four-element array; otherwise it calls buildUpdateDialog, which
 * sets that flag so a later initScene builds the menu. disposeScene tears down whichever of the
 * two was built, telling them apart by which fields are non-null, and holds engine.d()'s lock
 * while doing so.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.VoteBannerLoader;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class MainMenuScene extends GameScene
{
	private org.andengine.c.f.e banner;
	private a_2 singlePlayerButton;
	private a_2 lobbyButton;
	private a_2 shopButton;
	private a_2 mapEditorButton;
	private org.andengine.c.f.e helpButton;
	/**
	 * Created only when GameConfig.serverInfo passes the checks in initScene. It is never added to
	 * the scene here but is released in disposeScene.
	 */
	private VoteBannerLoader notice;
	
	private b_2 versionText;
	private b_2 messageText;
	private org.andengine.c.c.b dialogGroup;
	private org.andengine.c.f.e topPanel;
	private org.andengine.c.f.e middlePanel;
	private org.andengine.c.f.e bottomPanel;
	private a_2 voteButton;
	private a_2 closeButton;
	
	public MainMenuScene( c_2 parent, org.andengine.b.a_2 pCamera, TankSingleActivity pActivity )
	{
		super( parent, pCamera, pActivity );
		activity.showBanner();
		initScene();
	}
	
	private void buildUpdateDialog( String[] text )
	{
		// Set first, so the dialog is built at most once while the activity keeps this flag true.
		activity.updateDialogShown = true;
		// text[0] is added to the new-version label and text[1] becomes the message; the whole
		// array goes on to VoteButton.
		versionText = new b_2( 630, 115, textures.titleFont, activity.getResources().getString( R.string.dlg_new_version ) + " " + text[0], activity.M() );
		versionText.f( 0.8f );
		versionText.c( 300 - versionText.c() / 2, 12 );
		versionText.a( 0, 0, 0 );
		
		messageText = new b_2( 355, 100, textures.textFont, text[1], activity.M() );
		messageText.c( 300 - messageText.c() / 2, 200 - messageText.d() / 2 );
		messageText.a( 0, 0, 0 );

		org.andengine.opengl.c.c.b topRegion = null;
		org.andengine.opengl.c.c.b middleRegion = null;
		org.andengine.opengl.c.c.d bottomRegion = null;
		org.andengine.opengl.c.c.f voteRegion = null;
		org.andengine.opengl.c.c.f closeRegion = null;
		
		// styleGame 0 takes the dialog pieces from the column at x 0 of dialogTexture, and any
		// other value takes the copies at x 601.
		if( GameConfig.styleGame == 0 )
		{
			topRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 0, 601, 73 );
			middleRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 84, 601, 112 );
			bottomRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 84, 601, 270 );
			voteRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 662, 402, 51, 2, 1 );
			closeRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 407, 402, 51, 2, 1 );
		}
		else
		{
			topRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 0, 601, 73 );
			middleRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 84, 601, 112 );
			bottomRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 84, 601, 270 );
			voteRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 662, 402, 51, 2, 1 );
			closeRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 407, 402, 51, 2, 1 );
		}
		
		topPanel = new org.andengine.c.f.e( 0, 0, topRegion, activity.M() );
		// The middle panel's y is topRegion.c(), and the bottom panel's y is the sum of both
		// regions' c() values.
		float top = topRegion.c(), middle = middleRegion.c();
		middlePanel = new org.andengine.c.f.e( 0, top, middleRegion, activity.M() );
		bottomPanel = new org.andengine.c.f.e( 0, top + middle, bottomRegion, activity.M() );

		voteButton = new VoteButton( this, 50, 360, voteRegion, activity.M(), text );
		closeButton = new CloseButton( this, 350, 360, closeRegion, activity.M() );
		dialogGroup = new org.andengine.c.c.b( 349, 141, 601, 455, activity.M() );
		dialogGroup.h( 0 );
		dialogGroup.b( topPanel );
		dialogGroup.b( middlePanel );
		dialogGroup.b( bottomPanel );
		dialogGroup.b( voteButton );
		dialogGroup.b( closeButton );
		dialogGroup.b( versionText );
		dialogGroup.b( messageText );
		dialogGroup.a( new org.andengine.c.a.j( 0.1f, 0.5f, 1 ) );
		scene.b( dialogGroup );
		// Only these two buttons are touch areas; the dialog branch of disposeScene removes
		// exactly these two with mainScene.b.
		mainScene.a( voteButton );
		mainScene.a( closeButton );
	}
	
	public void initScene()
	{
		// Example: an updateInfo of length 4 with the flag false shows the dialog. A null array, a
		// length of 3, or the flag already set builds the menu.
		if( activity.updateDialogShown || ( GameConfig.updateInfo == null || GameConfig.updateInfo.length != 4 ) )
		{
			org.andengine.opengl.c.c.f singlePlayerTiles = null;
			org.andengine.opengl.c.c.f lobbyTiles = null;
			org.andengine.opengl.c.c.f shopTiles = null;
			org.andengine.opengl.c.c.f mapEditorTiles = null;
			
			// Like the dialog, styleGame 0 uses the column at x 0 of menuButtonsTexture, and any
			// other value the column at x 686.
			if( GameConfig.styleGame == 0 )
			{
				singlePlayerTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 0, 686, 84, 2, 1 );
		    	lobbyTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 84, 686, 84, 2, 1 );
		    	shopTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 168, 686, 84, 2, 1 );
		    	mapEditorTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 252, 686, 84, 2, 1 );
			}
			else
			{
				singlePlayerTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 0, 686, 84, 2, 1 );
		    	lobbyTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 84, 686, 84, 2, 1 );
		    	shopTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 168, 686, 84, 2, 1 );
		    	mapEditorTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 252, 686, 84, 2, 1 );
			}
	    	final org.andengine.opengl.c.c.b gameTitleRegion = org.andengine.opengl.c.c.e.a( textures.logoTexture, 0, 0, 886, 108 );
	    	// x is 645 minus half of gameTitleRegion.b(); the buttons below use 649 instead.
	    	banner = new org.andengine.c.f.e( ( 645 - gameTitleRegion.b() / 2 ), 100, gameTitleRegion, activity.M() );
    		banner.h( 0 );
    		banner.a( new org.andengine.c.a.a( 0.5f, 0, 1 ) );
    		banner.a( new org.andengine.c.a.j( 0.5f, 1.8f, 1.1f ) );
    		
	    	// Buttons sit at y 280, 364, 448 and 532, 84 apart, the same step used to cut their
	    	// tile rows. Each starts with h(0) and gets the same a and j modifiers.
	    	singlePlayerButton = new OpenSinglePlayerButton( this, ( 645 + 4 ) - singlePlayerTiles.b() / 2, 280, singlePlayerTiles, activity.M() );
	    	singlePlayerButton.h( 0 );
	    	singlePlayerButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	singlePlayerButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	lobbyButton = new OpenLobbyButton( this, ( 645 + 4 ) - lobbyTiles.b() / 2, 364, lobbyTiles, activity.M() );
	    	lobbyButton.h( 0 );
	    	lobbyButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	lobbyButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	shopButton = new OpenShopButton( this, ( 645 + 4 ) - shopTiles.b() / 2, 448, shopTiles, activity.M() );
	    	shopButton.h( 0 );
	    	shopButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	shopButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	mapEditorButton = new OpenMapEditorButton( this, ( 645 + 4 ) - mapEditorTiles.b() / 2, 532, mapEditorTiles, activity.M() );
	    	mapEditorButton.h( 0 );
	    	mapEditorButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	mapEditorButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	// helpButton stays null when help is disabled, which is why it is null-checked here
	    	// and in disposeScene.
	    	if( activity.isHelpEnabled() )
	    	{
	    		helpButton = new ShowHelpButton( this, 1200, 658, textures.helpButtonRegion, activity.M() );
	    		helpButton.h( 0 );
	    		helpButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	}
	    	
	    	// Any exception while parsing serverInfo is swallowed, leaving notice null so the menu
	    	// still builds.
	    	try
	    	{
	    		if( GameConfig.serverInfo != null && GameConfig.serverInfo.length == 4 )
		    	{
		    		// Example: "x^abcd^y" splits into three parts whose second part, "abcd", has
		    		// four characters, so notice is created. "x^abc^y" or a two-part string
		    		// creates none.
		    		String[] splVotes = GameConfig.serverInfo[3].split( "\\^" );
		    		if( splVotes.length == 3 && splVotes[1].length() > 3 )
		    		{
		    			notice = new VoteBannerLoader( this );
		    		}
		    	}
	    	} catch( Exception _e ) { }
	    	scene.b( banner );
	    	scene.b( singlePlayerButton );
	    	scene.b( lobbyButton );
	    	scene.b( shopButton );
	    	scene.b( mapEditorButton );
	    	if( helpButton != null ) scene.b( helpButton );
	    	
	    	mainScene.a( singlePlayerButton );
	    	mainScene.a( lobbyButton );
	    	mainScene.a( shopButton );
	    	mainScene.a( mapEditorButton );
	    	if( helpButton != null ) mainScene.a( helpButton );
		}
		else
		{
			buildUpdateDialog( GameConfig.updateInfo );
		}
	}
	
	public void disposeScene()
	{
		// A non-null singlePlayerButton means the menu was built; otherwise a non-null versionText
		// means the dialog was. If neither is set, nothing is disposed.
		if( singlePlayerButton != null )
		{
			engine.d().lock();
			scene.u();
			// The menu branch clears mainScene with a single G() call, while the dialog branch
			// below removes its two buttons one at a time.
			mainScene.G();
			banner.E();
			singlePlayerButton.E();
			lobbyButton.E();
			shopButton.E();
			mapEditorButton.E();
			banner = null;
			singlePlayerButton = null;
			lobbyButton = null;
			shopButton = null;
			mapEditorButton = null;
			if( helpButton != null )
			{
				helpButton.E();
				helpButton = null;
			}
			if( notice != null )
			{
				notice.release();
				notice = null;
			}
			engine.d().unlock();
		}
		else if( versionText != null )
		{
			engine.d().lock();
			scene.u();
			mainScene.b( voteButton );
			mainScene.b( closeButton );
			
			versionText.E();
			messageText.E();
			dialogGroup.E();
			topPanel.E();
			middlePanel.E();
			bottomPanel.E();
			voteButton.E();
			closeButton.E();
			versionText = null;
			messageText = null;
			dialogGroup = null;
			topPanel = null;
			middlePanel = null;
			bottomPanel = null;
			voteButton = null;
			closeButton = null;
			engine.d().unlock();
		}
	}
}
