/*
 * Covers Google login through Pgmp2Sdk, the Google guest upgrade and the logout of a Google
 * member. The tests set the Google client's static sign-in state directly. Each flow is followed
 * screen by screen: the SDK starts a screen, and openStarted opens it and idles so its client can
 * connect. The test then delivers an activity result, or reads the login state, the game's
 * callback list, toasts and dialogs.
 */
package com.gardetor.pgmp2sdk.snsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.Activity.GuestUpgradeActivity;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.model.LoginVO;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.model.people.Person;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 9-11: Google login, Google guest upgrade and a Google member's logout. */
public class GoogleSignInTest extends SdkTestBase {

	private final Pgmp2Sdk sdk = Pgmp2Sdk.getInstance();

	private static void signInGoogle() {
		GoogleApiClient.signIn(new Person("g-7", "Kim"), "kim@gmail.com");
	}

	/** Opens the screen an activity started last and lets its Google client connect. */
	private static Activity openStarted(Activity starter) throws Exception {
		// Pops the next started intent, so callers drain earlier starts first to get the right
		// screen.
		Activity screen = open(shadowOf(starter).getNextStartedActivity());
		idle();
		return screen;
	}

	/** Calls googleLogin while no Google account is signed in on the device. */
	private Activity googleLoginUntilResolution(ExampleGameActivity game) throws Exception {
		// Drains the screens that init started, so openStarted picks up the screen googleLogin
		// starts.
		startedScreens(game);
		sdk.googleLogin();
		return openStarted(game);
	}

	@Test
	public void googleLoginAsksForAnAccountThenLogsTheMemberIn() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity screen = googleLoginUntilResolution(game);

		// With no device account, the screen asks for one with request code 9001 and
		// ACTION_SIGN_IN and stays open.
		IntentForResult resolution = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(9001, resolution.requestCode);
		assertEquals(GoogleApiClient.ACTION_SIGN_IN, resolution.intent.getAction());
		assertFalse(screen.isFinishing());

		// The account must be on the device before the result arrives, since the screen reads it
		// after the resolution.
		signInGoogle();
		shadowOf(screen).receiveResult(resolution.intent, Activity.RESULT_OK, null);
		idle();

		LoginVO member = sdk.getLoginVO();
		// A Google member gets idsort 8. The single callback is "login", then the unique code,
		// nickname, token, access time and 0.
		assertEquals(8, member.getIdsort());
		assertEquals("Kim", member.getUser_nickname());
		assertEquals(Arrays.asList("login " + member.getUnique_code() + " Kim " + member.getAccess_token() + " " + member.getAccess_time() + " 0"), game.callbacks);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancellingTheAccountChoiceGives666AndNoLoginClose() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity screen = googleLoginUntilResolution(game);

		// Cancelling the account choice makes the screen finish with 666. It sends one
		// "noLoginClose 1" callback and leaves nobody logged in.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

		assertEquals(666, shadowOf(screen).getResultCode());
		assertEquals(Arrays.asList("noLoginClose 1"), game.callbacks);
		assertNull(sdk.getLoginVO());
		assertTrue(screen.isFinishing());
	}

	/** Presses the Google button of the guest upgrade screen, with a Google account signed in. */
	private Activity upgradeWithGoogle() throws Exception {
		signInGoogle();
		// The upgrade screen is built directly with an empty intent. Its second ImageButton is the
		// Google one.
		Activity upgrade = Robolectric.buildActivity(GuestUpgradeActivity.class, new Intent()).setup().get();
		views(upgrade, ImageButton.class).get(1).performClick();
		return openStarted(upgrade);
	}

	@Test
	public void aGuestUpgradedWithGoogleBecomesTheGoogleMember() throws Exception {
		ExampleGameActivity game = signInGuest();
		long guid = sdk.getLoginVO().getGuid();

		Activity screen = upgradeWithGoogle();

		// The guest keeps its guid and becomes a Google member. The login callback is the second
		// entry, after the guest's own, with unique code "PG" plus the guid.
		assertEquals(guid, sdk.getLoginVO().getGuid());
		assertEquals(8, sdk.getLoginVO().getIdsort());
		assertEquals("Kim", sdk.getLoginVO().getUser_nickname());
		assertEquals("게스트 계정이 정회원으로 전환되었습니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(game.callbacks.get(1).startsWith("login PG" + guid + " Kim "));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRefusedUpgradeShowsTheServerMessageAndSignsGoogleOut() throws Exception {
		signInGuest();
		upgradeWithGoogle();
		upgradeWithGoogle(); // the account is no longer a guest

		// The second upgrade is refused with the server's message, and both Google and Play Games
		// are signed out. The login remains the Google member from the first upgrade.
		assertEquals("게스트 계정으로 로그인한 경우에만 정회원으로 전환할 수 있습니다.",
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(GoogleApiClient.signedInPerson);
		assertTrue(Games.signedOut);
		assertEquals(8, sdk.getLoginVO().getIdsort());
	}

	/** Logs the game in with the device's Google account, then logs out and opens the Google screen. */
	private Activity logoutAfterGoogleLogin(ExampleGameActivity game, boolean keepDeviceAccount) throws Exception {
		// Drains init's screens, so the next started screen is the Google login screen.
		startedScreens(game);
		signInGoogle();
		sdk.googleLogin();
		openStarted(game);
		assertEquals(8, sdk.getLoginVO().getIdsort());
		// Removing the device account before logout covers the case where the logout screen finds
		// no account.
		if (!keepDeviceAccount) {
			GoogleApiClient.signIn(null, null);
		}
		sdk.logout();
		// peek checks the logout screen's apiName without taking it from the queue, so openStarted
		// can still open it.
		Intent logout = shadowOf(game).peekNextStartedActivity();
		assertEquals("logout.jsp", logout.getStringExtra("apiName"));
		return openStarted(game);
	}

	@Test
	public void loggingAGoogleMemberOutSignsTheDeviceAccountOutOfGoogleAndPlayGames() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity screen = logoutAfterGoogleLogin(game, true);

		assertNull(sdk.getLoginVO());
		assertTrue(game.callbacks.get(1).startsWith("logout PG"));
		assertNull(GoogleApiClient.signedInPerson);
		assertTrue(Games.signedOut);
		assertTrue(screen.isFinishing());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void withPlayGamesOffLogoutOnlyClearsTheGoogleAccount() throws Exception {
		ExampleGameActivity game = startGame(true);
		// With use_play_games set to 0, logout clears the Google account, but Games stays signed
		// in.
		sdk.getInitGameVO().getGoogle_api_json().put("use_play_games", 0);
		logoutAfterGoogleLogin(game, true);

		assertNull(GoogleApiClient.signedInPerson);
		assertFalse(Games.signedOut);
	}

	@Test
	public void logoutWithNoGoogleAccountOnTheDeviceClosesWithoutAskingForOne() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity screen = logoutAfterGoogleLogin(game, false);

		// With no device account, the logout screen starts nothing and just finishes.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());
	}
}
