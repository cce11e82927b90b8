/*
 * Starts a ranking load: run stores a new LoadRankingTask in the owner's scene, then executes it
 * with a "Loading" argument.
 */
package com.garvobex.tanks.playtank.menu;

class StartRankingLoadRunnable
  implements Runnable
{
  final CampaignUpdateHandler owner;

  StartRankingLoadRunnable(CampaignUpdateHandler owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    owner.scene.loadTask = new LoadRankingTask(owner.scene);
    owner.scene.loadTask.execute(new String[] { "Loading" });
  }
}
