/*
 * Loads the game's sound effects and both music tracks from the activity and engine as soon as it
 * is constructed, and exposes them as public fields. Effects are created through
 * activity.getSoundManager() and music through engine.l(). Loading is split into two try blocks so
 * that an IOException among the effects does not stop the music from loading. Each failure is
 * passed to org.andengine.f.e.a.b instead of being thrown.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;

import java.io.IOException;

import org.andengine.a.c.a_2;

public class SoundManager {
	private TankSingleActivity activity;
	private org.andengine.b.a_2 engine;
	
    /**
     * On first load, a field stays null if loading stopped before its file, so any caller using
     * one depends on every earlier file in its block having loaded.
     */
    public a_2 clickSound, clickErrorSound, bonus1000Sound, buzzBossSound;
    public a_2 buzzBrickSound, buzzEnemySound, buzzSteelSound,eatBonusSound;
    public a_2 lifeSound, pauseSound;
    public a_2 shootSound, showBonusSound;
    public a_2 startGameSound, statisticSound;
    public org.andengine.a.b.a_2 gameMusic, moveMusic;
    
    public a_2 gameOverSound;
    public a_2 slipperySound;
    public a_2 star1Sound,star2Sound,star3Sound, protectSound, clockSound, shovelSound;
    public a_2 snapshotSound;
    public a_2 typewriterSound;        

	public SoundManager (TankSingleActivity activity, org.andengine.b.a_2 engine)
	{
		this.activity = activity;
		this.engine = engine;
		// Runs from the constructor, so the fields are filled before the object is handed out.
		// Calling loadSounds again reassigns them.
		loadSounds();
	}
	
    public void loadSounds() {
		// Files load in the order written. If one throws IOException, it and every later effect in
		// this block stay unassigned: a failure on shoot.mp3 leaves shootSound through shovelSound
		// null on first load.
		try {
            org.andengine.a.c.b.a("mfx/");
			//Load sound effects
            clickSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "click.ogg");
            clickErrorSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "click_error.mp3");
            bonus1000Sound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "1000plus.wav");
            buzzBossSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "buzz_boss.mp3");
            buzzBrickSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "buzz_brick.mp3");
            buzzEnemySound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "buzz_enemy.mp3");
            buzzSteelSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "buzz_steel.mp3");
            eatBonusSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "eat_bonus.mp3");
            lifeSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "life.wav");            
            pauseSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "pause.mp3");         
            gameOverSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "gameover.mp3");
						
            shootSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "shoot.mp3");            
            showBonusSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "show_bonus.mp3");
            slipperySound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "slippery.wav");            
            
            startGameSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "startgame.mp3");
            statisticSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "statistic.ogg");
            
            star1Sound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "star_1.ogg");
            star2Sound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "star_2.ogg");
            star3Sound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "star_3.ogg");            
            
            snapshotSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "snapshot.ogg");
            typewriterSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "typewriter.mp3");
            
            clockSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "clock.mp3");
            protectSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "protect.mp3");
            shovelSound = org.andengine.a.c.b.a(activity.getSoundManager(), activity, "shovel.mp3");
		} catch (IOException e) {
			org.andengine.f.e.a.b(e);
		}
		// Runs even when the effects block failed, because it has its own try.
		try {
			org.andengine.a.b.b.a("mfx/");
			//Load background music
			gameMusic = org.andengine.a.b.b.a(engine.l(), activity, "game.mp3");
			moveMusic = org.andengine.a.b.b.a(engine.l(), activity, "move.mp3");
			//loop mode
			gameMusic.a(true);
			moveMusic.a(true);
		} catch (IOException e) {
			org.andengine.f.e.a.b(e);
		}
	}
}
