package com.garvobex.tanks.playtank.battle;

import org.andengine.c.f.a_2;

public abstract class ActorBase {
   protected boolean dead = false;
   protected boolean hidden = false;
   protected int layer;
   protected float offsetX = 0.0F;
   protected a_2 shadowTexture;
   protected float speed = 0.0F;
   protected a_2 texture;
   protected int state = 1;
   protected int priority;
   protected int frameIndex;
   protected float rotation;

   public ActorBase(a_2 texture, a_2 shadowTexture) {
      this.texture = texture;
      this.shadowTexture = shadowTexture;
   }

   public a_2 getShadowTexture() {
      return this.shadowTexture;
   }

   public a_2 getTexture() {
      return this.texture;
   }

   public boolean isDead() {
      return this.dead;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   public void setDead(boolean dead) {
      this.dead = dead;
   }

   public void setFrameIndex(int frameIndex) {
      this.frameIndex = frameIndex;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   public void setLayer(int layer) {
      this.layer = layer;
   }

   public void setRotation(float rotation) {
      this.rotation = rotation;
   }

   public void setShadowTexture(a_2 shadowTexture) {
      this.shadowTexture = shadowTexture;
   }

   public void setSpeed(float speed) {
      this.speed = speed;
   }

   public void setState(int state) {
      this.state = state;
   }

   public void setTexture(a_2 texture) {
      this.texture = texture;
   }

   public float getRotation() {
      return this.rotation;
   }

   public float getSpeed() {
      return this.speed;
   }

   public int getState() {
      return this.state;
   }

   public int getFrameIndex() {
      return this.frameIndex;
   }

   public int getLayer() {
      return this.layer;
   }
}
