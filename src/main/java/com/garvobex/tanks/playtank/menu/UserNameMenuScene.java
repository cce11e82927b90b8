/*
 * Builds and tears down the player-name screen: a heading panel, a lower panel and four buttons
 * (search, confirm, add, delete), shown alongside the activity's name panel. Each button is added
 * to the scene with b and registered on mainScene with a, and teardown reverses this with
 * mainScene.b and E(). The public inputError flag ties the parts together. The error paths set it
 * before showMessage opens a dialog, the search and confirm buttons ignore touches while it holds,
 * and toggleMenu reads it to choose between closing the dialog and closing the whole screen.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class UserNameMenuScene extends GameScene {
	private org.andengine.c.f.e topPanel;
	private org.andengine.c.f.e bottomPanel;
	private a_2 searchButton;
	private a_2 confirmButton;
	private a_2 addButton;
	private a_2 deleteButton;
	private b_2 usernameText;
	
	private org.andengine.c.f.e dialogPanel;
	private a_2 okButton;
	private a_2 cancelButton;
	private b_2 titleText;
	private b_2 messageText;

	int state = 0;
	int previousState = this.state;
	/**
	 * True while an error dialog is showing. validateUsername and UserSearchButton set it, and
	 * toggleMenu clears it.
	 */
	public boolean inputError;

	public UserNameMenuScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
		super(scene, engine, activity);
		
		this.inputError = false;
		
		activity.showBanner();
		initScene();
	}
	
	/**
	 * Opens a one-button error dialog. It hides the name panel, calls scene.u() under the lock
	 * from engine.d(), then adds a panel holding the title, the message and a CloseMessageButton.
	 * The four menu buttons stay registered on mainScene.
	 */
	final void showMessage(String title, String message) {
		activity.namePanel.hideViews();

		engine.d().lock();
    	scene.u();
    	engine.d().unlock();
    	
		titleText = new b_2(630f, 115f, textures.menuFont, title, activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		// Texts are centred on x=300 of the dialog: x is 300 minus half of c(), so a c() of 200
		// gives x=200.
		titleText.c(300.0f - (titleText.c() / 2), 12.0f);
		titleText.a(0.0f, 0.0f, 0.0f);
		
		messageText = new b_2(630f, 115f, textures.menuFont, message, activity.getVertexBufferObjectManager());
		messageText.f(0.7f);
		messageText.c(300.0f - (messageText.c() / 2), 110.0f);
		messageText.a(0.0f, 0.0f, 0.0f);
		
		org.andengine.opengl.c.c.f okRegion;
		org.andengine.opengl.c.c.d dialogRegion;
		// A styleGame of 0 takes regions from the column of dialogTexture starting at x=0, and any
		// other value takes them from the column starting at x=601. The rows are the same in both.
		if(GameConfig.styleGame==0){
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 356, 402, 51, 2, 1);
		}else{
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 356, 402, 51, 2, 1);
		}
		// The panel starts at y=-400 and is given an h modifier running from -400 to 191.
		dialogPanel = new org.andengine.c.f.e(349f, -400f, dialogRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(titleText);
		dialogPanel.b(messageText);
		dialogPanel.a(new org.andengine.c.a.h(0.3f, -400f, 191f));

		// The button's x is 300 minus half of okRegion.b(), the same centring rule as the texts.
		okButton = new CloseMessageButton(this, 300.0F - okRegion.b() / 2, 270.0F, okRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(okButton);
		scene.b(dialogPanel);
		mainScene.a(okButton);
	}
	
	/**
	 * Builds the same dialog as showMessage, but with a ConfirmDeleteButton and a CancelButton. It
	 * does not set inputError itself.
	 */
	final void showConfirmDialog(String title, String message) {
		activity.namePanel.hideViews();
		scene.u();
		
		titleText = new b_2(630f, 115f, textures.menuFont, title, activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		titleText.c(300.0f - (titleText.c() / 2), 12.0f);
		titleText.a(0.0f, 0.0f, 0.0f);
		
		messageText = new b_2(630f, 115f, textures.menuFont, message, activity.getVertexBufferObjectManager());
		messageText.f(0.7f);
		messageText.c(300.0f - (messageText.c() / 2), 110.0f);
		messageText.a(0.0f, 0.0f, 0.0f);
		
		org.andengine.opengl.c.c.f okRegion;
		org.andengine.opengl.c.c.f cancelRegion;
		org.andengine.opengl.c.c.d dialogRegion;
		if(GameConfig.styleGame==0){
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 356, 402, 51, 2, 1);
			cancelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);
		}else{
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 356, 402, 51, 2, 1);
			cancelRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);
		}

		dialogPanel = new org.andengine.c.f.e(349f, -400f, dialogRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(titleText);
		dialogPanel.b(messageText);
		dialogPanel.a(new org.andengine.c.a.h(0.3f, -400f, 191f));
		
		// The two button centres sit at x=150 and x=450, each x being the centre minus half of the
		// region's b().
		okButton = new ConfirmDeleteButton(this, 150.0f - okRegion.b() / 2, 270.0F, okRegion, activity.getVertexBufferObjectManager());
		cancelButton = new CancelButton(this, 450.0f - cancelRegion.b() / 2, 270.0f, cancelRegion, activity.getVertexBufferObjectManager());

		dialogPanel.b(okButton);
		dialogPanel.b(cancelButton);

		scene.b(dialogPanel);

		mainScene.a(okButton);
		mainScene.a(cancelButton);
	}
	
	/**
	 * Removes the dialog from the scene and its buttons from mainScene under the lock, then calls
	 * E() on each dialog entity. It does nothing when no dialog has been built.
	 */
	private void clearDialog() {
		if (dialogPanel != null) {
			engine.d().lock();
			
			scene.c(dialogPanel);
			
			mainScene.b(okButton);
			// A cancelButton exists only after showConfirmDialog, so a showMessage dialog skips
			// this step. It is nulled so a later clear does not handle it again.
			if (cancelButton != null) {
				mainScene.b(cancelButton);
				
				cancelButton.E();
				cancelButton = null;
			}
			okButton.E();
			titleText.E();
			messageText.E();
			
			okButton = null;
			titleText = null;
			messageText = null;
			
			engine.d().unlock();
		}
	}

	/**
	 * Shows the activity's name panel, fills its list and sets it to GameConfig.playerName. It
	 * then builds the heading, panels and buttons from the regions chosen by style.
	 */
	public void initScene() {
		activity.namePanel.show();
		activity.namePanel.populateList();
		activity.namePanel.setName(GameConfig.playerName);
		
		usernameText = new b_2(630f, 115f, textures.menuFont, activity.getResources().getString(R.string.username_head), activity.getVertexBufferObjectManager());
		usernameText.f(0.8f);
		usernameText.c(300.0f - (usernameText.c() / 2), 12.0f);
		usernameText.a(0.0f, 0.0f, 0.0f);

		org.andengine.opengl.c.c.f addRegion;
		org.andengine.opengl.c.c.f searchRegion;
		org.andengine.opengl.c.c.f confirmRegion;
		org.andengine.opengl.c.c.d panelTopRegion;
		org.andengine.opengl.c.c.f deleteRegion;
		org.andengine.opengl.c.c.d panelBottomRegion;
		if(GameConfig.styleGame==0){
			panelTopRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 0, 601, 73);
			panelBottomRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 73, 601, 281);
			searchRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 356, 402, 51, 2, 1);
			confirmRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 407, 402, 51, 2, 1);
			addRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 458, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 0, 509, 402, 51, 2, 1);
		}else{
			panelTopRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 0, 601, 73);
			panelBottomRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 73, 601, 281);
			searchRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 356, 402, 51, 2, 1);
			confirmRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 407, 402, 51, 2, 1);
			addRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 458, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(textures.dialogTexture, 601, 509, 402, 51, 2, 1);
		}
		
		// Layout: search and add sit in one column (499 minus half of b()), and confirm and delete
		// in another (799 minus half of b()), with rows at y=570 and y=500.
		topPanel = new org.andengine.c.f.e(349f, 90f, panelTopRegion, activity.getVertexBufferObjectManager());
		bottomPanel = new org.andengine.c.f.e(349f, 264f, panelBottomRegion, activity.getVertexBufferObjectManager());
		
		topPanel.b(usernameText);
		bottomPanel.e(1.8f);

		searchButton = new UserSearchButton(this, 499.0F - searchRegion.b() / 2, 570.0F, searchRegion, activity.getVertexBufferObjectManager());
		confirmButton = new UserConfirmButton(this, 799.0F - confirmRegion.b() / 2, 570.0F, confirmRegion, activity.getVertexBufferObjectManager());
		addButton = new AddUserButton(this, 499.0F - searchRegion.b() / 2, 500.0F, addRegion, activity.getVertexBufferObjectManager());
		deleteButton = new DeleteUserButton(this, 799.0F - confirmRegion.b() / 2, 500.0F, deleteRegion, activity.getVertexBufferObjectManager());
		
		// Panels are added bottom first, then top, then the buttons. toggleMenu repeats this same
		// order when it restores the menu.
		scene.b(bottomPanel);
		scene.b(topPanel);

		scene.b(searchButton);
		scene.b(confirmButton);
		scene.b(addButton);
		scene.b(deleteButton);
		
		mainScene.a(searchButton);
		mainScene.a(confirmButton);
		mainScene.a(addButton);
		mainScene.a(deleteButton);
	}

	/**
	 * Has two roles, chosen by inputError. With a dialog up, it clears the dialog and the flag,
	 * shows the name panel again and re-adds the panels and buttons with scene.b. Otherwise it
	 * hides the name panel, removes and calls E() on every menu entity under the lock, and posts
	 * SaveDataRunnable to the UI thread.
	 */
	public void toggleMenu() {
		if (this.inputError) {
			clearDialog();
			
			this.inputError = false;
			activity.namePanel.show();
			
			// showMessage never removes the four buttons from mainScene, so only scene.b is
			// repeated here.
			scene.b(bottomPanel);
			scene.b(topPanel);
			
			scene.b(searchButton);
			scene.b(confirmButton);
			scene.b(addButton);
			scene.b(deleteButton);
		} else {
			this.activity.namePanel.hideViews();
			
			// searchButton doubles as a built flag. After one teardown every field is null, so a
			// second call skips the removal but still posts the save.
			if (searchButton != null) {
				engine.d().lock();
				
				scene.u();
				mainScene.b(searchButton);
	    		mainScene.b(confirmButton);
				mainScene.b(addButton);
				mainScene.b(deleteButton);

				topPanel.E();
				bottomPanel.E();
				searchButton.E();
				confirmButton.E();
				addButton.E();
				deleteButton.E();
				usernameText.E();
				
				topPanel = null;
				bottomPanel = null;
				searchButton = null;
				confirmButton = null;
				addButton = null;
				deleteButton = null;
				usernameText = null;
				
				engine.d().unlock();
			}
			
			activity.runOnUiThread(new SaveDataRunnable(this));
		}
	}
	
	/** Leaving the screen: an open dialog closes, then the screen and its name panel go and the players are saved */
	public void disposeScene() {
		// With an error dialog open, the first call only closes the dialog, and the second call
		// removes the screen and saves. With no dialog, the single call does both.
		if (this.inputError) {
			toggleMenu();
		}
		toggleMenu();
	}

	/**
	 * Sets inputError and opens an error dialog, then returns false, when GameConfig.playerName is
	 * empty or only whitespace after trim. Any other name passes.
	 */
	public boolean validateUsername() {
    	if (GameConfig.playerName.trim().equalsIgnoreCase("")) {
    		inputError = true;
    		String emptyMessage = activity.getResources().getString(R.string.user_null_messenge);
    		showMessage(activity.getResources().getString(R.string.error), emptyMessage);
        	
    		return false;
    	}
    	
    	return true;
    }

}
