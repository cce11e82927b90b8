/*
 * Runnable that starts a new LanguageDownloadTask for the dialog each time it runs, passing one
 * label string.
 */
package com.garvobex.tanks.playtank.menu;

class DownloadLauncher implements Runnable {
	final LanguageDownloadDialog dialog;
	DownloadLauncher(LanguageDownloadDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void run() {
		new LanguageDownloadTask(dialog).execute(new String[]{"Downloading"});
	}
}
