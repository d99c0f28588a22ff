/*
 * Follows Naver login and the Naver guest upgrade from the example game through
 * NaverLoginActivity. signInOnNaver sets the profile that OAuthLogin returns for each test.
 * openNaverScreen holds the screen's AsyncTask on a paused executor, so a test can change state
 * before the profile request runs. It then drains the task and idles for onPostExecute. Tests
 * check the login state, response map, game callbacks, toasts, dialogs and the 666 result code
 * that failures finish with.
 */
package com.gardetor.pgmp2sdk.snsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageButton;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.Activity.GuestUpgradeActivity;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.model.LoginVO;
import com.nhn.android.naverlogin.OAuthLogin;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 7 and 8: Naver login and the Naver guest upgrade, through the Naver stand-in and the stand-in server. */
public class NaverLoginTest extends SdkTestBase {

	/**
	 * For tests that change nothing before the profile request runs.
	 */
	private static final Runnable NOTHING = () -> { };

	private static void signInOnNaver(String id, String nickname) {
		Map<String, String> profile = new LinkedHashMap<String, String>();
		profile.put("id", id);
		profile.put("nickname", nickname);
		// The email is built from the id, so every profile carries the same three keys.
		profile.put("email", id + "@naver.example");
		OAuthLogin.setProfile(profile);
	}

	/**
	 * Opens the Naver screen a start asked for, runs its profile request (after beforeRequest) on a
	 * held executor, then hands onPostExecute to the main looper with the default executor back.
	 */
	private static Activity openNaverScreen(Intent intent, Runnable beforeRequest) throws Exception {
		assertEquals(NaverLoginActivity.class.getName(), intent.getComponent().getClassName());
		PausedExecutorService executor = new PausedExecutorService();
		// AsyncTasks the screen starts while opening queue on this executor instead of running at
		// once.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Activity screen;
		try {
			screen = open(intent);
			// Runs after the screen has queued its profile request and before that request runs.
			beforeRequest.run();
			executor.runAll();
		} finally {
			// Restored in finally, so a failed open does not leave later AsyncTasks held.
			ShadowPausedAsyncTask.reset();
			executor.shutdownNow();
		}
		// onPostExecute is posted to the main looper, so the result and login only appear after
		// this idle.
		idle();
		return screen;
	}

	private static Activity naverLogin(Activity game, Runnable beforeRequest) throws Exception {
		Pgmp2Sdk.getInstance().naverLogin();
		// The game starts the Naver screen, and the apiName extra names the server API it will
		// call.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals("naver_login.jsp", intent.getStringExtra("apiName"));
		return openNaverScreen(intent, beforeRequest);
	}

	/** Presses the Naver button of the guest upgrade screen and runs the Naver screen it starts. */
	private Activity pressNaverUpgrade(Activity game) throws Exception {
		Activity upgrade = open(new Intent(game, GuestUpgradeActivity.class));
		List<ImageButton> buttons = views(upgrade, ImageButton.class);
		// The last ImageButton on the upgrade screen is the Naver one.
		buttons.get(buttons.size() - 1).performClick();
		Intent intent = shadowOf(upgrade).getNextStartedActivity();
		assertEquals("upgrade_guest_to_naver.jsp", intent.getStringExtra("apiName"));
		return openNaverScreen(intent, NOTHING);
	}

	@Test
	public void naverLoginSignsTheNaverAccountInAsAMemberAndCloses() throws Exception {
		ExampleGameActivity game = startGame(true);
		// Drains init's screens, so naverLogin pops the Naver screen.
		startedScreens(game);
		signInOnNaver("nv-1", "네이버유저");

		Activity screen = naverLogin(game, NOTHING);

		LoginVO login = Pgmp2Sdk.getInstance().getLoginVO();
		// api_result 1 comes with a login whose idsort is 16, the Naver member kind.
		assertEquals(1, Pgmp2Sdk.getInstance().getResponseMap().getInt("api_result"));
		assertEquals(16, login.getIdsort());
		assertEquals("네이버유저", login.getUser_nickname());
		assertEquals(Arrays.asList("login " + login.getUnique_code() + " 네이버유저 " + login.getAccess_token() + " "
			+ login.getAccess_time() + " 0"), game.callbacks);
		assertTrue(screen.isFinishing());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aCancelledRefusedOrUnansweredNaverLoginClosesWith666AndNoLoginClose() throws Exception {
		ExampleGameActivity game = startGame(true);
		startedScreens(game);

		// The base class cleared the Naver profile, so this first attempt is the cancelled case.
		Activity cancelled = naverLogin(game, NOTHING);
		assertEquals(666, shadowOf(cancelled).getResultCode());
		assertTrue(cancelled.isFinishing());

		signInOnNaver("nv-1", "네이버유저");
		// A different key for app "100" makes the server refuse, which shows the app-info toast
		// and logs nobody in.
		server.apps.put("100", "another-key");
		Activity refused = naverLogin(game, NOTHING);
		assertEquals("앱 정보가 올바르지 않습니다.", ShadowToast.getTextOfLatestToast());
		assertEquals(666, shadowOf(refused).getResultCode());
		assertTrue(refused.isFinishing());
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());

		server.stop();
		// Setting server to null makes the next test's setup start a new server instead of
		// resetting a stopped one.
		server = null;
		Activity unanswered = naverLogin(game, NOTHING);
		// With no server answering, the temporary-error toast shows (0).
		assertEquals("일시적인 오류가 발생했습니다. (0)", ShadowToast.getTextOfLatestToast());
		assertEquals(666, shadowOf(unanswered).getResultCode());
		assertTrue(unanswered.isFinishing());
		// Each of the three failures adds exactly one noLoginClose callback.
		assertEquals(Arrays.asList("noLoginClose 1", "noLoginClose 1", "noLoginClose 1"), game.callbacks);
	}

	@Test
	public void aProfileAnswerWithAnotherResultCodeShowsTheLoginFailure() throws Exception {
		ExampleGameActivity game = startGame(true);
		startedScreens(game);
		signInOnNaver("nv-1", "네이버유저");

		// Deleting the token after the screen opens gives a profile answer with another result
		// code. That shows the login-failure dialog with no login and no callback.
		naverLogin(game, () -> OAuthLogin.getInstance().logoutAndDeleteToken(game));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("로그인 실패", shadowOf(dialog).getTitle().toString());
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());
		assertTrue(game.callbacks.isEmpty());
	}

	@Test
	public void theNaverUpgradeMakesTheGuestANaverMemberThatTheNextAutoLoginSignsIn() throws Exception {
		ExampleGameActivity game = signInGuest();
		long guid = Pgmp2Sdk.getInstance().getLoginVO().getGuid();
		signInOnNaver("nv-2", "전환유저");

		Activity screen = pressNaverUpgrade(game);

		assertEquals("게스트 계정이 정회원으로 전환되었습니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		// A new start auto-logs the member in. Its login screen is the last entry of
		// startedScreens and carries the guest's guid.
		ExampleGameActivity next = startGame(true);
		List<Intent> screens = startedScreens(next);
		assertEquals(guid, screens.get(screens.size() - 1).getLongExtra("guid", 0));
		open(screens.get(screens.size() - 1));
		LoginVO member = Pgmp2Sdk.getInstance().getLoginVO();
		assertEquals(guid, member.getGuid());
		// After the upgrade the same guid comes back as a Naver member, idsort 16, with one login
		// callback under the Naver nickname.
		assertEquals(16, member.getIdsort());
		assertEquals(1, next.callbacks.size());
		assertTrue(next.callbacks.get(0).startsWith("login " + member.getUnique_code() + " 전환유저 "));
	}

	@Test
	public void anUpgradeOfAnAccountThatIsNoGuestShowsTheServerMessage() throws Exception {
		ExampleGameActivity game = startGame(true);
		startedScreens(game);
		signInOnNaver("nv-1", "네이버유저");
		naverLogin(game, NOTHING);

		// The Naver login above made this account a member, so the upgrade gets the server's
		// refusal in a dialog with the Naver upgrade title.
		pressNaverUpgrade(game);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("네이버 정회원 전환", shadowOf(dialog).getTitle().toString());
		assertEquals("게스트 계정으로 로그인한 경우에만 정회원으로 전환할 수 있습니다.", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void anUpgradeWithNobodySignedInShowsTheServerRefusal() throws Exception {
		ExampleGameActivity game = startGame(true);
		startedScreens(game);
		signInOnNaver("nv-1", "네이버유저");

		// With nobody logged in, the same refusal appears, and no login or callback follows.
		pressNaverUpgrade(game);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("네이버 정회원 전환", shadowOf(dialog).getTitle().toString());
		assertEquals("게스트 계정으로 로그인한 경우에만 정회원으로 전환할 수 있습니다.", shadowOf(dialog).getMessage().toString());
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());
		assertTrue(game.callbacks.isEmpty());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void withTheCafeSdkTheCafeClientIdAndSecretInitTheNaverLogin() throws Exception {
		JSONObject cafe = new JSONObject();
		cafe.put("android_naver_client_id", "cafe-client-id");
		cafe.put("android_naver_client_secret", "cafe-client-secret");
		// cafe_url_json is added to the server's init config before the game starts. The checks
		// after the login show OAuthLogin set up with the cafe client id and secret.
		server.initGame.put("cafe_url_json", cafe);
		ExampleGameActivity game = startGame(true);
		startedScreens(game);

		naverLogin(game, NOTHING);

		assertEquals("cafe-client-id", OAuthLogin.getInstance().getClientId());
		assertEquals("cafe-client-secret", OAuthLogin.getInstance().getClientSecret());
	}
}
