/*
 * Checks the guest upgrade screen, opened after a guest sign-in. Each of its image buttons starts
 * one upgrade route: an ACTION_VIEW web page for a result, or a sign-in activity given the
 * matching upgrade API name. The number of buttons follows the use_app_login flags in the
 * init_game answer.
 */
package com.gardetor.pgmp2sdk.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.gardetor.example.ExampleGameActivity;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.snsApi.GooglePlusSignInActivity;
import com.gardetor.pgmp2sdk.snsApi.NaverLoginActivity;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Job 6: the guest upgrade screen's buttons. */
public class GuestUpgradeActivityTest extends SdkTestBase {

	/**
	 * Builds the upgrade activity from an intent whose context is the game, runs it through setup,
	 * and returns its ImageButtons.
	 */
	private static List<ImageButton> openUpgradeButtons(ExampleGameActivity game) {
		Activity upgrade = Robolectric.buildActivity(GuestUpgradeActivity.class, new Intent(game, GuestUpgradeActivity.class)).setup().get();
		return views(upgrade, ImageButton.class);
	}

	@Test
	public void eachButtonStartsItsUpgradeWithItsApiName() throws Exception {
		List<ImageButton> buttons = openUpgradeButtons(signInGuest());
		// Three buttons appear with the default init_game answer.
		assertEquals(3, buttons.size());

		buttons.get(0).performClick();
		// The button's context is the upgrade activity, so its shadow records the intents started
		// by the clicks.
		ShadowActivity upgrade = shadowOf((Activity) buttons.get(0).getContext());
		ShadowActivity.IntentForResult pang = upgrade.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_VIEW, pang.intent.getAction());
		assertEquals("http://lb.example:9090/pgp/pgmp/webview/pang_login.jsp", pang.intent.getDataString());
		// The web route is started for a result with request code 551.
		assertEquals(551, pang.requestCode);

		buttons.get(1).performClick();
		Intent google = upgrade.getNextStartedActivity();
		assertEquals(GooglePlusSignInActivity.class.getName(), google.getComponent().getClassName());
		// The upgrade API name travels as the apiName extra.
		assertEquals("upgrade_guest_to_google.jsp", google.getStringExtra("apiName"));

		buttons.get(2).performClick();
		Intent naver = upgrade.getNextStartedActivity();
		assertEquals(NaverLoginActivity.class.getName(), naver.getComponent().getClassName());
		assertEquals("upgrade_guest_to_naver.jsp", naver.getStringExtra("apiName"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void onlyProvidersWithAppLoginGetAButton() throws Exception {
		((JSONObject) server.initGame.get("google_api_json")).put("use_app_login", 0);
		((JSONObject) server.initGame.get("kakao_app_json")).put("use_app_login", 1);
		// With use_app_login at 0 for google_api_json, the count drops to 2; setting
		// kakao_app_json's flag to 1 adds no button.
		List<ImageButton> buttons = openUpgradeButtons(signInGuest());
		assertEquals(2, buttons.size());

		// After the removal the NaverLoginActivity route moves up to index 1.
		buttons.get(1).performClick();
		Intent naver = shadowOf((Activity) buttons.get(1).getContext()).getNextStartedActivity();
		assertEquals(NaverLoginActivity.class.getName(), naver.getComponent().getClassName());
	}
}
