/*
 * Checks what the launcher does around the game: the Google sign-in at launch and its results, the
 * saved player data, the banner and full-screen ads, and the dialog shown when there is no
 * network. Results are read from Robolectric shadows: the activities started with their request
 * codes, the latest alert dialog and the fields of the signed-in account.
 */
package com.velvezo.memololsurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class LaunchTest extends Launching {
    @Test
    public void launchSignsInWritesThePlayerDataAndReachesTheMenu() {
        Menu menu = launch();

        // Drops the first started activity, the full-screen ad shown on the way to the menu, so
        // the next one is the sign-in.
        shadowOf(launcher).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult signIn = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        // 1001 marks the sign-in made at launch; the leaderboard's own sign-in uses 1003.
        assertEquals(1001, signIn.requestCode);
        assertTrue(new File(launcher.getFilesDir(), "playerData.data").isFile());
        assertTrue(menu != null);
        // The banner is hidden on the menu and shown only during a game.
        assertEquals(View.INVISIBLE, launcher.bannerView.getVisibility());
    }

    @Test
    public void signInAtLaunchAttachesThePopupsViewOnlyOnOk() {
        launch();
        ShadowActivity shadow = shadowOf(launcher);
        // Cleared so the last assert can see that neither result starts anything more.
        shadow.clearNextStartedActivities();
        Intent signIn = new Intent(GoogleSignInClient.ACTION_SIGN_IN);
        // A cancelled sign-in leaves no account; only RESULT_OK signs in, with the banner view as
        // the view for popups.
        shadow.receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertNull(GoogleSignIn.getLastSignedInAccount(launcher));
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertSame(launcher.bannerView, GoogleSignIn.getLastSignedInAccount(launcher).viewForPopups);
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void offlineSignInAndLeaderboardShowTheDialogThatOkDismisses() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the device is offline for the whole launch.
        shadowOf(network).setActiveNetworkInfo(null);
        Menu menu = launch();
        shadowOf(launcher).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed to Sign In", shadowOf(dialog).getTitle().toString());
        // The neutral button is OK, and the dialog is closed only once the main looper has run.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Offline, the leaderboard button shows the dialog again and starts no sign-in.
        tap(menu.btnLead, 0.1f);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    @Test
    public void adsLoadTheBannerAndShowTheInterstitialBeforeTheMenuOrGoStraightOnWhenNoneIsReady() {
        start();
        // Before any frame the banner holds no ad; AdView.loadAd adds one child view.
        assertEquals(0, launcher.bannerView.getChildCount());
        Menu menu = toMenu();
        assertEquals(1, launcher.bannerView.getChildCount());
        // The full-screen ad opens before the menu.
        assertEquals(InterstitialAd.AD_ACTIVITY, shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // show clears loaded and then calls onAdClosed, so loaded again means the launcher asked
        // for a new ad once the last one closed.
        assertTrue(launcher.mInterstitialAd.isLoaded());
        assertEquals(View.INVISIBLE, launcher.bannerView.getVisibility());
        startGame(menu, 0);
        // Starting a game shows the banner, and BACK to the menu hides it again.
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
        device.back();
        assertEquals(View.INVISIBLE, launcher.bannerView.getVisibility());

        start();
        // A fresh ad that was never loaded, so nothing is ready to show and the first started
        // activity below is the sign-in, not the ad activity.
        launcher.mInterstitialAd = new InterstitialAd(launcher);
        assertTrue(toMenu() != null);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
