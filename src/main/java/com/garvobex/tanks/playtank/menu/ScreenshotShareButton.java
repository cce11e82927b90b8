/*
 * Tiled button with the same press and release handling as the screenshot close button. A release
 * inside the 0..c() by 0..d() area calls clickSound.d() when sound is on and passes the trimmed
 * file name to the activity's shareScreenshot. Every touch returns true, whatever the game state.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.c.f.a_2;

class ScreenshotShareButton extends a_2 {
	final SinglePlayerBattleScene screen;
    /**
     * Stored as given and trimmed only when passed to shareScreenshot. A null name therefore
     * throws on the first release inside the button.
     */
    private final String fileName;

    ScreenshotShareButton(SinglePlayerBattleScene battle, float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
            org.andengine.opengl.d.e vertexBufferManager, String fileName) {
        super(x, y, tiledTextureRegion, vertexBufferManager);
        screen = battle;
        this.fileName = fileName;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        switch(touchEvent.e()) {
            case MotionEvent.ACTION_DOWN: {
                this.b(1);
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.b(0);
                if((localX >= 0) && (localX <= this.c()) && 
        				(localY >= 0) && (localY <= this.d())) {
                
	                if(GameConfig.soundAllEnabled) {
	                    screen.hud.clickSound.d();
	                }
	                this.screen.activity.shareScreenshot(this.fileName.trim());
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if((localX >= 0) && (localX <= this.c()) && 
        				(localY >= 0) && (localY <= this.d())) {
                
                }
                else {
                    this.b(0);
                }
            }
        }

        return true;
    }


}
