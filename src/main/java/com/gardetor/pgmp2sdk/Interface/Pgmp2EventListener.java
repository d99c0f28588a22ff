/*
 * Callbacks the SDK invokes to report login, logout and window-close events to the host game.
 */
package com.gardetor.pgmp2sdk.Interface;

public interface Pgmp2EventListener
{
	void Pgmp2UnityLoginListener(String uniqueCode, String userNickname, String accessToken, String accessTime, String adultFlag);
	void Pgmp2UnityLogoutListener(String uniqueCode);
	void Pgmp2UnityNoLoginCloseListener(String callWay);
	void Pgmp2UnityNoAgreeNoLoginCloseListener(String callWay);
	void Pgmp2UnityCheckActivityCloseListener();
}
