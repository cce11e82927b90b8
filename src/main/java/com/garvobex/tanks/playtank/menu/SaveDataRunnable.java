/*
 * A Runnable that starts a new SaveAsyncTask for the scene with the single argument "Saving". Any
 * exception thrown while starting it is swallowed.
 */
package com.garvobex.tanks.playtank.menu;

class SaveDataRunnable implements Runnable {
	final UserNameMenuScene outer;

	SaveDataRunnable(UserNameMenuScene outer_obj) 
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
