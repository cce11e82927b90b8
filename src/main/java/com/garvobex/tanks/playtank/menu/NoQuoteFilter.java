/*
 * Rejects any edit whose inserted text contains a single quote, double quote or at sign, and
 * accepts all other input unchanged.
 */
package com.garvobex.tanks.playtank.menu;

import android.text.InputFilter;
import android.text.Spanned;

class NoQuoteFilter implements InputFilter {
	final NamePanel panel;

	NoQuoteFilter(NamePanel panel) {
		this.panel = panel;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		int i = start;
		while (i < end) {
			if ((source.charAt(i) == '\'') || (source.charAt(i) == '@')
					|| (source.charAt(i) == '"')) {
				// Returning an empty string drops the whole inserted chunk, so pasting "ab@c"
				// inserts nothing.
				return "";
			}
			i += 1;
		}
		// Null tells Android to keep the source text as typed.
		return null;
	}
}
