package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.b.a_2;
import org.andengine.c.c_2;

public class BackgroundScene extends GameScene {

    /** The AndEngine entity representing the menu background. */
    private org.andengine.c.f.e background;

    /**
     * Constructs the BackgroundScene, creates background entity, adds to scene.
     */
    public BackgroundScene(c_2 scene, a_2 engine,
                           TankSingleActivity activity) {
        super(scene, engine, activity);
        // initScene reads textures, activity and scene, so the super call must have set them
        // before this line.
        initScene();
    }

    /**
     * Creates the background entity by looking up the correct
     * TextureRegion based on styleGame. The background texture holds two
     * backgrounds: the top half for style 0 and the bottom half for any
     * other style.
     */
    public void initScene() {
        // Only styleGame 0 takes the top band; any other value, including an unknown one, takes
        // the bottom band. Both bands are 1298x738, so the texture must be at least 1298x1476 (738
        // + 738).
        if (GameConfig.styleGame == 0) {
            // Style 0: use the top half of the background texture (0,0 → 1298x738)
            background = new org.andengine.c.f.e(
                    0.0f,
                    0.0f,
                    org.andengine.opengl.c.c.e.a(
                            textures.backgroundTexture, 0, 0, 1298, 738),
                    activity.M());
        } else {
            // Other styles: use the bottom half of the background texture (0,738 → 1298x738)
            background = new org.andengine.c.f.e(
                    0.0f,
                    0.0f,
                    org.andengine.opengl.c.c.e.a(
                            textures.backgroundTexture, 0, 738, 1298, 738),
                    activity.M());
        }
        scene.b(background);
        if (GameConfig.snowEnabled) {
            // snow falls over the whole screen: ten flakes a second, each for eight seconds
            org.andengine.c.b.e snow = new org.andengine.c.b.e(new org.andengine.c.b.a.d(649, 369, 750), 10, 10, 80, textures.flakeRegion, activity.M());
            snow.a(8, null, null);
            snow.b(0, 60);
            scene.b(snow);
        }
    }

    /**
     * Disposes of the background entity.
     */
    public void disposeScene() {
        // The null check makes repeated calls harmless: once background is cleared, later calls do
        // nothing.
        if (background != null) {
            // Keep every teardown step between lock and unlock so it runs as one guarded block.
            engine.d().lock();
            // Detach everything from the scene layer.
            scene.u();
            // Dispose the background entity.
            background.E();
            background = null;
            engine.d().unlock();
        }
    }

}
