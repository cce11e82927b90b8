/*
 * Builds the stage picker shown before a battle, in one of two layouts chosen by mode: mode 1
 * pages through GameConfig.stageMaps with stars, best time and a lock, and mode 2 pages through
 * GameConfig.myMaps showing each map's author. The constructor picks unlockedStage, stageCount and
 * the result table, then initScene builds the matching layout. Its arrows and background hold this
 * scene and write currentStage, heldArrow and heldTicks back into it. refreshStage redraws mode 1
 * entries, startLevel hands currentStage to a new BattleConfig and reloads the activity, and
 * disposeScene tears down whichever layout mode built.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.ScoreRecord;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.util.Hashtable;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class StageScene extends GameScene {

    private org.andengine.c.c.b background;

    private a_2 star1;
    private a_2 star2;
    private a_2 star3;

    private org.andengine.c.f.e lockIcon;
    private org.andengine.c.f.e nextButton;
    private org.andengine.c.f.e prevButton;

    private b_2 messageText;
    private b_2 mapNameText;
    b_2 timerText;
    b_2 stageTitle;

    /**
     * Layout selector; initScene and disposeScene act only on 1 and 2, so any other value builds
     * and disposes nothing.
     */
    private int mode = 1;

    //stage menu stats
    int stageCount = 0;
    /**
     * One-based index of the shown entry; list lookups subtract 1, so stage 1 reads element 0.
     */
    int currentStage = 1;
    /**
     * NextStageButton sets it to 1 on a press and to 3 on release or when the touch leaves the
     * button; each build resets it to 0.
     */
    int heldArrow = 0;
    int heldTicks = 0;
    /**
     * Highest selectable entry; refreshStage and StageStartArea treat every currentStage at or
     * below it as playable.
     */
    int unlockedStage = 1;

    /**
     * Results keyed by the stage number as a string, for example "3"; mode 1 replaces this table
     * with the profile table for the current difficulty.
     */
    private Hashtable<String, ScoreRecord> stageResults = new Hashtable<String, ScoreRecord>();

    /**
     * Initialised before the constructor body runs, by looking up the upper-cased player name, so
     * the constructor can read this profile's stage and records.
     */
    private PlayerProfile profile = GameConfig.profiles.get(GameConfig.playerName.toUpperCase());

    public StageScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, int mode) {
        super(scene, engine, activity);
        this.mode = mode;
        // GameConfig.levelGame values 0, 1 and 2 select easy, normal and hard progress; any other
        // value keeps unlockedStage at 1 and the empty table.
        if (mode == 1) {
            if (GameConfig.levelGame == 0) {
                unlockedStage = profile.getStageEasy();
                stageResults = profile.recordsEasy;
            } else if (GameConfig.levelGame == 1) {
                unlockedStage = profile.getStageNormal();
                stageResults = profile.recordsNormal;
            } else if (GameConfig.levelGame == 2) {
                unlockedStage = profile.getStageHard();
                stageResults = profile.recordsHard;
            }

            stageCount = GameConfig.stageMaps.size();
        } else {
            // Every custom map is selectable: with 5 maps, unlockedStage is 6 and stageCount is 5,
            // so any currentStage from 1 to 5 passes the currentStage <= unlockedStage test.
            unlockedStage = GameConfig.myMaps.size() + 1;
            stageCount = GameConfig.myMaps.size();
        }
        this.activity.showBanner();
        // Runs last because the build methods, through refreshStage, read the mode, unlockedStage
        // and stageResults set above.
        initScene();
    }

    /* 第一种界面 */
    private void buildStageScene() {

        heldArrow = 0;
        heldTicks = 0;

        org.andengine.opengl.c.c.b prevButtonPopupTexture;
        org.andengine.opengl.c.c.b nextButtonPopupTexture;
        // Both arrows use the same 100 by 100 region of arrowTexture, taken at x 0 for style 0 and
        // at x 100 otherwise.
        if (GameConfig.styleGame == 0) {
            nextButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 0, 0, 100, 100);
            prevButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 0, 0, 100, 100);
        } else {
            nextButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
            prevButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
        }

        //背景图
        background = new StageStartArea(this, 0.0f, 0.0f, 1298.0f, 738.0f, activity.M());
        if (GameConfig.styleGame == 0) {
            background.a(0.52f, 0.52f, 0.52f);
        } else {
            background.h(0.0f);
        }
        scene.b(background);

        stageTitle = new b_2(900.0f, 630.0f, GameTextures.titleFont, activity.getResources().getString(R.string.stt_stage) + "   " + 1, 20, activity.M());
        // 649 and 369 are half of the 1298 by 738 background, so subtracting half of c() and d()
        // puts the title's middle there; mapNameText and timerText use the same pattern
        // horizontally.
        stageTitle.c(649.0f - stageTitle.c() / 2.0f, 369.0f - stageTitle.d() / 2.0f);

        mapNameText = new b_2(630.0f, 115.0f, GameTextures.titleFont, GameConfig.playerName, 20, activity.M());
        mapNameText.f(0.9f);
        mapNameText.c(649.0f - mapNameText.c() / 2.0f, 35.0f);

        messageText = new b_2(0.0f, 0.0f, GameTextures.textFont, "", 50, activity.M());
        messageText.a(org.andengine.f.d.a.b_3);

        //下一个地图
        nextButton = new NextStageButton(this, 1248.0f - nextButtonPopupTexture.b(), 369.0f - nextButtonPopupTexture.c() / 2.0f, nextButtonPopupTexture, activity.M());
        //上一个地图
        prevButton = new PrevStageButton(this, 50.0f, 369.0f - prevButtonPopupTexture.c() / 2.0f, prevButtonPopupTexture, activity.M());
        prevButton.c(true);

        star1 = new a_2(587.0f, 420.0f, GameTextures.starRegion, activity.M());
        star2 = new a_2(630.0f, 420.0f, GameTextures.starRegion, activity.M());
        star3 = new a_2(673.0f, 420.0f, GameTextures.starRegion, activity.M());
        lockIcon = new org.andengine.c.f.e(619.0f, 410.0f, GameTextures.lockRegion, activity.M());

        timerText = new b_2(900.0f, 630.0f, GameTextures.titleFont, "00:00", 20, activity.M());
        timerText.c(649.0f - timerText.c() / 2.0f, 490.0f - timerText.d() / 2.0f);
        timerText.a(0.2f, 0.2f, 0.2f);
        timerText.f(0.8f);

        scene.b(stageTitle);
        scene.b(mapNameText);
        scene.b(nextButton);
        scene.b(prevButton);
        scene.b(star1);
        scene.b(star2);
        scene.b(star3);
        scene.b(timerText);
        scene.b(messageText);
        scene.b(lockIcon);

        mainScene.a(nextButton);
        mainScene.a(prevButton);
        mainScene.a(background);

        // Must follow creation of the stars, lock, timer and message entities, because
        // refreshStage sets every one of them.
        refreshStage();
        // The handler is given this scene, through which it can reach currentStage, heldArrow and
        // heldTicks.
        mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new StageArrowRepeatHandler(this)));
    }


    /* 第二种界面 */
    private void buildMapScene() {

        heldArrow = 0;
        heldTicks = 0;

        org.andengine.opengl.c.c.b prevButtonPopupTexture;
        org.andengine.opengl.c.c.b nextButtonPopupTexture;

        if (GameConfig.styleGame == 0) {
            nextButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 0, 0, 100, 100);
            prevButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 0, 0, 100, 100);
        } else {
            nextButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
            prevButtonPopupTexture = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
        }

        // MapStartArea starts the shown map on any press, with no lock check, since mode 2 makes
        // every custom map selectable.
        background = new MapStartArea(this, 0.0f, 0.0f, 1298.0f, 738.0f, activity.M());
        if (GameConfig.styleGame == 0) {
            background.a(0.52f, 0.52f, 0.52f);
        } else {
            background.h(0.0f);
        }

        this.scene.b(background);


        stageTitle = new b_2(900.0f, 630.0f, GameTextures.titleFont, activity.getResources().getString(R.string.mymap) + "   " + 1, 20, activity.M());
        stageTitle.c(649.0f - stageTitle.c() / 2.0f, 369.0f - stageTitle.d() / 2.0f);
        mapNameText = new b_2(630.0f, 115.0f, GameTextures.titleFont, GameConfig.playerName, 20, activity.M());
        mapNameText.f(0.9f);
        mapNameText.c(649.0f - mapNameText.c() / 2.0f, 35.0f);

        //show next map
        nextButton = new NextMapButton(this, 1248.0f - nextButtonPopupTexture.b(), 369.0f - nextButtonPopupTexture.c() / 2.0f, nextButtonPopupTexture, activity.M());

        //show the previous map
        prevButton = new PrevMapButton(this, 50.0f, 369.0f - prevButtonPopupTexture.c() / 2.0f, prevButtonPopupTexture, activity.M());

        prevButton.c(true);

        // In this layout timerText carries the author of the shown custom map rather than a time;
        // because currentStage is 1 at build, it reads element 0 of myMaps.
        timerText = new b_2(900.0f, 630.0f, GameTextures.titleFont, GameConfig.myMaps.get(currentStage - 1).getAuthor(), 20, activity.M());
        timerText.c(649.0f - timerText.c() / 2.0f, 490.0f - timerText.d() / 2.0f);
        timerText.a(0.2f, 0.2f, 0.2f);
        timerText.f(0.8f);

        // This layout creates and attaches no stars, lock icon or message text, which is why
        // disposeMapScene skips them.
        scene.b(stageTitle);
        scene.b(mapNameText);
        scene.b(nextButton);
        scene.b(prevButton);
        scene.b(timerText);

        mainScene.a(nextButton);
        mainScene.a(prevButton);
        mainScene.a(background);

        mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new MapArrowRepeatHandler(this)));
    }

    private void disposeStageScene() {

        // nextButton is nulled below, so this guard turns a second dispose, or one made before any
        // build, into a no-op.
        if (nextButton != null) {
            engine.d().lock();

            mainScene.v();

            scene.u();

            mainScene.G();

            if (messageText != null) {
                messageText.E();
                messageText = null;
            }

            nextButton.E();
            prevButton.E();
            stageTitle.E();
            mapNameText.E();
            background.E();
            star1.E();
            star2.E();
            star3.E();
            lockIcon.E();
            timerText.E();

            nextButton = null;
            prevButton = null;
            stageTitle = null;
            mapNameText = null;
            background = null;
            star1 = null;
            star2 = null;
            star3 = null;
            lockIcon = null;
            timerText = null;

            engine.d().unlock();
        }
    }


    private void disposeMapScene() {

        if (nextButton != null) {
            engine.d().lock();

            mainScene.v();

            scene.u();

            mainScene.G();

            nextButton.E();
            prevButton.E();
            stageTitle.E();
            mapNameText.E();
            background.E();
            timerText.E();

            nextButton = null;
            prevButton = null;
            stageTitle = null;
            mapNameText = null;
            background = null;
            timerText = null;

            engine.d().unlock();
        }
    }


    final void refreshStage() {

        try {
            // Any exception in this lookup, such as an index past the end of stageMaps, falls to
            // the catch and leaves the message blank.
            MapInfo mapInfo = GameConfig.stageMaps.get(currentStage - 1);

            if (mapInfo != null && mapInfo.getAuthor() != null && !mapInfo.getAuthor().equalsIgnoreCase("")) {
                messageText.a(mapInfo.getAuthor());
                messageText.c(649.0f - messageText.c() / 2.0f, 300.0f - messageText.d() / 2.0f);
            } else {
                messageText.a("");
            }
        } catch (Exception ex) {
            messageText.a("");
        }

        // Three cases with unlockedStage 4: stage 4 with no record shows three zeroed stars and
        // 00:00; stage 5 hides stars and time and shows the lock; stage 2 shows its recorded stars
        // and time.
        if (currentStage == unlockedStage && stageResults.get(currentStage + "") == null) {
            lockIcon.a(false);

            star1.b(0);
            star2.b(0);
            star3.b(0);

            timerText.a("00:00");
            timerText.c(649.0f - timerText.c() / 2.0f, 490.0f - timerText.d() / 2.0f);

            star1.a(true);
            star2.a(true);
            star3.a(true);
            timerText.a(true);
        } else if (currentStage > unlockedStage) {

            star1.a(false);
            star2.a(false);
            star3.a(false);
            timerText.a(false);
            lockIcon.a(true);
        } else if (currentStage <= unlockedStage) {

            lockIcon.a(false);

            if (stageResults != null) {
                star1.b(0);
                star2.b(0);
                star3.b(0);

                int points = stageResults.get(currentStage + "").getStars();
                int time = stageResults.get(currentStage + "").getTime();

                // Stars fill cumulatively: 2 points set star1 and star2 to b(1) and leave star3 at
                // the b(0) set above.
                if (points >= 1)
                    star1.b(1);

                if (points >= 2)
                    star2.b(1);
                if (points >= 3)
                    star3.b(1);

                String bestTime;
                bestTime = TankUtils.formatTime(time);

                timerText.a(bestTime);
                timerText.c(649.0f - timerText.c() / 2.0f, 490.0f - timerText.d() / 2.0f);
            }
            star1.a(true);
            star2.a(true);
            star3.a(true);
            timerText.a(true);
        }
    }

    final void startLevel() {

        activity.battleConfig = null;

        // The config carries currentStage, GameConfig.levelGame, the player name and mode.
        // nextScene is set to 6 after unloadScene and before loadScene.
        activity.battleConfig = new BattleConfig(currentStage, 21, 0, GameConfig.levelGame, 2, false, GameConfig.playerName, mode);
        activity.unloadScene();
        activity.nextScene = 6;
        activity.loadScene();
    }


    @Override
    public void initScene() {

        switch (mode) {

            case 1:
                buildStageScene();
                break;

            case 2:
                buildMapScene();
                break;

            default:
                break;
        }
    }


    @Override
    public void disposeScene() {
        // Must see the same mode as initScene, since each dispose method frees exactly the
        // entities its build method created.
        switch (mode) {

            case 1:
                disposeStageScene();
                break;

            case 2:
                disposeMapScene();
                break;

            default:
                break;
        }
    }

}
