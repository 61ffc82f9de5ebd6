/*
 * The base memory-match screen. touchDown hit-tests the stage and takes the hit actor's parent as
 * a Piece, filling piece1 and then piece2. The second pick calls checkCoincidence. A matching pair
 * is locked and counted toward checkWin; a mismatched pair is turned back after a one-second
 * delay. While piece2 is set, touchDown takes no new piece, so that delay also blocks picks. A win
 * or gameOver shows a popup above a scaled overlay image. Subclasses override touchDown,
 * checkCoincidence and checkGameOver to change the rules.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.game.Board;
import com.velvezo.memololsurprise.game.Piece;
import com.velvezo.memololsurprise.game.PopUpGameOver;
import com.velvezo.memololsurprise.game.PopUpWin;
import com.velvezo.memololsurprise.game.TopPanel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Game extends BaseScreen{
	
	public Table mainTable;
	public TopPanel topPanel;
	public Board board;
	public boolean gameFinished;
	public Piece piece1;
	public Piece piece2;
	public Image imgTranspar;
	public PopUpWin popUpWin;
	public PopUpGameOver popUpGameOver;
	public boolean userStartToPlay;
	public int matches;
	public float time;
	public int tries;

	public Game() {	}

	public Game(Main m) {
		main = m;
		// super.show() runs before anything below uses stage.
		super.show();
		piece1 = null;
		piece2 = null;
		this.matches = 0;
		this.gameFinished = false;
		mainTable = new Table();
		mainTable.setWidth(stage.getWidth());
		mainTable.setHeight(stage.getHeight());
		mainTable.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("bgGame"))));
		topPanel = new TopPanel(stage);
		board = new Board(stage);
		mainTable.addActor(topPanel);
		mainTable.addActor(board);
		
		imgTranspar = new Image(Assets.atlasGame.createSprite("transpar"));
		
		
		stage.addActor(mainTable);
		stage.addActor(imgTranspar);
		imgTranspar.setScale(2f);
		imgTranspar.setVisible(false);
		
		// Moves the board down by a tenth of the stage height; for an 800-high stage, y = -80.
		board.setY(stage.getHeight() * -0.1f);
		main.iActivityHandler.showBanner();
		Gdx.graphics.setContinuousRendering(true);
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 inputPos = new Vector2(screenX, screenY);
		inputPos = stage.screenToStageCoordinates(inputPos);
		
		Actor actor = stage.hit(inputPos.x,inputPos.y,true);
		// The hit lands on a child actor, so the Piece is found through its parent.
		if(actor != null && actor.getParent() instanceof Piece) {
			if(piece1 == null) {
				piece1 = (Piece) actor.getParent();
				piece1.justTouched();
			} else if(piece1 != null && piece2 == null && piece1 != actor.getParent()){
				piece2 = (Piece) actor.getParent();
				piece2.justTouched();
				checkCoincidence();
			}
		}
		return true;
	}
	
//check for coincidence of touchs
	public void checkCoincidence() {
		// Two pieces match when their actor names are equal.
		if(piece1.getName().equals(piece2.getName())) {
			piece1.setTouchable(Touchable.disabled);
			piece2.setTouchable(Touchable.disabled);
			piece1 = null;
			piece2 = null;
			
			checkWin();
		} else {
			// Both pieces stay in piece1 and piece2 for one second, which keeps further taps from
			// being taken. After that they are turned off and cleared.
			stage.addAction(Actions.sequence(Actions.delay(1.f),Actions.run(new Runnable(){

				@Override
				public void run() {
					piece1.off();
					piece2.off();
					piece1 = null;
					piece2 = null;	
				}

			})));
		}
	}
	
	@Override
	public void render(float delta) {
		// Sends time to the top panel every frame; nothing in this class changes time, so
		// subclasses must advance it.
		topPanel.setTime(time);
		super.render(delta);
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK) {
			main.setCurrentScreen(Main.ScreenType.MENU);
		}
		return super.keyDown(keycode);
	}
	
	public void checkWin(){
		this.matches++;
		// The board is won when matches reaches half the cell count; a 4x4 board needs 16/2 = 8
		// matches.
		if(this.matches == Config.boardHeight*Config.boardWidth/2) {
			// gameFinished is set at once, not after the delay, so a gameOver call during the
			// delay does nothing.
			gameFinished = true;
			popUpWin = new PopUpWin(this);
			stage.addAction(Actions.sequence(Actions.delay(1.f),Actions.run(new Runnable(){

				@Override
				public void run() {
					stage.addActor(popUpWin);
					popUpWin.setPosition(stage.getWidth()/2 - popUpWin.getWidth()/2, stage.getHeight()/2 - popUpWin.getHeight()/2);
					popUpWin.toFront();
					popUpWin.showPopUp();
					imgTranspar.setVisible(true);
				}

			})));
		}
	}
	
	public void gameOver() {
		// The guard keeps a second popup from appearing after a win or an earlier game over.
		if(!gameFinished) {
			gameFinished = true;
			board.setTouchable(Touchable.disabled);
			popUpGameOver = new PopUpGameOver(this);
			stage.addActor(popUpGameOver);
			popUpGameOver.setPosition(stage.getWidth()/2 - popUpGameOver.getWidth()/2, stage.getHeight()/2 - popUpGameOver.getHeight()/2);
			popUpGameOver.toFront();
			popUpGameOver.showPopUp();
			imgTranspar.setVisible(true);
		}
	}

	/**
	 * An empty hook in this class; LimitedTries overrides it to end the game when tries run out.
	 */
	public void checkGameOver() {
	}
}
