package com.garvobex.tanks.playtank.menu;

import android.view.View;
import android.widget.AdapterView;

class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final NamePanel activity;

	LevelItemClickListener(NamePanel activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = (String) activity.listView.getItemAtPosition(position);
		activity.openLevel(item);
	}
}
