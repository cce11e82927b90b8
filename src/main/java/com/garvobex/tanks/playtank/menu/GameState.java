package com.garvobex.tanks.playtank.menu;

// The one state of a battle scene; GameState2, GameState3 and LevelStatus name the same values
public enum GameState {
	Open,
	Running,
	Paused,
	Help,
	GameOver,
	Win
}
