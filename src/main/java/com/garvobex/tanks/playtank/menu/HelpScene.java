/*
 * Builds and runs a nine-tab help screen: a column of tab buttons, a top bar with a title, and one
 * picture page per tab, where each page comes from a 1298 by 1476 image holding two 738-high
 * screens one above the other. The constructor picks where images come from (a per-language folder
 * on external storage or the bundled assets), adds four entries to scene and calls initScene,
 * which builds the fixed parts and the page for tab 0. selectedTab, menuOpen and the page fields
 * are the shared state: selectTab acts only while menuOpen is true, tears the current page down
 * through unloadPage while selectedTab still names the old tab, then restyles the two tabs,
 * retitles and sets tabChanged, leaving the new page to loadPage. loadPage and unloadPage switch
 * on the same 0 to 8 index, so each build method has a matching unload method that nulls the
 * fields it filled, and disposeScene ends the fixed parts under the engine.d() lock.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.Environment;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.io.File;

import org.andengine.c.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * The fields scene, engine, activity and mainScene used throughout are not declared here and come
 * from GameScene, whose constructor receives the same scene, engine and activity.
 */
public class HelpScene extends GameScene
{
    /**
     * Index of the tab whose page is built, 0 to 8 in the order map, player, enemy, item, multi,
     * cons, share, campaign, setting; it starts at 0 and only selectTab changes it. unloadPage and
     * loadPage both switch on it, so it must still hold the old tab while unloadPage runs.
     */
    int selectedTab;
    /**
     * Set to true by selectTab after a page is torn down; nothing in this class resets it or
     * builds the next page, and it is package-private, so other code in the package can read and
     * clear it.
     */
    boolean tabChanged;
    // Localized help images on external storage; null means the bundled assets are used
    private String screenshotDir;
    /**
     * Page sprite shared by tab 7 and tab 8; set by buildCampaignPage or buildSettingPage and
     * nulled by unloadCampaignPage or releaseSettingPage.
     */
    private org.andengine.c.f.e settingSprite;
    private b_2 menuTitle;
    private b_2 titleLabel;
    private b_2 mapTabLabel;
    private b_2 playerTabLabel;
    private b_2 enemyTabLabel;
    private b_2 itemTabLabel;
    private b_2 multiTabLabel;
    private b_2 consTabLabel;
    private b_2 shareTabLabel;
    private b_2 campaignTabLabel;
    private b_2 settingTabLabel;
    /**
     * Tab buttons, each of its own class and given this scene; selectTab switches them between
     * h(0.5f) and h(0.0f).
     */
    private org.andengine.c.c.b tabMap;
    private org.andengine.c.c.b tabPlayer;
    private org.andengine.c.c.b tabEnemy;
    private org.andengine.c.c.b tabItem;
    private org.andengine.c.c.b tabMulti;
    private org.andengine.c.c.b tabCons;
    private org.andengine.c.c.b tabShare;
    private org.andengine.c.c.b tabCampaign;
    private org.andengine.c.c.b tabSetting;
    /**
     * Nine dividers, one above each tab button; the first sits under the menu title and is styled
     * apart from the rest.
     */
    private a_2 tabDivider1;
    private a_2 tabDivider2;
    private a_2 tabDivider3;
    private a_2 tabDivider4;
    private a_2 tabDivider5;
    private a_2 tabDivider6;
    private a_2 tabDivider7;
    private a_2 tabDivider8;
    private a_2 tabDivider9;
    /**
     * Five 60 by 60 holders for the map tiles; like every page field below, they exist only while
     * their tab's page is built and are null otherwise.
     */
    private org.andengine.c.c.b mapSlot1;
    private org.andengine.c.c.b mapSlot2;
    private org.andengine.c.c.b mapSlot3;
    private org.andengine.c.c.b mapSlot4;
    private org.andengine.c.c.b mapSlot5;
    private org.andengine.c.f.e menuButton;
    private org.andengine.c.f.e backgroundSprite;
    private org.andengine.c.f.e topBarSprite;
    private org.andengine.c.c.b backgroundShade;
    private org.andengine.c.c.b topBarShade;
    private org.andengine.c.f.e sidePanelSprite;
    private org.andengine.c.c.b sidePanelShade;
    private org.andengine.c.f.e mapBackground;
    private org.andengine.c.f.e mapTile1;
    private org.andengine.c.f.e mapTile2;
    private org.andengine.c.f.e mapTile3;
    private org.andengine.c.f.e mapTile4;
    private org.andengine.c.f.a_2 mapAnimatedTile;
    private org.andengine.c.f.e playerBackground;
    private org.andengine.c.f.a_2 playerTank1;
    private org.andengine.c.f.a_2 playerTank2;
    private org.andengine.c.f.a_2 playerTank3;
    private org.andengine.c.f.a_2 playerTank4;
    private org.andengine.c.f.a_2 playerTank5;
    private org.andengine.c.f.a_2 playerTank6;
    private org.andengine.c.f.a_2 playerTank7;
    private org.andengine.c.f.a_2 playerTank8;
    private org.andengine.c.f.e enemyPageButton;
    private org.andengine.c.f.e enemyBackground;
    private org.andengine.c.f.a_2 enemyTank1;
    private org.andengine.c.f.a_2 enemyTank2;
    private org.andengine.c.f.a_2 enemyTank3;
    private org.andengine.c.f.a_2 enemyTank4;
    private org.andengine.c.f.a_2 enemyTank5;
    private org.andengine.c.f.a_2 enemyTank6;
    private org.andengine.c.f.a_2 enemyTank7;
    private org.andengine.c.f.a_2 enemyTank8;
    private org.andengine.c.f.a_2 enemyTank9;
    private org.andengine.c.f.a_2 enemyTank10;
    private org.andengine.c.f.a_2 enemyTank11;
    private org.andengine.c.f.a_2 enemyTank12;
    private org.andengine.c.f.e enemyBackground2;
    private org.andengine.c.f.a_2 enemyTank13;
    private org.andengine.c.f.a_2 enemyTank14;
    private org.andengine.c.f.a_2 enemyTank15;
    private org.andengine.c.f.a_2 enemyTank16;
    private org.andengine.c.f.a_2 enemyTank17;
    private org.andengine.c.f.a_2 enemyTank18;
    private org.andengine.c.f.a_2 enemyTank19;
    private org.andengine.c.f.a_2 enemyTank20;
    private org.andengine.c.f.e itemPageButton;
    private org.andengine.c.f.e itemBackground;
    private org.andengine.c.f.e itemBackground2;
    private org.andengine.c.f.e itemBackground3;
    private org.andengine.c.f.a_2 itemSprite1;
    private org.andengine.c.f.a_2 itemSprite2;
    private org.andengine.c.f.a_2 itemSprite3;
    private org.andengine.c.f.a_2 itemSprite4;
    private org.andengine.c.f.a_2 itemSprite5;
    private org.andengine.c.f.a_2 itemSprite6;
    private org.andengine.c.f.a_2 itemSprite7;
    private org.andengine.c.f.a_2 itemSprite8;
    private org.andengine.c.f.a_2 itemSideSprite1;
    private org.andengine.c.f.a_2 itemSideSprite2;
    private org.andengine.c.f.a_2 itemSideSprite3;
    private org.andengine.c.f.a_2 itemSideSprite4;
    private org.andengine.c.f.a_2 itemSideSprite5;
    private org.andengine.c.f.a_2 itemSideSprite6;
    /**
     * Children hung on demo slots of the item page; unloadItemPage calls E() on them as well as on
     * the slots that carry them.
     */
    private org.andengine.c.f.a_2 itemMarkerA;
    private org.andengine.c.f.a_2 itemMarkerB;
    private org.andengine.c.f.a_2 itemMarkerC;
    private org.andengine.c.f.a_2 itemSlotA;
    private org.andengine.c.f.a_2 itemSlotB;
    private org.andengine.c.f.a_2 itemSlotC;
    private org.andengine.c.f.a_2 itemSlotD;
    private org.andengine.c.f.a_2 itemSlotE;
    private org.andengine.c.f.a_2 itemSlotF;
    private org.andengine.c.f.a_2 itemSlotG;
    /**
     * From itemSlotH to itemSlotM these fields are package-private, unlike the slots above, and
     * they are the same six slots that the alias fields below are pointed at; itemCounterText
     * likewise backs counterText.
     */
    org.andengine.c.f.a_2 itemSlotH;
    org.andengine.c.f.a_2 itemSlotI;
    org.andengine.c.f.a_2 itemSlotJ;
    org.andengine.c.f.a_2 itemSlotK;
    org.andengine.c.f.a_2 itemSlotL;
    org.andengine.c.f.a_2 itemSlotM;
    private org.andengine.c.f.a_2 itemArrowLeft;
    private org.andengine.c.f.a_2 itemArrowRight;
    private org.andengine.c.f.e itemCounterIcon;
    b_2 itemCounterText;
    private org.andengine.c.f.e multiBackground;
    private org.andengine.c.f.e multiIcon1;
    private org.andengine.c.f.e multiIcon2;
    private org.andengine.c.f.e multiIcon3;
    private org.andengine.c.f.e multiIcon4;
    private org.andengine.c.f.e multiIcon5;
    private org.andengine.c.f.e multiIcon6;
    private org.andengine.c.f.e consBackground;
    private org.andengine.c.f.e consIcon1;
    private org.andengine.c.f.e consIcon2;
    private org.andengine.c.f.e consIcon3;
    private org.andengine.c.f.e consIcon4;
    private org.andengine.c.f.e consIcon5;
    private org.andengine.c.f.e consIcon6;
    private org.andengine.c.f.e consIcon7;
    private org.andengine.c.f.e consIcon8;
    private org.andengine.c.f.e consIcon9;
    private org.andengine.c.f.e sharePageButton;
    private org.andengine.c.f.e shareBackground2;
    private org.andengine.c.f.e shareBackground;
    private org.andengine.c.f.e shareText1;
    private org.andengine.c.f.e shareText2;
    private org.andengine.c.f.a_2 shareAnimated1;
    private org.andengine.c.f.a_2 shareAnimated2;
    private org.andengine.c.f.e shareIcon1;
    private org.andengine.c.f.e shareIcon2;
    private org.andengine.c.f.e shareText3;
    /**
     * True while the tab column is out. selectTab ignores calls while it is false, toggleMenu
     * flips it, and onMenuKey uses it to choose between closing the column and handing off a
     * runnable.
     */
    private boolean menuOpen;
    /**
     * Image for the page on screen, 1298 by 1476 so two 738-high screens sit one above the other;
     * each build method fills it and unloadPage calls l() on it and nulls it before another page
     * is built.
     */
    private org.andengine.opengl.c.a.a.a_2 pageTexture;
    /**
     * Second image, filled only by buildItemPage for its third sub-page; null for every other tab,
     * which is why unloadPage checks it on its own.
     */
    private org.andengine.opengl.c.a.a.a_2 pageTexture2;
    // the item pages' animated slots under the names FrameCycler cycles them by
    org.andengine.c.f.a_2 rightTankSprite, rightShellSprite, leftTankSprite, leftShellSprite, pulseSprite, pulseSprite2;
    /**
     * Alias of itemCounterText, set at the end of buildItemPage and nulled with the other aliases
     * in unloadItemPage.
     */
    b_2 counterText;

    /**
     * screenshotDir is fixed here once: it stays null unless GameConfig reports a custom language,
     * in which case it becomes a folder named by the language code under external storage, ending
     * in a slash so image names can be appended to it directly.
     */
    public HelpScene(final c_2 scene, final org.andengine.b.a_2 engine, final TankSingleActivity activity) {
        super(scene, engine, activity);
        this.menuOpen = false;
        this.tabChanged = false;
        this.selectedTab = 0;
        this.screenshotDir = null;
        if (GameConfig.isCustomLanguage()) {
            this.screenshotDir = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + TankUtils.getLanguageCode(GameConfig.language) + "/";
        }
        // Four entries, one for each index the rest of the class passes to scene.a: the background
        // goes to scene.a(0).b, page parts to scene.a(1).b, the top bar and page buttons to
        // scene.a(2).b and the tab column to scene.a(3).b. They must exist before initScene runs.
        for (int i = 0; i < 4; ++i) {
            scene.b(new org.andengine.c.a_2());
        }
        this.activity.showBanner();
        this.activity.hideBanner();
        // initScene comes last so that screenshotDir, menuOpen and selectedTab are set before any
        // page is built or styled.
        this.initScene();
    }
    
    /**
     * Tab 8 teardown. Tab 7 and tab 8 both keep their single page sprite in settingSprite, so this
     * body and unloadCampaignPage are the same; the image behind it is released earlier in
     * unloadPage.
     */
    private void releaseSettingPage() {
        this.settingSprite.E();
        this.settingSprite = null;
    }
    
    /**
     * Switches the visible tab to n. A repeated index or a closed column returns at once, so a
     * page is never torn down twice and tabs cannot change while the column is hidden. An n
     * outside 0 to 8 still unloads the page and is stored, but then no tab gets the selected look
     * and updateTabTitle leaves the title as it was.
     */
    void selectTab(final int n) {
        if (this.selectedTab == n || !this.menuOpen) {
            return;
        }
        // Must come before the assignment of n: unloadPage and the switch below both read the old
        // selectedTab, and running them after it would pick the wrong unload method and reach
        // fields that are still null.
        this.unloadPage();
        // Gives the old tab the look every unselected tab got in createMenu: h(0.0f) on the button
        // and h(0.6f) on its label, plus a(org.andengine.f.d.a.a) on the label in place of the b_3
        // value used for the selected one.
        switch (this.selectedTab) {
            case 0: {
                this.tabMap.h(0.0f);
                this.mapTabLabel.a(org.andengine.f.d.a.a);
                this.mapTabLabel.h(0.6f);
                break;
            }
            case 1: {
                this.tabPlayer.h(0.0f);
                this.playerTabLabel.a(org.andengine.f.d.a.a);
                this.playerTabLabel.h(0.6f);
                break;
            }
            case 2: {
                this.tabEnemy.h(0.0f);
                this.enemyTabLabel.a(org.andengine.f.d.a.a);
                this.enemyTabLabel.h(0.6f);
                break;
            }
            case 3: {
                this.tabItem.h(0.0f);
                this.itemTabLabel.a(org.andengine.f.d.a.a);
                this.itemTabLabel.h(0.6f);
                break;
            }
            case 4: {
                this.tabMulti.h(0.0f);
                this.multiTabLabel.a(org.andengine.f.d.a.a);
                this.multiTabLabel.h(0.6f);
                break;
            }
            case 5: {
                this.tabCons.h(0.0f);
                this.consTabLabel.a(org.andengine.f.d.a.a);
                this.consTabLabel.h(0.6f);
                break;
            }
            case 6: {
                this.tabShare.h(0.0f);
                this.shareTabLabel.a(org.andengine.f.d.a.a);
                this.shareTabLabel.h(0.6f);
                break;
            }
            case 7: {
                this.tabCampaign.h(0.0f);
                this.campaignTabLabel.a(org.andengine.f.d.a.a);
                this.campaignTabLabel.h(0.6f);
                break;
            }
            case 8: {
                this.tabSetting.h(0.0f);
                this.settingTabLabel.a(org.andengine.f.d.a.a);
                this.settingTabLabel.h(0.6f);
                break;
            }
            default: {
                break;
            }
        }
        this.selectedTab = n;
        // Gives the new tab the selected look, the h(0.5f) and b_3 values that createMenu gave tab
        // 0 at start-up.
        switch (this.selectedTab) {
            case 0: {
                this.tabMap.h(0.5f);
                this.mapTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 1: {
                this.tabPlayer.h(0.5f);
                this.playerTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 2: {
                this.tabEnemy.h(0.5f);
                this.enemyTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 3: {
                this.tabItem.h(0.5f);
                this.itemTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 4: {
                this.tabMulti.h(0.5f);
                this.multiTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 5: {
                this.tabCons.h(0.5f);
                this.consTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 6: {
                this.tabShare.h(0.5f);
                this.shareTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 7: {
                this.tabCampaign.h(0.5f);
                this.campaignTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            case 8: {
                this.tabSetting.h(0.5f);
                this.settingTabLabel.a(org.andengine.f.d.a.b_3);
                break;
            }
            default: {
                break;
            }
        }
        this.updateTabTitle();
        // The page for n is not built here; tabChanged is the only record this method leaves that
        // a new page is due.
        this.tabChanged = true;
    }
    
    /**
     * Replaces the title text and recentres it: 649 and 40 are half of the 1298 width and 80
     * height of the top bar, and half of c() and d() is taken from each. With c() = 300 and d() =
     * 50 the label is placed at (499, 15).
     */
    void setTitle(final String s) {
        this.titleLabel.a(s);
        this.titleLabel.c(649.0f - this.titleLabel.c() / 2.0f, 40.0f - this.titleLabel.d() / 2.0f);
    }
    
    /**
     * Builds the parts that last for the whole scene: the background and its shade go to
     * scene.a(0), and the top bar shade, top bar, menu button and title label go to scene.a(2) in
     * that call order. titleLabel starts with empty text and updateTabTitle fills it, so this
     * method must run first.
     */
    private void createBackground() {
        this.titleLabel = new b_2(0.0f, 0.0f, GameTextures.mainFont, "", 100, this.activity.M());
        (this.menuButton = new MenuToggleButton(this, -5.0f, -5.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 0, 0, 79, 79), this.activity.M())).f(0.8f);
        this.menuButton.h(0.7f);
        // The top bar, the background and later the side panel all take regions starting at 0,0 of
        // the same backgroundTexture: 1298 by 80, 1298 by 738 and 300 by 738.
        this.topBarSprite = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 0, 1298, 80), this.activity.M());
        this.backgroundSprite = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 0, 1298, 738), this.activity.M());
        (this.backgroundShade = new org.andengine.c.c.b(0.0f, 0.0f, 1298.0f, 738.0f, this.activity.M())).h(0.5f);
        (this.topBarShade = new org.andengine.c.c.b(0.0f, 0.0f, 1298.0f, 83.0f, this.activity.M())).a(org.andengine.f.d.a.b_3);
        // Each shade matches the sprite it backs except topBarShade, 83 high against the bar's 80,
        // and, in createMenu, sidePanelShade, 305 wide against the panel's 300; that 305 is the
        // offset the column starts at.
        this.topBarShade.h(0.5f);
        // Everything on scene.a(2) gets the same target values as scene.a(1) in toggleMenu, while
        // the background on scene.a(0) is never given any there.
        scene.a(2).b(this.topBarShade);
        scene.a(2).b(this.topBarSprite);
        scene.a(2).b(this.menuButton);
        scene.a(2).b(this.titleLabel);
        scene.a(0).b(this.backgroundSprite);
        scene.a(0).b(this.backgroundShade);
        // Only menuButton is registered with mainScene here; among all registrations in the class,
        // only the three page buttons are removed again with mainScene.b, by their unload methods.
        mainScene.a((org.andengine.c.d.d) this.menuButton);
    }
    
    /**
     * Maps selectedTab to its help_menu_* string and hands it to setTitle; the same nine strings
     * label the tab buttons in createMenu. An index outside 0 to 8 matches no case, so the title
     * keeps its old text. It reads titleLabel through setTitle, so createBackground must have run.
     */
    private void updateTabTitle() {
        switch (this.selectedTab) {
            case 0: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_map));
                break;
            }
            case 1: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_player));
                break;
            }
            case 2: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_enemy));
                break;
            }
            case 3: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_item));
                break;
            }
            case 4: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_multi));
                break;
            }
            case 5: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_cons));
                break;
            }
            case 6: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_share));
                break;
            }
            case 7: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_campaign));
                break;
            }
            case 8: {
                this.setTitle(this.activity.getResources().getString(R.string.help_menu_setting));
                break;
            }
        }
    }
    
    /**
     * Switches the tab column, scene.a(3), and the page and top bar, scene.a(1) and scene.a(2),
     * between two sets of target values, each passed to org.andengine.c.a.g with 0.3 and the
     * entity's own k(). w() is called on all three first, before the new objects are attached.
     */
    final void toggleMenu() {
        scene.a(3).w();
        scene.a(1).w();
        scene.a(2).w();
        if (this.menuOpen) {
            // Closing: the column goes back to -305, the value createMenu starts it at and the
            // width of sidePanelShade, and the other two return to 0.
            scene.a(3).a(new org.andengine.c.a.g(0.3f, scene.a(3).k(), -305.0f));
            scene.a(1).a(new org.andengine.c.a.g(0.3f, scene.a(1).k(), 0.0f));
            scene.a(2).a(new org.andengine.c.a.g(0.3f, scene.a(2).k(), 0.0f));
        }
        else {
            // Opening: the column goes to 0 and the other two to 300, the width of each tab button
            // and of the side panel sprite.
            scene.a(3).a(new org.andengine.c.a.g(0.3f, scene.a(3).k(), 0.0f));
            scene.a(1).a(new org.andengine.c.a.g(0.3f, scene.a(1).k(), 300.0f));
            scene.a(2).a(new org.andengine.c.a.g(0.3f, scene.a(2).k(), 300.0f));
        }
        // menuOpen flips only after the targets are attached, so the branch above reads the state
        // being left: true means the column is heading to -305.
        this.menuOpen = !this.menuOpen;
    }
    
    /**
     * Builds the tab column: nine buttons with a centred label each, a title and nine dividers,
     * all on scene.a(3), with the buttons registered with mainScene. Its starting looks must agree
     * with selectedTab = 0 from the constructor, because selectTab only ever restyles the old and
     * the new tab.
     */
    private void createMenu() {
        this.sidePanelSprite = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 0, 300, 738), this.activity.M());
        (this.sidePanelShade = new org.andengine.c.c.b(0.0f, 0.0f, 305.0f, 738.0f, this.activity.M())).a(org.andengine.f.d.a.b_3);
        this.sidePanelShade.h(0.5f);
        // y runs 50, 112, 174 up to 546, so button k, counting from 0, spans 50 + 62k to 110 + 62k
        // and leaves a 2-unit gap before the next one.
        this.tabMap = new MapTabButton(this, 0.0f, 50.0f, 300.0f, 60.0f, this.activity.M());
        this.tabPlayer = new PlayerTabButton(this, 0.0f, 112.0f, 300.0f, 60.0f, this.activity.M());
        this.tabEnemy = new EnemyTabButton(this, 0.0f, 174.0f, 300.0f, 60.0f, this.activity.M());
        this.tabItem = new ItemTabButton(this, 0.0f, 236.0f, 300.0f, 60.0f, this.activity.M());
        this.tabMulti = new MultiTabButton(this, 0.0f, 298.0f, 300.0f, 60.0f, this.activity.M());
        this.tabCons = new ConsTabButton(this, 0.0f, 360.0f, 300.0f, 60.0f, this.activity.M());
        this.tabShare = new ShareTabButton(this, 0.0f, 422.0f, 300.0f, 60.0f, this.activity.M());
        this.tabCampaign = new CampaignTabButton(this, 0.0f, 484.0f, 300.0f, 60.0f, this.activity.M());
        this.tabSetting = new SettingTabButton(this, 0.0f, 546.0f, 300.0f, 60.0f, this.activity.M());
        // Labels are made at 0,0 with menuFont and only placed further down, from their own c()
        // and d().
        this.menuTitle = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu), this.activity.M());
        this.mapTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_map), this.activity.M());
        this.playerTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_player), this.activity.M());
        this.enemyTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_enemy), this.activity.M());
        this.itemTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_item), this.activity.M());
        this.multiTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_multi), this.activity.M());
        this.consTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_cons), this.activity.M());
        this.shareTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_share), this.activity.M());
        this.campaignTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_campaign), this.activity.M());
        this.settingTabLabel = new b_2(0.0f, 0.0f, GameTextures.menuFont, this.activity.getResources().getString(R.string.help_menu_setting), this.activity.M());
        // Dividers sit in the gaps: 48 lies just above the first button at 50, and 111 lies
        // between 110 and 112; each later one adds 62, ending at 545 just above the last button.
        // The first is given 3.0 and later 0.4 where the rest get 2.0 and 0.2.
        this.tabDivider1 = new a_2(0.0f, 48.0f, 300.0f, 48.0f, 3.0f, this.activity.M());
        this.tabDivider2 = new a_2(0.0f, 111.0f, 300.0f, 111.0f, 2.0f, this.activity.M());
        this.tabDivider3 = new a_2(0.0f, 173.0f, 300.0f, 173.0f, 2.0f, this.activity.M());
        this.tabDivider4 = new a_2(0.0f, 235.0f, 300.0f, 235.0f, 2.0f, this.activity.M());
        this.tabDivider5 = new a_2(0.0f, 297.0f, 300.0f, 297.0f, 2.0f, this.activity.M());
        this.tabDivider6 = new a_2(0.0f, 359.0f, 300.0f, 359.0f, 2.0f, this.activity.M());
        this.tabDivider7 = new a_2(0.0f, 421.0f, 300.0f, 421.0f, 2.0f, this.activity.M());
        this.tabDivider8 = new a_2(0.0f, 483.0f, 300.0f, 483.0f, 2.0f, this.activity.M());
        this.tabDivider9 = new a_2(0.0f, 545.0f, 300.0f, 545.0f, 2.0f, this.activity.M());
        // All nine buttons get the same three values, so selected and unselected tabs differ only
        // in the h values set below and in selectTab.
        this.tabMap.a(0.3882f, 0.9764f, 0.9686f);
        this.tabPlayer.a(0.3882f, 0.9764f, 0.9686f);
        this.tabEnemy.a(0.3882f, 0.9764f, 0.9686f);
        this.tabItem.a(0.3882f, 0.9764f, 0.9686f);
        this.tabMulti.a(0.3882f, 0.9764f, 0.9686f);
        this.tabCons.a(0.3882f, 0.9764f, 0.9686f);
        this.tabShare.a(0.3882f, 0.9764f, 0.9686f);
        this.tabCampaign.a(0.3882f, 0.9764f, 0.9686f);
        this.tabSetting.a(0.3882f, 0.9764f, 0.9686f);
        // 0.5 for tab 0 and 0.0 for the rest match selectTab's selected and unselected values; a
        // different starting selectedTab would need these lines and the label lines below changed
        // to match.
        this.tabMap.h(0.5f);
        this.tabPlayer.h(0.0f);
        this.tabEnemy.h(0.0f);
        this.tabItem.h(0.0f);
        this.tabMulti.h(0.0f);
        this.tabCons.h(0.0f);
        this.tabShare.h(0.0f);
        this.tabCampaign.h(0.0f);
        this.tabSetting.h(0.0f);
        this.tabDivider1.h(0.4f);
        this.tabDivider2.h(0.2f);
        this.tabDivider3.h(0.2f);
        this.tabDivider4.h(0.2f);
        this.tabDivider5.h(0.2f);
        this.tabDivider6.h(0.2f);
        this.tabDivider7.h(0.2f);
        this.tabDivider8.h(0.2f);
        this.tabDivider9.h(0.2f);
        this.menuTitle.a(0.882f, 0.772f, 0.682f);
        this.mapTabLabel.a(org.andengine.f.d.a.b_3);
        this.playerTabLabel.h(0.6f);
        this.enemyTabLabel.h(0.6f);
        this.itemTabLabel.h(0.6f);
        this.multiTabLabel.h(0.6f);
        this.consTabLabel.h(0.6f);
        this.shareTabLabel.h(0.6f);
        this.campaignTabLabel.h(0.6f);
        this.settingTabLabel.h(0.6f);
        // The title's middle lands at (150, 25): 150 is half the 300 column width, and 25 lies
        // inside the 48 units above the first divider.
        this.menuTitle.c(150.0f - this.menuTitle.c() / 2.0f, 25.0f - this.menuTitle.d() / 2.0f);
        // Each label is centred on (150, 30), half of its 300 by 60 button, and each is attached
        // to its button below; with c() = 120 and d() = 36 the label is placed at (90, 12).
        this.mapTabLabel.c(150.0f - this.mapTabLabel.c() / 2.0f, 30.0f - this.mapTabLabel.d() / 2.0f);
        this.playerTabLabel.c(150.0f - this.playerTabLabel.c() / 2.0f, 30.0f - this.playerTabLabel.d() / 2.0f);
        this.enemyTabLabel.c(150.0f - this.enemyTabLabel.c() / 2.0f, 30.0f - this.enemyTabLabel.d() / 2.0f);
        this.itemTabLabel.c(150.0f - this.itemTabLabel.c() / 2.0f, 30.0f - this.itemTabLabel.d() / 2.0f);
        this.multiTabLabel.c(150.0f - this.multiTabLabel.c() / 2.0f, 30.0f - this.multiTabLabel.d() / 2.0f);
        this.consTabLabel.c(150.0f - this.consTabLabel.c() / 2.0f, 30.0f - this.consTabLabel.d() / 2.0f);
        this.shareTabLabel.c(150.0f - this.shareTabLabel.c() / 2.0f, 30.0f - this.shareTabLabel.d() / 2.0f);
        this.campaignTabLabel.c(150.0f - this.campaignTabLabel.c() / 2.0f, 30.0f - this.campaignTabLabel.d() / 2.0f);
        this.settingTabLabel.c(150.0f - this.settingTabLabel.c() / 2.0f, 30.0f - this.settingTabLabel.d() / 2.0f);
        // Each label becomes a child of its own button; selectTab restyles button and label as a
        // pair, so the pairs here must match its cases.
        this.tabMap.b(this.mapTabLabel);
        this.tabPlayer.b(this.playerTabLabel);
        this.tabEnemy.b(this.enemyTabLabel);
        this.tabItem.b(this.itemTabLabel);
        this.tabMulti.b(this.multiTabLabel);
        this.tabCons.b(this.consTabLabel);
        this.tabShare.b(this.shareTabLabel);
        this.tabCampaign.b(this.campaignTabLabel);
        this.tabSetting.b(this.settingTabLabel);
        scene.a(3).b(this.sidePanelShade);
        scene.a(3).b(this.sidePanelSprite);
        scene.a(3).b(this.menuTitle);
        scene.a(3).b(this.tabMap);
        scene.a(3).b(this.tabPlayer);
        scene.a(3).b(this.tabEnemy);
        scene.a(3).b(this.tabItem);
        scene.a(3).b(this.tabMulti);
        scene.a(3).b(this.tabCons);
        scene.a(3).b(this.tabShare);
        scene.a(3).b(this.tabCampaign);
        scene.a(3).b(this.tabSetting);
        scene.a(3).b(this.tabDivider1);
        scene.a(3).b(this.tabDivider2);
        scene.a(3).b(this.tabDivider3);
        scene.a(3).b(this.tabDivider4);
        scene.a(3).b(this.tabDivider5);
        scene.a(3).b(this.tabDivider6);
        scene.a(3).b(this.tabDivider7);
        scene.a(3).b(this.tabDivider8);
        scene.a(3).b(this.tabDivider9);
        // Only the nine buttons are registered; labels, dividers, title and panel are not, and no
        // unload method removes these registrations.
        mainScene.a((org.andengine.c.d.d) this.tabMap);
        mainScene.a((org.andengine.c.d.d) this.tabPlayer);
        mainScene.a((org.andengine.c.d.d) this.tabEnemy);
        mainScene.a((org.andengine.c.d.d) this.tabItem);
        mainScene.a((org.andengine.c.d.d) this.tabMulti);
        mainScene.a((org.andengine.c.d.d) this.tabCons);
        mainScene.a((org.andengine.c.d.d) this.tabShare);
        mainScene.a((org.andengine.c.d.d) this.tabCampaign);
        mainScene.a((org.andengine.c.d.d) this.tabSetting);
        // The menu starts hidden to the left of the screen
        scene.a(3).b(-305.0f);
    }
    
    /**
     * Builds the page for selectedTab, in the same 0 to 8 order as unloadPage's switch so each
     * build has its teardown; an index outside that range builds nothing. Calling it twice without
     * unloadPage in between would replace the page fields, and unloadPage could then reach only
     * the newer set.
     */
    final void loadPage() {
        switch (this.selectedTab) {
            case 0: {
                this.buildMapPage();
                break;
            }
            case 1: {
                this.buildPlayerPage();
                break;
            }
            case 2: {
                this.buildEnemyPage();
                break;
            }
            case 3: {
                this.buildItemPage();
                break;
            }
            case 4: {
                this.buildMultiPage();
                break;
            }
            case 5: {
                this.buildConsPage();
                break;
            }
            case 6: {
                this.buildSharePage();
                break;
            }
            case 7: {
                this.buildCampaignPage();
                break;
            }
            case 8: {
                this.buildSettingPage();
                break;
            }
        }
    }
    
    /**
     * Tab 0: the upper half of screen_help_full_1 as background plus five slots down the left at x
     * = 55 and y = 124 to 636 in steps of 128, each holding one tile; tab 1 reads the same file
     * for its lower half.
     */
    private void buildMapPage() {
        // Both branches build the same 1298 by 1476 object and call f() on it; only the source
        // differs, a file under screenshotDir when a custom language is set, otherwise the asset
        // name passed with the activity. Every build method opens with this two-way pattern.
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_1.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_1.png", 0, 0);
            this.pageTexture.f();
        }
        // Region 0,0 with 1298 by 738 is the upper screen of the image; the lower one starts at y
        // = 738, and 2 × 738 = 1476, the image height.
        this.mapBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        // The four still tiles come from one column of mapTileTexture at y = 60, 120, 180 and 240.
        this.mapTile1 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 60, 60, 60), this.activity.M());
        this.mapTile2 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 120, 60, 60), this.activity.M());
        this.mapTile3 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 180, 60, 60), this.activity.M());
        this.mapTile4 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 240, 60, 60), this.activity.M());
        (this.mapAnimatedTile = new org.andengine.c.f.a_2(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 360, 120, 60, 2, 1), this.activity.M())).a(300L);
        // The fifth slot holds mapAnimatedTile, taken from a 120 by 60 area at y = 360 with 2 and
        // 1 after it, so 120 / 2 = 60 matches the still tiles; it alone is given 300L.
        this.mapSlot1 = new org.andengine.c.c.b(55.0f, 124.0f, 60.0f, 60.0f, this.activity.M());
        this.mapSlot2 = new org.andengine.c.c.b(55.0f, 252.0f, 60.0f, 60.0f, this.activity.M());
        this.mapSlot3 = new org.andengine.c.c.b(55.0f, 380.0f, 60.0f, 60.0f, this.activity.M());
        this.mapSlot4 = new org.andengine.c.c.b(55.0f, 508.0f, 60.0f, 60.0f, this.activity.M());
        this.mapSlot5 = new org.andengine.c.c.b(55.0f, 636.0f, 60.0f, 60.0f, this.activity.M());
        this.mapSlot1.a(org.andengine.f.d.a.b_3);
        this.mapSlot2.a(org.andengine.f.d.a.b_3);
        this.mapSlot3.a(org.andengine.f.d.a.b_3);
        this.mapSlot4.a(org.andengine.f.d.a.b_3);
        this.mapSlot5.a(org.andengine.f.d.a.b_3);
        // The tiles become children of the slots, so only the slots are attached to scene.a(1)
        // below; unloadMapPage still calls E() on both.
        this.mapSlot1.b(this.mapTile1);
        this.mapSlot2.b(this.mapTile2);
        this.mapSlot3.b(this.mapTile3);
        this.mapSlot4.b(this.mapTile4);
        this.mapSlot5.b(this.mapAnimatedTile);
        this.mapSlot1.f(1.3f);
        this.mapSlot2.f(1.3f);
        this.mapSlot3.f(1.3f);
        this.mapSlot4.f(1.3f);
        this.mapSlot5.f(1.3f);
        scene.a(1).b(this.mapBackground);
        scene.a(1).b(this.mapSlot1);
        scene.a(1).b(this.mapSlot2);
        scene.a(1).b(this.mapSlot3);
        scene.a(1).b(this.mapSlot4);
        scene.a(1).b(this.mapSlot5);
    }
    
    /**
     * Tab 1: the lower half of the image tab 0 uses, with eight tanks in two columns at x = 391
     * and 671 and rows at y = 157, 315, 473 and 631, 158 apart. Tank k takes entry k − 1 of
     * GameTextures.playerTankRegions, so that list needs at least eight entries.
     */
    private void buildPlayerPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_1.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_1.png", 0, 0);
            this.pageTexture.f();
        }
        this.playerBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        this.playerTank1 = new org.andengine.c.f.a_2(391.0f, 157.0f, GameTextures.playerTankRegions.get(0), this.activity.M());
        this.playerTank2 = new org.andengine.c.f.a_2(391.0f, 315.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.playerTank3 = new org.andengine.c.f.a_2(391.0f, 473.0f, GameTextures.playerTankRegions.get(2), this.activity.M());
        this.playerTank4 = new org.andengine.c.f.a_2(391.0f, 631.0f, GameTextures.playerTankRegions.get(3), this.activity.M());
        this.playerTank5 = new org.andengine.c.f.a_2(671.0f, 157.0f, GameTextures.playerTankRegions.get(4), this.activity.M());
        this.playerTank6 = new org.andengine.c.f.a_2(671.0f, 315.0f, GameTextures.playerTankRegions.get(5), this.activity.M());
        this.playerTank7 = new org.andengine.c.f.a_2(671.0f, 473.0f, GameTextures.playerTankRegions.get(6), this.activity.M());
        this.playerTank8 = new org.andengine.c.f.a_2(671.0f, 631.0f, GameTextures.playerTankRegions.get(7), this.activity.M());
        // Every player tank gets indices 6 and 7 with 60 each, 120 in total; the same pair appears
        // on the player-side sprites of the item page.
        this.playerTank1.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank2.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank3.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank4.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank5.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank6.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank7.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.playerTank8.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        scene.a(1).b(this.playerBackground);
        scene.a(1).b(this.playerTank1);
        scene.a(1).b(this.playerTank2);
        scene.a(1).b(this.playerTank3);
        scene.a(1).b(this.playerTank4);
        scene.a(1).b(this.playerTank5);
        scene.a(1).b(this.playerTank6);
        scene.a(1).b(this.playerTank7);
        scene.a(1).b(this.playerTank8);
    }
    
    /**
     * Tab 2 has two sub-pages, the upper and lower halves of screen_help_full_2 with their tanks,
     * held in two new entries of scene.a(1) reached as scene.a(1).a(0) and scene.a(1).a(1). A page
     * button goes on scene.a(2) and is registered with mainScene, so unloadEnemyPage must take it
     * off both.
     */
    private void buildEnemyPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_2.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_2.png", 0, 0);
            this.pageTexture.f();
        }
        // Exactly two entries because the code below uses indices 0 and 1; the item page adds
        // three and the share page two in the same way, and none of them is removed one by one.
        scene.a(1).b(new org.andengine.c.a_2());
        scene.a(1).b(new org.andengine.c.a_2());
        // Placed at (1199, 639), using the same 79 by 79 region at 340,0 of iconAtlas as the item
        // and share page buttons and consIcon5.
        this.enemyPageButton = new EnemyPageButton(this, 1199.0f, 639.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 0, 79, 79), this.activity.M());
        this.enemyPageButton.h(0.5f);
        scene.a(2).b(this.enemyPageButton);
        mainScene.a((org.andengine.c.d.d) this.enemyPageButton);
        this.enemyBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        // A 4 by 3 grid: x = 316, 461, 606, 751, 145 apart, and y = 185, 395, 605, 210 apart; row
        // 1 uses enemyTankRegions entry 0, row 2 entry 1, row 3 entry 2.
        this.enemyTank1 = new org.andengine.c.f.a_2(316.0f, 185.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank2 = new org.andengine.c.f.a_2(461.0f, 185.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank3 = new org.andengine.c.f.a_2(606.0f, 185.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank4 = new org.andengine.c.f.a_2(751.0f, 185.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank5 = new org.andengine.c.f.a_2(316.0f, 395.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank6 = new org.andengine.c.f.a_2(461.0f, 395.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank7 = new org.andengine.c.f.a_2(606.0f, 395.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank8 = new org.andengine.c.f.a_2(751.0f, 395.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank9 = new org.andengine.c.f.a_2(316.0f, 605.0f, GameTextures.enemyTankRegions.get(2), this.activity.M());
        this.enemyTank10 = new org.andengine.c.f.a_2(461.0f, 605.0f, GameTextures.enemyTankRegions.get(2), this.activity.M());
        this.enemyTank11 = new org.andengine.c.f.a_2(606.0f, 605.0f, GameTextures.enemyTankRegions.get(2), this.activity.M());
        this.enemyTank12 = new org.andengine.c.f.a_2(751.0f, 605.0f, GameTextures.enemyTankRegions.get(2), this.activity.M());
        // In each row the first tank gets indices 24 and 25 with 60 each, and the next three pair
        // 24 and 25 with 26/27, 28/29 and 30/31 at 30 each; both patterns total 120, 60 + 60 and 4
        // × 30.
        this.enemyTank1.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.enemyTank2.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        this.enemyTank3.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 28, 25, 29 }, true);
        this.enemyTank4.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 30, 25, 31 }, true);
        this.enemyTank5.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.enemyTank6.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        this.enemyTank7.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 28, 25, 29 }, true);
        this.enemyTank8.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 30, 25, 31 }, true);
        this.enemyTank9.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.enemyTank10.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        this.enemyTank11.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 28, 25, 29 }, true);
        this.enemyTank12.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 30, 25, 31 }, true);
        scene.a(1).a(0).b(this.enemyBackground);
        scene.a(1).a(0).b(this.enemyTank1);
        scene.a(1).a(0).b(this.enemyTank2);
        scene.a(1).a(0).b(this.enemyTank3);
        scene.a(1).a(0).b(this.enemyTank4);
        scene.a(1).a(0).b(this.enemyTank5);
        scene.a(1).a(0).b(this.enemyTank6);
        scene.a(1).a(0).b(this.enemyTank7);
        scene.a(1).a(0).b(this.enemyTank8);
        scene.a(1).a(0).b(this.enemyTank9);
        scene.a(1).a(0).b(this.enemyTank10);
        scene.a(1).a(0).b(this.enemyTank11);
        scene.a(1).a(0).b(this.enemyTank12);
        // Second sub-page: the lower half of the same image and two more rows at y = 173 and 383,
        // 12 above the first sub-page's rows, using entries 0 and 1 with the same index patterns.
        this.enemyBackground2 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        this.enemyTank13 = new org.andengine.c.f.a_2(316.0f, 173.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank14 = new org.andengine.c.f.a_2(461.0f, 173.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank15 = new org.andengine.c.f.a_2(606.0f, 173.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank16 = new org.andengine.c.f.a_2(751.0f, 173.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.enemyTank17 = new org.andengine.c.f.a_2(316.0f, 383.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank18 = new org.andengine.c.f.a_2(461.0f, 383.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank19 = new org.andengine.c.f.a_2(606.0f, 383.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank20 = new org.andengine.c.f.a_2(751.0f, 383.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.enemyTank13.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.enemyTank14.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        this.enemyTank15.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 28, 25, 29 }, true);
        this.enemyTank16.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 30, 25, 31 }, true);
        this.enemyTank17.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.enemyTank18.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        this.enemyTank19.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 28, 25, 29 }, true);
        this.enemyTank20.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 30, 25, 31 }, true);
        // Given 1298, a full page width, in the same way createMenu gives scene.a(3) -305; the
        // first sub-page gets no such value.
        scene.a(1).a(1).b(1298.0f);
        scene.a(1).a(1).b(this.enemyBackground2);
        scene.a(1).a(1).b(this.enemyTank13);
        scene.a(1).a(1).b(this.enemyTank14);
        scene.a(1).a(1).b(this.enemyTank15);
        scene.a(1).a(1).b(this.enemyTank16);
        scene.a(1).a(1).b(this.enemyTank17);
        scene.a(1).a(1).b(this.enemyTank18);
        scene.a(1).a(1).b(this.enemyTank19);
        scene.a(1).a(1).b(this.enemyTank20);
    }
    
    /**
     * Tab 3 needs three screens and so two images: both halves of screen_help_full_3 and the upper
     * half of screen_help_full_4, whose lower half is tab 4's page. Each sub-page gets a
     * background, bonus sprites at y = 110, a player-side and an enemy-side sprite at x = 45, and
     * demo slots at y = 281 and 550; the build ends by setting the alias fields.
     */
    private void buildItemPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_3.png")), 0, 0);
            this.pageTexture.f();
            // pageTexture2 is filled only here, so every other tab relies on unloadPage's separate
            // null check for it.
            this.pageTexture2 = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture2, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_4.png")), 0, 0);
            this.pageTexture2.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_3.png", 0, 0);
            this.pageTexture.f();
            this.pageTexture2 = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture2, this.activity, "screen_help_full_4.png", 0, 0);
            this.pageTexture2.f();
        }
        scene.a(1).b(new org.andengine.c.a_2());
        scene.a(1).b(new org.andengine.c.a_2());
        scene.a(1).b(new org.andengine.c.a_2());
        this.itemPageButton = new ItemPageButton(this, 1199.0f, 639.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 0, 79, 79), this.activity.M());
        this.itemPageButton.h(0.5f);
        scene.a(2).b(this.itemPageButton);
        mainScene.a((org.andengine.c.d.d) this.itemPageButton);
        // itemBackground and itemBackground2 split pageTexture at y = 738; itemBackground3 is the
        // upper half of pageTexture2.
        this.itemBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        this.itemBackground2 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        this.itemBackground3 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture2, 0, 0, 1298, 738), this.activity.M());
        // Bonus sprites sit at x = 310, 694 and 1078, 384 apart, on the first two sub-pages and at
        // x = 434 and 1010 on the third; all share GameTextures.bonusTexture.
        this.itemSprite1 = new org.andengine.c.f.a_2(310.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite2 = new org.andengine.c.f.a_2(694.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite3 = new org.andengine.c.f.a_2(1078.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite4 = new org.andengine.c.f.a_2(310.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite5 = new org.andengine.c.f.a_2(694.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite6 = new org.andengine.c.f.a_2(1078.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite7 = new org.andengine.c.f.a_2(434.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        this.itemSprite8 = new org.andengine.c.f.a_2(1010.0f, 110.0f, GameTextures.bonusTexture, this.activity.M());
        // The b values 2, 1, 3, 5, 6, 7, 4, 0 use each of 0 to 7 exactly once across the eight
        // sprites.
        this.itemSprite1.b(2);
        this.itemSprite2.b(1);
        this.itemSprite3.b(3);
        this.itemSprite4.b(5);
        this.itemSprite5.b(6);
        this.itemSprite6.b(7);
        this.itemSprite7.b(4);
        this.itemSprite8.b(0);
        // One ItemPulseModifier, built from two org.andengine.c.a.a of 0.8 each with 1 then 0 and
        // 0 then 1 as the other values, gets a(false) and is then shared by all eight sprites; the
        // slot modifiers below follow the same shape.
        final org.andengine.c.a.k itemPulse = new ItemPulseModifier(this, new org.andengine.c.a.a(0.8f, 1.0f, 0.0f), new org.andengine.c.a.a(0.8f, 0.0f, 1.0f));
        itemPulse.a(false);
        this.itemSprite1.a(itemPulse);
        this.itemSprite2.a(itemPulse);
        this.itemSprite3.a(itemPulse);
        this.itemSprite4.a(itemPulse);
        this.itemSprite5.a(itemPulse);
        this.itemSprite6.a(itemPulse);
        this.itemSprite7.a(itemPulse);
        this.itemSprite8.a(itemPulse);
        // Attachment decides the sub-page: sprites 1 to 3 go to index 0, 4 to 6 to index 1 and 7
        // to 8 to index 2, each after its own background.
        scene.a(1).a(0).b(this.itemBackground);
        scene.a(1).a(0).b(this.itemSprite1);
        scene.a(1).a(0).b(this.itemSprite2);
        scene.a(1).a(0).b(this.itemSprite3);
        scene.a(1).a(1).b(this.itemBackground2);
        scene.a(1).a(1).b(this.itemSprite4);
        scene.a(1).a(1).b(this.itemSprite5);
        scene.a(1).a(1).b(this.itemSprite6);
        scene.a(1).a(2).b(this.itemBackground3);
        scene.a(1).a(2).b(this.itemSprite7);
        scene.a(1).a(2).b(this.itemSprite8);
        // Indices 1 and 2 both get 1298, as the second sub-page of the enemy and share tabs does;
        // index 0 gets none.
        scene.a(1).a(1).b(1298.0f);
        scene.a(1).a(2).b(1298.0f);
        // Side sprites: three player tanks at (45, 306) from playerTankRegions entry 1 and three
        // enemy tanks at (45, 575) from enemyTankRegions entry 1, one of each per sub-page, with
        // the same 6/7 and 24/25 index pairs as the other pages.
        this.itemSideSprite1 = new org.andengine.c.f.a_2(45.0f, 306.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSideSprite2 = new org.andengine.c.f.a_2(45.0f, 306.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSideSprite3 = new org.andengine.c.f.a_2(45.0f, 306.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSideSprite4 = new org.andengine.c.f.a_2(45.0f, 575.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSideSprite5 = new org.andengine.c.f.a_2(45.0f, 575.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSideSprite6 = new org.andengine.c.f.a_2(45.0f, 575.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSideSprite1.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSideSprite2.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSideSprite3.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSideSprite4.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.itemSideSprite5.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.itemSideSprite6.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        scene.a(1).a(0).b(this.itemSideSprite1);
        scene.a(1).a(0).b(this.itemSideSprite4);
        scene.a(1).a(1).b(this.itemSideSprite2);
        scene.a(1).a(1).b(this.itemSideSprite5);
        scene.a(1).a(2).b(this.itemSideSprite3);
        scene.a(1).a(2).b(this.itemSideSprite6);
        // First sub-page demo: slot A, a player tank at y = 281, and slot B, an enemy tank at y =
        // 550, both at x = 310, each carrying a shieldTexture child placed at (-1, -1); only the
        // enemy's marker gets b(3).
        this.itemMarkerA = new org.andengine.c.f.a_2(-1.0f, -1.0f, GameTextures.shieldTexture, this.activity.M());
        this.itemMarkerB = new org.andengine.c.f.a_2(-1.0f, -1.0f, GameTextures.shieldTexture, this.activity.M());
        this.itemMarkerB.b(3);
        this.itemSlotA = new org.andengine.c.f.a_2(310.0f, 281.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSlotB = new org.andengine.c.f.a_2(310.0f, 550.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSlotA.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSlotB.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        this.itemSlotA.b(this.itemMarkerA);
        this.itemSlotB.b(this.itemMarkerB);
        scene.a(1).a(0).b(this.itemSlotA);
        scene.a(1).a(0).b(this.itemSlotB);
        // Slots C and D swap sides at x = 1078: the player sprite at y = 550 and the enemy at 281.
        // Instead of index arrays they get b(6) and b(24), the first index of each side's usual
        // pair, and share one SlotPulseModifier of 0.6 each.
        this.itemSlotC = new org.andengine.c.f.a_2(1078.0f, 550.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSlotD = new org.andengine.c.f.a_2(1078.0f, 281.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSlotC.b(6);
        this.itemSlotD.b(24);
        final org.andengine.c.a.k slotPulse = new SlotPulseModifier(this, new org.andengine.c.a.a(0.6f, 1.0f, 0.0f), new org.andengine.c.a.a(0.6f, 0.0f, 1.0f));
        slotPulse.a(false);
        this.itemSlotC.a(slotPulse);
        this.itemSlotD.a(slotPulse);
        scene.a(1).a(0).b(this.itemSlotC);
        scene.a(1).a(0).b(this.itemSlotD);
        // Second sub-page demo: slots E and F, again swapped, at x = 310, each carrying an
        // explosionTexture child at (-28, -28).
        this.itemSlotE = new org.andengine.c.f.a_2(310.0f, 550.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSlotF = new org.andengine.c.f.a_2(310.0f, 281.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemArrowLeft = new org.andengine.c.f.a_2(-28.0f, -28.0f, GameTextures.explosionTexture, this.activity.M());
        this.itemArrowRight = new org.andengine.c.f.a_2(-28.0f, -28.0f, GameTextures.explosionTexture, this.activity.M());
        this.itemSlotE.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSlotF.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        // The arrow index list runs 0 to 5 and back through 1 to 0; its eight durations sum to
        // 580, 60 + 70 + 4 × 80 + 70 + 60.
        this.itemArrowLeft.a(new long[] { 60L, 70L, 80L, 80L, 80L, 80L, 70L, 60L }, new int[] { 0, 1, 2, 3, 4, 5, 1, 0 }, true);
        this.itemArrowRight.a(new long[] { 60L, 70L, 80L, 80L, 80L, 80L, 70L, 60L }, new int[] { 0, 1, 2, 3, 4, 5, 1, 0 }, true);
        // slotBlink and arrowBlink share the first values 4.0 then 1.5 with their 1s and 0s
        // swapped; each instance is shared by the two objects it is given to.
        final org.andengine.c.a.k slotBlink = new SlotBlinkModifier(this, new org.andengine.c.a.a(4.0f, 1.0f, 1.0f), new org.andengine.c.a.a(1.5f, 0.0f, 0.0f));
        slotBlink.a(false);
        final org.andengine.c.a.k arrowBlink = new ArrowBlinkModifier(this, new org.andengine.c.a.a(4.0f, 0.0f, 0.0f), new org.andengine.c.a.a(1.5f, 1.0f, 1.0f));
        arrowBlink.a(false);
        this.itemSlotE.a(slotBlink);
        this.itemSlotF.a(slotBlink);
        this.itemArrowLeft.a(arrowBlink);
        this.itemArrowRight.a(arrowBlink);
        this.itemSlotE.b(this.itemArrowLeft);
        this.itemSlotF.b(this.itemArrowRight);
        scene.a(1).a(1).b(this.itemSlotE);
        scene.a(1).a(1).b(this.itemSlotF);
        // Slots G and H at x = 694; G carries a protectionTexture child at (-2, -2) given 50L, and
        // H is aliased as pulseSprite below.
        this.itemSlotG = new org.andengine.c.f.a_2(694.0f, 281.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSlotH = new org.andengine.c.f.a_2(694.0f, 550.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSlotG.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSlotH.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        (this.itemMarkerC = new org.andengine.c.f.a_2(-2.0f, -2.0f, GameTextures.protectionTexture, this.activity.M())).a(50L);
        this.itemSlotG.b(this.itemMarkerC);
        scene.a(1).a(1).b(this.itemSlotG);
        scene.a(1).a(1).b(this.itemSlotH);
        this.itemSlotI = new org.andengine.c.f.a_2(1078.0f, 281.0f, GameTextures.playerTankRegions.get(0), this.activity.M());
        this.itemSlotJ = new org.andengine.c.f.a_2(1078.0f, 550.0f, GameTextures.enemyTankRegions.get(0), this.activity.M());
        this.itemSlotI.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSlotJ.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        scene.a(1).a(1).b(this.itemSlotI);
        scene.a(1).a(1).b(this.itemSlotJ);
        // Third sub-page: slot K, a player tank at x = 434, and slot L, the enemy, which uses the
        // four-index 24/26/25/27 pattern at 30 each; they become leftTankSprite and
        // leftShellSprite.
        this.itemSlotK = new org.andengine.c.f.a_2(434.0f, 281.0f, GameTextures.playerTankRegions.get(1), this.activity.M());
        this.itemSlotL = new org.andengine.c.f.a_2(434.0f, 550.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSlotK.a(new long[] { 60L, 60L }, new int[] { 6, 7 }, true);
        this.itemSlotL.a(new long[] { 30L, 30L, 30L, 30L }, new int[] { 24, 26, 25, 27 }, true);
        scene.a(1).a(2).b(this.itemSlotK);
        scene.a(1).a(2).b(this.itemSlotL);
        // Counter: a 56 by 56 badgeTexture region at (1010, 281) with a b_2 child at (30, 13)
        // starting at "0"; the text becomes counterText and slot M under it becomes pulseSprite2.
        this.itemCounterIcon = new org.andengine.c.f.e(1010.0f, 281.0f, org.andengine.opengl.c.c.e.a(GameTextures.badgeTexture, 60, 0, 56, 56), this.activity.M());
        this.itemCounterText = new b_2(30.0f, 13.0f, GameTextures.mainFont, "0", 1, this.activity.M());
        this.itemCounterText.a(org.andengine.f.d.a.b_3);
        this.itemCounterText.f(0.7f);
        this.itemCounterIcon.b(this.itemCounterText);
        this.itemSlotM = new org.andengine.c.f.a_2(1010.0f, 550.0f, GameTextures.enemyTankRegions.get(1), this.activity.M());
        this.itemSlotM.a(new long[] { 60L, 60L }, new int[] { 24, 25 }, true);
        scene.a(1).a(2).b(this.itemCounterIcon);
        scene.a(1).a(2).b(this.itemSlotM);
        // The aliases are set only after every sprite exists, so none of them picks up a field
        // still null from an earlier unload.
        this.rightTankSprite = this.itemSlotI;
        this.rightShellSprite = this.itemSlotJ;
        this.leftTankSprite = this.itemSlotK;
        this.leftShellSprite = this.itemSlotL;
        this.pulseSprite = this.itemSlotH;
        this.pulseSprite2 = this.itemSlotM;
        this.counterText = this.itemCounterText;
    }
    
    /**
     * Tab 4: the lower half of screen_help_full_4 with six icons down the left; five are 154 by
     * 154 buttonAtlas regions at y = 0, 154, 308 and 462, plus one at x = 154, y = 462, all given
     * f(0.5f), and one is the 56 by 56 smallIconTexture region at 0,0 given f(1.1f).
     */
    private void buildMultiPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_4.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_4.png", 0, 0);
            this.pageTexture.f();
        }
        this.multiBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        this.multiIcon1 = new org.andengine.c.f.e(20.0f, 76.0f, org.andengine.opengl.c.c.e.a(GameTextures.buttonAtlas, 0, 0, 154, 154), this.activity.M());
        this.multiIcon2 = new org.andengine.c.f.e(100.0f, 76.0f, org.andengine.opengl.c.c.e.a(GameTextures.buttonAtlas, 0, 154, 154, 154), this.activity.M());
        this.multiIcon3 = new org.andengine.c.f.e(60.0f, 204.0f, org.andengine.opengl.c.c.e.a(GameTextures.buttonAtlas, 0, 308, 154, 154), this.activity.M());
        this.multiIcon4 = new org.andengine.c.f.e(110.0f, 381.0f, org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 0, 0, 56, 56), this.activity.M());
        this.multiIcon5 = new org.andengine.c.f.e(60.0f, 460.0f, org.andengine.opengl.c.c.e.a(GameTextures.buttonAtlas, 0, 462, 154, 154), this.activity.M());
        this.multiIcon6 = new org.andengine.c.f.e(60.0f, 588.0f, org.andengine.opengl.c.c.e.a(GameTextures.buttonAtlas, 154, 462, 154, 154), this.activity.M());
        this.multiIcon1.f(0.5f);
        this.multiIcon2.f(0.5f);
        this.multiIcon3.f(0.5f);
        this.multiIcon5.f(0.5f);
        this.multiIcon6.f(0.5f);
        this.multiIcon4.f(1.1f);
        scene.a(1).b(this.multiBackground);
        scene.a(1).b(this.multiIcon1);
        scene.a(1).b(this.multiIcon2);
        scene.a(1).b(this.multiIcon3);
        scene.a(1).b(this.multiIcon4);
        scene.a(1).b(this.multiIcon5);
        scene.a(1).b(this.multiIcon6);
    }
    
    /**
     * Tab 5: the upper half of screen_help_full_5, whose lower half is tab 8's page, with nine
     * icons in two columns, x = 52 to 110 on the left and 742 to 749 on the right.
     */
    private void buildConsPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_5.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_5.png", 0, 0);
            this.pageTexture.f();
        }
        this.consBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        // smallIconTexture regions start at multiples of 56, here 0 and 112 and on the share page
        // 168 and 280; toolTexture regions start at multiples of 86, with consIcon3 two regions
        // wide at 172 by 86.
        this.consIcon1 = new org.andengine.c.f.e(110.0f, 125.0f, org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 0, 0, 56, 56), this.activity.M());
        this.consIcon2 = new org.andengine.c.f.e(110.0f, 253.0f, org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 112, 0, 56, 56), this.activity.M());
        this.consIcon3 = new org.andengine.c.f.e(52.0f, 366.0f, org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 172, 0, 172, 86), this.activity.M());
        this.consIcon4 = new org.andengine.c.f.e(86.0f, 494.0f, org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 86, 0, 86, 86), this.activity.M());
        // iconAtlas regions sit side by side along y = 0: 0 to 79, 79 to 158, 158 to 249 and 249
        // to 340, the last two 91 wide, then 340 to 419, the region the page buttons use.
        this.consIcon5 = new org.andengine.c.f.e(749.0f, 113.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 0, 79, 79), this.activity.M());
        this.consIcon6 = new org.andengine.c.f.e(749.0f, 241.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 79, 0, 79, 79), this.activity.M());
        this.consIcon7 = new org.andengine.c.f.e(745.0f, 366.0f, org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 0, 0, 86, 86), this.activity.M());
        this.consIcon8 = new org.andengine.c.f.e(742.0f, 497.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 249, 0, 91, 79), this.activity.M());
        this.consIcon9 = new org.andengine.c.f.e(742.0f, 625.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 158, 0, 91, 79), this.activity.M());
        this.consIcon1.f(1.1f);
        this.consIcon2.f(1.1f);
        this.consIcon3.f(0.9f);
        scene.a(1).b(this.consBackground);
        scene.a(1).b(this.consIcon1);
        scene.a(1).b(this.consIcon2);
        scene.a(1).b(this.consIcon3);
        scene.a(1).b(this.consIcon4);
        scene.a(1).b(this.consIcon5);
        scene.a(1).b(this.consIcon6);
        scene.a(1).b(this.consIcon7);
        scene.a(1).b(this.consIcon8);
        scene.a(1).b(this.consIcon9);
    }
    
    /**
     * Tab 6: two sub-pages from screen_help_full_6 in reverse order of the image, the lower half
     * with two dialogTexture pieces as sub-page 0 and the upper half with the share strips and
     * icons as sub-page 1, which is given 1298. A page button goes on scene.a(2) and is registered
     * with mainScene, as on the enemy tab.
     */
    private void buildSharePage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_6.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_6.png", 0, 0);
            this.pageTexture.f();
        }
        scene.a(1).b(new org.andengine.c.a_2());
        scene.a(1).b(new org.andengine.c.a_2());
        this.sharePageButton = new SharePageButton(this, 1199.0f, 639.0f, org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 0, 79, 79), this.activity.M());
        this.sharePageButton.h(0.5f);
        scene.a(2).b(this.sharePageButton);
        mainScene.a((org.andengine.c.d.d) this.sharePageButton);
        this.shareBackground2 = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        this.shareBackground = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        this.shareText1 = new org.andengine.c.f.e(124.0f, 172.0f, org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 560, 201, 51), this.activity.M());
        this.shareText2 = new org.andengine.c.f.e(124.0f, 592.0f, org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 356, 201, 51), this.activity.M());
        // Both strips divide into 268-wide parts, 804 / 3 and 536 / 2, 84 high, taken at y = 0 and
        // 168 of shareButtonsTexture; each gets 1000L and f(0.8f).
        this.shareAnimated1 = new org.andengine.c.f.a_2(60.0f, 112.0f, org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 0, 804, 84, 3, 1), this.activity.M());
        this.shareAnimated2 = new org.andengine.c.f.a_2(60.0f, 240.0f, org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 168, 536, 84, 2, 1), this.activity.M());
        this.shareIcon1 = new org.andengine.c.f.e(165.0f, 382.0f, org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 280, 0, 56, 56), this.activity.M());
        this.shareIcon2 = new org.andengine.c.f.e(165.0f, 510.0f, org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 168, 0, 56, 56), this.activity.M());
        this.shareText3 = new org.andengine.c.f.e(90.0f, 631.0f, org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 662, 201, 51), this.activity.M());
        this.shareAnimated1.f(0.8f);
        this.shareAnimated2.f(0.8f);
        this.shareAnimated1.a(1000L);
        this.shareAnimated2.a(1000L);
        scene.a(1).a(1).b(1298.0f);
        scene.a(1).a(0).b(this.shareBackground2);
        scene.a(1).a(0).b(this.shareText1);
        scene.a(1).a(0).b(this.shareText2);
        scene.a(1).a(1).b(this.shareBackground);
        scene.a(1).a(1).b(this.shareAnimated1);
        scene.a(1).a(1).b(this.shareAnimated2);
        scene.a(1).a(1).b(this.shareIcon1);
        scene.a(1).a(1).b(this.shareIcon2);
        scene.a(1).a(1).b(this.shareText3);
    }
    
    /**
     * Tab 7: only the upper half of screen_help_full_7, stored in settingSprite, which tab 8 also
     * uses; this page adds nothing to scene.a(2) or mainScene.
     */
    private void buildCampaignPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_7.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_7.png", 0, 0);
            this.pageTexture.f();
        }
        this.settingSprite = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 0, 1298, 738), this.activity.M());
        scene.a(1).b(this.settingSprite);
    }
    
    /**
     * Tab 8: the lower half of screen_help_full_5, the file whose upper half tab 5 shows, kept in
     * settingSprite like tab 7.
     */
    private void buildSettingPage() {
        if (this.screenshotDir != null) {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, org.andengine.opengl.c.a.a.a.c.a(new File(String.valueOf(this.screenshotDir) + "screen_help_full_5.png")), 0, 0);
            this.pageTexture.f();
        }
        else {
            this.pageTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.N(), 1298, 1476, org.andengine.opengl.c.f.b);
            org.andengine.opengl.c.a.a.b.a(this.pageTexture, this.activity, "screen_help_full_5.png", 0, 0);
            this.pageTexture.f();
        }
        this.settingSprite = new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(this.pageTexture, 0, 738, 1298, 738), this.activity.M());
        scene.a(1).b(this.settingSprite);
    }
    
    /**
     * Tears down the page selectedTab names while holding the lock from engine.d(): pageTexture
     * and, if set, pageTexture2 get l() and are nulled, then the tab's own method calls E() on its
     * entities and nulls them. It must run before selectedTab changes and only while a page is
     * built, since a second call for the same tab reaches null fields.
     */
    private void unloadPage() {
        engine.d().lock();
        if (this.pageTexture != null) {
            this.pageTexture.l();
            this.pageTexture = null;
        }
        if (this.pageTexture2 != null) {
            this.pageTexture2.l();
            this.pageTexture2 = null;
        }
        // u() on scene.a(1) runs for every tab; apart from calling E(), the per-tab methods only
        // detach what sits elsewhere, namely the page buttons on scene.a(2) and their mainScene
        // registrations.
        scene.a(1).u();
        // Cases follow loadPage's order; 8 goes to releaseSettingPage and 7 to unloadCampaignPage,
        // which do the same thing to settingSprite.
        switch (this.selectedTab) {
            case 0: {
                this.unloadMapPage();
                break;
            }
            case 1: {
                this.unloadPlayerPage();
                break;
            }
            case 2: {
                this.unloadEnemyPage();
                break;
            }
            case 3: {
                this.unloadItemPage();
                break;
            }
            case 4: {
                this.unloadMultiPage();
                break;
            }
            case 5: {
                this.unloadConsPage();
                break;
            }
            case 6: {
                this.unloadSharePage();
                break;
            }
            case 7: {
                this.unloadCampaignPage();
                break;
            }
            case 8: {
                this.releaseSettingPage();
                break;
            }
        }
        engine.d().unlock();
    }
    
    /**
     * Calls E() on the slots and on the tiles they hold, then nulls all eleven fields; the next
     * buildMapPage creates fresh ones.
     */
    private void unloadMapPage() {
        this.mapSlot1.E();
        this.mapSlot2.E();
        this.mapSlot3.E();
        this.mapSlot4.E();
        this.mapSlot5.E();
        this.mapBackground.E();
        this.mapTile1.E();
        this.mapTile2.E();
        this.mapTile3.E();
        this.mapTile4.E();
        this.mapAnimatedTile.E();
        this.mapSlot1 = null;
        this.mapSlot2 = null;
        this.mapSlot3 = null;
        this.mapSlot4 = null;
        this.mapSlot5 = null;
        this.mapBackground = null;
        this.mapTile1 = null;
        this.mapTile2 = null;
        this.mapTile3 = null;
        this.mapTile4 = null;
        this.mapAnimatedTile = null;
    }
    
    /**
     * Same pattern for the background and eight tanks of tab 1.
     */
    private void unloadPlayerPage() {
        this.playerBackground.E();
        this.playerTank1.E();
        this.playerTank2.E();
        this.playerTank3.E();
        this.playerTank4.E();
        this.playerTank5.E();
        this.playerTank6.E();
        this.playerTank7.E();
        this.playerTank8.E();
        this.playerBackground = null;
        this.playerTank1 = null;
        this.playerTank2 = null;
        this.playerTank3 = null;
        this.playerTank4 = null;
        this.playerTank5 = null;
        this.playerTank6 = null;
        this.playerTank7 = null;
        this.playerTank8 = null;
    }
    
    /**
     * The page button first comes off scene.a(2) with c() and mainScene with b(), undoing the two
     * steps buildEnemyPage took outside scene.a(1); only then does it get E() with the two
     * backgrounds and twenty tanks.
     */
    private void unloadEnemyPage() {
        scene.a(2).c(this.enemyPageButton);
        mainScene.b((org.andengine.c.d.d) this.enemyPageButton);
        this.enemyPageButton.E();
        this.enemyBackground.E();
        this.enemyTank1.E();
        this.enemyTank2.E();
        this.enemyTank3.E();
        this.enemyTank4.E();
        this.enemyTank5.E();
        this.enemyTank6.E();
        this.enemyTank7.E();
        this.enemyTank8.E();
        this.enemyTank9.E();
        this.enemyTank10.E();
        this.enemyTank11.E();
        this.enemyTank12.E();
        this.enemyBackground2.E();
        this.enemyTank13.E();
        this.enemyTank14.E();
        this.enemyTank15.E();
        this.enemyTank16.E();
        this.enemyTank17.E();
        this.enemyTank18.E();
        this.enemyTank19.E();
        this.enemyTank20.E();
        this.enemyPageButton = null;
        this.enemyBackground = null;
        this.enemyTank1 = null;
        this.enemyTank2 = null;
        this.enemyTank3 = null;
        this.enemyTank4 = null;
        this.enemyTank5 = null;
        this.enemyTank6 = null;
        this.enemyTank7 = null;
        this.enemyTank8 = null;
        this.enemyTank9 = null;
        this.enemyTank10 = null;
        this.enemyTank11 = null;
        this.enemyTank12 = null;
        this.enemyBackground2 = null;
        this.enemyTank13 = null;
        this.enemyTank14 = null;
        this.enemyTank15 = null;
        this.enemyTank16 = null;
        this.enemyTank17 = null;
        this.enemyTank18 = null;
        this.enemyTank19 = null;
        this.enemyTank20 = null;
    }
    
    /**
     * Takes the page button off scene.a(2) and mainScene first, then calls E() on every item-page
     * entity, grouped by sub-page and including children such as markers, arrows and the counter
     * text, and nulls them.
     */
    private void unloadItemPage() {
        scene.a(2).c(this.itemPageButton);
        mainScene.b((org.andengine.c.d.d) this.itemPageButton);
        this.itemPageButton.E();
        this.itemBackground.E();
        this.itemSprite1.E();
        this.itemSprite2.E();
        this.itemSprite3.E();
        this.itemSideSprite1.E();
        this.itemSideSprite4.E();
        this.itemMarkerA.E();
        this.itemMarkerB.E();
        this.itemSlotA.E();
        this.itemSlotB.E();
        this.itemSlotC.E();
        this.itemSlotD.E();
        this.itemBackground2.E();
        this.itemSprite4.E();
        this.itemSprite5.E();
        this.itemSprite6.E();
        this.itemSideSprite2.E();
        this.itemSideSprite5.E();
        this.itemSlotE.E();
        this.itemSlotF.E();
        this.itemArrowLeft.E();
        this.itemArrowRight.E();
        this.itemSlotG.E();
        this.itemSlotH.E();
        this.itemMarkerC.E();
        this.itemSlotI.E();
        this.itemSlotJ.E();
        this.itemBackground3.E();
        this.itemSprite7.E();
        this.itemSprite8.E();
        this.itemSideSprite3.E();
        this.itemSideSprite6.E();
        this.itemSlotK.E();
        this.itemSlotL.E();
        this.itemCounterIcon.E();
        this.itemSlotM.E();
        this.itemCounterText.E();
        this.itemPageButton = null;
        this.itemBackground = null;
        this.itemSprite1 = null;
        this.itemSprite2 = null;
        this.itemSprite3 = null;
        this.itemSideSprite1 = null;
        this.itemSideSprite4 = null;
        this.itemMarkerA = null;
        this.itemMarkerB = null;
        this.itemSlotA = null;
        this.itemSlotB = null;
        this.itemSlotC = null;
        this.itemSlotD = null;
        this.itemBackground2 = null;
        this.itemSprite4 = null;
        this.itemSprite5 = null;
        this.itemSprite6 = null;
        this.itemSideSprite2 = null;
        this.itemSideSprite5 = null;
        this.itemSlotE = null;
        this.itemSlotF = null;
        this.itemArrowLeft = null;
        this.itemArrowRight = null;
        this.itemSlotG = null;
        this.itemSlotH = null;
        this.itemMarkerC = null;
        this.itemSlotI = null;
        this.itemSlotJ = null;
        this.itemBackground3 = null;
        this.itemSprite7 = null;
        this.itemSprite8 = null;
        this.itemSideSprite3 = null;
        this.itemSideSprite6 = null;
        this.itemSlotK = null;
        this.itemSlotL = null;
        this.itemCounterIcon = null;
        this.itemSlotM = null;
        this.itemCounterText = null;
        // The aliases are nulled with their targets, so afterwards none of them points at an
        // entity that had E() called on it.
        this.rightTankSprite = this.rightShellSprite = this.leftTankSprite = this.leftShellSprite = this.pulseSprite = this.pulseSprite2 = null;
        this.counterText = null;
    }
    
    private void unloadMultiPage() {
        this.multiBackground.E();
        this.multiIcon1.E();
        this.multiIcon2.E();
        this.multiIcon3.E();
        this.multiIcon4.E();
        this.multiIcon5.E();
        this.multiIcon6.E();
        this.multiBackground = null;
        this.multiIcon1 = null;
        this.multiIcon2 = null;
        this.multiIcon3 = null;
        this.multiIcon4 = null;
        this.multiIcon5 = null;
        this.multiIcon6 = null;
    }
    
    private void unloadConsPage() {
        this.consBackground.E();
        this.consIcon1.E();
        this.consIcon2.E();
        this.consIcon3.E();
        this.consIcon4.E();
        this.consIcon5.E();
        this.consIcon6.E();
        this.consIcon7.E();
        this.consIcon8.E();
        this.consIcon9.E();
        this.consBackground = null;
        this.consIcon1 = null;
        this.consIcon2 = null;
        this.consIcon3 = null;
        this.consIcon4 = null;
        this.consIcon5 = null;
        this.consIcon6 = null;
        this.consIcon7 = null;
        this.consIcon8 = null;
        this.consIcon9 = null;
    }
    
    /**
     * Same order as the enemy tab: button off scene.a(2) and mainScene, then E() and null for it
     * and the nine share-page entities.
     */
    private void unloadSharePage() {
        scene.a(2).c(this.sharePageButton);
        mainScene.b((org.andengine.c.d.d) this.sharePageButton);
        this.sharePageButton.E();
        this.shareBackground2.E();
        this.shareBackground.E();
        this.shareText1.E();
        this.shareText2.E();
        this.shareAnimated1.E();
        this.shareAnimated2.E();
        this.shareIcon1.E();
        this.shareIcon2.E();
        this.shareText3.E();
        this.sharePageButton = null;
        this.shareBackground2 = null;
        this.shareBackground = null;
        this.shareText1 = null;
        this.shareText2 = null;
        this.shareAnimated1 = null;
        this.shareAnimated2 = null;
        this.shareIcon1 = null;
        this.shareIcon2 = null;
        this.shareText3 = null;
    }
    
    /**
     * Tab 7 teardown, the same as releaseSettingPage because both pages use settingSprite.
     */
    private void unloadCampaignPage() {
        this.settingSprite.E();
        this.settingSprite = null;
    }
    
    /**
     * Runs in an order the fields require: createBackground makes titleLabel, which updateTabTitle
     * needs, createMenu makes the tab buttons, and loadPage builds the page for selectedTab, which
     * the constructor set to 0 and createMenu styled as selected. It then registers
     * TransitionTimer with 0.1 and FrameCycler with 1.5, both given this scene and true.
     */
    public void initScene() {
        this.createBackground();
        this.createMenu();
        this.loadPage();
        this.updateTabTitle();
        mainScene.a(new org.andengine.b.b.c.b(0.1f, true, new TransitionTimer(this)));
        mainScene.a(new org.andengine.b.b.c.b(1.5f, true, new FrameCycler(this)));
    }
    
    /**
     * Final teardown: unloadPage first, which takes and releases the engine lock itself, then the
     * lock again while scene.u(), mainScene.G() and mainScene.v() run and the fixed entities get
     * E() and are nulled. Call it at most once, since afterwards the page and fixed fields are
     * null and a second pass would reach them.
     */
    public void disposeScene() {
        this.unloadPage();
        engine.d().lock();
        scene.u();
        mainScene.G();
        mainScene.v();
        this.menuButton.E();
        this.titleLabel.E();
        this.backgroundSprite.E();
        this.topBarSprite.E();
        this.backgroundShade.E();
        this.topBarShade.E();
        this.menuButton = null;
        this.titleLabel = null;
        this.backgroundSprite = null;
        this.topBarSprite = null;
        this.backgroundShade = null;
        this.topBarShade = null;
        // The tab column parts made in createMenu go the same way; the nine buttons' mainScene
        // registrations are not removed one by one here.
        this.sidePanelSprite.E();
        this.sidePanelShade.E();
        this.tabMap.E();
        this.tabPlayer.E();
        this.tabEnemy.E();
        this.tabItem.E();
        this.tabMulti.E();
        this.tabCons.E();
        this.tabShare.E();
        this.tabCampaign.E();
        this.tabSetting.E();
        this.menuTitle.E();
        this.mapTabLabel.E();
        this.playerTabLabel.E();
        this.enemyTabLabel.E();
        this.itemTabLabel.E();
        this.multiTabLabel.E();
        this.consTabLabel.E();
        this.shareTabLabel.E();
        this.campaignTabLabel.E();
        this.settingTabLabel.E();
        this.tabDivider1.E();
        this.tabDivider2.E();
        this.tabDivider3.E();
        this.tabDivider4.E();
        this.tabDivider5.E();
        this.tabDivider6.E();
        this.tabDivider7.E();
        this.tabDivider8.E();
        this.tabDivider9.E();
        this.sidePanelSprite = null;
        this.sidePanelShade = null;
        this.tabMap = null;
        this.tabPlayer = null;
        this.tabEnemy = null;
        this.tabItem = null;
        this.tabMulti = null;
        this.tabCons = null;
        this.tabShare = null;
        this.tabCampaign = null;
        this.tabSetting = null;
        this.menuTitle = null;
        this.mapTabLabel = null;
        this.playerTabLabel = null;
        this.enemyTabLabel = null;
        this.itemTabLabel = null;
        this.multiTabLabel = null;
        this.consTabLabel = null;
        this.shareTabLabel = null;
        this.campaignTabLabel = null;
        this.settingTabLabel = null;
        this.tabDivider1 = null;
        this.tabDivider2 = null;
        this.tabDivider3 = null;
        this.tabDivider4 = null;
        this.tabDivider5 = null;
        this.tabDivider6 = null;
        this.tabDivider7 = null;
        this.tabDivider8 = null;
        this.tabDivider9 = null;
        engine.d().unlock();
    }
    
    /**
     * With the column open, the menu key closes it directly through toggleMenu; otherwise it hands
     * an OpenEditorRunnable built on this scene to activity.runOnUpdateThread instead of acting
     * within this call.
     */
    public void onMenuKey() {
        if (this.menuOpen) {
            this.toggleMenu();
        }
        else {
            this.activity.runOnUpdateThread(new OpenEditorRunnable(this));
        }
    }
}
