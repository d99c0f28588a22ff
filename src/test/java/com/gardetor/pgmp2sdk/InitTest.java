/*
 * Checks init: the values it reads from the manifest and from the init_game.jsp answer into the
 * SDK's singleton state, and the screens it then starts. Editing server.initGame before startGame
 * changes the outcome: a maintenance flag shows a notice instead of any screen, and an app key
 * that the server refuses leaves client API calls off and shows the server's message.
 */
package com.gardetor.pgmp2sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.Activity.FirstAgreeActivity;
import com.gardetor.pgmp2sdk.Activity.GuestLoginActivity;
import com.gardetor.pgmp2sdk.MAppPermission.AppPermissionCheckActivity;
import com.gardetor.pgmp2sdk.MAppPermission.AppPermissionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 1: init, from the manifest and init_game.jsp to the screens it opens. */
public class InitTest extends SdkTestBase {

	@Test
	public void initReadsTheAppFillsInitGameAndOpensPermissionAgreementAndGuestLogin() {
		// With false, init starts three screens, the permission check first; the other tests pass
		// true and see no permission screen first.
		ExampleGameActivity game = startGame(false);
		Pgmp2Sdk sdk = Pgmp2Sdk.getInstance();

		assertEquals(100, sdk.getAppInfoVO().getAppno());
		assertEquals("a148faa8d76b100a", sdk.getAppInfoVO().getAppkey());
		assertEquals(1, sdk.getAppInfoVO().getMarket_type());
		assertEquals("2.9.1.3", sdk.getAppInfoVO().getGame_ver());
		assertEquals("123456789012", sdk.getMeta_data_google_games_app_id());
		assertTrue(sdk.isClientApiExecute());
		// The netkey from the answer is 16 characters long, the key length the AES tests use.
		assertEquals(16, sdk.getInitGameVO().getNetkey().length());
		assertEquals("naver-client-id", sdk.getInitGameVO().getNaver_api_json().get("client_id"));
		assertEquals(1, sdk.getGameOptionMap().getInt("alarm_first_agree"));
		assertFalse(sdk.isUseNaverCafeSDK());

		List<Intent> screens = startedScreens(game);
		assertEquals(3, screens.size());
		assertEquals(AppPermissionCheckActivity.class.getName(), screens.get(0).getComponent().getClassName());
		// The permission screen gets request code 7101 and the permission list held for that code.
		assertEquals(7101, screens.get(0).getIntExtra("onRequestPermissionCode", 0));
		assertArrayEquals(AppPermissionUtils.getInstance().getMAppPermissions(7101), screens.get(0).getStringArrayExtra("doNotAllowPermissions"));
		assertEquals(FirstAgreeActivity.class.getName(), screens.get(1).getComponent().getClassName());
		assertEquals(GuestLoginActivity.class.getName(), screens.get(2).getComponent().getClassName());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void maintenanceShowsItsNoticeInsteadOfTheScreensAndItsButtonCallsTheListener() {
		// check_result 1 turns init into a maintenance notice whose message joins check_message
		// and check_period with a newline.
		server.initGame.put("check_result", 1);
		server.initGame.put("check_message", "서버 점검 중입니다.");
		server.initGame.put("check_period", "06:00 ~ 08:00");
		ExampleGameActivity game = startGame(true);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("서버 점검 중입니다.\n06:00 ~ 08:00", shadowOf(dialog).getMessage().toString());
		assertTrue(startedScreens(game).isEmpty());
		// The notice's positive button calls checkActivityClose.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("checkActivityClose"), game.callbacks);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aRefusedInitShowsTheServerMessageAndOpensNothing() {
		// The server maps appno 100 to another key, so init is refused.
		server.apps.put("100", "another-key");
		ExampleGameActivity game = startGame(true);

		assertFalse(Pgmp2Sdk.getInstance().isClientApiExecute());
		assertEquals("앱 정보가 올바르지 않습니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(startedScreens(game).isEmpty());
	}
}
