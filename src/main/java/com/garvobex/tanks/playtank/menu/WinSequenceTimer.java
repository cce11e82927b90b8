/*
 * Steps through the win display one tick at a time, counting the ticks in frame.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.a.j;

class WinSequenceTimer implements a {
	final GameScene game;
	private int frame;

	WinSequenceTimer(GameScene game) {
		this.game = game;
		frame = 0;
	}


	@Override
	public void a(b pTimerHandler) {
		frame++;

		// Star one always shows at tick 6. Stars two and three follow at ticks 11 and 16, only
		// when starsEarned reaches 2 and 3. Each spark gets a(false) five ticks after it is handed
		// to scene.b.
		if (frame == 6) {
			if (GameConfig.soundAllEnabled) game.hud.star1Sound.d();
			game.endStar1.b(1);
			game.endStar1.a(new j(0.75f, 1.5f, 1.0f));
			game.scene.b(game.endSpark1);
		} else if (frame == 11) {
			game.endSpark1.a(false);

			if (game.starsEarned >= 2) {
				if (GameConfig.soundAllEnabled) game.hud.star2Sound.d();

				game.endStar2.b(1);
				game.endStar2.a(new j(0.75f, 1.5f, 1.0f));
				game.scene.b(game.endSpark2);
			}
		} else if (frame == 16) {
			game.endSpark2.a(false);

			if (game.starsEarned == 3) {
				if (GameConfig.soundAllEnabled) game.hud.star3Sound.d();

				game.endStar3.b(1);
				game.endStar3.a(new j(0.75f, 1.5f, 1.0f));
				game.scene.b(game.endSpark3);
			}
		}

		else if (frame == 21) {
			game.endSpark3.a(false);
			game.scene.b(game.bodyText);
		}

		else if (frame == 22) {
			// At tick 22, the continue button goes to scene.b and mainScene.a before
			// onSequenceFinished; later ticks do nothing.
			game.scene.b(game.continueButton);
			game.mainScene.a(game.continueButton);

			game.onSequenceFinished();
		}
	}
}
