// Stand-in for Google Play services' API client. No Google server is reached: the Google account
// signed in on this device is the one a caller sets with signIn (as the account picker would).
// connect() answers on the main thread, like the real client: onConnected when an account is
// signed in, else onConnectionFailed with a resolution that starts the account picker for result.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.model.people.Person;

public class GoogleApiClient {

	/** The action of the account picker that the sign-in resolution starts. */
	public static final String ACTION_SIGN_IN = "com.google.android.gms.common.SIGN_IN";

	/** The account signed in on the device, null when none is. */
	public static Person signedInPerson = null;
	public static String signedInAccountName = null;

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private ConnectionCallbacks connectionCallbacks = null;
	private OnConnectionFailedListener connectionFailedListener = null;
	private boolean connecting = false;
	private boolean connected = false;

	public static void signIn(Person person, String accountName) {
		signedInPerson = person;
		signedInAccountName = accountName;
	}

	public void connect() {
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!connecting) {
					return;
				}
				connecting = false;
				if (signedInPerson != null) {
					connected = true;
					connectionCallbacks.onConnected(null);
				} else {
					connectionFailedListener.onConnectionFailed(
						new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent(ACTION_SIGN_IN)));
				}
			}
		});
	}

	public void disconnect() {
		connecting = false;
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public static class Builder {

		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.connectionCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.connectionFailedListener = listener;
			return this;
		}

		public Builder addApi(String api) {
			return this;
		}

		public Builder addApi(String api, Object options) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public Builder setViewForPopups(View view) {
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}
}
