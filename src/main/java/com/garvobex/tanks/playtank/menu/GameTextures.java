/*
 * Builds every atlas, sub-region and font that the menus and the battle read through public static
 * fields, so the fields stay null until an instance has been constructed, and each new instance
 * replaces the shared set. The constructor first fixes languageDir: it names the language's folder
 * on external storage only when a custom language is set and its files are cached, and it is null
 * otherwise. After that, localized() and place() build the localized images and asset() builds the
 * others. Regions are then cut from the built sheets at fixed pixel offsets, and those offsets
 * must match the image layouts.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.Environment;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.io.File;
import java.util.ArrayList;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.e;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.font.Font;

/**
 * Every atlas, region and font of the game, loaded once by LoadingTask (art under assets/gfx/;
 * the localized images come from the downloaded language folder when that language is cached)
 */
public class GameTextures {

	// localized images
	public static a_2 menuButtonsTexture, singleMenuTexture, modeButtonsTexture, buttonsTexture, wideButtonTexture;
	public static a_2 toggleTexture, shareButtonsTexture, dialogTexture, saveLoadTexture, leaderboardAtlas;
	public static a_2 logoTexture, settingLogoTexture;

	// menu and battle images
	public static a_2 backgroundTexture, iconAtlas, smallIconTexture, buttonAtlas, controlTexture, toolTexture;
	public static a_2 mapTileTexture, arrowTexture, shopItems, checkboxTexture, sliderTexture, controlPad;
	public static a_2 optionTexture, hudTexture, enemyIconTexture, badgeTexture, tankTexture, tileTexture;
	public static a_2 hitRegion;

	public static ArrayList<f> playerTankRegions, enemyTankRegions;
	public static f explosionTexture, shieldTexture, protectionTexture, spawnTexture, bulletTexture, bonusTexture;
	public static f baseTexture, starRegion, languageButtonRegion;
	public static d lockRegion, loadingRegion, helpButtonRegion, badgeRegion, sparkTexture, flakeRegion, gridRegion;
	public static d brickTexture, steelTexture, tileRegion2, tileRegion3, tileRegion4;
	public static d brickTopTexture, brickBottomTexture, brickLeftTexture, brickRightTexture;
	public static d brickTopLeftTexture, brickTopRightTexture, brickBottomLeftTexture, brickBottomRightTexture;

	public static Font titleFont, textFont, menuFont, nameFont, normalFont, woodFont;
	public static Font mainFont, labelFont, digitFont, countFont, coinFont;

	/**
	 * Supplies activity.N() to every atlas and font, and serves as the asset source in asset() and
	 * place().
	 */
	private final TankSingleActivity activity;
	/**
	 * Is null when the images come from the assets; otherwise it is a path ending in '/', to which
	 * place() appends bare file names.
	 */
	private final String languageDir;

	public GameTextures(TankSingleActivity activity) {
		this.activity = activity;
		// Both conditions must hold. A custom language that is not cached falls back to the asset
		// images, and the same fixed atlas sizes below apply to either source.
		if (GameConfig.isCustomLanguage() && TankUtils.hasCachedFiles(GameConfig.language)) {
			languageDir = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + TankUtils.getLanguageCode(GameConfig.language) + "/";
		} else {
			languageDir = null;
		}
		b.a("gfx/");

		// Each localized image gets an atlas of its own, sized by the two numbers and placed at
		// 0,0.
		menuButtonsTexture = localized("btn_mainmenu.png", 1372, 336);
		modeButtonsTexture = localized("btn_multi_menu.png", 1372, 252);
		buttonsTexture = localized("btn_about.png", 686, 252);
		wideButtonTexture = localized("btn_setting.png", 686, 336);
		toggleTexture = localized("btn_on_off.png", 270, 110);
		shareButtonsTexture = localized("btn_share_manage.png", 804, 336);
		dialogTexture = localized("dialog_ok.png", 1202, 713);
		saveLoadTexture = localized("dialog_save_load.png", 820, 738);
		logoTexture = localized("logo.png", 886, 108);
		settingLogoTexture = localized("setting_logo.png", 422, 66);
		// the rows of the leaderboard atlas reach a little past the image
		leaderboardAtlas = new a_2(activity.N(), 612, 408, org.andengine.opengl.c.f.b);
		place(leaderboardAtlas, "leaderboard.png", 0, 0);
		leaderboardAtlas.f();
		// style 0 buttons above, the other style below, then a blank row: the load entry, which has no art
		singleMenuTexture = new a_2(activity.N(), 686, 756, org.andengine.opengl.c.f.b);
		place(singleMenuTexture, "btn_single_menu_s1.png", 0, 0);
		// The second style starts at y 336, so each style is 336 rows high, and 756 − 2 × 336
		// leaves the 84-row blank strip at the bottom.
		place(singleMenuTexture, "btn_single_menu_s2.png", 0, 336);
		singleMenuTexture.f();

		// These are always read from the assets, even when languageDir is set.
		backgroundTexture = asset("background.png", 1298, 1476);
		iconAtlas = asset("icons.png", 656, 158);
		smallIconTexture = asset("small_icons.png", 580, 112);
		buttonAtlas = asset("buttons.png", 616, 616);
		controlTexture = asset("control.png", 390, 258);
		toolTexture = asset("tools.png", 344, 172);
		mapTileTexture = asset("map_tiles.png", 120, 420);
		arrowTexture = asset("arrows.png", 300, 100);
		shopItems = asset("items.png", 1474, 268);
		checkboxTexture = asset("checkbox.png", 134, 136);
		sliderTexture = asset("slider.png", 400, 240);
		controlPad = asset("control_pad.png", 112, 448);
		optionTexture = asset("options.png", 480, 320);
		hudTexture = asset("hud.png", 110, 50);
		enemyIconTexture = asset("enemy_icon.png", 28, 28);
		badgeTexture = asset("badges.png", 116, 56);
		tankTexture = asset("tanks.png", 896, 1792);
		tileTexture = asset("tiles.png", 364, 84);
		// Only the regions cut from this sheet are kept; the atlas itself is not stored in a
		// field.
		a_2 spriteTexture = asset("sprites.png", 800, 400);
		// only hit boxes are cut from it, nothing is drawn
		hitRegion = new a_2(activity.N(), 64, 64, org.andengine.opengl.c.f.b);
		hitRegion.f();

		// a tank sheet is 8 x 4 frames of 56 x 56: enemies in the left column, players in the right one
		enemyTankRegions = new ArrayList<f>();
		for (int i = 0; i < 5; i++) {
			enemyTankRegions.add(e.a(tankTexture, 0, i * 224, 448, 224, 8, 4));
		}
		playerTankRegions = new ArrayList<f>();
		for (int i = 0; i < 8; i++) {
			playerTankRegions.add(e.a(tankTexture, 448, i * 224, 448, 224, 8, 4));
		}

		// The sheet is stacked in bands at y 0, 112, 256 and 316. For example, the 672-wide
		// explosion strip split into 6 gives 112 per frame, which matches its height.
		explosionTexture = e.a(spriteTexture, 0, 0, 672, 112, 6, 1);
		languageButtonRegion = e.a(spriteTexture, 0, 112, 576, 144, 4, 1);
		loadingRegion = e.a(spriteTexture, 576, 112, 128, 128);
		bonusTexture = e.a(spriteTexture, 0, 256, 448, 56, 8, 1);
		shieldTexture = e.a(spriteTexture, 448, 256, 232, 58, 4, 1);
		protectionTexture = e.a(spriteTexture, 680, 256, 120, 60, 2, 1);
		spawnTexture = e.a(spriteTexture, 0, 316, 240, 60, 4, 1);
		bulletTexture = e.a(spriteTexture, 240, 316, 64, 16, 4, 1);
		starRegion = e.a(spriteTexture, 304, 316, 129, 43, 3, 1);
		lockRegion = e.a(spriteTexture, 433, 316, 60, 60);
		badgeRegion = e.a(spriteTexture, 493, 316, 28, 28);
		sparkTexture = e.a(spriteTexture, 521, 316, 16, 16);
		flakeRegion = e.a(spriteTexture, 537, 316, 16, 16);
		helpButtonRegion = e.a(iconAtlas, 577, 0, 79, 79);

		// The map pieces sit in one row at y 56, in 28-pixel steps. The last piece starts at 336
		// and ends at 364, the sheet's width.
		baseTexture = e.a(tileTexture, 0, 0, 112, 56, 2, 1);
		gridRegion = e.a(tileTexture, 112, 0, 56, 56);
		brickTexture = e.a(tileTexture, 0, 56, 28, 28);
		steelTexture = e.a(tileTexture, 28, 56, 28, 28);
		tileRegion2 = e.a(tileTexture, 56, 56, 28, 28);
		tileRegion3 = e.a(tileTexture, 84, 56, 28, 28);
		tileRegion4 = e.a(tileTexture, 112, 56, 28, 28);
		brickTopTexture = e.a(tileTexture, 140, 56, 28, 28);
		brickBottomTexture = e.a(tileTexture, 168, 56, 28, 28);
		brickLeftTexture = e.a(tileTexture, 196, 56, 28, 28);
		brickRightTexture = e.a(tileTexture, 224, 56, 28, 28);
		brickTopLeftTexture = e.a(tileTexture, 252, 56, 28, 28);
		brickTopRightTexture = e.a(tileTexture, 280, 56, 28, 28);
		brickBottomLeftTexture = e.a(tileTexture, 308, 56, 28, 28);
		brickBottomRightTexture = e.a(tileTexture, 336, 56, 28, 28);

		titleFont = new Font(activity.N(), 40);
		textFont = new Font(activity.N(), 28);
		menuFont = new Font(activity.N(), 32);
		nameFont = new Font(activity.N(), 30);
		normalFont = new Font(activity.N(), 30);
		woodFont = new Font(activity.N(), 30);
		mainFont = new Font(activity.N(), 36);
		labelFont = new Font(activity.N(), 32);
		digitFont = new Font(activity.N(), 28);
		countFont = new Font(activity.N(), 26);
		coinFont = new Font(activity.N(), 32);
	}

	/**
	 * Like localized(), but it always takes the file from the activity's assets, whatever
	 * languageDir holds.
	 */
	private a_2 asset(String file, int width, int height) {
		a_2 atlas = new a_2(activity.N(), width, height, org.andengine.opengl.c.f.b);
		b.a(atlas, activity, file, 0, 0);
		atlas.f();
		return atlas;
	}

	/**
	 * Gives one localized image a whole atlas at 0,0, and leaves the choice of source to place().
	 */
	private a_2 localized(String file, int width, int height) {
		a_2 atlas = new a_2(activity.N(), width, height, org.andengine.opengl.c.f.b);
		place(atlas, file, 0, 0);
		atlas.f();
		return atlas;
	}

	/** A localized image: from the downloaded language folder, else from the assets */
	private void place(a_2 atlas, String file, int x, int y) {
		// The file name is appended to languageDir unchanged, so a downloaded folder must use the
		// same file names as the assets.
		if (languageDir != null) {
			b.a(atlas, org.andengine.opengl.c.a.a.a.c.a(new File(languageDir + file)), x, y);
		} else {
			b.a(atlas, activity, file, x, y);
		}
	}
}
