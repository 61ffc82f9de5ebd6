package com.velvezo.memololsurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class LaunchTest extends Launching {
    @Test
    public void launchSignsInWritesThePlayerDataAndReachesTheMenu() {
        Menu menu = launch();

        ShadowActivity.IntentForResult signIn = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(1001, signIn.requestCode);
        assertTrue(new File(launcher.getFilesDir(), "playerData.data").isFile());
        assertTrue(menu != null);
        assertEquals(View.INVISIBLE, launcher.bannerView.getVisibility());
    }
}
