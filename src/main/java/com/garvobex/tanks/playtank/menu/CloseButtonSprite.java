/*
 * Hides the level-select scene's help view when the button is pressed and released on itself. A
 * press calls b with 1, and a release or a drag off the button calls b with 0, so the pressed
 * value is dropped whether or not the tap completes.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class CloseButtonSprite
  extends a_2
{
  final LevelSelectScene scene;

  CloseButtonSprite(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  @Override
  public boolean a(org.andengine.input.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    switch (touchEvent.e())
    {
    case MotionEvent.ACTION_DOWN:
      b(1);
      break;
    case MotionEvent.ACTION_UP:
      b(0);
      // b(0) runs before the bounds test, so a release outside still undoes the press. Only a
      // release within 0..c() by 0..d() plays the click and closes the help.
      if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0.0F && pTouchAreaLocalY <= d())
      {
        if (GameConfig.soundAllEnabled) {
          scene.hud.clickSound.play();
        }
        scene.setHelpVisible(false);
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (pTouchAreaLocalX < 0.0F || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0.0F || pTouchAreaLocalY > d())
      {
        b(0);
      }
      break;
    default:
      break;
    }
    return true;
  }
}
