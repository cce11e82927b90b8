/*
 * While Running, each call takes 0.01 off every score popup's duration. Expired popups are removed
 * from the LAYER_SHOTS layer and from the list. When overlayVisible is set, the first child of
 * overlayLayer is also checked.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

class EffectUpdateHandler implements org.andengine.b.b.c.a {
	final BattleScene scene;
	
	EffectUpdateHandler(BattleScene battleScene) {
		this.scene = battleScene;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b timerHandler) {
		if(this.scene.state == GameState.Running) {
			// Iterates backwards so that removing a popup does not shift the indices still to be
			// visited.
			for(int i = this.scene.scorePopups.size() - 1; i >= 0 ; --i) {
				this.scene.scorePopups.get(i).duration -= 0.01f;
				if(this.scene.scorePopups.get(i).duration <= 0) {
					this.scene.scorePopups.get(i).sprite = ((b_2)(this.scene.removeEntity(
					            this.scene.scene.a(GameScene.LAYER_SHOTS),
					            this.scene.scorePopups.get(i).sprite)));
					this.scene.scorePopups.remove(i);
				}
			}
			
			if(this.scene.overlayVisible) {
				// Any exception from the cast or from the calls on the child is ignored, and the
				// tick carries on.
				try {
					if(!((a_2) this.scene.overlayLayer.a(0)).a()) {
						((a_2) this.scene.overlayLayer.a(0)).E();
			            this.scene.overlayLayer.u();
					}
				}catch(Exception ex) {
					
				}
			}
		}
	}

}
