/*
 * Opens a vote link when a touch is released inside the button, then disposes and re-initialises
 * the menu scene. The link comes from the fourth dialog string, split on '^'. Down, move and
 * out-of-bounds handling follow the same pattern as the close button.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class VoteButton extends a_2 {
	/**
	 * Needs at least four entries; index 3 holds the '^'-separated list.
	 */
	private final String[] dialogText;
	final MainMenuScene menu;
	
	VoteButton(MainMenuScene menu, float pX, float pY, org.andengine.opengl.c.c.c pTexture, org.andengine.opengl.d.e pBufferObject, String[] dialogText)
	{
		super(pX, pY, pTexture, pBufferObject);
		this.menu = menu;
		this.dialogText = dialogText;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y)
	{
		int action = event.e();
        switch (action)
        {
	        case MotionEvent.ACTION_DOWN:
	            b(1);
	            break;
	        case MotionEvent.ACTION_UP:
	            b(0);
	            if ((x >= 0.0F) && (x <= c()) && (y >= 0.0F) && (y <= d()))
	            {
	            	if (GameConfig.soundAllEnabled)
	            		menu.hud.clickSound.d();

	                String voteUrl = this.menu.activity.getResources().getString(R.string.url_vote_game); 
	                // the first entry of the '^'-separated list replaces the default vote URL
	                String[] voteParts = dialogText[3].split("\\^");
	                // The resource URL is kept only when it equals the first entry ignoring case;
	                // otherwise the entry is used, so "a^b" opens "a".
	                if (!voteUrl.equalsIgnoreCase(voteParts[0]))
	        		{
	        			voteUrl = voteParts[0];
	        		}
	                		
	                // The URL is opened before the scene is disposed and rebuilt.
	                this.menu.activity.openUrl(voteUrl);
	                menu.disposeScene();
	                menu.initScene();

	            }
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	if ((x < 0.0F) || (x > c()) || (y < 0.0F) || (y > d()))
	        		b(0);
	        	break;
	        default:
	        	// nothing
        }
        return true;		
	}
}
