package com.garvobex.tanks.playtank.menu;

/** Update the name labels on the nameplate. **/
class LanStatusHandler implements org.andengine.b.b.c.a {
	
	/** The scene that this item belongs to. **/
	final LobbyScene owner;
	boolean nameSent, shareChecked;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	LanStatusHandler(LobbyScene thisScene) {
		owner = thisScene;
		nameSent = false;
		shareChecked = false;
	}	
		
	
	@Override
	public void a(final org.andengine.b.b.c.b handler) {
		// Display the device name (once only)
		if (!nameSent) {
			if (owner.activity.connection.getLocalName() != null && !owner.activity.connection.getLocalName().isEmpty()) {
				owner.nameText.a("Device name: " + owner.activity.connection.getLocalName());
				owner.nameText.b(1278.0f - owner.nameText.c());
				nameSent = true;
			}
		}
		// deviceText is rewritten only when the remote name differs from the shown one, which is
		// checked every tick.
		if (!owner.deviceText.L().equals(owner.activity.connection.getRemoteName())) {
			owner.deviceText.a(owner.activity.connection.getRemoteName());
			owner.deviceText.b(1278.0f - owner.deviceText.c());
		}
		// setPanelVisible(true) runs once, on the first tick that sees a connection. A later
		// disconnect does not reverse it.
		if (!shareChecked && owner.activity.connection.isConnected()) {
			owner.setPanelVisible(true);
			shareChecked = true;
		}
	}
}
