/*
 * When a list row is tapped, reads the String at that position from the panel's listView and hands
 * it to panel.setName.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.View;
import android.widget.AdapterView;

class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final NamePanel panel;

	LevelItemClickListener(NamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = (String) panel.listView.getItemAtPosition(position);
		panel.setName(item);
	}
}
