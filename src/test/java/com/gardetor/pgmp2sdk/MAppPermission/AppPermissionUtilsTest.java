/*
 * Tests the AppPermissionUtils singleton against a bare Robolectric activity. It covers which
 * permission group each request code maps to and which permissions of a group are still ungranted.
 * It also covers when a request is really sent from an activity or a support fragment, how grant
 * results are verified, and how a denial without rationale is classed. Grants go through the
 * shadow application, and Robolectric gives each test a fresh application with nothing granted.
 */
package com.gardetor.pgmp2sdk.MAppPermission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Job 16: permission groups, the not-yet-granted list, requests from an activity or a fragment, verify. */
@RunWith(RobolectricTestRunner.class)
public class AppPermissionUtilsTest {

	private final AppPermissionUtils utils = AppPermissionUtils.getInstance();
	/**
	 * setup takes the activity to resumed, so it can issue permission requests that its shadow
	 * records.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void theMissingPermissionsOfAGroupAreRequestedFromTheActivity() {
		// Once GET_ACCOUNTS is granted, only the two storage permissions of group 7101 remain, in
		// this order. This also shows that the group is exactly these three.
		shadowOf(activity.getApplication()).grantPermissions(GET_ACCOUNTS);
		String[] missing = utils.checkDoNotAllowPermissions(activity, activity, 7101);
		assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, missing);

		// true means a request was sent. The shadow keeps it as the last requested permission,
		// with the same code and array.
		assertTrue(utils.checkAndRequestPermissions(activity, missing, 7101));
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(7101, request.requestCode);
		assertArrayEquals(missing, request.requestedPermissions);
	}

	@Test
	public void groupsPerIdAndNullWhenAllGrantedOrUnknown() {
		// Each code maps to its own group: 7103 is camera alone, 7104 has three entries and 7105
		// is accounts alone. Code 7102 maps to nothing, so both the lookup and the ungranted check
		// return null.
		assertArrayEquals(new String[]{CAMERA}, utils.getMAppPermissions(7103));
		assertEquals(3, utils.getMAppPermissions(7104).length);
		assertArrayEquals(new String[]{GET_ACCOUNTS}, utils.getMAppPermissions(7105));
		assertNull(utils.getMAppPermissions(7102));
		assertNull(utils.checkDoNotAllowPermissions(activity, activity, 7102));

		shadowOf(activity.getApplication()).grantPermissions(GET_ACCOUNTS, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		// With the whole group granted, the result is null rather than an empty array, so callers
		// test for null.
		assertNull(utils.checkDoNotAllowPermissions(activity, activity, 7101));
		// CAMERA is still ungranted here, so this null comes from the missing first argument, not
		// from the grants.
		assertNull(utils.checkDoNotAllowPermissions(null, activity, 7103));
	}

	@Test
	public void noRequestWithoutPermissionsOrActivity() {
		// A null array and an empty array both return false, and the shadow shows that no request
		// was recorded.
		assertFalse(utils.requestPermissions(activity, null, 7101));
		assertFalse(utils.checkAndRequestPermissions(activity, new String[0], 7101));
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void aSupportFragmentRequestReachesItsActivity() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment fragment = new Fragment();
		host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

		// Without the activity, the fragment's request is refused before anything is sent.
		assertFalse(utils.checkAndRequestPermissions(null, fragment, new String[]{CAMERA}, 7));
		assertTrue(utils.checkAndRequestPermissions(host, fragment, new String[]{CAMERA}, 7));
		PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
		// The support FragmentActivity puts the fragment's index plus one into the upper 16 bits
		// of the code. The first fragment with code 7 therefore reaches the activity as 0x10007.
		assertEquals(0x10007, request.requestCode);
		assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
	}

	@Test
	public void verifyNeedsEveryResultGranted() {
		// Every entry must be 0, and an empty array counts as not granted.
		assertTrue(utils.verifyPermissions(new int[]{0, 0}));
		assertFalse(utils.verifyPermissions(new int[]{0, -1}));
		assertFalse(utils.verifyPermissions(new int[0]));
	}

	@Test
	public void deniedWithoutRationaleCountsAsDoNotShow() {
		// CAMERA is ungranted with no rationale, so this is true. Turning the rationale on makes
		// it false, and an empty permission name is false.
		assertTrue(utils.isDoNotShowAndPermissionDenied(activity, activity, CAMERA));
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
		assertFalse(utils.isDoNotShowAndPermissionDenied(activity, activity, CAMERA));
		assertFalse(utils.isDoNotShowAndPermissionDenied(activity, activity, ""));
	}
}
