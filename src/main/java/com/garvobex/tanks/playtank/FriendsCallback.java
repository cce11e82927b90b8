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
        List list = activity.getFriends(response);
        if (list != null) {
            activity.appFriends = new ArrayList();
            for (int i = 0; i < list.size(); ++i) {
                Boolean installed = new Boolean(false);
                if (((GraphUser)list.get(i)).getProperty("installed") != null) {
                    installed = (Boolean)((GraphUser)list.get(i)).getProperty("installed");
                }
                if (installed.booleanValue() && !((GraphUser)list.get(i)).getId().equalsIgnoreCase(activity.currentUser.getId())) {
                    activity.appFriends.add((GraphUser)list.get(i));
                }
            }
        }
        activity.friendsLoading = false;
    }

    final TankSingleActivity activity;
}
