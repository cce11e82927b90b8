package com.garvobex.tanks.playtank.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 7: play stage 1 with the on-screen d-pad and fire button: drive to the base's brick wall, shoot through it, lose the base
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	@Test
	public void theTankStopsAtTheWallItsShellsBreakItAndTheLostBaseEndsTheGame() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 322).tap(649, 322).tap(649, 650);
		SinglePlayerBattleScene battle = (SinglePlayerBattleScene) game.activity.currentScene;
		battle.config.maxActiveEnemies = 0; // no enemy gets in the way
		game.run(3.6f);
		// d-pad right: the tank turns and drives until the brick left of the base (column 11) stops it
		game.touch(MotionEvent.ACTION_DOWN, 248, 590);
		game.run(1);
		game.touch(MotionEvent.ACTION_UP, 248, 590);
		// k() is the sprite's x, so this checks where the tank stopped along the row.
		float x = battle.playerTank.getSprite().k();
		// The upper bound works out to 11*28+360-56 = 612, so x must land in the six pixels above
		// 606.
		assertTrue(x > 606 && x <= 11 * 28 + 360 - 56);
		game.tap(1191, 611).run(1);
		assertEquals(14, battle.tileMap[24][11].getType()); // the left half is shot away
		game.tap(1191, 611).run(1);
		assertEquals(0, battle.tileMap[24][11].getType());
		assertEquals(GameState.Running, battle.state);
		game.tap(1191, 611).run(1.5f); // the next shell reaches the eagle
		assertEquals(GameState.GameOver, battle.state);
		assertTrue(game.texts().contains("Game over"));
	}
}
