package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.menu.LevelSelectScene;

import org.andengine.c.g.b_2;

/**
 * One player of the campaign ranking in LevelSelectScene's side panels: the player's own entry in the left panel,
 * or one of three slots of the right panel (the panels' sibling of battle/PlayerCard). The avatar is the placeholder
 * picture: no address outside this machine is fetched.
 */
public class FriendAvatar {

	private LevelSelectScene game;
	private CampaignEntry entry;
	// the slot in the right panel; -1 for the player's own entry
	private int index;

	public org.andengine.c.c.b entity;
	private org.andengine.c.f.e avatarSprite;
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

	private void buildEntry() {
		float width = index < 0 ? 150 : 166;
		entity = new org.andengine.c.c.b(index < 0 ? 0 : index * 167, 0, width, 150, game.activity.M());
		entity.h(0.0F);

		avatarSprite = new org.andengine.c.f.e(width / 2 - 32, 16, game.textures.loadingRegion, game.activity.M());
		avatarSprite.f(0.5F);
		entity.b(avatarSprite);

		String name = index < 0 ? entry.getName() : (entry.getRank() + 1) + ". " + entry.getName();
		nameText = new b_2(0, 92, game.textures.countFont, name, game.activity.M());
		// shorten the name until it fits the slot
		for (int j = 1; nameText.c() > width - 8 && j < name.length(); j++) {
			nameText.a(name.substring(0, name.length() - j) + "...");
		}
		nameText.b(width / 2 - nameText.c() / 2);
		entity.b(nameText);

		if (index >= 0) {
			scoreText = new b_2(0, 122, game.textures.countFont, String.valueOf(entry.getScore()), game.activity.M());
			scoreText.b(width / 2 - scoreText.c() / 2);
			scoreText.a(0.9686F, 0.6823F, 0.0F);
			entity.b(scoreText);
		}
	}

	public void release() {
		avatarSprite.E();
		nameText.E();
		if (scoreText != null) {
			scoreText.E();
			scoreText = null;
		}
		entity.E();
		entity = null;
		avatarSprite = null;
		nameText = null;
	}
}
