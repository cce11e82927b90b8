/*
 * Continues a slide started by DirectionalPadListener. While Running and sliding, each call
 * subtracts the tank's speed from slideDistance and moves the tank. The slide ends once the
 * distance reaches zero or below. Example: with speed 8, a slide of 56 lasts seven calls.
 */
package com.garvobex.tanks.playtank.menu;

class PlayerSlideHandler implements org.andengine.b.b.c.a {
	final SinglePlayerBattleScene screen;

    PlayerSlideHandler(SinglePlayerBattleScene battle) {

        this.screen = battle;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if(this.screen.state == GameState.Running) {
            if(this.screen.sliding && this.screen.playerTank != null) {
                // If the tank's state is not 2 or it is frozen, the slide is cancelled here. The
                // subtract and move below still run once on this same call.
                if(this.screen.playerTank == null || this.screen.playerTank.getState() != 2
                        || this.screen.playerTank.frozenTime > 0) {
                	this.screen.playerTank.setActive(false);
                	this.screen.slideDistance = 56.0f;
                	this.screen.sliding = false;
                }

                this.screen.slideDistance -= this.screen.playerTank.getSpeed();
                this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
                if(this.screen.slideDistance <= 0) {
                	this.screen.playerTank.setActive(false);
                	this.screen.slideDistance = 56.0f;
                	this.screen.sliding = false;
                }

                // While the tank stays active, the frame flips within its pair, in the same way as
                // in DirectionalPadListener.
                if(this.screen.playerTank.isActive()) {
                	int i = this.screen.playerTank.getSprite().S();
                    if((i + 1) % 2 == 0) {
                        --i;
                    }
                    else {
                        ++i;
                    }
                	this.screen.playerTank.getSprite().b(i);
                }
            }

            return;
        }
	}
}
