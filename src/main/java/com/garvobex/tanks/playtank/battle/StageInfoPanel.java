/*
 * Builds the panel for one entry of GameConfig.myMaps on a MapEditorScene, keyed by a 1-based
 * mapSlot, and build runs at once from the constructor. buildMapPreview draws the slot's 26 by 26
 * tile grid into a 312 by 312 texture. buildButtons creates the root rectangle and adds the move,
 * open, share and delete buttons, two frame sprites and that preview to it. build then adds the
 * title and author texts and passes the four buttons to screen.scene.a; each button reports to the
 * screen with this panel's mapSlot.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.map.TankUtils;
import com.garvobex.tanks.playtank.menu.MapEditorScene;

import org.andengine.c.g.b_2;

public class StageInfoPanel
{
	public org.andengine.c.c.b root;

	public org.andengine.c.f.a_2 openButton;
	public org.andengine.c.f.a_2 shareButton;
	public org.andengine.c.f.a_2 deleteButton;

	private float posX = 0, posY = 0;

	/**
	 * The slot number is 1-based: slot 1 reads myMaps index 0 and appears as 1 in the title.
	 */
	public int mapSlot = 0;

	MapEditorScene screen;

	private b_2 titleText;
	private b_2 authorText;

	private org.andengine.c.c.b mapBackground;
	private org.andengine.c.f.e moveButton;
	private org.andengine.c.f.e infoBox;
	private org.andengine.c.f.e previewBox;
	private org.andengine.c.f.e mapSprite;
	
	private org.andengine.opengl.c.a.a.a_2 mapTexture;

	public StageInfoPanel (MapEditorScene screen, float posX, float posY, int mapSlot)
	{
		this.screen = screen;
		this.posX = posX;
		this.posY = posY;
		this.mapSlot = mapSlot;

		// build uses screen.activity, screen.textures and screen.scene, so all of them must be set
		// before construction.
		build();
	}

	private void build ()
	{
		// buildMapPreview must run first, because buildButtons adds mapBackground to root and that
		// field stays null until the preview is built.
		buildMapPreview();
		buildButtons();
		
		String mapName = screen.activity.getResources().getString(R.string.mymap) + " " + mapSlot;
		String authorName = screen.activity.getResources().getString(R.string.author) + "\n" + GameConfig.myMaps.get(mapSlot - 1).getAuthor();
		
		titleText = new b_2(630, 115, screen.textures.textFont, mapName, screen.activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		// The starting 630, 115 is replaced here: x becomes 300 minus half the text's c(), and y
		// becomes 12, so a c() of 200 gives x 200.
		titleText.c(300 - (titleText.c()/2), 12);
		titleText.a(0, 0, 0);
		authorText = new b_2(355, 100, screen.textures.textFont, authorName, screen.activity.getVertexBufferObjectManager());
		authorText.a(0, 0, 0);
		
		root.b(titleText);
		root.b(authorText);

		// These four are the same buttons release passes to screen.scene.b, so both lists must
		// stay matched.
		screen.scene.a((org.andengine.c.d.d) moveButton);
		screen.scene.a((org.andengine.c.d.d) openButton);
		screen.scene.a((org.andengine.c.d.d) shareButton);
		screen.scene.a((org.andengine.c.d.d) deleteButton);
	}

	private void buildButtons ()
	{
		org.andengine.opengl.c.c.b moveRegion;
		org.andengine.opengl.c.c.b boxRegion;
		org.andengine.opengl.c.c.d previewRegion;
		
		org.andengine.opengl.c.c.f openRegion;
		org.andengine.opengl.c.c.f shareRegion;
		org.andengine.opengl.c.c.f deleteRegion;
		
		// styleGame 0 reads dialogTexture from x 0; any other value reads from x 601, with the
		// same sizes.
		if (GameConfig.styleGame == 0)
		{
			moveRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 0, 601, 73);
			boxRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 84, 601, 112);
			// previewRegion starts at the same point as boxRegion and differs only in its last
			// argument.
			previewRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 84, 601, 270);
			
			openRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 611, 402, 51, 2, 1);
			shareRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 560, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 0, 509, 402, 51, 2, 1);
		}
		else
		{
			moveRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 0, 601, 73);
			boxRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 84, 601, 112);
			previewRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 84, 601, 270);
			
			openRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 611, 402, 51, 2, 1);
			shareRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 560, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(screen.textures.dialogTexture, 601, 509, 402, 51, 2, 1);
		}

		moveButton = new MoveMapButton(this, 0, 0, moveRegion, screen.activity.getVertexBufferObjectManager());

		// infoBox's y is moveRegion.c(), and previewBox's y adds boxRegion.c() to that, so both
		// follow the chosen regions rather than fixed numbers.
		infoBox = new org.andengine.c.f.e(0, moveRegion.c(), boxRegion, screen.activity.getVertexBufferObjectManager());
		previewBox = new org.andengine.c.f.e(0, moveRegion.c() + boxRegion.c(), previewRegion, screen.activity.getVertexBufferObjectManager());

		openButton = new OpenMapButton(this, 365, 220, openRegion, screen.activity.getVertexBufferObjectManager());
		shareButton = new ShareButton(this, 365, 290, shareRegion, screen.activity.getVertexBufferObjectManager());
		deleteButton = new DeleteMapButton(this, 365, 360, deleteRegion, screen.activity.getVertexBufferObjectManager());

		root = new org.andengine.c.c.b(posX, posY, 601, 455, screen.activity.getVertexBufferObjectManager());
		root.h(0);

		root.b(moveButton);
		root.b(infoBox);
		root.b(previewBox);
		root.b(openButton);
		root.b(shareButton);
		root.b(deleteButton);
		root.b(mapBackground);
	}

	private void buildMapPreview ()
	{
		// Unlike the save-slot thumbnail, this one sits at 30, 100 and is not given f(0.8f).
		mapBackground = new org.andengine.c.c.b(30, 100, 312, 312, screen.activity.getVertexBufferObjectManager());
		mapBackground.a(0, 0, 0);
		
		// The grid needs at least 26 by 26 entries, or the loops below throw.
		int[][] tiles = TankUtils.parseIntGrid(GameConfig.myMaps.get(mapSlot - 1).getMapData());
		
		mapTexture = new org.andengine.opengl.c.a.a.a_2(screen.activity.getTextureManager(), 312, 312, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "null_312.png", 0, 0);
		
		boolean isBird = false;
		
		for (int row = 0; row < 26; row++)
		{
			for (int column = 0; column < 26; column++)
			{
				// Cells are drawn at column * 12, row * 12, so row 25, column 25 lands at 300,
				// 300, the last 12-pixel cell of the 312 texture.
				if (tiles[row][column] == 4) // 4 = SAND TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "sand_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 3) // 3 = WATER TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "water_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 2) // 2 = GRASS TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "grass_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 5) // 5 = STONE TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "stone_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 1) // 1 = BRICK TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "brick_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 9) // 9 = BIRD TILE
				{
					// Only the first 9 in row-by-row order is drawn, and any later ones are
					// skipped.
					if (!isBird)
					{
						org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "bird_smal.png", column * 12, row * 12);
						isBird = true;
					}
				}
			}
		}
		
		mapTexture.f();

		mapSprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(mapTexture, 0, 0, 312, 312), screen.activity.getVertexBufferObjectManager());

		mapBackground.b(mapSprite);
	}

	/**
	 * Every field is used without null checks, so release must run only once per panel. The
	 * buttons leave screen.scene before any E call.
	 */
	public void release ()
	{
		screen.scene.b((org.andengine.c.d.d) moveButton);
		screen.scene.b((org.andengine.c.d.d) openButton);
		screen.scene.b((org.andengine.c.d.d) shareButton);
		screen.scene.b((org.andengine.c.d.d) deleteButton);
		
		mapTexture.l();
		mapTexture = null;
		
		mapBackground.E();
		root.E();
		mapSprite.E();
		moveButton.E();
		infoBox.E();
		previewBox.E();
		openButton.E();
		shareButton.E();
		deleteButton.E();
		titleText.E();
		authorText.E();

		mapBackground = null;
		mapSprite = null;
		moveButton = null;
		infoBox = null;
		previewBox = null;
		openButton = null;
		shareButton = null;
		deleteButton = null;
		titleText = null;
		authorText = null;
	}

}
