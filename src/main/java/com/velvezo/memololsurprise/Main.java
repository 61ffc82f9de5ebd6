/*
 * libGDX application core. create loads the settings and player data and starts on the loading
 * screen. render clears the frame and hands the frame delta to the current screen.
 * setCurrentScreen builds each screen and wires its input. For ads, nextScreen holds where to go
 * next, and SetScreenAfterAd switches to it once an interstitial closes or when none is ready.
 */
package com.velvezo.memololsurprise;

import com.velvezo.memololsurprise.screens.AdScreen;
import com.velvezo.memololsurprise.screens.Game;
import com.velvezo.memololsurprise.screens.LimitedTries;
import com.velvezo.memololsurprise.screens.Loading;
import com.velvezo.memololsurprise.screens.Menu;
import com.velvezo.memololsurprise.screens.SimpleGame;
import com.velvezo.memololsurprise.screens.TimeChallenge;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;

public class Main extends ApplicationAdapter {
	public enum ScreenType {
		LOADING,
		MENU,
		GAME,
		ADSCRREN
	}

	public ScreenType nextScreen;
	private Screen currentScreen;
	public IActivityHandler iActivityHandler;

	public Main(IActivityHandler iActivityHandler) {
		this.iActivityHandler = iActivityHandler;
	}

	@Override
	public void create() {
		Config.dataPath = Gdx.files.getLocalStoragePath();

		// Settings.load must run first, because both branches use the playerData it creates. On
		// first run the defaults are written to disk; later runs replace them with the saved data.
		File file = new File(Config.dataPath + Config.dataFileName + ".data");
		Settings.load();
		if (!file.exists()) {
			Gdx.app.log("File not exists", "XXX");
			Settings.saveBestScores();
		}
		else {
			Settings.playerData = Settings.getBestScores();
		}

		setCurrentScreen(ScreenType.LOADING);

		Gdx.graphics.setContinuousRendering(true);
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void render() {
		// Fixed RGBA clear color, applied every frame before the screen draws.
		Gdx.gl.glClearColor(0.9647059f, 0.6862745f, 0.8117647f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();

		currentScreen.render(delta);

	}

	/**
	 * Called from the Android UI thread by the ad code, so the switch is posted to the render
	 * thread, where screens can create GL resources.
	 */
	public void SetScreenAfterAd() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				setCurrentScreen(nextScreen);
			}
		});

	}

	public void setCurrentScreen(ScreenType screenType) {
		// LOADING and ADSCRREN leave this null, so while those screens show, no input processor is
		// set.
		InputMultiplexer inputMultiplexer = null;
		switch (screenType) {
			case LOADING:
				currentScreen = new Loading(this);
				break;
			case MENU:
				currentScreen = new Menu(this);
				// The stage comes first, so its widgets see events before the screen's own handler
				// does.
				inputMultiplexer = new InputMultiplexer(((Menu) currentScreen).stage, ((Menu) currentScreen));
				break;
			case GAME:
				if (Config.gameMode.equals("SIMPLE GAME")) {
					currentScreen = new SimpleGame(this);
				}
				else if (Config.gameMode.equals("TIME CHALLENGE")) {
					currentScreen = new TimeChallenge(this);
				}
				else if (Config.gameMode.equals("LIMITED TRIES")) {
					currentScreen = new LimitedTries(this);
				}

				inputMultiplexer = new InputMultiplexer(((Game) currentScreen).stage, ((Game) currentScreen));
				break;
			case ADSCRREN:
				// Checked before currentScreen is replaced; the flag tells AdScreen whether it
				// follows a game screen.
				if (currentScreen instanceof Game) {
					currentScreen = new AdScreen(this, true);
				}
				else {
					currentScreen = new AdScreen(this, false);
				}
				break;
		}
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void dispose() {
		currentScreen.dispose();
		Assets.dispose();
	}
}
