/*
 * Timer callback that adds the loading screen's pieces at fixed steps and, at step 27, meets
 * LoadingTask through activity.loadingStageDone. Whichever of the two gets there second finds the
 * flag already true and does the clean-up. That clean-up locks engine.d(), calls u on scene.a(25)
 * and v on the scene, nulls the loading fields, unlocks, and calls onLoadingComplete.
 */
package com.garvobex.tanks.playtank;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.f.e;

/**
 * Steps through the loading animation, one stage per timer tick
 */

class LoadingAnimation implements a {
    LoadingAnimation(TankSingleActivity activity, e background, e logo, org.andengine.c.g.b_2 text, org.andengine.c.g.b_2 bar) {
        this.activity = activity;
        this.background = background;
        this.logo = logo;
        this.text = text;
        this.bar = bar;
        // Starting at -1 means the first tick matches no step and only advances the counter, so
        // the background is added on the second tick.
        this.step = -1;
    }

    @Override
    public void a(final b handler) {

        // Runs on every tick, including those after step has stopped at 28.
        activity.advanceLoading();

        // Pieces go to scene.a(25) one at a time: background at step 0, logo at 3, text at 9, bar
        // at 15.
        if (step == 0) {
            activity.scene.a(25).b(background);
        } else if (step == 3) {
            activity.scene.a(25).b(logo);
        } else if (step == 9) {
            activity.scene.a(25).b(text);
        } else if (step == 15) {
            activity.scene.a(25).b(bar);
        } else if (step == 27) {
            // Whichever of the animation and the loading task finishes second cleans up
            if (activity.loadingStageDone) {
                activity.engine.d().lock();
                activity.scene.a(25).u();
                activity.loadingBackground = null;
                activity.loadingLogo = null;
                activity.loadingText = null;
                activity.loadingBar = null;
                activity.loadingAtlas = null;
                activity.scene.v();
                activity.engine.d().unlock();
                activity.onLoadingComplete();
            }
            // Set after the check, so if the animation finishes first it only raises the flag and
            // leaves the clean-up to LoadingTask.finishLoading.
            activity.loadingStageDone = true;
        }

        // loadingSound.d() is called on each of the nine ticks with step 15 through 23, and only
        // when a sound exists and soundAllEnabled is set.
        if (step >= 15 && step < 24 && activity.loadingSound != null && GameConfig.soundAllEnabled) {
            activity.loadingSound.d();
        }

        // Capping step at 28 means later ticks match no branch, so neither the clean-up nor the
        // sound calls repeat.
        if (step < 28) {
            step++;
        }
    }


    final TankSingleActivity activity;

    int step;

    private final e background;
    private final e logo;
    private final org.andengine.c.g.b_2 text;
    private final org.andengine.c.g.b_2 bar;
}
