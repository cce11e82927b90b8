/*
 * Records a stage's star count and time, keeping only the best result.
 */
package com.garvobex.tanks.playtank.battle;

public class ScoreRecord {
   private String stage;
   private int stars;
   private int time;

   public ScoreRecord(String stage, int time, int stars) {
      this.stage = stage;
      this.time = time;
      this.stars = stars;
   }

   public String getStage() {
      return this.stage;
   }

   public int getStars() {
      return this.stars;
   }

   public int getTime() {
      return this.time;
   }

   /**
    * More stars always win; on equal stars the lower time is kept. For example, 2 stars at 90
    * becomes 80 after update(80, 2), while update(50, 1) changes nothing.
    */
   public void update(int time, int stars) {
      if (this.stars < stars) {
         this.stars = stars;
         this.time = time;
      } else if (this.stars == stars && this.time > time) {
         this.time = time;
      }

   }
}
