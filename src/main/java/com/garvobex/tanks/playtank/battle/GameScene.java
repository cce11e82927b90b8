package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.menu.GameTextures2;
import com.garvobex.tanks.playtank.menu.SoundManager;

import org.andengine.c.c_2;

public abstract class GameScene {

	public TankSingleActivity activity;
	public org.andengine.c.d.e engine;
	public c_2 scene;
	public org.andengine.b.a_2 camera;
	public SoundManager hud;
	public GameTextures2 textures;

	public GameScene(c_2 scene, org.andengine.b.a_2 camera, TankSingleActivity activity) {
		this.activity = activity;
		engine = activity.mainScene;
		this.scene = scene;
		this.camera = camera;
		hud = activity.soundManager;
		textures = activity.gameTextures;
	}

}
