package com.garvobex.tanks.playtank.hud;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.menu.LevelSelectScene;

import org.andengine.c.g.b_2;

import java.io.InputStream;
import java.net.URL;

/**
 * One player of the campaign ranking in LevelSelectScene's side panels: the player's own entry in the left panel,
 * or one of three slots of the right panel (the panels' sibling of battle/PlayerCard). The placeholder picture shows
 * until the player's avatar has been fetched from url_avatar.
 */
public class FriendAvatar {

	private LevelSelectScene game;
	private CampaignEntry entry;
	// the slot in the right panel; -1 for the player's own entry
	private int index;

	public org.andengine.c.c.b entity;
	private org.andengine.c.f.e avatarSprite;
	private org.andengine.opengl.c.a.a.a_2 avatarTexture;
	private b_2 nameText, scoreText;

	public FriendAvatar(LevelSelectScene game, CampaignEntry entry, int index) {
		this.game = game;
		this.entry = entry;
		this.index = index;
		buildEntry();
	}

	public FriendAvatar(LevelSelectScene game, CampaignEntry entry) {
		this(game, entry, -1);
	}

	/**
	 * The own entry is 150 wide at x 0. Slots are 166 wide, placed every 167, so slot 2 sits at x
	 * 334 and a 1 pixel gap separates slots.
	 */
	private void buildEntry() {
		float width = index < 0 ? 150 : 166;
		entity = new org.andengine.c.c.b(index < 0 ? 0 : index * 167, 0, width, 150, game.activity.M());
		entity.h(0.0F);

		avatarSprite = new org.andengine.c.f.e(width / 2 - 32, 16, game.textures.loadingRegion, game.activity.M());
		avatarSprite.f(0.5F);
		entity.b(avatarSprite);

		// Ranks count from 0, so rank 0 shows as "1. " before the name. The own entry shows the
		// bare name.
		String name = index < 0 ? entry.getName() : (entry.getRank() + 1) + ". " + entry.getName();
		nameText = new b_2(0, 92, game.textures.countFont, name, game.activity.M());
		// shorten the name until it fits the slot
		for (int j = 1; nameText.c() > width - 8 && j < name.length(); j++) {
			nameText.a(name.substring(0, name.length() - j) + "...");
		}
		nameText.b(width / 2 - nameText.c() / 2);
		entity.b(nameText);

		// Only the right panel's slots show a score. For the own entry scoreText stays null, which
		// release() allows for.
		if (index >= 0) {
			scoreText = new b_2(0, 122, game.textures.countFont, String.valueOf(entry.getScore()), game.activity.M());
			scoreText.b(width / 2 - scoreText.c() / 2);
			scoreText.a(0.9686F, 0.6823F, 0.0F);
			entity.b(scoreText);
		}
		// The avatar is fetched on its own thread. The placeholder stays until the swap runs on
		// the update thread.
		new Thread(new Runnable() {
			public void run() {
				loadAvatar();
			}
		}).start();
	}

	private void loadAvatar() {
		try (InputStream in = (InputStream) new URL(game.activity.getResources().getString(R.string.url_avatar)
				+ entry.getFacebookId() + "/picture?type=normal").getContent()) {
			// BitmapFactory returns null for data it cannot decode. getWidth then throws, and the
			// catch below keeps the placeholder.
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			// Kept in a field so release() can let go of the texture.
			org.andengine.opengl.c.a.a.a_2 texture = avatarTexture = new org.andengine.opengl.c.a.a.a_2(game.activity.N(), bitmap.getWidth(), bitmap.getHeight(), org.andengine.opengl.c.f.b);
			final org.andengine.opengl.c.c.d region = org.andengine.opengl.c.a.a.b.a(texture, new org.andengine.opengl.c.a.a.a.a.a(new org.andengine.opengl.c.a.a.a.b(bitmap.getWidth(), bitmap.getHeight())) {
				protected void a(Canvas canvas) {
					canvas.drawBitmap(bitmap, 0, 0, null);
				}
			}, 0, 0);
			texture.f();
			game.activity.runOnUpdateThread(new Runnable() {
				public void run() {
					// release() may have run while the picture was loading. Then entity is null
					// and nothing is swapped in.
					if (entity == null) {
						return;
					}
					// the avatar takes the placeholder's place, 64 pixels wide
					entity.c(avatarSprite);
					avatarSprite.E();
					avatarSprite = new org.andengine.c.f.e(entity.c() / 2 - region.b() / 2, 48 - region.c() / 2, region, game.activity.M());
					// The scale is 64f / region.b(), so a b() of 128 gives 0.5.
					avatarSprite.f(64f / region.b());
					entity.b(avatarSprite);
				}
			});
		} catch (Exception e) {
			// no avatar: the placeholder stays
		}
	}

	/**
	 * Safe to call before the avatar arrives: avatarTexture stays null until loadAvatar has
	 * created it.
	 */
	public void release() {
		avatarSprite.E();
		nameText.E();
		if (scoreText != null) {
			scoreText.E();
			scoreText = null;
		}
		entity.E();
		// Cleared so a swap still pending on the update thread sees null and stops.
		entity = null;
		avatarSprite = null;
		nameText = null;
		if (avatarTexture != null) {
			avatarTexture.l();
			avatarTexture = null;
		}
	}
}
