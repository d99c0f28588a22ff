// Stand-in for Play Games: the API tokens, the achievements and leaderboards stand-ins, and a
// recorded sign-out.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();

	/** Set when the player signs out of Play Games. */
	public static boolean signedOut = false;

	public static void signOut(GoogleApiClient client) {
		signedOut = true;
	}
}
