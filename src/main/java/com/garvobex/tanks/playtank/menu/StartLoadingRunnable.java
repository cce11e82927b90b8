/*
 * Creates a LoadItemsTask for the leaderboard scene, stores it in the scene's loadTask, and starts
 * it with "Loading".
 */
package com.garvobex.tanks.playtank.menu;

class StartLoadingRunnable implements Runnable
{
	final LeaderboardScene owner;
	StartLoadingRunnable( LeaderboardScene o ) { owner = o; }
	@Override
	public void run()
	{
		owner.loadTask = new LoadItemsTask( owner );
		owner.loadTask.execute( "Loading" );
	}
}
