package com.garvobex.tanks.playtank.battle;

import org.andengine.c.f.a_2;

public abstract class ActorBase {
   protected boolean shield = false;
   protected boolean active = false;
   protected int layer; // lives of the player, armour of an enemy
   public float frozenTime = 0.0F;
   protected a_2 shadowTexture;
   protected float moveStep = 0.0F;
   protected a_2 texture;
   protected int state = 1;
   protected int priority; // heading: 1 up, 2 down, 3 left, 4 right
   protected int level;
   protected float protectionTime;

   public ActorBase(a_2 texture, a_2 shadowTexture) {
      this.texture = texture;
      this.shadowTexture = shadowTexture;
   }

   public a_2 getOverlay() {
      return this.shadowTexture;
   }

   public a_2 getSprite() {
      return this.texture;
   }

   public boolean hasShield() {
      return this.shield;
   }

   public boolean isActive() {
      return this.active;
   }

   public void setShield(boolean shield) {
      this.shield = shield;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public void setLives(int layer) {
      this.layer = layer;
   }

   public void setProtectionTime(float protectionTime) {
      this.protectionTime = protectionTime;
   }

   public void setOverlay(a_2 shadowTexture) {
      this.shadowTexture = shadowTexture;
   }

   public void setSpeed(float speed) {
      this.moveStep = speed;
   }

   public void setState(int state) {
      this.state = state;
   }

   public void setSprite(a_2 texture) {
      this.texture = texture;
   }

   public float getProtectionTime() {
      return this.protectionTime;
   }

   public float getSpeed() {
      return this.moveStep;
   }

   public int getState() {
      return this.state;
   }

   public int getLevel() {
      return this.level;
   }

   public int getLives() {
      return this.layer;
   }

   // the same members under the names the two-player battle's helpers (menu/LevelScene, menu/GameScene) call
   public a_2 getTexture() {
      return this.texture;
   }

   public boolean isMoving() {
      return this.active;
   }

   public void setMoving(boolean moving) {
      this.active = moving;
   }

   public boolean isHidden() {
      return this.active;
   }

   public void setHidden(boolean moving) {
      this.active = moving;
   }

   // heading: 1 up, 2 down, 3 left, 4 right
   public int getDirection() {
      return this.priority;
   }

   public boolean isAlive() {
      return this.state == 2 && this.texture != null;
   }
}
