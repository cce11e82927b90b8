package com.garvobex.tanks.playtank.menu;

class SaveRunnable implements Runnable {

    final LevelScene owner;
    
    SaveRunnable(LevelScene my) {
        this.owner = my;
    }

    @Override
    public void run() {
        try {
            // Fire and forget
            new LoadLevelTask(owner).execute("Saving");
        }
        catch (Exception e) {
        }
    }

}
