package com.garvobex.tanks.playtank.menu;

class AddItemRunnable implements java.lang.Runnable {
    final NamePanel console;
    private final String text;

    AddItemRunnable(NamePanel namePanel, String str) {

        this.console = namePanel;
        this.text = str;
    }


    @Override
    public void run() {
        if(this.console.items != null) {
            this.console.items.add(this.text);
            this.console.adapter.notifyDataSetChanged();
        }
    }


}
