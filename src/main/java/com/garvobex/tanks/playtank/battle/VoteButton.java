/*
 * Banner sprite that handles touches: a release inside its bounds plays the click sound when sound
 * is enabled, then opens the vote URL through the activity.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;

class VoteButton extends org.andengine.c.f.e {
	VoteButton(BannerLoadTask task, float x, float y,
			org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion,
				vertexBufferObjectManager);
		this.owner = task;
	}

	final BannerLoadTask owner;

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent,
			final float touchX, final float touchY) {
		switch (touchEvent.e()) {
		case org.andengine.input.a.a_2.ACTION_MOVE:
			// Moves are acted on only when touchX lies within 0..c() and touchY is not negative.
			if (!(touchX < 0.0F) && !(touchX > c()) && !(touchY < 0.0F)) {
				d();
			}
			break;
		case org.andengine.input.a.a_2.ACTION_UP:
			// A release outside 0..c() by 0..d() is consumed without opening anything.
			if ((touchX < 0.0F) || (touchX > c())
					|| (touchY < 0.0F) || (touchY > d()))
				return true;
			if (GameConfig.soundAllEnabled)
				this.owner.owner.scene.hud.clickSound.d();

			String myUrl = this.owner.owner.scene.activity
					.getResources().getString(R.string.url_vote_game);
			// The target is the first '^'-separated field of serverInfo[3]. The url_vote_game
			// comparison can only swap in a copy of the same URL that differs in letter case.
			String url = GameConfig.serverInfo[3].split("\\^")[0];
			if (myUrl.equalsIgnoreCase(url)) {
				url = myUrl;
			}
			this.owner.owner.scene.activity.openUrl(url);
		}
		return true;
	}
}
