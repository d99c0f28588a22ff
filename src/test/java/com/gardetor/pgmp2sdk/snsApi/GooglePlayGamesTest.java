/*
 * Exercises GoogleServiceObj's Play Games calls from the example game after a guest sign-in.
 * startPlaying signs a guest in, puts a Google account on the device and builds the object. Each
 * test then unlocks, increments, opens a view or submits a score, and idles the looper. It
 * compares what the Games classes recorded with the server's logs, which logs() flattens into
 * strings. The base class clears those records and resets the server before each test.
 */
package com.gardetor.pgmp2sdk.snsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.SharedPreferencesUtils;
import com.gardetor.pgmp2sdk.snsApi.lib.GoogleServiceObj;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.model.people.Person;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 12-14: Play Games achievements, their view and the leaderboards, from a game activity. */
public class GooglePlayGamesTest extends SdkTestBase {

	/**
	 * Both fields are set by startPlaying, which every test calls first.
	 */
	private ExampleGameActivity game;
	private GoogleServiceObj google;

	/** A guest signed in, the Google account "g-7" on the device, and the game's GoogleServiceObj. */
	private void startPlaying() throws Exception {
		game = signInGuest();
		// Drains the screens that sign-in started, so later checks only see what the Google calls
		// start.
		startedScreens(game);
		GoogleApiClient.signIn(new Person("g-7", "Kim"), "kim@gmail.com");
		// Built after the device account is signed in, from the SDK singleton and the game.
		google = new GoogleServiceObj(Pgmp2Sdk.getInstance(), game, game);
	}

	private void unlock(String... ids) {
		google.googleAchievementsUnlockByArray(game, game, ids);
		// idle lets the queued unlock and its server log finish before a test reads them.
		idle();
	}

	/** Each server log, as "method id value person". */
	private static List<String> logs() {
		List<String> logs = new ArrayList<String>();
		for (JSONObject log : server.logs) {
			// An achievement log has achievements_id and num_steps, and a score log has
			// leaderboards_id and score. An unlock reads "unlock a-1 0", followed by the person id
			// and the Google email.
			Object id = log.containsKey("achievements_id") ? log.get("achievements_id") : log.get("leaderboards_id");
			Object value = log.containsKey("num_steps") ? log.get("num_steps") : log.get("score");
			logs.add(log.get("method") + " " + id + " " + value + " " + log.get("person_id") + " " + log.get("google_email"));
		}
		return logs;
	}

	@SuppressWarnings("unchecked")
	private static void setGoogleApi(String key, Object value) {
		// Writes into the live init config held by the SDK, so the next call sees the change.
		Pgmp2Sdk.getInstance().getInitGameVO().getGoogle_api_json().put(key, value);
	}

	@Test
	public void unlocksAreSentAndLoggedUpToTheCapPerIdAndPerson() throws Exception {
		startPlaying();
		unlock("a-1", "a-2");
		unlock("a-1");
		unlock("a-1");

		assertEquals(Arrays.asList("a-1", "a-2", "a-1"), Games.Achievements.unlocked);
		assertEquals(Arrays.asList("unlock a-1 0 g-7 kim@gmail.com", "unlock a-2 0 g-7 kim@gmail.com",
			"unlock a-1 0 g-7 kim@gmail.com"), logs());
		// The per-person store key ends in the person id. The value is encrypted with
		// AppDataUtils, so the raw text does not contain "a-1", and decrypting it gives the count
		// 3.
		String stored = SharedPreferencesUtils.getInstance().read("gpg_achievements_unlock_100_g-7", game);
		assertFalse(stored.contains("a-1"));
		assertEquals(3L, AppDataUtils.decryptJson(stored).get("a-1"));

		// Another person has its own count, so a fifth unlock of a-1 reaches Games.
		GoogleApiClient.signIn(new Person("g-8", "Lee"), "lee@gmail.com");
		unlock("a-1");
		assertEquals(Arrays.asList("a-1", "a-2", "a-1", "a-1"), Games.Achievements.unlocked);
	}

	@Test
	public void incrementsAddTheGivenStepsAndLogThem() throws Exception {
		startPlaying();
		// A step of 0 is skipped: i-2 is neither incremented nor logged. The steps for i-1 add up,
		// 3 + 4 = 7.
		google.googleAchievementsIncrementByArray(game, game, new String[] {"i-1", "i-2", "i-3"}, new int[] {3, 0, 5});
		idle();
		google.googleAchievementsIncrementByArray(game, game, new String[] {"i-1"}, new int[] {4});
		idle();

		assertEquals(Integer.valueOf(7), Games.Achievements.steps.get("i-1"));
		assertFalse(Games.Achievements.steps.containsKey("i-2"));
		assertEquals(Arrays.asList("increment i-1 3 g-7 kim@gmail.com", "increment i-3 5 g-7 kim@gmail.com",
			"increment i-1 4 g-7 kim@gmail.com"), logs());
	}

	@Test
	public void withAchievementsOffOrAnotherGamesAppIdNothingIsUnlocked() throws Exception {
		startPlaying();
		// With achievements off, and then with a different games_app_id, each call only shows a
		// toast. Nothing is unlocked or logged.
		setGoogleApi("use_achievements", 0);
		unlock("a-1");
		assertEquals("Google Play Games 업적을 사용하지 않습니다.", ShadowToast.getTextOfLatestToast());

		setGoogleApi("use_achievements", 1);
		setGoogleApi("games_app_id", "999999999999");
		unlock("a-1");
		assertEquals("Google Play Games APP_ID 값이 다릅니다.", ShadowToast.getTextOfLatestToast());

		assertTrue(Games.Achievements.unlocked.isEmpty());
		assertTrue(server.logs.isEmpty());
	}

	@Test
	public void withNoAccountTheGameGetsTheSignInAndItsForwardedResultRunsTheUnlock() throws Exception {
		startPlaying();
		// With no device account, the unlock starts the sign-in for a result with RC_SIGN_IN and
		// does not unlock yet.
		GoogleApiClient.signIn(null, null);
		unlock("a-1");
		IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(google.RC_SIGN_IN, signIn.requestCode);
		assertTrue(Games.Achievements.unlocked.isEmpty());

		GoogleApiClient.signIn(new Person("g-7", "Kim"), "kim@gmail.com");
		// Passing the OK result back through onActivityResultFunction returns true and runs the
		// unlock that was held back.
		assertTrue(google.onActivityResultFunction(signIn.requestCode, Activity.RESULT_OK, null, game, game));
		idle();
		assertEquals(Arrays.asList("a-1"), Games.Achievements.unlocked);
	}

	@Test
	public void achievementsAndLeaderboardViewsOpenForResult() throws Exception {
		startPlaying();
		google.openGoogleAchievements(game, game);
		idle();
		IntentForResult achievements = shadowOf(game).getNextStartedActivityForResult();
		// Both views are opened for a result with RC_UNUSED, and the leaderboard intent carries
		// its id as the leaderboardId extra.
		assertEquals(Achievements.ACTION_VIEW_ACHIEVEMENTS, achievements.intent.getAction());
		assertEquals(google.RC_UNUSED, achievements.requestCode);

		google.openGoogleLeaderBoards(game, game, "lb-1");
		idle();
		IntentForResult leaderboard = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Leaderboards.ACTION_VIEW_LEADERBOARD, leaderboard.intent.getAction());
		assertEquals("lb-1", leaderboard.intent.getStringExtra("leaderboardId"));
		assertEquals(google.RC_UNUSED, leaderboard.requestCode);

		// Signed out inside a view: the forwarded result clears the device's account.
		google.onActivityResultFunction(google.RC_UNUSED, 10001, null, game, game);
		assertNull(GoogleApiClient.signedInPerson);
	}

	@Test
	public void aSubmittedScoreGoesToTheLeaderboardAndIsLogged() throws Exception {
		startPlaying();
		// The score is recorded under its leaderboard id and logged as submitscore, with the
		// person id and email.
		google.googleLeaderBoardsSubmitScore(game, game, "lb-1", 1200L);
		idle();

		assertEquals(Long.valueOf(1200L), Games.Leaderboards.scores.get("lb-1"));
		assertEquals(Arrays.asList("submitscore lb-1 1200 g-7 kim@gmail.com"), logs());
	}
}
