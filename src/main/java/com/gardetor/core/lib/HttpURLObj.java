package com.gardetor.core.lib;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpURLObj {

	/**
	 * 연결상태 확인
	 * @param fullurl
	 * @return 200이면 1, 그 외 응답코드, 오류 시 -1
	 */
	public int isConnected(String fullurl) {
		return isConnected(fullurl, 5000);
	}

	/**
	 * 연결상태 확인
	 * @param fullurl
	 * @param timeout 밀리세컨드 단위임
	 * @return 200이면 1, 그 외 응답코드, 오류 시 -1
	 */
	public int isConnected(String fullurl, int timeout) {
		int result = 0;
		if(fullurl==null || fullurl.isEmpty()) return result;

		HttpURLConnection connection = null;
		try{
			URL myUrl = new URL(fullurl);
			connection = (HttpURLConnection) myUrl.openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.connect();
			int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				result = 1;
			} else result = responseCode;
		} catch (Exception e) {
			result = -1;
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return result;
	}

	/**
	 * 서버 URL을 읽어옴
	 * @param fullurl
	 * @param userAgent
	 * @param timeout 밀리세컨드 단위임
	 * @return 응답 본문, 실패 시 빈 문자열
	 */
	public String read(String fullurl, String userAgent, int timeout) {
		String responseData = "";
		if(fullurl==null || fullurl.isEmpty()) return responseData;

		HttpURLConnection con = null;
		try{
			URL webobj = new URL(fullurl);
			con = (HttpURLConnection) webobj.openConnection();

			con.setRequestProperty("User-Agent", userAgent);
			con.setDoOutput(true);
			con.setRequestMethod("POST");          //GET, POST 가능
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.connect();
			int responseCode = con.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
				String inputLine;
				StringBuffer Buffer = new StringBuffer();

				while ((inputLine = in.readLine()) != null) {
					Buffer.append(inputLine);
				}
				in.close();
				responseData = Buffer.toString();

			} else responseData = "";
		} catch (Exception e) {
			responseData = "";
			e.printStackTrace();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}

		return responseData;
	}
}
