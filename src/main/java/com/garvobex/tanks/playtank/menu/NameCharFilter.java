/*
 * Input filter for the name field that rejects any edit containing a single quote, at sign or
 * double quote, leaving existing text unchanged.
 */
package com.garvobex.tanks.playtank.menu;

import android.text.InputFilter;
import android.text.Spanned;

class NameCharFilter implements InputFilter { 
	final NameInput outer;
	
	NameCharFilter(NameInput outer_obj)
	{
		outer = outer_obj;
	}
	
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, 
        int dstart, int dend) { 
        for (int i = start; i < end; i++) { 
            // Each character of the inserted range is checked, not just the first.
            if (source.charAt(i) == '\''  
            ||  source.charAt(i) == '@'
            ||  source.charAt(i) == '\"')
            {
            	//reject the whole input on an invalid character
            	return "";
            }
            else
            {
            	continue;
            }
        }     
        // Null keeps the insertion as typed, whereas the empty string above drops all of it, so
        // pasting "ab@c" adds nothing.
        return null;
    } 
}
