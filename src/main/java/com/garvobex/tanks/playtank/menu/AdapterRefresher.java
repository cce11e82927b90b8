/*
 * Runnable that rebinds a NamePanel's list view to its own adapter, so the list redraws.
 */
package com.garvobex.tanks.playtank.menu;

class AdapterRefresher implements Runnable{
	final NamePanel panel;
	AdapterRefresher(NamePanel panel){
		this.panel=panel;
	}

	@Override
	public void run() {
		// Does nothing while the panel's listView is null.
		if(panel.listView!=null){
			   panel.listView.setAdapter(null);
			   panel.listView.setAdapter(panel.adapter);
			  }
	}

}
