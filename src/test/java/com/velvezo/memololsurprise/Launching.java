package com.velvezo.memololsurprise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.velvezo.memololsurprise.game.Piece;
import com.velvezo.memololsurprise.menu.ItemBoardSize;
import com.velvezo.memololsurprise.screens.BaseScreen;
import com.velvezo.memololsurprise.screens.Game;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.Device;

/** Starts AndroidLauncher as Android does, on the stand-in device, and plays it as a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class Launching {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;
    protected Device device;

    @Before
    public void mediaPlayerKnowsTheAssets() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Launches AndroidLauncher and draws frames until the menu takes the input. */
    protected Menu launch() {
        start();
        return toMenu();
    }

    /** Launches AndroidLauncher on the device; the game is created, no frame is drawn yet. */
    protected void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        device = new Device(launcher);
    }

    protected Menu toMenu() {
        for (int frame = 0; frame < 500 && !(screen() instanceof Menu); frame++) {
            device.frames(0);
        }
        return (Menu) screen();
    }

    /** The screen that takes the input beside its stage, or null while none does. */
    protected static BaseScreen screen() {
        InputProcessor input = Gdx.input.getInputProcessor();
        return input instanceof InputMultiplexer ? (BaseScreen) ((InputMultiplexer) input).getProcessors().get(1) : null;
    }

    /** Launches, taps the mode's check box (0 simple game, 1 time challenge, 2 limited tries) and the board size item. */
    protected Game launchGame(int mode, int index) {
        Menu menu = launch();
        tap(new Actor[]{menu.cbxSimpleGame, menu.cbxTimeChallenge, menu.cbxLimitedTries}[mode], 0.1f);
        return startGame(menu, index);
    }

    /** Taps the menu's board size item of the given index; returns the game it starts. */
    protected Game startGame(Menu menu, int index) {
        for (Actor actor : menu.mainTable.getChildren()) {
            if (actor instanceof ItemBoardSize && ((ItemBoardSize) actor).index == index) {
                tap(actor, 0.2f);
            }
        }
        return (Game) screen();
    }

    /** Two pieces still to be found: a pair, or two that don't match. */
    protected static Piece[] two(Game game, boolean pair) {
        SnapshotArray<Actor> pieces = game.board.getChildren();
        for (Actor a : pieces) {
            for (int i = 0; i < pieces.size; i++) {
                Actor b = pieces.get(i);
                if (a != b && a.isTouchable() && b.isTouchable() && a.getName().equals(b.getName()) == pair) {
                    return new Piece[]{(Piece) a, (Piece) b};
                }
            }
        }
        return null;
    }

    /** Taps both pieces, then lets the game run for the given seconds. */
    protected void tapBoth(Piece[] pieces, float seconds) {
        tap(pieces[0], 0);
        tap(pieces[1], seconds);
    }

    /** Taps the middle of the actor where it is on screen, then lets the game run for the given seconds. */
    protected void tap(Actor actor, float seconds) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(middle);
        device.tap(middle.x, middle.y);
        device.frames(seconds);
    }
}
