/*
 * Builds and manages a variant of the name EditText. createInput sizes it from the display exactly
 * as NameInput does, but allows sixteen characters, uses WideNameCharFilter, draws the text in
 * white and centres it horizontally with a top margin proportional to the screen height.
 * createInput must run before getText or isVisible. show and hide post ShowWideInputRunnable and
 * HideWideInputRunnable to the UI thread.
 */
package com.garvobex.tanks.playtank.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public class WideNameInput {
	private Activity activity;
	private FrameLayout layout;
	
	public EditText input = null;
	
	public WideNameInput (Activity activityRef, FrameLayout frameLayoutRef) {
		activity = activityRef;
		layout = frameLayoutRef;
	}
	
	@SuppressLint("NewApi")
	public void createInput() {

	    int screenWidth = 0;
	    int screenHeight = 0;
	    if (Build.VERSION.SDK_INT >= 13) {
	    	  Display display = activity.getWindowManager().getDefaultDisplay();
	    	  Point size = new Point();
	    	  display.getSize(size);
	    	  screenWidth = size.x;
	    	  screenHeight= size.y;
    	} else {
	          Display display = activity.getWindowManager().getDefaultDisplay(); 
	          screenWidth = display.getWidth();  // deprecated
	          screenHeight = display.getHeight();// deprecated
	    }

	    //use the longer side as width
	    if (screenHeight > screenWidth) {
	    	int temp = screenWidth;
	    	screenWidth = screenHeight;
	    	screenHeight = temp;
	    }

	    double ratioX = 0.3120184899845917;
	    double ratioY = 0.1111111111111111;
	    
	    double inputWidth = screenWidth*ratioX;
	    double inputHeight= screenHeight*ratioY;
	    
	    //Offsetting to move input control down.
	    double offset = 0.014905149051490514*screenHeight;
	    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)inputWidth,(int)inputHeight);
	    
	    input = new EditText(activity);

	    input.setText("");
	    
	    input.setTextColor(Color.rgb(255, 255, 255));
	    
		WideNameCharFilter filter = new WideNameCharFilter(this);
		input.setWidth(350);
		input.setSingleLine(true);
		//Set max length for user name
		//1st is max length
		//2nd is filter for invalid characters
		input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16), filter});
		//set text align to center
		input.setGravity(Gravity.CENTER);
	    // Only horizontal centring is set, so the field sits at the layout's top edge, pushed down
	    // by topMargin.
	    params.gravity = Gravity.CENTER_HORIZONTAL;
	    params.topMargin = (int)(offset);

	    //Set layout params
	    input.setLayoutParams(params);
	    
	    //Add 'input' to 'layout'
        layout.addView(input);
	}
	
	/**
	 * Trims surrounding spaces, so '  abc ' returns 'abc'. It throws NullPointerException if
	 * createInput has not run.
	 */
	public String getText() {
		//Get username. Remove trim spaces
		return input.getText().toString().trim();
	}
	public void hide() {
		activity.runOnUiThread(new HideWideInputRunnable(this));
	}

	public void show() {
		activity.runOnUiThread(new ShowWideInputRunnable(this));
	}
	
	public boolean isVisible() {
		return input.getVisibility()== View.VISIBLE;
	}
}
