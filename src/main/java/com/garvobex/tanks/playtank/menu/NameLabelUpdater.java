package com.garvobex.tanks.playtank.menu;

/** Update the name labels on the nameplate. **/
class NameLabelUpdater implements org.andengine.b.b.c.a {
	
	/** The scene that this item belongs to. **/
	final StageSelectScene owner;
	boolean nameSent, shareChecked;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	NameLabelUpdater(StageSelectScene thisScene) {
		owner = thisScene;
		nameSent = false;
		shareChecked = false;
	}	
		
	
	@Override
	public void a(final org.andengine.b.b.c.b handler) {
		// Display the device name (once only)
		if (!nameSent) {
			if (owner.activity.session.getDeviceName() != null && !owner.activity.session.getDeviceName().isEmpty()) {
				owner.nameText.a("Device name: " + owner.activity.session.getDeviceName());
				owner.nameText.b(1278.0f - owner.nameText.c());
				nameSent = true;
			}
		}
		if (!owner.deviceText.L().equals(owner.activity.session.getPlayerName())) {
			owner.deviceText.a(owner.activity.session.getPlayerName());
			owner.deviceText.b(1278.0f - owner.deviceText.c());
		}
		if (!shareChecked && owner.activity.session.isReady()) {
			owner.setPanelVisible(true);
			shareChecked = true;
		}
	}
}
