package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.opengl.c.c.e;

public class MenuBarScene extends GameScene {

    /** Leftmost button; switches to scene 18. */
    private a_2 leftButton;
    /** Second button from the left; switches to scene 4. */
    private a_2 rightButton;
    /** Second button from the right; switches to scene 3. */
    private a_2 fireButton;
    /** Button to toggle the sound system on/off. */
    private a_2 soundButton;

    public MenuBarScene(c_2 camera, org.andengine.b.a_2 scene,
                           TankSingleActivity activity) {
        super(camera, scene, activity);
        initScene();
    }

    /**
     * Creates all four on-screen buttons and adds them to the scene.
     */
    public void initScene() {
        org.andengine.opengl.c.c.f leftRegion, rightRegion, fireRegion, soundRegion;

        if (GameConfig.styleGame == 0) {
            // Style 0: button textures start at Y=0 in controlPad
            leftRegion = e.a(
                    menu.controlPad,
                    0, 0, 112, 56, 2, 1);
            rightRegion = e.a(
                    menu.controlPad,
                    0, 56, 112, 56, 2, 1);
            fireRegion = e.a(
                    menu.controlPad,
                    0, 112, 112, 56, 2, 1);
            soundRegion = e.a(
                    menu.controlPad,
                    0, 168, 112, 56, 2, 1);
        } else {
            // Other styles: button textures start at Y=224+ in controlPad
            leftRegion = e.a(
                    menu.controlPad,
                    0, 224, 112, 56, 2, 1);
            rightRegion = e.a(
                    menu.controlPad,
                    0, 280, 112, 56, 2, 1);
            fireRegion = e.a(
                    menu.controlPad,
                    0, 336, 112, 56, 2, 1);
            soundRegion = e.a(
                    menu.controlPad,
                    0, 392, 112, 56, 2, 1);
        }

        leftButton = new LeftMoveButton(this,
                15, 15, leftRegion, activity.M());
        rightButton = new RightMoveButton(this,
                85, 15, rightRegion, activity.M());
        fireButton = new FireButton3(this,
                1157, 15, fireRegion, activity.M());
        soundButton = new SoundToggleButton2(this,
                1227, 15, soundRegion, activity.M());

        // Set the initial visual state of the sound toggle button to reflect the current sound setting
        if (GameConfig.soundAllEnabled) {
            soundButton.b(0);
        } else {
            soundButton.b(1);
        }

        scene.b(leftButton);
        scene.b(rightButton);
        scene.b(fireButton);
        scene.b(soundButton);

        engine.a((org.andengine.c.d.d) leftButton);
        engine.a((org.andengine.c.d.d) rightButton);
        engine.a((org.andengine.c.d.d) fireButton);
        engine.a((org.andengine.c.d.d) soundButton);
    }

    /**
     * Disposes all four buttons.
     */
    public void disposeScene() {
        if (leftButton != null) {
            camera.d().lock();
            scene.u();
            // Deregister all four buttons from the engine.
            engine.b((org.andengine.c.d.d) leftButton);
            engine.b((org.andengine.c.d.d) rightButton);
            engine.b((org.andengine.c.d.d) fireButton);
            engine.b((org.andengine.c.d.d) soundButton);
            leftButton.E();
            rightButton.E();
            fireButton.E();
            soundButton.E();
            leftButton = null;
            rightButton = null;
            fireButton = null;
            soundButton = null;
            camera.d().unlock();
        }
    }

    /**
     * Shows the buttons and registers them as touch targets.
     */
    public void showControls() {
        // Guard: only show if buttons are currently hidden (scene.g() == false indicates invisible)
        if (!scene.g()) {
            scene.a(true);
            engine.a((org.andengine.c.d.d) leftButton);
            engine.a((org.andengine.c.d.d) rightButton);
            engine.a((org.andengine.c.d.d) fireButton);
            engine.a((org.andengine.c.d.d) soundButton);
            // Update the sound button state to reflect the current sound setting when showing the controls again
            if (GameConfig.soundAllEnabled) {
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
            engine.b((org.andengine.c.d.d) leftButton);
            engine.b((org.andengine.c.d.d) rightButton);
            engine.b((org.andengine.c.d.d) fireButton);
            engine.b((org.andengine.c.d.d) soundButton);
        }
    }
}
