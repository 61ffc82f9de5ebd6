package com.velvezo.memololsurprise;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

/** Closing the app disposes the game; this ends the shared asset manager, so it runs in its own JVM (surefire forks one per class). */
public class ClosingTest extends Launching {
    @Test
    public void closingWhileTheAssetsLoadDisposesTheGameWithoutError() throws Exception {
        start();
        launcher.finish();
        AtomicBoolean closed = new AtomicBoolean();
        Throwable[] failure = {null};
        // libGDX disposes the game in a frame, so frames go on while the activity goes down.
        Thread frames = new Thread(() -> {
            try {
                while (!closed.get()) {
                    device.frames(0);
                }
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        frames.start();
        controller.pause().stop().destroy();
        closed.set(true);
        frames.join();
        assertNull(failure[0]);
    }
}
