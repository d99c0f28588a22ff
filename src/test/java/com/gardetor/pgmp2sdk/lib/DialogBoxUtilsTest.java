/*
 * Tests DialogBoxUtils alerts and confirms on plain Robolectric activities. Each case shows a
 * dialog and presses a button through press. It then reads the title, message, result code,
 * finishing flag and any started intent from the shadows. Cases that must show an activity staying
 * open use a fresh activity, because the earlier one is already finishing.
 */
package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 15: alert and confirm dialogs, the result codes they finish with, the settings intents. */
@RunWith(RobolectricTestRunner.class)
public class DialogBoxUtilsTest {

	private final DialogBoxUtils dialogs = DialogBoxUtils.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Clicks a button on the most recently shown dialog. idle drains the main looper so the
	 * click's queued work runs before the asserts. The dialog is returned so its title and message
	 * can be read.
	 */
	private static AlertDialog press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void anAlertShowsItsMessageAndItsButtonFinishesWithTheResultCode() {
		// This form takes a result code and sets it on the activity as the button finishes it.
		dialogs.showAlertDialogBoxAndFinish(activity, activity, "끝", Activity.RESULT_OK);

		AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("끝", shadowOf(dialog).getMessage().toString());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void minus999SetsNoResultAndAPlainAlertOnlyCloses() {
		// The result set beforehand survives. The form without a code (title "a", message "b")
		// finishes the activity but leaves 123.
		activity.setResult(123);
		dialogs.showAlertDialogBoxAndFinish(activity, activity, "a", "b");
		AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("a", shadowOf(dialog).getTitle().toString());
		assertTrue(activity.isFinishing());
		assertEquals(123, shadowOf(activity).getResultCode());

		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		dialogs.showAlertDialogBox(other, other, "m");
		// A plain alert has an empty title, and its button only closes the dialog.
		assertEquals("", shadowOf(press(DialogInterface.BUTTON_POSITIVE)).getTitle().toString());
		assertFalse(other.isFinishing());
	}

	@Test
	public void confirmButtonsStartTheirIntentAndSetOnlyTheirOwnResult() {
		// With the yes variant, the positive button starts the Settings activity for this action
		// code, sets 601 and finishes.
		dialogs.showConfirmDialogBoxAndFinishYes(activity, activity, "설정?", dialogs.yesActionCodeToSetting, 601);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("com.android.settings.Settings", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(601, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());

		Activity no = Robolectric.buildActivity(Activity.class).setup().get();
		dialogs.showConfirmDialogBoxAndFinishYes(no, no, "설정?", dialogs.yesActionCodeToSetting, 601);
		// The negative button starts nothing, leaves the default RESULT_CANCELED and keeps the
		// activity open.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(no).getNextStartedActivity());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
		assertFalse(no.isFinishing());

		Activity finishNo = Robolectric.buildActivity(Activity.class).setup().get();
		// The no variant is the mirror image: positive leaves the activity open, while negative
		// sets 602 and finishes. The dialog is shown again because the first press dismissed it.
		dialogs.showConfirmDialogBoxAndFinishNo(finishNo, finishNo, "m", 602);
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(finishNo.isFinishing());
		dialogs.showConfirmDialogBoxAndFinishNo(finishNo, finishNo, "m", 602);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(602, shadowOf(finishNo).getResultCode());
		assertTrue(finishNo.isFinishing());

		Activity stay = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain confirm's positive button neither starts an intent nor finishes.
		dialogs.showConfirmDialogBox(stay, stay, "m");
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(stay).getNextStartedActivity());
		assertFalse(stay.isFinishing());
	}

	@Test
	public void aSettingsScreenTheDeviceLacksIsSkippedAndTheButtonStillFinishes() {
		// checkActivities(true) makes Robolectric refuse intents that no activity resolves. The
		// wireless settings screen cannot be started, but the button still sets 601 and finishes.
		shadowOf(activity.getApplication()).checkActivities(true);
		dialogs.showConfirmDialogBoxAndFinishYes(activity, activity, "설정?", dialogs.yesActionCodeToWirelessSettings, 601);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(601, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionCodesMapToSettingsScreensAndOthersToNull() {
		// These are mapped codes, and the codes just outside them, 29100 and 29131, return null,
		// as does -999.
		assertEquals("com.android.settings", dialogs.getActionIntent(29101).getComponent().getPackageName());
		assertEquals("com.android.phone.NetworkSetting", dialogs.getActionIntent(29110).getComponent().getClassName());
		assertEquals("com.android.settings.BandMode", dialogs.getActionIntent(29130).getComponent().getClassName());
		assertNull(dialogs.getActionIntent(29100));
		assertNull(dialogs.getActionIntent(29131));
		assertNull(dialogs.getActionIntent(-999));
	}

	@Test
	public void withoutAnActivityNothingIsShown() {
		// A null in either activity argument means no dialog is built at all.
		dialogs.showAlertDialogBox(null, activity, "m");
		dialogs.showConfirmDialogBox(activity, null, "m");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
