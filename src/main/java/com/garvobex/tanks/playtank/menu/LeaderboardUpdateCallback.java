package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.R;

/**
 * Timer callback registered in LeaderboardScene.initScene; it checks login and ownership on every
 * tick.
 */
class LeaderboardUpdateCallback implements org.andengine.b.b.c.a {
	final LeaderboardScene owner;
	/**
	 * Once true, the block below is skipped. It is reset when the internet is lost, the user does
	 * not match, or the user is not connected.
	 */
	boolean synced;
	
	LeaderboardUpdateCallback(final LeaderboardScene scene) {
		owner = scene;
		synced = false;
	}
	
	@Override
	public void a(final org.andengine.b.b.c.b pTimerHandler) {
		if (!owner.hasInternet) {
        	synced = false;
        	return;
        }
        if (owner.activity.currentUser != null) {
        	if (!synced) {
        		owner.loginButton.b(1);
        		
        		// Look up the stored owner id
        		String ownerId = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getOwnerId();
        		if (ownerId == null || ownerId.isEmpty()) {
        			// Owner id not set yet:
        			// store the current user's id
        			GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setOwnerId(owner.activity.currentUser.getId());
        			owner.activity.syncFriends();
        		} else {
        			// owner id already exists:
        			// check if current login matches owner id
        			if (!ownerId.equalsIgnoreCase(owner.activity.currentUser.getId())) {
        				// current login does not match owner id
        				synced = false;
                		owner.userVerified = false;
        				
        				// prevent loading records
        				// set the 'different user' message
        				if (owner.statusSprite.g()) owner.statusSprite.a(false);
            			owner.statusText.a(owner.activity.getResources().getString(R.string.leaderboard_error_2_user));
            			owner.statusText.c(649f - (owner.statusText.c() / 2), 414f - (owner.statusText.d() / 2));
                        owner.statusText.a(true);
        			}
        		}
        		
        		// Finally, check if current user can access records
        		if (GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getOwnerId().equalsIgnoreCase(owner.activity.currentUser.getId())) {
        			owner.userVerified = true;
        			// Start loading records
        			if (owner.activity.appFriends != null) {
		        		synced = true;
		        		owner.refreshRecords();
        			}
        		}
        	}
        } else {
        	// If the user is missing but facebookConnected is still true, nothing changes on this
        	// tick.
        	if (!owner.activity.facebookConnected) {
        		synced = false;
        		owner.userVerified = false;
        		
        		// Display 'not connected' state
        		owner.loginButton.b(0);
        		if (owner.statusSprite.g()) owner.statusSprite.a(false);
            	owner.statusText.a(owner.activity.getResources().getString(R.string.leaderboard_no_connect_face));
    			owner.statusText.c(649f - (owner.statusText.c() / 2), 414f - (owner.statusText.d() / 2));
                owner.statusText.a(true);
        	}
        }
    }
}
