/*
 * A screen that, on its first render only, turns off continuous rendering and asks the platform
 * handler to show an interstitial ad.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Main;
import com.badlogic.gdx.Gdx;

public class AdScreen extends BaseScreen{

	public boolean gameOver;
	public boolean adShowed;
	
	public AdScreen() {
	}
	
	public AdScreen(Main m, boolean gameOver) {
		main = m;
		this.gameOver = gameOver;
		this.adShowed = false;
	}
	
	@Override
	public void render(float delta) {
		if(!adShowed) {
			// The flag is set before the request, so later render calls do not ask for another ad.
			this.adShowed = true;
			Gdx.graphics.setContinuousRendering(false);
			main.iActivityHandler.showInterstitial();
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}
}
