/*
 * Builds one leaderboard row as engine entities and fills in its avatar asynchronously. The
 * constructor lays out a background, a frame holding a loading sprite with a SpinModifier, the
 * rank-and-name text and the score, then posts StartAvatarTaskRunnable. AvatarLoadTask, held in
 * loadTask, calls downloadAvatar and createAvatarTexture and later replaces avatarSprite. release
 * cancels that task, disposes the entities and texture, and nulls the fields.
 */
package com.garvobex.tanks.playtank.battle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.menu.LeaderboardScene;

import java.io.InputStream;
import java.net.URL;

import org.andengine.c.g.b_2;
import org.andengine.f.d.a;

public class PlayerCard {

	LeaderboardScene game;
	/**
	 * 第几名
	 */
	private int index;
	private LeaderboardEntry entry;

	private org.andengine.opengl.c.a.a.a_2 avatarTexture;
	
	org.andengine.c.c.b frame;
	public org.andengine.c.f.e background;
	org.andengine.c.f.e avatarSprite, badgeSprite;
	private b_2 nameText, scoreText;
	/**
	 * Written by createAvatarTexture on the background thread and read by
	 * AvatarLoadTask.applyAvatar. It is null until a download succeeds and again after release.
	 */
	org.andengine.opengl.c.c.b avatarRegion;
	AvatarLoadTask loadTask;

	/**
	 * 构造函数
	 */
	public PlayerCard(LeaderboardScene game, LeaderboardEntry entry, int index) {
		this.game = game;
		this.entry = entry;
		this.index = index;
		buildCard();
	}
	/**
	 * 根据Bitmap 创建 Texture
	 * @param bitmap
	 */
	final void createAvatarTexture(Bitmap bitmap) {
		// The texture and the atlas source are sized exactly to the bitmap, and AvatarBitmapDrawer
		// supplies that bitmap as the region's pixels.
		this.avatarTexture = new org.andengine.opengl.c.a.a.a_2(this.game.activity.N(),
				bitmap.getWidth(), bitmap.getHeight(), org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.a.b bitmapTextureAtlas = new org.andengine.opengl.c.a.a.a.b(
				bitmap.getWidth(), bitmap.getHeight());

		AvatarBitmapDrawer bitmapDrawer = new AvatarBitmapDrawer(this, bitmapTextureAtlas, bitmap);

		this.avatarRegion = org.andengine.opengl.c.a.a.b.a(this.avatarTexture, bitmapDrawer, 0, 0);
		this.avatarTexture.f();
	}
	/**
	 * 画UI界面
	 */
	private void buildCard() {
		// Rows stack by index, 121 apart: index 0 sits at y=20, 1 at 141, 2 at 262.
		this.background = new org.andengine.c.f.e(0.0F, this.index * 121 + 20, org.andengine.opengl.c.c.e.a(
				this.game.textures.leaderboardAtlas, 0, 0, 610, 116),
				this.game.activity.M());

		this.frame = new org.andengine.c.c.b(28.0F, 8.0F, 92.0F, 92.0F,
				this.game.activity.M());
		this.frame.h(0.0F);
		this.avatarSprite = new org.andengine.c.f.e(-16.0F,
				-16.0F,
				this.game.textures.loadingRegion, this.game.activity.M());

		this.avatarSprite.f(0.5F);
		
		SpinModifier sp = new SpinModifier(this,
				1.0F, 0.0F, 360.0F);
		sp.a(false);
		this.avatarSprite.a(sp);
		

		this.nameText = new b_2(140.0F, 10.0F, this.game.textures.nameFont,
				new StringBuilder(String.valueOf(this.entry.getRank() + 1)).append(
						". ").append(this.entry.getName()).toString(), this.game.activity
						.M());

		this.scoreText = new b_2(140.0F, 50.0F, this.game.textures.digitFont,
				String.valueOf(this.entry.getScore()), this.game.activity.M());
		// shorten the name until it fits the card
		for (int j = 6; this.nameText.c() > 440.0F; j++) {
			// Each pass cuts one more character, starting at 6, and appends "...", until
			// nameText.c() is at most 440. For example, a 20-character name first becomes its
			// first 14 characters plus "...".
			this.nameText.a(new StringBuilder(String.valueOf(this.entry.getRank() + 1)).append(
					". ")
					.append(this.entry
							.getName()
							.substring(
									0,
									this.entry.getName().length()
											- j)).append("...").toString());
		}
		// Thanks to short-circuiting, the profile lookup (keyed on the upper-cased playerName)
		// runs only for rank 3 and beyond. Those rows get a.b_3, unless the id matches the
		// profile's owner; the player's own row and the top three take the three-float setting.
		if ((this.entry.getRank() >= 3)
				&& (!this.entry.getFacebookId()
						.equalsIgnoreCase(
								GameConfig.profiles.get(GameConfig.playerName
										.toUpperCase())
										.getOwnerId()))) {
			this.nameText.a(a.b_3);
		} else {
			this.nameText.a(0.7373F, 0.0863F, 0.0F);

			if (this.entry.getRank() < 3) {
				// Badges sit side by side in the atlas at y=232, each 37 wide: rank 0 at x=256, 1
				// at 293, 2 at 330.
				this.badgeSprite = new org.andengine.c.f.e(54.0F,
						61.0F, org.andengine.opengl.c.c.e.a(
								this.game.textures.leaderboardAtlas, 256 + 37 * this.entry.getRank(), 232, 37, 30),
								this.game.activity.M());
			}

		}

		this.scoreText.a(0.9686F, 0.6823F, 0.0F);

		this.frame.b(this.avatarSprite);
		if (this.badgeSprite != null) {
			this.frame.b(this.badgeSprite);
		}
		this.background.b(this.frame);
		this.background.b(this.nameText);
		this.background.b(this.scoreText);

		// runOnUiThread runs the runnable at once when already on the UI thread and queues it
		// otherwise.
		this.game.activity.runOnUiThread(new StartAvatarTaskRunnable(this));
	}

	final Bitmap downloadAvatar() {
		Bitmap result = null;
		// The URL is the url_avatar resource, then the entry id, then "/picture?type=normal". Any
		// failure prints a stack trace and returns null, and AvatarLoadTask then tries again.
		String url = this.game.activity.getResources().getString(R.string.url_avatar)
				+ this.entry.getFacebookId() + "/picture?type=normal";
		try (InputStream is = (InputStream) new URL(url).getContent()) {
			result = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * cancel(true) may interrupt a running download. avatarTexture is released and cleared, along
	 * with avatarRegion, only if createAvatarTexture ran.
	 */
	public void release() {
		if (this.loadTask != null) {
			if (!this.loadTask.isCancelled()) {
				this.loadTask.cancel(true);
			}
			this.loadTask = null;
		}

		this.background.E();
		this.avatarSprite.E();
		if (this.badgeSprite != null) {
			this.badgeSprite.E();
			this.badgeSprite = null;
		}
		this.frame.E();
		this.nameText.E();
		this.scoreText.E();

		this.background = null;
		this.avatarSprite = null;
		this.frame = null;
		this.nameText = null;
		this.scoreText = null;
		if (this.avatarTexture != null) {
			this.avatarTexture.l();
			this.avatarTexture = null;
			this.avatarRegion = null;
		}
	}
}
