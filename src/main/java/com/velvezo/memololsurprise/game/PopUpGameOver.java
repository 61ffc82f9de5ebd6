/*
 * Game-over version of the panel. Once the base buttons exist, it stacks the game-over title, the
 * current mode name, and the Retry and Continue buttons in a three-column table.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.screens.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PopUpGameOver extends PopUp {

	public PopUpGameOver(Game game) {
		super(game);
	}

	public void showPopUp(){
		// Must run first so that btnRetry and btnContinue exist before they are added below.
		super.showPopUp();
		Label.LabelStyle lblStyleBig = new Label.LabelStyle();
		lblStyleBig.font = Assets.fontBig;
		lblStyleBig.fontColor = Color.WHITE;

		Label.LabelStyle lblStyleSmall = new Label.LabelStyle();
		lblStyleSmall.font = fontSmall;
		lblStyleSmall.fontColor = fontSmall.getColor();

		imgTitle = new Image(Assets.atlasGame.createSprite("titleGameOver"));

		lblMode = new Label(Config.gameMode, lblStyleSmall);

		add(imgTitle).colspan(3);
		// The large bottom padding on this row leaves the gap between the mode label and the
		// buttons.
		row().padTop(40).padBottom(180);
		add(lblMode).colspan(3);
		row().pad(0);
		add(btnRetry).center().colspan(1).padRight(15);
		add(btnContinue).center().colspan(1);
	}
}
