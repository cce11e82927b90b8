package com.garvobex.tanks.playtank.menu;

class TransitionTimer implements org.andengine.b.b.c.a{

	final HelpScene menu;

	int stepsLeft;
	boolean waiting;

	TransitionTimer(HelpScene menu){
		this.menu=menu;
		stepsLeft=0;
		waiting=false;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(menu.tabChanged){
			if(!waiting){
				// Visual transition:
				if(menu.selectedTab==3)
					stepsLeft=13;
				else stepsLeft=8;
				// Load page content.
				menu.loadPage();
				// Wait a few ticks for the transition to finish.
				waiting=true;
			}else{
				// Wait for the transition to end.
				stepsLeft--;
				if(stepsLeft<=0){
					stepsLeft=0;
					waiting=false;
					menu.tabChanged=false;
					// Refresh contents.
					menu.toggleMenu();
				}
			}
		}
	}

}
