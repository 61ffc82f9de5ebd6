/*
 * Win version of the panel. It shows the title, the mode with its 1-based level number, the
 * computed score in the big font, and the best score for that level. getScore also replaces the
 * stored best when the new score beats it, then saves the best scores, so calling showPopUp
 * changes saved data.
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Settings;
import com.velvezo.memololsurprise.screens.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PopUpWin extends PopUp {
	public Label lblBestScore;
	public Label lblScore;
	public Label lblTime;
	public Label lblTries;

	public PopUpWin(Game game) {
		super(game);

	}

	@Override
	public void showPopUp() {
		super.showPopUp();
		Label.LabelStyle lblStyleBig = new Label.LabelStyle();
		lblStyleBig.font = fontBig;
		lblStyleBig.fontColor = fontBig.getColor();

		Label.LabelStyle lblStyleSmall = new Label.LabelStyle();
		lblStyleSmall.font = fontSmall;
		lblStyleSmall.fontColor = fontSmall.getColor();


		imgTitle = new Image(Assets.atlasGame.createSprite("titleGoodJob"));

		lblMode = new Label(Config.gameMode + " " + Integer.toString(Config.gameIndex + 1), lblStyleSmall);
		// Created before lblScore because getScore, which runs while lblScore is being built,
		// writes the best-score text into this label.
		lblBestScore = new Label("", lblStyleSmall);
		lblTime = new Label("Time:", lblStyleSmall);
		lblTries = new Label("Tries:", lblStyleSmall);
		lblScore = new Label(Integer.toString(getScore()),
				lblStyleBig);

		padBottom(20);
		add(imgTitle).colspan(3);
		row().pad(0);
		add(lblMode).colspan(3);
		row().pad(0);
		add(lblScore).colspan(3).pad(-30);
		row().pad(0);
		add(lblBestScore).colspan(2).center().top();
		row();
		add(btnRetry).center().colspan(1).padRight(15);
		add(btnContinue).center().colspan(1);

	}

	private int getScore() {
		int maxScoreWin;
		int maxScoreBlank;
		int maxScoreMinute;

		maxScoreBlank = 20;
		maxScoreMinute = 2;
		// Worked example for a 4x4 board: 16 cells give 8 pairs, so maxScoreWin is 160 and each
		// try costs 160 / 32 = 5 points.
		maxScoreWin = Config.boardWidth * Config.boardHeight / 2 * maxScoreBlank;

		// Whole seconds are also subtracted. With 12 tries and 30.7 s, the score is 160 - 60 - 30
		// = 70. Results below 0 are clamped to 0.
		int score = maxScoreWin - (maxScoreWin / (Config.boardWidth * Config.boardHeight * maxScoreMinute)) * _game.tries - (int) _game.time;
		if (score < 0) {
			score = 0;
		}
		// The mode string picks which table to check, and Config.gameIndex picks the level slot.
		// The stored value is replaced only when the new score is strictly higher, and the label
		// then shows the new best.
		if (Config.gameMode.equals("SIMPLE GAME")) {
			int best = Settings.getBestScores().scoreSimpleGame[Config.gameIndex];
			lblBestScore.setText("Best " + Integer.toString(best));
			if (best < score) {
				Settings.playerData.setScoreSimpleGame(Config.gameIndex, score);
				lblBestScore.setText("Best " + Integer.toString(score));
			}
		} else if (Config.gameMode.equals("TIME CHALLENGE")) {
			int best = Settings.getBestScores().scoreTimeChallenge[Config.gameIndex];
			lblBestScore.setText("Best " + Integer.toString(best));
			if (best < score) {
				Settings.playerData.setScoreTimeChallenge(Config.gameIndex, score);
				lblBestScore.setText("Best " + Integer.toString(score));
			}
		} else if (Config.gameMode.equals("LIMITED TRIES")) {
			int best = Settings.getBestScores().scoreLimitedTries[Config.gameIndex];
			lblBestScore.setText("Best " + Integer.toString(best));
			if (best < score) {
				Settings.playerData.setScoreLimitedTries(Config.gameIndex, score);
				lblBestScore.setText("Best " + Integer.toString(score));
			}
			Gdx.app.log("Best Score", Integer.toString(Settings.getBestScores().scoreLimitedTries[Config.gameIndex]));
		}

		// Runs for every mode, even when nothing changed or no mode string matched.
		Settings.saveBestScores();
		return score;
	}
}
