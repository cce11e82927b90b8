/*
 * Runs as the level-select scene's timer callback and does three jobs on each tick. It binds the
 * logged-in user to the current player profile once, setting the side panel's state to 1 and
 * building the player's own entry. It counts down loadDelay and, when it runs out, posts the start
 * of the ranking load to the UI thread. It also drives hold-to-scroll for the campaign arrows,
 * using the heldArrow and heldTicks values that the arrow buttons set.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class CampaignUpdateHandler
  implements org.andengine.b.b.c.a
{
  final LevelSelectScene scene;

  CampaignUpdateHandler(LevelSelectScene scene)
  {
    this.scene = scene;
  }
  
  @Override
  public void a(org.andengine.b.b.c.b timerHandler)
  {
    // The state check stops the binding from repeating: once it succeeds, the state becomes 1 and
    // this block is skipped on later ticks.
    if ((scene.activity.currentUser != null) && (scene.slotBar.getState() == 0))
    {
      String ownerId = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getOwnerId();
      boolean ownerConfirmed;
      // A profile that already stores an owner id must match the current user id, ignoring case,
      // or the user gets an error toast and is logged out. A null or empty owner id is claimed by
      // the current user and saved.
      if ((ownerId != null) && (!ownerId.isEmpty()))
      {
        if (!ownerId.equalsIgnoreCase(scene.activity.currentUser.getId()))
        {
          scene.activity.showToast(scene.activity.getResources().getString(R.string.leaderboard_error_2_user));
          scene.activity.logout();
          ownerConfirmed = false;
        }
        else
        {
          ownerConfirmed = true;
        }
      }
      else
      {
        GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setOwnerId(scene.activity.currentUser.getId());
        scene.activity.saveData();
        ownerConfirmed = true;
      }
      if (ownerConfirmed)
      {
        scene.slotBar.setState(1);
        scene.updateLevelInfo();
        scene.createSelfEntry();
      }
    }
    if (scene.loadDelay > 0.0F)
    {
      // loadDelay drops by 0.15 per tick, so a delay of 0.6 runs out after about four ticks. The
      // load is posted once per countdown, because the value then fails the greater-than-zero
      // check.
      scene.loadDelay = (scene.loadDelay - 0.15F);
      if (scene.loadDelay <= 0.0F)
      {
        scene.activity.runOnUiThread(new StartRankingLoadRunnable(this));
      }
    }
    // While an arrow button is held, the campaign scrolls once the hold count has reached 3 ticks
    if (scene.heldArrow == 1)
    {
      // On the first three ticks of a hold, heldTicks only counts up. From the fourth tick on it
      // stays at 3, and every tick steps one level with wrap-around.
      if (scene.heldTicks == 3)
      {
        scene.currentLevel = scene.currentLevel + 1;
        if (scene.currentLevel >= scene.missionCount) {
          scene.currentLevel = 0;
        }
        scene.campaignText.a(scene.activity.getResources().getString(R.string.campaign) + "  " + (scene.currentLevel + 1));
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        scene.updateLevelInfo();
      }
      else
      {
        scene.heldTicks = scene.heldTicks + 1;
      }
    }
    else if (scene.heldArrow == 2)
    {
      if (scene.heldTicks == 3)
      {
        scene.currentLevel = scene.currentLevel - 1;
        if (scene.currentLevel < 0) {
          scene.currentLevel = (scene.missionCount - 1);
        }
        scene.campaignText.a(scene.activity.getResources().getString(R.string.campaign) + "  " + (scene.currentLevel + 1));
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        scene.updateLevelInfo();
      }
      else
      {
        scene.heldTicks = scene.heldTicks + 1;
      }
    }
    else if (scene.heldArrow == 3)
    {
      // Value 3 is the arrows' release signal. Clearing both fields here ends the hold, so the
      // next press starts counting from zero.
      scene.heldArrow = 0;
      scene.heldTicks = 0;
    }
  }
}
