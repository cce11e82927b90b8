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
    if ((scene.activity.currentUser != null) && (scene.slotBar.getSlotCount() == 0))
    {
      String ownerId = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getOwnerId();
      boolean flag;
      if ((ownerId != null) && (!ownerId.isEmpty()))
      {
        if (!ownerId.equalsIgnoreCase(scene.activity.currentUser.getId()))
        {
          scene.activity.showToast(scene.activity.getResources().getString(R.string.leaderboard_error_2_user));
          scene.activity.logout();
          flag = false;
        }
        else
        {
          flag = true;
        }
      }
      else
      {
        GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setOwnerId(scene.activity.currentUser.getId());
        scene.activity.saveData();
        flag = true;
      }
      if (flag)
      {
        scene.slotBar.setState(1);
        scene.updateLevelInfo();
        scene.createSelfEntry();
      }
    }
    if (scene.loadDelay > 0.0F)
    {
      scene.loadDelay = (scene.loadDelay - 0.15F);
      if (scene.loadDelay <= 0.0F)
      {
        scene.activity.runOnUiThread(new StartRankingLoadRunnable(this));
      }
    }
    // While an arrow button is held, the campaign scrolls once the hold count has reached 3 ticks
    if (scene.pressCount == 1)
    {
      if (scene.holdCount == 3)
      {
        scene.currentLevel = scene.currentLevel + 1;
        if (scene.currentLevel >= scene.tankCount) {
          scene.currentLevel = 0;
        }
        scene.campaignText.a(scene.activity.getResources().getString(R.string.campaign) + "  " + (scene.currentLevel + 1));
        if (GameConfig.soundAllEnabled) {
          scene.hud.sound.play();
        }
        scene.updateLevelInfo();
      }
      else
      {
        scene.holdCount = scene.holdCount + 1;
      }
    }
    else if (scene.pressCount == 2)
    {
      if (scene.holdCount == 3)
      {
        scene.currentLevel = scene.currentLevel - 1;
        if (scene.currentLevel < 0) {
          scene.currentLevel = (scene.tankCount - 1);
        }
        scene.campaignText.a(scene.activity.getResources().getString(R.string.campaign) + "  " + (scene.currentLevel + 1));
        if (GameConfig.soundAllEnabled) {
          scene.hud.sound.play();
        }
        scene.updateLevelInfo();
      }
      else
      {
        scene.holdCount = scene.holdCount + 1;
      }
    }
    else if (scene.pressCount == 3)
    {
      scene.pressCount = 0;
      scene.holdCount = 0;
    }
  }
}
