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
	private a_2 optionOneButton;
	private a_2 optionTwoButton;
	private a_2 optionThreeButton;
	private a_2 optionFourButton;
	private org.andengine.c.f.e helpButton;
	private VoteBannerLoader notice;
	
	private b_2 versionText;
	private b_2 messageText;
	private org.andengine.c.c.b dialogGroup;
	private org.andengine.c.f.e topPanel;
	private org.andengine.c.f.e middlePanel;
	private org.andengine.c.f.e bottomPanel;
	private a_2 leftButton;
	private a_2 rightButton;
	
	public MainMenuScene( c_2 parent, org.andengine.b.a_2 pCamera, TankSingleActivity pActivity )
	{
		super( parent, pCamera, pActivity );
		activity.prepareScene();
		initScene();
	}
	
	private void buildUpdateDialog( String[] text )
	{
		activity.updateDialogShown = true;
		versionText = new b_2( 630, 115, textures.dialogTitleFont, activity.getResources().getString( R.string.dlg_new_version ) + " " + text[0], activity.M() );
		versionText.f( 0.8f );
		versionText.c( 300 - versionText.c() / 2, 12 );
		versionText.a( 0, 0, 0 );
		
		messageText = new b_2( 355, 100, textures.dialogTextFont, text[1], activity.M() );
		messageText.c( 300 - messageText.c() / 2, 200 - messageText.d() / 2 );
		messageText.a( 0, 0, 0 );

		org.andengine.opengl.c.c.b TopRegion = null;
		org.andengine.opengl.c.c.b MiddleRegion = null;
		org.andengine.opengl.c.c.d BottomRegion = null;
		org.andengine.opengl.c.c.f LeftIcon = null;
		org.andengine.opengl.c.c.f RightIcon = null;
		
		if( GameConfig.styleGame == 0 )
		{
			TopRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 0, 601, 73 );
			MiddleRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 84, 601, 112 );
			BottomRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 84, 601, 270 );
			LeftIcon = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 662, 402, 51, 2, 1 );
			RightIcon = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 0, 407, 402, 51, 2, 1 );
		}
		else
		{
			TopRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 0, 601, 73 );
			MiddleRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 84, 601, 112 );
			BottomRegion = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 84, 601, 270 );
			LeftIcon = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 662, 402, 51, 2, 1 );
			RightIcon = org.andengine.opengl.c.c.e.a( textures.dialogTexture, 601, 407, 402, 51, 2, 1 );
		}
		
		topPanel = new org.andengine.c.f.e( 0, 0, TopRegion, activity.M() );
		float top = TopRegion.c(), middle = MiddleRegion.c();
		middlePanel = new org.andengine.c.f.e( 0, top, MiddleRegion, activity.M() );
		bottomPanel = new org.andengine.c.f.e( 0, top + middle, BottomRegion, activity.M() );

		leftButton = new VoteButton( this, 50, 360, LeftIcon, activity.M(), text );
		rightButton = new CloseButton( this, 350, 360, RightIcon, activity.M() );
		dialogGroup = new org.andengine.c.c.b( 349, 141, 601, 455, activity.M() );
		dialogGroup.h( 0 );
		dialogGroup.b( topPanel );
		dialogGroup.b( middlePanel );
		dialogGroup.b( bottomPanel );
		dialogGroup.b( leftButton );
		dialogGroup.b( rightButton );
		dialogGroup.b( versionText );
		dialogGroup.b( messageText );
		dialogGroup.a( new org.andengine.c.a.j( 0.1f, 0.5f, 1 ) );
		scene.b( dialogGroup );
		engine.a( leftButton );
		engine.a( rightButton );
	}
	
	public void initScene()
	{
		if( activity.updateDialogShown || ( GameConfig.updateInfo == null || GameConfig.updateInfo.length != 4 ) )
		{
			org.andengine.opengl.c.c.f PlayOneTiles = null;
			org.andengine.opengl.c.c.f PlayTwoTiles = null;
			org.andengine.opengl.c.c.f PlayThreeTiles = null;
			org.andengine.opengl.c.c.f PlayFourTiles = null;
			
			if( GameConfig.styleGame == 0 )
			{
				PlayOneTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 0, 686, 84, 2, 1 );
		    	PlayTwoTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 84, 686, 84, 2, 1 );
		    	PlayThreeTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 168, 686, 84, 2, 1 );
		    	PlayFourTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 0, 252, 686, 84, 2, 1 );
			}
			else
			{
				PlayOneTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 0, 686, 84, 2, 1 );
		    	PlayTwoTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 84, 686, 84, 2, 1 );
		    	PlayThreeTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 168, 686, 84, 2, 1 );
		    	PlayFourTiles = org.andengine.opengl.c.c.e.a( textures.menuButtonsTexture, 686, 252, 686, 84, 2, 1 );
			}
	    	final org.andengine.opengl.c.c.b gameTitleRegion = org.andengine.opengl.c.c.e.a( textures.logoTexture, 0, 0, 886, 108 );
	    	banner = new org.andengine.c.f.e( ( 645 - gameTitleRegion.b() / 2 ), 100, gameTitleRegion, activity.M() );
    		banner.h( 0 );
    		banner.a( new org.andengine.c.a.a( 0.5f, 0, 1 ) );
    		banner.a( new org.andengine.c.a.j( 0.5f, 1.8f, 1.1f ) );
    		
	    	optionOneButton = new SelectModeTwoButton( this, ( 645 + 4 ) - PlayOneTiles.b() / 2, 280, PlayOneTiles, activity.M() );
	    	optionOneButton.h( 0 );
	    	optionOneButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	optionOneButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	optionTwoButton = new SelectModeNineButton( this, ( 645 + 4 ) - PlayTwoTiles.b() / 2, 364, PlayTwoTiles, activity.M() );
	    	optionTwoButton.h( 0 );
	    	optionTwoButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	optionTwoButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	optionThreeButton = new OpenShopButton( this, ( 645 + 4 ) - PlayThreeTiles.b() / 2, 448, PlayThreeTiles, activity.M() );
	    	optionThreeButton.h( 0 );
	    	optionThreeButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	optionThreeButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	optionFourButton = new SelectModeSixteenButton( this, ( 645 + 4 ) - PlayFourTiles.b() / 2, 532, PlayFourTiles, activity.M() );
	    	optionFourButton.h( 0 );
	    	optionFourButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	optionFourButton.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
	    	if( activity.isHelpEnabled() )
	    	{
	    		helpButton = new CloseDialogButton( this, 1200, 658, textures.helpButtonRegion, activity.M() );
	    		helpButton.h( 0 );
	    		helpButton.a( new org.andengine.c.a.a( 0.5f, 0, 0.8f ) );
	    	}
	    	
	    	try
	    	{
	    		if( GameConfig.serverInfo != null && GameConfig.serverInfo.length == 4 )
		    	{
		    		String[] splVotes = GameConfig.serverInfo[3].split( "\\^" );
		    		if( splVotes.length == 3 && splVotes[1].length() > 3 )
		    		{
		    			notice = new VoteBannerLoader( this );
		    		}
		    	}
	    	} catch( Exception _e ) { }
	    	scene.b( banner );
	    	scene.b( optionOneButton );
	    	scene.b( optionTwoButton );
	    	scene.b( optionThreeButton );
	    	scene.b( optionFourButton );
	    	if( helpButton != null ) scene.b( helpButton );
	    	
	    	engine.a( optionOneButton );
	    	engine.a( optionTwoButton );
	    	engine.a( optionThreeButton );
	    	engine.a( optionFourButton );
	    	if( helpButton != null ) engine.a( helpButton );
		}
		else
		{
			buildUpdateDialog( GameConfig.updateInfo );
		}
	}
	
	public void disposeScene()
	{
		if( optionOneButton != null )
		{
			camera.d().lock();
			scene.u();
			engine.G();
			banner.E();
			optionOneButton.E();
			optionTwoButton.E();
			optionThreeButton.E();
			optionFourButton.E();
			banner = null;
			optionOneButton = null;
			optionTwoButton = null;
			optionThreeButton = null;
			optionFourButton = null;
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
			camera.d().unlock();
		}
		else if( versionText != null )
		{
			camera.d().lock();
			scene.u();
			engine.b( leftButton );
			engine.b( rightButton );
			
			versionText.E();
			messageText.E();
			dialogGroup.E();
			topPanel.E();
			middlePanel.E();
			bottomPanel.E();
			leftButton.E();
			rightButton.E();
			versionText = null;
			messageText = null;
			dialogGroup = null;
			topPanel = null;
			middlePanel = null;
			bottomPanel = null;
			leftButton = null;
			rightButton = null;
			camera.d().unlock();
		}
	}
}
