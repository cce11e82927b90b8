package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class UserSearchButtonListener extends a_2 {
	final UserNameMenuScene outer;

	UserSearchButtonListener(UserNameMenuScene userNameMenuScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pRVBOM) {
		super(pX, pY, pTextureRegion, pRVBOM);
		this.outer = userNameMenuScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pTouchEvent, float pX, float pY) {
		if (outer.inputError)
			return false;

		switch (pTouchEvent.e()) {
		case 0:
			b(1);
			break;
		case 1:
			b(0);
			if (pX >= 0 && pX <= c() && pY >= 0 && pY <= d()) {
				if (GameConfig.soundAllEnabled)
					outer.hud.clickSound.d();
	    		
	    		String targetUserName = outer.activity.nameInput.getText().trim();
	    		if (!GameConfig.profiles.containsKey(targetUserName.toUpperCase())) {
	    			outer.inputError = true;
	    			String showMessage = outer.activity.getResources().getString(R.string.user_delete_not_exist_1);
	    			showMessage = showMessage + " '" + targetUserName + "'\n";
	    			showMessage = showMessage + outer.activity.getResources().getString(R.string.user_delete_not_exist_2);
	    			
	    			outer.showMessage(outer.activity.getResources().getString(R.string.error), showMessage);
	    			
	    			return true;
	    		}

	    		GameConfig.playerName = targetUserName;
	    		outer.activity.unloadScene();
    			outer.activity.nextScene = 1;
    			outer.activity.loadScene();
			}
			break;
		case 2:
			if (pX < 0 || pX > c() || pY < 0 || pY > d()) {
				b(0);
			}
			break;
		}
		return true;
	}
}
