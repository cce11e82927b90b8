/*
 * Builds one slot card on a SaveLoadScene from a BattleConfig and a mode, and build runs at once
 * from the constructor. Every card gets a background, a select button, and title and difficulty
 * texts, plus whatever action buttons its mode allows. A filled slot also gets a 26 by 26 map
 * thumbnail, tank and lives icons, and way and score labels, while a null BattleConfig shows only
 * placeholder texts. The buttons are passed to the scene's scene.a after being added to the panel,
 * and release passes them back to scene.b and calls E on every built part.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.map.TankUtils;
import com.garvobex.tanks.playtank.menu.SaveLoadScene;

import org.andengine.c.g.b_2;
import org.andengine.f.d.a;

public class SaveSlotPanel
{
	public org.andengine.c.f.e panel;
	public org.andengine.c.f.a_2 selectButton;
	public org.andengine.c.f.a_2 primaryButton;
	public org.andengine.c.f.a_2 secondaryButton;

	private float posX = 0, posY = 0;
	
	/**
	 * With 0, a SaveGameButton is built whether or not the slot holds data. Any other value builds
	 * LoadGameButton and DeleteSaveButton, but only for a filled slot.
	 */
	private int slotMode = 0;

	/**
	 * Null means the slot is empty, and then none of the map, tank, lives or label builders run.
	 */
	private BattleConfig saveData;

	SaveLoadScene scene;
	
	private b_2 titleText;
	private b_2 difficultyText;
	private b_2 livesText;
	private b_2 scoreText;
	private b_2 wayText;

	private org.andengine.c.c.b mapBackground;
	private org.andengine.c.f.e mapPreview;
	private org.andengine.c.f.e livesIcon;
	private org.andengine.c.f.a_2 tankIcon;
	private org.andengine.c.f.a_2 shieldOverlay;
	
	private org.andengine.opengl.c.a.a.a_2 mapTexture;

	/**
	 * Everything is built here, so scene.activity, scene.textures and scene.scene must already be
	 * set when this is called.
	 */
	public SaveSlotPanel (SaveLoadScene scene, float posX, float posY, BattleConfig stageInfo, int mode)
	{
		this.scene = scene;
		this.posX = posX;
		this.posY = posY;
		saveData = stageInfo;
		slotMode = mode;

		build();
	}

	private void build ()
	{
		String stageStr = "";
		String difficultyName = "";
		
		if (saveData == null)
		{
			stageStr = scene.activity.getResources().getString(R.string.save_load_empty);
			difficultyName = scene.activity.getResources().getString(R.string.save_load_empty);
		}
		else
		{
			stageStr = scene.activity.getResources().getString(R.string.stt_stage) + " " + saveData.stageNumber;
			difficultyName = TankUtils.getLevelName(saveData.difficulty, scene.activity);
		}
		
		org.andengine.opengl.c.c.f selectRegion;
		org.andengine.opengl.c.c.d panelbackgroundRegion;
		
		// styleGame 0 takes regions starting at x 0 of saveLoadTexture; any other value takes them
		// 410 further right, with the same sizes.
		if (GameConfig.styleGame == 0)
		{
			panelbackgroundRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 0, 0, 410, 600);
			selectRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 0, 704, 68, 34, 2, 1);
		}
		else
		{
			panelbackgroundRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 410, 0, 410, 600);
			selectRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 410, 704, 68, 34, 2, 1);
		}
		
		panel = new org.andengine.c.f.e(posX, posY, panelbackgroundRegion, scene.activity.getVertexBufferObjectManager());
		panel.a(new org.andengine.c.a.k(new org.andengine.c.a.j(0.2f, 0.5f, 1.1f), new org.andengine.c.a.j(0.1f, 1.1f, 1.0f)));

		selectButton = new SelectSlotButton(this, 345, 15, selectRegion, scene.activity.getVertexBufferObjectManager());
		selectButton.f(1.2f);

		titleText = new b_2(0, 0, scene.textures.textFont, stageStr, scene.activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		// Offsets x by half the text's own c(), so a longer title moves left; a c() of 120 gives
		// 205 - 60 = 145.
		titleText.c(205 - (titleText.c()/2), 5);
		titleText.a(0, 0, 0);

		difficultyText = new b_2(35, 60, scene.textures.textFont, difficultyName, scene.activity.getVertexBufferObjectManager());
		difficultyText.a(0, 0, 0);

		// This must run before the children are attached, so that the null checks on primaryButton
		// and secondaryButton below see the buttons this mode created.
		buildSlotButtons();

		if (saveData == null)
		{
			difficultyText.f(1.2f);
			difficultyText.c(205 - (difficultyText.c()/2), 250);
		}
		else
		{
			difficultyText.f(0.65f);
			difficultyText.g(20f);
			// All four builders read saveData, so they may run only in this branch, and their
			// results are attached only after all four have run.
			buildMapPreview();
			buildTankIcon();
			buildLivesIcon();
			buildLabels();

			tankIcon.b(livesIcon);
			panel.b(mapBackground);
			panel.b(tankIcon);
			panel.b(wayText);
			panel.b(scoreText);
		}

		// primaryButton is null only in load mode with an empty slot; secondaryButton is null in
		// save mode and for an empty slot.
		if (primaryButton != null)
		{
			panel.b(primaryButton);
		}
		if (secondaryButton != null)
		{
			panel.b(secondaryButton);
		}

		panel.b(titleText);
		panel.b(difficultyText);
		panel.b(selectButton);

		// Each button passed to scene.scene.a here is passed to scene.scene.b in release, so any
		// addition here needs a matching removal there.
		scene.scene.a((org.andengine.c.d.d) selectButton);

		if (primaryButton != null)
		{
			scene.scene.a((org.andengine.c.d.d) primaryButton);
		}
		if (secondaryButton != null)
		{
			scene.scene.a((org.andengine.c.d.d) secondaryButton);
		}
	}

	/**
	 * Buttons are placed at 205 - b()/2 of their region: the save button at y 510, and load and
	 * delete at 460 and 520.
	 */
	private void buildSlotButtons ()
	{
		if (slotMode == 0)
		{
			org.andengine.opengl.c.c.f saveRegion;
			
			if (GameConfig.styleGame == 0)
			{
				saveRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 0, 600, 402, 51, 2, 1);
			}
			else
			{
				saveRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 410, 600, 402, 51, 2, 1);
			}
			
			primaryButton = new SaveGameButton(this, 205 - (saveRegion.b()/2), 510, saveRegion, scene.activity.getVertexBufferObjectManager());
		}
		else
		{
			// A load-mode slot with no data gets no buttons at all, leaving only the select button
			// and the placeholder texts.
			if (saveData != null)
			{
				org.andengine.opengl.c.c.f loadRegion;
				org.andengine.opengl.c.c.f deleteRegion;
				
				if (GameConfig.styleGame == 0)
				{
					loadRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 0, 651, 402, 51, 2, 1);
					// The delete region comes from dialogTexture, at the same points
					// StageInfoPanel uses for its own delete button.
					deleteRegion = org.andengine.opengl.c.c.e.a(scene.textures.dialogTexture, 0, 509, 402, 51, 2, 1);
				}
				else
				{
					loadRegion = org.andengine.opengl.c.c.e.a(scene.textures.saveLoadTexture, 410, 651, 402, 51, 2, 1);
					deleteRegion = org.andengine.opengl.c.c.e.a(scene.textures.dialogTexture, 601, 509, 402, 51, 2, 1);
				}
				
				primaryButton = new LoadGameButton(this, 205 - (loadRegion.b()/2), 460, loadRegion, scene.activity.getVertexBufferObjectManager());
				secondaryButton = new DeleteSaveButton(this, 205 - (deleteRegion.b()/2), 520, deleteRegion, scene.activity.getVertexBufferObjectManager());
			}
		}
	}

	private void buildMapPreview ()
	{
		// The size 312 equals 26 tiles of 12 pixels, which is the grid the loops below draw.
		mapBackground = new org.andengine.c.c.b(10, 84, 312, 312, scene.activity.getVertexBufferObjectManager());
		mapBackground.a(0, 0, 0);
		mapBackground.f(0.8f);
		
		// stageNumber is 1-based here, so stage 1 reads stageMaps index 0; the parsed grid needs
		// at least 26 rows of 26 entries or the loops throw.
		int[][] tiles = TankUtils.parseIntGrid(GameConfig.stageMaps.get(saveData.stageNumber - 1).getMapData());
		
		mapTexture = new org.andengine.opengl.c.a.a.a_2(scene.activity.getTextureManager(), 312, 312, org.andengine.opengl.c.f.b);
		// null_312.png is drawn first at 0, 0 and stays as it is wherever a tile code matches no
		// branch below.
		org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "null_312.png", 0, 0);
		
		boolean isBird = false;
		
		// Each cell lands at column * 12, row * 12; for example, row 3, column 5 is drawn at x 60,
		// y 36.
		for (int row = 0; row < 26; row++)
		{
			for (int column = 0; column < 26; column++)
			{
				if (tiles[row][column] == 4) // 4 = SAND TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "sand_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 3) // 3 = WATER TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "water_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 2) // 2 = GRASS TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "grass_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 5) // 5 = STONE TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "stone_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 1) // 1 = BRICK TILE
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "brick_smal.png", column * 12, row * 12);
				}
				else if (tiles[row][column] == 9) // 9 = BIRD TILE
				{
					// Only the first 9 met in row-by-row order is drawn, and isBird makes every
					// later 9 be skipped.
					if (!isBird)
					{
						org.andengine.opengl.c.a.a.b.a(mapTexture, scene.activity, "bird_smal.png", column * 12, row * 12);
						isBird = true;
					}
				}
			}
		}
		
		mapTexture.f();

		mapPreview = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(mapTexture, 0, 0, 312, 312), scene.activity.getVertexBufferObjectManager());

		mapBackground.b(mapPreview);
	}

	private void buildTankIcon ()
	{
		// saveData.tankLevel indexes playerTankRegions directly, so it has to be a valid index of
		// that list.
		tankIcon = new org.andengine.c.f.a_2(315, 170, scene.textures.playerTankRegions.get(saveData.tankLevel), scene.activity.getVertexBufferObjectManager());
		tankIcon.a(new long[]
		{ 50, 50 }, new int[]
		{ 0, 1 }, true);

		// Without a shield, shieldOverlay stays null, which release checks for.
		if (saveData.shielded)
		{
			shieldOverlay = new org.andengine.c.f.a_2(-1, -1, scene.textures.shieldTexture, scene.activity.getVertexBufferObjectManager());
			shieldOverlay.b(0);
			tankIcon.b(shieldOverlay);
		}
	}

	private void buildLivesIcon ()
	{
		livesIcon = new org.andengine.c.f.e(0, 90, org.andengine.opengl.c.c.e.a(scene.textures.badgeTexture, 60, 0, 56, 56), scene.activity.getVertexBufferObjectManager());
		livesText = new b_2(30, 13, scene.textures.digitFont, saveData.lives + "", 1, scene.activity.getVertexBufferObjectManager());
		livesText.a(a.b_3);
		livesText.f(0.7f);
		livesIcon.b(livesText);
	}

	private void buildLabels ()
	{
		wayText = new b_2(260, 60, scene.textures.textFont, scene.activity.getResources().getString(R.string.save_load_way) + " : " + saveData.loopCount, scene.activity.getVertexBufferObjectManager());
		wayText.a(0, 0, 0);
		wayText.f(0.65f);
		wayText.g(0f);
		// The label shows the score minus 21, so a stored score of 121 is displayed as 100.
		scoreText = new b_2(40, 410, scene.textures.textFont, scene.activity.getResources().getString(R.string.score) + " : " + (saveData.score - 21), scene.activity.getVertexBufferObjectManager());
		if (slotMode == 1){scoreText.c(380);}
		scoreText.a(0, 0, 0);
		scoreText.f(0.65f);
		scoreText.g(0f);
	}

	/**
	 * panel and selectButton are used without null checks and then set to null, so release runs
	 * once per build. Every other part is checked because it exists only in some modes or only for
	 * filled slots.
	 */
	public void release ()
	{
		panel.E();
		scene.scene.b((org.andengine.c.d.d) selectButton);
		selectButton.E();

		panel = null;
		selectButton = null;
		
		if (mapTexture != null)
		{
			mapTexture.l();
			mapTexture = null;
		}

		if (mapPreview != null)
		{
			mapPreview.E();
			mapPreview = null;
		}
		
		if (mapBackground != null)
		{
			mapBackground.E();
			mapBackground = null;
		}
		
		if (tankIcon != null)
		{
			tankIcon.E();
			tankIcon = null;
		}
		
		if (shieldOverlay != null)
		{
			shieldOverlay.E();
			shieldOverlay = null;
		}
		
		if (livesIcon != null)
		{
			livesIcon.E();
			livesIcon = null;
		}

		if (primaryButton != null)
		{
			scene.scene.b((org.andengine.c.d.d) primaryButton);
			primaryButton.E();
			primaryButton = null;
		}
		if (secondaryButton != null)
		{
			scene.scene.b((org.andengine.c.d.d) secondaryButton);
			secondaryButton.E();
			secondaryButton = null;
		}

		if (titleText != null)
		{
			titleText.E();
			titleText = null;
		}

		if (difficultyText != null)
		{
			difficultyText.E();
			difficultyText = null;
		}

		if (livesText != null)
		{
			livesText.E();
			livesText = null;
		}

		if (scoreText != null)
		{
			scoreText.E();
			scoreText = null;
		}

		if (wayText != null)
		{
			wayText.E();
			wayText = null;
		}
	}
}
