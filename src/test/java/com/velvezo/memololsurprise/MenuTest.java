/*
 * Drives the menu's check boxes and buttons and checks what each one sets in Config, SoundManager
 * and Settings, or which Android activity it starts. Leaderboard, rate and share are read from the
 * launcher's started activities, with sign-in results fed back through receiveResult. The sound
 * and music switches are checked again after a second launch to see that they were saved.
 */
package com.velvezo.memololsurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.LeaderboardsClient;
import com.velvezo.memololsurprise.screens.Menu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MenuTest extends Launching {
    private static final String STORE = "play.google.com/store/apps/details?id=com.velvezo.memololsurprise";

    @Test
    public void modeCheckBoxesSetTheGameModeOneCheckedAtATime() {
        Menu menu = launch();
        CheckBox[] boxes = {menu.cbxSimpleGame, menu.cbxTimeChallenge, menu.cbxLimitedTries};
        String[] modes = {"SIMPLE GAME", "TIME CHALLENGE", "LIMITED TRIES"};
        // Starts away from simple game and ends back on it, so every box is tapped once.
        for (int mode : new int[]{1, 2, 0}) {
            tap(boxes[mode], 0.1f);
            assertEquals(modes[mode], Config.gameMode);
            assertTrue(boxes[mode].isChecked());
            // The button group keeps only one box checked.
            assertEquals(1, menu.buttonGroup.getAllChecked().size);
        }
    }

    @Test
    public void settingsPanelSlidesInAndOutAndSwitchesSoundAndMusicKeptForTheNextLaunch() {
        Menu menu = launch();
        // 0.5 s lets the panel slide in until its right edge meets the 720-wide viewport.
        tap(menu.btnSettings, 0.5f);
        assertTrue(menu.panelSettings.isVisible());
        assertEquals(720 - menu.panelSettings.getWidth(), menu.panelSettings.getX(), 0.5f);
        assertTrue(Assets.music.isPlaying());
        // Children 1 and 2 of the panel are the sound and music check boxes.
        tap(menu.panelSettings.getChildren().get(1), 0.1f);
        tap(menu.panelSettings.getChildren().get(2), 0.1f);
        assertFalse(SoundManager.soundOn);
        assertFalse(Assets.music.isPlaying());
        tap(menu.btnSettings, 0.5f);
        assertFalse(menu.panelSettings.isVisible());

        // The switches are turned on only in memory; the relaunch shows them off again, so launch
        // reads the saved switches.
        SoundManager.soundOn = SoundManager.musicOn = true;
        menu = launch();
        assertFalse(SoundManager.soundOn || SoundManager.musicOn);
        Actor sound = menu.panelSettings.getChildren().get(1);
        Actor music = menu.panelSettings.getChildren().get(2);
        assertFalse(((CheckBox) sound).isChecked() || ((CheckBox) music).isChecked());
        tap(menu.btnSettings, 0.5f);
        tap(sound, 0.1f);
        tap(music, 0.1f);
        assertTrue(SoundManager.soundOn && SoundManager.musicOn);
        // Music plays again once it is switched back on.
        assertTrue(Assets.music.isPlaying());
    }

    @Test
    public void leaderboardSubmitsTheGlobalScoreAfterSigningInOrAtOnceWhenSignedIn() {
        Menu menu = launch();
        // Best scores of 40 and 25 in two modes give a global score of 65.
        Settings.playerData.setScoreSimpleGame(0, 40);
        Settings.playerData.setScoreLimitedTries(7, 25);
        Settings.saveBestScores();
        String leaderboard = launcher.getString(R.string.leaderboard_id);
        ShadowActivity shadow = shadowOf(launcher);
        shadow.clearNextStartedActivities();

        tap(menu.btnLead, 0.1f);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        // Not signed in yet, so the leaderboard button first asks to sign in, with request code
        // 1003.
        assertEquals(1003, signIn.requestCode);
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in opens no leaderboard.
        assertNull(shadow.getNextStartedActivityForResult());
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(launcher);
        assertSame(launcher.bannerView, account.viewForPopups);
        // After a good sign-in, the global score goes to the leaderboard named by
        // R.string.leaderboard_id, which is then shown with request code 9002.
        assertEquals(Long.valueOf(65), account.leaderboardScores.get(leaderboard));
        ShadowActivity.IntentForResult shown = shadow.getNextStartedActivityForResult();
        assertEquals(9002, shown.requestCode);
        assertEquals(leaderboard, shown.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));

        // 10 more in a third mode makes 65 + 10 = 75, submitted at once since the account is
        // already signed in.
        Settings.playerData.setScoreTimeChallenge(3, 10);
        Settings.saveBestScores();
        tap(menu.btnLead, 0.1f);
        assertEquals(Long.valueOf(75), account.leaderboardScores.get(leaderboard));
        assertEquals(9002, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreWebPage() {
        Menu menu = launch();
        shadowOf(launcher).clearNextStartedActivities();
        // While Robolectric doesn't check whether any app takes an intent, the market link starts
        // as it is.
        tap(menu.btnRate, 0.1f);
        assertEquals(Uri.parse("market://details?id=com.velvezo.memololsurprise"),
                shadowOf(launcher).getNextStartedActivity().getData());

        // Now an intent that no activity resolves can't start; only a browser is given, for the
        // http page, so the market link fails and the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(menu.btnRate, 0.1f);
        assertEquals(web.getData(), shadowOf(launcher).getNextStartedActivity().getData());
    }

    @Test
    public void shareOffersAChooserForATextWithTheSubjectAndTheStoreLink() {
        Menu menu = launch();
        shadowOf(launcher).clearNextStartedActivities();
        tap(menu.btnShare, 0.1f);
        // Share goes through a chooser, with the send intent inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Download LOL GAME!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
