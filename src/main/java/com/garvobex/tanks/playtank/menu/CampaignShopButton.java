/*
 * Switches the activity away from the level-select scene when the button is pressed and released
 * on itself. A press calls f with 0.4, and a release or a drag off the button calls f with 0.5.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CampaignShopButton extends org.andengine.c.f.e
{
  final LevelSelectScene scene;

  CampaignShopButton(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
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
      f(0.4F);
      break;
    case MotionEvent.ACTION_UP:
      if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0.0F && pTouchAreaLocalY <= d())
      {
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        // The scene is unloaded first, then nextScene is set to 21 and loadScene is called, so the
        // whole switch happens inside this one release event.
        scene.activity.unloadScene();
        scene.activity.nextScene = 21;
        scene.activity.loadScene();
      }
      f(0.5F);
      break;
    case MotionEvent.ACTION_MOVE:
      if (pTouchAreaLocalX < 0.0F || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0.0F || pTouchAreaLocalY > d())
      {
        f(0.5F);
      }
      break;
    default:
      break;
    }
    return true;
  }
}
