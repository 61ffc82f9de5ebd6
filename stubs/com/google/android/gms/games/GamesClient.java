/* Stand-in for Google Play services (not served here): the games client; it keeps the view that popups show in. */
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class GamesClient {
    private final GoogleSignInAccount account;

    GamesClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> setViewForPopups(View gamesContentView) {
        account.viewForPopups = gamesContentView;
        return new Task<>(null);
    }
}
