/*
 * Result-screen button that carries a voteType. On a release inside its bounds, it shows the main
 * buttons. Type 1 then opens the vote URL and records msgSaveEnabled, while any other type shares
 * the game and records msgSaveFull. Finally it disposes the vote panel.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class VotePromptButton extends a_2 {
	final StageResultScene outer;
	/**
	 * Fixed at construction. Only the value 1 is told apart, and every other value takes the share
	 * path.
	 */
	private final int voteType;
	
	VotePromptButton(StageResultScene stageResultScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pRVBOM, int voteType) {
		super(pX, pY, pTextureRegion, pRVBOM);
		
		this.outer = stageResultScene;
		this.voteType = voteType;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pTouchEvent, float pX, float pY) {
		switch (pTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			b(1);
			break;
		case MotionEvent.ACTION_UP:
			b(0);
			if (pX >= 0 && pX <= c() && pY >= 0 && pY <= d()) {
				if (GameConfig.soundAllEnabled)
					outer.hud.clickSound.d();
				
				// The main buttons come up before the vote or share action runs, and
				// disposeVotePanel runs last.
				outer.showMainButtons();
    			
				if(voteType == 1) {
					outer.activity.openUrl(outer.activity.getResources().getString(R.string.url_vote_game));
					
					// The flag is set in GameConfig before saveVoteState is called, just as
					// msgSaveFull is set before saveShareState.
					GameConfig.msgSaveEnabled = true;
					outer.activity.saveVoteState();
				}else {
					outer.activity.shareGame();
					
	    			GameConfig.msgSaveFull = true;
	    			outer.activity.saveShareState();
				}
				
    			outer.disposeVotePanel();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pX < 0 || pX > c() || pY < 0 || pY > d())
				b(0);
			break;
		}
		return true;
	}
}
