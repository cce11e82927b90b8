package com.garvobex.tanks.playtank.menu;

/**
 * All potential states of the game.
 */
enum GameState3{
	/**
	 * The level is open but not yet running.
	 */
	Open,
	/**
	 * The player is actively playing the game.
	 */
	Running,
	/**
	 * The player paused the game.
	 */
	Paused,
	/**
	 * The player has been defeated.
	 */
	GameOver,
	/**
	 * The player won the level!
	 */
	Win;
}
