// Stand-in for Google+ sign-in: the API tokens the client is built with, the signed-in person
// and account name, and clearing the device's default account (a sign-out).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	public static final class PlusOptions {
		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			public PlusOptions build() {
				return new PlusOptions();
			}
		}
	}

	public static final class People {
		public Person getCurrentPerson(GoogleApiClient client) {
			return client.isConnected() ? GoogleApiClient.signedInPerson : null;
		}
	}

	public static final class Account {
		public String getAccountName(GoogleApiClient client) {
			return client.isConnected() ? GoogleApiClient.signedInAccountName : null;
		}

		public void clearDefaultAccount(GoogleApiClient client) {
			GoogleApiClient.signIn(null, null);
		}
	}
}
