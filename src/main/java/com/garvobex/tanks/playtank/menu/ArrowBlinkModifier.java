/*
 * A k subclass built from the given d modifiers whose a callback only calls the inherited c(); it
 * keeps the HelpScene it was made with.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ArrowBlinkModifier extends org.andengine.c.a.k {

	final HelpScene menu;

	ArrowBlinkModifier(HelpScene menu, org.andengine.c.a.d... pModifiers) {
		super(pModifiers);

		this.menu=menu;
	}
	@Override
	protected void a(c_2 p) {
		super.c();
	}

}
