/*
 * Paints a held bitmap at the canvas's top-left corner, unscaled, and keeps a reference to the
 * VoteBannerLoader that built it.
 */
package com.garvobex.tanks.playtank.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.andengine.opengl.c.a.a.a.a.a;

class BannerBitmapDrawer extends a {
	BannerBitmapDrawer(VoteBannerLoader owner, org.andengine.opengl.c.a.a.a.d source, Bitmap bitmap) {
		super(source);
		this.owner = owner;
		this.bitmap = bitmap;
	}

	private final Bitmap bitmap;

	final VoteBannerLoader owner;

	@Override
	protected void a(Canvas canvas) {
		// Passing no paint draws with default settings.
		canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);

		this.d.setColorFilter(null);
	}
}
