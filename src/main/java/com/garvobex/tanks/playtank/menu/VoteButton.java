package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class VoteButton extends a_2 {
	private final String[] voteUrls;
	final MainMenuScene menu;
	
	VoteButton(MainMenuScene menu, float pX, float pY, org.andengine.opengl.c.c.c pTexture, org.andengine.opengl.d.e pBufferObject, String[] prefs)
	{
		super(pX, pY, pTexture, pBufferObject);
		this.menu = menu;
		this.voteUrls = prefs;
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

	                String where = this.menu.activity.getResources().getString(R.string.url_vote_game); 
	                // the first entry of the '^'-separated list replaces the default vote URL
	                String[] tmp = voteUrls[3].split("\\^");
	                if (!where.equalsIgnoreCase(tmp[0]))
	        		{
	        			where = tmp[0];
	        		}
	                		
	                this.menu.activity.openUrl(where);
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
