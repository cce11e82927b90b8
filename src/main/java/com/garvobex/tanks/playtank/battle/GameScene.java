/*
 * Base for screens that share the activity's engine, scenes, sound manager and textures. The
 * constructor copies these from the TankSingleActivity, and subclasses fill in initScene and
 * disposeScene. onBack unloads the current scene, sets nextScene to 1 and loads again.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.menu.GameTextures;
import com.garvobex.tanks.playtank.menu.SoundManager;

import org.andengine.c.c_2;

public abstract class GameScene {

	public TankSingleActivity activity;
	public org.andengine.c.d.e mainScene;
	public c_2 scene;
	public org.andengine.b.a_2 engine;
	public SoundManager hud;
	public GameTextures textures;

	public GameScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
		this.activity = activity;
		mainScene = activity.mainScene;
		this.scene = scene;
		this.engine = engine;
		hud = activity.soundManager;
		textures = activity.gameTextures;
	}

	// Detaches and disposes an entity; always returns null so callers can clear their reference
	public c_2 removeEntity(c_2 layer, c_2 child) {
		// If either argument is null, the whole step is skipped, including the lock. Detach and E
		// run while the lock from mainScene.d() is held.
		if (layer != null && child != null) {
			mainScene.d().lock();
			layer.c(child);
			child.E();
			mainScene.d().unlock();
		}
		return null;
	}

	public void initScene() {}

	public void disposeScene() {}

	public void onBack() {
		activity.unloadScene();
		activity.nextScene = 1;
		activity.loadScene();
	}
}
