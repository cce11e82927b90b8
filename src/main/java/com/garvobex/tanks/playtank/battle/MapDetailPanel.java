/*
 * Builds a 601 by 455 panel for one SharedMap inside a MapEditorScene. The panel holds a 312 pixel
 * preview drawn from the map's tile grid, three background layers, title, author, time and vote
 * texts, and share and vote buttons. The constructor stores its arguments and runs build. build
 * calls createPreview before createSprites, because createSprites attaches previewPanel to panel.
 * It then fills the texts and hands both buttons to game.mainScene; release hands them back and
 * frees the texture and entities.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.menu.MapEditorScene;
import com.garvobex.tanks.playtank.map.TankUtils;

import org.andengine.c.g.b_2;

public class MapDetailPanel {
	private b_2 titleText;
	private b_2 authorText;
	private b_2 timeText;
	b_2 votesText;
	private org.andengine.c.c.b previewPanel;
	private org.andengine.c.f.e topLayer;
	private org.andengine.c.f.e middleLayer;
	private org.andengine.c.f.e bottomLayer;

	private org.andengine.c.f.e tileSprite;

	public org.andengine.c.f.a_2 shareButton;
	public org.andengine.c.f.a_2 voteButton;
	private org.andengine.opengl.c.a.a.a_2 tileTexture;
	public org.andengine.c.c.b panel;

	private float originX = 0;
	private float originY = 0;
	/**
	 * Passed back to game.downloadMap by ShareButtonSprite when the share button is tapped.
	 */
	public int index = 0;

	MapEditorScene game;

	public SharedMap map;

	public MapDetailPanel(MapEditorScene game, float originX, float originY,
			SharedMap map, int index) {
		this.game = game;
		this.index = index;
		this.originX = originX;
		this.originY = originY;
		this.map = map;
		build();
	}

	// ---------------------------------------------
	// BUILDERS
	// ---------------------------------------------
	private void build() {

		createPreview();
		createSprites();

		String title = map.getName();

		// The author label starts with a space separator; the author block below may switch it to
		// a line break.
		String author = game.activity.getResources().getString(R.string.author)
				+ " " + map.getAuthor();

		String time = map.getTime();

		String votes = map.getVotes();
		// Each text is created in its own try block. If creation throws, the same position is
		// filled with R.string.font_eror, so all four texts exist before panel.b is called on
		// them.
		try {
			titleText = new b_2(630, 115, game.textures.titleFont, title,
					game.activity.M());
			titleText.f(0.8f);
			// The title is scaled to 0.8, then placed at x = 300 minus half of c(), y 12; with c()
			// returning 200 it lands at x 200.
			titleText.c(300 - titleText.c() / 2, 12);
		} catch (Exception e) {
			String txt = game.activity.getResources().getString(R.string.font_eror);
			titleText = new b_2(630, 115, game.textures.titleFont, txt,
					game.activity.M());
			titleText.f(0.8f);
			titleText.c(300 - titleText.c() / 2, 12);
			titleText.a(0, 0, 0);
		}

		// timeText must exist before the author block runs, because that block calls
		// timeText.c(180) or timeText.c(155).
		try {
			timeText = new b_2(355, 160, game.textures.textFont,
					time, game.activity.M());
			timeText.a(0, 0, 0);
		} catch (Exception e) {
			String txt = game.activity.getResources().getString(
					R.string.font_eror);
			timeText = new b_2(355, 160, game.textures.textFont,
					txt, game.activity.M());
			timeText.a(0, 0, 0);
		}

		try {
			votesText = new b_2(440, 265, game.textures.textFont,
					votes, 10, game.activity.M());
			votesText.a(0, 0, 0);
		} catch (Exception e) {
			String txt = game.activity.getResources().getString(R.string.font_eror);
			votesText = new b_2(440, 265, game.textures.textFont,
					txt, 10, game.activity.M());
			votesText.a(0, 0, 0);
		}

		// The author text is first built on one line, with author.length() + 10 as an extra
		// argument. If its c() exceeds 230, the label is reset to use a line break and timeText
		// gets 180; otherwise it stays on one line and timeText gets 155. A c() of 240, for
		// example, gives the two-line form.
		try {
			authorText = new b_2(355, 100, game.textures.textFont, author,
					author.length() + 10, game.activity.M());
			authorText.a(0, 0, 0);
			String author2 = "";
			if (authorText.c() > 230) {
				timeText.c(180);
				author2 = game.activity.getResources().getString(R.string.author)
						+ "\n" + map.getAuthor();
			} else {
				timeText.c(155);
				author2 = game.activity.getResources().getString(R.string.author)
						+ " " + map.getAuthor();
			}

			authorText.a(author2);
		} catch (Exception e) {
			// The fallback applies the same 230 test, with the font_eror string in place of the
			// author name.
			String txt = game.activity.getResources().getString(R.string.author)+ " "+game.activity.getResources().getString(R.string.font_eror);
			authorText = new b_2(355, 100, game.textures.textFont, txt,
					txt.length() + 10, game.activity.M());
			authorText.a(0, 0, 0);
			String author2 = "";
			if (authorText.c() > 230) {
				timeText.c(180);
				author2 = game.activity.getResources().getString(R.string.author)
						+ "\n" + game.activity.getResources().getString(R.string.font_eror);
			} else {
				timeText.c(155);
				author2 = game.activity.getResources().getString(R.string.author)
						+ " " + game.activity.getResources().getString(R.string.font_eror);
			}

			authorText.a(author2);
		}

		panel.b(titleText);
		panel.b(authorText);
		panel.b(timeText);
		panel.b(votesText);

		game.mainScene.a(shareButton);
		game.mainScene.a(voteButton);

	}

	// ---------------------------------------------
	// FILLING ENTRIES
	// ---------------------------------------------
	private void createSprites() {
		org.andengine.opengl.c.c.b top, middle;
		org.andengine.opengl.c.c.f shareRegion, voteRegion;
		org.andengine.opengl.c.c.d bottom;
		// GameConfig.styleGame 0 cuts every dialogTexture region at x 0 and the vote region at y 0
		// of smallIconTexture. Any other value uses x 601 and vote y 56, with identical sizes.
		if (GameConfig.styleGame == 0) {
			top = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 0, 601,
					73);
			middle = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 84, 601,
					112);
			bottom = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 84, 601,
					270);

			shareRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 0, 662, 402,
					51, 2, 1);
			voteRegion = org.andengine.opengl.c.c.e.a(game.textures.smallIconTexture, 168, 0, 112,
					56, 2, 1);

		} else {
			top = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 0, 601,
					73);
			middle = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 84,
					601, 112);
			bottom = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 84,
					601, 270);
			shareRegion = org.andengine.opengl.c.c.e.a(game.textures.dialogTexture, 601, 662,
					402, 51, 2, 1);

			voteRegion = org.andengine.opengl.c.c.e.a(game.textures.smallIconTexture, 168, 56, 112,
					56, 2, 1);

		}

		float h1 = 0;
		float h2 = 0;
		// topLayer sits at y 0, middleLayer at top.c(), and bottomLayer at top.c() + middle.c();
		// all three use x 0.
		topLayer = new org.andengine.c.f.e(h1, h2, top, game.activity.M());
		h2 = top.c();
		middleLayer = new org.andengine.c.f.e(h1, h2, middle,
				game.activity.M());
		h2 = middle.c() + top.c();
		bottomLayer = new org.andengine.c.f.e(h1, h2, bottom,
				game.activity.M());

		// The share button keeps this panel as owner, which ShareButtonSprite uses to reach game
		// and index.
		shareButton = new ShareButtonSprite(this, 365, 330, shareRegion,
				game.activity.M());
		voteButton = new MapVoteButton(this, 365, 260, voteRegion,
				game.activity.M());
		
		// An already voted map starts with the vote button at b(1).
		if (map.isVoted()) {
			voteButton.b(1);
		}
		// mark the map as already shared when its data is in the list
		for (int i = 0; i < GameConfig.myMaps.size(); i++) {
			if (GameConfig.myMaps.get(i).getMapData()
					.equals(map.getData())) {
				shareButton.b(1);
				break;
			}
		}

		panel = new org.andengine.c.c.b(originX, originY, 601, 455,
				game.activity.M());
		panel.h(0.0F);
		panel.b(topLayer);
		panel.b(middleLayer);
		panel.b(bottomLayer);
		panel.b(shareButton);
		panel.b(voteButton);
		panel.b(previewPanel);

	}

	// ---------------------------------------------
	// MAP PREVIEW
	// ---------------------------------------------
	private void createPreview() {
		// The preview is a 312 by 312 rectangle at (30, 100). Its texture holds 26 cells of 12
		// pixels per side, and 26 * 12 = 312 fills it exactly.
		previewPanel = new org.andengine.c.c.b(30, 100, 312F, 312F,
				game.activity.M());
		previewPanel.a(0, 0, 0);

		// The loops read 26 rows of 26 entries, so the parsed grid must be at least that large.
		int[][] tiles = TankUtils.parseIntGrid(map.getData());
		tileTexture = new org.andengine.opengl.c.a.a.a_2(
				game.activity.N(), 312, 312, org.andengine.opengl.c.f.b);

		// null_312.png is drawn first at (0, 0) as the full-size base. Each cell image goes on top
		// at x = j * 12, y = i * 12, so row 2, column 5 lands at (60, 24).
		org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
				"null_312.png", 0, 0);
		boolean birdDrawn = false;
		for (int i = 0; i < 26; i++)
			for (int j = 0; j < 26; j++) {
				if (tiles[i][j] == 4) // отрисовка грунта, воды, травы
				{
					org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
							"sand_smal.png", j * 12, i * 12);

				} else if (tiles[i][j] == 3) // отрисовка грунта, воды, травы
				{
					org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
							"water_smal.png", j * 12, i * 12);

				} else if (tiles[i][j] == 2) // отрисовка грунта, воды, травы
				{
					org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
							"grass_smal.png", j * 12, i * 12);

				}
				// This chain is separate from the one above, but a cell holds one value, so at
				// most one image is drawn per cell; values in neither chain leave the base
				// showing.
				if (tiles[i][j] == 5) // отрисовка камней
				{
					org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
							"stone_smal.png", j * 12, i * 12);
				} else if (tiles[i][j] == 1) // отрисовка кирпичей
				{
					org.andengine.opengl.c.a.a.b.a(tileTexture, game.activity,
							"brick_smal.png", j * 12, i * 12);

				} else if (tiles[i][j] == 9) // отрисовка орла
				{
					// birdDrawn keeps only the first 9 met in row-major order; later cells with 9
					// get no image.
					if (!birdDrawn) {
						org.andengine.opengl.c.a.a.b.a(tileTexture,
								game.activity, "bird_smal.png", j * 12, i * 12);
						birdDrawn = true;
					}
				}

			}
		// tileTexture.f() runs after all images are added and before the region and tileSprite are
		// made from it.
		tileTexture.f();
		tileSprite = new org.andengine.c.f.e(0, 0,
				org.andengine.opengl.c.c.e.a(tileTexture, 0, 0,
								312, 312), game.activity.M());
		previewPanel.b(tileSprite);

	}

	// ---------------------------------------------
	// RELEASE
	// ---------------------------------------------
	public void release() {
		// The buttons are handed back to game.mainScene before being freed, matching the calls in
		// build.
		game.mainScene.b(shareButton);
		game.mainScene.b(voteButton);

		// tileTexture.l() is called on the texture this panel created in createPreview, and then
		// the reference is dropped.
		tileTexture.l();
		tileTexture = null;

		previewPanel.E();
		panel.E();
		tileSprite.E();
		topLayer.E();
		middleLayer.E();
		bottomLayer.E();
		shareButton.E();
		voteButton.E();
		titleText.E();
		authorText.E();

		timeText.E();
		votesText.E();

		// panel, map and game keep their references, but every other field used above becomes
		// null, so each panel can be released only once.
		previewPanel = null;
		tileSprite = null;
		topLayer = null;
		middleLayer = null;
		bottomLayer = null;
		shareButton = null;
		voteButton = null;
		titleText = null;
		authorText = null;

		timeText = null;
		votesText = null;
	}


}
