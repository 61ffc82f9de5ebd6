package com.velvezo.memololsurprise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvezo.memololsurprise.screens.BaseScreen;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.Device;

/** Starts AndroidLauncher as Android does, on the stand-in device, and plays it as a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class Launching {
    protected AndroidLauncher launcher;
    protected Device device;

    @Before
    public void mediaPlayerKnowsTheAssets() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Launches AndroidLauncher and draws frames until the menu takes the input. */
    protected Menu launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        device = new Device(launcher);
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

    /** Taps the middle of the actor where it is on screen, then lets the game run for the given seconds. */
    protected void tap(Actor actor, float seconds) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(middle);
        device.tap(middle.x, middle.y);
        device.frames(seconds);
    }
}
