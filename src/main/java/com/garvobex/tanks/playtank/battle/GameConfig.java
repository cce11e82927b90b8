/*
 * Keeps the game's settings, map lists, campaign missions, player profiles and high-score table in
 * static fields, so every caller in the process sees and changes one copy. The static block and
 * resetDefaults set the user settings, and applySetting updates one setting from a key and a
 * numeric value. clearAll drops the loaded data but leaves the settings as they are. High scores
 * live in a list of entries whose keys come from StringCipher: initHighScores fills 30 slots, and
 * setHighScore writes one slot, first rebuilding a 6-slot list when the current one is too short.
 */
package com.garvobex.tanks.playtank.battle;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.hud.StageConfig;
import com.garvobex.tanks.playtank.menu.StringCipher;

import java.util.ArrayList;
import java.util.Hashtable;

public class GameConfig {
   public static String[] updateInfo;
   public static String[] serverInfo;
   public static String macAddress;
   public static int adsType;
   public static boolean msgSaveEnabled;
   public static boolean msgSaveFull;
   public static boolean snowEnabled;
   public static ArrayList<MapInfo> stageMaps;
   public static ArrayList<MapInfo> myMaps;
   public static ArrayList<StageConfig> campaignMissions;
   public static Hashtable<String, PlayerProfile> profiles;
   public static String playerName;
   public static ArrayList<HighScoreEntry> highScores;
   public static boolean vibrateEnabled;
   public static boolean soundAllEnabled;
   public static boolean soundGameEnabled;
   public static boolean soundMoveEnabled;
   public static int levelGame;
   public static float controlSize;
   public static float controlAlpha;
   public static int controlPosition;
   public static int styleGame;
   public static int language;

   static {
      updateInfo = null;
      serverInfo = null;
      macAddress = "";
      adsType = 0;
      msgSaveEnabled = false;
      msgSaveFull = false;
      snowEnabled = false;
      stageMaps = new ArrayList();
      myMaps = new ArrayList();
      campaignMissions = new ArrayList();
      profiles = new Hashtable();
      playerName = "";
      highScores = new ArrayList();
      vibrateEnabled = true;
      soundAllEnabled = true;
      soundGameEnabled = true;
      soundMoveEnabled = true;
      levelGame = 0;
      controlSize = 1.0F;
      controlAlpha = 0.5F;
      controlPosition = 0;
      styleGame = 0;
      language = 0;
   }

   /**
    * Unlike the static block, this turns snow on, and it replaces the whole high-score list
    * through initHighScores.
    */
   public static void resetDefaults() {
      vibrateEnabled = true;
      soundAllEnabled = true;
      soundGameEnabled = true;
      soundMoveEnabled = true;
      levelGame = 0;
      controlSize = 1.0F;
      controlAlpha = 0.5F;
      controlPosition = 0;
      styleGame = 0;
      snowEnabled = true;
      initHighScores();
   }

   public static void loadMacAddress(TankSingleActivity activity) {
      // Stores the hardware identifier reported by the current Wi-Fi connection info.
      macAddress = ((WifiManager)activity.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
   }

   public static void applySetting(String key, float value) {
      // The value is truncated toward zero, so the flags treat 1.0 to 1.99 as on and anything
      // else, such as 0.5 or 2, as off. Keys match case-insensitively, and unknown keys are
      // ignored.
      int intValue = (int)value;
      if (key.equalsIgnoreCase("soundall")) {
         if (intValue == 1) {
            soundAllEnabled = true;
         } else {
            soundAllEnabled = false;
         }
      } else if (key.equalsIgnoreCase("soundgame")) {
         if (intValue == 1) {
            soundGameEnabled = true;
         } else {
            soundGameEnabled = false;
         }
      } else if (key.equalsIgnoreCase("soundmove")) {
         if (intValue == 1) {
            soundMoveEnabled = true;
         } else {
            soundMoveEnabled = false;
         }
      } else if (key.equalsIgnoreCase("vibrate")) {
         if (intValue == 1) {
            vibrateEnabled = true;
         } else {
            vibrateEnabled = false;
         }
      } else if (key.equalsIgnoreCase("levelgame")) {
         levelGame = intValue;
      } else if (key.equalsIgnoreCase("sizecontrol")) {
         // Size and alpha keep the untruncated float, so 0.75 stays 0.75.
         controlSize = value;
      } else if (key.equalsIgnoreCase("posicontrol")) {
         controlPosition = intValue;
      } else if (key.equalsIgnoreCase("alphacontrol")) {
         controlAlpha = value;
      } else if (key.equalsIgnoreCase("stylegame")) {
         styleGame = intValue;
      } else if (key.equalsIgnoreCase("snow")) {
         if (intValue == 1) {
            snowEnabled = true;
         } else {
            snowEnabled = false;
         }
      } else if (key.equalsIgnoreCase("adstype")) {
         adsType = 0;
      } else if (key.equalsIgnoreCase("language")) {
         language = intValue;
      } else if (key.equalsIgnoreCase("msgsv")) {
         // Only 0, 1 and 2 are recognised; any other value leaves both message flags as they were.
         if (intValue == 0) {
            msgSaveEnabled = false;
            msgSaveFull = false;
         } else if (intValue == 1) {
            msgSaveEnabled = true;
            msgSaveFull = false;
         } else if (intValue == 2) {
            msgSaveEnabled = true;
            msgSaveFull = true;
         }
      }

   }

   public static void setHighScore(String name, String key, int index, int type) {
      // A null or shorter list is replaced with six blank entries, discarding any existing ones.
      // After such a rebuild, the shifted index must lie in 0 to 5, or set throws.
      if (highScores == null || highScores.size() < 6) {
         highScores = new ArrayList();

         for(int slot = 0; slot < 6; ++slot) {
            highScores.add(new HighScoreEntry("", ""));
         }
      }

      // type 2 uses the upper three slots
      if (type == 2) {
         // For example, index 1 with type 2 writes slot 4.
         index += 3;
      }

      // A key of fewer than two non-blank characters is replaced by a generated one built from the
      // shifted slot index.
      if (key.trim().length() < 2) {
         key = StringCipher.encryptInt("yen" + index, 0);
      }

      highScores.set(index, new HighScoreEntry(key, name));
   }

   public static void initHighScores() {
      highScores = new ArrayList();

      // Each of the 30 slots gets the name Anonymous and a key generated from its own slot number.
      for(int slot = 0; slot < 30; ++slot) {
         String text = StringCipher.encryptInt("yen" + slot, 0);
         highScores.add(new HighScoreEntry(text, "Anonymous"));
      }

   }

   public static void clearAll() {
      updateInfo = null;
      macAddress = "";
      stageMaps = new ArrayList();
      myMaps = new ArrayList();
      campaignMissions = new ArrayList();
      profiles = new Hashtable();
      playerName = "";
      highScores = new ArrayList();
   }

   public static boolean isCustomLanguage() {
      // True for every value besides 0 and 1, including negatives.
      return language != 0 && language != 1;
   }
}
