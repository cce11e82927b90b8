/*
 * Stateless static helpers used across the game. They check downloaded image sizes and the
 * presence of cached files, map language numbers to folder codes, and parse numbers with a zero
 * fallback. Others format seconds, look up star, bonus and stage-limit thresholds per difficulty,
 * and build localized level names and campaign goal text from the activity's string resources. The
 * rest collect tanks from fixed-size arrays and decode a row-major digit string into 26×26 grids.
 */
package com.garvobex.tanks.playtank.map;

import android.graphics.Bitmap;
import android.os.Environment;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.SpriteSlot;
import com.garvobex.tanks.playtank.battle.Tank;
import com.garvobex.tanks.playtank.hud.MissionGoal;

import java.io.File;
import java.util.LinkedList;

public class TankUtils {

	// Checks the expected size of a downloaded image; unknown file names are rejected
	public static boolean hasExpectedSize(Bitmap b, String fn){
		// File names are compared exactly and case-sensitively. A known name passes only when both
		// pixel dimensions match, so logo.png at 886×107 returns false.
		if(fn.equals("btn_about.png")){
			if(b.getWidth() != 686 || b.getHeight() != 252)
				return false;
		}else if(fn.equals("btn_mainmenu.png")){
			if(b.getWidth() != 1372 || b.getHeight() != 336)
				return false;
		}else if(fn.equals("btn_multi_menu.png")){
			if(b.getWidth() != 1372 || b.getHeight() != 252)
				return false;
		}else if(fn.equals("btn_on_off.png")){
			if(b.getWidth() != 270 || b.getHeight() != 110)
				return false;
		}else if(fn.equals("btn_setting.png")){
			if(b.getWidth() != 686 || b.getHeight() != 336)
				return false;
		}else if(fn.equals("btn_share_manage.png")){
			if(b.getWidth() != 804 || b.getHeight() != 336)
				return false;
		}else if(fn.equals("btn_single_menu_s1.png")){
			if(b.getWidth() != 686 || b.getHeight() != 336)
				return false;
		}else if(fn.equals("btn_single_menu_s2.png")){
			if(b.getWidth() != 686 || b.getHeight() != 336)
				return false;
		}else if(fn.equals("dialog_ok.png")){
			if(b.getWidth() != 1202 || b.getHeight() != 713)
				return false;
		}else if(fn.equals("dialog_save_load.png")){
			if(b.getWidth() != 820 || b.getHeight() != 738)
				return false;
		}else if(fn.equals("leaderboard.png")){
			if(b.getWidth() != 610 || b.getHeight() != 404)
				return false;
		}else if(fn.equals("logo.png")){
			if(b.getWidth() != 886 || b.getHeight() != 108)
				return false;
		}else if(fn.equals("setting_logo.png")){
			if(b.getWidth() != 422 || b.getHeight() != 66)
				return false;
		}else if(fn.equals("screen_help_full_1.png") || fn.equals("screen_help_full_2.png") || fn.equals("screen_help_full_3.png") ||
				fn.equals("screen_help_full_4.png") || fn.equals("screen_help_full_5.png") || fn.equals("screen_help_full_6.png") || fn.equals("screen_help_full_7.png")){
			if(b.getWidth() != 1298 || b.getHeight() != 1476)
				return false;
		}else{
			return false;
		}
		return true;
	}
	
	/**
	 * The folder path is the external storage root plus "/.tank1990hd/" plus the language code;
	 * for example, lang 3 gives ".../.tank1990hd/vi". Returns true only when the listing has at
	 * least 20 entries, and listFiles counts subfolders as entries.
	 */
	public static boolean hasCachedFiles(int lang){
		File fDir = new File(Environment.getExternalStorageDirectory() + "/.tank1990hd/" + TankUtils.getLanguageCode(lang));
		File[] files = fDir.listFiles(); // null when the folder is missing or cannot be listed
		if(fDir.exists() && files != null && files.length >= 20){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Only 1 to 4 are mapped. Any other value, including 0, falls back to "ru", the same code as
	 * 2.
	 */
	public static String getLanguageCode(int lang){
		switch (lang) {
		case 1:
			return "en";
		case 2:
			return "ru";
		case 3:
			return "vi";
		case 4:
			return "hu";
		}
		return "ru";
	}
	
	/**
	 * Null or malformed text gives 0, because the exception is swallowed. Callers therefore cannot
	 * tell a bad value from a real "0".
	 */
	public static float floatParse(final String text) {
		try{
			return Float.parseFloat(text);
		}catch (Exception e){
			
		}
		return 0;
	}
	
	/**
	 * Converts seconds to mm:ss, padding each part to two digits: 125 gives "02:05". Minutes are
	 * not capped, so 6000 gives "100:00".
	 */
	public static String formatTime(int total){
		int minutes = total / 60;
		int second = total % 60;
		String tm = "";
		if(minutes < 10)
			tm += "0";
		tm += minutes + ":";
		if(second < 10)
			tm += "0";
		tm += second+"";
		return tm;
	}
	
	/**
	 * Returns 0 for null or non-numeric text. The grid parsers rely on this, so any non-digit map
	 * cell becomes 0.
	 */
	public static int parseIntOrZero(final String text) {
		try{
			return Integer.parseInt(text);
		}catch (Exception e){
			
		}
		return 0;
	}
	
	/**
	 * Thresholds are inclusive, and each difficulty's band sits 15 s above the previous one. For
	 * example, level 1 at 70 s is over 65 but within 80, so it returns 2. An unrecognized level
	 * returns 0.
	 */
	public static int getStarRating(int difficultLevel, int totalTime){
		if(difficultLevel == 0){
			if(totalTime <= 50)
				return 3;
			else if(totalTime <= 65)
				return 2;
			else 
				return 1;
		}else if(difficultLevel == 1){
			if(totalTime <= 65)
				return 3;
			else if(totalTime <= 80)
				return 2;
			else 
				return 1;
		}else if(difficultLevel == 2){
			if(totalTime <= 80)
				return 3;
			else if(totalTime <= 95)
				return 2;
			else 
				return 1;
		}
		return 0;
	}
	
	/**
	 * Same shape as getStarRating, but every threshold is 30 s higher. For example, level 0 at 90
	 * s is over 80 but within 95, so it returns 2.
	 */
	public static int getBonusRate(int difficultLevel, int totalTime){
		if(difficultLevel == 0){
			if(totalTime <= 80)
				return 3;
			else if(totalTime <= 95)
				return 2;
			else 
				return 1;
		}else if(difficultLevel == 1){
			if(totalTime <= 95)
				return 3;
			else if(totalTime <= 110)
				return 2;
			else 
				return 1;
		}else if(difficultLevel == 2){
			if(totalTime <= 110)
				return 3;
			else if(totalTime <= 125)
				return 2;
			else 
				return 1;
		}
		return 0;
	}
	
	/**
	 * Stage 1 maps level 1 to 23, level 2 to 27, and every other level to 20. Stage 2 maps levels
	 * 0, 1 and 2 to 25, 30 and 35; other levels fall through to 20, as does every other stage.
	 */
	public static int getStageLimit(int curStage, int level){
		if(curStage == 1){
			if(level == 1){
				return 23;
			}else if(level == 2){
				return 27;
			}else
				return 20;
		}else if(curStage == 2){
			if(level == 0){
				return 25;
			}else if(level == 1){
				return 30;
			}else if(level == 2){
				return 35;
			}
		}
		return 20;
	}
	
	/**
	 * Localized names are upper-cased with the default locale. An unrecognized level returns the
	 * literal "EASY" rather than the localized easy text.
	 */
	public static String getLevelName(int level, TankSingleActivity activity){
		String levelStr = "EASY";
		if(level == 0){
			levelStr = activity.getResources().getString(R.string.setting_level_easy).toUpperCase();
		}else if(level == 1){
			levelStr = activity.getResources().getString(R.string.setting_level_normal).toUpperCase();
		}else if(level == 2){
			levelStr = activity.getResources().getString(R.string.setting_level_hard).toUpperCase();
		}
		return levelStr;
	}
	
	// Builds the list of goals of a campaign stage, one per line
	public static String getCampaignDescription(int stage, TankSingleActivity activity){
		// The mission is looked up by the stage value as given.
		MissionGoal goal = GameConfig.campaignMissions.get(stage).getGoal();
		int killEnemies = goal.getKillEnemies();
		int killType1 = goal.getKillType1();
		int killType2 = goal.getKillType2();
		int killType3 = goal.getKillType3();
		int killType4 = goal.getKillType4();
		int killType5 = goal.getKillType5();
		int timeLimit = goal.getTimeLimit();
		int noKill = goal.getNoKill();
		int finishMode = goal.getFinishMode();
		boolean controlTwoTanks = goal.isControlTwoTanks();
		// The two-tank line, when present, comes first. Each later goal is appended as its own
		// newline-terminated line, and no goals yields "". For example, killType2 = 5 adds
		// cp_kill, " 5 ", cp_enemies_t2 and "\n".
		String desc = "";
		if(controlTwoTanks)
			desc = activity.getResources().getString(R.string.cp_control_2_tank) + "\n";
		if(killEnemies > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killEnemies + " " + activity.getResources().getString(R.string.cp_enemies) + "\n";
		if(killType1 > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killType1 + " " + activity.getResources().getString(R.string.cp_enemies_t1) + "\n";
		if(killType2 > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killType2 + " " + activity.getResources().getString(R.string.cp_enemies_t2) + "\n";
		if(killType3 > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killType3 + " " + activity.getResources().getString(R.string.cp_enemies_t3) + "\n";
		if(killType4 > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killType4 + " " + activity.getResources().getString(R.string.cp_enemies_t4) + "\n";
		if(killType5 > 0)
			desc += activity.getResources().getString(R.string.cp_kill) + " " + killType5 + " " + activity.getResources().getString(R.string.cp_enemies_t5) + "\n";
		if(timeLimit > 0)
			desc += activity.getResources().getString(R.string.cp_in) + " " + timeLimit + " " + activity.getResources().getString(R.string.cp_seconds) + "\n";
		// A finishMode of 1 picks the boom text, and any other nonzero value picks the stop text.
		if(finishMode != 0){
			if(finishMode == 1)
				desc += activity.getResources().getString(R.string.cp_by_boom) + "\n";
			else
				desc += activity.getResources().getString(R.string.cp_by_stop) + "\n";
		}
		if(noKill > 0)
			desc += activity.getResources().getString(R.string.cp_no_kill) + "\n";
		return desc;
	}
	
	// Digit character to its value; 0 when outside 0..limit
	public static int parseDigit(char value, int limit){
		// Subtracting 48, the code of '0', turns a digit character into its value. '7' with limit
		// 5 gives 7, which exceeds the limit, so 0 is returned, and 'a' gives 49, which is also
		// out of range.
		int result = value - 48;
	    if(result < 0 || result > limit){
	    	result = 0;
	    }
		return result;
	}
	
	/**
	 * Copies the non-null references in array order into a new list, so later changes to the list
	 * do not alter the array.
	 */
	public static LinkedList<Tank> toList(final Tank[] array) {
		LinkedList<Tank> list = new LinkedList<Tank>();
		for (int i = 0; i < array.length; i++) {
			if(array[i] != null)
				list.add(array[i]);
		}
		return list;
	} 
	
	// Index of the first empty slot, or -1 when the array is full
	public static int findFreeSlot(final Tank[] array) {
		for (int i = 0; i < array.length; i++) {
			if(array[i] == null)
				return i;
		}
		return -1;
	}
	
	/**
	 * Reads one character per cell, row by row, from 676 consecutive characters. A shorter string
	 * makes substring throw StringIndexOutOfBoundsException. Every SpriteSlot is created with a
	 * null first argument.
	 */
	public static SpriteSlot[][] parseCellGrid(String mapConfig){
		SpriteSlot entry;
		SpriteSlot[][] bricks = new SpriteSlot[26][26];
		int count = 0;
		for (int i = 0; i < 26; i++) {
			for (int j = 0; j < 26; j++) {
					int value;
					// The character at count lands in row count / 26 and column count % 26. For
					// example, count 27 fills [1][1].
					value = TankUtils.parseIntOrZero(mapConfig.substring(count, count+1));
					entry = new SpriteSlot(null, value);
					bricks[i][j] = entry;
					count++;
			}
		}
		if(bricks[25][25].getType() < 0)
			return null;
		return bricks;
	}
	
	/**
	 * Uses the same row-major layout as parseCellGrid but stores plain ints, and does no final
	 * check.
	 */
	public static int[][] parseIntGrid(String mapConfig){
		int[][] bricks = new int[26][26];
		int count = 0;
		for (int i = 0; i < 26; i++) {
			for (int j = 0; j < 26; j++) {
				int value;
				value = TankUtils.parseIntOrZero(mapConfig.substring(count, count+1));
				bricks[i][j] = value;
				count++;
			}
		}
		return bricks;
	}
	 
}
