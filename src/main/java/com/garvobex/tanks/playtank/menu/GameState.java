package com.garvobex.tanks.playtank.menu;

enum GameState {
	Open,
	Running,
	Paused,
	Help,
	GameOver,
	Win
}
