/*
 * Steps the campaign selection forward by one, wrapping to the first mission, and works with the
 * scene's update handler to support press-and-hold scrolling. A press sets the scene's heldArrow
 * to 1 so the handler starts counting ticks. A release or a drag off the button sets heldArrow to
 * 3, which tells the handler to clear heldArrow and heldTicks on its next tick.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CampaignNextButton
  extends org.andengine.c.f.e
{
  final LevelSelectScene scene;

  CampaignNextButton(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    switch (touchEvent.e())
    {
    case MotionEvent.ACTION_DOWN:
      f(1.0F);
      scene.heldArrow = 1;
      break;
    case MotionEvent.ACTION_UP:
      // When heldTicks is already 3, the handler has been stepping levels during the hold, so the
      // release adds no extra step. Example: with missionCount 10 and currentLevel 9, the step
      // gives 10, which wraps to 0, and the label shows 1.
      if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0.0F && pTouchAreaLocalY <= d() && scene.heldTicks != 3)
      {
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        scene.currentLevel = scene.currentLevel + 1;
        if (scene.currentLevel >= scene.missionCount)
        {
          scene.currentLevel = 0;
        }
        scene.campaignText.a(scene.activity.getResources().getString(R.string.campaign) + "  " + (scene.currentLevel + 1));
        scene.updateLevelInfo();
      }
      f(0.8F);
      scene.heldArrow = 3;
      break;
    case MotionEvent.ACTION_MOVE:
      if (pTouchAreaLocalX < 0.0F || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0.0F || pTouchAreaLocalY > d())
      {
        f(0.8F);
        scene.heldArrow = 3;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
