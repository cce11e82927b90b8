/*
 * Handles touches on the add-user button of UserNameMenuScene. A press and release inside the
 * button reads the name typed into the activity's name panel, validates it, and then either shows
 * an error message or registers a new profile. Profiles live in GameConfig.profiles keyed by the
 * upper-cased name, so lookups and duplicate checks ignore case. Each of the three outcomes sets
 * the scene's shared inputError flag and shows a message, and this button refuses touches until
 * that flag is cleared.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.UserStats;
import com.garvobex.tanks.playtank.hud.ItemInventory;

import org.andengine.c.f.a_2;

class AddUserButton extends a_2 {
	final UserNameMenuScene outer;
	
	AddUserButton(UserNameMenuScene outer_obj, final float pX, final float pY, final org.andengine.opengl.c.c.c pItemTextureRegion,
			final org.andengine.opengl.d.e pQuadVertexBufferObject)
	{
		super(pX, pY, pItemTextureRegion, pQuadVertexBufferObject);
		outer = outer_obj;
	}
	
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, 
		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		boolean result = true;

        // Checked before the switch, so even the press call b(1) is skipped while inputError is
        // set.
        if (outer.inputError == true) {
        	//previous dialog is displayed, wait for user to close it.
            return false;
        }

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN: // down
				b(1);
			break;
			case MotionEvent.ACTION_MOVE: // move
				// A drag that leaves the box from 0 to c() horizontally and 0 to d() vertically
				// calls b(0), and dragging back in does not call b(1) again.
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
					b(0);
				} else {
					// keep texture state
				}							
			break;
			case MotionEvent.ACTION_UP: // up
				b(0);
				// A release outside the same box counts as a cancel: b(0) has already run, and no
				// sound or validation follows.
				if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0) || (pTouchAreaLocalY > d())) {
				    //cancelled
					break;
				}
				//available
				//process add user
				if (GameConfig.soundAllEnabled) {outer.hud.clickSound.d();}

				// The panel text is trimmed here, so '  abc ' becomes 'abc' before the blank and
				// duplicate checks and before it is stored.
				String userName = outer.activity.namePanel.getName().trim();
				//Click on add user button when the name is blank
				if (userName.equalsIgnoreCase("")) {
					outer.inputError = true;

					String message = outer.activity.getResources().getString(R.string.user_add_null);
				    String dialogTitle = outer.activity.getResources().getString(R.string.user_add_head_error);
					outer.showMessage(dialogTitle,message);
				    //check duplicate user name
				} else if (GameConfig.profiles.containsKey(userName.toUpperCase()) == true) {
					//new user name is invalid
					outer.inputError = true;

					// Reached when the upper-cased name is already a key, for example when 'abc'
					// is typed while 'ABC' exists. The name is quoted between two resource
					// strings.
					String message = outer.activity.getResources().getString(R.string.user_add_same_1);
					String namePart =  " '" + userName + "'"  + "\n";
					message = message + namePart;
				    message = message + outer.activity.getResources().getString(R.string.user_add_same_2);

				    String dialogTitle = outer.activity.getResources().getString(R.string.user_add_head_error);
					outer.showMessage(dialogTitle,message);
				} else {
					//new user name is accepted
					outer.activity.addUser(userName);
					outer.activity.namePanel.addName(userName);

					//create new user and add to lookup hash table
					GameConfig.profiles.put(userName.toUpperCase(), new PlayerProfile(userName,null,1,1,1,-1));
					
					// The profile is put into the map first and then fetched back by the same
					// upper-cased key to attach zeroed stats and the starting inventory. Each
					// inventory value goes through StringCipher.encryptInt with the name plus a
					// field suffix, for example 'abc' + 'coin' with 100 and every item with 0.
					UserStats newUserStats = new UserStats(0,0,0,0,0,0,0,0,0,0,0,0,0,0);
					GameConfig.profiles.get(userName.toUpperCase()).setStats(newUserStats);
					//set coin and items
					GameConfig.profiles.get(userName.toUpperCase()).inventory = new ItemInventory(
							StringCipher.encryptInt(userName + "coin",100), //coin
							StringCipher.encryptInt(userName + "itemLife",0),
							StringCipher.encryptInt(userName + "itemTank",0),
							StringCipher.encryptInt(userName + "itemGrenade",0),
							StringCipher.encryptInt(userName + "itemShovel",0),
							StringCipher.encryptInt(userName + "itemHelmet",0),
							StringCipher.encryptInt(userName + "itemClock",0));

					// Success sets inputError as well, so a second add is refused until the flag
					// is cleared.
					outer.inputError = true;

					String message = outer.activity.getResources().getString(R.string.user_add_success_1);
					String namePart = "\n'" + userName + "' ";
					message = message + namePart;
				    message = message + outer.activity.getResources().getString(R.string.user_add_success_2);

				    String dialogTitle = outer.activity.getResources().getString(R.string.user_add_head);
					outer.showMessage(dialogTitle,message);					
				}
			break;
		}
		return result;
	}
}
