/*
 * Opens or closes the left panel on each press. It flips leftPanelOpen and attaches a new g built
 * from 0.2, the panel's k(), and 0 when opening or -160 when closing.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class LeftPanelToggleButton
  extends org.andengine.c.f.e
{
  final LevelSelectScene scene;

  LeftPanelToggleButton(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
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
      // w() is called on the panel before the new g is attached, and syncMusic runs only after the
      // flag has changed.
      scene.leftPanel.w();
      scene.leftPanelOpen = !scene.leftPanelOpen;
      if (scene.leftPanelOpen)
      {
        scene.leftPanel.a(new org.andengine.c.a.g(0.2F, scene.leftPanel.k(), 0.0F));
      }
      else
      {
        scene.leftPanel.a(new org.andengine.c.a.g(0.2F, scene.leftPanel.k(), -160.0F));
      }
      scene.syncMusic();
    }
    return true;
  }
}
