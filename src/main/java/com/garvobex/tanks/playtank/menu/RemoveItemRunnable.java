/*
 * Removes from the name panel's item list every entry that matches the given name ignoring case,
 * so "Bob" also removes "BOB", then notifies the adapter; a null list does nothing.
 */
package com.garvobex.tanks.playtank.menu;

class RemoveItemRunnable implements Runnable {

    final NamePanel owner;
    private final String item;
    
    RemoveItemRunnable(NamePanel panel, final String item) {
        this.owner = panel;
        this.item = item;
    }
    
    @Override
    public void run() {
        // Sanity check
        if (owner.items!=null) {
            // Remove
            owner.items.removeIf(name -> name.equalsIgnoreCase(item));
            owner.adapter.notifyDataSetChanged();
        }
    }
}
