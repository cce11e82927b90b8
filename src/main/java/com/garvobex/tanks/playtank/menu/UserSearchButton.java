/*
 * Search button on the name screen. On a release inside its bounds, it looks up the name typed in
 * the activity's name panel among GameConfig.profiles. If the name is found, it selects it and
 * switches to scene 1; if not, it sets inputError and shows a not-found dialog.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class UserSearchButton extends a_2 {
	final UserNameMenuScene outer;

	UserSearchButton(UserNameMenuScene userNameMenuScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pRVBOM) {
		super(pX, pY, pTextureRegion, pRVBOM);
		this.outer = userNameMenuScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pTouchEvent, float pX, float pY) {
		// While an error dialog is up, touches are left unhandled here.
		if (outer.inputError)
			return false;

		switch (pTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			b(1);
			break;
		case MotionEvent.ACTION_UP:
			b(0);
			if (pX >= 0 && pX <= c() && pY >= 0 && pY <= d()) {
				if (GameConfig.soundAllEnabled)
					outer.hud.clickSound.d();
	    		
	    		String targetUserName = outer.activity.namePanel.getName().trim();
	    		// Profiles are looked up by the trimmed, upper-cased name, so " bob " finds the
	    		// key "BOB". The stored playerName keeps the typed case, "bob".
	    		if (!GameConfig.profiles.containsKey(targetUserName.toUpperCase())) {
	    			outer.inputError = true;
	    			String message = outer.activity.getResources().getString(R.string.user_delete_not_exist_1);
	    			// The message is the first string, then the name in quotes and a line break,
	    			// then the second string.
	    			message = message + " '" + targetUserName + "'\n";
	    			message = message + outer.activity.getResources().getString(R.string.user_delete_not_exist_2);
	    			
	    			outer.showMessage(outer.activity.getResources().getString(R.string.error), message);
	    			
	    			// Returns before the scene switch, so the screen stays with the dialog open.
	    			return true;
	    		}

	    		GameConfig.playerName = targetUserName;
	    		outer.activity.unloadScene();
    			outer.activity.nextScene = 1;
    			outer.activity.loadScene();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pX < 0 || pX > c() || pY < 0 || pY > d()) {
				b(0);
			}
			break;
		}
		return true;
	}
}
