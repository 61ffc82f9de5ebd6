/*
 * Shows elapsed time as white big-font text over a timePanel background. The group takes the
 * background's size, and its label starts at "00:00", placed 45% of the way across from the left,
 * at the bottom edge.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TimePanel extends Group {
	public Image imgBackground = new Image(Assets.atlasGame.createSprite("timePanel"));
	public Label lblTime;

	public TimePanel() {
		Label.LabelStyle lblStyle = new Label.LabelStyle();
		lblStyle.font = Assets.fontBig;
		lblStyle.fontColor = Color.WHITE;
		lblTime = new Label("00:00", lblStyle);

		setBounds(0, 0, imgBackground.getWidth(),
				imgBackground.getHeight());
		addActor(imgBackground);
		addActor(lblTime);
		lblTime.setPosition(imgBackground.getWidth() * 0.45f, 0);
	}

}
