/*
 * Back button of the Bluetooth screen. A release inside its bounds plays the click sound when
 * enabled and calls connection.cancel().
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CancelLinkButton extends a_2
{
	final LobbyScene owner;

	CancelLinkButton(LobbyScene scene, float f, float f1, org.andengine.opengl.c.c.c itextureregion, org.andengine.opengl.d.e vertexbufferobjectmanager)
	{
		super(f, f1, itextureregion, vertexbufferobjectmanager);
		owner = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 motionevent, float f, float f1)
	{
		switch (motionevent.e())
		{
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			b(1);
			break;

		case MotionEvent.ACTION_UP:
			b(0);
			// Skipped when the connection is null or isBusy() is true, so cancel() is never
			// reached during a busy link.
			if (f >= 0.0F && f <= c() && f1 >= 0.0F && f1 <= d() && owner.activity.connection != null && !owner.activity.connection.isBusy())
			{
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.play();
				owner.activity.connection.cancel();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (f < 0.0F || f > c() || f1 < 0.0F || f1 > d())
				b(0);
			break;
		}
		return true;
	}
}
