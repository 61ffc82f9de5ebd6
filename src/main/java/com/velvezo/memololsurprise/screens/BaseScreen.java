/*
 * Base of every screen: a libGDX Screen that is also the InputProcessor that Main puts beside the
 * stage. show makes the stage on the Config viewport, fitted to the current screen size, since
 * Main forwards no resize; render lets the stage act and draw.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Main;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BaseScreen extends InputAdapter implements Screen {

	public Main main;
	public Stage stage;

	@Override
	public void show() {
		stage = new Stage(new FitViewport(Config.viewportWidth, Config.viewportHeight));
		stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		if (stage != null) {
			stage.dispose();
		}
	}
}
