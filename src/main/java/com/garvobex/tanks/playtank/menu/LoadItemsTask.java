/*
 * Fetches leaderboard entries for the scene's tab, sort and level on a background thread, then
 * builds one PlayerCard per entry. Each card's index is sent through publishProgress, so
 * showLoadedItem adds that card's background to the scroll area on the UI thread. onPostExecute
 * then clears scrollLocked.
 */
package com.garvobex.tanks.playtank.menu;

import android.os.AsyncTask;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.LeaderboardEntry;
import com.garvobex.tanks.playtank.battle.PlayerCard;

import java.util.ArrayList;

class LoadItemsTask extends AsyncTask<String, Integer, Integer>
{
	final LeaderboardScene owner;
	LoadItemsTask( LeaderboardScene o ) { owner = o; }
	protected Integer loadItems( String... items )
	{
		try
		{
			// Locks the tab, level, sort and login buttons until finishLoading runs.
			owner.scrollLocked = true;
			owner.statusSprite.a( true );
			owner.statusText.a( false );
			String playerName = GameConfig.playerName.toUpperCase();
			// A name missing from profiles throws here, and the outer catch leaves an empty list.
			String playerId = GameConfig.profiles.get(playerName).getOwnerId();
			int premiumSlot = GameConfig.profiles.get( playerName ).getStats().getScoreEasy();
			int diamondSlot = GameConfig.profiles.get( playerName ).getStats().getScoreNormal();
			int neutralSlot = GameConfig.profiles.get( playerName ).getStats().getScoreHard();
			if( owner.loadedItems != null ) owner.loadedItems.clear();
			owner.loadedItems = new ArrayList<LeaderboardEntry>();
			// Only tabIndex 1 sends the app friends list; every other tab passes null.
			if( owner.tabIndex == 1 ) owner.loadedItems = owner.activity.serverApi.fetchLeaderboard( owner.activity.appFriends, owner.tabIndex, owner.sortType, owner.levelIndex, playerId, owner.activity.currentUser.getFirstName(), owner.activity.currentUser.getLastName(), premiumSlot, diamondSlot, neutralSlot );
			else owner.loadedItems = owner.activity.serverApi.fetchLeaderboard( null, owner.tabIndex, owner.sortType, owner.levelIndex, playerId, owner.activity.currentUser.getFirstName(), owner.activity.currentUser.getLastName(), premiumSlot, diamondSlot, neutralSlot );
			try
			{
				// Waits five seconds. An interrupt, such as cancel(true) from the login button,
				// returns 100 before any card is built.
				Thread.sleep( 5000 );
			} catch( InterruptedException i_e ){
				i_e.printStackTrace();
				return 100;
			}
			if( owner.loadedItems == null ) owner.loadedItems = new ArrayList<LeaderboardEntry>();
			owner.statusSprite.a( false );
			for( int i = 0;i < owner.loadedItems.size();i ++ )
			{
				// Checked for each entry, so a cancel stops adding cards partway through.
				if( isCancelled() ) return 100;
				owner.records.add( new PlayerCard( owner, owner.loadedItems.get( i ), i ) );
				publishProgress( i );
			}
		}
		catch( Exception e )
		{
			try
			{
				owner.loadedItems = new ArrayList<LeaderboardEntry>();
				owner.statusSprite.a( false );
			} catch( Exception _ex ) { }
		}
		return 100;
	}
	protected void finishLoading( Integer result )
	{
		try
		{
			owner.scrollLocked = false;
		} catch( Exception _ex ) {}
	}
	protected void showLoadedItem( Integer... values )
	{
		// Index i reaches card i only if records was empty when the task began.
		owner.records.get( values[ 0 ] ).background.f( 0.5f );
		owner.records.get( values[ 0 ] ).background.a( new org.andengine.c.a.j( 0.5f, 0.5f, 1 ) );
		owner.scrollArea.b( owner.records.get( values[ 0 ] ).background );
		super.onProgressUpdate( values );
	}
	@Override
	protected Integer doInBackground( String... values )
	{
		return loadItems( values );
	}
	@Override
	protected void onPostExecute( Integer result )
	{
		finishLoading( result );
	}
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
	@Override
	protected void onProgressUpdate( Integer... values )
	{
		showLoadedItem( values );
	}
}
