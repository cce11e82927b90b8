/*
 * Runnable that makes the name input's view visible again whenever it runs.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.View;

class ShowInputRunnable implements Runnable {
	final NameInput outer;	
	
	ShowInputRunnable(NameInput outer_obj) 
	{
		outer = outer_obj;
	}
	
    public void run() {
        // Does nothing while the view is null.
        if (outer.input != null) {
            outer.input.setVisibility(View.VISIBLE);
        }
    }
}
