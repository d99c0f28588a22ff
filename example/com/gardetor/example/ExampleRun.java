// The example run: the example game under Robolectric (the host here) against the stand-in API
// server. It prints the SDK screens that init opens and the callbacks the game gets as a player
// goes through them: permissions, the first agreement, the guest login.
package com.gardetor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.gardetor.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		ApiServer server = ApiServer.start();
		try {
			// setup() drives the activity through onCreate, so init runs here and the screens it
			// starts are recorded by the shadow, not opened.
			ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
			List<Intent> screens = new ArrayList<Intent>();
			// Robolectric hands the started screens back from the most recent one.
			for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
				screens.add(intent);
			}
			System.out.println("[sdk] init opened, from the top: " + names(screens));

			for (int i = 0; i < screens.size(); i++) {
				// Each screen is built from its recorded intent so it receives the same extras,
				// such as the permission list or the stored guid and loginkey.
				Class<? extends Activity> screenClass = Class.forName(screens.get(i).getComponent().getClassName()).asSubclass(Activity.class);
				Activity screen = Robolectric.buildActivity(screenClass, screens.get(i)).setup().get();
				System.out.println("[sdk] " + screen.getClass().getSimpleName() + " is shown");
				// Running the pending main-looper work lets a dialog posted during setup exist
				// before the latest dialog is read.
				shadowOf(Looper.getMainLooper()).idle();
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				// The isShowing check skips a dialog that an earlier screen already answered and
				// dismissed, because getLatestDialog can still return it.
				if (dialog != null && dialog.isShowing()) {
					System.out.println("[sdk]   dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					dialog.dismiss();
				}
				// Walks the whole view tree in pre-order, ticking each checkbox and clicking each
				// image button, so a button that comes before a checkbox in the tree is clicked
				// first.
				for (View view : views(screen.getWindow().getDecorView())) {
					if (view instanceof CheckBox) {
						((CheckBox) view).setChecked(true);
					} else if (view instanceof ImageButton) {
						view.performClick();
					}
				}
				shadowOf(Looper.getMainLooper()).idle();
				// isFinishing shows whether the screen called finish in answer to the clicks.
				System.out.println("[sdk]   " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " closed" : " stays open, waiting for the system's answer"));
			}
		} finally {
			// Stopped in finally, so a failing step does not leave the server running.
			server.stop();
		}
	}

	private static String names(List<Intent> screens) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < screens.size(); i++) {
			names.append(i > 0 ? ", " : "").append(screens.get(i).getComponent().getShortClassName());
		}
		return names.toString();
	}

	/**
	 * Returns the root first, then each child's subtree in child order; a view that is not a
	 * ViewGroup yields only itself.
	 */
	private static List<View> views(View root) {
		List<View> views = new ArrayList<View>();
		views.add(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				views.addAll(views(((ViewGroup) root).getChildAt(i)));
			}
		}
		return views;
	}
}
