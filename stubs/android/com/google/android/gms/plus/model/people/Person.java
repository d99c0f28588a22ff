// Stand-in for a Google+ person: the profile id and name, given out as JSON by toString.
package com.google.android.gms.plus.model.people;

import org.json.simple.JSONObject;

public class Person {

	private final String id;
	private final String displayName;

	public Person(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("displayName", displayName);
		return json.toJSONString();
	}
}
