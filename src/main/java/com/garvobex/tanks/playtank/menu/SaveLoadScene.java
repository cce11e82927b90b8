/*
 * Shows a save and load menu with three slot panels bound to saves 0, 1 and 2 of the current
 * player's profile in GameConfig.profiles, which is keyed by the upper-cased player name. The
 * constructor chosen sets the mode: without a BattleConfig the menu loads, and with one it saves
 * that battle. toggleSlot, saveToSlot, loadSlot and deleteSlot each take the clicked entity and
 * find its slot by comparing it with the panels' buttons.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.battle.SaveSlotPanel;

import org.andengine.b.a_2;
import org.andengine.c.c_2;

public class SaveLoadScene extends GameScene
{
	/**
	 * Both constructors overwrite this Save value before initScene reads it.
	 */
	public SaveLoadMode mode = SaveLoadMode.Save;
	/**
	 * Only the save-mode constructor sets this, and saveToSlot reads it.
	 */
	private BattleConfig pendingEntry = null;

	private SaveSlotPanel slotOne;
	private SaveSlotPanel slotTwo;
	private SaveSlotPanel slotThree;
  
  	public SaveLoadScene(c_2 scene, a_2 engine, TankSingleActivity activity)
	{
    	super(scene, engine, activity);
    	this.mode = SaveLoadMode.Load;
    	activity.showBanner();
    	initScene();
	}

  	public SaveLoadScene(c_2 scene, a_2 engine, TankSingleActivity activity, BattleConfig battleEntry)
	{
		super(scene, engine, activity);
		this.mode = SaveLoadMode.Save;
		this.pendingEntry = battleEntry;
		activity.showBanner();
		initScene();
	}

	private void startLoadedGame()
	{
		this.activity.unloadScene();
		this.activity.nextScene = 6;
		this.activity.loadScene();
	}

	public void initScene()
	{
		// Needs a profile for the upper-cased playerName that has at least three saves entries.
		// The panels sit 400 apart at x 44, 444 and 844, and the last argument is 0 in save mode
		// and 1 in load mode.
		slotOne = new SaveSlotPanel(this, 44.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(0), mode == SaveLoadMode.Save ? 0 : 1);
		slotTwo = new SaveSlotPanel(this, 444.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(1), mode == SaveLoadMode.Save ? 0 : 1);
		slotThree = new SaveSlotPanel(this, 844.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(2), mode == SaveLoadMode.Save ? 0 : 1);
		
		scene.b(slotOne.panel);
		scene.b(slotTwo.panel);
		scene.b(slotThree.panel);
	      
		// Only a selected save of 0, 1 or 2 marks a button with b(1); -1 or any other value leaves
		// all three unmarked.
		int selectedSave = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getSelectedSave();
		if (selectedSave == 0) {
			slotOne.selectButton.b(1);
		} else if (selectedSave == 1) {
			slotTwo.selectButton.b(1);
		} else if (selectedSave == 2) {
			slotThree.selectButton.b(1);
		}
	}

  	public void rebuildSlot(int slotIndex)
  	{
	    // Only the removal runs under engine.d()'s lock; the new panel is built from the current
	    // saves entry after unlock. An index outside 0..2 changes nothing.
	    engine.d().lock();
	    if (slotIndex == 0)
	    {
	      scene.c(slotOne.panel);
	      slotOne.release(); // its buttons leave the touch areas with it
	    }
	    else if (slotIndex == 1)
	    {
	      this.scene.c(this.slotTwo.panel);
	      this.slotTwo.release();
	    }
	    else if (slotIndex == 2)
	    {
	      this.scene.c(this.slotThree.panel);
	      this.slotThree.release();
	    }
	    this.engine.d().unlock();
	    
		if (slotIndex == 0)
		{
			slotOne = new SaveSlotPanel(this, 44.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(0), mode == SaveLoadMode.Save ? 0 : 1);
			scene.b(slotOne.panel);
		}
		else if (slotIndex == 1)
		{
			slotTwo = new SaveSlotPanel(this, 444.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(1), mode == SaveLoadMode.Save ? 0 : 1);
			scene.b(slotTwo.panel);
		}
		else if (slotIndex == 2)
		{
			slotThree = new SaveSlotPanel(this, 844.0F, 75.0F, GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(2), mode == SaveLoadMode.Save ? 0 : 1);
			scene.b(slotThree.panel);
		}
  	}

  	public void toggleSlot(org.andengine.c.f.e clicked)
  	{
	    // All three marks are cleared first, then at most one is set again. With save 1 selected,
	    // clicking slot two stores -1 and leaves none marked, while clicking slot one stores 0 and
	    // marks it. A click that matches no button clears the marks but keeps the stored
	    // selection.
	    int selectedSave = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).getSelectedSave();
	    slotOne.selectButton.b(0);
	    slotTwo.selectButton.b(0);
	    slotThree.selectButton.b(0);
	    if (clicked.equals(slotOne.selectButton))
	    {
	      if (selectedSave == 0) {
	    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(-1);
	      } else {
	    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(0);
	    	  slotOne.selectButton.b(1);
	      }
	    }
	    else if (clicked.equals(slotTwo.selectButton))
	    {
	      if (selectedSave == 1) {
	    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(-1);
	      } else {
	    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(1);
	    	  slotTwo.selectButton.b(1);
	      }
	    }
	    else if (clicked.equals(slotThree.selectButton))
	    {
	      if (selectedSave == 2) {
		    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(-1);
		      } else {
		    	  GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).setSelectedSave(2);
		    	  slotThree.selectButton.b(1);
		      }
	    }
  	}
  
  	public void disposeScene()
  	{
	    // Release is skipped when slotOne is null, but onSaveMenuClosed is called either way.
	    if (slotOne != null)
	    {
	      engine.d().lock();
	      scene.u();
	      mainScene.G();
	      slotOne.release();
	      slotTwo.release();
	      slotThree.release();
	      engine.d().unlock();
	    }
	    activity.onSaveMenuClosed();
  	}
  
  	public void saveToSlot(org.andengine.c.f.e clicked)
  	{
    	// The save points at the next stage and wraps to 1 past the last one. With 30 stage maps,
    	// stageNumber 12 stores 13 and stageNumber 30 stores 1. All other fields are copied from
    	// pendingEntry.
    	int entryId = this.pendingEntry.stageNumber + 1;
    	if (entryId > GameConfig.stageMaps.size())
    		entryId = 1;
    	BattleConfig updatedEntry = new BattleConfig(entryId, this.pendingEntry.score, this.pendingEntry.tankLevel, this.pendingEntry.difficulty, this.pendingEntry.lives, this.pendingEntry.shielded, this.pendingEntry.loopCount, this.pendingEntry.playerName);

    	// The profile is looked up by pendingEntry's playerName, not by GameConfig.playerName.
    	// Scene 7 loads afterwards even when no primary button matched.
    	if (clicked.equals(this.slotOne.primaryButton))
    		GameConfig.profiles.get(this.pendingEntry.playerName.toUpperCase()).saves.set(0, updatedEntry);
    	else if (clicked.equals(this.slotTwo.primaryButton))
    		GameConfig.profiles.get(this.pendingEntry.playerName.toUpperCase()).saves.set(1, updatedEntry);
    	else if (clicked.equals(this.slotThree.primaryButton))
    		GameConfig.profiles.get(this.pendingEntry.playerName.toUpperCase()).saves.set(2, updatedEntry);

	    this.activity.unloadScene();
	    this.activity.nextScene = 7;
	    this.activity.loadScene();
  	}
  
  	public void loadSlot(org.andengine.c.f.e clicked)
  	{
	    // A deleted slot's entry is null and is passed on as it is; scene 6 starts even if no
	    // button matched.
	    if (clicked.equals(this.slotOne.primaryButton)) {
	    	this.activity.loadedSave = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(0);
	    } else if (clicked.equals(this.slotTwo.primaryButton)) {
	    	this.activity.loadedSave = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(1);
	    } else if (clicked.equals(this.slotThree.primaryButton)) {
	    	this.activity.loadedSave = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.get(2);
	    }
	    this.startLoadedGame();
  	}
  
  	public void deleteSlot(org.andengine.c.f.e clicked)
  	{
    	if (clicked.equals(this.slotOne.secondaryButton))
    	{
    		// Setting the entry to null and then rebuilding that slot makes the panel show the
    		// empty save.
    		GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.set(0, null);
    		rebuildSlot(0);
    	}
    	else if (clicked.equals(this.slotTwo.secondaryButton))
    	{
    		GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.set(1, null);
    		rebuildSlot(1);
    	}
    	else if (clicked.equals(this.slotThree.secondaryButton))
    	{
    		GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).saves.set(2, null);
    		rebuildSlot(2);
    	}
  }
}
