/* Stand-in for the device's GL binding (Robolectric has no native GL): an empty GL. */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
