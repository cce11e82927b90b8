package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.opengl.c.c.e;

public class MenuBarScene extends GameScene {

    /** Leftmost button; switches to scene 18. */
    private a_2 highScoresButton;
    /** Second button from the left; switches to scene 4. */
    private a_2 profilesButton;
    /** Second button from the right; switches to scene 3. */
    private a_2 aboutButton;
    /** Button to toggle the sound system on/off. */
    private a_2 soundButton;

    public MenuBarScene(c_2 scene, org.andengine.b.a_2 engine,
                           TankSingleActivity activity) {
        super(scene, engine, activity);
        initScene();
    }

    /**
     * Creates all four on-screen buttons and adds them to the scene.
     */
    public void initScene() {
        org.andengine.opengl.c.c.f highScoresRegion, profilesRegion, aboutRegion, soundRegion;

        // Button regions sit 56 apart in Y. Style 0 uses 0..168, and other styles use the same
        // layout shifted down by 224.
        if (GameConfig.styleGame == 0) {
            // Style 0: button textures start at Y=0 in controlPad
            highScoresRegion = e.a(
                    textures.controlPad,
                    0, 0, 112, 56, 2, 1);
            profilesRegion = e.a(
                    textures.controlPad,
                    0, 56, 112, 56, 2, 1);
            aboutRegion = e.a(
                    textures.controlPad,
                    0, 112, 112, 56, 2, 1);
            soundRegion = e.a(
                    textures.controlPad,
                    0, 168, 112, 56, 2, 1);
        } else {
            // Other styles: button textures start at Y=224+ in controlPad
            highScoresRegion = e.a(
                    textures.controlPad,
                    0, 224, 112, 56, 2, 1);
            profilesRegion = e.a(
                    textures.controlPad,
                    0, 280, 112, 56, 2, 1);
            aboutRegion = e.a(
                    textures.controlPad,
                    0, 336, 112, 56, 2, 1);
            soundRegion = e.a(
                    textures.controlPad,
                    0, 392, 112, 56, 2, 1);
        }

        // Two buttons sit on the left at x 15 and 85, and two on the right at 1157 and 1227, all
        // at y 15.
        highScoresButton = new HighScoresButton(this,
                15, 15, highScoresRegion, activity.M());
        profilesButton = new ProfilesButton(this,
                85, 15, profilesRegion, activity.M());
        aboutButton = new AboutButton(this,
                1157, 15, aboutRegion, activity.M());
        soundButton = new SoundButton(this,
                1227, 15, soundRegion, activity.M());

        // Set the initial visual state of the sound toggle button to reflect the current sound setting
        if (GameConfig.soundAllEnabled) {
            // b(0) when sound is on and b(1) when off, the same mapping as in showControls.
            soundButton.b(0);
        } else {
            soundButton.b(1);
        }

        scene.b(highScoresButton);
        scene.b(profilesButton);
        scene.b(aboutButton);
        scene.b(soundButton);

        mainScene.a(highScoresButton);
        mainScene.a(profilesButton);
        mainScene.a(aboutButton);
        mainScene.a(soundButton);
    }

    /**
     * Disposes all four buttons.
     */
    public void disposeScene() {
        // highScoresButton acts as the disposed flag. All four buttons are created and nulled
        // together, so a second call does nothing.
        if (highScoresButton != null) {
            engine.d().lock();
            scene.u();
            // Deregister all four buttons from the engine.
            mainScene.b(highScoresButton);
            mainScene.b(profilesButton);
            mainScene.b(aboutButton);
            mainScene.b(soundButton);
            highScoresButton.E();
            profilesButton.E();
            aboutButton.E();
            soundButton.E();
            highScoresButton = null;
            profilesButton = null;
            aboutButton = null;
            soundButton = null;
            engine.d().unlock();
        }
    }

    /**
     * Shows the buttons and registers them as touch targets.
     */
    public void showControls() {
        // Guard: only show if buttons are currently hidden (scene.g() == false indicates invisible)
        if (!scene.g()) {
            scene.a(true);
            // The scene.g() guard keeps repeated calls from adding the buttons to mainScene again.
            mainScene.a(highScoresButton);
            mainScene.a(profilesButton);
            mainScene.a(aboutButton);
            mainScene.a(soundButton);
            // Update the sound button state to reflect the current sound setting when showing the controls again
            if (GameConfig.soundAllEnabled) {
                // The sound setting is re-read each time the controls return.
                soundButton.b(0);
            } else {
                soundButton.b(1);
            }
        }
    }

    /**
     * Hides all buttons and deregisters them from touch handling.
     */
    public void hideControls() {
        // Guard: only hide if buttons are currently visible
        if (scene.g()) {
            scene.a(false);
            // Removal here is undone by the additions in showControls.
            mainScene.b(highScoresButton);
            mainScene.b(profilesButton);
            mainScene.b(aboutButton);
            mainScene.b(soundButton);
        }
    }
}
