package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.TankUtils;
import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LanguageScene extends GameScene
{
	private b_2 langEnLabel;
	private b_2 langRuLabel;
	private b_2 langViLabel;
	private b_2 langHuLabel;
    private a_2 playButton;
    private a_2 onlineButton;
    private a_2 friendsButton;
    private a_2 rankButton;
	
	public LanguageScene(final c_2 mCamera, final org.andengine.b.a_2 mEngine, final TankSingleActivity mActivity)
	{
		super(mCamera, mEngine, mActivity);

        // Prepare menu resources
        activity.showBanner();

        // Build menu scene
        initScene();
	}

    public void initScene()
    {
    	boolean unlockedFriends = TankUtils.hasCachedFiles(3);
		boolean unlockedOnline = TankUtils.hasCachedFiles(2);
		boolean unlockedRank = TankUtils.hasCachedFiles(4);
    	
    	langEnLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_en), activity.getVertexBufferObjectManager());
    	langEnLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langEnLabel.b(72f - langEnLabel.c() / 2);
    	
    	langRuLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_ru), activity.getVertexBufferObjectManager());
    	langRuLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langRuLabel.b(72f - langRuLabel.c() / 2);
    	
    	langViLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_vi), activity.getVertexBufferObjectManager());
    	langViLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langViLabel.b(72f - langViLabel.c() / 2);
    	
    	langHuLabel = new b_2(0f, 155f, textures.menuFont, activity.getResources().getString(R.string.language_hu), activity.getVertexBufferObjectManager());
    	langHuLabel.a(0.88235295f, 0.77254903f, 0.68235296f);
    	langHuLabel.b(72f - langHuLabel.c() / 2);
    	
        playButton = new PlayButton3(this, 272f, 100f, textures.languageButtonRegion, activity.getVertexBufferObjectManager());
        onlineButton = new OnlineButton(this, 272f, 390f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), unlockedOnline);
        friendsButton = new FriendsButton(this, 882f, 390f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), unlockedFriends);
        rankButton = new RankButton(this, 882f, 100f, textures.languageButtonRegion, activity.getVertexBufferObjectManager(), unlockedRank);
        
        playButton.b(0);
        onlineButton.b(1);
        friendsButton.b(2);
        rankButton.b(3);

        if (unlockedOnline == false) onlineButton.h(0.4f);
        if (unlockedFriends == false) friendsButton.h(0.4f);
        if (unlockedRank == false) rankButton.h(0.4f);

        playButton.b(langEnLabel);
        onlineButton.b(langRuLabel);
        friendsButton.b(langViLabel);
        rankButton.b(langHuLabel);
        
        scene.b(playButton);
        scene.b(onlineButton);
        scene.b(friendsButton);
        scene.b(rankButton);

        engine.a((org.andengine.c.d.d) playButton);
        engine.a((org.andengine.c.d.d) onlineButton);
        engine.a((org.andengine.c.d.d) friendsButton);
        engine.a((org.andengine.c.d.d) rankButton);

        scene.a(new org.andengine.c.a.f(0.4f, 0f, 0f, -500, 0));
    }

    public void disposeScene()
    {
    	camera.d().lock();
        
        scene.u();
        engine.G();
        engine.v();
        
		// clean up entities
        if (playButton != null) {
            playButton.E();
            playButton = null;
        }
        if (onlineButton != null) {
            onlineButton.E();
            onlineButton = null;
        }
        if (friendsButton != null) {
            friendsButton.E();
            friendsButton = null;
        }
        if (rankButton != null) {
            rankButton.E();
            rankButton = null;
        }
        if (langEnLabel != null) {
            langEnLabel.E();
            langEnLabel = null;
        }
        if (langRuLabel != null) {
            langRuLabel.E();
            langRuLabel = null;
        }
        if (langViLabel != null) {
            langViLabel.E();
            langViLabel = null;
        }
        if (langHuLabel != null) {
            langHuLabel.E();
            langHuLabel = null;
        }

        camera.d().unlock();
    }
    
    public void transitionToGame()
    {
    	activity.unloadScene();
    	activity.nextScene = 1;
        activity.loadScene();
    }
}
