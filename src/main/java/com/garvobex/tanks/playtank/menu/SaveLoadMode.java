/*
 * Two modes, Save and Load, with no fields or methods of their own.
 */
package com.garvobex.tanks.playtank.menu;

enum SaveLoadMode
{
	Save, Load;
}
