/*
 * A three-page settings screen: page 0 holds the sound, vibration, style, difficulty and language
 * buttons, page 1 the control size and alpha sliders with a preview of the joystick and fire
 * button, and page 2 a reset dialog. initScene builds the page picked by page, reading its
 * starting state from GameConfig, then adds each part with scene.b and registers the touchable
 * ones with mainScene.a. disposeScene undoes this for the same page while the engine lock is held.
 * page must still hold the built page's value when disposeScene runs, or the wrong release method
 * runs, returns early and leaves the built page in place.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * A GameScene subclass; scene, engine, activity, textures and mainScene all come from the
 * superclass constructor.
 */
public class SettingsScreen extends GameScene {
	
	/**
	 * Gameplay-page parts: each is set in buildGameplayPage and reset to null in
	 * releaseGameplayPage, and title doubles as the marker for whether that page exists.
	 */
	private org.andengine.c.f.e title;
	private a_2 soundToggle;
	private a_2 soundGameToggle;
	private a_2 soundMoveToggle;
	private a_2 vibrateToggle;
	private a_2 styleNormalButton;
	private a_2 styleWoodButton;
	private a_2 styleSnowButton;
	private a_2 levelEasyButton;
	private a_2 levelNormalButton;
	private a_2 levelHardButton;
	private a_2 leftArrowButton;
	private a_2 rightArrowButton;
	private a_2 languageButton;

	/**
	 * Reset-page parts; resetDialog being non-null is what tells releaseResetPage there is
	 * something to release.
	 */
	private org.andengine.c.f.e resetDialog;
	private a_2 resetConfirmButton;
	private a_2 resetCancelButton;
	
	/**
	 * Control-page parts; sizePanel marks whether the page exists, and the package-private fields
	 * are reachable from classes in this package.
	 */
	org.andengine.c.f.e sizePanel;
	private org.andengine.c.f.e sizeSlider;
	org.andengine.c.f.e alphaPanel;
	private org.andengine.c.f.e alphaSlider;
	org.andengine.c.f.e joystick;
	org.andengine.c.f.e fireButton;
	
	/**
	 * Page selector read by both initScene and disposeScene: 0 gameplay, 1 controls, 2 reset; any
	 * other value makes both do nothing.
	 */
	public int page = 0;

	/**
	 * Field initializers run once super returns, so page is already 0 when initScene runs here and
	 * the gameplay page is the first one built.
	 */
	public SettingsScreen(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
		super(scene, engine, activity);
		
		activity.showBanner();
		activity.hideBanner();
		
		initScene();
	}

	/**
	 * Builds page 0, then runs the three sync helpers so each button starts matching GameConfig;
	 * the helpers read the fields, so each call comes after the buttons it touches are built.
	 */
	private void buildGameplayPage() {

		org.andengine.opengl.c.c.f soundToggleTex;
		org.andengine.opengl.c.c.f musicToggleTex;
		org.andengine.opengl.c.c.f soundMoveTex;
		org.andengine.opengl.c.c.f vibrateTex;
		org.andengine.opengl.c.c.f styleNormalTex;
		org.andengine.opengl.c.c.f styleWoodTex;
		org.andengine.opengl.c.c.f styleSnowTex;
		org.andengine.opengl.c.c.f levelEasyTex;
		org.andengine.opengl.c.c.f levelNormalTex;
		org.andengine.opengl.c.c.f levelHardTex;
		org.andengine.opengl.c.c.f leftArrowTex;
		org.andengine.opengl.c.c.f rightArrowTex;

		// styleGame 0 takes the regions with the first set of offsets and any other style takes
		// the second, so every button on the page follows the chosen style.
		if (GameConfig.styleGame == 0){
			
			// set up textures
			soundToggleTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0x37, 0x10e, 0x37, 2, 1);
			musicToggleTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0x37, 0x10e, 0x37, 2, 1);
			soundMoveTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0x37, 0x10e, 0x37, 2, 1);
			vibrateTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0x37, 0x10e, 0x37, 2, 1);
			
			styleNormalTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			styleWoodTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			styleSnowTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			levelEasyTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			levelNormalTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			levelHardTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0x44, 0x86, 0x44, 2, 1);
			
			leftArrowTex = org.andengine.opengl.c.c.e.a(textures.wideButtonTexture, 0, 0x54, 0x2ae, 0x54, 2, 1);
			rightArrowTex = org.andengine.opengl.c.c.e.a(textures.wideButtonTexture, 0, 0, 0x2ae, 0x54, 2, 1);
		}else {
			soundToggleTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0, 0x10e, 0x37, 2, 1);
			musicToggleTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0, 0x10e, 0x37, 2, 1);
			soundMoveTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0, 0x10e, 0x37, 2, 1);
			vibrateTex = org.andengine.opengl.c.c.e.a(textures.toggleTexture, 0, 0, 0x10e, 0x37, 2, 1);
			
			styleNormalTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			styleWoodTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			styleSnowTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			levelEasyTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			levelNormalTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			levelHardTex = org.andengine.opengl.c.c.e.a(textures.checkboxTexture, 0, 0, 0x86, 0x44, 2, 1);
			
			leftArrowTex = org.andengine.opengl.c.c.e.a(textures.wideButtonTexture, 0, 0xfc, 0x2ae, 0x54, 2, 1);
			rightArrowTex = org.andengine.opengl.c.c.e.a(textures.wideButtonTexture, 0, 0xa8, 0x2ae, 0x54, 2, 1);
		}
		// set up textures
		org.andengine.opengl.c.c.b titleTex = org.andengine.opengl.c.c.e.a(textures.settingLogoTexture, 0, 0, 0x1a6, 0x42);
		
		// Create sprites
		title = new org.andengine.c.f.e(645.0F - titleTex.b()/2.0f, 40, titleTex, activity.M());
		title.f(1.4f);
		
		soundToggle = new SoundToggleButton(this, 367, 180, soundToggleTex, activity.M());
		b_2 soundText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_sound), activity.M());		
		// The offset uses the text's own c() value, so the label placement depends on the length
		// of the localized string; the other three labels follow the same pattern.
		soundText.c(-30-soundText.c(), -5);
		soundToggle.b(soundText);		
		
		soundGameToggle = new MusicToggleButton(this, 980, 270, musicToggleTex, activity.M());
		b_2 musicText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_sound_game), activity.M());		
		musicText.c(-30-musicText.c() , -5);
		soundGameToggle.b(musicText);		
		
		soundMoveToggle = new SoundMoveToggle(this, 980, 180, soundMoveTex, activity.M());
		b_2 soundMoveText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_sound_move), activity.M());		
		soundMoveText.c(-30-soundMoveText.c(), -5);
		soundMoveToggle.b(soundMoveText);		
		
		vibrateToggle = new VibrateToggle(this, 367, 270, vibrateTex, activity.M());
		b_2 vibrateToggleText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_vibrate), activity.M());		
		vibrateToggleText.c(-30-vibrateToggleText.c(), -5);
		vibrateToggle.b(vibrateToggleText);		
		
		// Runs only after all four toggles exist, since it calls into every one of them.
		syncSoundToggles();
		
		// Style Game
		styleNormalButton = new StyleNormalButton(this, 560-223, 370, styleNormalTex, activity.M());
		
		b_2 styleText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_style_game), activity.M());		
		styleText.c(-70-styleText.c(), 2);
		b_2 normalStyleText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_style_game_normal), activity.M());		
		normalStyleText.c(styleNormalButton.c()+20, 2);
		
		styleNormalButton.b(styleText);		
		styleNormalButton.b(normalStyleText);		
		
		styleWoodButton = new StyleWoodButton(this, 560+67, 370, styleWoodTex, activity.M());
		b_2 woodStyleText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_style_game_wood), activity.M());		
		woodStyleText.c(styleWoodButton.c()+20, 2);
		
		styleWoodButton.b(woodStyleText);		
		
		// Runs before the snow button is built, which is fine because only the wood and normal
		// buttons are touched.
		syncStyleButtons();
		
		// Snow
		styleSnowButton = new StyleSnowButton(this, 560+357, 370, styleSnowTex, activity.M());
		
		b_2 snowStyleText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_snow), activity.M());		
		snowStyleText.c(styleSnowButton.c()+20, 2);
		
		styleSnowButton.b(snowStyleText);		
		
		// Same convention as the sync helpers: 0 when the option is on, 1 when it is off.
		if(GameConfig.snowEnabled){
			styleSnowButton.b(0);
		}else{
			styleSnowButton.b(1);
		}
		
		
		//level game
		levelEasyButton = new LevelEasyButton(this, 560-223, 470, levelEasyTex, activity.M());
		
		b_2 levelText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_level), activity.M());		
		levelText.c(-70-levelText.c(), 2);	
		b_2 easyLevelText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_level_easy), activity.M());		
		easyLevelText.c(levelEasyButton.c()+20, 2);
		
		levelEasyButton.b(levelText);		
		levelEasyButton.b(easyLevelText);	
		
		levelNormalButton = new LevelNormalButton(this, 560+67, 470, levelNormalTex, activity.M());
		
		b_2 normalLevelText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_level_normal), activity.M());		
		normalLevelText.c(levelNormalButton.c()+20, 2);
		
		levelNormalButton.b(normalLevelText);		
		
		levelHardButton = new LevelHardButton(this, 560+357, 470, levelHardTex, activity.M());
		
		b_2 hardLevelText = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_level_hard), activity.M());		
		hardLevelText.c(levelHardButton.c()+20, 2);
		
		levelHardButton.b(hardLevelText);		
		
		// Runs after all three level buttons exist, since each branch of syncLevelButtons touches
		// every one of them.
		syncLevelButtons();
		
		
		leftArrowButton = new ResetPageButton(this, 153, 600, leftArrowTex, activity.M());
		rightArrowButton = new ControlPageButton(this, 802, 600, rightArrowTex, activity.M());
		languageButton = new LanguageButton(this, 450+127, 566, textures.languageButtonRegion, activity.M());
		// Language 0 leaves the button as constructed; any other value passes language minus one,
		// so language 2 passes 1.
		if(GameConfig.language != 0){
			languageButton.b(GameConfig.language -1);
		}
		languageButton.f(0.6f);
				
		// Fourteen parts are added to the scene, but title is left out of the mainScene
		// registrations below because it is never registered.
		scene.b(title);
		scene.b(soundToggle);
		scene.b(soundGameToggle);
		scene.b(soundMoveToggle);
		scene.b(vibrateToggle);
		scene.b(styleNormalButton);
		scene.b(styleWoodButton);
		scene.b(styleSnowButton);
		scene.b(levelEasyButton);
		scene.b(levelNormalButton);
		scene.b(levelHardButton);
		scene.b(leftArrowButton);
		scene.b(rightArrowButton);
		scene.b(languageButton);
		
		
		// register
		mainScene.a((org.andengine.c.d.d)soundToggle);
		mainScene.a((org.andengine.c.d.d)soundGameToggle);
		mainScene.a((org.andengine.c.d.d)soundMoveToggle);
		mainScene.a((org.andengine.c.d.d)vibrateToggle);
		mainScene.a((org.andengine.c.d.d)styleNormalButton);
		mainScene.a((org.andengine.c.d.d)styleWoodButton);
		mainScene.a((org.andengine.c.d.d)styleSnowButton);
		mainScene.a((org.andengine.c.d.d)levelEasyButton);
		mainScene.a((org.andengine.c.d.d)levelNormalButton);
		mainScene.a((org.andengine.c.d.d)levelHardButton);
		mainScene.a((org.andengine.c.d.d)leftArrowButton);
		mainScene.a((org.andengine.c.d.d)rightArrowButton);
		mainScene.a((org.andengine.c.d.d)languageButton);
	}
	
	
	/**
	 * Builds page 1 with the size and alpha rows, their fill bars, the two drag sliders and a
	 * preview of the joystick and fire button placed where the current settings put them.
	 */
	private void buildControlPage() {
		
		// create the control panel title
		b_2 controlTitle = new b_2(0, 0, textures.textFont, activity.getResources().getString(R.string.setting_control), activity.M());
		controlTitle.c(649-controlTitle.c()/2.f, 40);
		controlTitle.f(1.2f);
		
		// create the control size control
		b_2 controlSizeText = new b_2(0, 0, textures.textFont, activity.getResources().getString(R.string.setting_control_size), activity.M());
		controlSizeText.c(-40-controlSizeText.c(), 20 - controlSizeText.d()/2.f);
		
		// the control size values text
		b_2 controlSizeNumber = new b_2(440, 0, textures.textFont, String.valueOf(GameConfig.controlSize), 4, activity.M());
		controlSizeNumber.c(440, 20 - controlSizeNumber.d()/2.f);
		
		// create the control alpha control
		b_2 controlAlphaText = new b_2(0, 0, textures.textFont, activity.getResources().getString(R.string.setting_control_alpha), activity.M());
		controlAlphaText.c(-40-controlAlphaText.c(), 20 - controlAlphaText.d()/2.f);
		
		// the control alpha values text
		b_2 controlAlphaNumber = new b_2(440, 0, textures.textFont, String.valueOf(GameConfig.controlAlpha), 4, activity.M());
		controlAlphaNumber.c(440, 20 - controlAlphaNumber.d()/2.f);
				
		org.andengine.opengl.c.c.d sizePanelTex;
		org.andengine.opengl.c.c.d sizeSliderTex;
		org.andengine.opengl.c.c.d alphaPanelTex;
		org.andengine.opengl.c.c.d alphaSliderTex;

		if (GameConfig.styleGame == 0) {
			sizePanelTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 120, 400, 40);
			sizeSliderTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 198, 31, 42);
			alphaPanelTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 120, 400, 40);
			alphaSliderTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 198, 31, 42);
		}else{
			sizePanelTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 0, 400, 40);
			sizeSliderTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 80, 31, 42);
			alphaPanelTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 0, 400, 40);
			alphaSliderTex = org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 80, 31, 42);
		}

		// the control button textures
		org.andengine.opengl.c.c.d joystickTex = org.andengine.opengl.c.c.e.a(textures.controlTexture, 2, 2, 256, 256);
		org.andengine.opengl.c.c.d fireTex = org.andengine.opengl.c.c.e.a(textures.controlTexture, 262, 2, 128, 128);
		
		// the control panel		
		sizePanel = new org.andengine.c.f.e(449, 200, sizePanelTex, activity.M());
		sizePanel.b(new org.andengine.c.a_2());
		sizePanel.b(new org.andengine.c.a_2());
		sizePanel.a(0).b(controlSizeText);
		sizePanel.a(0).b(controlSizeNumber);
		

		// the alpha panel		
		alphaPanel = new org.andengine.c.f.e(449, 200+100, alphaPanelTex, activity.M());
		alphaPanel.b(new org.andengine.c.a_2());
		alphaPanel.b(new org.andengine.c.a_2());
		alphaPanel.a(0).b(controlAlphaText);
		alphaPanel.a(0).b(controlAlphaNumber);
		
		
		// the actual slider
		float sizeTmp = 649 + 370*(GameConfig.controlSize-1.f) - 15;
		int sizeInt = (int)(200 + 370*(GameConfig.controlSize-1.f) - 15);
		if (GameConfig.styleGame == 0) {
			sizePanel.a(1).b(new org.andengine.c.f.e(0, 1, org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 160, sizeInt, 38),
					activity.M()));
		}else {
			sizePanel.a(1).b(new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 40, sizeInt, 38),
					activity.M()));
		}
		// set the sprite
		sizeSlider = new ControlSizeSlider(this, sizeTmp, 200, sizeSliderTex, activity.M(), controlSizeNumber);
		
		// Same mapping as the size row, centred on an alpha of 0.5: alpha 0.5 gives 634 and 185,
		// and alpha 1.0 gives 819 and 370.
		float alphaTmp = 649 + 370*(GameConfig.controlAlpha - 0.5f) - 15;
		int alphaInt = (int) (200 + 370*(GameConfig.controlAlpha - 0.5f) - 15);
		if (GameConfig.styleGame == 0) {
			alphaPanel.a(1).b(new org.andengine.c.f.e(0, 1, org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 160, alphaInt, 38),
					activity.M()));
		}else {
			alphaPanel.a(1).b(new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(textures.sliderTexture, 0, 40, alphaInt, 38),
					activity.M()));
		}
		// set the sprite
		alphaSlider = new ControlAlphaSlider(this, alphaTmp, 200+100, alphaSliderTex, activity.M(), controlAlphaNumber);
		
		// compute the button coordinates based on the current control settings
		float joystickX, joystickY, fireX, fireY;
		if(GameConfig.controlPosition == 0) {
			joystickX = ((20) + GameConfig.controlSize*128.f) - 128;
			joystickY = ((718) - GameConfig.controlSize*128.f) - 128;
			fireX = ((1280-12) - (GameConfig.controlSize+.2f)*64.f) - 64;
			fireY = ((720-32) - (GameConfig.controlSize+.2f)*64.f) - 64;
		} else {
			joystickX = ((1280-2) - GameConfig.controlSize*128.f) - 128;
			joystickY = ((718) - GameConfig.controlSize*128.f) - 128;
			fireX = ((12+18) + (GameConfig.controlSize+.2f)*64.f) - 64;
			fireY = ((720-32) - (GameConfig.controlSize+.2f)*64.f) - 64;
		}
		
		// the control sprites
		joystick = new JoystickPositionButton(this, joystickX, joystickY, joystickTex, activity.M());
		// The joystick gets controlSize and the fire button gets controlSize + 0.2, the same
		// factors that drive the 128 and 64 terms above.
		joystick.f(GameConfig.controlSize);
		joystick.h(GameConfig.controlAlpha);
		fireButton = new FirePositionButton(this, fireX, fireY, fireTex, activity.M());
		fireButton.f(GameConfig.controlSize + 0.2f);
		fireButton.h(GameConfig.controlAlpha);
		
		// add everything to the scene
		scene.b(controlTitle);
		scene.b(sizePanel);
		scene.b(sizeSlider);
		scene.b(alphaPanel);
		scene.b(alphaSlider);
		scene.b(joystick);
		scene.b(fireButton);
		
		// register
		mainScene.a((org.andengine.c.d.d)sizeSlider);
		mainScene.a((org.andengine.c.d.d)alphaSlider);
		mainScene.a((org.andengine.c.d.d)joystick);
		mainScene.a((org.andengine.c.d.d)fireButton);
	}
	
	/**
	 * Builds page 2: a dialog with a heading and info text as children and two buttons placed
	 * below it.
	 */
	private void buildResetPage() {
		// create the reset title
		b_2 resetTitle = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_reset_head), activity.M());
		resetTitle.f(0.8f);
		// These coordinates are relative to resetDialog, since the text is added to it below; 300
		// is measured against the dialog, not the screen.
		resetTitle.c(300-resetTitle.c()/2.f, 12);
		resetTitle.a(0, 0, 0);
		
		// reset info text
		b_2 resetInfo = new b_2(630, 115, textures.textFont, activity.getResources().getString(R.string.setting_reset_info), activity.M());
		resetInfo.f(0.7f);
		resetInfo.c(300-resetInfo.c()/2.f, 90);
		resetInfo.a(0, 0, 0);
		
		org.andengine.opengl.c.c.f resetConfirmTex;
		org.andengine.opengl.c.c.f resetCancelTex;
		org.andengine.opengl.c.c.d resetDialogTex;
		// Style 0 reads from column 0 of the dialog texture and any other style from column 601,
		// with the same sizes.
		if (GameConfig.styleGame == 0) {
			resetDialogTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);
			resetConfirmTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 356, 402, 51, 2, 1);
			resetCancelTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);
		}else{
			resetDialogTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);
			resetConfirmTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 356, 402, 51, 2, 1);
			resetCancelTex = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);
		}
		
		// create the reset dialog
		resetDialog = new org.andengine.c.f.e(349, 191, resetDialogTex, activity.M());
		resetDialog.b(resetTitle);
		resetDialog.b(resetInfo);
		
		// the two buttons
		resetConfirmButton = new NewGameButton(this, 499 - resetConfirmTex.b()/2.f, 466, resetConfirmTex, activity.M());
		resetCancelButton = new ResetCancelButton(this, 799 - resetCancelTex.b()/2.f, 466, resetCancelTex, activity.M());
		
		scene.b(resetDialog);
		scene.b(resetConfirmButton);
		scene.b(resetCancelButton);
		
		// register
		mainScene.a((org.andengine.c.d.d)resetConfirmButton);
		mainScene.a((org.andengine.c.d.d)resetCancelButton);
		
		// animate the page into place
		scene.a(new org.andengine.c.a.f(0.4f, 0, 0, -500, 0));
	}
	
	/**
	 * Releases page 0; returns early if title is null, so a repeat call or a call before the page
	 * was built does nothing.
	 */
	private void releaseGameplayPage() {
		if (title == null) 
			return;
		
		// The lock taken here is released at the end, and every detach, unregister and dispose
		// step runs while it is held.
		engine.d().lock();

		scene.u();

		// Unregisters the same thirteen buttons that buildGameplayPage registered, in a different
		// order; title was never registered, so it is skipped.
		mainScene.b((org.andengine.c.d.d)soundToggle);
		mainScene.b((org.andengine.c.d.d)soundGameToggle);
		mainScene.b((org.andengine.c.d.d)soundMoveToggle);
		mainScene.b((org.andengine.c.d.d)vibrateToggle);
		mainScene.b((org.andengine.c.d.d)styleNormalButton);
		mainScene.b((org.andengine.c.d.d)styleWoodButton);
		mainScene.b((org.andengine.c.d.d)levelEasyButton);
		mainScene.b((org.andengine.c.d.d)levelNormalButton);
		mainScene.b((org.andengine.c.d.d)levelHardButton);
		mainScene.b((org.andengine.c.d.d)leftArrowButton);
		mainScene.b((org.andengine.c.d.d)rightArrowButton);
		mainScene.b((org.andengine.c.d.d)styleSnowButton);
		mainScene.b((org.andengine.c.d.d)languageButton);

		title.E();
		soundToggle.E();
		soundGameToggle.E();
		soundMoveToggle.E();
		vibrateToggle.E();
		styleNormalButton.E();
		styleWoodButton.E();
		styleSnowButton.E();
		levelEasyButton.E();
		levelNormalButton.E();
		levelHardButton.E();
		leftArrowButton.E();
		rightArrowButton.E();
		languageButton.E();
		
		// empty the pointers
		title = null;
		soundToggle = null;
		soundGameToggle = null;
		soundMoveToggle = null;
		vibrateToggle = null;
		styleNormalButton = null;
		styleWoodButton = null;
		styleSnowButton = null;
		levelEasyButton = null;
		levelNormalButton = null;
		levelHardButton = null;
		leftArrowButton = null;
		rightArrowButton = null;
		languageButton = null;
		
		engine.d().unlock();
	}
	
	/**
	 * Releases page 1 using sizePanel as its guard, in the same order as the gameplay release:
	 * lock, scene.u, unregister, E, null the fields, unlock.
	 */
	private void releaseControlPage() {
		// if the control panel is null then the page doesnt exist
		if (sizePanel == null)
			return ;
		
		// lock while detaching and disposing
		engine.d().lock();
		
		// detach all children from the scene
		scene.u();
		
		// unregister
		mainScene.b((org.andengine.c.d.d)sizeSlider);
		mainScene.b((org.andengine.c.d.d)alphaSlider);
		mainScene.b((org.andengine.c.d.d)joystick);
		mainScene.b((org.andengine.c.d.d)fireButton);
		
		// dispose the sprites
		sizePanel.E();
		sizeSlider.E();
		alphaPanel.E();
		alphaSlider.E();
		joystick.E();
		fireButton.E();
		
		// empty the pointers
		sizePanel = null;
		sizeSlider = null;
		alphaPanel = null;
		alphaSlider = null;
		joystick = null;
		fireButton = null;
		
		// release lock
		engine.d().unlock();
	}
	

	/**
	 * Releases page 2 using resetDialog as its guard; the dialog's text children are not held in
	 * fields and are not touched here.
	 */
	private void releaseResetPage() {
		// if this doesnt exist return
		if (resetDialog == null)
			return ;
		
		engine.d().lock();
		
		scene.u();
		
		// unregister
		mainScene.b((org.andengine.c.d.d)resetConfirmButton);
		mainScene.b((org.andengine.c.d.d)resetCancelButton);
		
		// dispose components
		resetDialog.E();
		resetConfirmButton.E();
		resetCancelButton.E();
		
		// empty pointers
		resetDialog = null;
		resetConfirmButton = null;
		resetCancelButton = null;
		
		engine.d().unlock();
	}
	
	/**
	 * Requires the gameplay page to be built, since it calls into all four toggle fields; it
	 * passes 0 for each enabled option and 1 for each disabled one.
	 */
	private void syncSoundToggles() {
		if(GameConfig.soundAllEnabled) {
			soundToggle.b(0);
		} else {
			soundToggle.b(1);
		}
		
		if(GameConfig.soundMoveEnabled) {
			soundMoveToggle.b(0);
		} else {
			soundMoveToggle.b(1);
		}
		
		if(GameConfig.soundGameEnabled) {
			soundGameToggle.b(0);
		} else {
			soundGameToggle.b(1);
		}
		
		if(GameConfig.vibrateEnabled) {
			vibrateToggle.b(0);
		} else {
			vibrateToggle.b(1);
		}
	}
	
	/**
	 * Requires the gameplay page to be built. styleGame 0 gives normal 0 and wood 1, and any other
	 * value swaps them; the snow button is not touched.
	 */
	final void syncStyleButtons() {
		if(GameConfig.styleGame == 0) {
			styleWoodButton.b(1);
			styleNormalButton.b(0);
		} else {
			styleWoodButton.b(0);
			styleNormalButton.b(1);
		}
	}
	

	/**
	 * Exactly one button gets 0: levelGame 0 selects easy, 1 selects normal, and any other value,
	 * negatives included, selects hard.
	 */
	final void syncLevelButtons() {
		if(GameConfig.levelGame == 0) {
			levelEasyButton.b(0);
			levelNormalButton.b(1);
			levelHardButton.b(1);
		} else if(GameConfig.levelGame == 1) {
			levelEasyButton.b(1);
			levelNormalButton.b(0);
			levelHardButton.b(1);
		} else {
			levelEasyButton.b(1);
			levelNormalButton.b(1);
			levelHardButton.b(0);
		}
	}
	
	/**
	 * Requires the control page to be built, since it reads joystick and fireButton. It repeats
	 * the layout formulas from buildControlPage and reapplies the size factors but not
	 * controlAlpha.
	 */
	final void updateControlLayout() {
		// recalculate the button coords
		float joystickX, joystickY, fireX, fireY;
		if(GameConfig.controlPosition == 0) {
			joystickX = ((20) + GameConfig.controlSize*128.f) - 128;
			joystickY = ((718) - GameConfig.controlSize*128.f) - 128;
			fireX = ((1280-12) - (GameConfig.controlSize+.2f)*64.f) - 64;
			fireY = ((720-32) - (GameConfig.controlSize+.2f)*64.f) - 64;
		} else {
			joystickX = ((1280-2) - GameConfig.controlSize*128.f) - 128;
			joystickY = ((718) - GameConfig.controlSize*128.f) - 128;
			fireX = ((12+18) + (GameConfig.controlSize+.2f)*64.f) - 64;
			fireY = ((720-32) - (GameConfig.controlSize+.2f)*64.f) - 64;
		}
		
		// scale the sprites and move them
		joystick.f(GameConfig.controlSize);
		joystick.c(joystickX, joystickY);
		fireButton.f(GameConfig.controlSize + 0.2f);
		fireButton.c(fireX, fireY);
	}
	
	/**
	 * Builds only the page named by page; a value outside 0 to 2 builds nothing.
	 */
	public void initScene() {
		switch(page) {
		case 0: buildGameplayPage(); break;
		case 1: buildControlPage(); break;
		case 2: buildResetPage(); break;
		default: break;
		};
	}
	
	/**
	 * Releases only the page named by page, so it has to run before page is changed to the next
	 * value.
	 */
	public void disposeScene() {
		switch(page) {
		case 0: releaseGameplayPage(); break;
		case 1: releaseControlPage(); break;
		case 2: releaseResetPage(); break;
		default: break;
		};
	}

}
