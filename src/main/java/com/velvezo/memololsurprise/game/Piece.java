/*
 * Draws one card as three stacked images: a background at the back, a cover image, and a face
 * image that starts at scale 0. justTouched shrinks the cover and then grows the face, and off
 * reverses this. The cover's touchable flag doubles as the card's state: enabled means face down
 * and ready to flip, disabled means flipped or mid-animation.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Piece extends Group {

	private Image imgPieceOff;
	private Image imgPieceOn;
	private Image imgBg;

	public Piece() {
		imgPieceOff = new Image(Assets.atlasGame.createSprite("imgPieceOff"));
		imgBg = new Image(Assets.atlasGame.createSprite("imgBg"));
		setHeight(imgPieceOff.getHeight());
		setWidth(imgPieceOff.getWidth());
		addActor(imgBg);
		addActor(imgPieceOff);
		setTouchable(Touchable.enabled);
	}

	/**
	 * Does nothing unless the cover is touchable, so repeat taps during or after a flip are
	 * ignored. The face only starts growing after the 0.2 s cover shrink ends.
	 */
	public void justTouched() {
		if (imgPieceOff.isTouchable()) {
			imgPieceOff.clearActions();
			imgPieceOff.setTouchable(Touchable.disabled);
			imgPieceOff.addAction(Actions.sequence(
					Actions.scaleTo(0, 0, 0.2f, Interpolation.fade),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							imgPieceOn.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
						}
					})
			));
		}
	}

	/**
	 * The cover is re-enabled only after its 0.5 s grow plus a 0.1 s delay, so the card cannot be
	 * flipped again while it is turning back.
	 */
	public void off() {
		imgPieceOn.addAction(Actions.scaleTo(0, 0, 0.2f, Interpolation.fade));
		imgPieceOff.addAction(Actions.sequence(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut),
						Actions.delay(0.1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								imgPieceOff.setTouchable(Touchable.enabled);
								imgPieceOff.clearActions();
								imgPieceOn.clearActions();
							}
						})
				)
		);
	}

	/**
	 * Must be called after the size is set, since the face copies the cover's current size. The
	 * face is disabled for touch so it never takes events, and imgBg is sent to the back to stay
	 * behind it.
	 */
	public void setImgPieceOn(Sprite sprite) {
		imgPieceOn = new Image(sprite);
		imgPieceOn.setScale(0);
		imgPieceOn.setWidth(imgPieceOff.getWidth());
		imgPieceOn.setHeight(imgPieceOff.getHeight());
		imgPieceOn.setTouchable(Touchable.disabled);
		addActor(imgPieceOn);
		imgPieceOn.setTouchable(Touchable.disabled);
		imgBg.toBack();
	}

	/**
	 * Resizes the background and the cover but not the face image, which keeps the size it had
	 * when setImgPieceOn ran.
	 */
	@Override
	public void setWidth(float width) {
		imgBg.setWidth(width);
		imgPieceOff.setWidth(width);
		super.setWidth(width);
	}

	@Override
	public void setHeight(float height) {
		imgBg.setHeight(height);
		imgPieceOff.setHeight(height);
		super.setHeight(height);
	}

	/**
	 * imgPieceOn must already exist, so setImgPieceOn has to be called first. The origin set here
	 * is the centre of scaling for both flip animations.
	 */
	@Override
	public void setOrigin(float originX, float originY) {
		imgPieceOff.setOrigin(originX, originY);
		imgPieceOn.setOrigin(originX, originY);
		super.setOrigin(originX, originY);
	}
}
