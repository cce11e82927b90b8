/*
 * Handles the delete-user button of UserNameMenuScene. A release inside the button looks up the
 * trimmed panel name in GameConfig.profiles by its upper-cased key. A missing name produces an
 * error message, and an existing one produces a yes/no question through showConfirmDialog, which
 * ConfirmDeleteButton then acts on using the same panel name. Both outcomes set inputError, so
 * this button refuses touches until that flag is cleared.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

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

        // Checked before the switch, so no press call b(1) happens while inputError is set.
        if (outer.inputError == true) {
        	//previous dialog is displayed, wait for user to close it.
            return false;
        }

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN: // down
				b(1);
			break;
			case MotionEvent.ACTION_MOVE: // move
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
					b(0);
				} else {
					// keep texture state
				}							
			break;
			case MotionEvent.ACTION_UP: // up
				b(0);
				// A release outside the 0..c() by 0..d() box cancels without sound or lookup.
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process delete user
				if (GameConfig.soundAllEnabled) {outer.hud.clickSound.d();}

				String userName = outer.activity.namePanel.getName().trim();
				// The lookup ignores case: 'abc' finds a profile stored under 'ABC'.
				if (GameConfig.profiles.containsKey(userName.toUpperCase()) != true) {
					//User name does not exist
					outer.inputError = true;

					String message = outer.activity.getResources().getString(R.string.user_delete_not_exist_1);
					String namePart =  " '" + userName + "'"  + "\n";
					message = message + namePart;
				    message = message + outer.activity.getResources().getString(R.string.user_delete_not_exist_2);

				    String dialogTitle = outer.activity.getResources().getString(R.string.user_delete_head_error);
					outer.showMessage(dialogTitle,message);
				} else {
					//User name exists
					//confirm delete? Yes | No
					outer.inputError = true;
					// Records the current state so that ConfirmDeleteButton deletes only while
					// state still equals this value.
					outer.previousState = outer.state;
					
					String message = outer.activity.getResources().getString(R.string.user_delete_question_1);
					String namePart = " '" + userName + "'"  + "\n";
					message = message + namePart;
				    message = message + outer.activity.getResources().getString(R.string.user_delete_question_2);
						
				    String dialogTitle = outer.activity.getResources().getString(R.string.user_delete_head);
					outer.showConfirmDialog(dialogTitle, message);
				}
			break;
		}
		return result;
	}	
}
