/*
 * Calls the owning scene's activity saveData on AsyncTask's background thread. The Object-typed
 * overrides cast and forward to typed helpers, and the post-execute and progress helpers only pass
 * through to the base class.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;

class SaveAsyncTask extends AsyncTask {
	final UserNameMenuScene outer;
    
    SaveAsyncTask(UserNameMenuScene outer_obj) {
    	outer = outer_obj;
	}

    protected Integer saveInBackground(String... params)
    {
        try
        {
        	// Any exception thrown here is caught and ignored, so saving reports no failure.
        	outer.activity.saveData();
        }
        catch (Exception ex)
        {
            // ignored
        }
        // The result is 0 whether saveData succeeded or threw.
        return 0;
    }

    protected void finishSave(Integer result)
    {
        super.onPostExecute(result);
    }

    protected void reportSaveProgress (Integer... values)
    {
        super.onProgressUpdate(values);
    }

	@Override
	protected Object doInBackground(Object... params) {
		return saveInBackground((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishSave((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		reportSaveProgress((Integer[]) values);
	}
 	       	    
}
