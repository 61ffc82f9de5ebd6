/* Stand-in for Google Play services (not served here): Google sign-in. The answer of the sign-in screen (RESULT_OK with
 * its data) gives a signed-in account, kept for the application until it ends. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static Context application;
    private static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        if (activity.getApplicationContext() != application) {
            application = activity.getApplicationContext();
            lastSignedInAccount = null;
        }
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null) {
            lastSignedInAccount = new GoogleSignInAccount();
        }
        return new Task<>(data == null ? null : lastSignedInAccount);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return context.getApplicationContext() == application ? lastSignedInAccount : null;
    }
}
