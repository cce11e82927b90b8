package com.garvobex.tanks.playtank.menu;

public final class GameState2 { // GameState under the name the BattleScene helpers use
    public static final GameState Open = GameState.Open;
    public static final GameState Running = GameState.Running;
    public static final GameState Paused = GameState.Paused;
    public static final GameState GameOver = GameState.GameOver;
    public static final GameState Win = GameState.Win;
}
