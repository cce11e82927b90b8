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

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.f.e;
import org.andengine.c.g.b_2;

public class MapEditorScene extends GameScene {

    public int screenMode;
    public boolean dialogOpen;
    private int mapSlot;
    private boolean toolboxExpanded;
    float zoomScale;
    float minX = 28.0f + 257.0f;
    float maxX = 728.0f + 285.0f;
    float minY = 5.0f;
    float maxY = 733.0f;
    int selectedTool;
    int previousTool;
    int listOffset;
    int previewOffsetX;
    int previewOffsetY;
    private int moveSourceIndex;
    ArrayList<SharedMap> onlineMaps;
    String sortKey;
    String pendingName;
    int totalOnlineMaps;
    int sortModeIndex;
    private int sortFieldIndex;
    int onlinePageIndex;
    boolean needsRefresh;
    boolean pendingRedraw;
    MapDetailPanel currentMapItem;
    private MapDetailPanel nextMapItem;
    b_2 emptyMessageText;
    private e nextMapButton;
    private e prevMapButton;
    StageInfoPanel currentPage;
    private StageInfoPanel nextPage;
    private e sortFieldButton;
    private a_2 sortModeToggle;
    private a_2 sortFieldToggle;
    private a_2 dialogButton1;
    private a_2 dialogButton2;
    private org.andengine.c.c.b topBorderShape;
    private org.andengine.c.c.b bottomBorderShape;
    private org.andengine.c.c.b leftBorderShape;
    private org.andengine.c.c.b rightBorderShape;
    private e topBorder;
    private e bottomBorder;
    private e leftBorder;
    private e rightBorder;
    private e dialogBg;
    private e deleteScreenButton;
    private org.andengine.c.c.b mapBoard;
    private SpriteSlot[][] tileGrid;
    private e cursorOverlay2;
    private e optionsButton;
    private e helpButton;
    private e undoButton;
    private e redoButton;
    private e entryScreenButton;
    private e defaultScreenButton;
    private e saveScreenButton;
    private e bottomActionButton;
    private e topRightButton;
    e cursorOverlay1;
    private a_2 toggleButton6;
    private a_2 toggleButton1;
    private a_2 toggleButton2;
    private a_2 toggleButton5;
    private a_2 toggleButton4;
    private a_2 toggleButton3;
    private b_2 dialogText;
    private b_2 dialogTitle;
    private int[][] savedTiles;
    private b_2 messageText;
    b_2 titleText;
    private e nextMapButton3;
    private e prevMapButton3;

    public MapEditorScene(c_2 camera, org.andengine.b.a_2 engine, TankSingleActivity activity, int slot, int[][] tiles) {
        super(camera, engine, activity);
        screenMode = 0;
        dialogOpen = false;
        this.mapSlot = -1;
        this.toolboxExpanded = false;
        this.zoomScale = 1.0f;
        this.selectedTool = -1;
        this.previousTool = -1;
        this.listOffset = 1;
        this.previewOffsetX = 0;
        this.previewOffsetY = 0;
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
        for (int i = 0; i < 4; i++) {
            this.scene.b(new org.andengine.c.a_2());
        }
        initScene();
        activity.editorSlot = -1;
        activity.editorTiles = null;
    }

    private void destroyEditor() {
        this.camera.d().lock();
        this.scene.a(0).u();
        this.engine.G();
        this.engine.v();
        this.defaultScreenButton.E();
        this.redoButton.E();
        this.deleteScreenButton.E();
        this.undoButton.E();
        this.optionsButton.E();
        this.helpButton.E();
        this.bottomActionButton.E();
        this.cursorOverlay2.E();
        this.topRightButton.E();
        this.saveScreenButton.E();
        this.cursorOverlay1.E();
        this.entryScreenButton.E();
        this.toggleButton4.E();
        this.toggleButton2.E();
        this.toggleButton6.E();
        this.toggleButton5.E();
        this.toggleButton3.E();
        this.toggleButton1.E();
        this.topBorder.E();
        this.bottomBorder.E();
        this.leftBorder.E();
        this.rightBorder.E();
        this.topBorderShape.E();
        this.bottomBorderShape.E();
        this.leftBorderShape.E();
        this.rightBorderShape.E();
        this.mapBoard.E();
        this.defaultScreenButton = null;
        this.redoButton = null;
        this.deleteScreenButton = null;
        this.undoButton = null;
        this.optionsButton = null;
        this.helpButton = null;
        this.bottomActionButton = null;
        this.cursorOverlay2 = null;
        this.topRightButton = null;
        this.saveScreenButton = null;
        this.cursorOverlay1 = null;
        this.entryScreenButton = null;
        this.toggleButton4 = null;
        this.toggleButton2 = null;
        this.toggleButton6 = null;
        this.toggleButton5 = null;
        this.toggleButton3 = null;
        this.toggleButton1 = null;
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
        this.previousTool = -1;
        this.minX = 28.0f + 257.0f;
        this.maxX = 728.0f + 285.0f;
        this.minY = 5.0f;
        this.maxY = 733.0f;
        this.camera.d().unlock();
    }

    private void destroyMapList() {
        this.camera.d().lock();
        this.scene.a(1).u();
        this.engine.G();
        this.engine.v();
        if (this.messageText != null) {
            this.messageText.E();
            this.messageText = null;
        }
        if (this.currentPage != null) {
            this.currentPage.dispose();
            this.currentPage = null;
        }
        if (this.nextPage != null) {
            this.nextPage.dispose();
            this.nextPage = null;
        }
        if (this.nextMapButton3 != null) {
            this.nextMapButton3.E();
            this.nextMapButton3 = null;
        }
        if (this.prevMapButton3 != null) {
            this.prevMapButton3.E();
            this.prevMapButton3 = null;
        }
        if (this.titleText != null) {
            this.titleText.E();
            this.titleText = null;
        }
        this.previewOffsetX = 0;
        this.previewOffsetY = 0;
        this.moveSourceIndex = -1;
        this.camera.d().unlock();
    }

    private void destroyOnlineList() {
        this.camera.d().lock();
        this.scene.a(2).u();
        this.engine.G();
        this.engine.v();
        if (this.activity.sessionInfo.isShowing()) {
            this.activity.sessionInfo.hide();
        }
        if (this.emptyMessageText != null) {
            this.emptyMessageText.E();
            this.emptyMessageText = null;
        }
        if (this.currentMapItem != null) {
            this.currentMapItem.dispose();
            this.currentMapItem = null;
        }
        if (this.nextMapItem != null) {
            this.nextMapItem.dispose();
            this.nextMapItem = null;
        }
        if (this.nextMapButton != null) {
            this.nextMapButton.E();
            this.nextMapButton = null;
        }
        if (this.prevMapButton != null) {
            this.prevMapButton.E();
            this.prevMapButton = null;
        }
        if (this.sortFieldButton != null) {
            this.sortFieldButton.E();
            this.sortFieldButton = null;
        }
        if (this.sortModeToggle != null) {
            this.sortModeToggle.E();
            this.sortModeToggle = null;
        }
        if (this.sortFieldToggle != null) {
            this.sortFieldToggle.E();
            this.sortFieldToggle = null;
        }
        this.previewOffsetX = 0;
        this.previewOffsetY = 0;
        this.camera.d().unlock();
    }

    private void createBoard() {
        org.andengine.opengl.c.c.d topBorderTex;
        org.andengine.opengl.c.c.d bottomBorderTex;
        org.andengine.opengl.c.c.d leftBorderTex;
        org.andengine.opengl.c.c.d rightBorderTex;
        if (GameConfig.styleGame == 0) {
            topBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 0, 1298, 5);
            bottomBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 733, 1298, 5);
            leftBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 0, 285, 738);
            rightBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 1013, 0, 285, 738);
        } else {
            topBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 728, 1298, 5);
            bottomBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 1471, 1298, 5);
            leftBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 0, 738, 285, 738);
            rightBorderTex = org.andengine.opengl.c.c.e.a(GameTextures.borderRegion, 1013, 738, 285, 738);
        }
        this.topBorder = new e((float) 0, (float) 0, topBorderTex, this.activity.getVertexBufferObjectManager());
        this.bottomBorder = new e((float) 0, 733.0f, bottomBorderTex, this.activity.getVertexBufferObjectManager());
        this.leftBorder = new e((float) 0, (float) 0, leftBorderTex, this.activity.getVertexBufferObjectManager());
        this.rightBorder = new e(1013.0f, (float) 0, rightBorderTex, this.activity.getVertexBufferObjectManager());
        this.topBorderShape = new org.andengine.c.c.b((float) 0, (float) 0, 1298.0f, 5.0f, this.activity.getVertexBufferObjectManager());
        this.bottomBorderShape = new org.andengine.c.c.b((float) 0, (float) 0, 1298.0f, 5.0f, this.activity.getVertexBufferObjectManager());
        this.leftBorderShape = new org.andengine.c.c.b((float) 0, (float) 0, 285.0f, 738.0f, this.activity.getVertexBufferObjectManager());
        this.rightBorderShape = new org.andengine.c.c.b((float) 0, (float) 0, 285.0f, 738.0f, this.activity.getVertexBufferObjectManager());
        this.mapBoard = new DragScrollListener(this, 28.0f + 257.0f, 5.0f, 728.0f, 728.0f, this.activity.getVertexBufferObjectManager());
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
        this.cursorOverlay1 = new e((float) 0, (float) 0, GameTextures.gridRegion, this.activity.getVertexBufferObjectManager());
        this.cursorOverlay1.h(0.3f);
        this.mapBoard.b(new org.andengine.c.a_2());
        this.mapBoard.b(this.cursorOverlay1);
    }

    private void createToolButtons() {
        this.toggleButton4 = new ScaleButtonA(this, 1076.0f, 239.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 0, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton2 = new ScaleButtonB(this, 1176.0f, 239.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 60, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton6 = new ScaleButtonF(this, 1076.0f, 339.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 120, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton5 = new ScaleButtonC(this, 1176.0f, 339.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 180, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton3 = new ScaleButtonE(this, 1076.0f, 439.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 240, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton1 = new ScaleButtonD(this, 1176.0f, 439.0f, org.andengine.opengl.c.c.e.a(GameTextures.mapTileTexture, 0, 300, 120, 60, 2, 1), this.activity.getVertexBufferObjectManager());
        this.toggleButton4.f(1.3f);
        this.toggleButton2.f(1.3f);
        this.toggleButton6.f(1.3f);
        this.toggleButton5.f(1.3f);
        this.toggleButton3.f(1.3f);
        this.toggleButton1.f(1.3f);
    }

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
            panelATex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 0, 0, 79, 79);
            panelBTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 79, 0, 79, 79);
            panelCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 158, 0, 91, 79);
            panelDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 249, 0, 91, 79);
            buttonATex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 340, 0, 79, 79);
            buttonCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 0, 0, 86, 86);
            buttonDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 86, 0, 86, 86);
            buttonETex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 172, 0, 86, 86);
            buttonFTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 258, 0, 86, 86);
            buttonBTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 0, 0, 56, 56);
            buttonGTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 112, 0, 56, 56);
        } else {
            panelATex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 0, 79, 79, 79);
            panelBTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 79, 79, 79, 79);
            panelCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 158, 79, 91, 79);
            panelDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 249, 79, 91, 79);
            buttonATex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion, 340, 79, 79, 79);
            buttonCTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 0, 86, 86, 86);
            buttonDTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 86, 86, 86, 86);
            buttonETex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 172, 86, 86, 86);
            buttonFTex = org.andengine.opengl.c.c.e.a(GameTextures.toolRegion2, 258, 86, 86, 86);
            buttonBTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 0, 56, 56, 56);
            buttonGTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 112, 56, 56, 56);
        }
        this.saveScreenButton = new PanelButtonA(this, 70.0f, 25.0f, buttonBTex, this.activity.getVertexBufferObjectManager());
        this.entryScreenButton = new HelpButton(this, 155.0f, 25.0f, buttonGTex, this.activity.getVertexBufferObjectManager());
        this.defaultScreenButton = new PanelButtonB(this, 20.0f, 640.0f, panelATex, this.activity.getVertexBufferObjectManager());
        this.helpButton = new PanelButtonC(this, 20.0f, 640.0f, panelBTex, this.activity.getVertexBufferObjectManager());
        this.deleteScreenButton = new HostGameButton(this, 20.0f, 640.0f, panelCTex, this.activity.getVertexBufferObjectManager());
        this.optionsButton = new ToggleButton(this, 20.0f, 640.0f, buttonCTex, this.activity.getVertexBufferObjectManager());
        this.redoButton = new ShareButton(this, 20.0f, 640.0f, panelDTex, this.activity.getVertexBufferObjectManager());
        this.undoButton = new OptionsButton(this, 1190.0f, 640.0f, buttonATex, this.activity.getVertexBufferObjectManager());
        this.bottomActionButton = new ResetButton(this, 1063.0f, 640.0f, buttonDTex, this.activity.getVertexBufferObjectManager());
        this.cursorOverlay2 = new ZoomInButton(this, 1065.0f, 20.0f, buttonETex, this.activity.getVertexBufferObjectManager());
        this.topRightButton = new ZoomOutButton(this, 1180.0f, 20.0f, buttonFTex, this.activity.getVertexBufferObjectManager());
        this.deleteScreenButton.f(0.0f);
        this.redoButton.f(0.0f);
        this.optionsButton.f(0.0f);
        this.helpButton.f(0.0f);
    }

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
        if (this.mapBoard.k() + 728.0f + delta < 1013.0f) {
            this.mapBoard.b((1013.0f - delta) - 728.0f);
        }
        if (this.mapBoard.m() - delta > 5.0f) {
            this.mapBoard.c(5.0f + delta);
        }
        if (this.mapBoard.m() + 728.0f + delta < 733.0f) {
            this.mapBoard.c((733.0f - delta) - 728.0f);
        }
    }

    final void storeTiles() {
        this.savedTiles = (int[][]) Array.newInstance(Integer.TYPE, new int[]{26, 26});
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                this.savedTiles[i][j] = this.tileGrid[i][j].getType();
            }
        }
    }

    final void clearTiles() {
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                if (this.tileGrid[i][j].getType() != 9) {
                    setTile(i, j, 0);
                }
            }
        }
    }

    final void resetMap() {
        this.mapSlot = -1;
        this.savedTiles = null;
        clearTiles();
    }

    final void launchMap() {
        storeTiles();
        this.activity.editorSlot = this.mapSlot;
        this.activity.editorTiles = this.savedTiles;
        this.activity.unloadScene();
        clearScene();
        this.activity.nextScene = 6;
        this.activity.loadScene();
    }

    private void loadTiles() {
        if (this.savedTiles != null) {
            for (int i = 0; i < 26; i++) {
                for (int j = 0; j < 26; j++) {
                    setTile(i, j, this.savedTiles[i][j]);
                }
            }
        } else if (this.mapSlot != -1) {
            int[][] data = TankUtils.parseIntGrid(
                    GameConfig.myMaps.get(this.mapSlot - 1).getData());
            for (int i = 0; i < 26; i++) {
                for (int j = 0; j < 26; j++) {
                    setTile(i, j, data[i][j]);
                }
            }
        }
    }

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
            mapInfo.setData(data);
        }
        this.activity.persistMapList();
    }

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

    private void createMapListArrows() {
        org.andengine.opengl.c.c.b nextTex;
        org.andengine.opengl.c.c.d prevTex;
        if (GameConfig.styleGame == 0) {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 200, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 200, 0, 100, 100);
        } else {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 100, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 100, 0, 100, 100);
        }
        this.nextMapButton3 = new NextMapButton3(this, 1278.0f - nextTex.b(), 630.0f, nextTex, this.activity.getVertexBufferObjectManager());
        this.prevMapButton3 = new PrevMapButton3(this, 20.0f, 630.0f, prevTex, this.activity.getVertexBufferObjectManager());
        this.prevMapButton3.c(true);
        this.nextMapButton3.f(0.7f);
        this.prevMapButton3.f(0.7f);
        this.nextMapButton3.h(0.7f);
        this.prevMapButton3.h(0.7f);
        this.scene.a(1).b(this.nextMapButton3);
        this.scene.a(1).b(this.prevMapButton3);
        this.engine.a((org.andengine.c.d.d) this.nextMapButton3);
        this.engine.a((org.andengine.c.d.d) this.prevMapButton3);
        this.engine.a(new org.andengine.b.b.c.b(0.15f, true, new MapCarouselUpdater(this)));
    }

    final void removePages() {
        this.camera.d().lock();
        if (this.currentPage != null) {
            this.scene.a(1).c(this.currentPage.root);
            this.currentPage.dispose();
            this.currentPage = null;
        }
        if (this.nextPage != null) {
            this.scene.a(1).c(this.nextPage.root);
            this.nextPage.dispose();
            this.nextPage = null;
        }
        this.camera.d().unlock();
        if (this.titleText != null) {
            this.titleText.h(0.0f);
        }
    }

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
                this.tileGrid[row][col].setSprite(new e((float) (col * 28), (float) (row * 28), org.andengine.opengl.c.c.e.a(GameTextures.tileTexture, 0, 0, 56, 56), this.activity.getVertexBufferObjectManager()));
            }
            if (this.tileGrid[row][col].getSprite() != null) {
                this.mapBoard.a(0).b(this.tileGrid[row][col].getSprite());
            }
        }
    }

    void selectToolButton(a_2 button) {
        int newSelection = -1;
        if (button.equals(this.toggleButton4)) {
            newSelection = 0;
        } else if (this.toggleButton4.S() == 1) {
            this.toggleButton4.b(0);
        }
        if (button.equals(this.toggleButton2)) {
            newSelection = 1;
        } else if (this.toggleButton2.S() == 1) {
            this.toggleButton2.b(0);
        }
        if (button.equals(this.toggleButton6)) {
            newSelection = 5;
        } else if (this.toggleButton6.S() == 1) {
            this.toggleButton6.b(0);
        }
        if (button.equals(this.toggleButton5)) {
            newSelection = 2;
        } else if (this.toggleButton5.S() == 1) {
            this.toggleButton5.b(0);
        }
        if (button.equals(this.toggleButton3)) {
            newSelection = 4;
        } else if (this.toggleButton3.S() == 1) {
            this.toggleButton3.b(0);
        }
        if (button.equals(this.toggleButton1)) {
            newSelection = 3;
        } else if (this.toggleButton1.S() == 1) {
            this.toggleButton1.b(0);
        }
        if (this.selectedTool == newSelection) {
            this.selectedTool = -1;
            button.b(0);
            return;
        }
        this.selectedTool = newSelection;
        button.b(1);
    }

    void setMapListArrowsVisible(boolean visible) {
        this.nextMapButton.a(visible);
        this.prevMapButton.a(visible);
        if (visible) {
            this.engine.a((org.andengine.c.d.d) this.nextMapButton);
            this.engine.a((org.andengine.c.d.d) this.prevMapButton);
            return;
        }
        this.engine.b((org.andengine.c.d.d) this.nextMapButton);
        this.engine.b((org.andengine.c.d.d) this.prevMapButton);
    }

    void setSortControlsVisible(boolean visible) {
        this.sortFieldButton.a(visible);
        this.sortFieldToggle.a(visible);
        if (visible) {
            this.activity.sessionInfo.show();
            this.engine.a((org.andengine.c.d.d) this.sortFieldButton);
            this.engine.a((org.andengine.c.d.d) this.sortFieldToggle);
            return;
        }
        this.activity.sessionInfo.hide();
        this.engine.b((org.andengine.c.d.d) this.sortFieldButton);
        this.engine.b((org.andengine.c.d.d) this.sortFieldToggle);
    }

    final void deleteMap(int index) {
        GameConfig.myMaps.remove(index - 1);
        this.activity.persistMapList();
        if (this.listOffset > GameConfig.myMaps.size()) {
            if (GameConfig.myMaps.size() % 2 == 0) {
                this.listOffset = GameConfig.myMaps.size() - 1;
            } else {
                this.listOffset = GameConfig.myMaps.size();
            }
        }
        if (this.mapSlot != -1) {
            if (index < this.mapSlot) {
                this.mapSlot--;
            } else if (index == this.mapSlot) {
                this.mapSlot = -1;
            }
        }
        this.activity.runOnUiThread(new ReloadTask(this));
    }

    private void createEditor() {
        this.tileGrid = (SpriteSlot[][]) Array.newInstance(SpriteSlot.class, new int[]{26, 26});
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
        setTile(24, 12, 9);
        this.scene.a(0).b(this.mapBoard);
        this.scene.a(0).b(this.topBorder);
        this.scene.a(0).b(this.bottomBorder);
        this.scene.a(0).b(this.leftBorder);
        this.scene.a(0).b(this.rightBorder);
        this.scene.a(0).b(this.saveScreenButton);
        this.scene.a(0).b(this.entryScreenButton);
        this.scene.a(0).b(this.deleteScreenButton);
        this.scene.a(0).b(this.redoButton);
        this.scene.a(0).b(this.helpButton);
        this.scene.a(0).b(this.optionsButton);
        this.scene.a(0).b(this.defaultScreenButton);
        this.scene.a(0).b(this.cursorOverlay2);
        this.scene.a(0).b(this.topRightButton);
        this.scene.a(0).b(this.undoButton);
        this.scene.a(0).b(this.bottomActionButton);
        this.scene.a(0).b(this.toggleButton4);
        this.scene.a(0).b(this.toggleButton2);
        this.scene.a(0).b(this.toggleButton6);
        this.scene.a(0).b(this.toggleButton5);
        this.scene.a(0).b(this.toggleButton3);
        this.scene.a(0).b(this.toggleButton1);
        this.engine.a((org.andengine.c.d.d) this.defaultScreenButton);
        this.engine.a((org.andengine.c.d.d) this.saveScreenButton);
        this.engine.a((org.andengine.c.d.d) this.entryScreenButton);
        this.engine.a((org.andengine.c.d.d) this.cursorOverlay2);
        this.engine.a((org.andengine.c.d.d) this.topRightButton);
        this.engine.a((org.andengine.c.d.d) this.undoButton);
        this.engine.a((org.andengine.c.d.d) this.bottomActionButton);
        this.engine.a((org.andengine.c.d.d) this.toggleButton4);
        this.engine.a((org.andengine.c.d.d) this.toggleButton2);
        this.engine.a((org.andengine.c.d.d) this.toggleButton6);
        this.engine.a((org.andengine.c.d.d) this.toggleButton5);
        this.engine.a((org.andengine.c.d.d) this.toggleButton3);
        this.engine.a((org.andengine.c.d.d) this.toggleButton1);
        this.engine.a((org.andengine.c.d.d) this.mapBoard);
        loadTiles();
        this.engine.a(new org.andengine.b.b.c.b(0.05f, true, new ZoomUpdater(this)));
    }

    final void submitEntry(int slot) {
        this.activity.runInBackground(new SaveEntryTask(this, slot));
    }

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
        this.engine.a(new org.andengine.b.b.c.b(0.2f, true, new LoadingUpdater(this)));
    }

    final void requestOnlineMaps() {
        this.activity.runInBackground(new SaveListLoader(this));
    }

    private void createOnlineControls() {
        org.andengine.opengl.c.c.b nextTex;
        org.andengine.opengl.c.c.d prevTex;
        org.andengine.opengl.c.c.d fieldSortTex;
        org.andengine.opengl.c.c.f modeTexture;
        org.andengine.opengl.c.c.f fieldTexture;
        if (GameConfig.styleGame == 0) {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 200, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 200, 0, 100, 100);
            fieldSortTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 280, 0, 56, 56);
            modeTexture = org.andengine.opengl.c.c.e.a(GameTextures.panelRegion, 0, 0, 804, 84, 3, 1);
            fieldTexture = org.andengine.opengl.c.c.e.a(GameTextures.panelRegion, 0, 168, 536, 84, 2, 1);
        } else {
            nextTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 100, 0, 100, 100);
            prevTex = org.andengine.opengl.c.c.e.a(GameTextures.buttonRegion, 100, 0, 100, 100);
            fieldSortTex = org.andengine.opengl.c.c.e.a(GameTextures.iconRegion, 280, 56, 56, 56);
            modeTexture = org.andengine.opengl.c.c.e.a(GameTextures.panelRegion, 0, 84, 804, 84, 3, 1);
            fieldTexture = org.andengine.opengl.c.c.e.a(GameTextures.panelRegion, 0, 168 + 84, 536, 84, 2, 1);
        }
        this.nextMapButton = new NextPageButton(this, 1278.0f - nextTex.b(), 630.0f, nextTex, this.activity.getVertexBufferObjectManager());
        this.prevMapButton = new PrevPageButton(this, 20.0f, 630.0f, prevTex, this.activity.getVertexBufferObjectManager());
        this.prevMapButton.c(true);
        this.sortFieldButton = new CommitButton(this, 870.0f, 30.0f, fieldSortTex, this.activity.getVertexBufferObjectManager());
        this.sortModeToggle = new ResumeButton(this, 20.0f, 20.0f, modeTexture, this.activity.getVertexBufferObjectManager());
        this.sortFieldToggle = new RestartButton(this, 1010.0f, 20.0f, fieldTexture, this.activity.getVertexBufferObjectManager());
        this.sortModeToggle.b(this.sortModeIndex);
        this.sortFieldToggle.b(this.sortFieldIndex);
        this.nextMapButton.f(0.7f);
        this.prevMapButton.f(0.7f);
        this.nextMapButton.h(0.7f);
        this.prevMapButton.h(0.7f);
        this.scene.a(2).b(this.nextMapButton);
        this.scene.a(2).b(this.prevMapButton);
        this.scene.a(2).b(this.sortFieldButton);
        this.scene.a(2).b(this.sortModeToggle);
        this.scene.a(2).b(this.sortFieldToggle);
        this.engine.a((org.andengine.c.d.d) this.sortModeToggle);
        this.nextMapButton.a(false);
        this.prevMapButton.a(false);
        this.sortFieldButton.a(false);
        this.sortFieldToggle.a(false);
        this.engine.a(new org.andengine.b.b.c.b(0.15f, true, new PageStateUpdater(this)));
    }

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

    final void removeOnlineMapItems() {
        this.camera.d().lock();
        if (this.currentMapItem != null) {
            this.scene.a(2).c(this.currentMapItem.panel);
            this.currentMapItem.dispose();
            this.currentMapItem = null;
        }
        if (this.nextMapItem != null) {
            this.scene.a(2).c(this.nextMapItem.panel);
            this.nextMapItem.dispose();
            this.nextMapItem = null;
        }
        this.camera.d().unlock();
    }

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

    final void applySearch() {
        this.pendingName = this.activity.sessionInfo.getName();
        this.needsRefresh = true;
        this.pendingRedraw = true;
    }

    private void paintAt(float x, float y) {
        if (this.selectedTool != -1) {
            // Board coordinates map to 28px cells.
            int tileY = (int) (y / 28.0f);
            int tileX = (int) (x / 28.0f);
            if (tileY < 26 && tileX < 26) {
                setTile(tileY, tileX, this.selectedTool);
            }
        }
    }

    private void showDialog(int confirmType, int itemIndex) {
        this.activity.dismissPopups();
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
            message = new StringBuilder(String.valueOf(str)).append(" ").append(this.mapSlot == -1 ? GameConfig.myMaps.size() + 1 : this.mapSlot).toString();
        } else if (confirmType == 5) {
            title = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.share_mymap))).append(" ").append(itemIndex).toString();
            message = this.activity.getResources().getString(R.string.cstr_share_info);
            this.activity.soundController.show();
        }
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
            dialogTex = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 0, 0, 601, 354);
            buttonTex1 = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 0, 356, 402, 51, 2, 1);
            buttonTex2 = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 0, 407, 402, 51, 2, 1);
        } else {
            dialogTex = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 601, 0, 601, 354);
            buttonTex1 = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 601, 356, 402, 51, 2, 1);
            buttonTex2 = org.andengine.opengl.c.c.e.a(GameTextures.dialogRegion, 601, 407, 402, 51, 2, 1);
        }
        this.dialogBg = new e(349.0f, -400.0f, dialogTex, this.activity.getVertexBufferObjectManager());
        this.dialogBg.b(this.dialogTitle);
        this.dialogBg.b(this.dialogText);
        if (confirmType == 5) {
            this.dialogBg.c(191.0f);
        } else {
            this.dialogBg.a(new org.andengine.c.a.h(0.3f, -400.0f, 191.0f));
        }
        this.dialogButton1 = new MenuOptionButton(this, 150.0f - buttonTex1.b() / 2.0f, 270.0f, buttonTex1, this.activity.getVertexBufferObjectManager(), confirmType, itemIndex);
        this.dialogButton2 = new ConfirmOptionButton(this, 450.0f - buttonTex2.b() / 2.0f, 270.0f, buttonTex2, this.activity.getVertexBufferObjectManager(), confirmType);
        this.dialogBg.b(this.dialogButton1);
        this.dialogBg.b(this.dialogButton2);
        this.scene.a(3).b(this.dialogBg);
        this.engine.a((org.andengine.c.d.d) this.dialogButton1);
        this.engine.a((org.andengine.c.d.d) this.dialogButton2);
    }

    public void initScene() {
        this.activity.prepareScene();
        this.dialogOpen = false;
        if (this.screenMode == 0) {
            this.activity.restorePopups();
            createEditor();
        } else if (this.screenMode == 1) {
            this.activity.dismissPopups();
            createMapList();
        } else if (this.screenMode == 2) {
            this.activity.dismissPopups();
            createOnlineList();
        }
    }

    public void postPageLoad(int pageNum) {
        this.activity.runOnUiThread(new PageLoadTask(this, pageNum));
    }

    public void setActive(boolean isForward) {
        if (this.screenMode == 0) {
            this.scene.a(0).a(isForward);
            if (isForward) {
                this.engine.a((org.andengine.c.d.d) this.defaultScreenButton);
                this.engine.a((org.andengine.c.d.d) this.entryScreenButton);
                this.engine.a((org.andengine.c.d.d) this.saveScreenButton);
                this.engine.a((org.andengine.c.d.d) this.cursorOverlay2);
                this.engine.a((org.andengine.c.d.d) this.topRightButton);
                this.engine.a((org.andengine.c.d.d) this.undoButton);
                this.engine.a((org.andengine.c.d.d) this.bottomActionButton);
                this.engine.a((org.andengine.c.d.d) this.toggleButton4);
                this.engine.a((org.andengine.c.d.d) this.toggleButton2);
                this.engine.a((org.andengine.c.d.d) this.toggleButton6);
                this.engine.a((org.andengine.c.d.d) this.toggleButton5);
                this.engine.a((org.andengine.c.d.d) this.toggleButton3);
                this.engine.a((org.andengine.c.d.d) this.toggleButton1);
                this.engine.a((org.andengine.c.d.d) this.mapBoard);
                return;
            }
            if (this.toolboxExpanded) {
                toggleToolbox();
            }
            this.engine.G();
        } else if (this.screenMode == 1) {
            initScene();
        }
    }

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

    public void clearScene() {
        this.camera.d().lock();
        this.scene.u();
        this.camera.d().unlock();
    }

    public void postSlotAction(int slot) {
        this.activity.runOnUiThread(new PageSwitchTask(this, slot));
    }

    public void closeDialog() {
        this.activity.restorePopups();
        this.dialogOpen = false;
        this.camera.d().lock();
        if (this.activity.soundController.isShowing()) {
            this.activity.soundController.hide();
        }
        this.scene.a(3).c(this.dialogBg);
        this.engine.G();
        this.dialogBg.E();
        this.dialogButton1.E();
        this.dialogButton2.E();
        this.dialogTitle.E();
        this.dialogText.E();
        this.dialogBg = null;
        this.dialogButton1 = null;
        this.dialogButton2 = null;
        this.dialogTitle = null;
        this.dialogText = null;
        this.camera.d().unlock();
    }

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

    public void toggleToolbox() {
        this.camera.d().lock();
        this.helpButton.w();
        this.deleteScreenButton.w();
        this.redoButton.w();
        this.optionsButton.w();
        this.camera.d().unlock();
        if (this.toolboxExpanded) {
            this.toolboxExpanded = false;
            this.helpButton.a(new org.andengine.c.a.j(0.2f, 1.0f, (float) 0));
            this.deleteScreenButton.a(new org.andengine.c.a.j(0.2f, 1.0f, (float) 0));
            this.redoButton.a(new org.andengine.c.a.j(0.2f, 1.0f, (float) 0));
            this.optionsButton.a(new org.andengine.c.a.j(0.2f, 1.0f, (float) 0));
            this.helpButton.a(new org.andengine.c.a.f(0.3f, this.helpButton.k(), 20.0f, this.helpButton.m(), 640.0f));
            this.deleteScreenButton.a(new org.andengine.c.a.f(0.2f, this.deleteScreenButton.k(), 20.0f, this.deleteScreenButton.m(), 640.0f));
            this.redoButton.a(new org.andengine.c.a.f(0.2f, this.redoButton.k(), 20.0f, this.redoButton.m(), 640.0f));
            this.optionsButton.a(new org.andengine.c.a.f(0.2f, this.optionsButton.k(), 20.0f, this.optionsButton.m(), 640.0f));
            this.camera.d().lock();
            this.engine.b((org.andengine.c.d.d) this.helpButton);
            this.engine.b((org.andengine.c.d.d) this.deleteScreenButton);
            this.engine.b((org.andengine.c.d.d) this.redoButton);
            this.engine.b((org.andengine.c.d.d) this.optionsButton);
            this.camera.d().unlock();
            return;
        }
        this.toolboxExpanded = true;
        this.helpButton.a(new org.andengine.c.a.j(0.2f, (float) 0, 1.0f));
        this.deleteScreenButton.a(new org.andengine.c.a.j(0.2f, (float) 0, 1.0f));
        this.redoButton.a(new org.andengine.c.a.j(0.2f, (float) 0, 1.0f));
        this.optionsButton.a(new org.andengine.c.a.j(0.2f, (float) 0, 1.0f));
        this.helpButton.a(new org.andengine.c.a.f(0.3f, this.helpButton.k(), 20.0f, this.helpButton.m(), 450.0f));
        this.deleteScreenButton.a(new org.andengine.c.a.f(0.2f, this.deleteScreenButton.k(), 110.0f, this.deleteScreenButton.m(), 560.0f));
        this.redoButton.a(new org.andengine.c.a.f(0.2f, this.redoButton.k(), 130.0f, this.redoButton.m(), 650.0f));
        this.optionsButton.a(new org.andengine.c.a.f(0.2f, this.optionsButton.k(), 15.0f, this.optionsButton.m(), 540.0f));
        this.engine.b((org.andengine.c.d.d) this.mapBoard);
        this.engine.a((org.andengine.c.d.d) this.helpButton);
        this.engine.a((org.andengine.c.d.d) this.deleteScreenButton);
        this.engine.a((org.andengine.c.d.d) this.redoButton);
        this.engine.a((org.andengine.c.d.d) this.optionsButton);
        this.engine.a((org.andengine.c.d.d) this.mapBoard);
    }

    public void openMap(int slot) {
        this.savedTiles = null;
        this.mapSlot = slot;
        disposeScene();
        this.screenMode = 0;
        initScene();
    }

    public void moveEntry(int slot) {
        if (this.moveSourceIndex == -1) {
            this.moveSourceIndex = slot;
            this.messageText.a(new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.cstr_move_info))).append(" ").append(this.moveSourceIndex).toString());
            this.messageText.c(649.0f - (this.messageText.c() / 2.0f), 80.0f - (this.messageText.d() / 2.0f));
            this.messageText.h(1.0f);
            return;
        }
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

    // the same members under the names its helpers use
    int navState;
    int holdTicks;

    void setSceneVisible(boolean visible) {
        setActive(visible);
    }

    void toggleGroupVisibility(int confirmType, int itemIndex) {
        showDialog(confirmType, itemIndex);
    }

    void runPageTask(int confirmType, int itemIndex) {
        showDialog(confirmType, itemIndex);
    }

    void reloadCurrentScreen() {
        initScene();
    }

    void clearCurrentScreen() {
        disposeScene();
    }

    void hideOnlineMapItems() {
        removeOnlineMapItems();
    }

    void refreshOnlineMaps() {
        requestOnlineMaps();
    }

    void clearPagePreview() {
        removePages();
    }

    void showMapPages() {
        showPages();
    }

    void paintAtPosition(float x, float y) {
        paintAt(x, y);
    }

    void snapshotTiles() {
        storeTiles();
    }

    void resetEditor() {
        resetMap();
    }

    void saveMapToList() {
        saveMap();
    }

    void returnToEditor() {
        launchMap();
    }

    void startSave() {
        applySearch();
    }

    void onMapItemTapped(int slot) {
        submitEntry(slot);
    }

    public void loadMapSlot(int slot) {
        openMap(slot);
    }

    public void moveMapSlot(int slot) {
        moveEntry(slot);
    }

    public void onPageChanged(int slot) {
        postPageLoad(slot);
    }

    public void onSortChanged(int slot) {
        postSlotAction(slot);
    }

    public boolean shareMap(int index) {
        return downloadMap(index);
    }
}
