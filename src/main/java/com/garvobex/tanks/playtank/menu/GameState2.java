package com.garvobex.tanks.playtank.menu;

public enum GameState2 {
    Open,
    Running,
    Paused,
    GameOver,
    Win
}
