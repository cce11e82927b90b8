package com.garvobex.tanks.playtank.menu;

// The one state of a battle scene
public enum GameState {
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
	 * Moving any constant changes its ordinal() and its place in values().
	 */
	Help,
	/**
	 * The player has been defeated.
	 */
	GameOver,
	/**
	 * The player won the level!
	 */
	Win
}
