/*
 * Checks AppUtils on a 360x640 dp, xhdpi screen, which gives 720x1280 px at 2x. It covers display
 * size, pixel scaling by the device's short side and by percent, decoding Base64 button images
 * into scaled bitmaps or drawables, and reading the test manifest's meta-data, permissions and
 * target SDK. Unknown names and bad image codes give null or false.
 */
package com.gardetor.pgmp2sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 21: pixel sums, display size, the button images, the manifest's meta-data and permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUtilsTest {

	/**
	 * A bare Activity, built and set up, serves as the context for the manifest and display reads.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void layoutSumsImagesAndManifestValues() {
		assertEquals(720, AppUtils.getDisplayWidth(activity));
		assertEquals(1280, AppUtils.getDisplayHeight(activity));
		// On a 720 px short side a value of 240 becomes 359, just under 240×1.5; on 800x480 the
		// short side is 480 and 240 comes back unchanged.
		assertEquals(359, AppUtils.getPixelByWorkDevice(240, 720, 1280));
		// The decoded image is scaled to exactly the requested width and height.
		Bitmap game = AppUtils.ConvertToImage(new AppImageCodeObj().gameBtnImage, 360, 90);
		assertEquals(360, game.getWidth());
		assertEquals(90, game.getHeight());
		assertEquals("a148faa8d76b100a", AppUtils.getAndroidManifestMetaData(activity, "pgmp2sdk_appkey"));
		assertTrue(AppUtils.isAndroidManifestInUserPermission(activity, Manifest.permission.CAMERA));
		assertEquals(34, AppUtils.getTargetSdkVersion(activity));
	}

	@Test
	public void pixelSumsFollowTheShortSideAndPercent() {
		assertEquals(240, AppUtils.getPixelByWorkDevice(240, 800, 480));
		assertEquals(540, AppUtils.getPixelByPercent(50, 1080));
		// Percent scaling is linear: 50% of 1080 is 540, and 0% is 0.
		assertEquals(0, AppUtils.getPixelByPercent(0, 1080));
	}

	@Test
	public void imagesBecomeDrawablesAndBadCodesGiveNull() {
		BitmapDrawable pang = (BitmapDrawable) AppUtils.getDrawableImage(new AppImageCodeObj().pangBtnImage, 240, 60);
		assertEquals(60, pang.getBitmap().getHeight());
		// A code that is not Base64, an empty code and a null code all give null.
		assertNull(AppUtils.ConvertToImage("not base64!", 240, 60));
		assertNull(AppUtils.getDrawableImage("", 240, 60));
		assertNull(AppUtils.getDrawableImage(null, 240, 60));
	}

	@Test
	public void metaDataIsTextAndUnknownNamesGiveNullOrFalse() {
		// Numeric meta-data comes back as text.
		assertEquals("100", AppUtils.getAndroidManifestMetaData(activity, "pgmp2sdk_appno"));
		assertEquals("123456789012", AppUtils.getAndroidManifestMetaData(activity, "com.google.android.gms.games.APP_ID"));
		assertNull(AppUtils.getAndroidManifestMetaData(activity, "pgmp2sdk_none"));
		// A missing name or a null activity gives null, and a permission that is unlisted or empty
		// gives false.
		assertNull(AppUtils.getAndroidManifestMetaData(null, "pgmp2sdk_appkey"));
		assertFalse(AppUtils.isAndroidManifestInUserPermission(activity, Manifest.permission.READ_CONTACTS));
		assertFalse(AppUtils.isAndroidManifestInUserPermission(activity, ""));
	}
}
