/*
 * Downloads the vote banner in the background, then builds a VoteButton and a caption from it on
 * the UI thread and attaches both to the owner's scene. loadBanner makes a single attempt, and a
 * success becomes owner.region through createTexture. applyBanner reads that region, so nothing is
 * shown when the download failed, returned null or was cancelled. Exceptions in either phase are
 * swallowed.
 */
package com.garvobex.tanks.playtank.battle;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.andengine.c.g.b_2;

class BannerLoadTask extends AsyncTask {
	BannerLoadTask(VoteBannerLoader owner) {
		this.owner = owner;
	}

	final VoteBannerLoader owner;

	protected Integer loadBanner(String... params) {
		Integer result = Integer.valueOf(100);
		try {
			Bitmap bitmap = null;
			// The loop body runs at most once. It breaks after one download attempt, or returns at
			// once if the task is cancelled.
			while (true) {
				if ((!isCancelled())) {
					bitmap = this.owner.downloadBanner();
					if (bitmap != null) {
						this.owner.createTexture(bitmap);
					}
					break;
				}
				return result;
			}
		} catch (Exception e) {
		}
		return result;
	}

	protected void applyBanner(Integer result) {
		if (!isCancelled())
			try {
				if (this.owner.region != null) {
					this.owner.bannerSprite = new VoteButton(this, 0.0F, 0.0F,
							this.owner.region, this.owner.scene.activity.M());

					float w = this.owner.bannerSprite.c();
					float h = this.owner.bannerSprite.d();
					float ws = 72.0F / w;
					float hs = 72.0F / h;

					this.owner.bannerSprite.c(76.0F - w / 2.0F, 674.0F - h / 2.0F);


					// This picks the smaller ratio. For example, w=144 and h=72 give ws=0.5 and
					// hs=1.0, so scale is 0.5.
					float scale = !(ws > hs) ? ws : hs;
					this.owner.bannerSprite.f(scale);

					// Two j steps whose arguments run from scale to scale - 0.1 and back, e.g. 0.5
					// to 0.4 to 0.5.
					org.andengine.c.a.k pulse = new BannerPulseSequence(this, new org.andengine.c.a.j(
							0.3F, scale, scale - 0.1F), new org.andengine.c.a.j(0.3F, scale - 0.1F,
									scale));

					pulse.a(false);
					this.owner.bannerSprite.a(pulse);
					try {
						// The caption text is the third '^'-separated field of serverInfo[3],
						// trimmed. If it fails, the inner catch drops only the caption, and the
						// banner below is still attached.
						this.owner.label = new b_2(0.0F, 0.0F,
								this.owner.scene.textures.textFont,
								GameConfig.serverInfo[3].split("\\^")[2].trim(), this.owner.scene.activity
												.M());

						this.owner.label.c(80.0F - this.owner.label.c() / 2.0F,
								640.0F - this.owner.label.d());
						this.owner.label.f(0.5F);

						org.andengine.c.a.k labelPulse = new TextPulseSequence(this, new org.andengine.c.a.j(0.3F, 0.5F,
								0.4F), new org.andengine.c.a.j(0.3F,
										0.4F, 0.5F));
						labelPulse.a(false);

						this.owner.label.a(labelPulse);
						this.owner.scene.scene
						.b(this.owner.label);
					} catch (Exception e) {
					}
					this.owner.scene.scene.b(this.owner.bannerSprite);
					this.owner.scene.mainScene
							.a((org.andengine.c.d.d) this.owner.bannerSprite);
				}
			} catch (Exception e) {
			}
	}

	protected void reportProgress(Integer[] progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadBanner((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyBanner((Integer) result);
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
