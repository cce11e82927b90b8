package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.a.j;

class IntroSequenceTimer implements a {
	final GameScene game;
	private int frame;

	IntroSequenceTimer(GameScene game) {
		this.game = game;
		frame = 0;
	}


	@Override
	public void a(b pTimerHandler) {
		frame++;

		if (frame == 6) {
			if (GameConfig.soundAllEnabled) game.hud.intro1.d();
			game.introBadge1.b(1);
			game.introBadge1.a(new j(0.75f, 1.5f, 1.0f));
			game.scene.b(game.introSprite1);
		} else if (frame == 11) {
			game.introSprite1.a(false);

			if (game.progressStage >= 2) {
				if (GameConfig.soundAllEnabled) game.hud.intro2.d();

				game.introBadge2.b(1);
				game.introBadge2.a(new j(0.75f, 1.5f, 1.0f));
				game.scene.b(game.introSprite2);
			}
		} else if (frame == 16) {
			game.introSprite2.a(false);

			if (game.progressStage == 3) {
				if (GameConfig.soundAllEnabled) game.hud.intro3.d();

				game.introBadge3.b(1);
				game.introBadge3.a(new j(0.75f, 1.5f, 1.0f));
				game.scene.b(game.introSprite3);
			}
		}

		else if (frame == 21) {
			game.introSprite3.a(false);
			game.scene.b(game.bodyText);
		}

		else if (frame == 22) {
			game.scene.b(game.introLabel);
			game.engine.a((org.andengine.c.d.d) game.introLabel);

			game.onSequenceFinished();
		}
	}
}
