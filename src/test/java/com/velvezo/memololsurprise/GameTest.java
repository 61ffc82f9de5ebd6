/*
 * Plays whole games through Launching, which taps each actor at its place on screen and then runs
 * frames, and checks the board, the three modes and the two popups. Each test starts from launch
 * or launchGame, so the menu or a game is the screen taking input, and reads state straight from
 * public fields of Game, its board and its top panel. The seconds passed to tap and tapBoth
 * matter: a mismatch is turned back and a popup comes up only once frames have run, so shorter
 * waits would see the earlier state.
 */
package com.velvezo.memololsurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velvezo.memololsurprise.game.Piece;
import com.velvezo.memololsurprise.screens.Game;
import com.velvezo.memololsurprise.screens.LimitedTries;
import com.velvezo.memololsurprise.screens.Menu;
import com.velvezo.memololsurprise.screens.SimpleGame;
import com.velvezo.memololsurprise.screens.TimeChallenge;

import org.junit.Test;

public class GameTest extends Launching {
    /**
     * Gives the label's text as a String, so assertEquals compares contents rather than the
     * label's StringBuilder.
     */
    private static String text(com.badlogic.gdx.scenes.scene2d.ui.Label label) {
        return label.getText().toString();
    }

    @Test
    public void boardSizesStartGamesOfTheModeAndSizeDealingEveryImageTwiceAndBackReturnsToTheMenu() {
        Menu menu = launch();
        tap(menu.cbxLimitedTries, 0.1f);
        // Each row is a board size item's index, then the expected width and height; item 7 gives
        // 6 by 9, which is 54 pieces, so 27 images dealt twice each.
        int[][] sizes = {{0, 2, 3}, {7, 6, 9}};
        for (int[] size : sizes) {
            Game game = startGame((Menu) screen(), size[0]);
            assertTrue(game instanceof LimitedTries);
            assertEquals(size[1], Config.boardWidth);
            assertEquals(size[2], Config.boardHeight);
            assertEquals(size[1] * size[2], game.board.getChildren().size);
            // Indexed by image number 1 to 27, so slot 0 stays unused.
            int[] count = new int[28];
            for (int image : game.board.listOfPieces) {
                assertTrue(image >= 1 && image <= 27);
                count[image]++;
            }
            for (Actor piece : game.board.getChildren()) {
                // A piece's name is imgLOL followed by its image number, and that number must have
                // been dealt exactly twice.
                assertEquals(2, count[Integer.parseInt(piece.getName().substring("imgLOL".length()))]);
            }
            // BACK returns to the menu, which the next iteration casts screen() to.
            device.back();
            assertTrue(screen() instanceof Menu);
        }
    }

    @Test
    public void simpleGameKeepsPairsTurnsMismatchesBackCountsTriesAndTimeAndOpensTheWinPopup() {
        // Mode 0 on item 0, the 2 by 3 board, so three pairs win the game.
        Game game = launchGame(0, 0);
        assertTrue(game instanceof SimpleGame);
        assertEquals(0f, game.time, 0);

        Piece[] mismatch = two(game, false);
        // The second tap of a mismatch counts one try at once.
        tapBoth(mismatch, 0.2f);
        assertEquals("1", text(game.topPanel.triesPanel.lblTries));
        float time = game.time;
        assertTrue(time > 0);
        // Within 0.2 s the mismatch is still showing, so piece1 still holds the first tap.
        assertSame(mismatch[0], game.piece1);
        // After 1.6 s more the mismatch is turned back: piece1 is cleared and child 1 of the
        // piece, its back, is at full width and touchable again.
        device.frames(1.6f);
        assertNull(game.piece1);
        assertTrue(game.time > time);
        Actor back = mismatch[0].getChildren().get(1);
        assertEquals(1f, back.getScaleX(), 0);
        assertTrue(back.isTouchable());

        Piece[] pair = two(game, true);
        // A found pair stays face up, so both pieces stop taking touches.
        tapBoth(pair, 0.1f);
        assertFalse(pair[0].isTouchable());
        assertFalse(pair[1].isTouchable());
        assertEquals("2", text(game.topPanel.triesPanel.lblTries));
        tapBoth(two(game, true), 0.1f);
        // Only two of the three pairs are found, so there is no win yet.
        assertNull(game.popUpWin);
        tapBoth(two(game, true), 1.2f);
        // Tries count every pair of taps: one mismatch plus three pairs gives 4.
        assertEquals("4", text(game.topPanel.triesPanel.lblTries));
        assertNotNull(game.popUpWin.getStage());
    }

    @Test
    public void timeChallengeCountsDownFromTwiceTheBoardAndEndsTheGameAtZero() {
        // Item 0 again, 6 pieces, so the clock starts at 2 × 6 = 12 s and counts down.
        Game game = launchGame(1, 0);
        assertTrue(game instanceof TimeChallenge);
        assertEquals(12f, game.time, 0);
        assertEquals("00:12", text(game.topPanel.timePanel.lblTime));

        Piece[] mismatch = two(game, false);
        tap(mismatch[0], 0.3f);
        assertTrue(game.time < 12f);
        // Puts the clock just above zero so the next 0.2 s of frames runs it out.
        game.time = 0.05f;
        device.frames(0.2f);
        assertNotNull(game.popUpGameOver.getStage());
        // The game over also disables the board, so the tap below is not taken as piece2.
        assertEquals(Touchable.disabled, game.board.getTouchable());
        tap(mismatch[1], 0.1f);
        assertNull(game.piece2);
    }

    @Test
    public void limitedTriesCountDownPerPairAndTheLastTryEndsTheGameEvenWhenItFindsAPair() {
        Game game = launchGame(2, 0);
        // Item 0 gives 12 tries, and each pair of taps uses one, so the mismatch takes it to 11.
        assertEquals("12", text(game.topPanel.triesPanel.lblTries));
        tapBoth(two(game, false), 1.2f);
        assertEquals("11", text(game.topPanel.triesPanel.lblTries));
        // With one try left, even a found pair ends the game.
        game.tries = 1;
        tapBoth(two(game, true), 0.2f);
        assertEquals("0", text(game.topPanel.triesPanel.lblTries));
        assertNotNull(game.popUpGameOver.getStage());
    }

    @Test
    public void gameOverPopupRetriesTheSameGameOrGoesBackToTheMenu() {
        // Item 1 deals 12 pieces; leaving one try lets a single mismatch end the game.
        Game game = launchGame(2, 1);
        game.tries = 1;
        tapBoth(two(game, false), 1.2f);
        tap(game.popUpGameOver.btnRetry, 0.2f);
        Game retried = (Game) screen();
        // Retry builds a new screen of the same mode with the same 12-piece board.
        assertTrue(retried instanceof LimitedTries && retried != game);
        assertEquals(12, retried.board.getChildren().size);
        retried.tries = 1;
        tapBoth(two(retried, false), 1.2f);
        // Continue on the game over popup leads back to the menu.
        tap(retried.popUpGameOver.btnContinue, 0.2f);
        assertTrue(screen() instanceof Menu);
    }

    /** Finds the three pairs of a 2x3 board and waits for the win popup. */
    private void findEveryPairOf2x3(Game game) {
        for (int pair = 0; pair < 3; pair++) {
            tapBoth(two(game, true), 0.1f);
        }
        // 1.2 s gives the win popup time to come up after the last pair.
        device.frames(1.2f);
    }

    @Test
    public void winPopupScoresKeepsTheBestAcrossARestartAndRetriesOrGoesBackToTheMenu() {
        Game game = launchGame(0, 0);
        findEveryPairOf2x3(game);
        // The score is 60, less 5 a try, less the whole seconds: three tries with no mismatch and,
        // say, 2.4 s give 60 - 15 - 2 = 43.
        int score = 60 - 5 * 3 - (int) game.time;
        assertEquals(Integer.toString(score), text(game.popUpWin.lblScore));
        // The first win on this board sets the best to that same score.
        assertEquals("Best " + score, text(game.popUpWin.lblBestScore));

        tap(game.popUpWin.btnRetry, 0.2f);
        assertTrue(screen() instanceof SimpleGame && screen() != game);
        assertEquals(6, ((Game) screen()).board.getChildren().size);
        device.back();

        // Dropping the player data makes the next launch read it again, so the best score below
        // must have been saved.
        Settings.playerData = null;
        launch();
        assertEquals(score, Settings.playerData.scoreSimpleGame[0]);
        game = startGame((Menu) screen(), 0);
        findEveryPairOf2x3(game);
        // Continue on the win popup also leads back to the menu.
        tap(game.popUpWin.btnContinue, 0.2f);
        assertTrue(screen() instanceof Menu);
    }
}
