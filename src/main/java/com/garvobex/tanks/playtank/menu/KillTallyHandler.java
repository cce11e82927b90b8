package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class KillTallyHandler implements org.andengine.b.b.c.a {
	final StageResultScene outer;

	int tickCount;
	int targetCount;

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
			if (outer.panelShown)
				return;

			if ((this.tickCount - 4) > this.targetCount) {
				if (!outer.voteInitialized) {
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
					outer.scoreDigit1.a(String.valueOf(this.tier1Count));
					outer.bonusDigit1.a(String.valueOf(this.tier1Count * 100));
					outer.scoreDigit1.b(-50.0f - outer.scoreDigit1.c());
					outer.bonusDigit1.b(-250.0f - outer.bonusDigit1.c());
					return;
				} else if (this.tier2Count < outer.stageInfo.killCounts[1]) {
					this.tier2Count = this.tier2Count + 1;
					outer.scoreDigit2.a(String.valueOf(this.tier2Count));
					outer.bonusDigit2.a(String.valueOf(this.tier2Count * 200));
					outer.scoreDigit2.b(-50.0f - outer.scoreDigit2.c());
					outer.bonusDigit2.b(-250.0f - outer.bonusDigit2.c());
					return;
				} else if (this.tier3Count < outer.stageInfo.killCounts[2]) {
					this.tier3Count = this.tier3Count + 1;
					outer.scoreDigit3.a(String.valueOf(this.tier3Count));
					outer.bonusDigit3.a(String.valueOf(this.tier3Count * 300));
					outer.scoreDigit3.b(-50.0f - outer.scoreDigit3.c());
					outer.bonusDigit3.b(-250.0f - outer.bonusDigit3.c());
					return;
				} else if (this.tier4Count < outer.stageInfo.killCounts[3]) {
					this.tier4Count = this.tier4Count + 1;
					outer.scoreDigit4.a(String.valueOf(this.tier4Count));
					outer.bonusDigit4.a(String.valueOf(this.tier4Count * 400));
					outer.scoreDigit4.b(-50.0f - outer.scoreDigit4.c());
					outer.bonusDigit4.b(-250.0f - outer.bonusDigit4.c());
					return;
				} else {
					outer.totalValueText.a(String.valueOf(this.tier1Count + this.tier2Count + this.tier3Count + this.tier4Count));
					outer.totalValueText.b(710.0f - outer.totalValueText.c());
					return;
				}
			}
		}
	}
}
