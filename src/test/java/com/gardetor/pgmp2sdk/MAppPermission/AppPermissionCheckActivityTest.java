/*
 * Drives the permission screen that the example game's start opens when the SDK's permissions are
 * not granted. Each test opens the screen with openPermissionScreen, which accepts the intro
 * dialog so the screen sends its request. The test then calls onRequestPermissionsResult directly,
 * after setting the rationale flag for every permission. It checks which dialog, repeated request,
 * Settings launch or finish follows.
 */
package com.gardetor.pgmp2sdk.MAppPermission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.gardetor.pgmp2sdk.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2: the permission screen that init opens on top when permissions are missing. */
public class AppPermissionCheckActivityTest extends SdkTestBase {

	/**
	 * The group for request code 7101, read once. The result arrays below carry one entry per
	 * permission of this group, and the utils tests show it has three.
	 */
	private static final String[] PERMISSIONS = AppPermissionUtils.getInstance().getMAppPermissions(7101);

	private Activity openPermissionScreen() throws Exception {
		// startGame(false) grants nothing. startedScreens lists the last-started screen first, so
		// get(0) is the screen on top, the permission screen.
		Activity screen = open(startedScreens(startGame(false)).get(0));
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("본게임은 아래의 권한이 필요합니다.", shadowOf(intro).getTitle());
		// Pressing the intro's positive button is what makes the screen send its request. idle
		// drains the main looper so the request exists before a test reads it.
		intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return screen;
	}

	/**
	 * Robolectric's package manager answers shouldShowRequestPermissionRationale with this flag
	 * for each permission. The flag decides which dialog follows a denial.
	 */
	private static void setRationale(Activity screen, boolean show) {
		for (String permission : PERMISSIONS) {
			shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
		}
	}

	@Test
	public void denialOffersARetryWhileAskingWorksAndTheSettingsOnceItNoLongerDoes() throws Exception {
		Activity screen = openPermissionScreen();
		ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
		assertEquals(7101, first.requestCode);
		assertArrayEquals(PERMISSIONS, first.requestedPermissions);

		setRationale(screen, true);
		// In a result, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. With the rationale
		// flag on, one denial is enough to bring up the retry message.
		screen.onRequestPermissionsResult(7101, PERMISSIONS, new int[] {0, -1, 0});
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("필수 권한을 동의하셔야 게임을 실행할 수 있습니다.", shadowOf(retry).getMessage().toString());
		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// A different request object proves that pressing retry asked again, and the screen stays
		// open.
		assertNotSame(first, shadowOf(screen).getLastRequestedPermission());
		assertFalse(screen.isFinishing());

		// With the rationale flag off, an all-denied result gets the settings dialog instead. Its
		// positive button opens the system Settings activity and finishes the screen.
		setRationale(screen, false);
		screen.onRequestPermissionsResult(7101, PERMISSIONS, new int[] {-1, -1, -1});
		AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(settings).getMessage().toString().startsWith("권한 설정이 취소되었습니다."));
		settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent settingsScreen = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.android.settings.Settings", settingsScreen.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void grantingEveryPermissionClosesTheScreenAndAnEmptyResultIsIgnored() throws Exception {
		Activity screen = openPermissionScreen();
		// An empty result array must leave the screen open. Only a result with every entry 0
		// finishes it.
		screen.onRequestPermissionsResult(7101, PERMISSIONS, new int[0]);
		assertFalse(screen.isFinishing());
		screen.onRequestPermissionsResult(7101, PERMISSIONS, new int[] {0, 0, 0});
		assertTrue(screen.isFinishing());
	}
}
