/*
 * Created by LobbyScene's Bluetooth screen with 0.1F and true. Each call syncs the two name labels
 * with the link and shows or hides the start panel. nameShown and panelShown remember what was
 * last applied, so the labels and setPanelVisible are touched only on change.
 */
package com.garvobex.tanks.playtank.menu;

class BluetoothStatusHandler
	implements org.andengine.b.b.c.a
{
	final LobbyScene scene;
	boolean nameShown;
	boolean panelShown;

	BluetoothStatusHandler(LobbyScene stageselectscene)
	{
		scene = stageselectscene;
		nameShown = false;
		panelShown = false;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		// The local name is written once, after it first becomes non-null and non-empty; later
		// changes to it are ignored.
		if (!nameShown && scene.activity.connection.getLocalName() != null && !scene.activity.connection.getLocalName().equals(""))
		{
			scene.nameText.a((new StringBuilder("Device name: ")).append(scene.activity.connection.getLocalName()).toString());
			// Recomputed after the text changes, so the position follows the new c() against
			// 1278F.
			scene.nameText.b(1278F - scene.nameText.c());
			nameShown = true;
		}
		if (!scene.deviceText.L().equals(scene.activity.connection.getRemoteName()))
		{
			scene.deviceText.a(scene.activity.connection.getRemoteName());
			scene.deviceText.b(1278F - scene.deviceText.c());
		}
		// Show or hide the start panel whenever the connection state changes
		if (!panelShown && scene.activity.connection.isConnected())
		{
			scene.setPanelVisible(true);
			panelShown = true;
		} else
		if (panelShown && !scene.activity.connection.isConnected())
		{
			scene.setPanelVisible(false);
			panelShown = false;
		}
	}
}
