package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import org.andengine.c.f.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

class ExitButton extends a_2 {

	final SinglePlayerBattleScene game;

	ExitButton(SinglePlayerBattleScene game, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.game = game;
	}
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float X, float Y) {
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			// Button down visual
			this.b(1);
			break;
		case MotionEvent.ACTION_UP:
			this.b(0);// Botón suelto
			if (X >= 0 && X <= this.c() && Y >= 0 && Y <= this.d()) {// Nos aseguramos que el evento ocurrió sobre el area del botón
				if(GameConfig.soundAllEnabled) game.hud.clickSound.d();
				game.activity.unloadScene();// Eliminar los recursos gráficos cargados
				game.activity.nextScene = 7;// Definir a que pantalla vamos		
				game.activity.loadScene();// Cambiar de pantalla
			}
			break;
		// Dragging off the button only clears the pressed look; a release outside its bounds
		// afterwards does nothing.
		case MotionEvent.ACTION_MOVE:
			if(X<0 || X>this.c() || Y<0 || Y>this.d()){
				this.b(0);
			}
			break;
		default:
			break;
		}
		// Every touch event is reported as handled, even ones that end outside the button.
		return true;
	}

}
