package com.garvobex.tanks.playtank.menu;

class SaveRunnable2 implements Runnable {
	final UserNameMenuScene outer;

	SaveRunnable2(UserNameMenuScene outer_obj) 
	{
		outer = outer_obj;
	}
	
    public void run()
    {
        try
        {
            new SaveAsyncTask(outer).execute(new String[]{"Saving"});
        }
        catch (Exception e)
        {
            // ignored
        }
    }
}
