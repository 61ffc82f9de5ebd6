package com.velvezo.memololsurprise;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches AndroidLauncher on the stand-in device, then plays the taps ("x,y" in the
 * 720x1024 screen's pixels, y downwards) and BACK presses ("back") given in -Dtaps, one by one,
 * each followed by a second and a half of frames. Prints the game's log and the screen that takes
 * the input after each.
 */
public class Play extends Launching {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        launch();
        System.out.println("screen: " + screen().getClass().getSimpleName());
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.equals("back")) {
                device.back();
            } else if (!step.isEmpty()) {
                String[] xy = step.split(",");
                device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            device.frames(1.5f);
            System.out.println(step + " -> screen: " + (screen() == null ? "none" : screen().getClass().getSimpleName()));
        }
    }
}
