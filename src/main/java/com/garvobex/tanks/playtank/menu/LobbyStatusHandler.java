package com.garvobex.tanks.playtank.menu;

class LobbyStatusHandler
	implements org.andengine.b.b.c.a
{
	final StageSelectScene scene;
	boolean nameShown;
	boolean panelShown;

	LobbyStatusHandler(StageSelectScene stageselectscene)
	{
		scene = stageselectscene;
		nameShown = false;
		panelShown = false;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		if (!nameShown && scene.activity.mapController.getDeviceName() != null && !scene.activity.mapController.getDeviceName().equals(""))
		{
			scene.nameText.a((new StringBuilder("Device name: ")).append(scene.activity.mapController.getDeviceName()).toString());
			scene.nameText.b(1278F - scene.nameText.c());
			nameShown = true;
		}
		if (!scene.deviceText.L().equals(scene.activity.mapController.getPlayerName()))
		{
			scene.deviceText.a(scene.activity.mapController.getPlayerName());
			scene.deviceText.b(1278F - scene.deviceText.c());
		}
		// Show or hide the start panel whenever the connection state changes
		if (!panelShown && scene.activity.mapController.isReady())
		{
			scene.setPanelVisible(true);
			panelShown = true;
		} else
		if (panelShown && !scene.activity.mapController.isReady())
		{
			scene.setPanelVisible(false);
			panelShown = false;
		}
	}
}
