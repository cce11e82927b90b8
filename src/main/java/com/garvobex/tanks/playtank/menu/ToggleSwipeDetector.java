/*
 * Turns horizontal drags into changes of the ranking view's isRightAligned flag, with the same
 * refresh steps as the two toggle sprites. Unlike the panel swipe detector, it updates lastX after
 * every move. The 30-unit threshold therefore applies to each move step, not to the whole drag
 * since the press.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ToggleSwipeDetector
  extends org.andengine.c.c.b
{
  final LevelSelectScene scene;
  float lastX = 0.0F;
  
  ToggleSwipeDetector(LevelSelectScene scene, float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, width, height, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    if (touchEvent.e() == MotionEvent.ACTION_DOWN) {
      lastX = pTouchAreaLocalX;
    }
    if (touchEvent.e() == MotionEvent.ACTION_MOVE)
    {
      if (scene.rankingLoaded && scene.stars != -1)
      {
        // Example: with lastX at 200, a move to 160 gives 40, which is above 30, so a true flag
        // turns false; a move to 240 gives -40 and turns a false flag true. Moves are ignored
        // until the ranking has loaded and while stars is -1.
        if (lastX - pTouchAreaLocalX > 30.0F)
        {
          if (scene.isRightAligned)
          {
            scene.isRightAligned = false;
            if (GameConfig.soundAllEnabled) {
              scene.hud.clickSound.play();
            }
            scene.updateSelectorHighlight();
            scene.clearSlotEntries();
            scene.refreshFriendEntries();
          }
        }
        else if (lastX - pTouchAreaLocalX < -30.0F && !scene.isRightAligned)
        {
          scene.isRightAligned = true;
          if (GameConfig.soundAllEnabled) {
            scene.hud.clickSound.play();
          }
          scene.updateSelectorHighlight();
          scene.clearSlotEntries();
          scene.refreshFriendEntries();
        }
      }
      // lastX is updated even when nothing changed, so a slow drag made of many small steps never
      // crosses the threshold.
      lastX = pTouchAreaLocalX;
    }
    return true;
  }
}
