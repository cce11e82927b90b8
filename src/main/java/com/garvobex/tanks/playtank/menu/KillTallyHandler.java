/*
 * Timer callback that counts up the stage result tallies one step per tick. Ticks 1 to 3 only
 * wait, and tick 3 sets the target to the total kills across the four tiers. From tick 4 on, each
 * tick raises one tier's count by one, lowest tier first, and after that it writes the total. Once
 * every step is done, it hands over to the scene's buttons. The counters live in the handler,
 * while the scene supplies the kill counts, the texts and the flags that stop it.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class KillTallyHandler implements org.andengine.b.b.c.a {
	final StageResultScene outer;

	/**
	 * Ticks seen so far. Tick 4 is the first tally step, so the step index is tickCount - 4.
	 */
	int tickCount;
	/**
	 * Sum of killCounts, set on tick 3. The tally takes targetCount + 1 steps: one per kill, plus
	 * one to write the total.
	 */
	int targetCount;

	/**
	 * Counts shown so far for each tier. Each one stops at its killCounts entry.
	 */
	int tier1Count;
	int tier2Count;
	int tier3Count;
	int tier4Count;

	KillTallyHandler(StageResultScene stageResultScene) {
		this.outer = stageResultScene;

		this.tickCount = 0;
		this.targetCount = 0;

		this.tier1Count = 0;
		this.tier2Count = 0;
		this.tier3Count = 0;
		this.tier4Count = 0;
	}

	// Counts the tallies up one step per tick; once all are shown, offers the next actions
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		this.tickCount++;

		if (this.tickCount == 3)
			this.targetCount = outer.stageInfo.killCounts[0] + outer.stageInfo.killCounts[1] + outer.stageInfo.killCounts[2] + outer.stageInfo.killCounts[3];

		if (this.tickCount > 3) {
			// Once the scene reports panelShown, every later tick returns at once.
			if (outer.panelShown)
				return;

			// Example: killCounts {2,1,0,0} gives targetCount 3. Ticks 4 and 5 raise tier 1, tick
			// 6 raises tier 2, and tick 7 writes the total 3. Tick 8 is the first where 8 - 4 > 3.
			if ((this.tickCount - 4) > this.targetCount) {
				if (!outer.voteInitialized) {
					// The vote prompt is possible only on stages above 10, and only when
					// getResultPrompt returns non-zero. Otherwise the main buttons come up
					// directly.
					if (outer.stageInfo.stageNumber > 10) {
						int promptType = outer.activity.getResultPrompt();
						if (promptType != 0)
							outer.buildVoteButtons(promptType);
						else
							outer.showMainButtons();
					} else {
						outer.showMainButtons();
					}
				}
			} else {
				if (GameConfig.soundAllEnabled)
					outer.hud.statisticSound.d();

				if (this.tier1Count < outer.stageInfo.killCounts[0]) {
					this.tier1Count = this.tier1Count + 1;
					outer.killCount1.a(String.valueOf(this.tier1Count));
					// Points are the count times the tier's value of 100, 200, 300 or 400 per
					// kill, so 3 tier-2 kills show 600.
					outer.pointsText1.a(String.valueOf(this.tier1Count * 100));
					// Each text is placed at a fixed anchor minus its own c(): -50 for counts,
					// -250 for points. Its position therefore follows the newly set text.
					outer.killCount1.b(-50.0f - outer.killCount1.c());
					outer.pointsText1.b(-250.0f - outer.pointsText1.c());
					return;
				} else if (this.tier2Count < outer.stageInfo.killCounts[1]) {
					this.tier2Count = this.tier2Count + 1;
					outer.killCount2.a(String.valueOf(this.tier2Count));
					outer.pointsText2.a(String.valueOf(this.tier2Count * 200));
					outer.killCount2.b(-50.0f - outer.killCount2.c());
					outer.pointsText2.b(-250.0f - outer.pointsText2.c());
					return;
				} else if (this.tier3Count < outer.stageInfo.killCounts[2]) {
					this.tier3Count = this.tier3Count + 1;
					outer.killCount3.a(String.valueOf(this.tier3Count));
					outer.pointsText3.a(String.valueOf(this.tier3Count * 300));
					outer.killCount3.b(-50.0f - outer.killCount3.c());
					outer.pointsText3.b(-250.0f - outer.pointsText3.c());
					return;
				} else if (this.tier4Count < outer.stageInfo.killCounts[3]) {
					this.tier4Count = this.tier4Count + 1;
					outer.killCount4.a(String.valueOf(this.tier4Count));
					outer.pointsText4.a(String.valueOf(this.tier4Count * 400));
					outer.killCount4.b(-50.0f - outer.killCount4.c());
					outer.pointsText4.b(-250.0f - outer.pointsText4.c());
					return;
				} else {
					// The total is the sum of kills shown, not of points. It is placed the same
					// way, from anchor 710.
					outer.totalValueText.a(String.valueOf(this.tier1Count + this.tier2Count + this.tier3Count + this.tier4Count));
					outer.totalValueText.b(710.0f - outer.totalValueText.c());
					return;
				}
			}
		}
	}
}
