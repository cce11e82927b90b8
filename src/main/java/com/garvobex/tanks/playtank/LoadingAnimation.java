package com.garvobex.tanks.playtank;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.f.e;

/**
 * Steps through the loading animation, one stage per timer tick
 */

class LoadingAnimation implements a {
    LoadingAnimation(TankSingleActivity activity, e first, e second, org.andengine.c.g.b_2 third, org.andengine.c.g.b_2 fourth) {
        this.activity = activity;
        this.firstEvent = first;
        this.secondEvent = second;
        this.thirdEvent = third;
        this.fourthEvent = fourth;
        this.state = -1;
    }

    @Override
    public void a(final b handler) {

        activity.advanceLoading();

        if (state == 0) {
            activity.scene.a(25).b(firstEvent);
        } else if (state == 3) {
            activity.scene.a(25).b(secondEvent);
        } else if (state == 9) {
            activity.scene.a(25).b(thirdEvent);
        } else if (state == 15) {
            activity.scene.a(25).b(fourthEvent);
        } else if (state == 27) {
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
            activity.loadingStageDone = true;
        }

        if (state >= 15 && state < 24 && activity.loadingSound != null && GameConfig.soundAllEnabled) {
            activity.loadingSound.d();
        }

        if (state < 28) {
            state++;
        }
    }


    final TankSingleActivity activity;

    int state;

    private final e firstEvent;
    private final e secondEvent;
    private final org.andengine.c.g.b_2 thirdEvent;
    private final org.andengine.c.g.b_2 fourthEvent;
}
