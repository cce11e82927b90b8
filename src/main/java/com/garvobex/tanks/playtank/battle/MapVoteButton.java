/*
 * Handles taps on an online map's vote star. The star grows while pressed, and a release inside it
 * either shows the already-voted message or sends the vote off the engine's thread. It then
 * updates the star and the vote count on the update thread and reports the outcome in a toast.
 */
package com.garvobex.tanks.playtank.battle;

import com.garvobex.tanks.playtank.R;

/** The star on an online map's card: votes for the map once (MapDetailPanel's second button) */
class MapVoteButton extends org.andengine.c.f.a_2
{
	final MapDetailPanel owner;

	MapVoteButton(final MapDetailPanel owner, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		switch (pSceneTouchEvent.e())
		{
			case org.andengine.input.a.a_2.ACTION_DOWN:
				this.f(1.1f);
				break;
			case org.andengine.input.a.a_2.ACTION_MOVE:
				// Dragging off the star undoes the press scale, and the release check below also
				// ignores a release outside the star.
				if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d())
				{
					this.f(1f);
				}
				break;
			case org.andengine.input.a.a_2.ACTION_UP:
				this.f(1f);
				if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d())
				{
					if (GameConfig.soundAllEnabled)
					{
						owner.game.hud.clickSound.d();
					}
					// When S() returns 1 no request is sent, and only the is_voted message shows.
					if (S() == 1)
					{
						owner.game.activity.showToast(owner.game.activity.getResources().getString(R.string.is_voted));
					}
					else
					{
						owner.game.activity.runInBackground(new Runnable() {
							public void run() {
								int result = owner.game.sendVote(owner.index, owner.map.getId());
								// Results 1 and 2 both set the star and refresh the count. 2 also
								// shows is_voted, 0 shows server_error, and any other result
								// changes nothing.
								if (result == 1 || result == 2)
								{
									owner.game.activity.runOnUpdateThread(new Runnable() { // the star and the count change on the engine's thread
										public void run() {
											b(1);
											owner.votesText.a(owner.map.getVotes()); // the count, one higher after a vote
										}
									});
								}
								if (result == 2)
								{
									owner.game.activity.showToast(owner.game.activity.getResources().getString(R.string.is_voted));
								}
								else if (result == 0)
								{
									owner.game.activity.showToast(owner.game.activity.getResources().getString(R.string.server_error));
								}
							}
						});
					}
				}
				break;
		}
		// Every touch is consumed, whatever its action.
		return true;
	}
}
