/*
 * Timer callback that counts up a GameScene's kill tally, one step per call. On call 3 it sums,
 * over four tiers, the larger of the two players' kill counts. From call 4 on, each call advances
 * the first unfinished tier by one and writes counts and scores for each player still within their
 * own kills. After the last tier step, one call shows the totals; every later call invokes
 * owner.onScoreCounted, unless owner.tallyCounted is true, in which case the call returns early.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class ScoreTimer implements org.andengine.b.b.c.a
{
	final GameScene owner;
	/**
	 * This counts calls made so far. Calls 1 to 3 do no counting at all.
	 */
	int frame;
	/**
	 * Total number of tier steps, fixed on call 3 and read from then on.
	 */
	int countSteps;
	/**
	 * Steps shown so far in each tier. Each counter stops at the larger of the two players' kills
	 * for that tier.
	 */
	int tier1Count, tier2Count, tier3Count, tier4Count;
	
	ScoreTimer(GameScene owner)
	{
		this.owner = owner;
		frame = 0;
		countSteps = 0;
		tier1Count = 0;
		tier2Count = 0;
		tier3Count = 0;
		tier4Count = 0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler)
	{
		// The whole body sits in a try whose catch ignores any exception. A failing call therefore
		// loses its step, but frame has already advanced and the next call carries on.
		try
		{
			frame ++;
			
			if (frame == 3)
			{
				// Example: with P1 kills {2,0,1,0} and P2 kills {1,0,0,0}, countSteps becomes
				// 2+0+1+0 = 3.
				countSteps += (owner.playerOneKills[0] > owner.playerTwoKills[0]) ? owner.playerOneKills[0] : owner.playerTwoKills[0];
				countSteps += (owner.playerOneKills[1] > owner.playerTwoKills[1]) ? owner.playerOneKills[1] : owner.playerTwoKills[1];
				countSteps += (owner.playerOneKills[2] > owner.playerTwoKills[2]) ? owner.playerOneKills[2] : owner.playerTwoKills[2];
				countSteps += (owner.playerOneKills[3] > owner.playerTwoKills[3]) ? owner.playerOneKills[3] : owner.playerTwoKills[3];
			}
			
			if (frame <= 3)
				return;
			
			if (owner.tallyCounted)
				return;
			
			// frame - 4 is 0 on call 4. With countSteps 3, calls 4 to 6 step the tiers, call 7
			// shows the totals, and call 8 onward invokes onScoreCounted.
			if (frame - 4 > countSteps)
			{
				owner.onScoreCounted();
			}
			else
			{
				if (GameConfig.soundAllEnabled)
					owner.hud.statisticSound.d();
				
				// The else-if chain finishes tier 1 before tier 2, and so on. Only one tier
				// advances per call.
				if (tier1Count < ((owner.playerOneKills[0] > owner.playerTwoKills[0]) ? owner.playerOneKills[0] : owner.playerTwoKills[0]))
				{
					tier1Count ++;
					
					// A player's texts stop changing once the counter passes their own kills, so
					// they keep that player's final count. Tier scores are the count times 100,
					// 200, 300 and 400 for tiers 1 to 4.
					if (tier1Count <= owner.playerOneKills[0])
					{
						owner.p1Count1.a(tier1Count + "");
						owner.p1Score1.a((tier1Count * 100) + "");
						
						// Only player one's texts are passed to b, with -50 and -250 minus their
						// c(). Player two's texts are not.
						owner.p1Count1.b(-50 - owner.p1Count1.c());
						owner.p1Score1.b(-250 - owner.p1Score1.c());
					}
					if (tier1Count <= owner.playerTwoKills[0])
					{
						owner.p2Count1.a(tier1Count + "");
						owner.p2Score1.a((tier1Count * 100) + "");
					}
				}
				else if (tier2Count < ((owner.playerOneKills[1] > owner.playerTwoKills[1]) ? owner.playerOneKills[1] : owner.playerTwoKills[1]))
				{
					tier2Count ++;
					
					if (tier2Count <= owner.playerOneKills[1])
					{
						owner.p1Count2.a(tier2Count + "");
						owner.p1Score2.a((tier2Count * 200) + "");
						
						owner.p1Count2.b(-50 - owner.p1Count2.c());
						owner.p1Score2.b(-250 - owner.p1Score2.c());
					}
					if (tier2Count <= owner.playerTwoKills[1])
					{
						owner.p2Count2.a(tier2Count + "");
						owner.p2Score2.a((tier2Count * 200) + "");
					}
				}
				else if (tier3Count < ((owner.playerOneKills[2] > owner.playerTwoKills[2]) ? owner.playerOneKills[2] : owner.playerTwoKills[2]))
				{
					tier3Count ++;
					
					if (tier3Count <= owner.playerOneKills[2])
					{
						owner.p1Count3.a(tier3Count + "");
						owner.p1Score3.a((tier3Count * 300) + "");
						
						owner.p1Count3.b(-50 - owner.p1Count3.c());
						owner.p1Score3.b(-250 - owner.p1Score3.c());
					}
					if (tier3Count <= owner.playerTwoKills[2])
					{
						owner.p2Count3.a(tier3Count + "");
						owner.p2Score3.a((tier3Count * 300) + "");
					}
				}
				else if (tier4Count < ((owner.playerOneKills[3] > owner.playerTwoKills[3]) ? owner.playerOneKills[3] : owner.playerTwoKills[3]))
				{
					tier4Count ++;
					
					if (tier4Count <= owner.playerOneKills[3])
					{
						owner.p1Count4.a(tier4Count + "");
						owner.p1Score4.a((tier4Count * 400) + "");
						
						owner.p1Count4.b(-50 - owner.p1Count4.c());
						owner.p1Score4.b(-250 - owner.p1Score4.c());
					}
					if (tier4Count <= owner.playerTwoKills[3])
					{
						owner.p2Count4.a(tier4Count + "");
						owner.p2Score4.a((tier4Count * 400) + "");
					}
				}
				else
				{
					owner.p1TotalText.a(owner.p1Total + "");
					owner.p2TotalText.a(owner.p2Total + "");
					
					// Only p1TotalText is passed to b, using 721 - 150 minus its c().
					owner.p1TotalText.b(721 - 150 - owner.p1TotalText.c());
					
					// Equal totals attach neither resultBadge nor resultLabel, and
					// bonus1000Sound.d is not called.
					if (owner.p1Total != owner.p2Total)
					{
						if (GameConfig.soundAllEnabled)
							owner.hud.bonus1000Sound.d();
						
						owner.scene.b(owner.resultBadge);
						owner.scene.b(owner.resultLabel);
					}
				}
			}
		}
		catch (Exception e){}
	}
}
