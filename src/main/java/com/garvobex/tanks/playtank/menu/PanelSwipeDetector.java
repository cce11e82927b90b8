/*
 * Covers the level-select screen with a touch area. A tap in the middle band starts the selected
 * level, and a horizontal drag from either edge slides a side panel. The x of the last press is
 * kept in lastX, and moves are measured against it. A drag of more than 20 units from a press left
 * of 250 opens or closes the left panel; from a press right of 1048, it opens or closes the right
 * panel. syncMusic runs after every move handled while touch is enabled.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class PanelSwipeDetector
  extends org.andengine.c.c.b
{
  final LevelSelectScene scene;
  /**
   * Starts at 600, inside the middle band, so moves that arrive before any press change no panel.
   */
  float lastX = 600.0F;
  
  PanelSwipeDetector(LevelSelectScene scene, float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, width, height, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    if (touchEvent.e() == MotionEvent.ACTION_DOWN)
    {
      lastX = pTouchAreaLocalX;
      // A press between 250 and 1048 inclusive starts the level at once, provided currentLevel is
      // at most levelCount. The press x is still recorded, so the drag that follows falls into
      // neither edge branch.
      if ((pTouchAreaLocalX >= 250.0F) && (pTouchAreaLocalX <= 1048.0F) && (scene.currentLevel <= scene.levelCount))
      {
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        scene.startSelectedLevel();
      }
    }
    if (scene.activity.isTouchEnabled() && touchEvent.e() == MotionEvent.ACTION_MOVE)
    {
      // Swipes starting at the left edge move the left panel, at the right edge the right panel
      if (lastX < 250.0F)
      {
        // lastX is not updated on moves, so the distance is measured from the press. Example: a
        // press at 100 and a move to 125 give +25, which opens a closed left panel; a later move
        // back to 70 gives -30, which closes it.
        if (pTouchAreaLocalX - lastX > 20.0F)
        {
          if (!scene.leftPanelOpen)
          {
            scene.leftPanelOpen = true;
            if (GameConfig.soundAllEnabled) {
              scene.hud.clickSound.play();
            }
            scene.leftPanel.w();
            scene.leftPanel.a(new org.andengine.c.a.g(0.2F, scene.leftPanel.k(), 0.0F));
          }
        }
        else if (pTouchAreaLocalX - lastX < -20.0F && scene.leftPanelOpen)
        {
          scene.leftPanelOpen = false;
          if (GameConfig.soundAllEnabled) {
            scene.hud.clickSound.play();
          }
          scene.leftPanel.w();
          scene.leftPanel.a(new org.andengine.c.a.g(0.2F, scene.leftPanel.k(), -160.0F));
        }
      }
      else if (lastX > 1048.0F)
      {
        // On the right edge the directions swap: a drag left by more than 20 opens the right panel
        // with 798, and a drag right closes it with 1308.
        if (pTouchAreaLocalX - lastX < -20.0F)
        {
          if (!scene.rightPanelOpen)
          {
            scene.rightPanelOpen = true;
            if (GameConfig.soundAllEnabled) {
              scene.hud.clickSound.play();
            }
            scene.rightPanel.w();
            scene.rightPanel.a(new org.andengine.c.a.g(0.3F, scene.rightPanel.k(), 798.0F));
          }
        }
        else if (pTouchAreaLocalX - lastX > 20.0F && scene.rightPanelOpen)
        {
          scene.rightPanelOpen = false;
          if (GameConfig.soundAllEnabled) {
            scene.hud.clickSound.play();
          }
          scene.rightPanel.w();
          scene.rightPanel.a(new org.andengine.c.a.g(0.3F, scene.rightPanel.k(), 1308.0F));
        }
      }
      scene.syncMusic();
    }
    return true;
  }
}
