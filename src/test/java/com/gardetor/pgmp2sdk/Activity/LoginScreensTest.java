/*
 * Checks the first agreement, guest login, auto login and logout screens as init opens them,
 * through helpers from SdkTestBase that start the game, open a started intent and collect views.
 * Each test drives one screen and then checks three effects: the listener callbacks recorded on
 * the game, the in-memory login of Pgmp2Sdk, and which screen the next init opens, which shows
 * what was stored.
 */
package com.gardetor.pgmp2sdk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.model.LoginVO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 3, 4, 5 and 11: first agreement, guest login, auto login and logout, as init joins them. */
public class LoginScreensTest extends SdkTestBase {

	/**
	 * A back key press that is handed straight to onKeyDown.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private static String screenName(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Taps a view at its centre by a touch dispatched to the window there, after checking that the centre lies within it. */
	private static void tapAtCentre(Activity activity, View view) {
		// The touch goes to the decor view, so the screen's own layout decides which view gets it.
		View window = activity.getWindow().getDecorView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre is the window position plus half the size; for example, a view 100 px wide at
		// x 20 is tapped at x 70.
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		// This fails the test if the centre falls outside the window, where the touch would not
		// reach the box.
		assertTrue(at[0] >= 0 && at[1] >= 0 && x < window.getWidth() && y < window.getHeight());
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// An UP at the same point 50 ms after the DOWN completes a click.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the posted work from the click run before the caller checks its effects.
		idle();
	}

	/**
	 * At 640x360 dp and hdpi density (1.5x), the window is 960x540 px, which the height check
	 * confirms.
	 */
	@Config(qualifiers = "w640dp-h360dp-land-hdpi")
	@Test
	public void bothAgreementBoxesTappedOnALandscapeScreenStoreTheAgreementSoTheNextInitSkipsTheScreen() throws Exception {
		List<Intent> screens = startedScreens(startGame(true));
		assertEquals(FirstAgreeActivity.class.getName(), screenName(screens.get(0)));
		Activity agree = open(screens.get(0));
		assertEquals(540, agree.getWindow().getDecorView().getHeight());
		List<CheckBox> boxes = views(agree, CheckBox.class);

		// Ticking one box alone keeps the screen open; the screen finishes only once both boxes
		// are ticked.
		tapAtCentre(agree, boxes.get(1));
		assertTrue(boxes.get(1).isChecked());
		assertFalse(agree.isFinishing());
		tapAtCentre(agree, boxes.get(0));
		assertTrue(agree.isFinishing());
		assertEquals("이용약관과 개인정보 처리방침에 동의하셨습니다.", ShadowToast.getTextOfLatestToast());

		// The agreement is stored, so the next init opens only GuestLoginActivity.
		screens = startedScreens(startGame(true));
		assertEquals(1, screens.size());
		assertEquals(GuestLoginActivity.class.getName(), screenName(screens.get(0)));
	}

	@Test
	public void backWithoutBothBoxesReportsARefusalAndKeepsNoAgreement() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity agree = open(startedScreens(game).get(0));
		// Only the first box is ticked before back is pressed.
		views(agree, CheckBox.class).get(0).setChecked(true);

		agree.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(agree.isFinishing());
		// The refusal finishes with result code 630, calls noAgreeNoLoginClose, and stores
		// nothing, so the next init shows the agreement screen again.
		assertEquals(630, shadowOf(agree).getResultCode());
		assertEquals(Arrays.asList("noAgreeNoLoginClose 1"), game.callbacks);
		assertEquals(FirstAgreeActivity.class.getName(), screenName(startedScreens(startGame(true)).get(0)));
	}

	@Test
	public void gameStartSignsANewGuestInAndTheNextInitGoesToAutoLogin() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity guestLogin = open(loginScreen(game));
		// Clicking the first image button registers a new guest and signs it in.
		views(guestLogin, ImageButton.class).get(0).performClick();

		assertTrue(guestLogin.isFinishing());
		LoginVO guest = Pgmp2Sdk.getInstance().getLoginVO();
		assertEquals(0, guest.getIdsort());
		assertEquals(1, game.callbacks.size());
		// The login callback starts with "PG" and the guid, followed by "Guest" and the same guid
		// as the nickname.
		assertTrue(game.callbacks.get(0).startsWith("login PG" + guest.getGuid() + " Guest" + guest.getGuid() + " "));

		// The stored login makes the next init open AutoLoginActivity with guid and loginkey as
		// extras.
		Intent autoLogin = loginScreen(startGame(true));
		assertEquals(AutoLoginActivity.class.getName(), screenName(autoLogin));
		assertEquals(guest.getGuid(), autoLogin.getLongExtra("guid", 0));
		assertEquals(guest.getLoginkey(), autoLogin.getStringExtra("loginkey"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void guestLoginBackBeforeALoginReportsNoLoginAndARefusedRegistrationStays() throws Exception {
		ExampleGameActivity game = startGame(true);
		Activity guestLogin = open(loginScreen(game));

		// Giving appno 100 another key on the server makes the guest registration fail with the
		// server's message.
		server.apps.put("100", "another-key");
		views(guestLogin, ImageButton.class).get(0).performClick();
		assertEquals("앱 정보가 올바르지 않습니다.", ShadowToast.getTextOfLatestToast());
		// A failed registration keeps the screen open and leaves no login.
		assertFalse(guestLogin.isFinishing());
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());

		guestLogin.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		// Back with no login finishes with result code 666 and calls noLoginClose.
		assertEquals(666, shadowOf(guestLogin).getResultCode());
		assertEquals(Arrays.asList("noLoginClose 1"), game.callbacks);
	}

	@Test
	public void autoLoginSignsTheStoredLoginInAgain() throws Exception {
		signInGuest();
		LoginVO guest = Pgmp2Sdk.getInstance().getLoginVO();
		ExampleGameActivity game = startGame(true);
		// A new init clears the in-memory login, even though the stored login remains.
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());

		Activity autoLogin = open(loginScreen(game));
		// Auto login finishes as soon as it opens and restores the same guid.
		assertTrue(autoLogin.isFinishing());
		assertEquals(guest.getGuid(), Pgmp2Sdk.getInstance().getLoginVO().getGuid());
		assertTrue(game.callbacks.get(0).startsWith("login PG" + guest.getGuid() + " "));
	}

	@Test
	public void aRefusedAutoLoginClearsTheStoredLoginAndShowsTheServerMessage() throws Exception {
		signInGuest();
		ExampleGameActivity game = startGame(true);
		Intent autoLogin = loginScreen(game);
		// A wrong loginkey makes the server refuse the auto login.
		autoLogin.putExtra("loginkey", "a-wrong-loginkey");

		assertTrue(open(autoLogin).isFinishing());
		assertEquals("로그인 정보가 올바르지 않습니다. 다시 로그인해 주세요.", ShadowToast.getTextOfLatestToast());
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());
		assertEquals(Collections.emptyList(), game.callbacks);
		// The refusal clears the stored login, so the next init falls back to GuestLoginActivity.
		assertEquals(GuestLoginActivity.class.getName(), screenName(loginScreen(startGame(true))));
	}

	@Test
	public void logoutEndsTheLoginOnTheServerForgetsItAndCallsTheListener() throws Exception {
		ExampleGameActivity game = signInGuest();
		LoginVO guest = Pgmp2Sdk.getInstance().getLoginVO();

		Pgmp2Sdk.getInstance().logout();
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());
		assertEquals("logout PG" + guest.getGuid(), game.callbacks.get(game.callbacks.size() - 1));
		// Logout calls the listener with the old guid and opens no screen.
		assertEquals(Collections.emptyList(), startedScreens(game));

		ExampleGameActivity next = startGame(true);
		assertEquals(GuestLoginActivity.class.getName(), screenName(loginScreen(next)));
		// Replaying the old guid and loginkey after logout does not sign in, so the server ended
		// that login.
		Intent oldLogin = new Intent(next, AutoLoginActivity.class).putExtra("guid", guest.getGuid()).putExtra("loginkey", guest.getLoginkey());
		open(oldLogin);
		assertNull(Pgmp2Sdk.getInstance().getLoginVO());
	}
}
