/*
 * A dialog that asks whether to download images for another language and then shows the download
 * progress. initScene builds a panel holding a heading, a title naming the language, and confirm
 * and cancel buttons. The confirm button calls disposeScene and then showDownloadProgress, which
 * posts a DownloadLauncher to the UI thread. The buttons and LanguageDownloadTask read startMode,
 * languageIndex, progressText and the activity from this object. The constructor shows the banner
 * and builds the scene only after the superclass has set up the activity.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LanguageDownloadDialog extends GameScene{
	
	/**
	 * The panel that holds the texts and both buttons; disposeScene removes it as a whole.
	 */
	private org.andengine.c.f.e dialogPanel;
    private a_2 okButton;
    private a_2 cancelButton;
    /**
     * Holds the heading text at first. After disposeScene it is replaced by the percentage label
     * that the download task rewrites.
     */
    b_2 progressText;

	private b_2 headText;
	/**
	 * 1 sends the user to scene 1 after a cancel or a failure. Any other value sends them to scene
	 * 24.
	 */
	int startMode=1;
	/**
	 * Passed to TankUtils.getLanguageCode by the download task. The values 2, 3 and 4 also choose
	 * the language name shown in the title.
	 */
	int languageIndex=0;
	public LanguageDownloadDialog(c_2 scene, org.andengine.b.a_2 engine,
			TankSingleActivity activity,int language, int mode) {
		super(scene, engine, activity);
		this.activity.showBanner();
		languageIndex=language;
		startMode=mode;
		initScene();
	}
	
	void showDownloadProgress(){
		progressText = new b_2(0, 0, GameTextures.digitFont, "0 %", 10, activity.M());
		progressText.f(1.5f);
		// Placed around the point (649, 369). updateProgress repeats this placement after each
		// change of text, so the label stays centred there.
		progressText.c(649-progressText.c()/2,369-progressText.d()/2);
		progressText.a(225/255f, 197/255f, 174/255f);
		scene.b(progressText);
        activity.runOnUiThread(new DownloadLauncher(this));
	}
	
	public void initScene() {
		String title = activity.getResources().getString(R.string.language_download)+"\n";
		title +=activity.getResources().getString(R.string.language_head)+" : ";
        // Any index other than 2, 3 or 4 leaves the title ending in the label and colon, with no
        // language name.
        switch (languageIndex) {
	        case 2:
	        	title +=activity.getResources().getString(R.string.language_ru);
	        	break;
	        case 3:
	        	title +=activity.getResources().getString(R.string.language_vi);
	        	break;
	        case 4:
	        	title +=activity.getResources().getString(R.string.language_hu);
	        	break;
	        default:
		        break;
        }
		progressText = new b_2(630, 115, GameTextures.titleFont, activity.getResources().getString(R.string.language_head), activity.M());
		progressText.f(0.8f);
		progressText.c(300-progressText.c()/2,12);
		progressText.a(0, 0, 0);
		
		headText = new b_2(630, 115, GameTextures.titleFont, title, activity.M());
		headText.f(0.7f);
		headText.c(300-headText.c()/2,90);
		headText.a(0, 0, 0);
		
		org.andengine.opengl.c.c.d panel;
		org.andengine.opengl.c.c.f okButtonRegion,cancelButtonRegion;
		// Style 0 takes the panel and button regions from the part of dialogTexture that starts at
		// x 0; any other style uses the part that starts at x 601.
		if(GameConfig.styleGame==0)
		{
			panel = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0,0,601,354);
			okButtonRegion = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 356, 402, 51, 2, 1);
			cancelButtonRegion = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 407, 402, 51, 2, 1);
		}
		else
		{
			panel = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601,0,601,354);
			okButtonRegion = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601, 356, 402, 51, 2, 1);
			cancelButtonRegion = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601, 407, 402, 51, 2, 1);			
		}
		
		// In integer math 649 - 601/2 is 349, so the 601-wide panel is centred on x 649, the same
		// centre the progress label uses.
		dialogPanel = new org.andengine.c.f.e(649-601/2, 191, panel, activity.M());
		dialogPanel.b(progressText);
		dialogPanel.b(headText);
        
        // Each button's x is offset by half of its region's b(), placing the buttons around x 150
        // and x 450 inside the panel.
        okButton = new DownloadConfirmButton(this,150-okButtonRegion.b()/2,260, okButtonRegion, activity.M());
        cancelButton = new CancelDownloadButton(this,450-cancelButtonRegion.b()/2,260, cancelButtonRegion, activity.M());
		org.andengine.c.a.f diveAnimation = new org.andengine.c.a.f(0.4f,0,0, -500, 0);
        scene.a(diveAnimation);
        dialogPanel.b(okButton);
        dialogPanel.b(cancelButton);
        scene.b(dialogPanel);
        // Both buttons are registered on mainScene as well as attached to the panel, and
        // disposeScene clears mainScene again.
        mainScene.a(cancelButton);
        mainScene.a(okButton);

	}
	
	public void disposeScene(){
		// Everything is removed while the engine's d() lock is held. Each field is nulled after
		// E(), so a second call skips anything already removed.
		engine.d().lock();
		scene.u();
		mainScene.G();
		mainScene.v();
		if(dialogPanel!=null){dialogPanel.E();dialogPanel=null;}
        if(okButton!=null){okButton.E();okButton=null;}
        if(cancelButton!=null){cancelButton.E();cancelButton=null;}
        if(progressText!=null){progressText.E();progressText=null;}
        if(headText!=null){headText.E();headText=null;}
		engine.d().unlock();
	}	
}
