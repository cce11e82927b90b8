/*
 * Timer callback that drives online list paging from the navState set by the arrow buttons. While
 * an arrow is held (1 next, 2 previous) it counts holdTicks up to 3, then steps two entries per
 * tick and writes a page label into emptyMessageText; state 3 ends a hold and redisplays items,
 * and 4 only resets the counters.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class PageStateUpdater implements org.andengine.b.b.c.a {
	final MapEditorScene screen;

	PageStateUpdater(MapEditorScene screen) {
		this.screen = screen;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		String pageLabel;
		String pageContent;

		if (screen.navState == 1) {
			if (screen.holdTicks == 3) {
				if (screen.onlinePageIndex + 2 <= screen.totalOnlineMaps - 1) {
					if (screen.currentMapItem != null) {
						screen.removeOnlineMapItems();
					}
					screen.emptyMessageText.a(true);
					screen.onlinePageIndex += 2;
					pageLabel = screen.activity
							.getResources()
							.getString(R.string.share_page);
					// The page number is index / 2 + 1, so index 4 shows page 3.
					screen.emptyMessageText.a(pageLabel + "   "
							+ (1 + screen.onlinePageIndex / 2));
					if (GameConfig.soundAllEnabled) {
						screen.hud.clickSound.d();
					}
				} else {
					// Past the last step the label shows the loading text and both counters return
					// to 0; items are not redrawn here.
					pageLabel = screen.activity
							.getResources()
							.getString(R.string.share_loading);
					screen.emptyMessageText.a(pageLabel + "...");
					screen.navState = 0;
					screen.holdTicks = 0;
				}
			} else {
				// With holdTicks starting at 0, three ticks only count and the fourth is the first
				// to page.
				screen.holdTicks += 1;
			}
		} else if (screen.navState == 2) {
			if (screen.holdTicks == 3) {
				if (screen.onlinePageIndex - 2 >= 0) {
					if (screen.currentMapItem != null) {
						screen.removeOnlineMapItems();
					}
					screen.emptyMessageText.a(true);
					screen.onlinePageIndex -= 2;
					pageContent = screen.activity.getResources().getString(
							R.string.share_page);
					screen.emptyMessageText.a(pageContent
							+ "   "
							+ (1 + screen.onlinePageIndex / 2));
					if (GameConfig.soundAllEnabled) {
						screen.hud.clickSound.d();
					}
				} else {
					// At the first page the hold ends as in state 3: the message is hidden and
					// items are shown when currentMapItem is null.
					screen.navState = 0;
					screen.holdTicks = 0;
					screen.emptyMessageText.a(false);
					if (screen.currentMapItem == null) {
						try {
							screen.showOnlineMapItems();
						} catch (Exception localException) {
							screen.onBack();
						}
					}
				}
			} else {
				screen.holdTicks += 1;
			}
		} else if (screen.navState == 3) {
			screen.navState = 0;
			screen.holdTicks = 0;
			screen.emptyMessageText.a(false);
			if (screen.currentMapItem == null) {
				try {
					screen.showOnlineMapItems();
				} catch (Exception localException) {
					screen.onBack();
				}
			}
		} else if (screen.navState == 4) {
			screen.navState = 0;
			screen.holdTicks = 0;
		}
	}
}
