package com.garvobex.tanks.playtank.battle;

public class ScoreRecord {
   private String name;
   private int points;
   private int rank;

   public ScoreRecord(String name, int rank, int points) {
      this.name = name;
      this.rank = rank;
      this.points = points;
   }

   public String getName() {
      return this.name;
   }

   public int getPoints() {
      return this.points;
   }

   public int getRank() {
      return this.rank;
   }

   public void update(int rank, int points) {
      if (this.points < points) {
         this.points = points;
         this.rank = rank;
      } else if (this.points == points && this.rank > rank) {
         this.rank = rank;
      }

   }
}
