/*
 * Handles the yes button of the delete-user confirmation in UserNameMenuScene. DeleteUserButton
 * copies state into previousState before raising the confirmation, and a release here acts only
 * while state still equals that value. On a successful delete through the activity, the name is
 * removed from the panel and from GameConfig.profiles, and GameConfig.playerName is cleared if the
 * name was the current player.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class ConfirmDeleteButton extends a_2 {
	final UserNameMenuScene outer;
	
	ConfirmDeleteButton(UserNameMenuScene outer_obj, final float pX, final float pY, final org.andengine.opengl.c.c.c pItemTextureRegion,
			final org.andengine.opengl.d.e pQuadVertexBufferObject)
	{
		super(pX, pY, pItemTextureRegion, pQuadVertexBufferObject);
		outer = outer_obj;
	}	

	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, 
		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// There is no inputError check: DeleteUserButton sets that flag before showing the
		// confirmation, so such a check would block this button.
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
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process delete user
				if (GameConfig.soundAllEnabled) {outer.hud.clickSound.d();}

				String userName = outer.activity.namePanel.getName().trim();
                    
				// If state has changed since the confirmation was raised, the release does nothing
				// beyond the sound.
				if (outer.previousState == outer.state) {
					if (outer.activity.deleteUser(userName) == true) {
						outer.activity.namePanel.removeName(userName);

						//remove user from lookup table
						GameConfig.profiles.remove(userName.toUpperCase());
						//update name panel
						outer.activity.namePanel.setName("");

						// Compared ignoring case, which matches the upper-cased profile keys.
						if (GameConfig.playerName.equalsIgnoreCase(userName)) {
							GameConfig.playerName = "";
						}					
						//delete the user once more
						outer.activity.deleteUser(userName);

					    //Close this window
						outer.toggleMenu();
					} else {
						//failed
					    //Close this window
						outer.toggleMenu();

						// On failure the menu is toggled first, then inputError is set and an
						// error naming the trimmed user is shown.
						outer.inputError = true;
						
						String message = outer.activity.getResources().getString(R.string.user_delete_fail_1);
						String namePart = "\n'" + userName.trim() + "' ";
						message = message + namePart;
					    message = message + outer.activity.getResources().getString(R.string.user_delete_fail_2);

					    String dialogTitle = outer.activity.getResources().getString(R.string.user_delete_head_error);
						outer.showMessage(dialogTitle,message);					
					}
				}
			break;
		}
		return true;
	}
}
