/*
 * Plays the map editor and the my-maps panel through taps. The board has 26 x 26 cells of 28 px,
 * starting at camera (285, 5). A map is a 676-character string in row order, so the cell at (row,
 * col) sits at index row * 26 + col. The tests check these cell codes: brick 1, grass 2, water 3,
 * sand 4 and steel 5. The base is 9, at rows 24-25 and columns 12-13, and 0 is empty. Saved maps
 * are read from GameConfig.myMaps by 1-based slot.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the map editor and my maps, played through taps on the board, the tools and the panels. */
@RunWith(RobolectricTestRunner.class)
public class MapEditorTest {
	// tool buttons (brick, steel, grass, sand, water, eraser) and panel buttons, at their centres
	static final float[] BRICK = { 1206, 269 }, STEEL = { 1106, 369 }, GRASS = { 1206, 369 }, SAND = { 1106, 469 },
			WATER = { 1206, 469 }, ERASER = { 1106, 269 };
	/**
	 * 636 zeros (26 * 24 + 12) lead up to row 24, column 12. Then come "99" (columns 12-13), 24
	 * zeros (the rest of row 24 and columns 0-11 of row 25), "99" and 12 zeros, 676 characters in
	 * all.
	 */
	static final String EMPTY_BUT_BASE = "0".repeat(26 * 24 + 12) + "99" + "0".repeat(24) + "99" + "0".repeat(12);

	GameDriver game;

	void openEditor() {
		game.tap(649, 574);
		assertEquals("MapEditorScene", game.sceneName());
	}

	/** Picks a tool (a second tap on the same tool puts it down) */
	void pick(float[] tool) {
		game.tap(tool[0], tool[1]);
	}

	void paint(int row, int col) {
		// Taps a cell's centre. For example, row 3, column 4 is tapped at x 285 + 112 + 14 = 411
		// and y 5 + 84 + 14 = 103.
		game.tap(285 + 28 * col + 14, 5 + 28 * row + 14);
	}

	/** The save button and the dialog's confirm button */
	void save() {
		game.tap(59, 679);
		game.tap(499, 486);
	}

	/** The toolbox, then its my-maps button */
	void openMyMaps() {
		game.tap(1106, 683);
		game.tap(155, 599);
		game.run(0.5f);
	}

	static String cell(String data, int row, int col) {
		// For example, row 3, column 4 is index 82.
		return data.substring(row * 26 + col, row * 26 + col + 1);
	}

	static String map(int slot) {
		// Slot 1 is list index 0.
		return GameConfig.myMaps.get(slot - 1).getMapData();
	}

	@Test
	public void aMapDrawnWithEachToolIsSavedKeptAfterRestartAndOpensAgain() {
		game = new GameDriver().startWithPlayer("Ann");
		openEditor();
		pick(BRICK);
		paint(3, 4);
		pick(STEEL);
		paint(5, 6);
		pick(WATER);
		paint(7, 8);
		pick(GRASS);
		paint(9, 10);
		pick(SAND);
		paint(11, 12);
		save();
		assertEquals(1, GameConfig.myMaps.size());
		String data = map(1);
		// Each tool writes its own code: brick 1, steel 5, water 3, grass 2 and sand 4.
		assertEquals("1" + "5" + "3" + "2" + "4", cell(data, 3, 4) + cell(data, 5, 6) + cell(data, 7, 8) + cell(data, 9, 10) + cell(data, 11, 12));
		assertEquals("Ann", GameConfig.myMaps.get(0).getAuthor());

		// After the restart the map must come back from the game's storage, not from static state.
		game.restart();
		assertEquals(1, GameConfig.myMaps.size());
		assertEquals(data, map(1));
		openEditor();
		openMyMaps();
		assertTrue(game.texts().toString(), game.texts().contains("My map 1"));
		game.tap(814, 387); // open it
		assertEquals("MapEditorScene", game.sceneName());
		game.tap(59, 679);
		// A map opened from my maps is saved over its own slot, so the count stays at 1.
		assertTrue(game.texts().contains("Overwrite my map 1"));
		game.tap(499, 486);
		assertEquals(1, GameConfig.myMaps.size());
		assertEquals(data, map(1));
	}

	@Test
	public void saveGoesOverTheOpenMapAndANewMapIsSavedAsNewThenMapsMoveAndAreDeleted() {
		game = new GameDriver().startWithPlayer("Ann");
		openEditor();
		pick(BRICK);
		paint(0, 0);
		game.tap(59, 679);
		assertTrue(game.texts().contains("Save as my map 1"));
		game.tap(499, 486);
		paint(0, 1);
		game.tap(59, 679);
		assertTrue(game.texts().contains("Overwrite my map 1"));
		game.tap(499, 486);
		assertEquals(1, GameConfig.myMaps.size());
		// Row 0 now holds two bricks in the one saved slot.
		assertEquals("11", map(1).substring(0, 2));

		game.tap(98, 53); // new map, confirmed
		game.tap(499, 486);
		game.tap(59, 679);
		assertTrue(game.texts().contains("Save as my map 2"));
		game.tap(499, 486);
		assertEquals(2, GameConfig.myMaps.size());
		// A new map starts with only the base and is saved into the next free slot.
		assertEquals(EMPTY_BUT_BASE, map(2));
		String brickMap = map(1);

		openMyMaps();
		assertTrue(game.texts().containsAll(java.util.Arrays.asList("My map 1", "My map 2")));
		// With two maps, moving map 1 to 2 makes them trade places.
		game.tap(330, 178); // move map 1 ...
		game.tap(967, 178); // ... to 2
		assertEquals(EMPTY_BUT_BASE, map(1));
		assertEquals(brickMap, map(2));
		game.tap(495, 527); // delete map 1
		assertTrue(game.texts().contains("Delete my map 1"));
		game.tap(499, 486);
		game.run(0.5f);
		assertEquals(1, GameConfig.myMaps.size());
		// After the delete, the remaining map moves down to slot 1.
		assertEquals(brickMap, map(1));
		assertTrue(game.texts().contains("My map 1"));
		assertTrue(!game.texts().contains("My map 2"));
	}

	@Test
	public void paintingStopsAtTheBoardEdgesAndNeverCoversTheBaseAndClearingLeavesOnlyTheBase() {
		game = new GameDriver().startWithPlayer("Ann");
		openEditor();
		pick(STEEL);
		paint(0, 0);
		// Both far corners take paint, and the base cell at (24, 12) keeps its 9.
		paint(25, 25);
		paint(24, 12);
		// x 1013 is 285 + 26 * 28, so it lands on column 26, just past the board, and paints
		// nothing.
		game.tap(1013, 19); // the right edge of the board: no cell beyond 25
		pick(ERASER);
		paint(25, 13);
		save();
		String data = map(1);
		assertEquals("55", cell(data, 0, 0) + cell(data, 25, 25));
		assertEquals("9999", cell(data, 24, 12) + cell(data, 24, 13) + cell(data, 25, 12) + cell(data, 25, 13));
		// Only the two corner cells differ from empty and base, so the edge tap and the eraser on
		// the base changed nothing.
		assertEquals(2, data.replace("0", "").replace("9", "").length());

		game.tap(183, 53); // clear
		save();
		assertEquals(EMPTY_BUT_BASE, map(1));

		game.tap(1106, 683); // toolbox, leave, confirmed
		game.tap(59, 489);
		game.tap(499, 486);
		assertEquals("MainMenuScene", game.sceneName());
	}

	@Test
	public void zoomingInPaintsTheCellUnderTheFingerAndZoomingOutBringsTheBoardBack() {
		game = new GameDriver().startWithPlayer("Ann");
		openEditor();
		// Action 0 is ACTION_DOWN and action 1 is ACTION_UP, so the zoom button is held for 1.2 s.
		game.touch(0, 1108, 63); // hold zoom in
		game.run(1.2f);
		game.touch(1, 1108, 63);
		pick(BRICK);
		// Unzoomed, (299, 19) is cell (0, 0). Zoomed in, the same point paints cell (8, 8).
		game.tap(299, 19);
		game.touch(0, 1223, 63); // hold zoom out
		game.run(1.2f);
		game.touch(1, 1223, 63);
		pick(WATER);
		// After zooming out, the same point is cell (0, 0) again, and it now takes water (3).
		game.tap(299, 19);
		save();
		assertEquals("1", cell(map(1), 8, 8));
		assertEquals("3", cell(map(1), 0, 0));
	}

	@Test
	public void testPlayRunsTheDrawnMapInTheBattleAndReturnsToTheEditorWithIt() {
		game = new GameDriver().startWithPlayer("Ann");
		openEditor();
		pick(BRICK);
		paint(20, 3);
		game.tap(1229, 679); // test-play
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		assertTrue(game.texts().toString(), game.texts().contains(game.activity.getString(R.string.map_test)));
		// Waits up to 60 real seconds for the clock, because the battle's pause only works from
		// its third second.
		assertTrue(game.runUntil(() -> game.texts().contains("00:03"), 60)); // the battle takes the pause from its third second
		game.back(); // pause, then leave the battle
		// Leaving the battle must hand the drawn map back to the editor, so the brick at (20, 3)
		// is still there to save.
		game.tap(474, 369);
		assertEquals("MapEditorScene", game.sceneName());
		save();
		assertEquals("1", cell(map(1), 20, 3));
	}
}
