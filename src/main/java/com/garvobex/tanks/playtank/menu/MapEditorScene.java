/*
 * Runs the tile map editor and its two map browsers in one scene, switching between them with
 * screenMode: 0 is the 26 by 26 editing board, 1 lists the player's saved maps in
 * GameConfig.myMaps, and 2 is the online map list with sorting and search. The constructor adds
 * four child layers to the scene, used in order for the editor, the saved-map list, the online
 * list and the confirmation dialog. initScene builds the content for the current mode and
 * disposeScene tears it down, and onBack and openMap switch modes by calling disposeScene, setting
 * screenMode and then calling initScene. Cell types live in tileGrid and change only through
 * setTile, which leaves the base cells (type 9) as they are. Saved maps are addressed by 1-based
 * slot numbers, and mapSlot holds the slot being edited. The button and task classes created here
 * receive this scene in their constructors.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.MapDetailPanel;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.SharedMap;
import com.garvobex.tanks.playtank.battle.SpriteSlot;
import com.garvobex.tanks.playtank.battle.StageInfoPanel;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.f.e;
import org.andengine.c.g.b_2;

/**
 * The editor board is 26 cells of 28 px each, so 728 by 728, placed at x 285 and y 5. Its right
 * edge lands at 1013 and its bottom at 733, exactly where the right and bottom border strips
 * begin. Centred texts use x 649, half of the 1298 px width that the top strip spans.
 */
public class MapEditorScene extends GameScene {

    /**
     * 0 shows the editor, 1 the saved-map list and 2 the online list. initScene and disposeScene
     * branch on it, so it should change only between a disposeScene call and the next initScene,
     * as onBack and openMap do.
     */
    public int screenMode;
    public boolean dialogOpen;
    /**
     * 1-based position in GameConfig.myMaps of the map being edited, or -1 for a map not saved
     * yet. saveMap, deleteMap and moveEntry keep it pointing at the same entry as the list
     * changes.
     */
    private int mapSlot;
    private boolean toolboxExpanded;
    float zoomScale;
    /**
     * Allowed range for the board's left coordinate (minX, maxX) and top coordinate (minY, maxY).
     * applyZoom rewrites all four from zoomScale, and destroyEditor restores these starting
     * values.
     */
    float minX = 28.0f + 257.0f;
    float maxX = 728.0f + 285.0f;
    float minY = 5.0f;
    float maxY = 733.0f;
    /**
     * Tile type that paintAt writes. It uses the same numbers setTile draws (0 erases, 1 to 5
     * place tiles), or -1 when no tool is picked, in which case touches paint nothing.
     */
    int selectedTool;
    int zoomDirection;
    /**
     * 1-based number of the first map on the current saved-map page. A page holds that map and the
     * next one, which is why deleteMap moves it back to a valid page start.
     */
    int listOffset;
    int mapListHoldTicks;
    int mapListNavState;
    /**
     * 1-based slot chosen by the first tap of a move, or -1 while no move is pending.
     */
    private int moveSourceIndex;
    ArrayList<SharedMap> onlineMaps;
    /**
     * Server ordering key: "new" or "hot" in sort modes 0 and 1, and "author" or "name" in mode 2,
     * depending on sortFieldIndex.
     */
    String sortKey;
    /**
     * Search text that applySearch copies from the activity's search input.
     */
    String pendingName;
    int totalOnlineMaps;
    /**
     * Mirrors the frames of the sort toggles. These values are kept outside the buttons so
     * createOnlineControls can restore the same mode and field after the online list has been torn
     * down and rebuilt.
     */
    int sortModeIndex;
    private int sortFieldIndex;
    /**
     * 0-based index into onlineMaps of the left panel, or of the only panel, shown by
     * showOnlineMapItems.
     */
    int onlinePageIndex;
    /**
     * cycleSortField and the mode-2 branch of cycleSortMode set only needsRefresh.
     * createOnlineList, applySearch and sort modes 0 and 1 set both needsRefresh and
     * pendingRedraw.
     */
    boolean needsRefresh;
    boolean pendingRedraw;
    MapDetailPanel currentMapItem;
    private MapDetailPanel nextMapItem;
    b_2 emptyMessageText;
    private e nextPageButton;
    private e prevPageButton;
    StageInfoPanel currentPage;
    private StageInfoPanel nextPage;
    private e searchButton;
    private a_2 sortModeToggle;
    private a_2 sortFieldToggle;
    private a_2 dialogYesButton;
    private a_2 dialogNoButton;
    private org.andengine.c.c.b topBorderShape;
    private org.andengine.c.c.b bottomBorderShape;
    private org.andengine.c.c.b leftBorderShape;
    private org.andengine.c.c.b rightBorderShape;
    private e topBorder;
    private e bottomBorder;
    private e leftBorder;
    private e rightBorder;
    private e dialogBg;
    private e myMapsButton;
    private org.andengine.c.c.b mapBoard;
    /**
     * Indexed [row][col]. Each slot holds the cell's tile type and the sprite drawn for it, if
     * there is one.
     */
    private SpriteSlot[][] tileGrid;
    private e zoomInButton;
    private e gridToggleButton;
    private e exitEditorButton;
    private e testPlayButton;
    private e onlineMapsButton;
    private e clearMapButton;
    private e saveMapButton;
    private e newMapButton;
    private e toolboxButton;
    private e zoomOutButton;
    e gridOverlay;
    private a_2 steelToolButton;
    private a_2 waterToolButton;
    private a_2 brickToolButton;
    private a_2 grassToolButton;
    private a_2 eraseToolButton;
    private a_2 sandToolButton;
    private b_2 dialogText;
    private b_2 dialogTitle;
    /**
     * Tile snapshot that loadTiles applies in preference to the stored map data. It is filled by
     * storeTiles or the constructor and cleared by resetMap and openMap.
     */
    private int[][] savedTiles;
    private b_2 messageText;
    b_2 titleText;
    private e nextMyMapsButton;
    private e prevMyMapsButton;

    /**
     * slot and tiles restore an editing session: mapSlot takes slot and savedTiles takes tiles,
     * and loadTiles reads them during initScene. initScene runs here with screenMode 0, so the
     * editor is built first.
     */
    public MapEditorScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity, int slot, int[][] tiles) {
        super(scene, engine, activity);
        screenMode = 0;
        dialogOpen = false;
        this.mapSlot = -1;
        this.toolboxExpanded = false;
        this.zoomScale = 1.0f;
        this.selectedTool = -1;
        this.zoomDirection = -1;
        this.listOffset = 1;
        this.mapListHoldTicks = 0;
        this.mapListNavState = 0;
        this.moveSourceIndex = -1;
        this.onlineMaps = new ArrayList<>();
        this.sortKey = "new";
        this.pendingName = "";
        this.totalOnlineMaps = 0;
        this.sortModeIndex = 0;
        this.sortFieldIndex = 0;
        this.onlinePageIndex = 0;
        this.needsRefresh = false;
        this.pendingRedraw = false;
        this.mapSlot = slot;
        this.savedTiles = tiles;
        // Adds four empty child layers in attach order: 0 for the editor, 1 for the saved-map
        // list, 2 for the online list and 3 for the dialog. Because layer 3 is attached last, a
        // dialog attached to it draws over whichever screen is showing.
        for (int i = 0; i < 4; i++) {
            this.scene.b(new org.andengine.c.a_2());
        }
        initScene();
        // Whatever launchMap left in the activity's editorSlot and editorTiles is cleared only
        // after this scene has been built.
        activity.editorSlot = -1;
        activity.editorTiles = null;
    }

    /**
     * Tears down screen 0 between lock() and unlock(). It clears layer 0, releases every editor
     * entity and nulls its field, and resets zoom, the tool and the board bounds. mapSlot and
     * savedTiles are kept, so a later createEditor reloads the same map through loadTiles.
     */
    private void destroyEditor() {
        this.engine.d().lock();
        this.scene.a(0).u();
        this.mainScene.G();
        this.mainScene.v();
        this.saveMapButton.E();
        this.onlineMapsButton.E();
        this.myMapsButton.E();
        this.testPlayButton.E();
        this.gridToggleButton.E();
        this.exitEditorButton.E();
        this.toolboxButton.E();
        this.zoomInButton.E();
        this.zoomOutButton.E();
        this.newMapButton.E();
        this.gridOverlay.E();
        this.clearMapButton.E();
        this.eraseToolButton.E();
        this.brickToolButton.E();
        this.steelToolButton.E();
        this.grassToolButton.E();
        this.sandToolButton.E();
        this.waterToolButton.E();
        this.topBorder.E();
        this.bottomBorder.E();
        this.leftBorder.E();
        this.rightBorder.E();
        this.topBorderShape.E();
        this.bottomBorderShape.E();
        this.leftBorderShape.E();
        this.rightBorderShape.E();
        this.mapBoard.E();
        this.saveMapButton = null;
        this.onlineMapsButton = null;
        this.myMapsButton = null;
        this.testPlayButton = null;
        this.gridToggleButton = null;
        this.exitEditorButton = null;
        this.toolboxButton = null;
        this.zoomInButton = null;
        this.zoomOutButton = null;
        this.newMapButton = null;
        this.gridOverlay = null;
        this.clearMapButton = null;
        this.eraseToolButton = null;
        this.brickToolButton = null;
        this.steelToolButton = null;
        this.grassToolButton = null;
        this.sandToolButton = null;
        this.waterToolButton = null;
        this.topBorder = null;
        this.bottomBorder = null;
        this.leftBorder = null;
        this.rightBorder = null;
        this.topBorderShape = null;
        this.bottomBorderShape = null;
        this.leftBorderShape = null;
        this.rightBorderShape = null;
        this.mapBoard = null;
        this.tileGrid = null;
        this.toolboxExpanded = false;
        this.zoomScale = 1.0f;
        this.selectedTool = -1;
        this.zoomDirection = -1;
        // The bounds return to their initial values together with zoomScale 1, so a rebuilt board
        // starts unzoomed.
        this.minX = 28.0f + 257.0f;
        this.maxX = 728.0f + 285.0f;
        this.minY = 5.0f;
        this.maxY = 733.0f;
        this.engine.d().unlock();
    }

    /**
     * Tears down screen 1 under the engine lock. Each part is null-checked because createMapList
     * builds only the empty message when there are no maps, and leaves out the arrows when there
     * are two or fewer. Resetting moveSourceIndex drops a move whose first tap was already made.
     */
    private void destroyMapList() {
        this.engine.d().lock();
        this.scene.a(1).u();
        this.mainScene.G();
        this.mainScene.v();
        if (this.messageText != null) {
            this.messageText.E();
            this.messageText = null;
        }
        if (this.currentPage != null) {
            this.currentPage.release();
            this.currentPage = null;
        }
        if (this.nextPage != null) {
            this.nextPage.release();
            this.nextPage = null;
        }
        if (this.nextMyMapsButton != null) {
            this.nextMyMapsButton.E();
            this.nextMyMapsButton = null;
        }
        if (this.prevMyMapsButton != null) {
            this.prevMyMapsButton.E();
            this.prevMyMapsButton = null;
        }
        if (this.titleText != null) {
            this.titleText.E();
            this.titleText = null;
        }
        this.mapListHoldTicks = 0;
        this.mapListNavState = 0;
        this.moveSourceIndex = -1;
        this.engine.d().unlock();
    }

    /**
     * Tears down screen 2 under the engine lock. It hides the activity's search input if it is
     * showing, and releases the empty message, both map panels and the paging and sort buttons.
     * onlineMaps, the sort state and onlinePageIndex are not touched, so the list can be rebuilt
     * with the same query.
     */
    private void destroyOnlineList() {
        this.engine.d().lock();
        this.scene.a(2).u();
        this.mainScene.G();
        this.mainScene.v();
        if (this.activity.searchInput.isVisible()) {
            this.activity.searchInput.hide();
        }
        if (this.emptyMessageText != null) {
            this.emptyMessageText.E();
            this.emptyMessageText = null;
        }
        if (this.currentMapItem != null) {
            this.currentMapItem.release();
            this.currentMapItem = null;
        }
        if (this.nextMapItem != null) {
            this.nextMapItem.release();
            this.nextMapItem = null;
        }
        if (this.nextPageButton != null) {
            this.nextPageButton.E();
            this.nextPageButton = null;
        }
        if (this.prevPageButton != null) {
            this.prevPageButton.E();
            this.prevPageButton = null;
        }
        if (this.searchButton != null) {
            this.searchButton.E();
            this.searchButton = null;
        }
        if (this.sortModeToggle != null) {
            this.sortModeToggle.E();
            this.sortModeToggle = null;
        }
        if (this.sortFieldToggle != null) {
            this.sortFieldToggle.E();
            this.sortFieldToggle = null;
        }
        this.mapListHoldTicks = 0;
        this.mapListNavState = 0;
        this.engine.d().unlock();
    }

    /**
     * Builds the board and the four border strips that frame it. styleGame 0 takes the strip
     * regions from the upper rows of backgroundTexture; other styles take regions of the same
     * sizes from lower rows.
     */
    private void createBoard() {
        org.andengine.opengl.c.c.d topBorderTex;
        org.andengine.opengl.c.c.d bottomBorderTex;
        org.andengine.opengl.c.c.d leftBorderTex;
        org.andengine.opengl.c.c.d rightBorderTex;
        if (GameConfig.styleGame == 0) {
            topBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 0, 1298, 5);
            bottomBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 733, 1298, 5);
            leftBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 0, 285, 738);
            rightBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 1013, 0, 285, 738);
        } else {
            topBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 728, 1298, 5);
            bottomBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 1471, 1298, 5);
            leftBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 0, 738, 285, 738);
            rightBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.backgroundTexture, 1013, 738, 285, 738);
        }
        // The strips cover x 0..285, x 1013..1298, y 0..5 and y 733..738, the area around the
        // board. createEditor attaches them after mapBoard, so any part of a zoomed board that
        // reaches past 285..1013 or 5..733 is drawn under them.
        this.topBorder = new e(0.0f, 0.0f, topBorderTex, this.activity.getVertexBufferObjectManager());
        this.bottomBorder = new e(0.0f, 733.0f, bottomBorderTex, this.activity.getVertexBufferObjectManager());
        this.leftBorder = new e(0.0f, 0.0f, leftBorderTex, this.activity.getVertexBufferObjectManager());
        this.rightBorder = new e(1013.0f, 0.0f, rightBorderTex, this.activity.getVertexBufferObjectManager());
        // Each strip gets a shape of its own size as a child, tinted 0.52 and given h(0.5f).
        this.topBorderShape = new org.andengine.c.c.b(0.0f, 0.0f, 1298.0f, 5.0f, this.activity.getVertexBufferObjectManager());
        this.bottomBorderShape = new org.andengine.c.c.b(0.0f, 0.0f, 1298.0f, 5.0f, this.activity.getVertexBufferObjectManager());
        this.leftBorderShape = new org.andengine.c.c.b(0.0f, 0.0f, 285.0f, 738.0f, this.activity.getVertexBufferObjectManager());
        this.rightBorderShape = new org.andengine.c.c.b(0.0f, 0.0f, 285.0f, 738.0f, this.activity.getVertexBufferObjectManager());
        // MapBoard receives this scene. Its 728 px size is 26 cells times 28 px.
        this.mapBoard = new MapBoard(this, 28.0f + 257.0f, 5.0f, 728.0f, 728.0f, this.activity.getVertexBufferObjectManager());
        this.topBorderShape.a(0.52f, 0.52f, 0.52f);
        this.bottomBorderShape.a(0.52f, 0.52f, 0.52f);
        this.leftBorderShape.a(0.52f, 0.52f, 0.52f);
        this.rightBorderShape.a(0.52f, 0.52f, 0.52f);
        this.mapBoard.a(org.andengine.f.d.a.b_3);
        this.topBorderShape.h(0.5f);
        this.bottomBorderShape.h(0.5f);
        this.leftBorderShape.h(0.5f);
        this.rightBorderShape.h(0.5f);
        this.topBorder.b(this.topBorderShape);
        this.bottomBorder.b(this.bottomBorderShape);
        this.leftBorder.b(this.leftBorderShape);
        this.rightBorder.b(this.rightBorderShape);
        this.gridOverlay = new e(0.0f, 0.0f, GameTextures.gridRegion, this.activity.getVertexBufferObjectManager());
        this.gridOverlay.h(0.3f);
        // The first child added to the board holds the tile sprites; setTile reaches it as a(0).
        // gridOverlay is added after it, so the grid lines are drawn above the tiles.
        this.mapBoard.b(new org.andengine.c.a_2());
        this.mapBoard.b(this.gridOverlay);
    }

    /**
     * Places six tool buttons in two columns at x 1076 and 1176, with rows at y 239, 339 and 439.
     * Each button uses a 120 by 60 strip of mapTileTexture cut into 2 by 1 frames, one strip per
     * 60 px row, and all six get f(1.3f).
     */
    private void createToolButtons() {
        this.eraseToolButton = new EraseToolButton(this, 1076.0f, 239.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 0, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.brickToolButton = new BrickToolButton(this, 1176.0f, 239.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 60, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.steelToolButton = new SteelToolButton(this, 1076.0f, 339.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 120, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.grassToolButton = new GrassToolButton(this, 1176.0f, 339.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 180, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.sandToolButton = new SandToolButton(this, 1076.0f, 439.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 240, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.waterToolButton = new WaterToolButton(this, 1176.0f, 439.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 300, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.eraseToolButton.f(1.3f);
        this.brickToolButton.f(1.3f);
        this.steelToolButton.f(1.3f);
        this.grassToolButton.f(1.3f);
        this.sandToolButton.f(1.3f);
        this.waterToolButton.f(1.3f);
    }

    /**
     * Creates the editor's panel buttons from style-specific regions. saveMapButton and the four
     * toolbox buttons (exit, my maps, online, grid) all start at (20, 640), and toggleToolbox
     * later spreads the four out from there and brings them back.
     */
    private void createPanelButtons() {
        org.andengine.opengl.c.c.d panelATex;
        org.andengine.opengl.c.c.d panelBTex;
        org.andengine.opengl.c.c.d panelCTex;
        org.andengine.opengl.c.c.d panelDTex;
        org.andengine.opengl.c.c.d buttonATex;
        org.andengine.opengl.c.c.d buttonBTex;
        org.andengine.opengl.c.c.d buttonCTex;
        org.andengine.opengl.c.c.d buttonDTex;
        org.andengine.opengl.c.c.d buttonETex;
        org.andengine.opengl.c.c.d buttonFTex;
        org.andengine.opengl.c.c.d buttonGTex;
        if (GameConfig.styleGame == 0) {
            panelATex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 0, 0, 79, 79);
            panelBTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 79, 0, 79, 79);
            panelCTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 158, 0, 91, 79);
            panelDTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 249, 0, 91, 79);
            buttonATex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 0, 79, 79);
            buttonCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 0, 0, 86, 86);
            buttonDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 86, 0, 86, 86);
            buttonETex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 172, 0, 86, 86);
            buttonFTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 258, 0, 86, 86);
            buttonBTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 0, 0, 56, 56);
            buttonGTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 112, 0, 56, 56);
        } else {
            panelATex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 0, 79, 79, 79);
            panelBTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 79, 79, 79, 79);
            panelCTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 158, 79, 91, 79);
            panelDTex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 249, 79, 91, 79);
            buttonATex = org.andengine.opengl.c.c.e.a(GameTextures.iconAtlas, 340, 79, 79, 79);
            buttonCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 0, 86, 86, 86);
            buttonDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 86, 86, 86, 86);
            buttonETex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 172, 86, 86, 86);
            buttonFTex = org.andengine.opengl.c.c.e.a(GameTextures.toolTexture, 258, 86, 86, 86);
            buttonBTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 0, 56, 56, 56);
            buttonGTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 112, 56, 56, 56);
        }
        this.newMapButton = new NewMapButton(this, 70.0f, 25.0f, buttonBTex, this.activity.getVertexBufferObjectManager());
        this.clearMapButton = new ClearMapButton(this, 155.0f, 25.0f, buttonGTex, this.activity.getVertexBufferObjectManager());
        this.saveMapButton = new SaveMapButton(this, 20.0f, 640.0f, panelATex, this.activity.getVertexBufferObjectManager());
        this.exitEditorButton = new ExitEditorButton(this, 20.0f, 640.0f, panelBTex, this.activity.getVertexBufferObjectManager());
        this.myMapsButton = new MyMapsButton(this, 20.0f, 640.0f, panelCTex, this.activity.getVertexBufferObjectManager());
        this.gridToggleButton = new GridToggleButton(this, 20.0f, 640.0f, buttonCTex, this.activity.getVertexBufferObjectManager());
        this.onlineMapsButton = new OnlineMapsButton(this, 20.0f, 640.0f, panelDTex, this.activity.getVertexBufferObjectManager());
        this.testPlayButton = new TestPlayButton(this, 1190.0f, 640.0f, buttonATex, this.activity.getVertexBufferObjectManager());
        this.toolboxButton = new ToolboxButton(this, 1063.0f, 640.0f, buttonDTex, this.activity.getVertexBufferObjectManager());
        this.zoomInButton = new ZoomInButton(this, 1065.0f, 20.0f, buttonETex, this.activity.getVertexBufferObjectManager());
        this.zoomOutButton = new ZoomOutButton(this, 1180.0f, 20.0f, buttonFTex, this.activity.getVertexBufferObjectManager());
        // The four toolbox buttons start at f(0.0f) and createEditor does not register them. When
        // the toolbox expands, toggleToolbox gives them j modifiers running from 0 to 1, and from
        // 1 to 0 when it collapses.
        this.myMapsButton.f(0.0f);
        this.onlineMapsButton.f(0.0f);
        this.gridToggleButton.f(0.0f);
        this.exitEditorButton.f(0.0f);
    }

    /**
     * delta is the extra reach the clamps allow on each side of the unscaled board. For zoomScale
     * 1.5, delta = 0.5 * 728 / 2 = 182. The board's x may then range from 1013 - 182 - 728 = 103
     * to 285 + 182 = 467, the same values stored in minX and maxX.
     */
    final void applyZoom() {
        this.mapBoard.f(this.zoomScale);
        float delta = (this.zoomScale - 1.0f) * 728.0f / 2.0f;
        this.minX = 285.0f - delta;
        this.maxX = 285.0f + delta;
        this.minY = 5.0f - delta;
        this.maxY = 5.0f + delta;
        // Keep the scaled board covering the editing area.
        if (this.mapBoard.k() - delta > 285.0f) {
            this.mapBoard.b(285.0f + delta);
        }
        // At zoomScale 1, delta is 0 and both x checks pin the board to 285, so an unzoomed board
        // cannot be shifted sideways.
        if (this.mapBoard.k() + 728.0f + delta < 1013.0f) {
            this.mapBoard.b((1013.0f - delta) - 728.0f);
        }
        // The vertical checks mirror the horizontal ones using 5 and 733. With delta 182, the
        // board's y is held between 5 - 182 = -177 and 5 + 182 = 187.
        if (this.mapBoard.m() - delta > 5.0f) {
            this.mapBoard.c(5.0f + delta);
        }
        if (this.mapBoard.m() + 728.0f + delta < 733.0f) {
            this.mapBoard.c((733.0f - delta) - 728.0f);
        }
    }

    /**
     * Copies each cell's type into a new 26 by 26 array, so later edits on the board do not change
     * the snapshot.
     */
    final void storeTiles() {
        this.savedTiles = new int[26][26];
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                this.savedTiles[i][j] = this.tileGrid[i][j].getType();
            }
        }
    }

    /**
     * Sets every non-base cell to 0 through setTile, which also removes its sprite. The type-9
     * base cells are skipped here, and setTile would skip them anyway.
     */
    final void clearTiles() {
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                if (this.tileGrid[i][j].getType() != 9) {
                    setTile(i, j, 0);
                }
            }
        }
    }

    /**
     * Starts a new unsaved map. With mapSlot at -1 the next saveMap appends instead of
     * overwriting, and clearing savedTiles stops a later loadTiles from restoring the old
     * snapshot.
     */
    final void resetMap() {
        this.mapSlot = -1;
        this.savedTiles = null;
        clearTiles();
    }

    /**
     * Snapshots the board and leaves the slot and tiles in the activity's editorSlot and
     * editorTiles. It then unloads this scene, clears it and loads scene 6. storeTiles runs first,
     * while tileGrid is still set.
     */
    final void launchMap() {
        storeTiles();
        this.activity.editorSlot = this.mapSlot;
        this.activity.editorTiles = this.savedTiles;
        this.activity.unloadScene();
        clearScene();
        this.activity.nextScene = 6;
        this.activity.loadScene();
    }

    /**
     * Fills the board from savedTiles when present, otherwise from the stored data of myMaps entry
     * mapSlot (1-based, hence the - 1). With neither, the board stays as created. setTile leaves
     * the base cells alone whatever the data holds for them.
     */
    private void loadTiles() {
        if (this.savedTiles != null) {
            for (int i = 0; i < 26; i++) {
                for (int j = 0; j < 26; j++) {
                    setTile(i, j, this.savedTiles[i][j]);
                }
            }
        } else if (this.mapSlot != -1) {
            int[][] data = TankUtils.parseIntGrid(
                    GameConfig.myMaps.get(this.mapSlot - 1).getMapData());
            for (int i = 0; i < 26; i++) {
                for (int j = 0; j < 26; j++) {
                    setTile(i, j, data[i][j]);
                }
            }
        }
    }

    /**
     * Writes the board row by row, with the decimal cell types run together; when every type is a
     * single digit the string has 26 * 26 = 676 characters. A new map is appended under
     * GameConfig.playerName and mapSlot becomes the list size, which is its 1-based slot: with 3
     * maps saved, the new one is slot 4. An existing slot has its data replaced instead. In both
     * cases the list is persisted.
     */
    final void saveMap() {
        int tile;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                tile = this.tileGrid[i][j].getType();
                sb.append(tile);
            }
        }
        String data = new String(sb);
        if (this.mapSlot == -1) {
            GameConfig.myMaps.add(new MapInfo(data, GameConfig.playerName));
            this.mapSlot = GameConfig.myMaps.size();
        } else {
            MapInfo mapInfo = GameConfig.myMaps.get(this.mapSlot - 1);
            mapInfo.setMapData(data);
        }
        this.activity.persistMapList();
    }

    /**
     * Shows the saved-map page that starts at listOffset. When listOffset is the last map, as with
     * 5 maps and listOffset 5, only one panel is built, at x 349. Otherwise the panels for
     * listOffset and listOffset + 1 start at x -601 and x 1298, outside the 0..1298 width, with
     * modifiers whose last values are 30 and 667.
     */
    final void showPages() {
        if (this.listOffset == GameConfig.myMaps.size()) {
            this.currentPage = new StageInfoPanel(this, 349.0f, -500.0f, this.listOffset);
            this.currentPage.root.a(new org.andengine.c.a.h(0.5f, -this.currentPage.root.d(), 142.0f));
            this.scene.a(1).b(this.currentPage.root);
        } else {
            this.currentPage = new StageInfoPanel(this, -601.0f, 142.0f, this.listOffset);
            this.nextPage = new StageInfoPanel(this, 1298.0f, 142.0f, this.listOffset + 1);
            this.currentPage.root.a(new org.andengine.c.a.g(0.5f, -601.0f, 30.0f));
            this.nextPage.root.a(new org.andengine.c.a.g(0.5f, 1298.0f, 667.0f));
            this.scene.a(1).b(this.currentPage.root);
            this.scene.a(1).b(this.nextPage.root);
        }
    }

    /**
     * Creates the page title and the move hint on layer 1, both centred on x 649, with the title
     * at y 369 and the hint at y 50. Both are set to h(0.0f); the first tap in moveEntry rewrites
     * the hint's text and sets it to h(1.0f).
     */
    private void createMapListTexts() {
        if (GameConfig.styleGame == 0) {
            this.titleText = new b_2(0.0f, 0.0f, GameTextures.normalFont, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.mymap))).append("   1").toString(), 15, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
            this.messageText = new b_2(0.0f, 0.0f, GameTextures.normalFont, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.cstr_move_info))).append(" ").toString(), 50, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
        } else {
            this.titleText = new b_2(0.0f, 0.0f, GameTextures.woodFont, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.mymap))).append("   1").toString(), 15, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
            this.messageText = new b_2(0.0f, 0.0f, GameTextures.woodFont, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.cstr_move_info))).append(" ").append(100).toString(), 50, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
            this.titleText.a(org.andengine.f.d.a.b_3);
            this.messageText.a(org.andengine.f.d.a.b_3);
        }
        this.titleText.c(649.0f - (this.titleText.c() / 2.0f), 369.0f - (this.titleText.d() / 2.0f));
        this.messageText.c(649.0f - (this.messageText.c() / 2.0f), 50.0f - (this.messageText.d() / 2.0f));
        this.titleText.h(0.0f);
        this.messageText.h(0.0f);
        this.messageText.f(0.8f);
        this.scene.a(1).b(this.titleText);
        this.scene.a(1).b(this.messageText);
    }

    /**
     * Adds next and previous arrows at the bottom corners. The next arrow is right-aligned to x
     * 1278 by subtracting its region's b(). Both arrows use the same region, with c(true) set on
     * the previous one. MapCarouselUpdater is attached to mainScene with 0.15f.
     */
    private void createMapListArrows() {
        org.andengine.opengl.c.c.b nextTex;
        org.andengine.opengl.c.c.d prevTex;
        if (GameConfig.styleGame == 0) {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
        } else {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
        }
        this.nextMyMapsButton = new NextMyMapsButton(this, 1278.0f - nextTex.b(), 630.0f, nextTex, this.activity.getVertexBufferObjectManager());
        this.prevMyMapsButton = new PrevMyMapsButton(this, 20.0f, 630.0f, prevTex, this.activity.getVertexBufferObjectManager());
        this.prevMyMapsButton.c(true);
        this.nextMyMapsButton.f(0.7f);
        this.prevMyMapsButton.f(0.7f);
        this.nextMyMapsButton.h(0.7f);
        this.prevMyMapsButton.h(0.7f);
        this.scene.a(1).b(this.nextMyMapsButton);
        this.scene.a(1).b(this.prevMyMapsButton);
        this.mainScene.a((org.andengine.c.d.d) this.nextMyMapsButton);
        this.mainScene.a((org.andengine.c.d.d) this.prevMyMapsButton);
        this.mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new MapCarouselUpdater(this)));
    }

    /**
     * Detaches and releases both list panels under the engine lock; either may be null, as on a
     * one-panel page. Calling it with showPages redraws the current page, as moveEntry does.
     */
    final void removePages() {
        this.engine.d().lock();
        if (this.currentPage != null) {
            this.scene.a(1).c(this.currentPage.root);
            this.currentPage.release();
            this.currentPage = null;
        }
        if (this.nextPage != null) {
            this.scene.a(1).c(this.nextPage.root);
            this.nextPage.release();
            this.nextPage = null;
        }
        this.engine.d().unlock();
        if (this.titleText != null) {
            this.titleText.h(0.0f);
        }
    }

    /**
     * Sends the vote through serverApi and updates the local copy at index to match: results 1 and
     * 2 both mark it as voted, and only result 1 adds one to its vote count. Any exception during
     * the local update is ignored, and the server's result is returned in every case.
     */
    public int sendVote(int index, String action) {
        int result = this.activity.serverApi.voteMap(action);
        try {
            if (result == 1 || result == 2) {
                this.onlineMaps.get(index).setVoted("true");
            }
            if (result == 1) {
                this.onlineMaps.get(index).setVotes(String.valueOf(TankUtils.parseIntOrZero(this.onlineMaps.get(index).getVotes()) + 1));
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Changes one cell's type and sprite. Nothing happens when the cell is a base cell (type 9) or
     * already has the requested type, so painting a cell twice does no work. The old sprite is
     * removed from the board's tile layer before the new one is added at (col * 28, row * 28);
     * type 0 leaves the cell empty. For example, row 3, col 10 gets its sprite at (280, 84).
     */
    private void setTile(int row, int col, int type) {
        if (this.tileGrid[row][col].getType() != 9 && this.tileGrid[row][col].getType() != type) {
            if (this.tileGrid[row][col].getSprite() != null) {
                this.mapBoard.a(0).c(this.tileGrid[row][col].getSprite());
                this.tileGrid[row][col].setSprite(null);
            }
            this.tileGrid[row][col].setType(type);
            if (type == 1) {
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), GameTextures.brickTexture, this.activity.getVertexBufferObjectManager()));
            } else if (type == 5) {
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), GameTextures.steelTexture, this.activity.getVertexBufferObjectManager()));
            } else if (type == 2) {
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), GameTextures.tileRegion2, this.activity.getVertexBufferObjectManager()));
            } else if (type == 4) {
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), GameTextures.tileRegion4, this.activity.getVertexBufferObjectManager()));
            } else if (type == 3) {
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), GameTextures.tileRegion3, this.activity.getVertexBufferObjectManager()));
            } else if (type == 9) {
                // The base sprite uses a 56 by 56 region, two cells each way. The one placed at
                // row 24, col 12 spans (336, 672) to (392, 728), covering all four base cells.
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), org.andengine.opengl.c.c.e.a(GameTextures.tileTexture, 0, 0, 56, 56), this.activity.getVertexBufferObjectManager()));
            }
            if (this.tileGrid[row][col].getSprite() != null) {
                this.mapBoard.a(0).b(this.tileGrid[row][col].getSprite());
            }
        }
    }

    /**
     * Makes the pressed tool the only selected one. Every other tool button found at 1 is set back
     * to 0, and the pressed button maps to its tile type: erase 0, brick 1, steel 5, grass 2, sand
     * 4, water 3. Pressing the tool that is already selected clears selectedTool to -1 and sets
     * that button to 0. Any other press makes it the tool and sets the button to 1.
     */
    void selectToolButton(a_2 button) {
        int newSelection = -1;
        if (button.equals(this.eraseToolButton)) {
            newSelection = 0;
        } else if (this.eraseToolButton.S() == 1) {
            this.eraseToolButton.b(0);
        }
        if (button.equals(this.brickToolButton)) {
            newSelection = 1;
        } else if (this.brickToolButton.S() == 1) {
            this.brickToolButton.b(0);
        }
        if (button.equals(this.steelToolButton)) {
            newSelection = 5;
        } else if (this.steelToolButton.S() == 1) {
            this.steelToolButton.b(0);
        }
        if (button.equals(this.grassToolButton)) {
            newSelection = 2;
        } else if (this.grassToolButton.S() == 1) {
            this.grassToolButton.b(0);
        }
        if (button.equals(this.sandToolButton)) {
            newSelection = 4;
        } else if (this.sandToolButton.S() == 1) {
            this.sandToolButton.b(0);
        }
        if (button.equals(this.waterToolButton)) {
            newSelection = 3;
        } else if (this.waterToolButton.S() == 1) {
            this.waterToolButton.b(0);
        }
        if (this.selectedTool == newSelection) {
            this.selectedTool = -1;
            button.b(0);
            return;
        }
        this.selectedTool = newSelection;
        button.b(1);
    }

    /**
     * Shows or hides the online list's page arrows, and adds them to or removes them from
     * mainScene to match, so their registration follows their visibility.
     */
    void setMapListArrowsVisible(boolean visible) {
        this.nextPageButton.a(visible);
        this.prevPageButton.a(visible);
        if (visible) {
            this.mainScene.a((org.andengine.c.d.d) this.nextPageButton);
            this.mainScene.a((org.andengine.c.d.d) this.prevPageButton);
            return;
        }
        this.mainScene.b((org.andengine.c.d.d) this.nextPageButton);
        this.mainScene.b((org.andengine.c.d.d) this.prevPageButton);
    }

    /**
     * Follows the same pattern for the search button and the field toggle, and also shows or hides
     * the activity's search input. cycleSortMode calls it with true when it enters mode 2.
     */
    void setSortControlsVisible(boolean visible) {
        this.searchButton.a(visible);
        this.sortFieldToggle.a(visible);
        if (visible) {
            this.activity.searchInput.show();
            this.mainScene.a((org.andengine.c.d.d) this.searchButton);
            this.mainScene.a((org.andengine.c.d.d) this.sortFieldToggle);
            return;
        }
        this.activity.searchInput.hide();
        this.mainScene.b((org.andengine.c.d.d) this.searchButton);
        this.mainScene.b((org.andengine.c.d.d) this.sortFieldToggle);
    }

    /**
     * Removes the map at 1-based slot index and persists the list. It then repairs listOffset and
     * mapSlot before ReloadTask is posted to the UI thread.
     */
    final void deleteMap(int index) {
        GameConfig.myMaps.remove(index - 1);
        this.activity.persistMapList();
        // If the page start now lies past the end of the list, it moves to the last page. With 5
        // maps on page 5, deleting one leaves 4, which is even, so listOffset becomes 3 and the
        // page shows maps 3 and 4.
        if (this.listOffset > GameConfig.myMaps.size()) {
            if (GameConfig.myMaps.size() % 2 == 0) {
                this.listOffset = GameConfig.myMaps.size() - 1;
            } else {
                this.listOffset = GameConfig.myMaps.size();
            }
        }
        // Keeps mapSlot on the same map. Deleting slot 2 while editing slot 4 makes it 3. Deleting
        // the edited slot itself turns the board into an unsaved map with mapSlot -1, so the next
        // save appends.
        if (this.mapSlot != -1) {
            if (index < this.mapSlot) {
                this.mapSlot--;
            } else if (index == this.mapSlot) {
                this.mapSlot = -1;
            }
        }
        this.activity.runOnUiThread(new ReloadTask(this));
    }

    /**
     * Builds screen 0. It creates an empty grid, the board and the buttons, and places the base.
     * It then attaches everything to layer 0, registers the controls with mainScene, loads the
     * tiles and attaches ZoomUpdater with 0.05f.
     */
    private void createEditor() {
        this.tileGrid = new SpriteSlot[26][26];
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                this.tileGrid[i][j] = new SpriteSlot(null, 0);
            }
        }
        // The base covers the 2x2 cells at rows 24-25, columns 12-13.
        this.tileGrid[24][13].setType(9);
        this.tileGrid[25][12].setType(9);
        this.tileGrid[25][13].setType(9);
        createBoard();
        createToolButtons();
        createPanelButtons();
        createPanelButtons();
        // Three base cells were given type 9 directly with no sprite. This call therefore passes
        // setTile's type-9 check only for (24, 12), which adds the single 56 px base sprite
        // covering all four cells. From then on setTile ignores all four.
        setTile(24, 12, 9);
        // mapBoard is attached before the borders, so the borders are drawn over any part of a
        // zoomed board that extends past the editing area.
        this.scene.a(0).b(this.mapBoard);
        this.scene.a(0).b(this.topBorder);
        this.scene.a(0).b(this.bottomBorder);
        this.scene.a(0).b(this.leftBorder);
        this.scene.a(0).b(this.rightBorder);
        this.scene.a(0).b(this.newMapButton);
        this.scene.a(0).b(this.clearMapButton);
        this.scene.a(0).b(this.myMapsButton);
        this.scene.a(0).b(this.onlineMapsButton);
        this.scene.a(0).b(this.exitEditorButton);
        this.scene.a(0).b(this.gridToggleButton);
        this.scene.a(0).b(this.saveMapButton);
        this.scene.a(0).b(this.zoomInButton);
        this.scene.a(0).b(this.zoomOutButton);
        this.scene.a(0).b(this.testPlayButton);
        this.scene.a(0).b(this.toolboxButton);
        this.scene.a(0).b(this.eraseToolButton);
        this.scene.a(0).b(this.brickToolButton);
        this.scene.a(0).b(this.steelToolButton);
        this.scene.a(0).b(this.grassToolButton);
        this.scene.a(0).b(this.sandToolButton);
        this.scene.a(0).b(this.waterToolButton);
        // The four toolbox buttons are left unregistered here; toggleToolbox adds them when it
        // expands the toolbox.
        this.mainScene.a((org.andengine.c.d.d) this.saveMapButton);
        this.mainScene.a((org.andengine.c.d.d) this.newMapButton);
        this.mainScene.a((org.andengine.c.d.d) this.clearMapButton);
        this.mainScene.a((org.andengine.c.d.d) this.zoomInButton);
        this.mainScene.a((org.andengine.c.d.d) this.zoomOutButton);
        this.mainScene.a((org.andengine.c.d.d) this.testPlayButton);
        this.mainScene.a((org.andengine.c.d.d) this.toolboxButton);
        this.mainScene.a((org.andengine.c.d.d) this.eraseToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.brickToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.steelToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.grassToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.sandToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.waterToolButton);
        this.mainScene.a((org.andengine.c.d.d) this.mapBoard);
        // loadTiles runs after the base is in place, so map data cannot overwrite the base cells.
        loadTiles();
        this.mainScene.a(new org.andengine.b.b.c.b(0.05f, true, new ZoomUpdater(this)));
    }

    /**
     * Hands SaveEntryTask for the given slot to the activity's runInBackground.
     */
    final void submitEntry(int slot) {
        this.activity.runInBackground(new SaveEntryTask(this, slot));
    }

    /**
     * Builds screen 1. With saved maps, it shows the page at listOffset, adds arrows only when
     * there are more than two maps (more than one page), and adds the title and the hint. With no
     * maps, it shows only the empty-list message, given f(2.0f) and centred on (649, 369).
     */
    private void createMapList() {
        if (GameConfig.myMaps.size() > 0) {
            showPages();
            if (GameConfig.myMaps.size() > 2) {
                createMapListArrows();
            }
            createMapListTexts();
        } else {
            if (GameConfig.styleGame == 0) {
                this.messageText = new b_2(0.0f, 0.0f, GameTextures.normalFont, this.activity.getResources().getString(R.string.save_load_empty), new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
            } else {
                this.messageText = new b_2(0.0f, 0.0f, GameTextures.woodFont, this.activity.getResources().getString(R.string.save_load_empty), new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
                this.messageText.a(org.andengine.f.d.a.b_3);
            }
            this.messageText.f(2.0f);
            this.messageText.c(649.0f - (this.messageText.c() / 2.0f), 369.0f - (this.messageText.d() / 2.0f));
            this.scene.a(1).b(this.messageText);
        }
    }

    /**
     * Builds screen 2 with both refresh flags raised. It attaches an empty-list message with
     * a(false), creates the paging and sort controls, and attaches LoadingUpdater to mainScene
     * with 0.2f.
     */
    private void createOnlineList() {
        this.pendingRedraw = true;
        this.needsRefresh = true;
        if (GameConfig.styleGame == 0) {
            this.emptyMessageText = new b_2(0.0f, 0.0f, GameTextures.normalFont, this.activity.getResources().getString(R.string.save_load_empty), 20, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
        } else {
            this.emptyMessageText = new b_2(0.0f, 0.0f, GameTextures.woodFont, this.activity.getResources().getString(R.string.save_load_empty), 20, new org.andengine.c.g.c(org.andengine.f.c_2.CENTER), this.activity.getVertexBufferObjectManager());
            this.emptyMessageText.a(org.andengine.f.d.a.b_3);
        }
        this.emptyMessageText.f(2.0f);
        this.emptyMessageText.c(649.0f - (this.emptyMessageText.c() / 2.0f), 369.0f - (this.emptyMessageText.d() / 2.0f));
        this.scene.a(2).b(this.emptyMessageText);
        this.emptyMessageText.a(false);
        createOnlineControls();
        this.mainScene.a(new org.andengine.b.b.c.b(0.2f, true, new LoadingUpdater(this)));
    }

    /**
     * Hands SaveListLoader to the activity's runInBackground.
     */
    final void requestOnlineMaps() {
        this.activity.runInBackground(new SaveListLoader(this));
    }

    /**
     * Creates the online list's controls on layer 2. Only sortModeToggle is registered with
     * mainScene here; the arrows, search button and field toggle get a(false) and are shown and
     * registered by setMapListArrowsVisible and setSortControlsVisible. The mode region is cut
     * into 3 frames and the field region into 2, one per sort mode and per field. The toggles
     * start on the frames saved in sortModeIndex and sortFieldIndex, and PageStateUpdater is
     * attached with 0.15f.
     */
    private void createOnlineControls() {
        org.andengine.opengl.c.c.b nextTex;
        org.andengine.opengl.c.c.d prevTex;
        org.andengine.opengl.c.c.d fieldSortTex;
        org.andengine.opengl.c.c.f modeTexture;
        org.andengine.opengl.c.c.f fieldTexture;
        if (GameConfig.styleGame == 0) {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 200, 0, 100, 100);
            fieldSortTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 280, 0, 56, 56);
            modeTexture = org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 0, 804, 84, 3, 1);
            fieldTexture = org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 168, 536, 84, 2, 1);
        } else {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.arrowTexture, 100, 0, 100, 100);
            fieldSortTex = org.andengine.opengl.c.c.e.a(GameTextures.smallIconTexture, 280, 56, 56, 56);
            modeTexture = org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 84, 804, 84, 3, 1);
            fieldTexture = org.andengine.opengl.c.c.e.a(GameTextures.shareButtonsTexture, 0, 168 + 84, 536, 84, 2, 1);
        }
        this.nextPageButton = new NextPageButton(this, 1278.0f - nextTex.b(), 630.0f, nextTex, this.activity.getVertexBufferObjectManager());
        this.prevPageButton = new PrevPageButton(this, 20.0f, 630.0f, prevTex, this.activity.getVertexBufferObjectManager());
        this.prevPageButton.c(true);
        this.searchButton = new SearchButton(this, 870.0f, 30.0f, fieldSortTex, this.activity.getVertexBufferObjectManager());
        this.sortModeToggle = new SortModeButton(this, 20.0f, 20.0f, modeTexture, this.activity.getVertexBufferObjectManager());
        this.sortFieldToggle = new SortFieldButton(this, 1010.0f, 20.0f, fieldTexture, this.activity.getVertexBufferObjectManager());
        this.sortModeToggle.b(this.sortModeIndex);
        this.sortFieldToggle.b(this.sortFieldIndex);
        this.nextPageButton.f(0.7f);
        this.prevPageButton.f(0.7f);
        this.nextPageButton.h(0.7f);
        this.prevPageButton.h(0.7f);
        this.scene.a(2).b(this.nextPageButton);
        this.scene.a(2).b(this.prevPageButton);
        this.scene.a(2).b(this.searchButton);
        this.scene.a(2).b(this.sortModeToggle);
        this.scene.a(2).b(this.sortFieldToggle);
        this.mainScene.a((org.andengine.c.d.d) this.sortModeToggle);
        this.nextPageButton.a(false);
        this.prevPageButton.a(false);
        this.searchButton.a(false);
        this.sortFieldToggle.a(false);
        this.mainScene.a(new org.andengine.b.b.c.b(0.15f, true, new PageStateUpdater(this)));
    }

    /**
     * Shows the online maps at onlinePageIndex. When that is the last index, one panel is placed
     * at x 349; otherwise that map goes at x 30 and the next at x 667. With 5 maps, index 4 gives
     * one panel and index 2 shows maps 2 and 3.
     */
    final void showOnlineMapItems() {
        if (this.onlineMaps != null) {
            if (this.onlinePageIndex == this.onlineMaps.size() - 1) {
                this.currentMapItem = new MapDetailPanel(this, 349.0f, 142.0f, this.onlineMaps.get(this.onlinePageIndex), this.onlinePageIndex);
                this.scene.a(2).b(this.currentMapItem.panel);
                return;
            }
            this.currentMapItem = new MapDetailPanel(this, 30.0f, 142.0f, this.onlineMaps.get(this.onlinePageIndex), this.onlinePageIndex);
            this.nextMapItem = new MapDetailPanel(this, 667.0f, 142.0f, this.onlineMaps.get(this.onlinePageIndex + 1), this.onlinePageIndex + 1);
            this.scene.a(2).b(this.currentMapItem.panel);
            this.scene.a(2).b(this.nextMapItem.panel);
        }
    }

    /**
     * Detaches and releases both online panels under the engine lock; either one may already be
     * null.
     */
    final void removeOnlineMapItems() {
        this.engine.d().lock();
        if (this.currentMapItem != null) {
            this.scene.a(2).c(this.currentMapItem.panel);
            this.currentMapItem.release();
            this.currentMapItem = null;
        }
        if (this.nextMapItem != null) {
            this.scene.a(2).c(this.nextMapItem.panel);
            this.nextMapItem.release();
            this.nextMapItem = null;
        }
        this.engine.d().unlock();
    }

    /**
     * Advances sortModeToggle through 0, 1, 2 and back to 0, storing the new frame in
     * sortModeIndex and choosing sortKey. Every change sets needsRefresh, and modes 0 and 1 also
     * set pendingRedraw.
     */
    final void cycleSortMode() {
        this.needsRefresh = true;
        int modeValue = this.sortModeToggle.S();
        if (modeValue == 2) {
            modeValue = 0;
        } else {
            modeValue++;
        }
        this.sortModeToggle.b(modeValue);
        switch (modeValue) {
            case 0:
                this.pendingRedraw = true;
                this.sortModeIndex = 0;
                this.sortKey = "new";
                return;
            case 1:
                this.pendingRedraw = true;
                this.sortModeIndex = 1;
                this.sortKey = "hot";
                return;
            // Mode 2 shows the search controls and picks "name" or "author" from the current
            // field. It leaves pendingRedraw unset; applySearch raises it.
            case 2:
                setSortControlsVisible(true);
                if (this.sortFieldIndex == 1) {
                    this.sortModeIndex = 2;
                    this.sortKey = "name";
                    return;
                }
                this.sortModeIndex = 2;
                this.sortKey = "author";
                return;
            default:
                return;
        }
    }

    /**
     * Flips sortFieldToggle between 0 and 1 and sets sortKey to "author" for 0 and "name" for 1,
     * the same mapping cycleSortMode uses in mode 2. Only needsRefresh is set.
     */
    final void cycleSortField() {
        this.needsRefresh = true;
        int fieldValue = this.sortFieldToggle.S();
        if (fieldValue == 1) {
            fieldValue = 0;
        } else {
            fieldValue++;
        }
        this.sortFieldToggle.b(fieldValue);
        this.sortFieldIndex = fieldValue;
        switch (fieldValue) {
            case 0:
                this.sortKey = "author";
                return;
            case 1:
                this.sortKey = "name";
                return;
            default:
                return;
        }
    }

    /**
     * Takes the typed text as the search name and raises both refresh flags.
     */
    final void applySearch() {
        this.pendingName = this.activity.searchInput.getText();
        this.needsRefresh = true;
        this.pendingRedraw = true;
    }

    /**
     * Paints the selected tool at board-local coordinates. The int cast truncates, so x 300, y 100
     * gives column 10, row 3. Coordinates of 728 or more give index 26 and are ignored. With no
     * tool selected, nothing happens.
     */
    void paintAt(float x, float y) {
        if (this.selectedTool != -1) {
            // Board coordinates map to 28px cells.
            int tileY = (int) (y / 28.0f);
            int tileX = (int) (x / 28.0f);
            if (tileY < 26 && tileX < 26) {
                setTile(tileY, tileX, this.selectedTool);
            }
        }
    }

    /**
     * Opens the confirmation dialog on layer 3 and sets dialogOpen. confirmType picks the strings:
     * 0 cancel, 1 new map, 2 open, 3 delete with itemIndex appended, 4 save, and 5 share, which
     * also shows the activity's share-name input. Any other type leaves the title and message
     * empty. The yes button receives confirmType and itemIndex; the no button receives confirmType
     * only.
     */
    void showDialog(int confirmType, int itemIndex) {
        this.activity.hideBanner();
        this.dialogOpen = true;
        String title = "";
        String message = "";
        if (confirmType == 0) {
            title = this.activity.getResources().getString(R.string.cstr_cancel_head);
            message = this.activity.getResources().getString(R.string.cstr_cancel_info);
        } else if (confirmType == 3) {
            title = this.activity.getResources().getString(R.string.cstr_delete_head);
            message = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.cstr_delete_info))).append(" ").append(itemIndex).toString();
        } else if (confirmType == 1) {
            title = this.activity.getResources().getString(R.string.cstr_new_head);
            message = this.activity.getResources().getString(R.string.cstr_new_info);
        } else if (confirmType == 2) {
            title = this.activity.getResources().getString(R.string.cstr_open_head);
            message = this.activity.getResources().getString(R.string.cstr_open_info);
        } else if (confirmType == 4) {
            String str;
            title = this.activity.getResources().getString(R.string.cstr_save_head);
            if (this.mapSlot == -1) {
                str = this.activity.getResources().getString(R.string.cstr_save_info);
            } else {
                str = this.activity.getResources().getString(R.string.cstr_update_info);
            }
            // The save message names the slot the map will take. For an unsaved map that is size +
            // 1 (with 3 saved maps, 4); when updating it is mapSlot. saveMap assigns the same
            // number.
            message = new StringBuilder(String.valueOf(str)).append(" ").append(this.mapSlot == -1 ? GameConfig.myMaps.size() + 1 : this.mapSlot).toString();
        } else if (confirmType == 5) {
            title = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.share_mymap))).append(" ").append(itemIndex).toString();
            message = this.activity.getResources().getString(R.string.cstr_share_info);
            this.activity.shareNameInput.show();
        }
        // Title and message become children of dialogBg, placed at 300 minus half their c() value,
        // at y 12 and y 110.
        this.dialogTitle = new b_2(630.0f, 115.0f, GameTextures.titleFont, title, this.activity.getVertexBufferObjectManager());
        this.dialogTitle.f(0.8f);
        this.dialogTitle.c(300.0f - (this.dialogTitle.c() / 2.0f), 12.0f);
        this.dialogTitle.a(0.0f, 0.0f, 0.0f);
        this.dialogText = new b_2(630.0f, 115.0f, GameTextures.titleFont, message, this.activity.getVertexBufferObjectManager());
        this.dialogText.f(0.7f);
        this.dialogText.c(300.0f - (this.dialogText.c() / 2.0f), 110.0f);
        this.dialogText.a(0.0f, 0.0f, 0.0f);
        if (confirmType == 5) {
            this.dialogText.c(80.0f);
        }
        org.andengine.opengl.c.c.f buttonTex1;
        org.andengine.opengl.c.c.d dialogTex;
        org.andengine.opengl.c.c.f buttonTex2;
        if (GameConfig.styleGame == 0) {
            dialogTex = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 0, 601, 354);
            buttonTex1 = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 356, 402, 51, 2, 1);
            buttonTex2 = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 0, 407, 402, 51, 2, 1);
        } else {
            dialogTex = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601, 0, 601, 354);
            buttonTex1 = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601, 356, 402, 51, 2, 1);
            buttonTex2 = org.andengine.opengl.c.c.e.a(GameTextures.dialogTexture, 601, 407, 402, 51, 2, 1);
        }
        // dialogBg starts at x 349, which centres a 601 px wide region on the 1298 px width: (1298
        // - 601) / 2 = 348.5. For type 5 it is set straight to 191 with c(191.0f); other types get
        // a 0.3f modifier with the values -400 and 191.
        this.dialogBg = new e(349.0f, -400.0f, dialogTex, this.activity.getVertexBufferObjectManager());
        this.dialogBg.b(this.dialogTitle);
        this.dialogBg.b(this.dialogText);
        if (confirmType == 5) {
            this.dialogBg.c(191.0f);
        } else {
            this.dialogBg.a(new org.andengine.c.a.h(0.3f, -400.0f, 191.0f));
        }
        // The yes and no buttons sit at y 270, offset from x 150 and x 450 by half of their
        // regions' b(), and are registered with mainScene.
        this.dialogYesButton = new DialogYesButton(this, 150.0f - buttonTex1.b() / 2.0f, 270.0f, buttonTex1, this.activity.getVertexBufferObjectManager(), confirmType, itemIndex);
        this.dialogNoButton = new DialogNoButton(this, 450.0f - buttonTex2.b() / 2.0f, 270.0f, buttonTex2, this.activity.getVertexBufferObjectManager(), confirmType);
        this.dialogBg.b(this.dialogYesButton);
        this.dialogBg.b(this.dialogNoButton);
        this.scene.a(3).b(this.dialogBg);
        this.mainScene.a((org.andengine.c.d.d) this.dialogYesButton);
        this.mainScene.a((org.andengine.c.d.d) this.dialogNoButton);
    }

    /**
     * Builds the content for the current screenMode and resets dialogOpen. The editor keeps the
     * banner shown; the two lists hide it again after the showBanner call at the top.
     */
    public void initScene() {
        this.activity.showBanner();
        this.dialogOpen = false;
        if (this.screenMode == 0) {
            this.activity.showBanner();
            createEditor();
        } else if (this.screenMode == 1) {
            this.activity.hideBanner();
            createMapList();
        } else if (this.screenMode == 2) {
            this.activity.hideBanner();
            createOnlineList();
        }
    }

    /**
     * Posts DeleteDialogTask for the slot to the UI thread.
     */
    public void askDelete(int slot) {
        this.activity.runOnUiThread(new DeleteDialogTask(this, slot));
    }

    /**
     * In editor mode, passes isForward to layer 0. When it is true, the editor controls are
     * registered again, except the toolbox buttons. When it is false, an expanded toolbox is first
     * collapsed and then mainScene.G() is called. In list mode the list is rebuilt through
     * initScene whatever isForward is; online mode does nothing here.
     */
    public void setActive(boolean isForward) {
        if (this.screenMode == 0) {
            this.scene.a(0).a(isForward);
            if (isForward) {
                this.mainScene.a((org.andengine.c.d.d) this.saveMapButton);
                this.mainScene.a((org.andengine.c.d.d) this.clearMapButton);
                this.mainScene.a((org.andengine.c.d.d) this.newMapButton);
                this.mainScene.a((org.andengine.c.d.d) this.zoomInButton);
                this.mainScene.a((org.andengine.c.d.d) this.zoomOutButton);
                this.mainScene.a((org.andengine.c.d.d) this.testPlayButton);
                this.mainScene.a((org.andengine.c.d.d) this.toolboxButton);
                this.mainScene.a((org.andengine.c.d.d) this.eraseToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.brickToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.steelToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.grassToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.sandToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.waterToolButton);
                this.mainScene.a((org.andengine.c.d.d) this.mapBoard);
                return;
            }
            if (this.toolboxExpanded) {
                toggleToolbox();
            }
            this.mainScene.G();
        } else if (this.screenMode == 1) {
            initScene();
        }
    }

    /**
     * Closes an open dialog first, then runs the teardown for the current screenMode. screenMode
     * itself is not changed, so callers set it before calling initScene.
     */
    public void disposeScene() {
        if (this.dialogOpen) {
            closeDialog();
        }
        if (this.screenMode == 0) {
            destroyEditor();
        } else if (this.screenMode == 1) {
            destroyMapList();
        } else if (this.screenMode == 2) {
            destroyOnlineList();
        }
    }

    /**
     * Calls u() on the root scene under the engine lock, where the per-screen teardowns call it on
     * a single layer. launchMap uses it after unloadScene.
     */
    public void clearScene() {
        this.engine.d().lock();
        this.scene.u();
        this.engine.d().unlock();
    }

    public void askShare(int slot) {
        this.activity.runOnUiThread(new ShareDialogTask(this, slot));
    }

    /**
     * Removes the dialog from layer 3, calls mainScene.G(), and releases and nulls the dialog's
     * five entities under the engine lock, hiding the share-name input if it is showing. It
     * expects a dialog built by showDialog; disposeScene and onBack call it only when dialogOpen
     * is set.
     */
    public void closeDialog() {
        this.activity.showBanner();
        this.dialogOpen = false;
        this.engine.d().lock();
        if (this.activity.shareNameInput.isVisible()) {
            this.activity.shareNameInput.hide();
        }
        this.scene.a(3).c(this.dialogBg);
        this.mainScene.G();
        this.dialogBg.E();
        this.dialogYesButton.E();
        this.dialogNoButton.E();
        this.dialogTitle.E();
        this.dialogText.E();
        this.dialogBg = null;
        this.dialogYesButton = null;
        this.dialogNoButton = null;
        this.dialogTitle = null;
        this.dialogText = null;
        this.engine.d().unlock();
    }

    /**
     * An open dialog is closed and the screen's controls are registered again with
     * setActive(true). In the editor, back toggles the toolbox; from either list, it returns to
     * the editor.
     */
    public void onBack() {
        if (this.dialogOpen) {
            closeDialog();
            setActive(true);
        } else if (this.screenMode == 0) {
            toggleToolbox();
        } else if (this.screenMode == 1) {
            disposeScene();
            this.screenMode = 0;
            initScene();
        } else if (this.screenMode == 2) {
            disposeScene();
            this.screenMode = 0;
            initScene();
        }
    }

    /**
     * Shows or hides the four toolbox buttons around (20, 640). After w() is called on each under
     * the lock, collapsing gives them j(0.2f, 1, 0) and f modifiers ending at (20, 640), then
     * removes them from mainScene. Expanding gives them j(0.2f, 0, 1) and f modifiers ending at
     * exit (20, 450), my maps (110, 560), online (130, 650) and grid (15, 540), then registers
     * them.
     */
    public void toggleToolbox() {
        this.engine.d().lock();
        this.exitEditorButton.w();
        this.myMapsButton.w();
        this.onlineMapsButton.w();
        this.gridToggleButton.w();
        this.engine.d().unlock();
        if (this.toolboxExpanded) {
            this.toolboxExpanded = false;
            this.exitEditorButton.a(new org.andengine.c.a.j(0.2f, 1.0f, 0.0f));
            this.myMapsButton.a(new org.andengine.c.a.j(0.2f, 1.0f, 0.0f));
            this.onlineMapsButton.a(new org.andengine.c.a.j(0.2f, 1.0f, 0.0f));
            this.gridToggleButton.a(new org.andengine.c.a.j(0.2f, 1.0f, 0.0f));
            this.exitEditorButton.a(new org.andengine.c.a.f(0.3f, this.exitEditorButton.k(), 20.0f, this.exitEditorButton.m(), 640.0f));
            this.myMapsButton.a(new org.andengine.c.a.f(0.2f, this.myMapsButton.k(), 20.0f, this.myMapsButton.m(), 640.0f));
            this.onlineMapsButton.a(new org.andengine.c.a.f(0.2f, this.onlineMapsButton.k(), 20.0f, this.onlineMapsButton.m(), 640.0f));
            this.gridToggleButton.a(new org.andengine.c.a.f(0.2f, this.gridToggleButton.k(), 20.0f, this.gridToggleButton.m(), 640.0f));
            this.engine.d().lock();
            this.mainScene.b((org.andengine.c.d.d) this.exitEditorButton);
            this.mainScene.b((org.andengine.c.d.d) this.myMapsButton);
            this.mainScene.b((org.andengine.c.d.d) this.onlineMapsButton);
            this.mainScene.b((org.andengine.c.d.d) this.gridToggleButton);
            this.engine.d().unlock();
            return;
        }
        this.toolboxExpanded = true;
        this.exitEditorButton.a(new org.andengine.c.a.j(0.2f, 0.0f, 1.0f));
        this.myMapsButton.a(new org.andengine.c.a.j(0.2f, 0.0f, 1.0f));
        this.onlineMapsButton.a(new org.andengine.c.a.j(0.2f, 0.0f, 1.0f));
        this.gridToggleButton.a(new org.andengine.c.a.j(0.2f, 0.0f, 1.0f));
        this.exitEditorButton.a(new org.andengine.c.a.f(0.3f, this.exitEditorButton.k(), 20.0f, this.exitEditorButton.m(), 450.0f));
        this.myMapsButton.a(new org.andengine.c.a.f(0.2f, this.myMapsButton.k(), 110.0f, this.myMapsButton.m(), 560.0f));
        this.onlineMapsButton.a(new org.andengine.c.a.f(0.2f, this.onlineMapsButton.k(), 130.0f, this.onlineMapsButton.m(), 650.0f));
        this.gridToggleButton.a(new org.andengine.c.a.f(0.2f, this.gridToggleButton.k(), 15.0f, this.gridToggleButton.m(), 540.0f));
        // mapBoard is removed and added back so that it comes after the four buttons in
        // mainScene's order.
        this.mainScene.b((org.andengine.c.d.d) this.mapBoard);
        this.mainScene.a((org.andengine.c.d.d) this.exitEditorButton);
        this.mainScene.a((org.andengine.c.d.d) this.myMapsButton);
        this.mainScene.a((org.andengine.c.d.d) this.onlineMapsButton);
        this.mainScene.a((org.andengine.c.d.d) this.gridToggleButton);
        this.mainScene.a((org.andengine.c.d.d) this.mapBoard);
    }

    /**
     * Opens the given slot in the editor. savedTiles is cleared so loadTiles reads that map's
     * stored data rather than an older snapshot, and the current screen is torn down before
     * screenMode switches to 0.
     */
    public void openMap(int slot) {
        this.savedTiles = null;
        this.mapSlot = slot;
        disposeScene();
        this.screenMode = 0;
        initScene();
    }

    /**
     * Swaps two saved maps across two calls. The first call records slot and shows the hint with
     * its number at y 80. The second swaps that entry with slot, persists the list, keeps mapSlot
     * on the map being edited, hides the hint and redraws the page.
     */
    public void moveEntry(int slot) {
        if (this.moveSourceIndex == -1) {
            this.moveSourceIndex = slot;
            this.messageText.a(new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.cstr_move_info))).append(" ").append(this.moveSourceIndex).toString());
            this.messageText.c(649.0f - (this.messageText.c() / 2.0f), 80.0f - (this.messageText.d() / 2.0f));
            this.messageText.h(1.0f);
            return;
        }
        // Slots are 1-based, hence the - 1. Example: moving 2 onto 5 swaps list positions 1 and 4,
        // and an editor on slot 5 then points at slot 2.
        MapInfo tmp = GameConfig.myMaps.get(this.moveSourceIndex - 1);
        GameConfig.myMaps.set(this.moveSourceIndex - 1, GameConfig.myMaps.get(slot - 1));
        GameConfig.myMaps.set(slot - 1, tmp);
        this.activity.persistMapList();
        // the map open in the editor moves with its slot
        if (this.mapSlot == this.moveSourceIndex) {
            this.mapSlot = slot;
        } else if (this.mapSlot == slot) {
            this.mapSlot = this.moveSourceIndex;
        }
        this.moveSourceIndex = -1;
        this.messageText.h(0.0f);
        removePages();
        showPages();
    }

    /**
     * Appends online map index to the saved maps under its author, shows the success toast,
     * persists the list and returns true. Any exception, such as an index outside onlineMaps,
     * shows the failure toast and returns false.
     */
    public boolean downloadMap(int index) {
        boolean resultCode;
        try {
            String mapData = this.onlineMaps.get(index).getData();
            GameConfig.myMaps.add(new MapInfo(mapData, this.onlineMaps.get(index).getAuthor()));
            this.activity.showToast(this.activity.getResources().getString(R.string.share_download_success));
            this.activity.persistMapList();
            resultCode = true;
        } catch (Exception ex) {
            this.activity.showToast(this.activity.getResources().getString(R.string.share_download_fail));
            resultCode = false;
        }
        return resultCode;
    }

    int navState;
    int holdTicks;
}
