/*
 * Runnable that writes stored text into the panel's name field, skipped while the panel's items is
 * null.
 */
package com.garvobex.tanks.playtank.menu;

class TextSetter implements Runnable{
	final NamePanel holder;
	private final String text;

	TextSetter(NamePanel holder,String text){
		this.holder=holder;
        this.text=text;
    }

	@Override
	public void run() {
		if(holder.items!=null){
			holder.nameField.setText(text);
			// Passing the text length puts the selection just past the last character.
			holder.nameField.setSelection(text.length());
		}
	}

}
