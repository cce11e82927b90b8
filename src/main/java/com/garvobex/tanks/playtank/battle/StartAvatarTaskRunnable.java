/*
 * Creates a new AvatarLoadTask for a PlayerCard, stores it in the card's loadTask field, then
 * executes it.
 */
package com.garvobex.tanks.playtank.battle;

class StartAvatarTaskRunnable implements Runnable {
	StartAvatarTaskRunnable(PlayerCard card) {
		this.card = card;
	}

	final PlayerCard card;

	@Override
	public void run() {
		this.card.loadTask = new AvatarLoadTask(this.card);
		this.card.loadTask.execute(new String[] { "Loading" });
	}
}
