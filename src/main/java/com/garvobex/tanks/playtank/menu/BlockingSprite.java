package com.garvobex.tanks.playtank.menu;

import org.andengine.c.f.a_2;

class BlockingSprite
  extends a_2
{
  final LevelSelectScene scene;

  BlockingSprite(LevelSelectScene scene, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = scene;
  }
  
  /**
   * Returns true for every touch event without changing any state, whatever the action or
   * position.
   */
  @Override
  public boolean a(org.andengine.input.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    return true;
  }

  // the side panel's state: 0 while no Facebook user is bound, 1 once the player's own entry is shown
  int getState() {
    return S();
  }

  void setState(int state) {
    b(state);
  }
}
