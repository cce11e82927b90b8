/*
 * Builds the about screen on top of GameScene. The constructor adds three layers, shows the banner
 * and runs initScene, which lays out the text rows, creates the buttons, fills layers 0 and 2,
 * hides layer 2 and registers a handler that wraps a TextRevealHandler. toggleOptionsLayer swaps
 * which of layers 0 and 2 is shown, and the flipped field records the current state. onBack reads
 * flipped to choose between closing the options and leaving the screen. disposeScene releases
 * every entity and nulls every field, so it must not run twice without an initScene in between.
 */
package com.garvobex.tanks.playtank.menu;

import android.content.pm.PackageManager;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class AboutScreen extends GameScene {
    private b_2 titleText;
    private b_2 versionLabel;
    b_2 developerLabel;
    b_2 countryLabel;
    b_2 emailLabel;
    b_2 translatorLabel;
    b_2 versionText;
    b_2 developerText;
    b_2 countryText;
    b_2 emailText;
    b_2 translatorText;
    org.andengine.c.f.e optionsToggleButton;
    org.andengine.c.f.e helpButton;
    private org.andengine.c.f.e voteButton;
    private org.andengine.c.f.e moreGameButton;
    private org.andengine.c.f.e shareGameButton;
    /**
     * True while layer 2 with the vote, more-games and share buttons is shown and layer 0 is
     * hidden; toggleOptionsLayer and onBack both branch on it.
     */
    private boolean flipped = false;

    public AboutScreen(c_2 scene, a_2 engine, TankSingleActivity activity)
    {
        super(scene, engine, activity);
        // layer 0 holds the about texts, layer 2 the option buttons
        for (int i = 0; i < 3; i++)
        {
            // Three children are added here, before initScene runs, because initScene and
            // toggleOptionsLayer address indices 0 and 2 through scene.a.
            scene.b(new org.andengine.c.a_2());
        }
        this.activity.showBanner();
        // Runs after super, so the textures and activity that the layout and buttons need are
        // already set.
        this.initScene();
    }

    private void layoutAboutTexts()
    {
        String versionInfo;
        try
        {
            // The shown version is the installed package's versionName, read at runtime rather
            // than from a resource.
            versionInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ne)
        {
            // If the package lookup throws, the about_version_info string is used, so the version
            // row is never left without text.
            versionInfo = this.activity.getResources().getString(R.string.about_version_info);
            ne.printStackTrace();
        }
        
        titleText = new b_2(0.0f, 50.0f, this.textures.titleFont,
                this.activity.getResources().getString(R.string.about_head), this.activity.getVertexBufferObjectManager());
        titleText.f(1.7f);
        // Shifts the title left by half of its c() value so it centres on 649, which is half of
        // the 1298 span used below; for example, a c() of 300 puts it at 499.
        titleText.b(649-titleText.c()/2.0f);
        versionLabel = new org.andengine.c.g.d(292.0f, 180.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_version_head), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity
                .getVertexBufferObjectManager());
        developerLabel = new org.andengine.c.g.d(292.0f, 250.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_developer_head), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity
                .getVertexBufferObjectManager());
        countryLabel = new org.andengine.c.g.d(292.0f, 320.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_country_head), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity
                .getVertexBufferObjectManager());
        emailLabel = new org.andengine.c.g.d(292.0f, 390.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_email_head), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity
                .getVertexBufferObjectManager());
        translatorLabel = new org.andengine.c.g.d(292.0f, 460.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_translator_head), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity
                .getVertexBufferObjectManager());
        versionText = new org.andengine.c.g.d(385.0f, 180.0f, this.textures.textFont, versionInfo,
                new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f), this.activity.getVertexBufferObjectManager());
        developerText = new org.andengine.c.g.d(385.0f, 250.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_developer_info), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f),
                this.activity.getVertexBufferObjectManager());
        countryText = new org.andengine.c.g.d(385.0f, 320.0f, this.textures.textFont, this.activity.getResources()
                .getString(R.string.about_country_info), new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 20.0f),
                this.activity.getVertexBufferObjectManager());
        emailText = new org.andengine.c.g.d(385.0f, 390.0f, this.textures.textFont, this.activity
                .getResources().getString(R.string.about_email_info),
                new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 30.0f), this.activity.getVertexBufferObjectManager());
        translatorText = new org.andengine.c.g.d(385.0f, 460.0f + 0.0f, this.textures.textFont, this.activity
                .getResources().getString(R.string.about_translator_info),
                new org.andengine.c.g.e(org.andengine.f.c_2.LEFT, 60.0f), this.activity.getVertexBufferObjectManager());
        // Finds the column edge that splits labels from values, using only the translator row as
        // the widest pair. Example: translatorText.c() of 400 and translatorLabel.c() of 200 give
        // 1298 - 615 = 683, halved to 341.5, plus 200 = 541.5. That centres the translator pair
        // across the 1298 span with a 15 gap, and every other row is aligned to the same edge.
        float rightAlignCenter = 1298.0f - (translatorText.c() + translatorLabel.c() + 15.0f);

        rightAlignCenter /= 2.0f;
        rightAlignCenter += translatorLabel.c();
        // Each label is placed so that it ends at rightAlignCenter; with the edge at 541.5, a
        // label whose c() is 120 starts at 421.5.
        versionLabel.b(rightAlignCenter - versionLabel.c());
        developerLabel.b(rightAlignCenter - developerLabel.c());
        countryLabel.b(rightAlignCenter - countryLabel.c());
        emailLabel.b(rightAlignCenter - emailLabel.c());
        translatorLabel.b(rightAlignCenter - translatorLabel.c());

        // Value texts start 15 past the edge, matching the 15 gap added into the formula above, so
        // all rows share one left margin, for example 556.5.
        versionText.b(rightAlignCenter + 15.0f);
        developerText.b(rightAlignCenter + 15.0f);
        countryText.b(rightAlignCenter + 15.0f);
        emailText.b(rightAlignCenter + 15.0f);
        translatorText.b(rightAlignCenter + 15.0f);

        titleText.a(0.7373f, 0.0863f, 0.0f);

        versionLabel.a(0.9686f, 0.6823f, 0.0f);
        developerLabel.a(0.9686f, 0.6823f, 0.0f);
        countryLabel.a(0.9686f, 0.6823f, 0.0f);
        emailLabel.a(0.9686f, 0.6823f, 0.0f);
        translatorLabel.a(0.9686f, 0.6823f, 0.0f);
    }

    private void createButtons()
    {
        org.andengine.opengl.c.c.d backTexture;
        org.andengine.opengl.c.c.d nextTexture;
        org.andengine.opengl.c.c.d topTexture;
        org.andengine.opengl.c.c.d middleTexture;
        org.andengine.opengl.c.c.d bottomTexture;

        // styleGame 0 takes the first set of atlas regions. Any other value takes the second set,
        // 79 lower for the icons and 343 further right for the three button strips, which are
        // stacked at y 0, 84 and 168.
        if (GameConfig.styleGame == 0) {
            backTexture = org.andengine.opengl.c.c.e.a(this.textures.iconAtlas, 0, 0, 79, 79);
            nextTexture = org.andengine.opengl.c.c.e.a(this.textures.iconAtlas, 419, 0, 79, 79);
            topTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 0, 0, 343, 84);
            middleTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 0, 84, 343, 84);
            bottomTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 0, 168, 343, 84);
        } else {
            backTexture = org.andengine.opengl.c.c.e.a(this.textures.iconAtlas, 0, 79, 79, 79);
            nextTexture = org.andengine.opengl.c.c.e.a(this.textures.iconAtlas, 419, 79, 79, 79);
            topTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 343, 0, 343, 84);
            middleTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 343, 84, 343, 84);
            bottomTexture = org.andengine.opengl.c.c.e.a(this.textures.buttonsTexture, 343, 168, 343, 84);
        }

        // The back icon sits 30 in from the left edge, and its y of 629 matches the help button's.
        this.optionsToggleButton = new OptionsToggleButton(this, 30.0f, 620 + 9, backTexture, this.activity.getVertexBufferObjectManager());
        voteButton = new VoteGameButton(this, 440.0f, 203.0f, topTexture,
                this.activity.getVertexBufferObjectManager());
        moreGameButton = new MoreGameButton(this, 440.0f, 327.0f, middleTexture,
                this.activity.getVertexBufferObjectManager());
        shareGameButton = new ShareGameButton(this, 440.0f, 451.0f, bottomTexture,
                this.activity.getVertexBufferObjectManager());

        // 1298 - (30 + 79) = 1189 mirrors the back button's 30 margin on the right edge for a
        // 79-wide icon.
        helpButton = new OpenHelpButton(this, 1298.0f - (30.0f + 79), 629.0f, nextTexture,
                this.activity.getVertexBufferObjectManager());
    }

    /**
     * Each call undoes the previous one. Showing the options hides layer 0 and shows layer 2,
     * gives each of the three buttons an object built from 0.5, 0.2 and 1.0, and passes them to
     * mainScene.a. Hiding reverses the layer visibility, calls w() on each button and passes them
     * to mainScene.b.
     */
    final void toggleOptionsLayer() {
        if (this.flipped) {
            scene.a(2).a(false);
            scene.a(0).a(true);
            this.voteButton.w();
            this.moreGameButton.w();
            this.shareGameButton.w();
            this.mainScene.b((org.andengine.c.d.d) this.voteButton);
            this.mainScene.b((org.andengine.c.d.d) this.moreGameButton);
            this.mainScene.b((org.andengine.c.d.d) this.shareGameButton);
        } else {
            scene.a(2).a(true);
            scene.a(0).a(false);
            this.voteButton.a(new org.andengine.c.a.a(0.5F, 0.2F, 1.0F));
            this.moreGameButton.a(new org.andengine.c.a.a(0.5F, 0.2F, 1.0F));
            this.shareGameButton.a(new org.andengine.c.a.a(0.5F, 0.2F, 1.0F));
            this.mainScene.a((org.andengine.c.d.d) this.voteButton);
            this.mainScene.a((org.andengine.c.d.d) this.moreGameButton);
            this.mainScene.a((org.andengine.c.d.d) this.shareGameButton);
        }
        // Flipped last, so the branch above acts on the state from before this call.
        this.flipped = !this.flipped;
    }

    public void initScene()
    {
        // The texts and buttons must be created first, because the attach calls below read these
        // fields.
        layoutAboutTexts();
        createButtons();
        scene.a(0).b(titleText);
        scene.a(0).b(versionLabel);
        scene.a(2).b(voteButton);
        scene.a(2).b(moreGameButton);
        scene.a(2).b(shareGameButton);
        // Layer 2 starts hidden, which matches flipped starting as false; the first toggle shows
        // it.
        scene.a(2).a(false);

        // Only titleText and versionLabel are attached directly; the handler is built from 0.01f,
        // true and a TextRevealHandler bound to this screen.
        this.mainScene.a(new org.andengine.b.b.c.b(0.01f, true, new TextRevealHandler(this)));
    }

    public void disposeScene() {
        // All teardown runs between lock and unlock on the object returned by engine.d().
        engine.d().lock();
        scene.u();
        this.mainScene.G();
        this.mainScene.v();
        titleText.E();
        versionLabel.E();
        developerLabel.E();
        countryLabel.E();
        emailLabel.E();
        translatorLabel.E();
        versionText.E();
        developerText.E();
        countryText.E();
        emailText.E();
        translatorText.E();
        optionsToggleButton.E();
        helpButton.E();
        voteButton.E();
        moreGameButton.E();
        shareGameButton.E();
        // Nulling every field means a second disposeScene before initScene would throw a
        // NullPointerException on the first E() call.
        titleText = null;
        versionLabel = null;
        developerLabel = null;
        countryLabel = null;
        emailLabel = null;
        translatorLabel = null;
        versionText = null;
        developerText = null;
        countryText = null;
        emailText = null;
        translatorText = null;
        optionsToggleButton = null;
        helpButton = null;
        voteButton = null;
        moreGameButton = null;
        shareGameButton = null;
        engine.d().unlock();
    }

    /**
     * Back first closes the options layer if it is open. Only from the plain about view does it
     * leave, by unloading this scene, setting nextScene to 1 and then loading, in that order.
     */
    public void onBack() {
        if (this.flipped) {
            toggleOptionsLayer();
        } else {
            this.activity.unloadScene();
            this.activity.nextScene = 1;
            this.activity.loadScene();
        }
    }
}
