/*
 * Rebuilds activity.appFriends from the friend list parsed out of a Graph response. It keeps only
 * users whose installed property is true and whose id differs, ignoring case, from the current
 * user's id.
 */
package com.garvobex.tanks.playtank;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

class FriendsCallback
implements Request.Callback {
    FriendsCallback(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response) {
        List<GraphUser> list = activity.getFriends(response);
        if (list != null) {
            activity.appFriends = new ArrayList<GraphUser>();
            for (int i = 0; i < list.size(); ++i) {
                // A missing installed property counts as false, so that friend is dropped.
                Boolean installed = new Boolean(false);
                if (list.get(i).getProperty("installed") != null) {
                    installed = (Boolean)list.get(i).getProperty("installed");
                }
                // activity.currentUser must be set before this callback runs, since its id is read
                // for every listed friend.
                if (installed.booleanValue() && !list.get(i).getId().equalsIgnoreCase(activity.currentUser.getId())) {
                    activity.appFriends.add(list.get(i));
                }
            }
        }
        // Cleared even when the list is null, so a failed request still ends loading; appFriends
        // then keeps its previous value.
        activity.friendsLoading = false;
    }

    final TankSingleActivity activity;
}
