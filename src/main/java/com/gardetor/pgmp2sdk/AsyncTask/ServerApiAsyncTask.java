/*
 * Runs a server request off the main thread in one of two modes fixed by the constructor. Mode 0
 * sends an API name and query string through the `Pgmp2Sdk` singleton under "pgmp/api/server/".
 * Mode 1 reads a complete URL directly with `HttpURLObj`. Either way the result is a string, empty
 * if the task was cancelled before running.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.gardetor.core.lib.HttpURLObj;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;

public class ServerApiAsyncTask extends AsyncTask<Void, Integer, String> 
{
	Pgmp2Sdk pgmp2Sdk = Pgmp2Sdk.getInstance();

	/**
	 * Mode selector: 0 from the name/query constructor, 1 from the full-URL constructor; any other
	 * value matches no case and returns "".
	 */
	int tp = 0;
	
	String apiName = null;
	String qstr = null;
	
	/**
	 * Only set in mode 1; stays null in mode 0.
	 */
	String fullURL = null;

	public ServerApiAsyncTask(String _apiName, String _qstr)
	{
		tp = 0;
		apiName = _apiName;
		qstr = _qstr;
	}
	
	public ServerApiAsyncTask(String _fullURL)
	{
		tp = 1;
		fullURL = _fullURL;
	}

	protected void onPreExecute() { super.onPreExecute(); }

	@Override
	protected String doInBackground(Void... p) 
	{
		String jsonResData = "";

		if (!isCancelled()) 
		{
			switch(tp)
			{
				case 0:
					String path = "pgmp/api/server/" + apiName;
					jsonResData = pgmp2Sdk.getServerResponseData(path, qstr);
					break;
				case 1:
					// A fresh reader per request; the arguments after the URL are passed exactly
					// as shown.
					HttpURLObj httpURLUtils = new HttpURLObj();
					jsonResData = httpURLUtils.read(fullURL, "PGP", 5000);
					break;
			}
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
