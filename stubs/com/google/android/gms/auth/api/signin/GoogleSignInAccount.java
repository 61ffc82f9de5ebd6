/* Stand-in for Google Play services (not served here): a signed-in player; it also keeps what the games service keeps for that player. */
package com.google.android.gms.auth.api.signin;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {
    public View viewForPopups;
    public final Map<String, Long> leaderboardScores = new HashMap<>();
}
