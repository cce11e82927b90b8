/*
 * Adds one string to a NamePanel's items list and then calls notifyDataSetChanged on its adapter.
 * Nothing happens when items is null.
 */
package com.garvobex.tanks.playtank.menu;

class AddItemRunnable implements java.lang.Runnable {
    final NamePanel panel;
    private final String text;

    AddItemRunnable(NamePanel namePanel, String text) {

        this.panel = namePanel;
        this.text = text;
    }


    @Override
    public void run() {
        if(this.panel.items != null) {
            this.panel.items.add(this.text);
            this.panel.adapter.notifyDataSetChanged();
        }
    }


}
