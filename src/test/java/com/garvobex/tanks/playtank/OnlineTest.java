/*
 * Robolectric tests for the online features against a local GameWebServer: the Facebook
 * leaderboard, the sharing, browsing, downloading and voting of maps, the campaign ranking, the
 * server-error toasts and the update banner. The server is started before each test and stopped
 * after it. Tests seed its data and then drive the game by taps, and runUntil waits for the
 * asynchronous replies. Session.friends and GameConfig are static, so each test sets the parts it
 * depends on.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import webserver.GameWebServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	GameWebServer server = new GameWebServer();

	@Before
	public void startServer() throws Exception {
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void signedInTheLeaderboardShowsTheServersScoresInOrder() {
		server.score("200", "Bob", "Friend", 900, 0, 0);
		server.score("300", "Cid", "Stranger", 5000, 0, 0);
		GraphUser bob = new GraphUser("200", "Bob", "Friend");
		// Only friends marked "installed" are expected among the friends' records. The static
		// friend list is cleared so friends added by other tests do not leak in.
		bob.setProperty("installed", Boolean.TRUE);
		Session.friends.clear();
		Session.friends.add(bob);
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// From the main menu this opens the high scores and then the leaderboard, which starts
		// signed out.
		game.tap(40, 40).tap(70, 70).run(1);
		assertTrue(game.texts().contains("Not connected to Facebook"));
		// This button signs in. Tapped again later, it signs out.
		game.tap(1170, 693);
		// the cards come one by one
		assertTrue(game.runUntil(() -> game.texts().containsAll(java.util.Arrays.asList("1. Bob Friend", "2. Local Player")), 20));
		assertFalse(game.texts().contains("1. Cid Stranger"));
		// This tab switches from the friends' records to all records, where the stranger Cid
		// appears.
		game.run(1).tap(1082, 63);
		assertTrue(game.runUntil(() -> game.texts().contains("1. Cid Stranger"), 30));
		// Signing in binds the ANN profile to the session's account id.
		assertEquals("100000000000001", GameConfig.profiles.get("ANN").getOwnerId());
		game.tap(1170, 693); // sign out
		assertTrue(game.run(1).texts().contains("Not connected to Facebook"));
		assertFalse(game.texts().contains("1. Cid Stranger"));
		assertNull(game.activity.currentUser);
		game.tap(1170, 693); // signed in again, the profile is bound: the records load again
		assertTrue(game.runUntil(() -> game.texts().contains("1. Cid Stranger"), 30));
		assertEquals("ScoreScene", game.back().sceneName());
		// The modification time of the profile file shows when it has been written again. A later
		// time means the bound owner id was stored.
		java.io.File stored = new java.io.File(game.activity.getFilesDir(), "players/ANN.json");
		long before = stored.lastModified();
		game.back().tap(113, 43).back(); // leaving the profiles screen stores the bound profile
		assertTrue(game.runUntil(() -> stored.lastModified() > before, 10));
		// After the restart the owner id must come from the stored file, not from memory.
		game.restart();
		assertEquals("100000000000001", GameConfig.profiles.get("ANN").getOwnerId());
		game.tap(40, 40).tap(70, 70).tap(1170, 693);
		assertTrue(game.runUntil(() -> game.texts().contains("1. Bob Friend"), 30));
		game.back(); // leaving the leaderboard stops its avatar downloads before the server goes
	}

	@Test
	public void aProfileBoundToAnotherAccountGetsNoRecords() {
		server.score("300", "Cid", "Stranger", 5000, 0, 0);
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The profile is bound to an id other than the session's, so the leaderboard refuses to
		// load records.
		GameConfig.profiles.get("ANN").setOwnerId("another account");
		game.tap(40, 40).tap(70, 70).run(1).tap(1170, 693);
		assertTrue(game.runUntil(() -> game.texts().contains("This player is linked to another Facebook account"), 10));
		// Runs 2 more seconds to make sure no records arrive late.
		assertFalse(game.run(2).texts().contains("1. Cid Stranger"));
		assertEquals("another account", GameConfig.profiles.get("ANN").getOwnerId());
	}

	/** Draws one brick on a new map, saves it as my map 1 and opens the map editor's toolbox */
	static void saveAMapAndOpenTheToolbox(GameDriver game) {
		game.tap(649, 574);
		// The first tap picks a drawing tool, and the second places one brick at the top left of
		// the map.
		game.tap(1206, 269).tap(285 + 14, 5 + 14);
		game.tap(59, 679).tap(499, 486);
		game.tap(1106, 683);
	}

	@Test
	public void aMapSharedFromMyMapsIsOnTheServerAndAnEmptyNameIsRefused() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		saveAMapAndOpenTheToolbox(game);
		game.tap(155, 599).run(0.5f).tap(814, 457); // my maps, then the share button of map 1
		// The message joins the screen texts and the latest toast to show what appeared instead on
		// failure.
		assertTrue(game.texts().toString() + ShadowToast.getTextOfLatestToast(), game.texts().contains("Share my map 1"));
		// Confirms with an empty name. The alert dialog below is the refusal, and nothing reaches
		// the server.
		game.tap(499, 486);
		assertTrue(game.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10));
		assertEquals(0, server.maps.size());
		// The text is set on the input directly, not typed.
		game.activity.shareNameInput.input.setText("Fort");
		game.tap(499, 486);
		assertTrue(game.runUntil(() -> "Map shared".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals("Fort", server.maps.get(0).name);
		assertEquals(GameConfig.myMaps.get(0).getMapData(), server.maps.get(0).data);
		// After a successful share the dialog closes.
		assertFalse(game.run(0.5f).texts().contains("Share my map 1"));
	}

	@Test
	public void onlineMapsAreFoundByNameAndByAuthorAndOneNotInMyMapsDownloads() {
		// Castle is added first and Lake last, so by date Lake is the newest and Castle the
		// oldest. Lake's data differs from River's, which lets each download be told apart.
		server.addMap("Castle", "1".repeat(676), "Bob");
		server.addMap("River", "3".repeat(676), "Cid");
		server.addMap("Lake", "3".repeat(600) + "0".repeat(76), "Cid");
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		saveAMapAndOpenTheToolbox(game);
		game.tap(175, 689); // online maps: the newest first
		assertTrue(game.runUntil(() -> game.texts().containsAll(Arrays.asList("Lake", "River")), 10));
		game.tap(154, 62); // hot: the most voted first
		assertTrue(game.runUntil(() -> game.texts().containsAll(Arrays.asList("Castle", "River")), 10));
		// The same button cycles the modes: newest, hot, then search.
		game.tap(154, 62); // search, by author
		game.activity.searchInput.input.setText("bob");
		game.tap(898, 58);
		// Searching "bob" in lower case finds Bob's Castle, so the author match ignores case.
		assertTrue(game.runUntil(() -> game.texts().contains("Castle") && !game.texts().contains("River"), 10));
		game.tap(1144, 62); // by name
		game.activity.searchInput.input.setText("riv");
		game.tap(898, 58);
		assertTrue(game.runUntil(() -> game.texts().contains("River") && !game.texts().contains("Castle"), 10));
		// Cycling through the other modes keeps the search field set to names, as the last search
		// shows.
		game.tap(154, 62); // new and hot, then search again: still by name
		assertTrue(game.runUntil(() -> game.texts().containsAll(Arrays.asList("Lake", "River")), 10));
		game.tap(154, 62);
		assertTrue(game.runUntil(() -> game.texts().containsAll(Arrays.asList("Castle", "River")), 10));
		game.tap(154, 62).tap(898, 58);
		assertTrue(game.runUntil(() -> game.texts().contains("River") && !game.texts().contains("Castle"), 10));
		// This is the download button of the row River takes in these results. Its data is not in
		// myMaps yet, so it is added as map 2.
		game.tap(814, 497);
		assertEquals("Map downloaded", ShadowToast.getTextOfLatestToast());
		assertEquals(2, GameConfig.myMaps.size());
		assertEquals("3".repeat(676), GameConfig.myMaps.get(1).getMapData());
		// The same map is now in myMaps, so a second download is refused and the list stays at 2.
		game.tap(814, 497);
		assertEquals("This map has already been shared", ShadowToast.getTextOfLatestToast());
		assertEquals(2, GameConfig.myMaps.size());
	}

	@Test
	public void anOnlineMapTakesOneVoteFromThisDevice() {
		server.addMap("Castle", "1".repeat(676), "Bob");
		server.addMap("River", "3".repeat(676), "Cid");
		server.addMap("Lake", "3".repeat(600) + "0".repeat(76), "Cid");
		// Castle, the first map added, starts with 4 votes, so one vote should show 5.
		server.maps.get(0).votes = 4;
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Reaches the online maps from the editor's toolbox without saving a map first.
		game.tap(649, 574).tap(1106, 683).tap(175, 689);
		assertTrue(game.runUntil(() -> game.texts().contains("Lake"), 10));
		game.tap(1228, 680); // the next page: Castle, the oldest
		assertTrue(game.texts().toString(), game.texts().contains("Castle") && game.texts().contains("4"));
		game.tap(742, 430);
		assertTrue(game.runUntil(() -> game.texts().contains("5"), 10)); // the count is one higher
		assertEquals(5, server.maps.get(0).votes);
		// Pages away and back to reload the row, which shows that the server stored the vote.
		game.tap(70, 680).tap(1228, 680); // and still after paging away and back
		assertTrue(game.texts().toString(), game.texts().contains("5"));
		// A second vote from this device is refused, and the server count stays at 5.
		game.tap(742, 430);
		assertTrue(game.runUntil(() -> "You have already voted for this map".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertEquals(5, server.maps.get(0).votes);
	}

	@Test
	public void signedInTheCampaignPanelShowsThePlayersAroundMeAndTheTopThree() {
		// Stage 1 scores on the server: Cid 5000, Bob 900, Dan 100 and Eve 50. The local player,
		// with 0, ranks fifth.
		for (String[] p : new String[][] { { "200", "Bob", "900" }, { "300", "Cid", "5000" }, { "400", "Dan", "100" }, { "500", "Eve", "50" } }) {
			server.player(p[0], p[1], "").campaign.put(1, Integer.parseInt(p[2]));
		}
		GameDriver game = CampaignTest.openCampaign(new GameDriver().startWithPlayer("Ann"));
		// Signs in directly, then leaves and reopens the campaign so the ranking panel loads while
		// signed in.
		game.activity.login();
		game.run(0.5f).back().back();
		CampaignTest.openCampaign(game).tap(1287, 638); // the ranking panel slides in
		assertTrue(game.runUntil(() -> game.texts().contains("5. Local"), 30));
		// The view around the local player lists its neighbours by rank, including Bob at 2 and
		// Dan at 3.
		assertTrue(game.texts().toString(), game.texts().containsAll(Arrays.asList("2. Bob", "3. Dan")));
		game.tap(1040, 713); // the top three
		assertTrue(game.texts().toString(), game.texts().containsAll(Arrays.asList("1. Cid", "2. Bob", "3. Dan")));
		assertFalse(game.texts().contains("5. Local"));
		// Opening the panel also registers this user on the server, with a stage 1 score of 0 and
		// the last name "Player".
		assertEquals(0, (int) server.players.get(Session.userId).campaign.get(1));
		assertEquals("Player", server.players.get(Session.userId).lastName);
	}

	@Test
	public void withTheServerStoppedTheLeaderboardAndTheCampaignRankingSayServerError() {
		// The server is stopped before the game starts, so every request fails.
		server.stop();
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(40, 40).tap(70, 70).run(1).tap(1170, 693);
		// Waits up to 60 for the failing request to end in the toast.
		assertTrue(game.runUntil(() -> "Server error, please try again later".equals(ShadowToast.getTextOfLatestToast()), 60));
		int toasts = ShadowToast.shownToastCount();
		// Counts toasts first, because the campaign error shows the same text and only a new toast
		// proves it came.
		CampaignTest.openCampaign(game.back().back());
		assertTrue(game.runUntil(() -> ShadowToast.shownToastCount() > toasts, 30));
		assertEquals("Server error, please try again later", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withTheServerStoppedSharingAndBrowsingMapsSayServerError() {
		server.stop();
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		saveAMapAndOpenTheToolbox(game);
		game.tap(155, 599).run(0.5f).tap(814, 457);
		game.activity.shareNameInput.input.setText("Fort");
		game.tap(499, 486);
		// Sharing reports the shorter "Server error", not the leaderboard's text.
		assertTrue(game.runUntil(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()), 30));
		assertTrue(game.texts().contains("Share my map 1")); // the dialog stays open
		int toasts = ShadowToast.shownToastCount();
		game.back().back().tap(1106, 683).tap(175, 689); // close it, back to the editor, then the online maps
		assertTrue(game.runUntil(() -> ShadowToast.shownToastCount() > toasts, 30));
		assertEquals("Server error", ShadowToast.getTextOfLatestToast());
		// The online maps list shows "Empty" when nothing could be loaded.
		assertTrue(game.texts().contains("Empty"));
	}

	@Test
	public void newerVersionOnTheServerShowsTheUpdateDialogAndTheBanner() {
		// The update reply is split on "|": the version, the dialog text, a 0 and a banner. The
		// banner is split on "^" into a link, an image and the caption "Vote for us".
		server.update = "2.0|Twenty new stages|0|http://127.0.0.1:8765/vote_game^http://127.0.0.1:8765/banner.png^Vote for us";
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertTrue(game.texts().contains("New version 2.0"));
		assertTrue(game.texts().contains("Twenty new stages"));
		// Closing the update dialog lets the banner with its caption appear.
		game.tap(799, 526);
		assertTrue(game.runUntil(() -> game.texts().contains("Vote for us"), 10));
	}
}
