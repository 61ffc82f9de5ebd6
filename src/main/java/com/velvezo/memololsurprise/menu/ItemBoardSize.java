/*
 * A menu button for one board size. It draws a label reading width x height over the
 * "itemBoardSizeOn" sprite. When the finger lifts, it plays a click and writes the size and its
 * index into Config's static fields. Then it switches to the game screen. The game screens read
 * Config.boardWidth and Config.boardHeight, so these writes come before setCurrentScreen.
 */
package com.velvezo.memololsurprise.menu;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.SoundManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class ItemBoardSize extends Group {

	public int index;
	public Label lblSize;
	public Image imgOn;
	public Image imgOff;
	public int width;
	public int height;
	
	public ItemBoardSize(final int index, final Main main, final int width, final int height) {
		this.index = index;
		this.width = width;
		this.height = height;
		
		Label.LabelStyle lblStyle = new Label.LabelStyle();
		lblStyle.font = Assets.fontBig;
		lblStyle.fontColor = Color.WHITE;
		lblSize = new Label(Integer.toString(width) + "x" + Integer.toString(height), lblStyle);
		
		imgOn = new Image(Assets.atlasGame.createSprite("itemBoardSizeOn"));
		
		// The group takes the sprite's size, so its hit area and its centre origin match the
		// image.
		setWidth(imgOn.getWidth());
		setHeight(imgOn.getHeight());

		addActor(imgOn);
		addActor(lblSize);
		
		setOrigin(getWidth()/2, getHeight()/2);
		
		// Centres the label, then moves it 3 left and 5 up. For example, a 120x80 group with a
		// 60x30 label gives (60-30-3, 40-15+5) = (27, 30).
		lblSize.setPosition(getWidth()/2 - lblSize.getWidth()/2 - 3, getHeight()/2 - lblSize.getHeight()/2 + 5);
		
		addListener(new ActorGestureListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.playCustomButton();
				
				Config.boardWidth = width;
				Config.boardHeight = height;

				// The index is stored alongside the size so later code can tell which button was
				// chosen.
				Config.gameIndex = index;
				
				main.setCurrentScreen(Main.ScreenType.GAME);
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

}
