/*
 * Hosts the libGDX game on Android and supplies the platform services the game core asks for
 * through IActivityHandler: ads, Google sign-in, the Play Games leaderboard, sharing and store
 * rating. onCreate builds the sign-in client, starts mobile ads, creates the interstitial and
 * banner in setAds, stacks the game view and banner in a FrameLayout, and then tries to sign in.
 * Handler methods that touch ad views move their work onto the UI thread with runOnUiThread.
 * Control returns to the game through Main.SetScreenAfterAd. Sign-in results come back through
 * onActivityResult and are told apart by request code.
 */
package com.velvezo.memololsurprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class AndroidLauncher extends AndroidApplication {
    /**
     * Created in setAds and reloaded after each close, so a new ad is requested while the game
     * goes on.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Marks a sign-in started at launch; its result only attaches the popup view.
     */
    private static final int RC_SIGN_IN_LAUNCH = 1001;
    /**
     * Marks a sign-in started because the leaderboard was asked for while signed out; a successful
     * result reopens the leaderboard.
     */
    private static final int RC_LEADERBOARD = 1003;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Passed when the leaderboard screen starts; onActivityResult has no branch for it, so its
     * result only reaches super.
     */
    private static final int RC_SHOW_LEADERBOARD = 9002;
    /**
     * Assigned in onCreate; the interstitial close listener and showInterstitial call it to
     * advance the game.
     */
    Main main;
    AdView bannerView;
    /**
     * Points at this activity so the anonymous classes can call its private methods and use it as
     * the dialog context.
     */
    AndroidLauncher androidLauncher;
    /**
     * Last score passed to showLeaderboard, kept so the leaderboard can be reopened with it once a
     * sign-in started for it succeeds.
     */
    public int globalScore;
    View gameView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // The client must exist before doGoogleSignIn runs at the end of onCreate.
        configureGoogleSignIn();

        MobileAds.initialize(this,getString(R.string.admob_app_id));

        androidLauncher = this;

        // Handed to Main, which calls these methods from the game side.
        IActivityHandler iActivityHandler = new IActivityHandler() {
            @Override
            public void onRateClick() {
                goToPlayStore();
            }

            @Override
            public void onLoadGame() {
                // The banner is only configured in setAds; its first ad request is made here, on
                // the UI thread because it touches a view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice(getString(R.string.test_device_1))
                                .build();
                        bannerView.loadAd(adRequest);
                    }
                });
            }

            @Override
            public void showAchievements() {
            }

            @Override
            public void unlockAchivements(int achivements) {
            }

            @Override
            public void showLeaderboard(int globalScore) {
                androidLauncher.showLeaderboard(globalScore);
            }

            @Override
            public void shareApp() {
                androidLauncher.shareApp();
            }

            @Override
            public void showBanner() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void hideBanner() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerView.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void showInterstitial() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no interstitial ready, because it is not loaded yet or failed to
                        // load, the game advances at once; otherwise it advances in onAdClosed.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }else {
                            main.SetScreenAfterAd();
                        }
                    }
                });

            }
        };
        // Must run before the layout code, because bannerView is created here and is added to the
        // FrameLayout below.
        setAds();

        FrameLayout game = new FrameLayout(this);

        // Assigned before any ad callback can reach main.SetScreenAfterAd.
        main = new Main(iActivityHandler);
        gameView = initializeForView(main,config);
        game.addView(gameView);
        // Added after the game view, so the banner is drawn on top of it.
        game.addView(bannerView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        bannerView.setLayoutParams(params);
        // Gravity is set on the same params object already given to the banner, so the banner sits
        // at the bottom of the frame.
        params.gravity = Gravity.BOTTOM;

        setContentView(game);

        // Online, this opens the sign-in screen; offline, it shows the network alert instead.
        doGoogleSignIn(RC_SIGN_IN_LAUNCH);

    }
    /**
     * Asks for the lite games scope, the email, the account id and an ID token for the server
     * client id held in resources.
     */
    private void configureGoogleSignIn() {

        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Games.SCOPE_GAMES_LITE)
                        .requestEmail()
                        .requestIdToken(getString(R.string.server_client_id))
                        .requestId()
                        .build());
    }
    /**
     * Sends a plain-text message with a subject and the store link through a chooser, so the user
     * picks the app that shares it.
     */
    private void shareApp() {
        String appLink = "https://play.google.com/store/apps/details?id=com.velvezo.memololsurprise";
        String subject = "Download LOL GAME!";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, appLink);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * The request code sets what onActivityResult does with the sign-in result.
     */
    private void doGoogleSignIn(int requestCode) {
        if (isOnline()) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, requestCode);
        } else {
            showAlertDialog();
        }

    }
    private void setAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_intersticial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_1))
                .build();
        mInterstitialAd.loadAd(adRequest);
        // On close, the next interstitial is requested first, then Main is told to move on to its
        // nextScreen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(getString(R.string.test_device_1))
                        .build();
                mInterstitialAd.loadAd(adRequest);
                main.SetScreenAfterAd();
                super.onAdClosed();
            }
        });
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(getString(R.string.admob_banner_id));

    }
    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        bannerView.resume();
    }

    @Override
    protected void onPause() {
        bannerView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        bannerView.destroy();
        super.onDestroy();
    }

    /**
     * Both sign-in branches read the account from the result intent and attach Play Games popups
     * to bannerView. Only the leaderboard branch then reopens the leaderboard with the saved
     * globalScore. A result other than RESULT_OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_LEADERBOARD) {
            if (resultCode == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleSignInAccount account = task.getResult();
                if (account != null) {
                    Games.getGamesClient(this, account).setViewForPopups(bannerView);
                    androidLauncher.showLeaderboard(globalScore);
                }
            }
        } else if (requestCode == RC_SIGN_IN_LAUNCH) {
            if (resultCode == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleSignInAccount account = task.getResult();

                if (account != null) {
                    Games.getGamesClient(this, account).setViewForPopups(bannerView);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When signed in, the score is submitted, then the leaderboard intent is fetched and started
     * once it arrives. When signed out, sign-in starts with RC_LEADERBOARD instead. Example: a
     * score of 120 while signed out stores 120 and opens sign-in; on RESULT_OK, onActivityResult
     * calls this again with 120, and this time the account exists.
     */
    private void showLeaderboard(int globalScore) {
        // Stored before the sign-in check, so the retry after sign-in has the score.
        this.globalScore = globalScore;
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            Gdx.app.log("ERROR","LEADERBOARD");
            Games.getLeaderboardsClient(AndroidLauncher.this, GoogleSignIn.getLastSignedInAccount(AndroidLauncher.this))
                    .submitScoreImmediate(getString(R.string.leaderboard_id),globalScore);
            Games.getLeaderboardsClient(AndroidLauncher.this, GoogleSignIn.getLastSignedInAccount(AndroidLauncher.this))
                    .getLeaderboardIntent(getString(R.string.leaderboard_id))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, RC_SHOW_LEADERBOARD);
                        }
                    });

        } else {
            doGoogleSignIn(RC_LEADERBOARD);
        }
    }

    /**
     * Returns true when the active network is connected or connecting; with no active network it
     * returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Built on the UI thread so the dialog can be shown from any caller; the single OK button only
     * dismisses it.
     */
    public void showAlertDialog() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog alertDialog = new AlertDialog.Builder(androidLauncher).create();
                alertDialog.setTitle("Failed to Sign In");
                alertDialog.setMessage("Please check your network connection and try again.");

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                alertDialog.show();
            }
        });

    }
    /**
     * Tries the market scheme so the store app opens; if no activity handles it, the store web
     * page for the same package opens instead.
     */
    public void goToPlayStore() {

        String packageName = getApplicationContext().getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the store as a separate document and task and keeps it off the back history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
