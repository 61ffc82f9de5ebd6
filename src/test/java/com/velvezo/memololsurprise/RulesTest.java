/*
 * Checks the score and the clock on a simple game on the smallest board. win sets tries and time
 * directly and shows a new win popup, which scores the game and keeps the best score for the
 * current Config mode and board index.
 */
package com.velvezo.memololsurprise;

import static org.junit.Assert.assertEquals;

import com.velvezo.memololsurprise.game.PopUpWin;
import com.velvezo.memololsurprise.screens.Game;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Test;

public class RulesTest extends Launching {
    private static PopUpWin win(Game game, int tries, float time) {
        game.tries = tries;
        game.time = time;
        PopUpWin popUp = new PopUpWin(game);
        popUp.showPopUp();
        return popUp;
    }

    @Test
    public void scoreLosesFiveATryAndOneASecondNeverBelowZeroAndOnlyAHigherBestIsKeptPerModeAndBoard() {
        Game game = launchGame(0, 0);
        // 60 - 5 × 3 - 7 = 38: the 7.9 s count as 7 whole seconds.
        assertEquals("38", win(game, 3, 7.9f).lblScore.getText().toString());
        // 13 tries give 60 - 65, which is held at 0, and the lower score leaves the best at 38.
        PopUpWin lower = win(game, 13, 0);
        assertEquals("0", lower.lblScore.getText().toString());
        assertEquals("Best 38", lower.lblBestScore.getText().toString());
        assertEquals(38, Settings.getBestScores().scoreSimpleGame[0]);

        Config.gameMode = "TIME CHALLENGE";
        // Slot 5 of each mode is untouched so far: 2 tries give 50 and 1 try gives 55.
        Config.gameIndex = 5;
        win(game, 2, 0);
        Config.gameMode = "LIMITED TRIES";
        win(game, 1, 0);
        assertEquals(50, Settings.getBestScores().scoreTimeChallenge[5]);
        assertEquals(55, Settings.getBestScores().scoreLimitedTries[5]);
        assertEquals(0, Settings.getBestScores().scoreSimpleGame[5]);
        assertEquals(38 + 50 + 55, Settings.getBestScores().getScoreGlobal());
    }

    @Test
    public void clockShowsMinutesAndSecondsRoundedUpToTheSecond() {
        Game game = startGame(launch(), 0);
        float[] times = {0, 0.2f, 59.5f, 61, 600};
        // Seconds are rounded up, so 0.2 s shows 00:01 and 59.5 s shows 01:00.
        String[] texts = {"00:00", "00:01", "01:00", "01:01", "10:00"};
        for (int i = 0; i < times.length; i++) {
            game.topPanel.setTime(times[i]);
            assertEquals(texts[i], game.topPanel.timePanel.lblTime.getText().toString());
        }
    }
}
