package com.garvobex.tanks.playtank.menu;

/**
 * All potential states of the game.
 */
final class GameState3 { // GameState under the name SinglePlayerBattleScene and its helpers use
	/**
	 * The level is open but not yet running.
	 */
	static final GameState Open = GameState.Open;
	/**
	 * The player is actively playing the game.
	 */
	static final GameState Running = GameState.Running;
	/**
	 * The player paused the game.
	 */
	static final GameState Paused = GameState.Paused;
	/**
	 * The player has been defeated.
	 */
	static final GameState GameOver = GameState.GameOver;
	/**
	 * The player won the level!
	 */
	static final GameState Win = GameState.Win;
}
