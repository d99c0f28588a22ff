// Stand-in for Play Games achievements: unlocks and increments are recorded here, per ID.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Achievements {

	public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

	public interface UpdateAchievementResult {
	}

	/** Each unlock, in order. */
	public final List<String> unlocked = new ArrayList<String>();
	/** The steps added to each achievement. */
	public final Map<String, Integer> steps = new HashMap<String, Integer>();

	public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
		unlocked.add(id);
		return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult() {});
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		Integer sum = steps.get(id);
		steps.put(id, (sum == null ? 0 : sum) + numSteps);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent(ACTION_VIEW_ACHIEVEMENTS);
	}
}
