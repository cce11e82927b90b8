/*
 * Shows four language buttons, each carrying its localized name as a child label. The constructor
 * shows the banner and builds the buttons at once. initScene asks TankUtils which languages are
 * cached (codes 2, 3 and 4), passes each result to its button, and gives the buttons of uncached
 * languages h(0.4f). English is never checked. disposeScene detaches everything while engine.d()
 * is locked and drops every reference, and transitionToGame moves the activity on to scene 1.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.TankUtils;
import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LanguageScene extends GameScene
{
	private b_2 langEnLabel;
	private b_2 langRuLabel;
	private b_2 langViLabel;
	private b_2 langHuLabel;
    private a_2 englishButton;
    private a_2 russianButton;
    private a_2 vietnameseButton;
    private a_2 hungarianButton;
	
	public LanguageScene(final c_2 scene, final org.andengine.b.a_2 engine, final TankSingleActivity activity)
	{
		super(scene, engine, activity);

        // Prepare menu resources
        activity.showBanner();

        // Build menu scene
        initScene();
	}

    public void initScene()
    {
    	// English has no cache check, so its button is always built without such a flag.
    	boolean viDownloaded = TankUtils.hasCachedFiles(3);
		boolean ruDownloaded = TankUtils.hasCachedFiles(2);
		boolean huDownloaded = TankUtils.hasCachedFiles(4);
    	
    	langEnLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_en), activity.getVertexBufferObjectManager());
    	langEnLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	// Each label is offset from x 72 by half of its c(), and all four share y 155, so they
    	// line up the same way on their buttons.
    	langEnLabel.b(72f - langEnLabel.c() / 2);
    	
    	langRuLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_ru), activity.getVertexBufferObjectManager());
    	langRuLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langRuLabel.b(72f - langRuLabel.c() / 2);
    	
    	langViLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_vi), activity.getVertexBufferObjectManager());
    	langViLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langViLabel.b(72f - langViLabel.c() / 2);
    	
    	langHuLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_hu), activity.getVertexBufferObjectManager());
    	langHuLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langHuLabel.b(72f - langHuLabel.c() / 2);
    	
        englishButton = new EnglishButton(this, 272f, 100f, textures.languageButtonRegion, activity.getVertexBufferObjectManager());
        // The cached flag goes into each button's constructor, so the buttons decide for
        // themselves what a press on an uncached language does.
        russianButton = new RussianButton(this, 272f, 390f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), ruDownloaded);
        vietnameseButton = new VietnameseButton(this, 882f, 390f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), viDownloaded);
        hungarianButton = new HungarianButton(this, 882f, 100f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), huDownloaded);
        
        // Each button takes a different column, 0 to 3, of languageButtonRegion, which was cut as
        // 4 columns of 144 pixels.
        englishButton.b(0);
        russianButton.b(1);
        vietnameseButton.b(2);
        hungarianButton.b(3);

        // The same flags drive this dimming, so the look always agrees with what the buttons were
        // told.
        if (ruDownloaded == false) russianButton.h(0.4f);
        if (viDownloaded == false) vietnameseButton.h(0.4f);
        if (huDownloaded == false) hungarianButton.h(0.4f);

        // The label is attached to its button rather than to the scene, so it is laid out relative
        // to the button's position.
        englishButton.b(langEnLabel);
        russianButton.b(langRuLabel);
        vietnameseButton.b(langViLabel);
        hungarianButton.b(langHuLabel);
        
        // Every button is both attached to scene and passed to mainScene.a, and disposeScene works
        // on both.
        scene.b(englishButton);
        scene.b(russianButton);
        scene.b(vietnameseButton);
        scene.b(hungarianButton);

        mainScene.a(englishButton);
        mainScene.a(russianButton);
        mainScene.a(vietnameseButton);
        mainScene.a(hungarianButton);

        scene.a(new org.andengine.c.a.f(0.4f, 0f, 0f, -500, 0));
    }

    public void disposeScene()
    {
    	// The whole teardown, including the per-field disposal, runs while engine.d() is locked.
    	engine.d().lock();
        
        scene.u();
        mainScene.G();
        mainScene.v();
        
		// clean up entities
        if (englishButton != null) {
            englishButton.E();
            englishButton = null;
        }
        if (russianButton != null) {
            russianButton.E();
            russianButton = null;
        }
        if (vietnameseButton != null) {
            vietnameseButton.E();
            vietnameseButton = null;
        }
        if (hungarianButton != null) {
            hungarianButton.E();
            hungarianButton = null;
        }
        if (langEnLabel != null) {
            langEnLabel.E();
            langEnLabel = null;
        }
        if (langRuLabel != null) {
            langRuLabel.E();
            langRuLabel = null;
        }
        if (langViLabel != null) {
            langViLabel.E();
            langViLabel = null;
        }
        if (langHuLabel != null) {
            langHuLabel.E();
            langHuLabel = null;
        }

        engine.d().unlock();
    }
    
    public void transitionToGame()
    {
    	activity.unloadScene();
    	activity.nextScene = 1;
        activity.loadScene();
    }
}
