package com.garvobex.tanks.playtank.menu;

/**
 * Delays the game over or win screen until elapsed reaches 1.0, counted in steps of 0.1 per call,
 * so about ten calls.
 */
class GameEndTimer implements org.andengine.b.b.c.a {

    final LevelScene owner;

    float elapsed = 0f;

    GameEndTimer(LevelScene owner) {
        this.owner = owner;
        elapsed = 0f;
    }

    public void a(final org.andengine.b.b.c.b timerHandler) {
        if (owner.state == GameState.Running) {
            // Once elapsed reaches 1.0 this handler does nothing more, so each screen is shown
            // once.
            if (elapsed < 1.0f) {
                // Game lost: wait briefly before showing the game over screen
                if (owner.lossPending) {
                    elapsed += 0.1f;
                    if (elapsed >= 1.0f) {
                        owner.state = GameState.GameOver;

                        // Show screen
                        owner.showGameOver();
                    }
                } else if (owner.winPending) {
                    elapsed += 0.1f;

                    // A loss during the delay cancels the win
                    if (owner.lossPending) {
                        // Resetting elapsed gives the loss its own full delay on later calls.
                        owner.winPending = false;
                        elapsed = 0f;
                    } else if (elapsed >= 1.0f) {
                        // Mark win state
                        owner.state = GameState.Win;

                        // Show screen
                        owner.showWin();
                    }
                }
            }
        }
    }
}
