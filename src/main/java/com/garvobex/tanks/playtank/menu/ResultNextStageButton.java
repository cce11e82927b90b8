/*
 * Result-screen button that moves the shared stageInfo on to the following stage and starts it
 * with launchStage. Press, release and move handling match the other result buttons.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ResultNextStageButton extends org.andengine.c.f.e {
	final StageResultScene outer;

	ResultNextStageButton(StageResultScene stageResultScene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pRVBOM) {
		super(pX, pY, pTextureRegion, pRVBOM);
		this.outer = stageResultScene;
	}

	@Override
	public boolean a(a_2 pTouchEvent, float pX, float pY) {
		switch (pTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			f(1.2f);
			break;
		case MotionEvent.ACTION_UP:
			if (pX >= 0 && pX <= c() && pY >= 0 && pY <= d()) {
				if (GameConfig.soundAllEnabled)
					outer.hud.clickSound.d();
				
				// Advance to the next entry, wrapping around at the end of the list for the current mode
				if(outer.stageInfo.mode==1) {
					outer.stageInfo.stageNumber++;
					if(outer.stageInfo.stageNumber> GameConfig.stageMaps.size())
						outer.stageInfo.stageNumber = 1;
				}else {
					outer.stageInfo.stageNumber++;
					if(outer.stageInfo.stageNumber> GameConfig.myMaps.size())
						outer.stageInfo.stageNumber = 1;
				}
				outer.launchStage();
			}
			// f(1.0f) runs on every release, whether or not the stage changed.
			f(1.0f);
			break;
		case MotionEvent.ACTION_MOVE:
			if (pX < 0 || pX > c() || pY < 0 || pY > d())
				f(1.0f);
			break;
		}
		return true;
	}
}
