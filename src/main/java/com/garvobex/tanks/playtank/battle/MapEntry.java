/*
 * Builds a 601 by 455 entry panel for one SharedMap in a MapExchangeScene, in one of two layouts
 * chosen by mode. Mode 1 titles the panel with R.string.newmap and adds a choose button and a
 * delete button. Any other mode titles it mymap plus index + 1 and adds a single edit button.
 * build runs createPreview, then createSprites, then the texts, and hands the buttons to
 * game.mainScene; release hands them back, frees the preview texture and nulls the fields.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.menu.MapExchangeScene;
import com.garvobex.tanks.playtank.map.TankUtils;

import org.andengine.c.g.b_2;

public class MapEntry {
	private b_2 titleText;
	private b_2 authorText;
	private org.andengine.c.c.b previewPanel;
	private org.andengine.c.f.e topLayer;
	private	org.andengine.c.f.e middleLayer;
	private	org.andengine.c.f.e bottomLayer;
	
	private org.andengine.c.f.e tileSprite;
	
	public org.andengine.c.f.a_2 mainButton;
	public org.andengine.c.f.a_2 secondaryButton;
	private org.andengine.opengl.c.a.a.a_2 tileTexture;
	public org.andengine.c.c.b panel;
	
	private float originX = 0;
	private float originY = 0;
	public int index = 0;
	/**
	 * 1 selects the choose and delete buttons; any other value gives the edit button only and
	 * leaves secondaryButton null.
	 */
	public int mode = 0;
	
	MapExchangeScene game;
	
	public SharedMap map;
	
	
	public MapEntry(MapExchangeScene game,float originX, float originY, SharedMap map, int index, int mode)
	{
		this.game = game;
		this.index = index;
		this.mode = mode;
		this.originX = originX;
		this.originY = originY;
		this.map = map;
		build();
	}
	
	//---------------------------------------------
	// BUILDERS
	//---------------------------------------------
	private void build() 
	{
		
		createPreview();
		createSprites(mode);
		String title ="";
		String topSummary = "";
		if(mode == 1)
		{
			title = game.activity.getResources().getString(R.string.newmap);
		}
		else
		{
			// index is zero-based, so index 0 shows the number 1.
			title = game.activity.getResources().getString(R.string.mymap)+" "+(index+1);
		}
		// Author names longer than 6 characters go on a second line: a 7-character name splits,
		// while a 6-character one stays on one line.
		if(map.getAuthor().length()>6)
		{
			 topSummary = game.activity.getResources().getString(R.string.author)+"\n"+map.getAuthor();
		}
		else
		{
			 topSummary = game.activity.getResources().getString(R.string.author)+" "+map.getAuthor();
		}
		
		titleText = new b_2(630, 115, game.textures.titleFont,title, game.activity.M());
	   		 titleText.f(0.8f);
		     // The title is scaled to 0.8 and placed at x = 300 minus half its c(), y 12, as in
		     // MapDetailPanel.
		     titleText.c(300-titleText.c()/2, 12);
		     titleText.a(0, 0, 0);
		authorText = new b_2(355, 100, game.textures.textFont,topSummary, game.activity.M());
		     authorText.a(0, 0, 0);
		 panel.b(titleText);
		 panel.b(authorText);
		 
	
			game.mainScene.a(mainButton);
		 
		 // secondaryButton exists only in mode 1, so it is handed over only then.
		 if(mode == 1)
		 {
			 game.mainScene.a(secondaryButton);
		 }
		 
	}
		
	//---------------------------------------------
	// FILLING ENTRIES
	//---------------------------------------------
	private void createSprites(int mode)
	{  
     	org.andengine.opengl.c.c.b  top,  middle;
     	org.andengine.opengl.c.c.f  mainRegion, deleteRegion;
		org.andengine.opengl.c.c.d  bottom;
		// styleGame 0 takes every region at x 0 of dialogTexture, and other values take them at x
		// 601; sizes and y offsets match.
		if(GameConfig.styleGame == 0)
		{
		      top = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 0, 601, 73);
			  middle = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 84, 601, 112);
			  bottom = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 84, 601, 270);
			  if(mode == 1)
			  {
				  // The main region's y is 356 in mode 1 and 560 otherwise. The delete region at y
				  // 407 is cut in both modes but used only in mode 1.
				  mainRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 356, 402, 51, 2, 1);				  
			  }
			  else
			  {
				  mainRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 560, 402, 51, 2, 1);
			  }
			  
			  deleteRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 407, 402, 51, 2, 1);
		}
		else
		{
			 top = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 0, 601, 73);
			  middle = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 84, 601, 112);
			  bottom = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 84, 601, 270);
			  if(mode == 1)
			  {
				  mainRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 356, 402, 51, 2, 1);				  
			  }
			  else
			  {
				  mainRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 560, 402, 51, 2, 1);
			  }
			  
			  deleteRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 407, 402, 51, 2, 1);
		}

		  
	      float h1 = 0;
	      float h2 = 0;
		  topLayer = new org.andengine.c.f.e(h1, h2, top, game.activity.M());
		  h2 = top.c();
		  middleLayer = new org.andengine.c.f.e(h1, h2, middle, game.activity.M());
		  h2 = middle.c()+top.c();
		  bottomLayer = new org.andengine.c.f.e(h1, h2, bottom, game.activity.M());
		

		  // In mode 1 choose sits at (365, 280) and delete at (365, 350); otherwise edit takes the
		  // (365, 350) spot.
		  if(mode == 1)
		  {
			  mainButton = new MapChooseSprite(this,365,280,  mainRegion,game.activity.M());
			  secondaryButton = new MapDeleteSprite(this, 365, 350,  deleteRegion,game.activity.M());
		  }else
		  {
			  mainButton = new MapEditSprite(this, 365, 350, mainRegion,game.activity.M());
		  }

		  panel = new org.andengine.c.c.b(originX, originY,601,455, game.activity.M());
		  panel.h(0.0F);
		  panel.b(topLayer);
		  panel.b(middleLayer);
		  panel.b(bottomLayer);
		  panel.b(mainButton);
		  panel.b(previewPanel);
		  if(mode == 1)
		  {
			  panel.b(secondaryButton);
		  }
		  
	}
	 

	private void createPreview() {
		previewPanel = new org.andengine.c.c.b(30, 100, 312F,312F, game.activity.M()); 
		previewPanel.a(0, 0, 0);
		
		  // Drawing matches MapDetailPanel: 26 by 26 cells of 12 pixels, the base image first, at
		  // most one image per cell, and only the first 9 gets its image.
		  int[][] tiles = TankUtils.parseIntGrid(map.getData());
		  tileTexture = new org.andengine.opengl.c.a.a.a_2(game.activity.N(), 312, 312, org.andengine.opengl.c.f.b);

		  org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "null_312.png", 0, 0);
		  boolean birdDrawn = false;
		  	for (int i = 0; i < 26; i++) 
				for (int j = 0; j < 26; j++) 
				{
					if(tiles[i][j]==4) //отрисовка грунта, воды, травы 
					{
						org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "sand_smal.png", j*12, i*12);
							
					}else
						if(tiles[i][j]==3) //отрисовка грунта, воды, травы 
					{
							org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "water_smal.png", j*12, i*12);
							
					}else
						if(tiles[i][j]==2) //отрисовка грунта, воды, травы 
					{
							org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "grass_smal.png", j*12, i*12);
						
					}
					if(tiles[i][j]==5) //отрисовка камней 
					{
						org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "stone_smal.png", j*12, i*12);
					}else
					if(tiles[i][j]==1) //отрисовка кирпичей
					{
							org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "brick_smal.png", j*12, i*12);
						
					}else
					if(tiles[i][j]==9) //отрисовка орла
					{
						if(!birdDrawn)
							{
							org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity, "bird_smal.png", j*12, i*12);
							birdDrawn = true;
							}
					}
					
				}
	    	tileTexture.f();
	    	tileSprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(tileTexture, 0, 0, 312, 312), game.activity.M());
	    	previewPanel.b(tileSprite);
	    	
	 }
	
	
	
	//---------------------------------------------
	// RELEASE
	//---------------------------------------------
	public void release()
	{
		game.mainScene.b(mainButton);
		// This null check and the mode == 1 test below agree, since secondaryButton is assigned
		// only in mode 1.
		if(secondaryButton!=null)
		{
			game.mainScene.b(secondaryButton);
		}

	
		 tileTexture.l();
		 tileTexture = null;

		 previewPanel.E();
		 panel.E();
		 tileSprite.E();
		 topLayer.E(); 
		 middleLayer.E();
		 bottomLayer.E();
		 mainButton.E();
		 titleText.E();
		 authorText.E();
		 if(mode == 1)
		 {
			 secondaryButton.E();
			 secondaryButton = null;
		 }
		 
		// panel and map keep their references, but every other released field becomes null, so
		// release runs once per entry.
		previewPanel = null;
		tileSprite = null;
		topLayer = null; 
		middleLayer = null;
		bottomLayer = null;
		mainButton = null;
		titleText = null;
		authorText = null;
		 
	}

}
