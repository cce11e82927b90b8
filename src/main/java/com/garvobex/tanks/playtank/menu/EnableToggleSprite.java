/*
 * On a press, sets isRightAligned to true, then redraws the selector highlight and rebuilds the
 * slot entries, doing the reverse of the disabling sprite.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class EnableToggleSprite
  extends org.andengine.c.f.e
{
  final LevelSelectScene scene;

  EnableToggleSprite(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    // Requires a loaded ranking, a current flag value of false and stars other than -1, so
    // pressing again when the flag is already true does no work.
    if (touchEvent.e() == MotionEvent.ACTION_DOWN && scene.rankingLoaded && !scene.isRightAligned && scene.stars != -1)
    {
      scene.isRightAligned = true;
      if (GameConfig.soundAllEnabled) {
        scene.hud.clickSound.play();
      }
      scene.updateSelectorHighlight();
      // clearSlotEntries runs before refreshFriendEntries, the same order used on every other
      // toggle path.
      scene.clearSlotEntries();
      scene.refreshFriendEntries();
    }
    return true;
  }
}
