/*
 * A k subclass built from the given d modifiers whose a callback just calls the inherited c(); it
 * holds the HelpScene passed in.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

// Sequence modifiers:
class ItemPulseModifier extends org.andengine.c.a.k {

	final HelpScene menu;

	ItemPulseModifier(HelpScene menu, org.andengine.c.a.d... pModifiers) {
		super(pModifiers);

		this.menu=menu;
	}
	@Override
	protected void a(c_2 p) {
		super.c();		
	}

}
