/*
 * Holds the state shared by battle actors: a main sprite, a separate overlay sprite, shield and
 * activity flags, lives, speed, level, protection and frozen timers, and a numeric state.
 * Subclasses read and write these protected fields directly. The accessors expose the same fields
 * to the rest of the battle code, and isAlive combines the state with the sprite.
 */
package com.garvobex.tanks.playtank.battle;

import org.andengine.c.f.a_2;

public abstract class ActorBase {
   protected boolean shield = false;
   protected boolean active = false;
   protected int lives; // lives of the player, armour of an enemy
   public float frozenTime = 0.0F;
   protected a_2 overlay;
   /**
    * Movement per step. setSpeed and getSpeed read and write this field, so speed and step are one
    * value.
    */
   protected float moveStep = 0.0F;
   protected a_2 sprite;
   /**
    * Starts at 1, so a new actor is not alive until its state is set to 2.
    */
   protected int state = 1;
   protected int direction; // heading: 1 up, 2 down, 3 left, 4 right
   protected int level;
   protected float protectionTime;

   public ActorBase(a_2 sprite, a_2 overlay) {
      this.sprite = sprite;
      this.overlay = overlay;
   }

   public a_2 getOverlay() {
      return this.overlay;
   }

   public a_2 getSprite() {
      return this.sprite;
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

   public void setLives(int lives) {
      this.lives = lives;
   }

   public void setProtectionTime(float protectionTime) {
      this.protectionTime = protectionTime;
   }

   public void setOverlay(a_2 overlay) {
      this.overlay = overlay;
   }

   public void setSpeed(float speed) {
      this.moveStep = speed;
   }

   public void setState(int state) {
      this.state = state;
   }

   public void setSprite(a_2 sprite) {
      this.sprite = sprite;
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
      return this.lives;
   }

   // the same members under the names the two-player battle's helpers (menu/LevelScene, menu/GameScene) call
   public boolean isMoving() {
      return this.active;
   }

   /**
    * Writes the same flag as setActive, so moving and active can never differ.
    */
   public void setMoving(boolean moving) {
      this.active = moving;
   }

   // heading: 1 up, 2 down, 3 left, 4 right
   public int getDirection() {
      return this.direction;
   }

   /**
    * Both checks count: an actor in state 2 whose sprite was set to null is still not alive.
    */
   public boolean isAlive() {
      return this.state == 2 && this.sprite != null;
   }
}
