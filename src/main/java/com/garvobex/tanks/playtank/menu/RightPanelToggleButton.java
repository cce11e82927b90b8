/*
 * Opens or closes the right panel on each press. After calling w() on the panel, it flips
 * rightPanelOpen and attaches a new g built from 0.3, the panel's k(), and 798 when now open or
 * 1308 when now closed, then calls syncMusic. The right-edge swipe uses the same values and the
 * same flag, so either input can undo the other.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class RightPanelToggleButton
  extends org.andengine.c.f.e
{
  final LevelSelectScene scene;

  RightPanelToggleButton(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    if (touchEvent.e() == MotionEvent.ACTION_DOWN)
    {
      if (GameConfig.soundAllEnabled) {
        scene.hud.clickSound.play();
      }
      scene.rightPanel.w();
      scene.rightPanelOpen = !scene.rightPanelOpen;
      if (scene.rightPanelOpen)
      {
        scene.rightPanel.a(new org.andengine.c.a.g(0.3F, scene.rightPanel.k(), 798.0F));
      }
      else
      {
        scene.rightPanel.a(new org.andengine.c.a.g(0.3F, scene.rightPanel.k(), 1308.0F));
      }
      scene.syncMusic();
    }
    return true;
  }
}
