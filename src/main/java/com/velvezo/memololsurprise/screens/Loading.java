/*
 * A loading screen that queues the assets when built and polls the asset manager every frame. Once
 * loading is done, it finishes setting up the assets, tells the platform handler, and moves to the
 * ad screen.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Main;

public class Loading extends BaseScreen{
	
	public Loading(Main m) {
		main = m;
		super.show();
		Assets.load();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// MENU is written as the next screen on every frame, so it is in place before the switch
		// to the ad screen.
		main.nextScreen = Main.ScreenType.MENU;
		// update() loads part of the queue and returns true once everything is loaded, so
		// finishLoading then has nothing left to wait for.
		if(Assets.manager.update()) {
			Assets.manager.finishLoading();
			Assets.loadManager();
			main.iActivityHandler.onLoadGame();
			main.setCurrentScreen(Main.ScreenType.ADSCRREN);
		}
	}
}
