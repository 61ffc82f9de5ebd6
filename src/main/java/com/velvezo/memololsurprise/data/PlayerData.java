/*
 * Keeps score tables for three game modes, with eight slots per mode, and totals them. The setters
 * write one slot by index. Each getBest method adds up all eight slots of one mode, and
 * getScoreGlobal adds those three totals. Because the class implements Serializable, the whole
 * object can be written through Java object streams.
 */
package com.velvezo.memololsurprise.data;

import java.io.Serializable;

public class PlayerData implements Serializable {
	public int[] scoreSimpleGame;
	public int[] scoreTimeChallenge;
	public int[] scoreLimitedTries;


	/**
	 * Every slot starts at 0, so a new player has a global score of 0.
	 */
	public PlayerData() {
		scoreSimpleGame = new int[8];
		scoreTimeChallenge = new int[8];
		scoreLimitedTries = new int[8];
		for (int i = 0; i < scoreSimpleGame.length; i++) {
			scoreSimpleGame[i] = 0;
			scoreLimitedTries[i] = 0;
			scoreTimeChallenge[i] = 0;
		}
	}

	/**
	 * All three setters follow the same rule: position must be 0..7, or
	 * ArrayIndexOutOfBoundsException is thrown. The value is stored as given, with no comparison
	 * against the old one.
	 */
	public void setScoreSimpleGame(int position, int value) {
		scoreSimpleGame[position] = value;
	}

	public void setScoreTimeChallenge(int position, int value) {
		scoreTimeChallenge[position] = value;
	}

	public void setScoreLimitedTries(int position, int value) {
		scoreLimitedTries[position] = value;
	}

	/**
	 * Returns the sum of all eight slots, not the largest one. For example, slots 40 and 70 with
	 * six zeros give 110.
	 */
	public int getBestScoreSimpleGame() {
		int value = 0;
		for (int i = 0; i < scoreSimpleGame.length; i++) {
			value += scoreSimpleGame[i];
		}
		return value;
	}

	public int getBestScoreTimeChallenge() {
		int value = 0;
		for (int i = 0; i < scoreTimeChallenge.length; i++) {
			value += scoreTimeChallenge[i];
		}
		return value;
	}

	public int getBestScoreLimitedTries() {
		int value = 0;
		for (int i = 0; i < scoreLimitedTries.length; i++) {
			value += scoreLimitedTries[i];
		}
		return value;
	}

	public int getScoreGlobal() {
		return getBestScoreSimpleGame() + getBestScoreTimeChallenge() + getBestScoreLimitedTries();
	}
}
