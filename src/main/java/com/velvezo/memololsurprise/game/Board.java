/*
 * Builds the memory-game grid as a scene2d Table of Piece actors. The constructor first fills
 * listOfPieces with a shuffled list of image numbers, two of each. It then lays out one square
 * Piece per cell, row by row, reading that list in order so that cell k shows image
 * listOfPieces[k].
 */
package com.velvezo.memololsurprise.game;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Random;

public class Board extends Table {
	public Stage stage;
	public int[] listOfPieces;


	/**
	 * The width and height set here are what loadBoard divides to size the cells, so they must be
	 * set before it runs.
	 */
	public Board(Stage stage) {
		this.stage = stage;
		setDebug(false);
		setFillParent(true);
		top().padTop(60);
		setWidth(stage.getWidth() * 0.9f);
		setHeight(stage.getHeight() * 0.70f);
		loadListOfPieces();
		loadBoard();
	}


	private void loadBoard() {
		int baseimg = 0;
		int size = 0;
		// Cell size comes from the longer board side. For example, a height of 560 with 4 rows
		// gives 140-pixel squares.
		if (Config.boardHeight >= Config.boardWidth) {
			size = (int) getHeight() / Config.boardHeight;
		} else {
			size = (int) getWidth() / Config.boardWidth;
		}
		for (int height = 0; height < Config.boardHeight; height++) {
			for (int width = 0; width < Config.boardWidth; width++) {
				String imgName = "imgLOL" + Integer.toString(listOfPieces[baseimg]);
				Piece piece = new Piece();
				piece.setWidth(size);
				piece.setHeight(size);
				piece.setName(imgName);
				// setWidth and setHeight must come before setImgPieceOn, which copies the cover's
				// size. setImgPieceOn must come before setOrigin, which also sets the face image's
				// origin.
				piece.setImgPieceOn(Assets.atlasGame.createSprite(imgName));
				Cell<Actor> cell = add();
				cell.setActor(piece);
				piece.setOrigin(piece.getWidth() / 2, piece.getHeight() / 2);
				baseimg++;
			}
			row();
		}
	}

	/**
	 * The pair fill needs boardWidth * boardHeight to be even. An odd count makes the inner loop
	 * index past the end of the array and throw.
	 */
	private void loadListOfPieces() {
		int len = Config.boardHeight * Config.boardWidth;
		listOfPieces = new int[len];
		Random random = new Random();
		// random first image, chosen so the pairs stay within images 1..27
		int setPieces = len / 2;
		int base = 0;
		if (setPieces < 27) {
			// For example, a 4x4 board has 8 pairs, so base is drawn from 0..19 and the pairs use
			// images base..base+7. A draw of 0 becomes 1 below.
			base = random.nextInt(27 - setPieces + 1);

		}
		if (base == 0) {
			base = 1;
		}
		int j = 0;
		for (int i = 0; i < len; i += 2) {
			for (j = 0; j < 2; j++) {
				listOfPieces[i + j] = base;
			}
			base++;
		}
		shuffleArray(listOfPieces);
	}

	/**
	 * Fisher-Yates shuffle in place. Each position, going from the end, swaps with a random index
	 * at or before it, which gives every ordering equal odds.
	 */
	private void shuffleArray(int[] array) {
		Random rnd = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int a = array[index];
			array[index] = array[i];
			array[i] = a;
		}
	}

}
