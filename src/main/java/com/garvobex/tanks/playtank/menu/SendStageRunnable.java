package com.garvobex.tanks.playtank.menu;

class SendStageRunnable implements Runnable {

    final LevelScene owner;
    
    SendStageRunnable(LevelScene my) {
        this.owner = my;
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
