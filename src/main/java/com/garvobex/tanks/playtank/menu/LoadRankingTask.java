/*
 * Fetches the campaign ranking for the current user and level on a background thread and stores it
 * in the scene's friends list. rankingLoaded is false during the fetch. It is set back to true
 * after a completed fetch and in the outer catch; an interrupted pause returns early and leaves it
 * false.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadRankingTask extends AsyncTask<Object, Object, Object> {
  final LevelSelectScene scene;

  LoadRankingTask(LevelSelectScene scene) {
    super();
    this.scene = scene;
  }

  protected Integer fetchRanking(String... params) {
    
    try {
      scene.rankingLoaded = false;
      if (scene.friends != null)
        scene.friends.clear();
      scene.friends = new ArrayList<>();
      
      // The level is sent one-based, so currentLevel 0 sends 1, together with the scene's stars
      // value.
      scene.friends = scene.activity.serverApi.fetchCampaign(scene.activity.currentUser.getId(), scene.activity.currentUser.getFirstName(), scene.activity.currentUser.getLastName(), scene.currentLevel + 1, scene.stars);
      try {
        Thread.sleep(5000);
      } catch (InterruptedException e) {
        e.printStackTrace();
        return 100;
      }
      // A null result is replaced by an empty list so that later size checks never see null.
      // Entries are refreshed only when the list is not empty.
      if (scene.friends == null)
        scene.friends = new ArrayList<>();
      
      
      if (scene.friends.size() > 0) {
        scene.refreshFriendEntries();
      } 
      scene.rankingLoaded = true;
    } 
    catch (Exception e) {
      try {
        if (scene.friends != null)
          scene.friends.clear();
        scene.friends = new ArrayList<>();
        scene.rankingLoaded = true;
      } catch (Exception e2) {}
      
      // Every path returns 100, and handleResult only checks for cancellation, so the returned
      // value carries no outcome.
      return Integer.valueOf(100);
    }
    return Integer.valueOf(100);
  }

  
  protected void handleResult(Integer progress) {
    if (isCancelled())
      return; 
  }

  
  protected void reportProgress(Integer... values) {
    super.onProgressUpdate((Object[])values);
  }
  
  @Override
  protected Object doInBackground(Object... arg0) {
    return fetchRanking((String[])arg0);
  }
  
  @Override
  protected void onPostExecute(Object result) {
    handleResult((Integer)result);
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }
  
  @Override
  protected void onProgressUpdate(Object... values) {
    reportProgress((Integer[])values);
  }
}
