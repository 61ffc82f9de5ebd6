/*
 * Shows the try count as white big-font text over a triesPanel background. The group takes the
 * background's size, and its label starts at "0", placed 65% of the way across from the left, at
 * the bottom edge. TopPanel.setTries writes into lblTries.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TriesPanel extends Group {
	public Image imgBackground = new Image(Assets.atlasGame.createSprite("triesPanel"));
	public Label lblTries;

	public TriesPanel() {
		Label.LabelStyle lblStyle = new Label.LabelStyle();
		lblStyle.font = Assets.fontBig;
		lblStyle.fontColor = Color.WHITE;
		lblTries = new Label("0", lblStyle);

		setBounds(0, 0, imgBackground.getWidth(),
				imgBackground.getHeight());
		addActor(imgBackground);
		addActor(lblTries);
		lblTries.setPosition(imgBackground.getWidth() * 0.65f, 0);
	}

}
