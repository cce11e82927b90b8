package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class DeleteUserButton extends a_2 {
	final UserNameMenuScene outer;
	
	DeleteUserButton(UserNameMenuScene outer_obj, final float pX, final float pY, final org.andengine.opengl.c.c.c pItemTextureRegion,
			final org.andengine.opengl.d.e pQuadVertexBufferObject)
	{
		super(pX, pY, pItemTextureRegion, pQuadVertexBufferObject);
		outer = outer_obj;
	}
		
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, 
		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		boolean result = true;

        if (outer.inputError == true) {
        	//previous dialog is displayed, wait for user to close it.
            return false;
        }

		switch (pSceneTouchEvent.e()) {
			case 0: // down
				b(1);
			break;
			case 2: // move
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
					b(0);
				} else {
					// keep texture state
				}							
			break;
			case 1: // up
				b(0);
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process delete user
				if (GameConfig.soundAllEnabled) {outer.sounds.clickSound.d();}

				String userName = outer.activity.namePanel.getName().trim();
				if (GameConfig.profiles.containsKey(userName.toUpperCase()) != true) {
					//User name does not exist
					outer.inputError = true;

					String message1 = outer.activity.getResources().getString(R.string.user_delete_not_exist_1);
					String message2 =  " '" + userName + "'"  + "\n";
					message1 = message1 + message2;
				    message1 = message1 + outer.activity.getResources().getString(R.string.user_delete_not_exist_2);

				    String dialogTitle = outer.activity.getResources().getString(R.string.user_delete_head_error);
					outer.showMessage(dialogTitle,message1);
				} else {
					//User name exists
					//confirm delete? Yes | No
					outer.inputError = true;
					outer.previousState = outer.state;
					
					String message1 = outer.activity.getResources().getString(R.string.user_delete_question_1);
					String message2 = " '" + userName + "'"  + "\n";
					message1 = message1 + message2;
				    message1 = message1 + outer.activity.getResources().getString(R.string.user_delete_question_2);
						
				    String dialogTitle = outer.activity.getResources().getString(R.string.user_delete_head);
					outer.showConfirmDialog(dialogTitle, message1);
				}
			break;
		}
		return result;
	}	
}
