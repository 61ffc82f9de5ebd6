/*
 * Stand-in for the device: the GL surface and the touch screen that Robolectric does not have.
 * It plays GLSurfaceView's render thread for libGDX's renderer (AndroidGraphics): it hands it a GL
 * that draws nothing (glGen and glCreate give new ids, compile, link and validate succeed, strings
 * are empty but the version, the framebuffer is complete), a surface of WIDTH x HEIGHT pixels, and
 * a frame when asked. Taps and keys go to the game view as Android's input would; libGDX hands
 * them to the game in the next frame.
 */
package device;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1024;

    private final AndroidGraphics graphics;
    private final GL10 gl10;

    public Device(AndroidApplication application) {
        graphics = (AndroidGraphics) application.getGraphics();
        gl10 = gl(GL10.class);
        graphics.setGL20(gl(GL20.class));
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    private static <T> T gl(Class<T> type) {
        final int[] ids = {0};
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if (name.equals("glGetString")) {
                return (int) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            }
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS || (int) args[1] == GL20.GL_VALIDATE_STATUS)) {
                IntBuffer status = (IntBuffer) args[2];
                status.put(status.position(), 1);
            }
            if (name.equals("glCheckFramebufferStatus")) {
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            }
            if (returns == int.class) {
                return name.startsWith("glGen") || name.startsWith("glCreate") ? ++ids[0] : 0;
            }
            if (returns == boolean.class) {
                return false;
            }
            if (returns == float.class) {
                return 0f;
            }
            return returns == String.class ? "" : null;
        }));
    }

    /** Draws frames, one about every 16 ms, for the given seconds of real time. */
    public void frames(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            graphics.onDrawFrame(gl10);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < end);
    }

    /** A finger down and up at x, y in the screen's pixels, y downwards. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        frames(0);
    }

    /** Presses and releases the BACK key. */
    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0);
    }

    private View view() {
        return graphics.getView();
    }
}
