/*
 * Static holder of player settings: sound flags read from a preferences store, and player data
 * saved through Serializer under Config.dataFileName. load resets playerData to a new PlayerData
 * and must run before saveBestScores or getBestScores, since both use it.
 */
package com.velvezo.memololsurprise;

import com.velvezo.memololsurprise.data.PlayerData;
import com.velvezo.memololsurprise.data.Serializer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {

    public static boolean tutorialShowed;

    /**
     * Created when the class is first loaded, so Settings must not be touched before Gdx.app
     * exists.
     */
    public static Preferences prefs = Gdx.app.getPreferences("bingball");

    public static PlayerData playerData;

    public static void load() {
        SoundManager.musicOn = prefs.getBoolean("music", true);
        SoundManager.soundOn = prefs.getBoolean("sound", true);
        tutorialShowed = true;
        playerData = new PlayerData();
    }

    public static void saveBestScores() {
        Serializer.saveSerialized(playerData, Config.dataFileName);
    }

    public static PlayerData getBestScores() {
        // playerData is passed to the loader along with the file name; the result replaces it in
        // Main.create.
        return (PlayerData) Serializer.loadSerialized(Config.dataFileName, playerData);
    }

    public static void save() {
        prefs.flush();
    }
}
