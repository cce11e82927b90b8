/*
 * Downloads a PlayerCard's avatar off the UI thread, then swaps the card's placeholder sprite for
 * it. doInBackground repeats card.downloadAvatar until it yields a bitmap, which
 * createAvatarTexture turns into avatarRegion. onPostExecute then rebuilds avatarSprite from that
 * region, fits it to the frame and re-attaches the badge. The Integer result carries nothing; it
 * is always 100.
 */
package com.garvobex.tanks.playtank.battle;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class AvatarLoadTask extends AsyncTask {
	AvatarLoadTask(PlayerCard card) {
		this.card = card;
	}

	final PlayerCard card;

	protected Integer loadAvatar(String... params) {
		Integer result = Integer.valueOf(100);
		Bitmap bitmap = null;
		// keep trying until an avatar has been downloaded or the task is cancelled
		while (bitmap == null) {
			try {
				if (isCancelled()) {
					return result;
				}
				bitmap = this.card.downloadAvatar();
				if (bitmap != null) {
					this.card.createAvatarTexture(bitmap);
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 执行完成返回值，返回到成功的地方，执行的方法
	 * @param result
	 */
	protected void applyAvatar(Integer result) {
		// avatarRegion stays null if no download succeeded or release ran, so the loading sprite
		// is left in place.
		if ((!isCancelled()) && (this.card.avatarRegion != null)) {
			this.card.frame.u();

			this.card.avatarSprite.E();
			this.card.avatarSprite = null;

			this.card.avatarSprite = new org.andengine.c.f.e(0.0F, 0.0F, this.card.avatarRegion,
					this.card.game.activity.M());
			
			float w = this.card.avatarSprite.c();
			float h = this.card.avatarSprite.d();
			// Both ratios are computed and the smaller goes to f. For example, w=184 and h=92 give
			// 0.5 and 1.0, so 0.5 is used, and the position 46 - w/2, 46 - h/2 works out to -46,
			// 0.
			float ws = 92.0F / w;
			float hs = 92.0F / h;

			this.card.avatarSprite.c(46.0F - w / 2.0F, 46.0F - h / 2.0F);


			this.card.avatarSprite.f(ws > hs ? hs : ws);

			this.card.frame.b(this.card.avatarSprite);
			// The badge is appended again after the new avatar sprite, because the old sprite was
			// removed by frame.u().
			if (this.card.badgeSprite != null)
				this.card.frame.b(this.card.badgeSprite);
		}
	}

	protected void reportProgress(Integer[] progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadAvatar((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyAvatar((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] progress) {
		reportProgress((Integer[]) progress);
	}
}
