/*
 * A game variant with a limited number of tries. Each judged pair costs one try, starting from
 * twice the cell count. Reaching zero ends the game through gameOver. It also runs a clock that
 * starts on the first touch of a piece and stops once gameFinished is set.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.game.Piece;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LimitedTries extends Game {
	
	public LimitedTries(Main m) {
		super(m);
		
		// For example, a 4x6 board gives 24*2 = 48 tries.
		this.tries = Config.boardHeight*Config.boardWidth*2;
		topPanel.setTries(this.tries);
		time = 0f;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 inputPos = new Vector2(screenX, screenY);
		inputPos = stage.screenToStageCoordinates(inputPos);
		
		Actor actor = stage.hit(inputPos.x,inputPos.y,true);
		if(actor!=null && actor.getParent() instanceof Piece) {
			// time is still 0 only before any frame has been counted, so the first piece touch
			// starts the clock.
			if(time == 0f) {
				userStartToPlay = true;
			}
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

	@Override
	public void render(float delta) {
		// The clock only adds delta after a start and before the game ends, so the shown time
		// freezes on a win or game over.
		if(userStartToPlay && !gameFinished) {
			time = time + delta;
		}
		super.render(delta);
	}

	@Override
	public void checkCoincidence() {
		// A try is spent on every judged pair, matching or not, before the names are compared.
		tries--;
		topPanel.setTries(tries);
		if(piece1.getName().equals(piece2.getName())) {
			piece1.setTouchable(Touchable.disabled);
			piece2.setTouchable(Touchable.disabled);
			piece1 = null;
			piece2 = null;
			
			// checkWin runs first. If the last try completes the board, gameFinished is already
			// true, and gameOver's guard skips the game-over popup.
			checkWin();
			checkGameOver();
		} else {
			stage.addAction(Actions.sequence(Actions.delay(1.f),Actions.run(new Runnable(){

				@Override
				public void run() {
					piece1.off();
					piece2.off();
					piece1 = null;
					piece2 = null;	
					// For a mismatch the check waits until the pieces are turned back, so the
					// game-over popup appears after the one-second delay.
					checkGameOver();
				}

			})));
		}
	}

	@Override
	public void checkGameOver() {
		if(tries == 0) {
			gameOver();
		}
	}
}
