/*
 * Fetches the vote banner for a GameScene and owns the entities and texture made from it. The
 * constructor starts a BannerLoadTask at once, which calls downloadBanner and createTexture in the
 * background and then fills bannerSprite and label. release cancels the task and disposes
 * whichever of those exist.
 */
package com.garvobex.tanks.playtank.battle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.andengine.c.g.b_2;

public class VoteBannerLoader {

	GameScene scene;
	/**
	 * 图片
	 */
	public org.andengine.c.f.e bannerSprite;
	public b_2 label;
	org.andengine.opengl.c.c.b region;
	private org.andengine.opengl.c.a.a.a_2 texture;
	private BannerLoadTask loadTask;

	public VoteBannerLoader(GameScene gameScene) {
		this.scene = gameScene;
		startLoading();
	}
	/**
	 * 创建图片text
	 * @param bitmap
	 */
	final void createTexture(Bitmap bitmap) {
		// Uses the same texture-from-bitmap steps as PlayerCard.createAvatarTexture, but keeps the
		// result in region for BannerLoadTask.applyBanner.
		texture = new org.andengine.opengl.c.a.a.a_2(scene.activity.N(),
				bitmap.getWidth(), bitmap.getHeight(), org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.a.b bitmapTextureAtlas = new org.andengine.opengl.c.a.a.a.b(
				bitmap.getWidth(), bitmap.getHeight());

		BannerBitmapDrawer bitmapDrawer = new BannerBitmapDrawer(this,
				bitmapTextureAtlas, bitmap);

		region = org.andengine.opengl.c.a.a.b.a(texture,
				bitmapDrawer, 0, 0);

		texture.f();
	}

	final Bitmap downloadBanner() throws IOException {
		Bitmap result = null;
		// The banner URL is the second '^'-separated field of serverInfo[3]. Errors propagate to
		// BannerLoadTask, which catches them, and no retry follows.
		String url = (GameConfig.serverInfo[3].split("\\^"))[1];
		try (InputStream is = (InputStream) new URL(url).getContent()) {
			result = BitmapFactory.decodeStream(is);
		}
		return result;
	}

	public void startLoading() {
		loadTask = new BannerLoadTask(this);
		loadTask.execute(new String[] { "Loading" });
	}

	/**
	 * 释放Banner资源
	 */
	public void release() {
		if (loadTask != null) {
			if (!loadTask.isCancelled()) {
				loadTask.cancel(true);
			}
			loadTask = null;
		}
		// Each resource is checked separately, because cancellation can come before any of them
		// was created.
		if (bannerSprite != null) {
			bannerSprite.E();
			bannerSprite = null;

		}
		if (label != null) {
			label.E();
			label = null;
		}
		if (texture != null) {
			texture.l();
			texture = null;
		}
	}

}
