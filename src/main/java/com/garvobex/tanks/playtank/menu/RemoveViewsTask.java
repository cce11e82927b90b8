/*
 * Detaches the panel's name field and list view from their parent view groups, then clears the
 * panel's references to both and to its items.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.ViewGroup;

/** Takes the name field and the list off the screen for good */
class RemoveViewsTask implements Runnable {
	final NamePanel panel;

	RemoveViewsTask(NamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		// The null and parent checks mean a second run does nothing.
		if (panel.nameField != null && panel.nameField.getParent() != null) {
			((ViewGroup) panel.nameField.getParent()).removeView(panel.nameField);
		}
		if (panel.listView != null && panel.listView.getParent() != null) {
			((ViewGroup) panel.listView.getParent()).removeView(panel.listView);
		}
		panel.nameField = null;
		panel.listView = null;
		panel.items = null;
	}
}
