/*
 * Start button of the Bluetooth screen, shown after the link connects. The first valid tap sets
 * playerCount to 1 and sends "p2", so the peer takes playerCount 2. A tap while playerCount is
 * already 1 sends "start", marks the lobby started and slides the menu out.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class BluetoothStartButton extends a_2
{

	final LobbyScene owner;

	BluetoothStartButton(LobbyScene scene, float f, float f1, org.andengine.opengl.c.c.c itextureregion, org.andengine.opengl.d.e vertexbufferobjectmanager)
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
			f(1.05F);
			break;

		case MotionEvent.ACTION_UP:
			f(1.0F);
			// Besides the bounds check, nothing happens unless the link reports isConnected().
			if (f >= 0.0F && f <= c() && f1 >= 0.0F && f1 <= d() && owner.activity.connection.isConnected())
			{
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.play();
				if (owner.playerCount == 1)
				{
					// started must be set before slideOutMenu so that disposeBluetoothScreen keeps
					// the connection open for the game.
					owner.started = true;
					owner.activity.connection.send("start");
					owner.slideOutMenu();
				} else
				{
					owner.playerCount = 1;
					owner.activity.connection.send("p2");
					b(0);
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (f < 0.0F || f > c() || f1 < 0.0F || f1 > d())
				f(1.0F);
			break;
		}
		return true;
	}
}
