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
	private a_2 backButton;
	private a_2 helpButton;
	private b_2 usernameText;
	
	private org.andengine.c.f.e dialogPanel;
	private a_2 okButton;
	private a_2 cancelButton;
	private b_2 titleText;
	private b_2 messageText;

	int state = 0;
	int previousState = this.state;
	public boolean inputError;

	public UserNameMenuScene(c_2 pCamera, org.andengine.b.a_2 pEngine, TankSingleActivity context) {
		super(pCamera, pEngine, context);
		
		this.inputError = false;
		
		activity.showBanner();
		initScene();
	}
	
	final void showMessage(String title, String messege) {
		activity.namePanel.hide();

		camera.d().lock();
    	scene.u();
    	camera.d().unlock();
    	
		titleText = new b_2(630f, 115f, textures.menuFont, title, activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		titleText.c(300.0f - (titleText.c() / 2), 12.0f);
		titleText.a(0.0f, 0.0f, 0.0f);
		
		messageText = new b_2(630f, 115f, textures.menuFont, messege, activity.getVertexBufferObjectManager());
		messageText.f(0.7f);
		messageText.c(300.0f - (messageText.c() / 2), 110.0f);
		messageText.a(0.0f, 0.0f, 0.0f);
		
		org.andengine.opengl.c.c.f okRegion;
		org.andengine.opengl.c.c.d dialogRegion;
		if(GameConfig.styleGame==0){
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 356, 402, 51, 2, 1);
		}else{
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 356, 402, 51, 2, 1);
		}
		dialogPanel = new org.andengine.c.f.e(349f, -400f, (org.andengine.opengl.c.c.d) dialogRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(titleText);
		dialogPanel.b(messageText);
		dialogPanel.a(new org.andengine.c.a.h(0.3f, -400f, 191f));

		okButton = new CloseButton2(this, 300.0F - okRegion.b() / 2, 270.0F, (org.andengine.opengl.c.c.c) okRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(okButton);
		scene.b(dialogPanel);
		engine.a((org.andengine.c.d.d) okButton);
	}
	
	final void showConfirmDialog(String title, String messege) {
		activity.namePanel.hide();
		scene.u();
		
		titleText = new b_2(630f, 115f, textures.menuFont, title, activity.getVertexBufferObjectManager());
		titleText.f(0.8f);
		titleText.c(300.0f - (titleText.c() / 2), 12.0f);
		titleText.a(0.0f, 0.0f, 0.0f);
		
		messageText = new b_2(630f, 115f, textures.menuFont, messege, activity.getVertexBufferObjectManager());
		messageText.f(0.7f);
		messageText.c(300.0f - (messageText.c() / 2), 110.0f);
		messageText.a(0.0f, 0.0f, 0.0f);
		
		org.andengine.opengl.c.c.f okRegion;
		org.andengine.opengl.c.c.f cancelRegion;
		org.andengine.opengl.c.c.d dialogRegion;
		if(GameConfig.styleGame==0){
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 356, 402, 51, 2, 1);
			cancelRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 407, 402, 51, 2, 1);
		}else{
			dialogRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 0, 601, 354);
			okRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 356, 402, 51, 2, 1);
			cancelRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 407, 402, 51, 2, 1);
		}

		dialogPanel = new org.andengine.c.f.e(349f, -400f, (org.andengine.opengl.c.c.d) dialogRegion, activity.getVertexBufferObjectManager());
		dialogPanel.b(titleText);
		dialogPanel.b(messageText);
		dialogPanel.a(new org.andengine.c.a.h(0.3f, -400f, 191f));
		
		okButton = new ConfirmDeleteButton(this, 150.0f - (float) okRegion.b() / 2, 270.0F, (org.andengine.opengl.c.c.c) okRegion, activity.getVertexBufferObjectManager());
		cancelButton = new CancelButton(this, 450.0f - (float) cancelRegion.b() / 2, 270.0f, (org.andengine.opengl.c.c.c) cancelRegion, activity.getVertexBufferObjectManager());

		dialogPanel.b(okButton);
		dialogPanel.b(cancelButton);

		scene.b(dialogPanel);

		engine.a((org.andengine.c.d.d) okButton);
		engine.a((org.andengine.c.d.d) cancelButton);
	}
	
	private void clearDialog() {
		if (dialogPanel != null) {
			camera.d().lock();
			
			scene.c(dialogPanel);
			
			engine.b((org.andengine.c.d.d) okButton);
			if (cancelButton != null) {
				engine.b((org.andengine.c.d.d) cancelButton);
				
				cancelButton.E();
				cancelButton = null;
			}
			okButton.E();
			titleText.E();
			messageText.E();
			
			okButton = null;
			titleText = null;
			messageText = null;
			
			camera.d().unlock();
		}
	}

	public void initScene() {
		activity.namePanel.show();
		activity.namePanel.reset();
		activity.namePanel.setText(GameConfig.playerName);
		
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
			panelTopRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 0, 601, 73);
			panelBottomRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 73, 601, 281);
			searchRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 356, 402, 51, 2, 1);
			confirmRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 407, 402, 51, 2, 1);
			addRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 458, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 0, 509, 402, 51, 2, 1);
		}else{
			panelTopRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 0, 601, 73);
			panelBottomRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 73, 601, 281);
			searchRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 356, 402, 51, 2, 1);
			confirmRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 407, 402, 51, 2, 1);
			addRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 458, 402, 51, 2, 1);
			deleteRegion = org.andengine.opengl.c.c.e.a(textures.menuTexture, 601, 509, 402, 51, 2, 1);
		}
		
		topPanel = new org.andengine.c.f.e(349f, 90f, (org.andengine.opengl.c.c.d) panelTopRegion, activity.getVertexBufferObjectManager());
		bottomPanel = new org.andengine.c.f.e(349f, 264f, (org.andengine.opengl.c.c.d) panelBottomRegion, activity.getVertexBufferObjectManager());
		
		topPanel.b(usernameText);
		bottomPanel.e(1.8f);

		searchButton = new UserSearchButtonListener(this, 499.0F - searchRegion.b() / 2, 570.0F, (org.andengine.opengl.c.c.c) searchRegion, activity.getVertexBufferObjectManager());
		confirmButton = new UserConfirmButtonListener(this, 799.0F - confirmRegion.b() / 2, 570.0F, (org.andengine.opengl.c.c.c) confirmRegion, activity.getVertexBufferObjectManager());
		backButton = new AddUserButton(this, 499.0F - searchRegion.b() / 2, 500.0F, (org.andengine.opengl.c.c.c) addRegion, activity.getVertexBufferObjectManager());
		helpButton = new DeleteUserButton(this, 799.0F - confirmRegion.b() / 2, 500.0F, (org.andengine.opengl.c.c.c) deleteRegion, activity.getVertexBufferObjectManager());
		
		scene.b(bottomPanel);
		scene.b(topPanel);

		scene.b(searchButton);
		scene.b(confirmButton);
		scene.b(backButton);
		scene.b(helpButton);
		
		engine.a((org.andengine.c.d.d) searchButton);
		engine.a((org.andengine.c.d.d) confirmButton);
		engine.a((org.andengine.c.d.d) backButton);
		engine.a((org.andengine.c.d.d) helpButton);
	}

	public void toggleMenu() {
		if (this.inputError) {
			clearDialog();
			
			this.inputError = false;
			activity.namePanel.show();
			
			scene.b(bottomPanel);
			scene.b(topPanel);
			
			scene.b(searchButton);
			scene.b(confirmButton);
			scene.b(backButton);
			scene.b(helpButton);
		} else {
			this.activity.namePanel.hide();
			
			if (searchButton != null) {
				camera.d().lock();
				
				scene.u();
				engine.b((org.andengine.c.d.d) searchButton);
	    		engine.b((org.andengine.c.d.d) confirmButton);
				engine.b((org.andengine.c.d.d) backButton);
				engine.b((org.andengine.c.d.d) helpButton);

				topPanel.E();
				bottomPanel.E();
				searchButton.E();
				confirmButton.E();
				backButton.E();
				helpButton.E();
				usernameText.E();
				
				topPanel = null;
				bottomPanel = null;
				searchButton = null;
				confirmButton = null;
				backButton = null;
				helpButton = null;
				usernameText = null;
				
				camera.d().unlock();
			}
			
			activity.runOnUiThread(new SaveRunnable2(this));
		}
	}
	
	/** Leaving the screen: an open dialog closes, then the screen and its name panel go and the players are saved */
	public void disposeScene() {
		if (this.inputError) {
			toggleMenu();
		}
		toggleMenu();
	}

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
