package com.garvobex.tanks.playtank.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ListView;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;

import java.util.ArrayList;

/**
 * Name entry field and profile name list, laid over the given FrameLayout.
 */
public class NamePanel {

	private FrameLayout layout;
	/** The width and height proportions used by the panel. */
	private static final double panelWidth = 0.312018489984591700, panelHeight = 0.29132791327913277;
	/** The header text field. **/
	public EditText nameField;
	/** The list of names. **/
	public ListView listView;
	/** The actual list items. **/
	public ArrayList<String> items;
	/** The array adapter used for the whole list. **/
	public ArrayAdapter<String> adapter;
	// Main activity handle
	private Activity activity;
	
	public NamePanel(Activity activity, FrameLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	/** Builds the name field and the list view and adds them to the layout. **/
	@SuppressLint("NewApi")
	public void layoutViews() {
		int screenWidth, screenHeight;
		// Display.getSize needs API 13. Older devices fall back to getWidth and getHeight.
		if (Build.VERSION.SDK_INT >= 13) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
			Display display = activity.getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
		// The sides are swapped so width is always the longer one, and sizing assumes landscape
		// whatever the reported orientation.
		if (screenHeight > screenWidth) {
			int temp = screenHeight;
			screenHeight = screenWidth;
			screenWidth = temp;
		}
		
		// The field is 1/9 of the height tall, so 720 px gives 80 px. Both views are panelWidth
		// wide.
		LayoutParams fieldParams = new LayoutParams((int)(screenWidth * panelWidth), (int)(screenHeight * (1.0 / 9.0)));
		LayoutParams listParams = new LayoutParams((int)(screenWidth * panelWidth), (int)(screenHeight * panelHeight));
		// Configure the name string
		nameField = new EditText(activity);
		nameField.setText("");
		NoQuoteFilter blockQuotes = new NoQuoteFilter(this);
		nameField.setWidth(350);
		nameField.setSingleLine(true);
		// Input is capped at 16 characters, and NoQuoteFilter applies as well.
		nameField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16), blockQuotes});
		nameField.setGravity(Gravity.CENTER);
		fieldParams.gravity = Gravity.CENTER_HORIZONTAL;
		// The field starts 2/9 down (160 px at 720) and ends at 3/9 (240 px). The list starts
		// below it at about 0.352 (253 px).
		fieldParams.topMargin = (int)(screenHeight * (2.0 / 9.0));
		nameField.setLayoutParams(fieldParams);
		
		listView = new ListView(activity);
		listView.setClickable(true);
		listView.setDividerHeight(2);
		listParams.gravity = Gravity.CENTER_HORIZONTAL;
		listParams.topMargin = (int)(screenHeight * 0.3523035230352303);
		listView.setLayoutParams(listParams);
		
		// The list is added first, so the name field draws over it wherever they overlap.
		layout.addView(listView);			//Add the list to the layout
		layout.addView(nameField);			//Add the name field to the layout
	}
	
	/**
	 * View changes go through runOnUiThread, so this may be called from any thread.
	 */
	public void removeName(String name) {
		activity.runOnUiThread(new RemoveItemRunnable(this, name));
	}

	/** Fill the panel with current list of names, refresh the layout. **/
	public void populateList() {
		// The items are rebuilt from GameConfig.profiles on every call, in the order its values()
		// returns them.
		items = new ArrayList<String>();
		ArrayList<PlayerProfile> groupList = new ArrayList<PlayerProfile>(GameConfig.profiles.values());
		for (int n = 0; n < groupList.size(); n++)
			items.add(groupList.get(n).getName());
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items);
		// AdapterRefresher runs on the UI thread, but the listener below is set on the calling
		// thread.
		activity.runOnUiThread(new AdapterRefresher(this));
		listView.setOnItemClickListener(new LevelItemClickListener(this));
	}
	
	public void addName(String name) {
		activity.runOnUiThread(new AddItemRunnable(this, name));
	}
	
	/** Return the current contents of the name field (trimmed for whitespace).
	 * @return The trimmed name string. */
	public String getName() {
		// A name that is only whitespace comes back as an empty string.
		return nameField.getText().toString().trim();
	}

	public void setName(String name) {
		activity.runOnUiThread(new TextSetter(this, name));
	}

	public void hideViews() {
		activity.runOnUiThread(new HideViewsRunnable(this));
	}
	
	public void dismissPanel() {
		activity.runOnUiThread(new RemoveViewsTask(this));
	}

	public void show() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Nothing is shown before layoutViews has created the views.
				if (nameField != null) {
					nameField.setVisibility(android.view.View.VISIBLE);
					listView.setVisibility(android.view.View.VISIBLE);
				}
			}
		});
	}

}
