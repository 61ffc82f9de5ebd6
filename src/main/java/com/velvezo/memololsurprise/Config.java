/*
 * Global static settings shared by screens: the fixed virtual resolution, the data file name, and
 * the board size and game mode chosen before a game starts.
 */
package com.velvezo.memololsurprise;

public abstract class Config {
    public static String dataPath;
    public static final int viewportWidth = 720;
    public static final int viewportHeight = 1024;
    public static final String dataFileName = "playerData";
    public static int gameIndex;
    public static int boardWidth = 3;
    public static int boardHeight = 4;
    /**
     * Main.setCurrentScreen compares this exactly with SIMPLE GAME, TIME CHALLENGE and LIMITED
     * TRIES to pick the game screen.
     */
    public static String gameMode = "SIMPLE GAME";
}
