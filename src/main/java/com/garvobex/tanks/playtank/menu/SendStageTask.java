/*
 * Raw AsyncTask whose background step sends the scene's level stageNumber through
 * activity.sendMessage. Any exception is ignored, and the result is always 0. The Object overrides
 * cast their arguments and forward them to typed helpers, which call the base progress and
 * post-execute methods.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;

class SendStageTask extends AsyncTask {
   final BattleScene scene;
   
   SendStageTask(BattleScene battleScene) {
	   this.scene = battleScene;
   }
   
   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
   
   /**
    * The result array is not read; the stage number comes from the scene instead.
    */
   protected Integer sendStage(String... result) {
       try {
           this.scene.activity.sendMessage(this.scene.level.stageNumber);
       }
       catch(Exception ex) {
       }

       return Integer.valueOf(0);
   }
   
   protected void onSendProgress(Integer... progresses) {
       super.onProgressUpdate(progresses);
   }
   
   protected void onSendResult(Integer result) {
       super.onPostExecute(result);
   }

@Override
protected Object doInBackground(Object... params) {
	// params are passed on as String[], but sendStage does not use them.
	return this.sendStage((String[]) params);
}

@Override
protected void onProgressUpdate(Object... values) {
	this.onSendProgress((Integer[]) values);
}

@Override
protected void onPostExecute(Object result) {
	this.onSendResult((Integer) result);
}
}
