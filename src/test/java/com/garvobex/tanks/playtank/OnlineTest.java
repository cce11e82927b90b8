package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
		bob.setProperty("installed", Boolean.TRUE);
		Session.friends.clear();
		Session.friends.add(bob);
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(40, 40).tap(70, 70).run(1);
		assertTrue(game.texts().contains("Not connected to Facebook"));
		game.tap(1170, 693);
		assertTrue(game.runUntil(() -> game.texts().contains("1. Bob Friend"), 20));
		assertTrue(game.texts().contains("2. Local Player"));
		assertFalse(game.texts().contains("1. Cid Stranger"));
		game.run(1).tap(1082, 63);
		assertTrue(game.runUntil(() -> game.texts().contains("1. Cid Stranger"), 30));
		assertEquals("100000000000001", GameConfig.lookupTable.get("ANN").getOwnerId());
		game.back(); // leaving stops the avatar downloads
	}

	@Test
	public void withTheServerStoppedTheLeaderboardSaysServerError() {
		server.stop();
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(40, 40).tap(70, 70).run(1).tap(1170, 693);
		assertTrue(game.runUntil(() -> "Server error, please try again later".equals(ShadowToast.getTextOfLatestToast()), 60));
	}

	@Test
	public void newerVersionOnTheServerShowsTheUpdateDialogAndTheBanner() {
		server.update = "2.0|Twenty new stages|0|http://127.0.0.1:8765/vote_game^http://127.0.0.1:8765/banner.png^Vote for us";
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertTrue(game.texts().contains("New version 2.0"));
		assertTrue(game.texts().contains("Twenty new stages"));
		game.tap(799, 526);
		assertTrue(game.runUntil(() -> game.texts().contains("Vote for us"), 10));
	}
}
