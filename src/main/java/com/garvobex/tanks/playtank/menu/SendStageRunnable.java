/*
 * When run, starts a new SendStageTask for the owner with the argument "Saving" and swallows any
 * exception thrown while starting it.
 */
package com.garvobex.tanks.playtank.menu;

class SendStageRunnable implements Runnable {

    final LevelScene owner;
    
    SendStageRunnable(LevelScene owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Fire and forget
            new SendStageTask(owner).execute("Saving");
        }
        catch (Exception e) {
        }
    }

}
