package com.gardetor.pgmp2sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.MAppPermission.AppPermissionUtils;
import com.gardetor.server.ApiServer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.nhn.android.naverlogin.OAuthLogin;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test under Robolectric against the stand-in API server (started once, reset before
 * each test) with the Naver and Google stand-ins signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	protected static ApiServer server;

	@Before
	public void resetStandIns() throws Exception {
		if (server == null) {
			server = ApiServer.start();
		} else {
			server.reset();
		}
		OAuthLogin.setProfile(null);
		GoogleApiClient.signIn(null, null);
		Games.signedOut = false;
		Games.Achievements.unlocked.clear();
		Games.Achievements.steps.clear();
		Games.Leaderboards.scores.clear();
	}

	/** Starts the example game, whose onCreate calls init, with the SDK's permissions granted or not. */
	protected ExampleGameActivity startGame(boolean grantPermissions) {
		if (grantPermissions) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				AppPermissionUtils.getInstance().getMAppPermissions(AppConst.ON_REQUEST_PERMISSION_RESULT_PGMP_INIT));
		}
		return Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
	}

	/** The screens an activity started, the last one started (the top one) first. */
	protected static List<Intent> startedScreens(Activity activity) {
		List<Intent> screens = new ArrayList<Intent>();
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			screens.add(intent);
		}
		return screens;
	}

	/** Opens the screen an intent names, as Android would. */
	protected static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the game with permissions granted and signs a new guest in on the guest login screen. */
	protected ExampleGameActivity signInGuest() throws Exception {
		ExampleGameActivity game = startGame(true);
		views(open(loginScreen(game)), ImageButton.class).get(0).performClick();
		return game;
	}

	/** The login screen init opened: the bottom one of the screens it started. */
	protected static Intent loginScreen(Activity game) {
		List<Intent> screens = startedScreens(game);
		return screens.get(screens.size() - 1);
	}

	/** The views of a class on an activity's screen, in layout order. */
	protected static <T extends View> List<T> views(Activity activity, Class<T> viewClass) {
		List<T> found = new ArrayList<T>();
		addViews(activity.getWindow().getDecorView(), viewClass, found);
		return found;
	}

	private static <T extends View> void addViews(View view, Class<T> viewClass, List<T> found) {
		if (viewClass.isInstance(view)) {
			found.add(viewClass.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				addViews(((ViewGroup) view).getChildAt(i), viewClass, found);
			}
		}
	}
}
