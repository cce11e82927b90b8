/*
 * Provides the bundled map database. prepareDatabase lets the helper create its file, then
 * overwrites it with the TankHD.sqlite asset under the name TankHDUpdate.sqlite, and queryMaps
 * reads MapInfo rows from its map table. onCreate and onUpgrade do nothing, so the schema comes
 * entirely from the copied asset. openCopiedDatabase opens the same file into a static handle that
 * close also releases.
 */
package com.garvobex.tanks.playtank.map;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvobex.tanks.playtank.battle.MapInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 地图的DB
 */
public class MapDatabaseHelper extends SQLiteOpenHelper {

	Context context;
	
	private static String databasePath = "data/data/com.garvobex.tanks.playtank/databases/";
	private static String updateDbName = "TankHDUpdate.sqlite";
	
	private static String dbName = "TankHD.sqlite";
	
	private static SQLiteDatabase database;
	
	public MapDatabaseHelper(Context context) {
		super(context, updateDbName, null, 1);
		
		this.context = context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public ArrayList<MapInfo> queryMaps(int minState) {
		
		ArrayList<MapInfo> result = new ArrayList<MapInfo>();
		
		// The name column serves as the map id. Only rows with name above minState come back, in
		// ascending order; minState 0, for example, skips ids 0 and below. Since minState is an
		// int, only digits and a minus sign enter the SQL.
		Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM map WHERE name > " + minState + " ORDER BY name ASC", null);
		// An empty result yields an empty list, and the cursor is still closed.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {					
					int name = cursor.getInt(cursor.getColumnIndex("name"));					
					String data = cursor.getString(cursor.getColumnIndex("data"));
					String author = cursor.getString(cursor.getColumnIndex("author"));
					result.add(new MapInfo(name, data, author));
					cursor.moveToNext();
				}
			}
		}
		cursor.close();
		return result;
	}
	
	public void prepareDatabase() {
		// Opening and closing first lets SQLiteOpenHelper create the databases directory and file
		// that the copy then overwrites. A failed copy is ignored.
		getReadableDatabase();
		close();
		try {
			copyFromAssets();
		} catch (IOException e) {
		}
	}
	
	public void copyFromAssets() throws IOException {
		AssetManager asset = context.getAssets();

		InputStream input = asset.open(dbName);
		
        String outputFileName = context.getDatabasePath(updateDbName).getPath();
        
        OutputStream output = new FileOutputStream(outputFileName);
 
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. The file is copied in
        // 1024-byte chunks.
        while ((length = input.read(buffer))>0){
            output.write(buffer, 0, length);
        }
 
        output.flush();
        output.close();
        input.close();
	}
	
	public void openCopiedDatabase() {
		String myPath = context.getDatabasePath(updateDbName).getPath();
		
		database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {        
	    // Closes the static handle from openCopiedDatabase as well, before the helper's own
	    // database.
	    if(database != null)
	        database.close();
	    super.close();
	}

}
