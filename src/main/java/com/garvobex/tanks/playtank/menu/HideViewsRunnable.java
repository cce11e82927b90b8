/*
 * Hides a NamePanel's name field and list view when run, skipping either one that is null.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.View;

class HideViewsRunnable implements Runnable {
	
	final NamePanel holder;
	
	HideViewsRunnable(NamePanel holder) {
		this.holder = holder;
	}
	
	@Override
	public void run() {
		
		if (holder.nameField != null) {
			// INVISIBLE keeps the view's layout space, unlike GONE, so surrounding views stay in
			// place.
			holder.nameField.setVisibility(View.INVISIBLE);
		}
		if (holder.listView != null) {
			holder.listView.setVisibility(View.INVISIBLE);
		}
	}

}
