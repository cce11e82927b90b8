/*
 * Sends form-encoded POST requests to server endpoints whose URLs come from the activity's string
 * resources, and turns the replies into lists or status values. Each public method packs its
 * arguments into name/value pairs and hands them to one private request method per endpoint. Each
 * request method builds its own HttpClient with connect and read timeouts, runs the POST
 * synchronously, and reads the body as a string. It then either parses JSON or compares the
 * trimmed text against fixed reply codes. Failures show a toast through the activity and reach the
 * caller as null, 0 or false; the activity is the only shared state.
 */
package com.garvobex.tanks.playtank.map;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.LeaderboardEntry;
import com.garvobex.tanks.playtank.battle.SharedMap;
import com.garvobex.tanks.playtank.hud.CampaignEntry;
import com.facebook.model.GraphUser;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {

	/**
	 * Source of every endpoint URL and of the toasts shown on failure; each request method reads
	 * its resources.
	 */
	private TankSingleActivity activity;
	public ServerApi(TankSingleActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns postVote's code unchanged: 1 when the vote is accepted, 2 when the server says it
	 * was already cast, and 0 on any other reply or error. The voter is identified by
	 * GameConfig.macAddress.
	 */
	public int voteMap(String mapId){  
		  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		  nameValuePairs.add(new BasicNameValuePair("macAddress", GameConfig.macAddress));
		  nameValuePairs.add(new BasicNameValuePair("id", mapId)); 
		  return postVote(nameValuePairs);
	}   
	
	/**
	 * The position is sent as its decimal string. The result is requestMyMaps' list, which may be
	 * empty, or null after a failure.
	 */
	public ArrayList<SharedMap> searchMyMaps(String action, int position, String keySearch){
		  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		  nameValuePairs.add(new BasicNameValuePair("action", action));
		  nameValuePairs.add(new BasicNameValuePair("macAddress", GameConfig.macAddress));
		  nameValuePairs.add(new BasicNameValuePair("possition", position+""));
		  nameValuePairs.add(new BasicNameValuePair("info", keySearch)); 
		  return requestMyMaps(nameValuePairs);
	}
	
	/**
	 * Stage and score travel as decimal strings. The returned list holds the server's top entries
	 * followed by the player's own entries.
	 */
	public ArrayList<CampaignEntry> fetchCampaign(String resultId, String resultFirstName, String resultLastName, int resultStage, int score){
		  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
		  nameValuePairs.add(new BasicNameValuePair("idfacebook", resultId));
		  nameValuePairs.add(new BasicNameValuePair("first_name", resultFirstName));
		  nameValuePairs.add(new BasicNameValuePair("last_name", resultLastName));
		  nameValuePairs.add(new BasicNameValuePair("stage", resultStage+""));
		  nameValuePairs.add(new BasicNameValuePair("score", score+"")); 
		  return requestCampaign(nameValuePairs);
	}
	
	/**
	 * Friend ids are gathered into a JSON array and sent as its text. When users is null,
	 * list_friend is sent as the empty array "[]".
	 */
	public ArrayList<LeaderboardEntry> fetchLeaderboard(ArrayList<GraphUser> users, int type, int sortType, int level, String resultId, String resultFirstName, String resultLastName, int easy, int medium, int hard){
		JSONArray fbFriends = new JSONArray();
		ArrayList<String> facebookFriends;
	    if (users != null) {
	      for (int i = 0; i < users.size(); i++) {
	    	   fbFriends.put(users.get(i).getId());
	      }
	    } else {
	      facebookFriends = new ArrayList<String>();
	    }
		  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(9);
		  nameValuePairs.add(new BasicNameValuePair("list_friend", fbFriends.toString()));
		  nameValuePairs.add(new BasicNameValuePair("t_leader", type+""));
		  nameValuePairs.add(new BasicNameValuePair("t_sort", sortType+""));
		  nameValuePairs.add(new BasicNameValuePair("t_level", level+"")); 
		  nameValuePairs.add(new BasicNameValuePair("id_face", resultId));
		  nameValuePairs.add(new BasicNameValuePair("first_name", resultFirstName));
		  nameValuePairs.add(new BasicNameValuePair("last_name", resultLastName));
		  // Each difficulty count is reduced by 21 and floored at zero before sending. For
		  // example, easy = 30 sends "9", and easy = 15 sends "0".
		  nameValuePairs.add(new BasicNameValuePair("easy", easy<21?0+"":(easy-21)+""));
		  nameValuePairs.add(new BasicNameValuePair("normal", medium<21?0+"":(medium-21)+""));
		  nameValuePairs.add(new BasicNameValuePair("hard", hard<21?0+"":(hard-21)+""));
		  return requestLeaderboard(nameValuePairs);
	}
	
	/**
	 * The map is sent as name, data and author. Returns true only when createMap gets the reply
	 * "1".
	 */
	public boolean saveMap(SharedMap map){ 
		  ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
		  nameValuePairs.add(new BasicNameValuePair("name", map.getName()));
		  nameValuePairs.add(new BasicNameValuePair("data", map.getData()));
		  nameValuePairs.add(new BasicNameValuePair("player", map.getAuthor()));
		  return createMap(nameValuePairs);
	}
	
	
	/**
	 * Uses tighter timeouts than the other calls (1 s connect, 2 s read) and sends no body. The
	 * reply is split on '|', escaped because split takes a regex, so "a|b" yields {"a","b"}. Any
	 * exception returns null without a toast.
	 */
	public String[] checkUpdate(){
		try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							1000);
			HttpConnectionParams.setSoTimeout(clientParams,
							2000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_check_update));
	
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			String stringResult = EntityUtils.toString(resEntity);
	 
			return stringResult.split("\\|");
		} catch (Exception e) {

		}  
		return null;
	}
	
	/**
	 * Expects an object holding a "leaderboard" array. A missing key or field returns null without
	 * a toast. Body text that is not JSON throws outside the inner try, as does a non-integer
	 * index or score, so those reach the outer catch, which shows a toast and returns null.
	 */
	private ArrayList<LeaderboardEntry> requestLeaderboard(ArrayList<NameValuePair> nameValuePairs){
		ArrayList<LeaderboardEntry> result = new ArrayList<LeaderboardEntry>();
		try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							5000);
			HttpConnectionParams.setSoTimeout(clientParams,
							10000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_get_leaderboard));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			String stringResult = EntityUtils.toString(resEntity); 
			JSONObject jsonObject = new JSONObject(stringResult.trim());
			try {
				JSONArray jObjDatas = jsonObject.getJSONArray("leaderboard");
				for (int i = 0; i < jObjDatas.length(); i++) {
                    JSONObject json = jObjDatas.getJSONObject(i);
                    String idfacebook = json.getString("idfacebook");
                    String firstName = json.getString("first_name");
                    String lastName = json.getString("last_name");
                    String index = json.getString("index");
                    String score = json.getString("score");
                    // The final LeaderboardEntry argument is always passed as an empty string
                    // here.
                    result.add(new LeaderboardEntry(Integer.parseInt(index),Integer.parseInt(score), idfacebook, firstName, lastName, ""));
                }				
			} catch (JSONException e) {
				return null;
			}
			return result;
		}catch (Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_please));
			return null;
		}
	}
	
	/**
	 * Parses the same way as requestLeaderboard, but from two arrays. Entries from "top_3" are
	 * added first, then those from "player", so callers can rely on that order.
	 */
	private ArrayList<CampaignEntry> requestCampaign(ArrayList<NameValuePair> nameValuePairs){
		ArrayList<CampaignEntry> result = new ArrayList<CampaignEntry>();
		try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							5000);
			HttpConnectionParams.setSoTimeout(clientParams,
							10000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_get_campaign));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			String stringResult = EntityUtils.toString(resEntity); 
			JSONObject jsonObject = new JSONObject(stringResult.trim());
			try {
				// Both arrays are fetched before either loop. If "player" is absent, the method
				// returns null even when "top_3" is present, and nothing is added.
				JSONArray jObjDatas = jsonObject.getJSONArray("top_3");
				JSONArray jObjPlayer = jsonObject.getJSONArray("player");
				for (int i = 0; i < jObjDatas.length(); i++) {
                    JSONObject json = jObjDatas.getJSONObject(i);
                    String idfacebook = json.getString("idfacebook");
                    String firstName = json.getString("first_name");
                    String index = json.getString("index");
                    String score = json.getString("score");
                    result.add(new CampaignEntry(Integer.parseInt(index), Integer.parseInt(score), idfacebook, firstName));
                }
				for (int i = 0; i < jObjPlayer.length(); i++) {
                    JSONObject json = jObjPlayer.getJSONObject(i);
                    String idfacebook = json.getString("idfacebook");
                    String firstName = json.getString("first_name");
                    String index = json.getString("index");
                    String score = json.getString("score");
                    result.add(new CampaignEntry(Integer.parseInt(index), Integer.parseInt(score), idfacebook, firstName));
                }				
			} catch (JSONException e) {
				return null;
			}
			return result;
		}catch (Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_please));
			return null;
		}
	}
	
	/**
	 * Each element of the "map" array must carry all seven fields, which are passed to SharedMap
	 * as raw strings. Failures toast server_error rather than the server_error_please text used by
	 * the other list requests.
	 */
	private ArrayList<SharedMap> requestMyMaps(ArrayList<NameValuePair> nameValuePairs){
	   ArrayList<SharedMap> result = new ArrayList<SharedMap>();
	    try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							5000);
			HttpConnectionParams.setSoTimeout(clientParams,
							10000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_search_mymap));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();

		    String stringResult = EntityUtils.toString(resEntity); 
			JSONObject jsonObject = new JSONObject(stringResult.trim());
			try {
				JSONArray jObjDatas = jsonObject.getJSONArray("map");
				int total = jObjDatas.length();
				for (int i = 0; i < total; i++) {
                    JSONObject json = jObjDatas.getJSONObject(i);
                    String id = json.getString("id");
                    String name = json.getString("name");
                    String data = json.getString("data");
                    String player = json.getString("player");
                    String time = json.getString("created_at");
                    String votes = json.getString("totalVoted");
                    String status = json.getString("isVoted");
                    result.add(new SharedMap(id, name, data, player, time, votes, status));
                }				
			} catch (JSONException e) {
				return null;
			}
			return result;
		}catch (Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error));
			return null;
		}
	}
	
	/**
	 * Starts at 1, so a reply of exactly "1" keeps the success value without any branch. The form
	 * entity here is built without an explicit charset, unlike the other requests.
	 */
	private int postVote(ArrayList<NameValuePair> nameValuePairs){ 
	    int result = 1;
	    try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							5000);
			HttpConnectionParams.setSoTimeout(clientParams,
							10000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_vote_map));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			String stringResult = EntityUtils.toString(resEntity); 
			// The comparison is on the trimmed body and ignores case, so a reply of "2\n" still
			// maps to 2. Any reply other than "1" or "2" becomes 0 with an error toast.
			if(stringResult.trim().equalsIgnoreCase("2")){
				activity.showToast(activity.getResources().getString(R.string.is_voted));
				result = 2;
			}else if(!stringResult.trim().equalsIgnoreCase("1")){
				result = 0;
				activity.showToast(activity.getResources().getString(R.string.server_error));
			}
		}catch (Exception e) {
			result = 0;
			activity.showToast(activity.getResources().getString(R.string.server_error));
		}
		return result;
	}
	
	/**
	 * A reply of "1" returns true with a success toast. Replies "0", "2" and "3" each show their
	 * own toast and return false. Any other reply returns false silently, and an exception returns
	 * false after a toast.
	 */
	private boolean createMap(ArrayList<NameValuePair> nameValuePairs){
		boolean result = false;
	    try {
			HttpParams clientParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(clientParams,
							5000);
			HttpConnectionParams.setSoTimeout(clientParams,
							10000);
			HttpClient httpclient = new DefaultHttpClient(
					clientParams);
	
			HttpPost httppost = new HttpPost(
					this.activity.getResources()
							.getString(R.string.url_create));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			HttpResponse response = httpclient
					.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			String stringResult = EntityUtils.toString(resEntity); 
			if(stringResult.trim().equalsIgnoreCase("1")){
				result = true;
				activity.showToast(activity.getResources().getString(R.string.share_success));
			}else if(stringResult.trim().equalsIgnoreCase("0")){
				result = false;
				activity.showToast(activity.getResources().getString(R.string.share_error));
			}else if(stringResult.trim().equalsIgnoreCase("2")){
				activity.showToast(activity.getResources().getString(R.string.share_name_exist));
			}else if(stringResult.trim().equalsIgnoreCase("3")){
				activity.showToast(activity.getResources().getString(R.string.share_data_exist));
			}
		}catch (Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error));
		}
		return result;
	}
}
