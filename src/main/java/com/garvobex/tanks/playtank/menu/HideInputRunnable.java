/*
 * Runnable that makes the owning name input's view invisible, keeping its layout space, whenever
 * it runs.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.View;

class HideInputRunnable implements Runnable {
	final NameInput outer;	
	
	HideInputRunnable(NameInput outer_obj) 
	{
		outer = outer_obj;
	}
	
    public void run() {
        // Does nothing while the view is null.
        if (outer.input != null) {
            outer.input.setVisibility(View.INVISIBLE);
        }
    }
}
