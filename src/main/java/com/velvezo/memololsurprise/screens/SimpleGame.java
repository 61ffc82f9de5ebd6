/*
 * Free-play mode: time counts up from the first touch on a piece until the game ends, and each
 * second pick of a pair adds one try. The pieces, tries, time and flags live in Game.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.game.Piece;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SimpleGame extends Game {

    public SimpleGame(Main main) {
        super(main);

        userStartToPlay = false;
        tries = 0;
        time = 0;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 position = stage.screenToStageCoordinates(new Vector2(screenX, screenY));
        Actor actorHit = stage.hit(position.x, position.y, true);

        // Only hits whose parent is a Piece count. A try is counted only on the second pick, which
        // must be a different piece from the first; checkCoincidence then judges the pair.
        if (actorHit != null && actorHit.getParent() instanceof Piece) {
            if (time == 0) {
                userStartToPlay = true;
            }
            if (piece1 == null) {
                piece1 = (Piece) actorHit.getParent();
                piece1.justTouched();
            } else if (piece1 != null && piece2 == null && piece1 != actorHit.getParent()) {
                tries++;
                topPanel.setTries(tries);
                piece2 = (Piece) actorHit.getParent();
                piece2.justTouched();
                checkCoincidence();
            }
        }

        return true;
    }

    @Override
    public void render(float delta) {
        if (userStartToPlay && !gameFinished) {
            time += delta;
        }

        super.render(delta);
    }

}
