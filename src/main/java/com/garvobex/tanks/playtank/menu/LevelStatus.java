package com.garvobex.tanks.playtank.menu;

// GameState under the name the two-player battle's lane and entity updaters use
final class LevelStatus {
	static final GameState Running = GameState.Running;
}
