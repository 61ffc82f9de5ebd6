/*
 * Static registry of the game's assets, backed by one shared AssetManager. load registers the
 * FreeType loaders and queues the atlas, two sized fonts, the button sound and the music. Loading
 * runs asynchronously, so the manager must finish before loadManager copies the loaded objects
 * into the static fields for screens to use. dispose releases what the manager loaded.
 */
package com.velvezo.memololsurprise;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class Assets {

    /**
     * One manager for the whole game; being static, it outlives every screen.
     */
    public static final AssetManager manager = new AssetManager();

    public static final String strAtlasGame = "atlas/atlasGame.txt";
    public static final String strAtlasLoading = "atlas/atlasLoading.txt";

    public static final String strSndCustomButton = "sounds/custom.mp3";

    public static final String strSndBong = "sounds/bong.ogg";
    public static final String strSndBing = "sounds/bing.ogg";
    public static final String strSndNewRecord = "sounds/newRecord.ogg";
    public static final String strSndGameOver = "sounds/gameOver.ogg";
    public static final String strSndStart = "sounds/start.ogg";

    public static final String strMusicBackground = "sounds/music.ogg";

    public static final String strFont = "fonts/Anja_Eliane.ttf";
    public static final String strFontBig = "fonts/Anja_Eliane_big.ttf";

    public static TextureAtlas atlasGame;
    public static TextureAtlas atlasLoading;

    //Fonts
    public static BitmapFont font;
    public static BitmapFont fontBig;

    //Sounds
    public static Sound sndCustomButton;
    public static Sound sndBong;
    public static Sound sndBing;
    public static Sound sndGameOver;
    public static Sound sndNewRecord;
    public static Sound sndStart;
    public static Sound[] sndPlops;

    //Musics
    public static Music music;


    /**
     * Without these loaders a BitmapFont path is read as a prebuilt font file. With them, paths
     * ending in ".ttf" are rendered from the TrueType file at the size given in the load
     * parameters.
     */
    private static void setLoaders() {
        FileHandleResolver resolver = new InternalFileHandleResolver();
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
    }

    /**
     * Only queues assets. The manager must finish loading before loadManager is called.
     */
    public static void load() {
        setLoaders();

        manager.load(strAtlasGame, TextureAtlas.class);

        //Add size
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontParam = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontParam.fontFileName = strFont;
        // Sizes are in pixels: 20 for the regular font, and 50 for the big one, which also gets a
        // black shadow 5 pixels lower at 0.25 alpha.
        fontParam.fontParameters.size = 20;

        FreetypeFontLoader.FreeTypeFontLoaderParameter fontBigParam = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontBigParam.fontFileName = strFontBig;
        fontBigParam.fontParameters.shadowOffsetY = 5;
        fontBigParam.fontParameters.shadowColor = new Color(0, 0, 0, 0.25f);
        fontBigParam.fontParameters.size = 50;

        manager.load(strFont, BitmapFont.class, fontParam);
        manager.load(strFontBig, BitmapFont.class, fontBigParam);

        manager.load(strSndCustomButton, Sound.class);

        manager.load(strMusicBackground, Music.class);

    }

    /**
     * manager.get fails for an asset that has not finished loading, so this must only run after
     * loading completes.
     */
    public static void loadManager() {
        //Textures
        atlasGame = manager.get(strAtlasGame, TextureAtlas.class);
        //Fonts
        font = manager.get(strFont, BitmapFont.class);
        fontBig = manager.get(strFontBig, BitmapFont.class);

        //Sounds
        sndCustomButton = manager.get(strSndCustomButton, Sound.class);

        //Musics
        music = manager.get(strMusicBackground, Music.class);
    }

    /**
     * manager.dispose releases every asset it loaded, and the static fields still point at them
     * afterwards, so nothing may use them after this call. atlasGame is still null when the game
     * closes before loadManager has run.
     */
    public static void dispose() {
        manager.dispose();
        if (atlasGame != null) {
            atlasGame.dispose();
        }
    }
}
