/*
 * Downloads a fixed list of language images in the background, reports progress to the dialog, and
 * then changes scene. doInBackground hands off to downloadAll, which fetches twenty files in order
 * through downloadFile and publishes a running percentage after each one. onProgressUpdate passes
 * each value to updateProgress, which rewrites the dialog's progressText. onPostExecute passes the
 * final total to onDownloadFinished. Only a total of 100 counts as success; a lower total shows an
 * error and leaves for the scene that startMode selects.
 */
package com.garvobex.tanks.playtank.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class LanguageDownloadTask extends AsyncTask{
	final LanguageDownloadDialog dialog;
	LanguageDownloadTask(LanguageDownloadDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * Returns true straight away when the file is already stored, so files kept from an earlier
	 * run are not fetched again. Otherwise it reads the url_language resource plus the language
	 * and filename, decodes the response as a bitmap, and writes it out as a PNG at quality 100.
	 */
	private boolean downloadFile(String language,String filename){

		// The path is <external storage>/.tank1990hd/<language code>/<filename>; downloadAll
		// creates the folder first.
		String destination = Environment.getExternalStorageDirectory()+"/.tank1990hd/"+language+"/"+filename;
		File file=new File(destination);
		if(file.exists())
			return true;
		try {
			URL url = new URL(dialog.activity.getResources().getString(R.string.url_language)+language+"/"+filename);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			connection.disconnect();
			// A bitmap that hasExpectedSize rejects for this filename is not written, and the file
			// counts as failed.
			if(TankUtils.hasExpectedSize(myBitmap, filename)==false)
				return false;
			FileOutputStream fout = new FileOutputStream(destination);
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			myBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			byte[] imageInByte = out.toByteArray();
			fout.write(imageInByte);
			fout.close();

		} catch (Exception e) {
			// Removes any partly written file, because otherwise the exists check above would
			// accept it as complete on the next attempt.
			File fdelete = new File(destination);
			if (fdelete.exists()) {
				fdelete.delete();
			}
			return false;
		}

		return true;
	}

	/**
	 * Every file is worth 5, so the twenty files add up to 100. If the third file fails the total
	 * stops at 15, and with every file present the total is 100.
	 */
	protected Float downloadAll(String... params){
		Float result=0f;
		try {
			// The language code names both the local folder and the remote path segment.
			String language=TankUtils.getLanguageCode(dialog.languageIndex);
			String destination = Environment.getExternalStorageDirectory()+"/.tank1990hd/"+language;
			File file=new File(destination);
			if(!file.exists())file.mkdirs();
			// A failed file still advances the progress; the files after it are skipped
			boolean ok=downloadFile(language, "btn_about.png");
			result+=5;
			publishProgress(new Float[]{result});
			if(ok){
				ok=downloadFile(language, "btn_mainmenu.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_multi_menu.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_on_off.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_setting.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_share_manage.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_single_menu_s1.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "btn_single_menu_s2.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "dialog_ok.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "dialog_save_load.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "leaderboard.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "logo.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_1.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_2.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_3.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_4.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_5.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_6.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				ok=downloadFile(language, "screen_help_full_7.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
			if(ok){
				// The outcome of the last file does not affect the result
				downloadFile(language, "setting_logo.png");
				result+=5;
				publishProgress(new Float[]{result});
			}
		} catch (Exception e) {
			// An exception outside downloadFile shows the error toast and returns the total
			// reached so far. onDownloadFinished treats any total below 100 as a failure.
			dialog.activity.showToast(dialog.activity.getResources().getString(R.string.error));
		}
		return result;
	}

	/**
	 * In both outcomes a stored language of 0 becomes 1 and is saved, just as the cancel button
	 * does. The outcomes differ only in the error toast and in the destination scene.
	 */
	protected void onDownloadFinished(Float result){
		if(result<100){

			if (GameConfig.language == 0) {
				GameConfig.language = 1;
				dialog.activity.saveSettings();
			}
			dialog.activity.showToast(dialog.activity.getResources().getString(R.string.error));
			// After a failure, startMode 1 returns to scene 1 and any other mode goes to scene 24.
			// Success always goes to scene 24.
			if(dialog.startMode==1)
			{
				dialog.activity.unloadScene();
				dialog.activity.nextScene = 1;
				dialog.activity.loadScene();
			}
			else
			{
				dialog.activity.unloadScene();
				dialog.activity.nextScene = 24;
				dialog.activity.loadScene();
			}
		}
		else{
			if (GameConfig.language == 0) {
				GameConfig.language = 1;
				dialog.activity.saveSettings();
			}
			dialog.activity.unloadScene();
			dialog.activity.nextScene = 24;
			dialog.activity.loadScene();
		}
		super.onPostExecute(result);
	}

	/**
	 * Sets text such as "35.0 %", since a Float prints with a decimal.
	 */
	protected void updateProgress(Float... values) {
		super.onProgressUpdate(values);
		dialog.progressText.a(values[0]+" %");
		// The position is recomputed because the new text can change the size given by c() and
		// d().
		dialog.progressText.c(649-dialog.progressText.c()/2,369-dialog.progressText.d()/2);
	}

	/**
	 * These overrides link the untyped AsyncTask methods to the typed helpers; downloadAll does
	 * not use its params.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return downloadAll((String[])params);
	}

	/**
	 * AsyncTask runs this on the UI thread, so the scene changes in onDownloadFinished happen
	 * there.
	 */
	@Override
	protected void onPostExecute(Object result){
		onDownloadFinished((Float) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * publishProgress always sends a one-element Float array, so values[0] in updateProgress is
	 * the running total.
	 */
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Float[])values);
	}
}
