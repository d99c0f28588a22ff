/*
 * Runs one client API call off the main thread: `doInBackground` builds a "pgmp/api/" path from
 * the API name and hands it, with the app and network data, to the `Pgmp2Sdk` singleton, returning
 * its JSON string.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

public class ClientApiAsyncTask extends AsyncTask<Void, Integer, String> 
{
	String apiName = null;
	String appdata = null;
	String netdata = null;

	public ClientApiAsyncTask(String _apiName, String _appdata, String _netdata) 
	{
		apiName = _apiName;
		appdata = _appdata;
		netdata = _netdata;
	}

	protected void onPreExecute() { super.onPreExecute(); }

	@Override
	protected String doInBackground(Void... p) 
	{
		// Stays empty if the task was cancelled before work began, so callers of `get()` see ""
		// rather than null.
		String jsonResData = "";

		if (!isCancelled()) 
		{
			Pgmp2Sdk pgmp2Sdk = Pgmp2Sdk.getInstance();
			String path = "pgmp/api/" + apiName;
			jsonResData = pgmp2Sdk.getResponseData(path, appdata, netdata);
		}
		
		return jsonResData;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {}

	@Override
	protected void onPostExecute(String result) 
	{ 
		cancel(true); 
	}

	@Override
	protected void onCancelled() 
	{
		super.onCancelled();
	}
}
