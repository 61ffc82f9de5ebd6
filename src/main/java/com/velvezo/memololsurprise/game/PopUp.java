/*
 * Base end-of-round panel: a Table with the bgPanel sprite as its background, sized to that
 * sprite, with two fonts loaded per instance. showPopUp creates the Retry and Continue buttons.
 * Subclasses call it first and then lay out their own title and labels around those buttons. After
 * playing the button sound, Retry switches the game to the GAME screen and Continue switches it to
 * the MENU screen.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.SoundManager;
import com.velvezo.memololsurprise.screens.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PopUp extends Table {

	public Image imgTitle;
	public Label lblMode;
	public ImageButton btnRetry;
	public ImageButton btnContinue;
	/**
	 * The screen that owns this panel; its main field is used to switch screens.
	 */
	public Game _game;
	public BitmapFont fontBig;
	public BitmapFont fontSmall;

	public PopUp(Game game) {
		_game = game;
		Sprite bgPanel = Assets.atlasGame.createSprite("bgPanel");
		setBackground(new TextureRegionDrawable(new TextureRegion(bgPanel)));
		setWidth(bgPanel.getWidth());
		setHeight(bgPanel.getHeight());
		pad(10);
		fontBig = new BitmapFont(Gdx.files.internal("fonts/anja192.fnt"));
		fontSmall = new BitmapFont(Gdx.files.internal("fonts/anja47.fnt"));
		setDebug(false);
	}

	/**
	 * Each call builds new buttons and listeners, replacing the previous ones in btnRetry and
	 * btnContinue. The buttons are not added to the table here; subclasses do that.
	 */
	public void showPopUp() {
		TextureRegionDrawable drawableRetry = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnRetry")));
		TextureRegionDrawable drawableContinue = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnContinue")));
		// The same drawable is used for the up and down states, so the retry button looks the same
		// when pressed.
		ImageButton.ImageButtonStyle retryBtnStyle = new ImageButton.ImageButtonStyle();
		retryBtnStyle.imageDown = drawableRetry;
		retryBtnStyle.imageUp = drawableRetry;
		ImageButton.ImageButtonStyle continueBtnStyle = new ImageButton.ImageButtonStyle();
		continueBtnStyle.imageDown = drawableContinue;
		continueBtnStyle.imageUp = drawableContinue;


		btnRetry = new ImageButton(retryBtnStyle);
		btnRetry.addListener(new ActorGestureListener() {
			// The screen change is tied to releasing the button rather than pressing it.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.playCustomButton();
				_game.main.setCurrentScreen(Main.ScreenType.GAME);
				super.touchDown(event, x, y, pointer, button);
			}
		});

		btnContinue = new ImageButton(drawableContinue);
		btnContinue.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.playCustomButton();
				_game.main.setCurrentScreen(Main.ScreenType.MENU);
				super.touchDown(event, x, y, pointer, button);
			}
		});
	}

}
