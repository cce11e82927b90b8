package com.garvobex.tanks.playtank.menu;

/** Update the zoom scale to give a zooming effect on the map editor. **/
class ZoomUpdater implements org.andengine.b.b.c.a {
	
	/** The scene that this item belongs to. **/
	final MapEditorScene owner;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	ZoomUpdater(MapEditorScene thisScene) {
		owner = thisScene;
	}	

	@Override
	public void a(final org.andengine.b.b.c.b handler) {
		// Zoom changes by 0.1 per tick while a button is held. Zooming in stops at 2.5, zooming
		// out stops at 1.0, and -1 does nothing.
		if (owner.zoomDirection == 1) {
			if (owner.zoomScale < 2.5f) {
				owner.zoomScale += 0.1f;
				owner.applyZoom();
			}
		} else if (owner.zoomDirection == 0) {
			if (owner.zoomScale > 1.0f) {
				owner.zoomScale -= 0.1f;
				owner.applyZoom();
			}
		}
	}
}
