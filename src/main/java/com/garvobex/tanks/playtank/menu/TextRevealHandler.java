/*
 * Timer callback for an AboutScreen that passes its texts to owner.scene.a(0).b one at a time, on
 * fixed call counts. It starts with versionText on call 5 and ends with translatorText on call 95.
 * On call 130 it passes optionsToggleButton and helpButton to owner.scene.a(1).b and to
 * owner.scene.a, then sets finished. After that, calls only advance frame.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class TextRevealHandler implements org.andengine.b.b.c.a
{
	final AboutScreen owner;
	int frame;
	boolean finished;

	TextRevealHandler(AboutScreen owner)
	{
		this.owner = owner;
		frame = 0;
		finished = false;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler)
	{
		frame ++;
		
		if (!finished)
		{
			// Every 13th call calls typewriterSound.d when sound is enabled. Call 130 is included
			// because finished is set later in that same call, so it happens ten times in all, on
			// calls 13 through 130.
			if (frame % 13 == 0)
			{
				if (GameConfig.soundAllEnabled)
					owner.hud.typewriterSound.d();
			}
			
			// reveal the texts one after another
			if (frame == 5)
			{
				owner.scene.a(0).b(owner.versionText);
			}
			else if (frame == 15)
			{
				owner.scene.a(0).b(owner.developerLabel);
			}
			else if (frame == 20)
			{
				owner.scene.a(0).b(owner.developerText);
			}
			else if (frame == 30)
			{
				owner.scene.a(0).b(owner.countryLabel);
			}
			else if (frame == 35)
			{
				owner.scene.a(0).b(owner.countryText);
			}
			else if (frame == 45)
			{
				owner.scene.a(0).b(owner.emailLabel);
			}
			else if (frame == 50)
			{
				owner.scene.a(0).b(owner.emailText);
			}
			else if (frame == 80)
			{
				owner.scene.a(0).b(owner.translatorLabel);
			}
			else if (frame == 95)
			{
				owner.scene.a(0).b(owner.translatorText);
			}
			else if (frame == 130)
			{
				// Each button is first passed to a(1).b and then to scene.a. Both happen in the
				// same call that sets finished, so neither is repeated.
				owner.scene.a(1).b(owner.optionsToggleButton);
				owner.scene.a(1).b(owner.helpButton);
				
				owner.scene.a((org.andengine.c.d.d)owner.optionsToggleButton);
				owner.scene.a((org.andengine.c.d.d)owner.helpButton);
				
				finished = true;
			}
		}
	}
}
