package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.menu.GameTextures;
import com.garvobex.tanks.playtank.menu.SoundManager;

import org.andengine.c.c_2;

public abstract class GameScene {

	public TankSingleActivity activity;
	public org.andengine.c.d.e engine;
	public c_2 scene;
	public org.andengine.b.a_2 camera;
	public SoundManager hud;
	public GameTextures textures;

	public GameScene(c_2 scene, org.andengine.b.a_2 camera, TankSingleActivity activity) {
		this.activity = activity;
		engine = activity.mainScene;
		this.scene = scene;
		this.camera = camera;
		hud = activity.soundManager;
		textures = activity.gameTextures;
	}

	// Detaches and disposes an entity; always returns null so callers can clear their reference
	public c_2 removeEntity(c_2 layer, c_2 child) {
		if (layer != null && child != null) {
			engine.d().lock();
			layer.c(child);
			child.E();
			engine.d().unlock();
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
